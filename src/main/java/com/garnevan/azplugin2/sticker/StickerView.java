/*
 * Draws a bitmap sticker over a full-size overlay view and lets the user move, scale and rotate it
 * by touch. The constructor fits the bitmap to a base size. onDraw builds a matrix from
 * translateX/translateY, scale and rotation, draws the bitmap through it, and records where the
 * corner and center points land on screen. The touch listener hit-tests those recorded points, so
 * it acts on positions from the last draw; its drags change the same translate, scale and rotation
 * fields and then invalidate() asks for the next draw. Taps reach the click listener through
 * performClick, which toggles selection and updates MainActivity's toolbars and timeline. With
 * removeWatermark set, the view shows a remove-watermark icon instead of rotate and scale handles
 * and ignores drags.
 */
package com.garnevan.azplugin2.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.widget.ImageView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.database.ImageObject;
import com.garnevan.azplugin2.main.MainActivity;
import com.garnevan.azplugin2.timeline.MediaItemView;

public class StickerView extends ImageView {

    public Bitmap bitmap;
    public float rotation = 0f;
    /**
     * Frame rectangle in unscaled bitmap coordinates, set to the base size in the constructor; it
     * is drawn through the same matrix as the bitmap, so the matrix supplies scale and rotation.
     */
    public Rect bounds;
    public float scale = 1;
    public boolean isDirty;
    public Paint paint;
    public boolean selected;
    /**
     * Screen positions of the points below, refilled and mapped through the draw matrix in every
     * onDraw; the hit tests and resize read them, so they describe the last drawn frame.
     */
    public float[] topLeftCoords;
    public float[] bottomRightCoords;
    /**
     * Points in the bitmap's own base-size coordinates, set once in the constructor; origin and
     * corner hold the same positions as topLeft and bottomRight.
     */
    public Point bottomRight;
    public Point center;
    public float[] centerCoords;
    public Bitmap scaleIcon;
    /**
     * Displayed size in pixels, kept equal to scale times the base size by resize and applyState;
     * onDraw itself uses only scale.
     */
    public float scaledWidth;
    public float scaledHeight;
    public float translateX;
    public float translateY;
    public MainActivity activity;
    public boolean removeWatermark;
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * Axis-aligned box around the four transformed corners, filled by getLayoutLimit on each draw;
     * originX/originY repeat the minimum.
     */
    public float minX, minY, maxX, maxY, originX, originY;
    public Rect clipBounds;
    public int baseWidth, baseHeight;
    public float[] topRightCoords;
    public float[] bottomLeftCoords;
    public float[] originCoords;
    public float[] cornerCoords;
    public Point topLeft;
    public Point origin;
    public Point corner;
    public Bitmap rotateIcon;
    public Point topRight;
    public Point bottomLeft;
    private DashPathEffect dashEffect;
    private Matrix matrix;

    public MediaItemView timeline;

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Touch position; once the drag passes the slop it is re-based on every move, so dx and dy
        // become per-event steps.
        float downX, downY;
        boolean moved;
        // Set on ACTION_DOWN and kept for the whole gesture, so a drag begun on a handle keeps
        // acting on it after the finger leaves the handle.
        int touchArea = 0;
        float touchSlop = 10;
        double startAngle, currentAngle;
        float dx, dy;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean consumeEvent = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    bringToFront();
                    downX = event.getX();
                    downY = event.getY();
                    // startAngle is taken here so the first rotate move turns by the angle swept
                    // since touch-down. The hit test below checks 150-pixel squares (±75) around
                    // each point in order, so where squares overlap the scale handle wins over the
                    // center, the rotate handle and the icon square; the icon square uses the
                    // bottom-right x and top-left y, where onDraw puts the remove-watermark icon.
                    startAngle = computeAngle(downX, downY);

                    // 1: scale handle, 2: center, 3: rotate handle, 4: remove-watermark icon
                    if (downX < bottomRightCoords[0] + 75 && downX > bottomRightCoords[0] - 75
                            && downY < bottomRightCoords[1] + 75 && downY > bottomRightCoords[1] - 75) touchArea = 1;
                    else if (downX < centerCoords[0] + 75 && downX > centerCoords[0] - 75
                            && downY < centerCoords[1] + 75 && downY > centerCoords[1] - 75) touchArea = 2;
                    else if ((downX < topLeftCoords[0] + 75 && downX > topLeftCoords[0] - 75)
                            && downY < topLeftCoords[1] + 75 && downY > topLeftCoords[1] - 75) touchArea = 3;
                    else if (downX < bottomRightCoords[0] + 75 && downX > bottomRightCoords[0] - 75
                            && downY < topLeftCoords[1] + 75 && downY > topLeftCoords[1] - 75) touchArea = 4;
                    else touchArea = 0;

