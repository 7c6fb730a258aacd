/*
 * Plain holder for an emoji source name, its category id and two color strings; it only stores and
 * returns these values, with no checks.
 */
package com.taldezo.company.photocollage.object;

public class ObjectListEmotion {
	private String NameSource;
	private String IDCategory;
	/**
	 * Both color fields are plain strings; nothing here parses them or checks their format.
	 */
	private String mycolor;
	private String mycolorText;
	public String getMycolorText() {
		return mycolorText;
	}
	public void setMycolorText(String mycolorText) {
		this.mycolorText = mycolorText;
	}
	public String getMycolor() {
		return mycolor;
	}
	public void setMycolor(String mycolor) {
		this.mycolor = mycolor;
	}
	public String getIDCategory() {
		return IDCategory;
	}
	public void setIDCategory(String iDCategory) {
		IDCategory = iDCategory;
	}
	public String getNameSource() {
		return NameSource;
	}
	public void setNameSource(String nameSource) {
		NameSource = nameSource;
	}

}
