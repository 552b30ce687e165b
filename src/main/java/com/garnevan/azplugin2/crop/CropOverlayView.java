/*
 * Draws a crop rectangle over a video frame and lets the user resize it by its four corners or
 * drag it whole, keeping it inside the frame. Frame and crop pixels come from the constructor's
 * four points. onTouchEvent picks an active handle on touch-down and shifts the crop edges by each
 * move's delta. On touch-up it turns the edges into the ratio fields the owner reads. onDraw
 * shades the area outside the crop and draws the frame, a rule-of-thirds grid and L-shaped corner
 * handles, highlighting whichever handle is active.
 */
package com.garnevan.azplugin2.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.garnevan.azplugin2.R;

public class CropOverlayView extends ImageView{
	Context context;
	// Bound for video frame
	int boundLeft, boundTop, boundRight, boundBottom;

	/**
	 * Crop edges in view pixels; they change on every move event, while the ratio fields only
	 * follow on touch-up.
	 */
	int cropLeft, cropRight, cropTop, cropBottom;

	/**
	 * Codes for activeHandle; with handleNone, move events are ignored.
	 */
	int handleTopLeft = 1;
	int handleBottomRight = 2;
	int handleTopRight = 3;
	int handleBottomLeft = 4;
	int handleMove = 5;
	int handleNone = 0;

	int activeHandle = handleNone;
	float touchX, touchY;
	/**
	 * Serves as the half-size of each corner's hit square, the inset of the move zone, and the
	 * smallest width and height a resize may leave.
	 */
	int handleTolerance = 100;

	Paint paint;
	Path path;

	/**
	 * Crop edges as fractions of the frame, left and right measured from the left edge, top and
	 * bottom from the bottom edge.
	 */
	float topRatio;
	float bottomRatio;
	float leftRatio;
	float rightRatio;

	public CropOverlayView(Context context, Point[] points) {
		super(context);
		this.context = context;
		setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		boundLeft = points[0].x;
		boundTop = points[0].y;
		boundRight = points[1].x;
		boundBottom = points[1].y;

		cropLeft = points[2].x;
		cropTop = points[2].y;
		cropRight = points[3].x;
		cropBottom = points[3].y;

		paint = new Paint();
		path = new Path();
		updateRatios();
	}

	private void updateRatios(){
		// Divides by boundRight and boundBottom alone, so the frame is taken to start at 0,0, as
		// CropFragment's points do; e.g. boundBottom 600 and cropTop 150 give topRatio 0.75, and
		// cropBottom 600 gives bottomRatio 0.
		leftRatio = 1f * cropLeft / boundRight;
		rightRatio = 1f * cropRight / boundRight;

		topRatio = 1f * (boundBottom - cropTop) / boundBottom;
		bottomRatio = 1f * (boundBottom - cropBottom) / boundBottom;
	}

	/**
	 * Each call adds one closed rectangle as its own contour, which onDraw needs for the even-odd
	 * fill.
	 */
	private void addRectPath(int left, int top, int right, int bottom){
		path.moveTo(left, top);
		path.lineTo(left, bottom);
		path.lineTo(right, bottom);
		path.lineTo(right, top);
		path.close();
	}

