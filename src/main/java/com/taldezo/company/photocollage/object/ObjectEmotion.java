/*
 * Holds one emoji entry; getCategoryID sets NameSource from column 0 of an EmojiTable row and
 * IDCategory to the scID it queried.
 */
package com.taldezo.company.photocollage.object;

public class ObjectEmotion {
	private String NameSource;
	private String IDCategory;
	public String getIDCategory() {
		return IDCategory;
	}
	public void setIDCategory(String iDCategory) {
		IDCategory = iDCategory;
	}
	public ObjectEmotion() {
		super();
	}
	public String getNameSource() {
		return NameSource;
	}
	public void setNameSource(String nameSource) {
		NameSource = nameSource;
	}
}
