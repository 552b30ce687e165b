package com.garnevan.azplugin2.ffmpeg;

/**
 * An image overlay for the export: output pixels, rotation in radians, times in seconds.
 */
public class ImageData {
    public String path;
    /**
     * The size ffmpeg scales the image to, before any rotation.
     */
    public int width, height;
    public float x, y, rotation, startTime, endTime;
}