	private void drawHandles(Canvas canvas){
		int barLength = 50;
		int thinStroke = 8;
		int thickStroke = thinStroke + 6;
		int highlight = ContextCompat.getColor(context, R.color.crop_highlight_color);
		int normal = ContextCompat.getColor(context, R.color.normal_thumb_color);
		int color;

		// draw top left handle
		color = (activeHandle == handleTopLeft) ? highlight : normal;
		paint.setColor(color);
		int stroke = (activeHandle == handleTopLeft) ? thickStroke : thinStroke;
		paint.setStrokeWidth(stroke);
		// The vertical bar starts half a stroke above the corner, covering the end of the
		// horizontal bar whose thickness spreads half a stroke either side of cropTop, so the
		// corner looks square.
		canvas.drawLine(cropLeft, cropTop - stroke/2, cropLeft, cropTop + barLength, paint);
		canvas.drawLine(cropLeft, cropTop, cropLeft + barLength, cropTop, paint);

		// draw top right handle
		color = (activeHandle == handleTopRight) ? highlight : normal;
		paint.setColor(color);
		stroke = (activeHandle == handleTopRight) ? thickStroke : thinStroke;
		paint.setStrokeWidth(stroke);
		canvas.drawLine(cropRight, cropTop - stroke/2, cropRight, cropTop + barLength, paint);
		canvas.drawLine(cropRight, cropTop, cropRight - barLength, cropTop, paint);

		// draw bottom right handle
		color = (activeHandle == handleBottomRight) ? highlight : normal;
		paint.setColor(color);
		stroke = (activeHandle == handleBottomRight) ? thickStroke : thinStroke;
		paint.setStrokeWidth(stroke);
		canvas.drawLine(cropRight, cropBottom + stroke/2, cropRight, cropBottom - barLength, paint);
		canvas.drawLine(cropRight, cropBottom, cropRight - barLength, cropBottom, paint);

		// draw bottom left handle
		color = (activeHandle == handleBottomLeft) ? highlight : normal;
		paint.setColor(color);
		stroke = (activeHandle == handleBottomLeft) ? thickStroke : thinStroke;
		paint.setStrokeWidth(stroke);
		canvas.drawLine(cropLeft, cropBottom + stroke/2, cropLeft, cropBottom - barLength, paint);
		canvas.drawLine(cropLeft, cropBottom, cropLeft + barLength, cropBottom, paint);
	}

	private void drawGrid(Canvas canvas){
		// Integer thirds drop any remainder, e.g. a 301 px wide crop gives columns of 100 and
		// lines at +100 and +200; the grid keeps the frame's paint color and width.
		int colWidth = (cropRight - cropLeft)/3;
		int rowHeight = (cropBottom - cropTop)/3;
		for(int i=1; i<=2; i++){
			canvas.drawLine(cropLeft, cropTop + i * rowHeight, cropRight, cropTop + i * rowHeight, paint);
			canvas.drawLine(cropLeft + i * colWidth, cropTop, cropLeft + i * colWidth, cropBottom, paint);
		}
	}

