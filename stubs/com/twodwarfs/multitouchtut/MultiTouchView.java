package com.twodwarfs.multitouchtut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for the multi-touch tutorial's canvas, which no registry serves, written from the
 * app's calls. It shows one picture centred; one finger drags it, two fingers pinch to zoom it
 * and turn to rotate it about their midpoint.
 */
public class MultiTouchView extends View {
	private Bitmap bitmap;
	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();
	/** Midpoint, spacing and angle of the fingers when the gesture began; null until a move. */
	private float[] start;

	public MultiTouchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinchWidget(Bitmap bitmap) {
		this.bitmap = bitmap;
		center();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		center();
	}

	private void center() {
		matrix.reset();
		if (bitmap != null)
			matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null)
			canvas.drawBitmap(bitmap, matrix, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
			// A finger went down or up: the next move begins the gesture again from there.
			start = null;
			return true;
		}
		float[] now = fingers(event);
		if (start == null) {
			start = now;
			savedMatrix.set(matrix);
		}
		float scale = now[2] / start[2];
		matrix.set(savedMatrix);
		matrix.postScale(scale, scale, start[0], start[1]);
		matrix.postRotate(now[3] - start[3], start[0], start[1]);
		matrix.postTranslate(now[0] - start[0], now[1] - start[1]);
		invalidate();
		return true;
	}

	private static float[] fingers(MotionEvent event) {
		float x = event.getX(0), y = event.getY(0);
		if (event.getPointerCount() < 2)
			return new float[] {x, y, 1f, 0f};
		float dx = event.getX(1) - x, dy = event.getY(1) - y;
		return new float[] {x + dx / 2, y + dy / 2, (float) Math.hypot(dx, dy), (float) Math.toDegrees(Math.atan2(dy, dx))};
	}
}
