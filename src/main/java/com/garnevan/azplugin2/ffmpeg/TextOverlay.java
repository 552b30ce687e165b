/*
 * Mutable holder for a text string with its position and size.
 */
package com.garnevan.azplugin2.ffmpeg;

public class TextOverlay {
    public float height;
    public float posX;
    public float posY;
    public String text;
    public float width;
}
