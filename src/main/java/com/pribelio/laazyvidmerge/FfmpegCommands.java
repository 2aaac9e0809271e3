/*
 * Runs single ffmpeg jobs for a video editor. Each public method builds one argument list and
 * starts the ffmpeg executable kept in the app's private data folder. It then reads ffmpeg's
 * merged stdout and stderr line by line into the log until the stream ends, so the caller is
 * blocked for the whole job. Most commands take their start offset and length from the static
 * fields of TrimSettings, so those fields must be set before a call. State also passes through
 * this class's own static fields: readSourceFps fills sourceFps, which transcodeAndCountFrames
 * uses as its output rate, and that method fills frameCount, which renameNumberedFiles uses as its
 * loop count. generatePalette must run before applyPalette, and concatVideos first writes a list
 * file through writeConcatList; no public method returns a value, so results exist only as files
 * on disk.
 */
package com.pribelio.laazyvidmerge;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the bundled ffmpeg binary for the editor's operations; the tool's output is only logged.
 */
public class FfmpegCommands {

    /**
     * Frame rate of the first video stream that has an fps value, parsed by readSourceFps. It
     * stays 0 until that method finds a match, and a later probe that finds none leaves the
     * previous value in place.
     */
    public static float sourceFps;
    /**
     * Frame number that transcodeAndCountFrames reads from ffmpeg's final statistics line.
     * renameNumberedFiles uses it as the number of files to rename.
     */
    public static int frameCount;

    public static void extractAudio(String inputName, String outputName) {
        try {
            // Options placed before -i apply to that input, so -ss seeks to TrimSettings.startTime
            // and -t reads TrimSettings.duration seconds from that point. -vn drops video, and
            // -acodec copy keeps the audio bytes unchanged, so the container named by outputName
            // must accept the source's audio codec.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", inputName, "-y", "-vn",
                    "-acodec", "copy", "-strict", "experimental", outputName).redirectErrorStream(true).start();
            // redirectErrorStream(true) merges stderr, where ffmpeg writes its banner and
            // progress, into this single stream. Draining it keeps the pipe from filling up and
            // stalling ffmpeg, and the loop below ends once ffmpeg closes the stream, normally
            // when it exits.
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }


    public static void trimClip(String input, String output) {
        try {
            // -c copy passes every stream through without re-encoding. With input seeking, the
            // clip therefore starts on a keyframe near startTime rather than exactly at it.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-c", "copy",
                    "-strict", "experimental", output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }


    public static void cropVideo(String input, float w, float h, float x, float y, String output) {

        try {
            // Each float is printed with a decimal point: w=640, h=360, x=10, y=0 gives
            // "crop=640.0:360.0:10.0:0.0", which the crop filter accepts. x and y are the top-left
            // corner of the w by h area that is kept. Video is re-encoded with the ultrafast
            // preset while -c:a copy passes the audio through unchanged.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input,
                    "-vf", "crop=" + w + ":" + h + ":" + x + ":" + y, "-c:a", "copy", "-preset", "ultrafast",
                    "-strict", "experimental", output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }

    public static void stripAudio(String input, String output) {

        try {
            // -vcodec copy keeps the trimmed video as it is, and -an leaves out every audio
            // stream, giving a silent copy of the trimmed range.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input,
                    "-vcodec", "copy", "-an", output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }


    public static void splitIntoSegments(String input, int time, String output) {

        try {
            // The segment muxer starts a new file about every time seconds, so output should
            // contain a numbering pattern such as %03d to give each piece its own name. With -c
            // copy the splits fall on keyframes, so a piece can run longer than time. -map 0 keeps
            // every stream of the input, and no trim or -y is applied here.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg",
                    "-i", input, "-f", "segment", "-segment_time", "" + time, "-c", "copy", "-map", "0", output)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }

    public static void applyVideoFilter(String input, String filtername, String output) {

        try {
            // filtername is passed to -vf as one argument, so it can hold a whole comma-separated
            // chain such as "hflip,vflip" without shell quoting. The encoders are ffmpeg's
            // defaults for the output file's extension.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input,
                    "-vf", filtername, "-strict", "experimental", output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }

    public static void extractFrames(String input, String fps, String output) {

        try {
            // fps is used as text, so a fraction such as "1/2" works as well as "5". output should
            // name a numbered image pattern, one file per sampled frame. The frames come from the
            // whole input, because no -ss or -t is given.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg",
                    "-i", input, "-vf", "fps=" + fps, output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }

    public static void encodeH264(String input, String output) {

        try {
            // The whole input is re-encoded with libx264 at the ultrafast preset, which trades
            // file size for speed. Only the video codec is set, so audio follows ffmpeg's default
            // for the output format.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-i", input, "-c:v", "libx264", "-preset", "ultrafast", output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }


    public static void generatePalette(String input, String output) {

        try {
            // First pass of a two-pass GIF export. palettegen scans the trimmed clip after it is
            // resampled to 10 fps and scaled to 320 pixels wide, with -1 keeping the aspect ratio
            // (1280x720 becomes 320x180). It writes the resulting palette image to output.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg",
                    "-y", "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input,
                    "-vf", "fps=10,scale=320:-1:flags=lanczos,palettegen", output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }

    public static void applyPalette(String input, String palette, String output) {
        try {
            // Second pass: input 0 is the clip and input 1 is the palette written by
            // generatePalette. The chain must use the same fps=10 and scale=320 as that pass so
            // the palette matches the frames. [x] labels the scaled video and paletteuse maps it
            // onto the colours of [1:v]. -ss and -t stand before the first -i only, so they trim
            // the clip and not the palette.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-i", palette,
                    "-filter_complex", "fps=10,scale=320:-1:flags=lanczos[x];[x][1:v]paletteuse", output)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }

    public static void overlayVideos(String input1, String input2, String output) {

        try {
            // -ss and -t come before the first -i only, so they trim input1 while input2 is read
            // from its start. overlay draws input2 on top of input1 at the top-left corner when no
            // position is given. -pix_fmt yuv420p keeps the libx264 output in the chroma layout
            // most players decode.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input1, "-i", input2,
                    "-filter_complex", "'overlay'", "-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast",
                    output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {

            e.printStackTrace();

        }
    }

    public static void exportLowFpsClip(String input, String filter, String output) {

        try {
            // Matches exportPreviewClip except that the length comes from
            // TrimSettings.lowFpsDuration. -r 12 sets the output to 12 frames per second, filter
            // is applied as a -vf chain, and -an drops the audio.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.lowFpsDuration, "-i", input,
                    "-r", "12", "-vf", filter, "-an", output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {

            e.printStackTrace();

        }
    }

    public static void exportPreviewClip(String input, String filter, String output) {

        try {
            // Renders a silent 12 fps version of the trimmed range through the given filter chain.
            // The codec follows the output file's extension.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input,
                    "-r", "12", "-vf", filter, "-an", output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }

    public static void encodeAtFps(String input, String filter, String output) {

        try {
            // Like exportPreviewClip, but at 25 frames per second with H.264 from libx264. Audio
            // is not excluded here, so ffmpeg's default stream selection applies.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input,
                    "-r", "25", "-vf", filter, "-c:v", "libx264", "-preset", "ultrafast", output)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {

            e.printStackTrace();

        }
    }

    public static void mergeAudioTrack(String input1, String input2, String output) {
        // video stream of the first input, audio stream of the second
        try {
            // Each -ss/-t pair applies to the input that follows it. The video window is startTime
            // for duration, and the audio window is audioStart for audioDuration. The last -t caps
            // the output at the video length, so duration 10 with audioDuration 30 gives 10
            // seconds. -strict -2 lets the aac encoder run where the build marks it experimental.
            // 1:a:0 has no ? suffix, so input2 must carry an audio stream.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input1,
                    "-ss", "" + TrimSettings.audioStart, "-t", "" + TrimSettings.audioDuration, "-i", input2,
                    "-c:v", "copy", "-c:a", "aac", "-strict", "-2", "-map", "0:v:0", "-map", "1:a:0",
                    "-t", "" + TrimSettings.duration, output).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String text;
            Log.v("Start", "***Starting FFMPEG***");
            while ((text = reader.readLine()) != null) {
                Log.d("Start", "***" + text + "***");

            }

            Log.d("Stop", "After While");

        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();

        }
    }


    /**
     * Probes source by running ffmpeg with only -i and scanning the listing for a video stream
     * line that contains "fps". It stores the parsed rate in sourceFps and leaves that field
     * untouched when no line qualifies.
     */
    public static void readSourceFps(String source){
        String str;
        try {
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-i", source)
                    .redirectErrorStream(true).start();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Matches ffmpeg's listing line for a video stream, e.g. "Stream #0:0[0x1](und):
            // Video: h264 ...", with or without a bracketed stream id and language tag. Run with
            // only -i and no output file, ffmpeg prints this listing and then exits without writing
            // anything.
            Pattern p = Pattern.compile("\\s*Stream #\\d+:\\d+(\\[\\w+\\])?(\\(\\w+\\)\\s*)*:\\s*Video");
            Matcher m;
            boolean found = false;
            // Reading continues after a match, so ffmpeg's output is drained to the end while the
            // found flag keeps later streams from replacing the value.
            while ((str = bufferedReader.readLine()) != null) {
                m = p.matcher(str);
                // Only the first video stream with an fps value counts; a cover picture has none.
                if (m.find( ) && !found && str.contains("fps")) {
                    found = true;
                    System.out.println("MATCH");
                    System.out.println("sentence ___"+str);

                    // the frame rate is the value between the last comma and "fps"
                    // Whitespace is removed first, so "..., 1280x720, 29.97 fps, 30 tbr" becomes
                    // "...,1280x720,29.97fps,30tbr". The piece before the first "fps" ends in
                    // ",29.97", and the text after its last comma parses to 29.97.
                    String line = str.replaceAll("\\s+","");
                    String[] parts = line.split("fps");
                    String fpsText = parts[0];
                    int index = fpsText.lastIndexOf(',');
                    fpsText = fpsText.substring(index + 1);


                    // A rate such as "29.97" parses to 29.97f. If the text after the last comma is
                    // not a number, Float.parseFloat throws NumberFormatException, which the
                    // IOException handler does not catch, so it reaches the caller.
                    sourceFps = Float.parseFloat(fpsText);
                }else {
                    System.out.println("NO MATCH");
                }

            }
        } catch (IOException e) {
            e.printStackTrace();}


    }

    /**
     * Reverses a numbered file sequence in external storage. input and output are String.format
     * patterns appended to the storage root, so each should begin with "/" and contain one integer
     * placeholder such as %03d. With frameCount 3, file 1 becomes output 3, file 2 becomes output
     * 2 and file 3 becomes output 1, and the loop stops when count reaches 0. The body runs at
     * least once, so a frameCount of 0 still renames input 1 to output 0.
     */
    public static void renameNumberedFiles(String input, String output){

        // renames the numbered files in reverse order: input number x becomes output number count
        int count = frameCount;
        int x = 1;
        boolean done = false;
        while(!done) {
            // File.renameTo moves each file in one step and signals failure by returning false
            // rather than by throwing.
            new File(Environment.getExternalStorageDirectory().getAbsolutePath() + String.format(input, x)).renameTo(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + String.format(output, count)));
                if (--count <= 0){
                    done = true;
                }x++;
            }
    }

    /**
     * Re-encodes the trimmed clip with -r sourceFps, so readSourceFps must first run on the same
     * source, or else the previous value or the default 0 is passed. While it logs each output
     * line, it picks out the final statistics line and stores that line's frame number in
     * frameCount for renameNumberedFiles. No -y is passed here.
     */
    public static void transcodeAndCountFrames(String input, String output){
        String str;
        try {
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg",
                    "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input,
                    "-r", "" + sourceFps, output).redirectErrorStream(true).start();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Log.v("Start", "***Starting FFMPEG***");
            while ((str = bufferedReader.readLine()) != null) {

                Log.w("Start", "***"+str+"***");
                // ffmpeg labels the output size "Lsize=" in its last progress report and "size="
                // in the intermediate ones, so this test matches only the summary printed after
                // encoding ends.
                if (str.contains("Lsize")){

                    // ffmpeg pads its values with spaces. "frame=  300 fps= 45 q=-1.0 Lsize=..."
                    // becomes "frame=300fps=45q=-1.0Lsize=...", so the part between the frame= and
                    // fps= markers is "300".
                    String line = str.replaceAll("\\s+","");

                    String frames = TextExtractor.extractBetween(line,"frame=","fps=");
                    // The text from TextExtractor.extractBetween must be a plain integer.
                    // Otherwise Integer.parseInt throws NumberFormatException, which is not caught
                    // here.
                    frameCount =Integer.parseInt(frames);
                    System.out.println("ttfps=="+frameCount);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();}


    }

    public static void imagesToVideo(String fps,String input, String output){
        String str;
        try {
            // Options before -i describe the input, so -r fps sets how fast the numbered images
            // are read and -vcodec mjpeg decodes them as JPEG. -t caps the resulting video at
            // TrimSettings.duration seconds.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-r", "" + fps, "-vcodec", "mjpeg", "-i", input, "-c:a", "copy", "-preset", "ultrafast",
                    "-t", "" + TrimSettings.duration, output).redirectErrorStream(true).start();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Log.v("Start", "***Starting FFMPEG***");
            while ((str = bufferedReader.readLine()) != null) {
                Log.w("Start", "***"+str+"***");
            }
        } catch (IOException e) {e.printStackTrace();}

    }

    /**
     * Writes the concat list to one fixed file, VidEditor/temp/sample.txt under external storage,
     * replacing any earlier list. It returns the file's absolute path for concatVideos.
     */
    private static String writeConcatList(ArrayList<String> segmentList) throws IOException {
        // list file for ffmpeg's concat demuxer, one "file '<path>'" line per segment
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/VidEditor/temp/sample.txt");
        // mkdirs creates VidEditor/temp when it is missing. Without that folder, FileOutputStream
        // would fail with FileNotFoundException.
        file.getParentFile().mkdirs();
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            // For example, a segment named /v/it's.mp4 is written as the line file
            // '/v/it'\''s.mp4'.
            for (String segment : segmentList) {
                // a quote in the name is closed, escaped and reopened, as the list's syntax asks
                out.write("file '" + segment.replace("'", "'\\''") + "'\n");
                Log.d("Start", "Writing to list file: file '" + segment + "'");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // a write error reaches concatVideos' caller
            throw ex;
        } finally {
            // The writer is closed in finally whether or not writing failed. An error while
            // closing is only printed.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.d("Wrote list file to " + file.getAbsolutePath(), "Start");
        return file.getAbsolutePath();
    }

    /**
     * Unlike the other trimmed commands, the start and length come from the arguments as strings.
     * -r 25 stands before -i, so it sets the frame rate ffmpeg assumes when reading the input. -s
     * resizes each frame to newSize, "-c:v h264" selects the encoder the build registers under
     * that name, and the audio is copied.
     */
    public static void scaleVideo(String input, String startTime, String duration,String newSize, String output){

        String str;
        try {
            Log.i("original","original");
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-ss", "" + startTime, "-t", "" + duration, "-r", "25", "-i", input,
                    "-s", newSize,    // e.g. 1920x1080
                    "-c:v", "h264", "-preset", "ultrafast", "-c:a", "copy", "-strict", "-2", output)
                    .redirectErrorStream(true).start();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Log.v("Start", "***Starting FFMPEG***");
            while ((str = bufferedReader.readLine()) != null) {
                Log.v("Start","***"+str+"***");
            }
            Log.v("Start", "***Ending FFMPEG***");
        }catch (IOException e) {Log.v("Stop","Catch memory");e.printStackTrace();}
    }

    /**
     * writeConcatList runs before the try block, so an error writing the list escapes through the
     * throws clause. Errors from launching or reading ffmpeg are only printed.
     */
    public static void concatVideos(ArrayList<String> sampleVids,String output) throws Throwable {
        // Stream copy joins the files without re-encoding, so all listed files need matching
        // codecs and parameters. -safe 0 lets the list name absolute paths as well as names
        // relative to its folder.
        String listPath = writeConcatList(sampleVids);
        String str;
        try {
            // The concat demuxer reads the list at listPath as a single input, and -c copy writes
            // the joined streams to output unchanged.
            Process process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                    "-f", "concat", "-safe", "0",
                    "-i", listPath, "-c", "copy", output).redirectErrorStream(true).start();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Log.v("Start", "---Starting FFMPEG---");
            while ((str = bufferedReader.readLine()) != null) {
                Log.v("Start", "***"+str+"***");
            }

            Log.v("Start", "---Ending FFMPEG---");

        } catch (IOException e) {Log.v("Stop","SAmple Catch memory");e.printStackTrace();}
    }

    /**
     * Modes 1 and 3 scale the background by 16/9 and then crop it around the centred original. In
     * mode 1, a 1280x720 clip gets a background about 2276x1280, and cropping its width by 9/16
     * leaves roughly 1280x1280 with blurred bands above and below. In mode 3, a 720x1280 clip gets
     * a background 16/9 of its height wide, and cropping its height to 9/16 of that width leaves
     * roughly 2276x1280, a 16:9 frame with blurred sides.
     */
    public static void applyBlurEffect(String input, float w, float h, float x, float y, String output, int mode){
        String str;
        Process process;
        try {
            // mode picks the command. 0 is a plain box blur, 1 and 3 put a blurred, upscaled copy
            // behind the original, and 2 blurs only the w by h rectangle at x,y. Only 0 to 3 are
            // handled. The "\\," inside min() escapes the comma so the filter parser does not read
            // it as a separator between filters. Mode 2 maps 0:a? so that input without an
            // audio stream gives a silent result.
            if (mode == 0)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input,
                        "-vf", "boxblur=15:10", "-c:v", "libx264", "-preset", "ultrafast", output)
                        .redirectErrorStream(true).start();
            else if (mode == 1)
                // blurred, upscaled copy as background behind the centred original
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-lavfi",
                        "[0:v]scale=16/9*iw:-1,boxblur=luma_radius=min(h\\,w)/40:luma_power=3:chroma_radius=min(cw\\,ch)/40:chroma_power=1[bg];[bg][0:v]overlay=(W-w)/2:(H-h)/2,setsar=1,crop=w=iw*9/16",
                        "-c:v", "libx264", "-preset", "ultrafast", output).redirectErrorStream(true).start();
            else if (mode == 2)
                // blurs only the given rectangle
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-filter_complex",
                        "[0:v]crop=" + w + ":" + h + ":" + x + ":" + y + ",boxblur=10[fg];[0:v][fg]overlay=" + x + ":" + y + "[v]",
                        "-map", "[v]", "-map", "0:a?", "-c:v", "libx264", "-c:a", "copy", "-movflags", "+faststart", output)
                        .redirectErrorStream(true).start();
            else if (mode == 3)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-lavfi",
                        "[0:v]scale=ih*16/9:-1,boxblur=luma_radius=min(h\\,w)/20:luma_power=1:chroma_radius=min(cw\\,ch)/20:chroma_power=1[bg];[bg][0:v]overlay=(W-w)/2:(H-h)/2,crop=h=iw*9/16",
                        "-c:v", "libx264", "-preset", "ultrafast", output).redirectErrorStream(true).start();
            else
                process = null;

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Log.v("Start", "***Starting FFMPEG***");
            while ((str = bufferedReader.readLine()) != null) {
                Log.d("Start", "***" + str + "***");
            }

            Log.d("Stop","After While");
        } catch (IOException e) {
            Log.v("Stop","Catch memory");
            e.printStackTrace();

        }
    }

    /**
     * Applies one of fifteen fixed looks, modes 0 to 14, to the trimmed clip. Every mode
     * re-encodes video with libx264 at ultrafast and audio to AAC at 44100 Hz and 128 kbit/s, with
     * -strict -2 allowing the aac encoder where the build marks it experimental. Only the -vf
     * filter differs from mode to mode, plus -pix_fmt in modes 13 and 14.
     */
    public static void applyColorEffect(String input, float w, float h, float x, float y, String output, int mode) {
        String str;
        Process process;
        // hue's s scales saturation, so mode 0's 2.5 strengthens colour and mode 1's 0 gives
        // greyscale. In mode 2, H is an angle in radians, so 2*PI*t turns the hue once per second
        // while s = sin(2*PI*t)+1 swings between 0 and 2. Mode 4's lutyuv y=negval inverts only
        // brightness and leaves the chroma planes alone. Mode 6's negative unsharp amounts soften
        // the picture, while mode 7's positive amount sharpens it.
        try {
            // In mode 8, eval=frame re-evaluates the vignette angle for every frame, so the random
            // term makes the darkened edges flicker. Mode 13 stretches input levels 0.039 to 0.96
            // to the full range, and mode 14 raises each output minimum to 0.5, lifting the
            // blacks. colorlevels works on RGB formats, so -pix_fmt yuv420p converts the result
            // back for the H.264 output.
            if (mode == 0)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "hue=h=0:s=2.5",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 1)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf", "hue=h=0:s=0",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 2)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "hue=H=2*PI*t: s=sin(2*PI*t)+1",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 3)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf", "boxblur=20:1:cr=0.5:ar=0.5",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 4)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "lutyuv=y=negval",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 5)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "noise=alls=40:allf=t+u",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 6)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "unsharp=7:7:-2:7:7:-2",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 7)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "unsharp=luma_msize_x=7:luma_msize_y=7:luma_amount=2.5",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 8)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "vignette='PI/4+random(1)*PI/50':eval=frame",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 9)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "hue=h=0:s=-0.4",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 10)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "hue=h=0.35:s=0.25",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 11)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "hue=h=-0.75:s=3.0",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 12)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "hue=h=22.5:s=3.9",
                        "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 13)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "colorlevels=rimin=0.039:gimin=0.039:bimin=0.039:rimax=0.96:gimax=0.96:bimax=0.96",
                        "-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else if (mode == 14)
                process = new ProcessBuilder("/data/data/com.pribelio.laazyvidmerge/ffmpeg", "-y",
                        "-ss", "" + TrimSettings.startTime, "-t", "" + TrimSettings.duration, "-i", input, "-vf",
                        "colorlevels=romin=0.5:gomin=0.5:bomin=0.5",
                        "-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast", "-ar", "44100", "-c:a", "aac", "-ab", "128k", "-strict", "-2", output)
                        .redirectErrorStream(true).start();
            else
                process = null;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Log.v("Start", "***Starting FFMPEG***");
            while ((str = bufferedReader.readLine()) != null) {
                Log.d("Start", "***" + str + "***");
            }

            Log.d("Stop", "After While");
        } catch (IOException e) {
            Log.v("Stop", "Catch memory");
            e.printStackTrace();
        }
    }
}
