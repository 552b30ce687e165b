package com.garnevan.azplugin2.timeline;

/**
 * One video clip on the timeline: times in ms, the kept range startTime..endTime, and the crop as
 * ratios of the frame, top and bottom measured from the bottom.
 */
public class TimelineItem {
    public String path;
    public int duration, startTime, endTime;
    public float aspectRatio;
    public float cropLeft = 0, cropRight = 1, cropTop = 1, cropBottom = 0;

    public TimelineItem(String path, int duration, float aspectRatio) {
        this.path = path;
        this.duration = duration;
        // Until trimmed the whole clip is kept; startTime stays 0.
        this.endTime = duration;
        this.aspectRatio = aspectRatio;
    }

    /**
     * Arguments come as left, right, bottom, top, not in field order.
     */
    public void setCrop(float left, float right, float bottom, float top) {
        cropLeft = left;
        cropRight = right;
        cropBottom = bottom;
        cropTop = top;
    }
}
