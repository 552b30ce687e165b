package com.garnevan.azplugin2.database;

/**
 * Saved state of an image item and its sticker, every value as a string.
 */
public class ImageObject {
    /**
     * Field names are the JSON keys that saveProject writes and openProject reads.
     */
    public String path, startX, endX, enabled, effectType, effectLevel, x, y, scale, rotation;
}
