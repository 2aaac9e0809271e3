package com.pribelio.laazyvidmerge;

/**
 * Cuts pieces out of ffmpeg's output lines.
 */
public class TextExtractor {

    /**
     * Returns the text between the first start and the next end after it, so "frame=240fps=30q=..."
     * with "frame=" and "fps=" gives "240".
     */
    public static String extractBetween(String text, String start, String end) {
        int from = text.indexOf(start) + start.length();
        return text.substring(from, text.indexOf(end, from));
    }
}
