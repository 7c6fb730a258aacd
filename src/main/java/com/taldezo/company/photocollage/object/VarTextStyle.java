/*
 * Holds 25 font file paths in a public static array, indexed 0 to 24. Entries are reached by
 * position, so inserting or removing one shifts every later index. The array is mutable, so any
 * class may replace an entry.
 */
package com.taldezo.company.photocollage.object;

public class VarTextStyle {
	/**
	 * 25 paths under fonts/. The names keep their spaces and '&' characters, so they must match
	 * the font files exactly.
	 */
	public static String[] style = { "fonts/UTM A&S Heartbeat.ttf",
			"fonts/UTM Akashi.ttf", "fonts/UTM Aquarelle.ttf",
			"fonts/UTM Arruba.ttf", "fonts/UTM Avenida.ttf",
			"fonts/UTM Beautiful Caps.ttf", "fonts/UTM Camellia F.ttf",
			"fonts/UTM Dai Co Viet.ttf", "fonts/UTM Gloria.ttf",
			"fonts/UTM Gradoo.ttf", "fonts/UTM Soraya.ttf",
			"fonts/UTM Swashes.ttf", "fonts/UTM Wedding K&T.ttf",
			"fonts/UVF A Charming Expanded.ttf", "fonts/UVF Assassin.ttf",
			"fonts/UVF BankGothic Md BT.ttf", "fonts/UVF Before the Rain.ttf",
			"fonts/UVF Curlz.ttf", "fonts/UVF Fiolex Girl.ttf",
			"fonts/UVF Giesling.ttf", "fonts/UVF Harngton.ttf",
			"fonts/UVF TypoSlabserif-Light.ttf", "fonts/UVF Valentine.ttf",
			"fonts/UYa Respective.ttf", "fonts/Youngblood.ttf" };
}
