package com.taldezo.company.photocollage.object;

/**
 * One subcategory row; getAllID fills numberID from column 2 and NameID from column 3.
 */
public class ObjectEmotionData {

	private String numberID;
	private String NameID;
	public ObjectEmotionData() {
		super();
	}
	public String getNumberID() {
		return numberID;
	}
	public void setNumberID(String numberID) {
		this.numberID = numberID;
	}
	public String getNameID() {
		return NameID;
	}
	public void setNameID(String nameID) {
		NameID = nameID;
	}
	
}
