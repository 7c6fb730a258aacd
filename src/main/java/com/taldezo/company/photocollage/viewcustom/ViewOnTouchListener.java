/*
 * Moves the touched sticker image, its rotate handle and its delete button together by the
 * finger's raw movement between events. On a down it shows both controls and gives the image its
 * selected background. Every event returns true, so the view keeps receiving the rest of the
 * gesture.
 */
package com.taldezo.company.photocollage.viewcustom;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.taldezo.company.photocollage.R;

/**
 * Drags a sticker image. The rotate handle and the delete button move with it by the same amount,
 * and both show as soon as the image is touched.
 */
public class ViewOnTouchListener implements View.OnTouchListener {
	private final ImageView push;
	private final ImageView del;
	private float lastX;
	private float lastY;

	public ViewOnTouchListener(ImageView push, ImageView del) {
		this.push = push;
		this.del = del;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			push.setVisibility(View.VISIBLE);
			del.setVisibility(View.VISIBLE);
			view.setBackgroundResource(R.drawable.bg_color_sticker);
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw coordinates do not change when the view itself moves under the finger.
			float dx = event.getRawX() - lastX;
			float dy = event.getRawY() - lastY;
			for (View v : new View[] { view, push, del }) {
				v.setX(v.getX() + dx);
				v.setY(v.getY() + dy);
			}
			break;
		}
		// The position is recorded on every event, including the down, so the first move is
		// measured from where the finger touched.
		lastX = event.getRawX();
		lastY = event.getRawY();
		return true;
	}
}
