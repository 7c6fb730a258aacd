/*
 * Turns each MotionEvent into arrays of current and previous finger positions, plus a static
 * double-tap flag. Callers call update once per event and then read getPressCount and the vectors
 * for that event. Points are stored in the order of the fingers still down, not by pointer id.
 * DOUBLE is static, so every instance shares it.
 */
package com.taldezo.company.photocollage.custom;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Keeps the current and previous position of up to maxPoints fingers, so a view can follow a drag
 * or a pinch one event at a time.
 */
public class TouchManager {
	/**
	 * True only while the event that completes a double tap is handled: a second down within the
	 * double-tap timeout of the first, by the events' own times.
	 */
	public static boolean DOUBLE = false;

	private final int maxPoints;
	private final Vector2DBox[] points;
	private final Vector2DBox[] previousPoints;
	private int pressCount = 0;
	private long lastDownTime;
	private boolean firstTap = false;

	public TouchManager(int maxPoints) {
		this.maxPoints = maxPoints;
		points = new Vector2DBox[maxPoints];
		previousPoints = new Vector2DBox[maxPoints];
	}

	public void update(MotionEvent event) {
		int action = event.getActionMasked();
		// The flag is cleared on every event, so it stays true only during the single down that
		// completes a pair.
		DOUBLE = false;
		if (action == MotionEvent.ACTION_DOWN) {
			// For example, downs at 2000 and 2100 ms are 100 ms apart, which counts as a double
			// tap whenever the timeout is at least 100 ms.
			DOUBLE = firstTap
					&& event.getEventTime() - lastDownTime <= ViewConfiguration
							.getDoubleTapTimeout();
			// A third tap starts a new pair instead of completing another double tap.
			firstTap = !DOUBLE;
			lastDownTime = event.getEventTime();
		}

		// A finger that goes down or up changes which finger has which index, so the fingers
		// left are taken as not moved on that event.
		boolean moved = action == MotionEvent.ACTION_MOVE;
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		pressCount = 0;
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
			// At most maxPoints fingers are kept, and any further pointers are ignored.
			for (int i = 0; i < event.getPointerCount() && pressCount < maxPoints; i++) {
				if (i == lifted) {
					continue;
				}
				Vector2DBox point = new Vector2DBox(event.getX(i), event.getY(i));
				previousPoints[pressCount] = moved && points[pressCount] != null ? points[pressCount] : point;
				points[pressCount++] = point;
			}
		}
		// Slots beyond the fingers now down are cleared, so the vector methods throw a
		// NullPointerException for them; callers must keep indices below getPressCount.
		for (int i = pressCount; i < maxPoints; i++) {
			points[i] = null;
			previousPoints[i] = null;
		}
	}

	public int getPressCount() {
		return pressCount;
	}

	public Vector2DBox moveDelta(int index) {
		return new Vector2DBox(points[index].getX() - previousPoints[index].getX(),
				points[index].getY() - previousPoints[index].getY());
	}

	/**
	 * From finger a to finger b now.
	 */
	public Vector2DBox getVector(int indexA, int indexB) {
		return new Vector2DBox(points[indexB].getX() - points[indexA].getX(),
				points[indexB].getY() - points[indexA].getY());
	}

	public Vector2DBox getPreviousVector(int indexA, int indexB) {
		return new Vector2DBox(previousPoints[indexB].getX() - previousPoints[indexA].getX(),
				previousPoints[indexB].getY() - previousPoints[indexA].getY());
	}
}
