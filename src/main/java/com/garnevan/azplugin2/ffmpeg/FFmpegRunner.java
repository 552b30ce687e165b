/*
 * Runs an ffmpeg executable bundled as an app asset. The first getInstance call copies the binary
 * for the device's ABI into the app data directory and marks it executable; later calls reuse the
 * single instance. execute puts that path in front of the given arguments, merges stderr into
 * stdout, and reads the output line by line until it ends or cancel is called. The latest line and
 * all text read so far are kept in static fields, which getLine and probeToFile read.
 */
package com.garnevan.azplugin2.ffmpeg;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.garnevan.azplugin2.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.LinkedList;

public class FFmpegRunner {
    private static FFmpegRunner instance;
    // Read by the progress task and set by cancel() on other threads than the one running ffmpeg.
    private volatile boolean cancelled;
    /**
     * Both fields are static and reset only by execute, so every instance and every run share
     * them.
     */
    private static volatile String line, output;
    private static String ffmpegPath;

    public static FFmpegRunner getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpegRunner();
            extractBinary(context);
        }
        return instance;
    }

    /**
     * Returns true only when the copy and the chmod both finish without an IOException; an
     * interrupted wait still returns true.
     */
    private static boolean extractBinary(Context context) {
        System.out.println("cpu info: " + getCpuAbi());
        try {
            // Copy ffmpeg binary
            InputStream in = context.getAssets().open(getCpuAbi() + "/ffmpeg");
            ffmpegPath = context.getApplicationInfo().dataDir + "/ffmpeg";
            File f = new File(ffmpegPath);
            // Both streams are closed when the copy ends, also when it fails.
            try (InputStream asset = in; OutputStream out = new BufferedOutputStream(new FileOutputStream(f))) {
                byte buf[] = new byte[1024];
                int len;
                while ((len = asset.read(buf)) >= 0) {
                    out.write(buf, 0, len);
                }
                out.flush();
            }
            try {
                // Make the copied binary executable
                ProcessBuilder pb = new ProcessBuilder("/system/bin/chmod", "755", ffmpegPath);
                Process process = pb.start();
                try {
                    process.waitFor();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                process.destroy();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Any ABI other than the three listed, such as arm64-v8a, falls back to the armeabi-v7a
     * binary.
     */
    private static String getCpuAbi() {
        String arch = "armeabi-v7a";
        if (Build.CPU_ABI.equals("x86")
                || Build.CPU_ABI.equals("armeabi-v7a")
                || Build.CPU_ABI.equals("armeabi-v7a-neon")) {
            arch = Build.CPU_ABI;
        }
        return arch;
    }

    String getLine() {
        return line;
    }

    public boolean probeToFile(String inputPath, String outputPath) {
        // execute() prepends the binary path itself
        LinkedList<String> cmd = new LinkedList<>();
        cmd.add("-i");
        cmd.add(inputPath);

        boolean result = execute(cmd);
        // The file is written even when execute returns false; output is then empty, because
        // execute clears it before starting the process.
        FileUtils.writeToFile(new File(outputPath), output);
        return result;
    }

    public boolean execute(LinkedList<String> commands) {
        Log.e("FFmpeg", commands.toString());
        cancelled = false;
        // Inserting at index 0 changes the caller's list, so passing the same list again would add
        // the path twice.
        commands.add(0, ffmpegPath);
        ProcessBuilder builder = new ProcessBuilder(commands);
        Process process;
        output = "";
        try {
            process = builder.redirectErrorStream(true).start();
            BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()));
            System.out.println("***Starting FFMPEG***" + builder.toString());
            // The loop stops when the stream ends, or after the next line is read once cancelled
            // is set; that last line is then not added to output.
            while ((line = r.readLine()) != null && !cancelled) {
                System.out.println("***" + line + "***");
                // Each line keeps its break, so the saved output has one line per ffmpeg line.
                output += line + "\n";
            }
            System.out.println("***Ending FFMPEG***");
            // Returns true whatever ffmpeg's exit status, since the exit code is never read.
            process.destroy();
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Takes effect only when execute next reads a line.
     */
    void cancel() {
        this.cancelled = true;
    }
}
