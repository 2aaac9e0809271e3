/*
 * Runs FfmpegCommands against real ffmpeg and ffprobe processes, so both must be on the PATH.
 * Before each test, the setup makes two synthetic clips under Robolectric's external storage
 * folder and resets the static TrimSettings and FfmpegCommands counters, so no test sees another's
 * values. Each test then calls one command, or a chain of them, and reads the result back with
 * ffprobe through the probe helpers, or decodes single frames to PNG and compares pixels.
 */
package com.pribelio.laazyvidmerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1 to 19 through FfmpegCommands, as the app calls it, on clips made with the same ffmpeg.
 * in is 4 s of 320x240 video at 30 fps, a keyframe each second, with a 44.1 kHz tone; other is a
 * red 160x120 clip with a 22.05 kHz tone.
 */
@RunWith(RobolectricTestRunner.class)
public class FfmpegCommandsTest {

    private String ext;
    private String in;
    private String other;

    @Before
    public void makeClips() throws Exception {
        // Every input, output and temp file lives under this folder.
        ext = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The temp folder must exist before the frame-image tests write numbered files into it.
        new File(ext + "/VidEditor/temp").mkdirs();
        in = ext + "/in.mp4";
        other = ext + "/other.mp4";
        // With -g 30 at 30 fps there is a keyframe each second, so a 1 s split of this 4 s clip
        // gives four pieces.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=30:duration=4", "-f", "lavfi",
                "-i", "sine=frequency=440:sample_rate=44100:duration=4", "-c:v", "libx264", "-g", "30",
                "-pix_fmt", "yuv420p", "-c:a", "aac", in);
        // The 22050 Hz sample rate differs from in's 44100 Hz, so the merge test can tell whose
        // audio was kept; this clip is also longer, at 5 s.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=red:size=160x120:rate=30:duration=5", "-f", "lavfi",
                "-i", "sine=frequency=880:sample_rate=22050:duration=5", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", "-c:a", "aac", other);
        // A window from 1 s to 3 s, so trimmed outputs should last 2 s.
        TrimSettings.startTime = "1";
        TrimSettings.duration = "2";
        TrimSettings.lowFpsDuration = "1.5";
        TrimSettings.audioStart = "0.5";
        TrimSettings.audioDuration = "3";
        // These statics carry over between calls, so zeroing them keeps one test's reads from
        // leaking into the next.
        FfmpegCommands.sourceFps = 0;
        FfmpegCommands.frameCount = 0;
    }

    @Test
    public void extractAudioCopiesTheWindowsAudio() throws Exception {
        FfmpegCommands.extractAudio(in, ext + "/out.m4a");
        assertEquals("audio", streams(ext + "/out.m4a"));
        assertEquals(2, duration(ext + "/out.m4a"), 0.2);
    }

    @Test
    public void trimClipCopiesTheWindow() throws Exception {
        FfmpegCommands.trimClip(in, ext + "/out.mp4");
        assertEquals("video audio", streams(ext + "/out.mp4"));
        assertEquals(2, duration(ext + "/out.mp4"), 0.2);
        TrimSettings.duration = "1"; // a rerun replaces the output, with no overwrite prompt
        // Running the rerun in a thread and joining for at most 60 s bounds the wait if ffmpeg
        // never exits.
        Thread rerun = new Thread(() -> FfmpegCommands.trimClip(in, ext + "/out.mp4"));
        rerun.start();
        rerun.join(60000);
        ProcessHandle.current().descendants().forEach(ProcessHandle::destroy); // one stuck at the prompt
        // Only a replaced file can measure 1 s, since the first run left 2 s.
        assertEquals(1, duration(ext + "/out.mp4"), 0.2);
    }

    @Test
    public void cropVideoCutsTheBox() throws Exception {
        FfmpegCommands.cropVideo(in, 160, 120, 10, 20, ext + "/out.mp4");
        // The video helper's fields are codec, width, height and frame rate.
        assertEquals("h264,160,120,30/1", video(ext + "/out.mp4"));
    }

    @Test
    public void stripAudioLeavesVideoOnly() throws Exception {
        FfmpegCommands.stripAudio(in, ext + "/out.mp4");
        assertEquals("video", streams(ext + "/out.mp4"));
    }

    @Test
    public void splitIntoSegmentsWritesOneFilePerSecond() throws Exception {
        FfmpegCommands.splitIntoSegments(in, 1, ext + "/seg%03d.mp4");
        // The segment muxer numbers files from 000, so seg003 is the fourth and last piece.
        assertEquals(4, count("seg"));
        assertEquals("video audio", streams(ext + "/seg003.mp4"));
    }

    @Test
    public void applyVideoFilterAppliesTheFilter() throws Exception {
        FfmpegCommands.applyVideoFilter(in, "scale=160:120", ext + "/out.mp4");
        assertEquals("h264,160,120,30/1", video(ext + "/out.mp4"));
    }

    @Test
    public void extractFramesWritesFpsImagesPerSecond() throws Exception {
        FfmpegCommands.extractFrames(in, "2", ext + "/frame%03d.png");
        // Eight images, give or take one, means the whole 4 s clip at 2 images per second.
        assertEquals(8, count("frame"), 1);
    }

    @Test
    public void encodeH264ReencodesTheVideo() throws Exception {
        // an AVI would get mpeg4 by default
        FfmpegCommands.encodeH264(in, ext + "/out.avi");
        assertEquals("h264,320,240,30/1", video(ext + "/out.avi"));
    }

    @Test
    public void paletteGivesGif320WideAt10Fps() throws Exception {
        FfmpegCommands.generatePalette(other, ext + "/palette.png");
        FfmpegCommands.applyPalette(other, ext + "/palette.png", ext + "/out.gif");
        // The red source is 160x120, so 320x240 shows the palette step scales to 320 wide and
        // keeps the aspect ratio.
        assertEquals("gif,320,240,10/1", video(ext + "/out.gif"));
    }

    @Test
    public void overlayVideosDrawsTheSecondOverTheFirst() throws Exception {
        FfmpegCommands.overlayVideos(in, other, ext + "/out.mp4");
        assertEquals("h264,320,240,30/1", video(ext + "/out.mp4"));
        BufferedImage frame = frame(ext + "/out.mp4", "0.5");
        // Point (80,60) lies inside the top-left 160x120 area covered by the red clip.
        assertTrue(near(0xFF0000, frame.getRGB(80, 60)));
        // Point (240,200) is outside the overlay, and output time 0.5 s matches in at 1.5 s, which
        // shows the output starts at the 1 s window start.
        assertTrue(near(frame(in, "1.5").getRGB(240, 200), frame.getRGB(240, 200)));
    }

    @Test
    public void exportLowFpsClipIs12FpsSilentAndLowFpsDurationLong() throws Exception {
        FfmpegCommands.exportLowFpsClip(in, "scale=160:120", ext + "/out.mp4");
        assertEquals("video", streams(ext + "/out.mp4"));
        assertEquals("h264,160,120,12/1", video(ext + "/out.mp4"));
        // The expected 1.5 s comes from lowFpsDuration, not from duration.
        assertEquals(1.5, duration(ext + "/out.mp4"), 0.2);
    }

    @Test
    public void exportPreviewClipIs12FpsSilentAndDurationLong() throws Exception {
        FfmpegCommands.exportPreviewClip(in, "scale=160:120", ext + "/out.mp4");
        assertEquals("video", streams(ext + "/out.mp4"));
        assertEquals("h264,160,120,12/1", video(ext + "/out.mp4"));
        assertEquals(2, duration(ext + "/out.mp4"), 0.2);
    }

    @Test
    public void encodeAtFpsGives25FpsH264() throws Exception {
        FfmpegCommands.encodeAtFps(in, "scale=160:120", ext + "/out.mkv");
        assertEquals("h264,160,120,25/1", video(ext + "/out.mkv"));
    }

    @Test
    public void mergeAudioTrackTakesTheSecondInputsAudio() throws Exception {
        FfmpegCommands.mergeAudioTrack(in, other, ext + "/out.mp4");
        assertEquals("video audio", streams(ext + "/out.mp4"));
        assertEquals("h264,320,240,30/1", video(ext + "/out.mp4"));
        // The 22050 rate can only come from other, the second input.
        assertEquals("22050", probe(ext + "/out.mp4", "a", "stream=sample_rate"));
        // Staying under 2.2 s shows the output is cut near the 2 s window, not to other's 5 s or
        // in's 4 s.
        assertTrue(duration(ext + "/out.mp4") < 2.2);
    }

    @Test
    public void reversedClipStartsWithTheWindowsLastFrame() throws Exception {
        // The reversal chain sets sourceFps, then writes the window as numbered JPEGs and sets
        // frameCount, then renames them in reverse using frameCount, then rebuilds video at the
        // source rate.
        FfmpegCommands.readSourceFps(in);
        FfmpegCommands.transcodeAndCountFrames(in, ext + "/VidEditor/temp/img%03d.jpg");
        FfmpegCommands.renameNumberedFiles("/VidEditor/temp/img%03d.jpg", "/VidEditor/temp/rev%03d.jpg");
        FfmpegCommands.imagesToVideo("" + FfmpegCommands.sourceFps, ext + "/VidEditor/temp/rev%03d.jpg",
                ext + "/out.mp4");
        BufferedImage first = frame(ext + "/out.mp4", "0");
        // The window runs from 1 s to 3 s at 30 fps, so its last frame sits near 2.967 s; a
        // reversed clip's first frame must resemble that more than the window's first frame.
        assertTrue(difference(first, frame(in, "2.96")) < difference(first, frame(in, "1")));
        assertEquals(2, duration(ext + "/out.mp4"), 0.2);
    }

    @Test
    public void scaleVideoGivesTheNewSize() throws Exception {
        FfmpegCommands.scaleVideo(in, "1", "2", "160x120", ext + "/out.mp4");
        assertEquals("160,120", probe(ext + "/out.mp4", "v", "stream=width,height"));
    }

    @Test
    public void concatVideosJoinsTheListedFiles() throws Throwable {
        // Two copies of the 4 s clip, so the joined output should last 8 s.
        for (String name : new String[] {"a.mp4", "b's.mp4"}) {
            Files.copy(new File(in).toPath(), new File(ext + "/VidEditor/temp/" + name).toPath());
        }
        // a name relative to the list's folder and an absolute path with a quote
        FfmpegCommands.concatVideos(new ArrayList<>(Arrays.asList("a.mp4", ext + "/VidEditor/temp/b's.mp4")),
                ext + "/out.mp4");
        assertEquals("video audio", streams(ext + "/out.mp4"));
        assertEquals(8, duration(ext + "/out.mp4"), 0.2);
    }

    @Test
    public void applyBlurEffectWritesEachMode() throws Exception {
        for (int mode = 0; mode <= 3; mode++) {
            String out = ext + "/blur" + mode + ".mp4";
            FfmpegCommands.applyBlurEffect(in, 100, 80, 20, 40, out, mode);
            assertEquals("mode " + mode, "h264", probe(out, "v", "stream=codec_name"));
        }
        // A copy with the audio dropped, to check that mode 2 still works on a clip with no audio
        // stream.
        run("ffmpeg", "-y", "-i", in, "-an", "-c", "copy", ext + "/silent.mp4");
        FfmpegCommands.applyBlurEffect(ext + "/silent.mp4", 100, 80, 20, 40, ext + "/out.mp4", 2);
        // The output carries no audio stream when the input has none.
        assertEquals("video", streams(ext + "/out.mp4"));
    }

    @Test
    public void applyColorEffectWritesEachMode() throws Exception {
        for (int mode = 0; mode <= 14; mode++) {
            String out = ext + "/color" + mode + ".mp4";
            FfmpegCommands.applyColorEffect(in, 100, 80, 20, 40, out, mode);
            // With no stream filter, probe prints one codec per line, video then audio.
            assertEquals("mode " + mode, "h264\naac", probe(out, null, "stream=codec_name"));
        }
    }

    @Test
    public void readSourceFpsReadsBothListingForms() throws Exception {
        FfmpegCommands.readSourceFps(in); // "Stream #0:0[0x1](und): Video: ..."
        assertEquals(30, FfmpegCommands.sourceFps, 0.01);
        run("ffmpeg", "-y", "-i", other, "-r", "24", ext + "/other.mkv");
        FfmpegCommands.readSourceFps(ext + "/other.mkv"); // "Stream #0:0: Video: ..."
        assertEquals(24, FfmpegCommands.sourceFps, 0.01);
        // the first video stream's rate, past a second stream and a cover picture without fps
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=blue:size=64x64", "-frames:v", "1", ext + "/cover.png");
        // Maps in's video first, other.mkv's 24 fps video second and the PNG third as a cover
        // picture, so a 30 result shows the first video stream's rate is the one read.
        run("ffmpeg", "-y", "-i", in, "-i", ext + "/other.mkv", "-i", ext + "/cover.png", "-map", "0:v", "-map",
                "1:v", "-map", "2", "-c", "copy", "-disposition:v:2", "attached_pic", ext + "/covered.mp4");
        FfmpegCommands.readSourceFps(ext + "/covered.mp4");
        assertEquals(30, FfmpegCommands.sourceFps, 0.01);
    }

    @Test
    public void transcodeAndCountFramesCountsTheFramesWritten() throws Exception {
        // Set directly, so the frame output rate does not depend on readSourceFps.
        FfmpegCommands.sourceFps = 10;
        FfmpegCommands.transcodeAndCountFrames(in, ext + "/VidEditor/temp/img%03d.jpg");
        // frameCount must match the number of files actually written to the temp folder.
        assertEquals(new File(ext + "/VidEditor/temp").list().length, FfmpegCommands.frameCount);
        assertEquals(21, FfmpegCommands.frameCount, 1); // 2 s at 10 fps, and ffmpeg's last frames
    }

    @Test
    public void renameNumberedFilesReversesTheOrder() throws Exception {
        // Each image's single byte is its index, so the reverse order can be read back.
        for (int i = 1; i <= 3; i++) {
            File image = new File(ext + String.format("/VidEditor/temp/img%03d.jpg", i));
            Files.write(image.toPath(), new byte[] {(byte) i});
        }
        // renameNumberedFiles relies on frameCount to know how many files to map.
        FfmpegCommands.frameCount = 3;
        FfmpegCommands.renameNumberedFiles("/VidEditor/temp/img%03d.jpg", "/VidEditor/temp/rev%03d.jpg");
        for (int i = 1; i <= 3; i++) {
            File image = new File(ext + String.format("/VidEditor/temp/rev%03d.jpg", i));
            // rev001 must hold 3 and rev003 must hold 1, so with i=1 the expected byte is 4-1=3.
            assertEquals(4 - i, Files.readAllBytes(image.toPath())[0]);
        }
    }

    private static String run(String... command) throws IOException, InterruptedException {
        // ffmpeg logs on stderr, so merging it into stdout lets a single read drain everything.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Reading to the end before waitFor keeps a full output pipe from blocking the child.
        String text = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return text;
    }

    /** ffprobe's values of entries, for the streams of one type ("v", "a") or all of them (null). */
    private static String probe(String file, String type, String entries) throws Exception {
        // csv=p=0 prints bare comma-separated values, one line per stream; trim drops the final
        // newline.
        return run("ffprobe", "-v", "error", "-select_streams", type == null ? "u" : type, "-show_entries",
                entries, "-of", "csv=p=0", file).trim();
    }

    private static String streams(String file) throws Exception {
        // Gives strings such as "video audio" from the one-per-line codec types.
        return probe(file, null, "stream=codec_type").replace('\n', ' ');
    }

    private static String video(String file) throws Exception {
        return probe(file, "v", "stream=codec_name,width,height,r_frame_rate");
    }

    /**
     * Takes the container's duration, not a single stream's.
     */
    private static double duration(String file) throws Exception {
        return Double.parseDouble(probe(file, null, "format=duration"));
    }

    private int count(String prefix) {
        // Counts only files directly in the storage folder, not in subfolders.
        return new File(ext).list((dir, name) -> name.startsWith(prefix)).length;
    }

    private BufferedImage frame(String file, String time) throws Exception {
        // Each call makes a fresh file, so frames from different times never overwrite each other.
        File png = File.createTempFile("frame", ".png", new File(ext));
        // Putting -ss before -i seeks the input, and one frame is written at that time.
        run("ffmpeg", "-y", "-ss", time, "-i", file, "-frames:v", "1", png.getPath());
        return ImageIO.read(png);
    }

    private static boolean near(int rgb, int other) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Each of the three 8-bit channels may differ by up to 40; 0xFF0000 against 0xE01010
            // differs by 31, 16 and 16, so it counts as near.
            if (Math.abs((rgb >> shift & 0xFF) - (other >> shift & 0xFF)) > 40) {
                return false;
            }
        }
        return true;
    }

    private static long difference(BufferedImage a, BufferedImage b) {
        long sum = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                // Sums only the low byte, the blue channel, over a's width and height.
                sum += Math.abs((a.getRGB(x, y) & 0xFF) - (b.getRGB(x, y) & 0xFF));
            }
        }
        return sum;
    }
}
