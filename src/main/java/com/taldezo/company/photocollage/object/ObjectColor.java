/*
 * Plain holder that pairs a color string with a drawable resource id; it stores and returns both
 * values without checking them.
 */
package com.taldezo.company.photocollage.object;

public class ObjectColor {
	private String color;
	private int ID_Drawable;

	public ObjectColor() {
		super();
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getID_Drawable() {
		return ID_Drawable;
	}

	public void setID_Drawable(int iD_Drawable) {
		ID_Drawable = iD_Drawable;
	}

	
}
