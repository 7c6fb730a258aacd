/*
 * Draws one bitmap that the user drags with one finger, and pinches to scale and rotate with two.
 * Position, scale and angle are the state, applied through a Matrix on every draw. Each touch goes
 * to TouchManager, whose pointer data updates that state before invalidate() schedules a redraw.
 * When TouchManager.DOUBLE is set, this view's INDEX and uri are written into MainSecond's static
 * fields and its popup layout is shown.
 */
package com.taldezo.company.photocollage.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.taldezo.company.photocollage.MainSecond;

public class BoxViewCustom extends View implements View.OnTouchListener {
	private final Bitmap bitmap;
	private final int width;
	private final int height;
	Context context;
	Uri uri;
	private Matrix transform = new Matrix();
	private Vector2DBox position = new Vector2DBox();
	private float scale = 1F;
	private float angle = 0F;
	private TouchManager touchManager = new TouchManager(2);
	private boolean isInitialized = false;
	public int INDEX = 0;

	@SuppressLint("ClickableViewAccessibility")
	public BoxViewCustom(Context context, Bitmap bitmap, int currentIndex, Uri uri) {
		super(context);
		this.bitmap = bitmap;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.context = context;
		this.INDEX = currentIndex;
		this.uri = uri;
		setOnTouchListener(this);
	}

	private static float getDegreesFromRadians(float angle) {
		return (float) (angle * 180.0 / Math.PI);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The view's size is known only after layout, so the bitmap is first centered here, for
		// example at (540, 960) in a 1080 by 1920 view.
		if (!isInitialized) {
			int w = getWidth();
			int h = getHeight();
			position.set(w / 2, h / 2);
			isInitialized = true;
		}

		Paint paint = new Paint();
		transform.reset();
		// Order matters: the bitmap's center is moved to the origin so rotation and scaling happen
		// about it, and only then is it placed at position.
		transform.postTranslate(-width / 2F, -height / 2F);
		// angle is kept in radians, but postRotate takes degrees.
		transform.postRotate(getDegreesFromRadians(angle));
		transform.postScale(scale, scale);
		transform.postTranslate(position.getX(), position.getY());

		canvas.drawBitmap(bitmap, transform, paint);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		try {
			touchManager.update(event);
			if (TouchManager.DOUBLE) {
				MainSecond.INDEX_CLICK = INDEX;
				MainSecond.uri = uri;
				MainSecond.linearLayoutPopUp.setVisibility(View.VISIBLE);
			}

			if (touchManager.getPressCount() == 1) {
				Vector2DBox delta = touchManager.moveDelta(0);
				position.add(delta);
			} else if (touchManager.getPressCount() == 2) {
				Vector2DBox current = touchManager.getVector(0, 1);
				Vector2DBox previous = touchManager.getPreviousVector(0, 1);

				float currentDistance = current.getLength();
				float previousDistance = previous.getLength();
				// A zero previous distance is skipped to avoid dividing by it; otherwise fingers
				// moving from 100 to 150 pixels apart multiply scale by 1.5.
				if (previousDistance != 0F) {
					scale *= currentDistance / previousDistance;
				}

				float signedAngle = Vector2DBox.getSignedAngleBetween(current, previous);
				angle -= signedAngle;
			}

			invalidate();

		} catch (Throwable e) {
			e.printStackTrace();
		}

		// Returning true claims the gesture, so the later move events of the same touch reach this
		// view.
		return true;
	}
}
