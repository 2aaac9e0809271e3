package com.pribelio.laazyvidmerge;

/**
 * The shared trim window that FfmpegCommands reads. The caller sets these fields before each
 * call; values are seconds as text, e.g. "1" or "1.5".
 */
public class TrimSettings {

    public static String startTime;
    public static String duration;
    public static String lowFpsDuration;
    public static String audioStart;
    public static String audioDuration;
}
