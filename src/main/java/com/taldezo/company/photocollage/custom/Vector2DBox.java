/*
 * A mutable pair of floats that TouchManager uses for finger positions and differences. add
 * changes this vector in place and returns it for chaining.
 */
package com.taldezo.company.photocollage.custom;

/**
 * A point or a direction on the screen, in pixels with y growing downwards.
 */
public class Vector2DBox {
	private float x;
	private float y;

	public Vector2DBox() {
	}

	public Vector2DBox(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2DBox add(Vector2DBox other) {
		x += other.getX();
		y += other.getY();
		return this;
	}

	public float getLength() {
		return (float) Math.hypot(x, y);
	}

	/**
	 * The angle in radians that turns a onto b, between -PI and PI. On the screen a positive angle
	 * turns clockwise, as Matrix.postRotate does.
	 */
	public static float getSignedAngleBetween(Vector2DBox a, Vector2DBox b) {
		double angle = Math.atan2(b.getY(), b.getX()) - Math.atan2(a.getY(), a.getX());
		// A difference of two atan2 values lies in (-2PI, 2PI), so one wrap brings it into (-PI,
		// PI]. For example, 170 degrees minus -170 degrees is 340 degrees, which wraps to -20.
		if (angle > Math.PI) {
			angle -= 2 * Math.PI;
		} else if (angle <= -Math.PI) {
			angle += 2 * Math.PI;
		}
		return (float) angle;
	}
}