	private void drawFrame(Canvas canvas){
		canvas.drawLine(cropLeft, cropTop, cropLeft, cropBottom, paint);
		canvas.drawLine(cropLeft, cropBottom, cropRight, cropBottom, paint);
		canvas.drawLine(cropRight, cropBottom, cropRight, cropTop, paint);
		canvas.drawLine(cropRight, cropTop, cropLeft, cropTop, paint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// reset paint and path
		paint.reset();
		path.reset();

		// draw crop overlay background
		paint.setColor(ContextCompat.getColor(context, R.color.crop_overlay_color));
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);

		addRectPath(boundLeft, boundTop, boundRight, boundBottom);
		addRectPath(cropLeft, cropTop, cropRight, cropBottom);
		// Even-odd filling leaves the area inside both rectangles empty, so only the part outside
		// the crop is shaded.
		path.setFillType(Path.FillType.EVEN_ODD);
		canvas.drawPath(path, paint);
		
		// draw frames
		paint.setStrokeWidth(4);
		int frameColor = R.color.crop_frame_stroke;
		if(activeHandle == handleMove) frameColor = R.color.crop_highlight_color;
		paint.setColor(ContextCompat.getColor(context, frameColor));
		drawFrame(canvas);
		
		// draw grid lines
		drawGrid(canvas);
		
		// draw handles
		drawHandles(canvas);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = event.getX();
			touchY = event.getY();
			// check if handle near top left
			if(touchX >= cropLeft-handleTolerance && touchX <= cropLeft+handleTolerance &&
					touchY >= cropTop-handleTolerance && touchY <= cropTop+handleTolerance){
				activeHandle = handleTopLeft;
			}

			// check if handle near bottom right
			else if(touchX >= cropRight-handleTolerance && touchX <= cropRight+handleTolerance &&
					touchY >= cropBottom-handleTolerance && touchY <= cropBottom+handleTolerance){
				activeHandle = handleBottomRight;
			}

			// check if handle near top right
			else if(touchX >= cropRight-handleTolerance && touchX <= cropRight+handleTolerance &&
					touchY >= cropTop-handleTolerance && touchY <= cropTop+handleTolerance){
				activeHandle = handleTopRight;
			}

			// check if handle near bottom left
			else if(touchX >= cropLeft-handleTolerance && touchX <= cropLeft+handleTolerance &&
					touchY >= cropBottom-handleTolerance && touchY <= cropBottom+handleTolerance){
				activeHandle = handleBottomLeft;
			}

			// check if move handle
			else if(touchX >= cropLeft+handleTolerance && touchX <= cropRight-handleTolerance &&
					touchY >= cropTop+handleTolerance && touchY <= cropBottom-handleTolerance){
				activeHandle = handleMove;
			}

			else{
				activeHandle = handleNone;
			}
			break;

		case MotionEvent.ACTION_UP:
			activeHandle = handleNone;
			updateRatios();
			invalidate();
			break;

		case MotionEvent.ACTION_MOVE:
			if(activeHandle == handleNone) break;
			float X = event.getX();
			float Y = event.getY();
			// Deltas run from the previous event, because touchX and touchY are moved to the
			// current point at the end.
			float dX = event.getX() - touchX;
			float dY = event.getY() - touchY;

			if(activeHandle == handleTopLeft){
				// Adding a float to an int field truncates toward zero, e.g. 100 + 0.6 stays 100.
				cropLeft += dX;
				cropTop += dY;
				// The minimum size is applied before the frame limits, so the frame limits win
				// when they conflict.
				if(cropLeft > cropRight - handleTolerance)
					cropLeft = cropRight - handleTolerance;
				if(cropTop > cropBottom -handleTolerance)
					cropTop = cropBottom - handleTolerance;
				if(cropLeft < boundLeft) cropLeft = boundLeft;
				if(cropTop < boundTop) cropTop = boundTop;
			}else if(activeHandle == handleBottomRight){
				cropRight += dX;
				cropBottom += dY;
				if(cropRight < cropLeft + handleTolerance)
					cropRight = cropLeft + handleTolerance;
				
				if(cropBottom < cropTop + handleTolerance)
					cropBottom = cropTop + handleTolerance;
				
				if(cropRight > boundRight) cropRight = boundRight;
				if(cropBottom > boundBottom) cropBottom = boundBottom;
			}else if(activeHandle == handleTopRight){
				cropRight += dX;
				cropTop += dY;
				if(cropRight < cropLeft + handleTolerance)
					cropRight = cropLeft + handleTolerance;
				
				if(cropRight > boundRight) cropRight = boundRight;
				
				if(cropTop > cropBottom - handleTolerance)
					cropTop = cropBottom - handleTolerance;
				if(cropTop < boundTop) cropTop = boundTop;
			}else if(activeHandle == handleBottomLeft){
				cropLeft += dX;
				cropBottom += dY;
				if(cropLeft > cropRight-handleTolerance)
					cropLeft = cropRight - handleTolerance;
				if(cropLeft < boundLeft) cropLeft = boundLeft;
				
				if(cropBottom < cropTop + handleTolerance)
					cropBottom = cropTop + handleTolerance;
				
				if(cropBottom > boundBottom) cropBottom = boundBottom;
			}else{
				// When a moved edge passes the frame it is pinned there, and the opposite edge is
				// set from the saved width or height.
				int w = cropRight - cropLeft;
				int h = cropBottom - cropTop;
				cropLeft += dX;
				cropRight += dX;
				cropTop += dY;
				cropBottom += dY;
				if(cropLeft < boundLeft){
					cropLeft = boundLeft;
					cropRight = cropLeft + w;
				}
				if(cropRight > boundRight){
					cropRight = boundRight;
					cropLeft = cropRight - w;
				}
				if(cropTop < boundTop){
					cropTop = boundTop;
					cropBottom = cropTop + h;
				}
				if(cropBottom > boundBottom){
					cropBottom = boundBottom;
					cropTop = cropBottom - h;
				}
			}

			touchX = X;
			touchY = Y;
			invalidate();
			break;
		}
		// Returning true for each action keeps the gesture's later move and up events coming to
		// this view.
		return true;
	}
}
