package com.garnevan.azplugin2.ffmpeg;

import android.os.AsyncTask;

import com.garnevan.azplugin2.main.MainActivity;
import com.garnevan.azplugin2.timeline.TimelineItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Builds the ffmpeg command for an edit (clips, images, texts, audio), runs it off the main thread
 * and reports progress through EncodeProgressTask.
 */
public class VideoEncoder {
    private MainActivity activity;

    public VideoEncoder(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The arguments without the binary. Clips are cut to their kept range, cropped, scaled to
     * width x height and joined; images and texts are drawn over them between their times and the
     * audio is mixed in; a clip whose path is in mute has no audio stream and gets silence of its
     * kept length instead. A ".gif" output gets no audio and a palette.
     */
    public static LinkedList<String> buildCommand(List<TimelineItem> clips, Set<String> mute, List<ImageData> images, List<TextData> texts, List<TextOverlay> audios, int width, int height, String outputPath) {
        // Matched without regard to case, so ".GIF" also takes the GIF path.
        boolean gif = outputPath.toLowerCase(Locale.US).endsWith(".gif");
        // libx264 with yuv420p needs even sizes
        width = Math.max(2, width / 2 * 2);
        height = Math.max(2, height / 2 * 2);
        LinkedList<String> cmd = new LinkedList<>();
        StringBuilder graph = new StringBuilder();
        cmd.add("-y");
        // Counts ffmpeg inputs in the order of their -i. The [N:v] and [N:a] labels depend on it:
        // clips come first, then images, then audio files.
        int input = 0;

        // Clips: input seek and length keep the range, then crop (top and bottom count from the bottom)
        StringBuilder joined = new StringBuilder();
        for (TimelineItem clip : clips) {
            // -ss and -t come before -i, so they limit the input itself. Times go from ms to
            // seconds, e.g. 1500 gives 1.5.
            cmd.add("-ss");
            cmd.add(num(clip.startTime / 1000f));
            cmd.add("-t");
            cmd.add(num((clip.endTime - clip.startTime) / 1000f));
            cmd.add("-i");
            cmd.add(clip.path);
            // Crop fractions, e.g. left 0.1, right 0.9, top 0.9, bottom 0.1: the size is iw*0.8 by
            // ih*0.8 and the corner is iw*0.1, ih*0.1 (from 1 - top).
            graph.append("[").append(input).append(":v]crop=iw*").append(num(clip.cropRight - clip.cropLeft))
                    .append(":ih*").append(num(clip.cropTop - clip.cropBottom))
                    .append(":iw*").append(num(clip.cropLeft)).append(":ih*").append(num(1 - clip.cropTop))
                    .append(",scale=").append(width).append(":").append(height).append(",setsar=1,fps=30[v").append(input).append("];");
            joined.append("[v").append(input).append("]");
            if (!gif) {
                // The silence is trimmed to the clip's kept length, so its audio segment ends with
                // its video.
                if (mute.contains(clip.path)) {
                    graph.append("anullsrc=channel_layout=stereo:sample_rate=44100,atrim=duration=")
                            .append(num((clip.endTime - clip.startTime) / 1000f)).append("[a").append(input).append("];");
                } else {
                    graph.append("[").append(input).append(":a]aformat=sample_rates=44100:channel_layouts=stereo[a")
                            .append(input).append("];");
                }
                joined.append("[a").append(input).append("]");
            }
            input++;
        }
        // concat takes its inputs per segment as video then audio, which is the order joined is
        // built in. n is the clip count.
        graph.append(joined).append("concat=n=").append(clips.size()).append(":v=1:a=").append(gif ? 0 : 1)
                .append(gif ? "[base]" : "[base][clipaudio]");
        String video = "base";

        // Images: scaled, rotated inside their bounding box, laid over at x,y
        for (ImageData image : images) {
            cmd.add("-i");
            cmd.add(image.path);
            graph.append(";[").append(input).append(":v]scale=").append(image.width).append(":").append(image.height)
                    .append(",format=rgba");
            // rotw and roth widen the frame so the corners are not cut off, and c=none leaves the
            // new area transparent.
            if (image.rotation != 0) {
                String angle = num(image.rotation);
                graph.append(",rotate=").append(angle).append(":ow=rotw(").append(angle).append("):oh=roth(")
                        .append(angle).append("):c=none");
            }
            // Each overlay draws on the previous result, so later images are drawn above earlier
            // ones.
            graph.append("[img").append(input).append("];[").append(video).append("][img").append(input)
                    .append("]overlay=x=").append(num(image.x)).append(":y=").append(num(image.y))
                    .append(":enable='between(t,").append(num(image.startTime)).append(",").append(num(image.endTime))
                    .append(")'[ov").append(input).append("]");
            video = "ov" + input;
            input++;
        }

        // Texts: drawtext can't rotate, so rotation is left out; x,y is the box's corner, padding included
        int t = 0;
        for (TextData text : texts) {
            // The text is read from a file, and expansion=none makes a % in it print as it is.
            graph.append(";[").append(video).append("]drawtext=expansion=none:textfile=").append(quote(text.textFile));
            if (text.font != null && !text.font.isEmpty()) {
                graph.append(":fontfile=").append(quote(text.font));
            }
            graph.append(":fontsize=").append(num(text.textSize)).append(":fontcolor=").append(text.textColor)
                    .append(":box=1:boxcolor=").append(text.backgroundColor)
                    .append(":boxborderw=").append(Math.round(text.padding))
                    .append(":x=").append(num(text.x + text.padding)).append(":y=").append(num(text.y + text.padding))
                    .append(":enable='between(t,").append(num(text.startTime)).append(",").append(num(text.endTime))
                    .append(")'[txt").append(t).append("]");
            video = "txt" + t++;
        }

        if (gif) {
            // split is needed because a stream label can be used only once. One copy builds the
            // palette and the other is mapped through it.
            graph.append(";[").append(video).append("]fps=10,split[g1][g2];[g1]palettegen[pal];[g2][pal]paletteuse[out]");
        } else {
            graph.append(";[").append(video).append("]format=yuv420p[out]");
            // Audio (TextOverlay fields as applyToAudioData fills them): height = start inside the
            // file, posY = start on the timeline, width = length, all seconds; posX = volume
            StringBuilder mix = new StringBuilder("[clipaudio]");
            int mixed = 1;
            for (TextOverlay audio : audios) {
                // Tracks of zero or negative length are left out of the command and out of the mix
                // count.
                if (audio.width <= 0) {
                    continue;
                }
                cmd.add("-ss");
                cmd.add(num(Math.max(0, audio.height)));
                cmd.add("-t");
                cmd.add(num(audio.width));
                cmd.add("-i");
                cmd.add(audio.text);
                // adelay takes ms for each channel, one value per stereo channel. For example posY
                // 2.5 gives 2500|2500.
                long delay = Math.max(0, Math.round(audio.posY * 1000));
                graph.append(";[").append(input).append(":a]aformat=sample_rates=44100:channel_layouts=stereo,volume=")
                        .append(num(audio.posX)).append(",adelay=").append(delay).append("|").append(delay)
                        .append("[aud").append(input).append("]");
                mix.append("[aud").append(input).append("]");
                mixed++;
                input++;
            }
            // inputs is the clip audio plus each track added. duration=first ends the mix with the
            // clip audio, and normalize=0 keeps the set volumes.
            graph.append(";").append(mix).append("amix=inputs=").append(mixed).append(":duration=first:normalize=0[mix]");
        }

        cmd.add("-filter_complex");
        cmd.add(graph.toString());
        cmd.add("-map");
        cmd.add("[out]");
        if (!gif) {
            cmd.add("-map");
            cmd.add("[mix]");
            cmd.add("-c:v");
            cmd.add("libx264");
            cmd.add("-preset");
            cmd.add("veryfast");
            cmd.add("-pix_fmt");
            cmd.add("yuv420p");
            cmd.add("-c:a");
            cmd.add("aac");
        }
        // Caps the output at the clips' total kept length.
        cmd.add("-t");
        cmd.add(num(totalMs(clips) / 1000f));
        cmd.add(outputPath);
        return cmd;
    }

    // Total output length in whole seconds, rounded up so progress stays within 100%
    public static int totalSeconds(List<TimelineItem> clips) {
        // For example 2500 ms gives 3. An empty list gives 1.
        return Math.max(1, (int) ((totalMs(clips) + 999) / 1000));
    }

    private static long totalMs(List<TimelineItem> clips) {
        long ms = 0;
        for (TimelineItem clip : clips) {
            ms += clip.endTime - clip.startTime;
        }
        return ms;
    }

    /**
     * The runner is made here first, so the binary is copied before two background threads (the
     * progress poll and the encode) can race to create it. The progress task goes next: its
     * onPreExecute clears encodeFinished on this thread before ffmpeg starts in the background,
     * where each clip is probed first so that one without an audio stream gets silence.
     */
    public void encode(final List<TimelineItem> clips, final List<ImageData> images, final List<TextData> texts, final List<TextOverlay> audios, final int width, final int height, final String outputPath) {
        final FFmpegRunner runner = FFmpegRunner.getInstance(activity);
        new EncodeProgressTask(activity, totalSeconds(clips)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The probes run here on the pool thread, one clip after another.
                Set<String> mute = new HashSet<>();
                for (TimelineItem clip : clips) {
                    if (!hasAudio(runner, clip.path)) {
                        mute.add(clip.path);
                    }
                }
                runner.execute(buildCommand(clips, mute, images, texts, audios, width, height, outputPath));
                // Set on the pool thread once execute returns. The cancel button reads it to
                // decide between closing and cancelling.
                activity.encodeFinished = true;
            }
        });
    }

    // ffmpeg lists each stream of its input, e.g. "Stream #0:1(und): Audio: aac ..."
    private boolean hasAudio(FFmpegRunner runner, String path) {
        // Each probe overwrites the same file, so probes must not run at the same time.
        File report = new File(activity.getCacheDir(), "probe.txt");
        runner.probeToFile(path, report.getPath());
        try (BufferedReader reader = new BufferedReader(new FileReader(report))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.contains("Stream #") && line.contains("Audio:")) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void cancel() {
        FFmpegRunner.getInstance(activity).cancel();
    }

    // A number without locale commas or trailing zeros, e.g. 2 or 1.25
    private static String num(float value) {
        // At most three decimals: 0.3333 gives 0.333, and 1.000 gives 1.
        return String.format(Locale.US, "%.3f", value).replaceAll("\\.?0+$", "");
    }

    /**
     * A filter option value (a path) escaped twice: backslashes for the option level, then
     * single quotes for the filtergraph level.
     */
    private static String quote(String value) {
        // For example a:b becomes 'a\:b'.
        String option = value.replace("\\", "\\\\").replace("'", "\\'").replace(":", "\\:");
        return "'" + option.replace("'", "'\\''") + "'";
    }
}
