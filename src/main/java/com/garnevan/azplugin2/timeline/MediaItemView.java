/*
 * Shows one image or text item as a strip on the timeline, 20 ms per pixel and 10 s long when
 * created. Its x bounds set startMs and endMs through updateBounds and updateTimes.
 * applyImageSettings and applyTextSettings turn the on-screen sticker or text state, scaled by a
 * ratio, into export data. getImageObject and getTextObject save the item as strings, and the
 * restoreFrom methods read it back. Image items start enabled and text items start disabled.
 */
package com.garnevan.azplugin2.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.addtext.TextEditState;
import com.garnevan.azplugin2.database.ImageObject;
import com.garnevan.azplugin2.database.TextObject;
import com.garnevan.azplugin2.ffmpeg.ImageData;
import com.garnevan.azplugin2.ffmpeg.TextData;
import com.garnevan.azplugin2.main.MainActivity;
import com.garnevan.azplugin2.sticker.StickerView;
import com.garnevan.azplugin2.util.Analytics;
import com.garnevan.azplugin2.util.FileUtils;

import java.io.File;

public class MediaItemView extends ImageView {

    /**
     * isImage picks which fields are used: imagePath, bitmap, imageData and sticker for images;
     * text, textData and textState for text.
     */
    public boolean isImage, isEnabled, fileExists;
    public TextData textData;
    public ImageData imageData;

    public int startMs, endMs;
    /**
     * effectType and effectLevel are only stored and restored here.
     */
    public int effectType, effectLevel, width, height, backgroundColor, startX, endX, maxDurationMs;
    public Rect bodyRect, leftBorderRect, rightBorderRect, topBorderRect, bottomBorderRect;
    public Paint paint;
    public String text, imagePath;
    public Bitmap bitmap;
    public StickerView sticker;
    public TextEditState textState;
    public MainActivity activity;
    public RelativeLayout.LayoutParams layoutParams;
    public int baseOffset;

    public MediaItemView(Context context, String data, int height, int initX, boolean isImage) {
        super(context);
        activity = (MainActivity) context;
        // New items always start at 10000 ms, i.e. 500 px wide.
        maxDurationMs = 10000;
        this.height = height;
        backgroundColor = ContextCompat.getColor(activity, R.color.background_timeline);
        paint = new Paint();
        this.isImage = isImage;
        startX = initX;

        if (isImage) {
            imagePath = data;

            fileExists = new File(imagePath).exists();
            if (fileExists) {
                // height is set above because the thumbnail is scaled to 50 by height pixels.
                bitmap = loadScaledBitmap(imagePath);
                // A file that is not a decodable image is shown like a missing one.
                fileExists = bitmap != null;
            }
            if (!fileExists) {
                // Placeholder icon at the same 50 px thumbnail size, on a red strip.
                Bitmap unknownBmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_unknow_file);
                bitmap = Bitmap.createScaledBitmap(unknownBmp, 50, height, false);
                backgroundColor = 0xFFFF0000;
            }

            isEnabled = true;
            imageData = new ImageData();
        } else {
            text = data;

            isEnabled = false;
            textData = new TextData();
        }

        baseOffset = activity.timelineStartX;

        // One pixel on the timeline stands for 20 ms.
        width = maxDurationMs / 20;
        endX = startX + width;

        layoutParams = new RelativeLayout.LayoutParams(width, height);
        // Params are attached before setBounds, which writes margin and width into them.
        setLayoutParams(layoutParams);

