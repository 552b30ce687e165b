package com.semantive.waveformandroid.waveform.soundfile;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the waveform library's CheapSoundFile (com.semantive.waveformandroid), which can't
 * be had: only the members the app calls. It decodes the file through Debian's ffmpeg to 8 kHz
 * mono 16-bit samples and keeps one gain (RMS amplitude) for each 20 ms frame.
 */
public class CheapSoundFile {
    private static final int SAMPLE_RATE = 8000;
    private static final int SAMPLES_PER_FRAME = 160;

    public interface ProgressListener {
        // Returns false to stop decoding.
        boolean reportProgress(double fractionComplete);
    }

    private int[] gains;

    private CheapSoundFile(int[] gains) {
        this.gains = gains;
    }

    // Decodes the file; null when ffmpeg can't decode it or the listener stops it.
    public static CheapSoundFile create(String path, ProgressListener listener) throws IOException {
        // Unlike the library, which picks a parser by the file's extension and gives null for an
        // unknown one, this stub accepts any input ffmpeg can decode.
        final Process process = new ProcessBuilder("ffmpeg", "-nostdin", "-hide_banner", "-nostats",
                "-i", path, "-vn", "-f", "s16le", "-ac", "1", "-ar", "" + SAMPLE_RATE, "-").start();
        // ffmpeg's log goes to stderr; a reader thread drains it and picks up the duration
        final double[] duration = {0};
        Thread logReader = new Thread(new Runnable() {
            @Override
            public void run() {
                Pattern pattern = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
                try {
                    BufferedReader r = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                    String line;
                    while ((line = r.readLine()) != null) {
                        Matcher m = pattern.matcher(line);
                        if (duration[0] == 0 && m.find()) {
                            synchronized (duration) {
                                duration[0] = Integer.parseInt(m.group(1)) * 3600
                                        + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
                            }
                        }
                    }
                } catch (IOException e) {
                    // The stream closes when a stopped decode destroys the process
                }
            }
        });
        logReader.start();

        int[] frames = new int[1024];
        int count = 0, samples = 0;
        double sumSquares = 0;
        InputStream in = new BufferedInputStream(process.getInputStream());
        int lo, hi;
        while ((lo = in.read()) >= 0 && (hi = in.read()) >= 0) {
            short sample = (short) ((hi << 8) | lo);
            sumSquares += sample * sample;
            if (++samples == SAMPLES_PER_FRAME) {
                if (count == frames.length) {
                    frames = Arrays.copyOf(frames, count * 2);
                }
                frames[count++] = (int) Math.sqrt(sumSquares / samples);
                samples = 0;
                sumSquares = 0;
                // Progress about once a second of audio, as a fraction of the duration ffmpeg printed
                double total;
                synchronized (duration) {
                    total = duration[0];
                }
                if (listener != null && count % 50 == 0 && total > 0
                        && !listener.reportProgress(Math.min(1, count * SAMPLES_PER_FRAME / (total * SAMPLE_RATE)))) {
                    process.destroy();
                    return null;
                }
            }
        }
        // A last, shorter frame still counts
        if (samples > 0) {
            frames = Arrays.copyOf(frames, count + 1);
            frames[count++] = (int) Math.sqrt(sumSquares / samples);
        }
        int exit;
        try {
            exit = process.waitFor();
            logReader.join();
        } catch (InterruptedException e) {
            process.destroy();
            return null;
        }
        if (exit != 0 || count == 0) {
            return null;
        }
        if (listener != null) {
            listener.reportProgress(1);
        }
        return new CheapSoundFile(Arrays.copyOf(frames, count));
    }

    // Number of frames
    public int getNumFrames() {
        return gains.length;
    }

    // Gain of each frame
    public int[] getFrameGains() {
        return gains;
    }
}
