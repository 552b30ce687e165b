/*
 * Runs the ffmpeg found on the host PATH twice. First ProcessBuilder uses it to make a one-second
 * 160x120 H.264 clip in a temporary folder. Then FFmpegRunner's probeToFile probes that clip. The
 * singleton's static instance is cleared by reflection beforehand, so getInstance builds a fresh
 * runner for this test's application.
 */
package com.garnevan.azplugin2.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FFmpegRunnerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The probe report keeps ffmpeg's lines apart, one per line. */
    @Test
    public void probeReportHasOneLinePerFfmpegLine() throws Exception {
        File clip = new File(tmp.getRoot(), "clip.mp4");
        Process make = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=160x120:rate=25", "-c:v", "libx264", "-pix_fmt", "yuv420p",
                clip.getPath()).inheritIO().start();
        // A non-zero exit means the host ffmpeg could not make the clip, and the test stops here.
        assertEquals(0, make.waitFor());

        // The singleton copies ffmpeg into the data folder of the run that made it: start afresh.
        Field instance = FFmpegRunner.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        File report = new File(tmp.getRoot(), "report.txt");
        assertTrue(FFmpegRunner.getInstance(RuntimeEnvironment.getApplication())
                .probeToFile(clip.getPath(), report.getPath()));

        List<String> lines = Files.readAllLines(report.toPath());
        // At least five lines shows the report was split at ffmpeg's line breaks rather than run
        // together. The joined text serves as the failure message.
        assertTrue(String.join("\n", lines), lines.size() >= 5);
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.startsWith("Input #0")));
        // ffmpeg indents its stream lines, hence the trim before the prefix check.
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.trim().startsWith("Stream #0")));
    }
}
