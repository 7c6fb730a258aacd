/*
 * Applies to the sticker image the turn and size change that carry the handle's centre from its
 * old position to the finger's, measured about the image centre. It then moves the handle there
 * and moves the delete button to the point mirrored through the centre. lastX and lastY keep the
 * previous raw finger position between events.
 */
package com.taldezo.company.photocollage.viewcustom;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * The rotate handle of a sticker. Dragging it turns and scales the image about its centre so that
 * the handle stays under the finger; the delete button keeps to the opposite corner.
 */
public class PushTouchListener implements View.OnTouchListener {
	private final ImageView view;
	private final ImageView del;
	private float lastX;
	private float lastY;

	public PushTouchListener(ImageView view, ImageView del) {
		this.view = view;
		this.del = del;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View push, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Centres in the parent's coordinates; rotation and scale keep the image's centre.
			float cx = view.getX() + view.getWidth() / 2F;
			float cy = view.getY() + view.getHeight() / 2F;
			float hx = push.getX() + push.getWidth() / 2F;
			float hy = push.getY() + push.getHeight() / 2F;
			float nx = hx + event.getRawX() - lastX;
			float ny = hy + event.getRawY() - lastY;
			// For example, with the centre at (0,0), a handle moving from (100,0) to (0,150) turns
			// the image 90 degrees clockwise and multiplies its scale by 1.5.
			double before = Math.hypot(hx - cx, hy - cy);
			double after = Math.hypot(nx - cx, ny - cy);
			// A zero distance before the move would divide by zero, and a zero distance after it
			// would shrink the image to nothing, so such moves change nothing.
			if (before > 0 && after > 0) {
				view.setRotation(view.getRotation() + (float) Math.toDegrees(
						Math.atan2(ny - cy, nx - cx) - Math.atan2(hy - cy, hx - cx)));
				float scale = (float) (view.getScaleX() * after / before);
				view.setScaleX(scale);
				view.setScaleY(scale);
				push.setX(nx - push.getWidth() / 2F);
				push.setY(ny - push.getHeight() / 2F);
				del.setX(2 * cx - nx - del.getWidth() / 2F);
				del.setY(2 * cy - ny - del.getHeight() / 2F);
			}
		}
		lastX = event.getRawX();
		lastY = event.getRawY();
		return true;
	}
}