                    // Cleared per gesture so a touch without movement ends as a tap on ACTION_UP.
                    moved = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Until the slop is passed downX/downY still hold the touch-down point, so dx
                    // and dy measure total drift; e.g. 4 px then 12 px of drift sets moved on the
                    // second event.
                    dx = event.getX() - downX;
                    dy = event.getY() - downY;

                    // A drag past the slop on either axis counts as a move.
                    if (Math.abs(dx) >= touchSlop || Math.abs(dy) >= touchSlop) moved = true;

                    // Before the slop, on an unselected sticker, or for the watermark variant, the
                    // move is ignored and false returned without re-basing downX/downY.
                    if (!moved || !selected || removeWatermark) return consumeEvent;


                    if (touchArea == 1) resize(dx, dy);
                    if (touchArea == 2) moveBy(dx, dy);
                    if (touchArea == 3) {
                        currentAngle = computeAngle(event.getX(), event.getY());
                        // Adds the angle swept around the center since the previous event, counted
                        // counterclockwise; e.g. going from 0° to 10° adds 10.
                        rotation = (float) (rotation + (currentAngle - startAngle));
                        invalidate();
                        startAngle = currentAngle;
                    }

                    // Re-basing makes the next dx/dy relative to this event, which resize and
                    // moveBy need since they add the deltas onto their fields.
                    downX = event.getX();
                    downY = event.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    // Only a gesture that never passed the slop counts as a tap: the icon square
                    // fires the watermark action only for a selected watermark view, other hit
                    // areas go to performClick, and a tap off the sticker goes to MainActivity at
                    // the touch-down point.
                    if (!moved) {
                        if (touchArea == 4 && removeWatermark && selected) {
                            activity.onRemoveWatermarkClick();
                        } else if (touchArea != 0) {
                            performClick();
                        } else {
                            //if user is not touching the sticker,
                            //call touch event handler of MainActivity
                            activity.onPreviewTouch(downX, downY);
                            activity.selectObjectAt(downX, downY);
                        }
                    }
                    break;
                default:
                    break;
            }

            // Every event except the early-return moves is consumed, so the view keeps receiving
            // the gesture.
            return true;
        }
    };

    /**
     * Deselecting a regular sticker hides the edit toolbar; selecting one also selects and scrolls
     * to its timeline item and shows only the sticker options. The watermark variant just hides
     * the toolbar on select, and overlays and toolbar are refreshed only on the select path.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (selected) {
                select(false);
                if (!removeWatermark) {
                    activity.setStickerSelected(false);
                    activity.setEditToolbarVisible(false);
                }
            } else {
                select(true);
                if (!removeWatermark) {
                    activity.setStickerSelected(true);
                    activity.selectTimelineItem(timeline);
                    activity.scrollToTimelineItem(timeline);
                    activity.setStickerOptionsVisible(true);
                    activity.setVideoOptionsVisible(false);
                    activity.setTextOptionsVisible(false);
                    activity.setAudioOptionsVisible(false);
                    activity.setEditToolbarVisible(true);
                } else {
                    activity.setEditToolbarVisible(false);
                }
                activity.refreshOverlays();
                activity.updateToolbar();
            }
            invalidate();
        }
    };

    public StickerView(Context context, Bitmap bitmap, boolean removeWatermark) {
        super(context);
        activity = (MainActivity) context;
        this.removeWatermark = removeWatermark;

        // The longer side gets maxDimension and the other keeps the aspect ratio with integer
        // division: 600x400 gives 300x200 (250x166 for the watermark), 400x800 gives 150x300, and
        // a square counts as portrait, giving 300x300.
        boolean isLandscape = bitmap.getWidth() > bitmap.getHeight();
        int maxDimension = removeWatermark ? 250 : 300;

        baseWidth = (isLandscape) ? maxDimension : (maxDimension * bitmap.getWidth()) / bitmap.getHeight();
        baseHeight = (isLandscape) ? (maxDimension * bitmap.getHeight()) / bitmap.getWidth() : maxDimension;

        scaledWidth = baseWidth;
        scaledHeight = baseHeight;
        // Starting translation, applied before scaling and rotation about the center.
        translateX = 300;
        translateY = 300;

        // These stay fixed; onDraw maps copies of them into the coordinate arrays each frame.
        topLeft = new Point(0, 0);
        center = new Point(baseWidth / 2, baseHeight / 2);
        bottomRight = new Point(baseWidth, baseHeight);
        bottomLeft = new Point(0, baseHeight);
        topRight = new Point(baseWidth, 0);
        origin = new Point(0, 0);
        corner = new Point(baseWidth, baseHeight);

        topLeftCoords = new float[2];
        bottomRightCoords = new float[2];
        centerCoords = new float[2];
        topRightCoords = new float[2];
        bottomLeftCoords = new float[2];
        originCoords = new float[2];
        cornerCoords = new float[2];

        if (removeWatermark) {
            rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_remove_watermark);
        } else {
            rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_rotate);
        }

        scaleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_scale);

        // Resized to the base size once; all later scaling happens only through the draw matrix.
        this.bitmap = Bitmap.createScaledBitmap(bitmap, baseWidth, baseHeight, false);


        paint = new Paint();
        // The view fills its parent and places the sticker with its own matrix, so touch
        // coordinates and the mapped points share one coordinate space.
        layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        );

        resetLayout();

        setOnTouchListener(touchListener);
        setOnClickListener(clickListener);


        bounds = new Rect(0, 0, (int) scaledWidth, (int) scaledHeight);
        // New stickers start selected, so the frame and handles show on the first draw and drags
        // work at once.
        selected = true;

        matrix = new Matrix();
        dashEffect = new DashPathEffect(new float[]{8, 6}, 0);

    }

    /**
     * Returns the degrees, in [0, 360) for a point off the center, of a point around the last
     * drawn center, counterclockwise from the positive x axis with screen y flipped: right of the
     * center gives 0, above 90, left 180, below 270, and down-left at equal distances 180 + 45 =
     * 225.
     */
    private double computeAngle(double pivotX, double pivotY) {
        double pivoted, answ;
        pivoted = pivotX - centerCoords[0];
        answ = centerCoords[1] - pivotY;

        switch (quadrant(pivoted, answ)) {
            case 1:
                answ = Math.asin(answ / Math.hypot(pivoted, answ)) * 180 / Math.PI;
                break;
            case 2:
                answ = 180 - (Math.asin(answ / Math.hypot(pivoted, answ)) * 180 / Math.PI);
                break;
            case 3:
                answ = 180 + ((Math.asin(answ / Math.hypot(pivoted, answ)) * -1) * 180 / Math.PI);
                break;
            case 4:
                answ = 360 + (Math.asin(answ / Math.hypot(pivoted, answ)) * 180 / Math.PI);
                break;
            default:
                answ = 0;
        }

        return answ;
    }

    /**
     * Resets the arrays to the unmapped points so each frame's matrix is applied once rather than
     * stacking onto the previous frame's results.
     */
    private void syncCoords() {
        topLeftCoords[0] = topLeft.x;
        topLeftCoords[1] = topLeft.y;
        bottomRightCoords[0] = bottomRight.x;
        bottomRightCoords[1] = bottomRight.y;
        centerCoords[0] = center.x;
        centerCoords[1] = center.y;
        topRightCoords[0] = topRight.x;
        topRightCoords[1] = topRight.y;
        bottomLeftCoords[0] = bottomLeft.x;
        bottomLeftCoords[1] = bottomLeft.y;
        originCoords[0] = origin.x;
        originCoords[1] = origin.y;
        cornerCoords[0] = corner.x;
        cornerCoords[1] = corner.y;
    }

    /**
     * Maps every array except centerCoords, which onDraw maps through the translation alone.
     */
    private void transformCoords(Matrix matrix) {
        matrix.mapPoints(bottomRightCoords);
        matrix.mapPoints(topLeftCoords);
        matrix.mapPoints(bottomLeftCoords);
        matrix.mapPoints(topRightCoords);
        matrix.mapPoints(originCoords);
        matrix.mapPoints(cornerCoords);
    }

    /**
     * Zero counts as positive on both axes, so points on an axis fall in quadrant 1, 2 or 4.
     */
    private static int quadrant(double x, double y) {
        if (x >= 0) {
            return y >= 0 ? 1 : 4;
        } else {
            return y >= 0 ? 2 : 3;
        }
    }

    /**
     * Makes the view fill its parent with no margins and clears isDirty.
     */
    private void resetLayout() {
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.topMargin = 0;
        layoutParams.leftMargin = 0;

        setLayoutParams(layoutParams);
        invalidate();

        isDirty = false;
    }

    /**
     * Takes the per-axis min and max over the four transformed corners; rotation widens the box,
     * e.g. a 100x100 square turned 45° spans about 141 pixels on each axis.
     */
    private void getLayoutLimit() {
        minX = Math.min(originCoords[0], cornerCoords[0]);
        minY = Math.min(originCoords[1], cornerCoords[1]);

        minX = Math.min(bottomLeftCoords[0], minX);
        minY = Math.min(bottomLeftCoords[1], minY);

        minX = Math.min(topRightCoords[0], minX);
        minY = Math.min(topRightCoords[1], minY);

        originX = minX;
        originY = minY;

        maxX = Math.max(originCoords[0], cornerCoords[0]);
        maxY = Math.max(originCoords[1], cornerCoords[1]);

        maxX = Math.max(bottomLeftCoords[0], maxX);
        maxY = Math.max(bottomLeftCoords[1], maxY);

        maxX = Math.max(topRightCoords[0], maxX);
        maxY = Math.max(topRightCoords[1], maxY);

    }

    public void setPosition(float cx, float cy) {
        translateX = cx - 30;
        translateY = cy;
        invalidate();
    }

    /**
     * Rederives the displayed size from the restored scale so later resizes start from it;
     * Float.parseFloat throws on text that is not a number.
     */
    public void applyState(ImageObject state) {
        translateX = Float.parseFloat(state.x);
        translateY = Float.parseFloat(state.y);
        scale = Float.parseFloat(state.scale);
        rotation = Float.parseFloat(state.rotation);

        scaledWidth = scale * baseWidth;
        scaledHeight = scale * baseHeight;

        invalidate();
    }

    public void select(boolean select) {
        selected = select;
        if (selected) {
            bringToFront();
        }
        invalidate();
    }

    /**
     * Width follows dx when the bottom-right handle is over 100 pixels from the center
     * horizontally, else height follows dy, so a handle turned near vertical still works. The sign
     * flips when the handle lies left of or above the center, so dragging away grows the sticker.
     * Example: base 300x200 at width 300 dragged by dx = 60 gives scale 1.2 and height 240.
     */
    public void resize(float dx, float dy) {
        if (Math.abs(bottomRightCoords[0] - centerCoords[0]) > 100) {
            if (bottomRightCoords[0] >= centerCoords[0]) {
                scaledWidth += dx;
            } else {
                scaledWidth -= dx;
            }
            scale = scaledWidth / baseWidth;
            scaledHeight = scale * baseHeight;
        } else {
            if (bottomRightCoords[1] >= centerCoords[1]) {
                scaledHeight += dy;
            } else {
                scaledHeight -= dy;
            }
            scale = scaledHeight / baseHeight;
            scaledWidth = scale * baseWidth;

        }

        invalidate();

    }

    public void moveBy(float dx, float dy) {
        translateX += dx;
        translateY += dy;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //apply transformation

        matrix.reset();
        // Translation comes first and scale and rotation pivot on the translated center, so they
        // leave the center where moveBy put it.
        matrix.postTranslate(translateX, translateY);
        syncCoords();
        // Mapped through the translation alone, before scale and rotate are added, because those
        // pivot on it and leave it fixed.
        matrix.mapPoints(centerCoords);
        matrix.postScale(scale, scale, centerCoords[0], centerCoords[1]);
        // computeAngle counts counterclockwise with y flipped while a positive Matrix rotation
        // turns clockwise on screen, hence the minus sign.
        matrix.postRotate(-rotation, centerCoords[0], centerCoords[1]);
        transformCoords(matrix);

        // Runs after the mapping so the limits use this frame's corners.
        getLayoutLimit();

        //draw sticker
        canvas.drawBitmap(bitmap, matrix, paint);

        //draw stroke
        if (selected) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.WHITE);
            paint.setPathEffect(dashEffect);

            // save/restore confines the matrix and clip changes to the frame, so the icons below
            // draw in plain view coordinates; the offset added below N comes after the points were
            // mapped, so it moves only the frame.
            canvas.save();
            // below Android N the frame is shifted by the preview offset and the clip widened to match
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                matrix.postTranslate(activity.previewOffsetX, 0);
                clipBounds = canvas.getClipBounds();

                canvas.clipRect(clipBounds.left, clipBounds.top, clipBounds.right + activity.previewOffsetX, clipBounds.bottom, Region.Op.REPLACE);
            }
            canvas.setMatrix(matrix);
            canvas.drawRect(bounds, paint);
            canvas.restore();

            // Icons are drawn 30 pixels up and left of the mapped points; the watermark icon uses
            // the bottom-right x and top-left y, the spot the touch listener tests as area 4.
            if (removeWatermark) {
                canvas.drawBitmap(rotateIcon, (int) (bottomRightCoords[0] - 30), (int) topLeftCoords[1] - 30, paint);
            } else {
                canvas.drawBitmap(rotateIcon, (int) topLeftCoords[0] - 30, (int) topLeftCoords[1] - 30, paint);
                canvas.drawBitmap(scaleIcon, (int) bottomRightCoords[0] - 30, (int) bottomRightCoords[1] - 30, paint);
            }
        }

    }
}
