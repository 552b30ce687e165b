package com.garnevan.azplugin2.database;

/**
 * Saved state of a text item and its overlay, every value as a string.
 */
public class TextObject {
    /**
     * textColor and backgroundColor hold decimal ints, which openProject reads with
     * Integer.parseInt.
     */
    public String text, startX, endX, enabled, effectType, effectLevel, x, y, scale, rotation,
            textStyle, font, textColor, backgroundColor, textOption;
}
