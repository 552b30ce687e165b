package com.garnevan.azplugin2.database;

/**
 * Saved state of an audio clip, every value as a string.
 */
public class AudioObject {
    /**
     * Every field is a String, so fromJson in MainActivity fills each one with json.getString.
     */
    public String path, startTime, endTime, startX, track, volume, speed;
}
