/*
 * Two public static arrays, color strings and drawable resource ids, that any caller may read or
 * reassign; nothing in the class keeps them in step.
 */
package com.taldezo.company.photocollage.object;

import com.taldezo.company.photocollage.R;

public class VarColor {
	/**
	 * 19 entries, the same count as resource. Eight-digit values put alpha first (#AARRGGBB), so
	 * "#00000000" is fully transparent.
	 */
	public static String[] color = { "#33EEDD", "#00000000", "#000000",
			"#cc0000", "#fb940b", "#ffff00", "#00cc00", "#03c0c6", "#0000ff",
			"#762ca7", "#ff98bf", "#ffffff", "#ebebeb", "#00FF00", "#885418",
			"#ff03f0", "#33f9e9f8", "#f8780a", "#33f8780a" };

	/**
	 * Code that reads this array by the same index as color depends on both keeping the same order
	 * and length, so add, remove or reorder entries in both together.
	 */
	public static int[] resource = {
			R.drawable.img_stickerno1,
			R.drawable.sticker_null,
			R.drawable.img_sticker0,
			R.drawable.img_sticker1,
			R.drawable.img_sticker01,
			R.drawable.img_sticker2,
			R.drawable.img_sticker3,
			R.drawable.img_sticker4,
			R.drawable.img_sticker5, 
			R.drawable.img_sticker6,
			R.drawable.img_stickerhong9,
			R.drawable.img_sticker8,
			R.drawable.img_sticker10,
			R.drawable.img_sticker11,
			R.drawable.img_sticker12,
			R.drawable.img_sticker13,
			R.drawable.img_stickerhong14,
			R.drawable.img_stickerno14, 
			R.drawable.img_stickerno15,
			};

}
