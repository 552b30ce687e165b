package com.garnevan.azplugin2.ffmpeg;

/**
 * A text overlay for the export: the text comes from textFile, colours are RRGGBB@0xAA, sizes in
 * output pixels, rotation in radians, times in seconds.
 */
public class TextData {
    public String textFile, font, textColor, backgroundColor;
    /**
     * padding is the box border, and the text position is moved in by it on both axes.
     */
    public float textSize, x, y, rotation, startTime, endTime, padding;
    public int boxWidth, boxHeight;
}