        setBounds(startX, endX);
        updateTimes();
    }

    /**
     * Decodes the full file, then makes a 50 px wide thumbnail at the strip's height, without
     * keeping the aspect ratio.
     */
    private Bitmap loadScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // decodeFile gives null for a file that cannot be decoded, and so does this.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, 50, height, false);
    }

    /**
     * Rebuilds the background and five-pixel borders for the current size, pushes margin and width
     * into the layout, redraws and updates times.
     */
    private void updateBounds() {
        bodyRect = new Rect(0, 0, width, height);
        topBorderRect = new Rect(0, 0, width, 5);
        bottomBorderRect = new Rect(0, height - 5, width, height);
        leftBorderRect = new Rect(0, 0, 5, height);
        rightBorderRect = new Rect(width - 5, 0, width, height);

        layoutParams.leftMargin = startX;
        layoutParams.width = width;
        setLayoutParams(layoutParams);
        invalidate();

        updateTimes();
    }

    // Turns an ARGB color into the RRGGBB@0xAA form.
    public String toColorString(int color) {
        // e.g. 0x80FF0000 formats as "80FF0000" and becomes "FF0000@0x80"; %08X keeps leading
        // zeros so the alpha is always two digits.
        String hexColor = String.format("%08X", color);
        return hexColor.substring(2) + "@0x" + hexColor.substring(0, 2);
    }

    /**
     * Times are measured from the timeline start; e.g. baseOffset 100 and startX 150 give startMs
     * 1000.
     */
    public void updateTimes() {
        startMs = (startX - baseOffset) * 20;
        endMs = (endX - baseOffset) * 20;
    }

    /**
     * ratio scales view pixels to output pixels; sticker must be set first. Rotation goes from
     * degrees to radians with the sign flipped, so 90 becomes about -1.571.
     */
    public void applyImageSettings(float ratio) {
        imageData.path = imagePath;
        imageData.width = (int) (sticker.scaledWidth * ratio);
        imageData.height = (int) (sticker.scaledHeight * ratio);
        imageData.x = sticker.originX * ratio;
        imageData.y = sticker.originY * ratio;
        imageData.rotation = (float) (-sticker.rotation * Math.PI / 180);
        imageData.startTime = (float) startMs / 1000;
        imageData.endTime = (float) endMs / 1000;
        // Length in whole seconds, truncated: 2.9 s logs as 2.
        int duration = (int)(imageData.endTime - imageData.startTime);
        Analytics.getInstance().logDuration(activity,1, duration + "");
        if (imageData.rotation != 0) {
            Analytics.getInstance().logEvent(activity,"EDIT IMAGE", "Rotate image");
        }
    }

    /**
     * The width follows the two edges, unlike setStartX, which keeps it.
     */
    public void setBounds(int startX, int endX) {
        this.startX = startX;
        this.endX = endX;
        width = endX - startX;

        updateBounds();
    }

    /**
     * Restores only the timeline fields; enabled "1" means true and any other number false, and
     * parseInt throws on text that is not a number.
     */
    public void restoreFromImageObject(ImageObject imageObject) {
        startX = Integer.parseInt(imageObject.startX);
        endX = Integer.parseInt(imageObject.endX);
        isEnabled = Integer.parseInt(imageObject.enabled) == 1;
        effectType = Integer.parseInt(imageObject.effectType);
        effectLevel = Integer.parseInt(imageObject.effectLevel);

        setBounds(startX, endX);
    }

    public void restoreFromTextObject(TextObject textObject) {
        text = textObject.text;
        startX = Integer.parseInt(textObject.startX);
        endX = Integer.parseInt(textObject.endX);
        isEnabled = Integer.parseInt(textObject.enabled) == 1;
        effectType = Integer.parseInt(textObject.effectType);
        effectLevel = Integer.parseInt(textObject.effectLevel);

        setBounds(startX, endX);
    }

    public void applyTextSettings(float ratio) {

        // The text is written to a new file named by the current millisecond, and the export data
        // points at that file.
        String textFilePath = FileUtils.getTextDirectory() + "/" + System.currentTimeMillis() + ".txt";
        File textFile = new File(textFilePath);
        FileUtils.writeToFile(textFile, text);

        textData.textFile = textFilePath;
        textData.font = textState.font;
        textData.textSize = textState.textSize * ratio;
        textData.textColor = toColorString(textState.textColor);
        textData.backgroundColor = toColorString(textState.backgroundColor);
        // Offsets are applied before scaling: with ratio 2, left 70 gives x 100, a boxWidth of 100
        // gives 320, and padding becomes 60.
        textData.x = (textState.left - 20f)*ratio;
        textData.y = (textState.top - 20f)*ratio;
        textData.startTime = (float) startMs / 1000;
        textData.endTime = (float) endMs / 1000;
        textData.rotation = (float) (-textState.rotation * Math.PI / 180);
        textData.boxWidth = (int) ((textState.boxWidth + 60f)*ratio);
        textData.boxHeight = (int) ((textState.boxHeight + 60f)*ratio);
        textData.padding = 30f*ratio;
        int duration = (int)(textData.endTime - textData.startTime);
        Analytics.getInstance().logDuration(activity,2, duration + "");
        if (textData.rotation != 0) {
            Analytics.getInstance().logEvent(activity,"EDIT TEXT", "Rotate text");
        }
    }

    /**
     * Moves the item, keeping its current width.
     */
    public void setStartX(int initX) {
        startX = initX;
        endX = startX + width;
        setBounds(startX, endX);
    }

    /**
     * Redraws only; the strip's size is unchanged.
     */
    public void setText(String newText) {
        text = newText;
        invalidate();
    }

    /**
     * Saves the timeline bounds plus the sticker's placement; sticker must be set, since its
     * translation, scale and rotation are read.
     */
    public ImageObject getImageObject() {
        ImageObject imageObject = new ImageObject();
        imageObject.path = imagePath;
        imageObject.startX = startX + "";
        imageObject.endX = endX + "";
        imageObject.enabled = isEnabled ? "1" : "0";
        imageObject.effectType = effectType + "";
        imageObject.effectLevel = effectLevel + "";
        imageObject.x = sticker.translateX + "";
        imageObject.y = sticker.translateY + "";
        imageObject.scale = sticker.scale + "";
        imageObject.rotation = sticker.rotation + "";
        return imageObject;
    }

    /**
     * Same for text, read from textState, which must be set.
     */
    public TextObject getTextObject() {
        TextObject textObject = new TextObject();
        textObject.text = text;
        textObject.startX = startX + "";
        textObject.endX = endX + "";
        textObject.enabled = isEnabled ? "1" : "0";
        textObject.effectType = effectType + "";
        textObject.effectLevel = effectLevel + "";
        textObject.x = textState.viewX + "";
        textObject.y = textState.viewY + "";
        textObject.scale = textState.scale + "";
        textObject.rotation = textState.rotation + "";
        textObject.textStyle = textState.textStyle + "";
        textObject.font = textState.font + "";
        textObject.textColor = textState.textColor +"";
        textObject.backgroundColor = textState.backgroundColor +"";
        textObject.textOption = textState.textOption + "";
        return textObject;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayoutParams(layoutParams);

        paint.setColor(backgroundColor);
        canvas.drawRect(bodyRect, paint);

        if (isImage) {
            // The thumbnail is drawn 20 px in from the left edge, the same offset as the text
            // below.
            canvas.drawBitmap(bitmap, 20, 0, paint);
        } else {
            paint.setColor(0xFFFF00FF);
            paint.setTextSize(35f);
            canvas.drawText(text, 20, 50, paint);
        }

        // Borders are drawn last so they sit on top.
        paint.setColor(ContextCompat.getColor(activity, R.color.border_timeline_color));
        canvas.drawRect(topBorderRect, paint);
        canvas.drawRect(bottomBorderRect, paint);
        canvas.drawRect(leftBorderRect, paint);
        canvas.drawRect(rightBorderRect, paint);
    }
}
