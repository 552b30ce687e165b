package com.garnevan.azplugin2.addtext;

/**
 * One text overlay on the preview: font file (empty for the default), size and colours, the
 * top-left corner (left, top) and box size in preview pixels, the saved position (viewX, viewY),
 * scale and rotation in degrees.
 */
public class TextEditState {
    public String font = "";
    public float textSize = 40;
    /**
     * Colours are ARGB ints. The default text is opaque white, and the default background is black
     * with alpha 0x80.
     */
    public int textColor = 0xFFFFFFFF;
    public int backgroundColor = 0x80000000;
    public float left, top, rotation, boxWidth, boxHeight, viewX, viewY;
    public float scale = 1;
    public int textStyle, textOption;
}
