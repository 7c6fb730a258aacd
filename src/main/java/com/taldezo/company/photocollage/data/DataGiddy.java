/*
 * Builds static lists of asset paths once, when the class loads: four sticker sets of 60, 60, 90
 * and 90 PNG paths, and 140 frame paths. Each path is a folder prefix plus a running number that
 * starts at 0.
 */
package com.taldezo.company.photocollage.data;

import java.util.ArrayList;

public class DataGiddy {
	public static ArrayList<String> thumbnail_original;
	public static ArrayList<String> thumbnail_volevi;

	public static ArrayList<String> thumbnail_giddy;
	public static ArrayList<String> thumbnail_other;

	public static ArrayList<Object> arrListFrame;
	public static ArrayList<Object> arrListFrameThumbnail;

	static {
		thumbnail_original = new ArrayList<>();
		for (int i = 0; i < 60; i++) {
			thumbnail_original.add("data/datasticker0/sticker" + i + ".png");
		}

		thumbnail_volevi = new ArrayList<>();
		for (int i = 0; i < 60; i++) {
			thumbnail_volevi.add("data/datasticker1/a" + i + ".png");
		}

		thumbnail_giddy = new ArrayList<>();
		for (int i = 0; i < 90; i++) {
			thumbnail_giddy.add("data/datasticker3/anh" + i + ".png");
		}

		thumbnail_other = new ArrayList<>();
		for (int i = 0; i < 90; i++) {
			thumbnail_other.add("data/datasticker4/hinh" + i + ".png");
		}

		arrListFrame = new ArrayList<>();
		for (int i = 0; i < 140; i++) {
			arrListFrame.add("data/dataframe/frame" + i + ".png");
		}

		// Thumbnails are JPG files numbered like the frames, so index i in both lists names the
		// same frame number.
		arrListFrameThumbnail = new ArrayList<>();
		for (int i = 0; i < 140; i++) {
			arrListFrameThumbnail.add("data/dataframethumbel/frame" + i + ".jpg");
		}
	}
}
