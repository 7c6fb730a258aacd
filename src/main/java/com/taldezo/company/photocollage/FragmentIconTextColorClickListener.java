package com.taldezo.company.photocollage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.taldezo.company.photocollage.MainSecond.FragmentIcon;
import com.taldezo.company.photocollage.adapter.AdapterEmotion;
import com.taldezo.company.photocollage.object.ObjectColor;
import com.taldezo.company.photocollage.object.ObjectEmotion;
import com.taldezo.company.photocollage.object.ObjectListEmotion;

import java.util.ArrayList;

/**
 * Event {@link OnItemClickListener} text color
 * */
class FragmentIconTextColorClickListener implements OnItemClickListener {
	/**
	 * Owning fragment
	 * */
	final FragmentIcon fragmentIcon;
	/**
	 * Array Color text
	 * */
	private final ArrayList arrayListColor;
	/**
	 * Adapter Emotion
	 * */
	private final AdapterEmotion adapter;
	/**
	 * First list of {@link ObjectEmotion}
	 * */
	private final ArrayList arrayEmotion;
	/**
	 * Second list of {@link ObjectEmotion}
	 * */
	private final ArrayList arrayEmotion1;
	/**
	 * Third list of {@link ObjectEmotion}
	 * */
	private final ArrayList arrayEmotion2;
	/**
	 * {@link ArrayList} item emotion
	 * */
	private final ArrayList arrayList;

	/**
	 * All lists are held by reference. arrayList must be the list behind adapter, because
	 * notifyDataSetChanged only redraws what the adapter already holds.
	 */
	FragmentIconTextColorClickListener(FragmentIcon fragmentIcon,
			ArrayList arrayList, ArrayList arrayListColor,
			ArrayList arrayEmotion, ArrayList arrayEmotion1,
			ArrayList arrayEmotion2, AdapterEmotion adapter) {
		super();
		this.fragmentIcon = fragmentIcon;
		this.arrayList = arrayList;
		this.arrayListColor = arrayListColor;
		this.arrayEmotion = arrayEmotion;
		this.arrayEmotion1 = arrayEmotion1;
		this.arrayEmotion2 = arrayEmotion2;
		this.adapter = adapter;
	}

	/**
	 * Rebuilds arrayList from the three emotion lists in the order first, second, third. With
	 * sizes 5, 3 and 2, positions 0 to 4 come from the first list, 5 to 7 from the second and 8 to
	 * 9 from the third. Clearing first keeps repeated clicks from adding duplicates.
	 * indexBackground is saved as text, so 3 is stored as "3".
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		/**
		 * Clear Item for reload emotion
		 * */
		arrayList.clear();
		/**
		 * Selected text color
		 * */
		fragmentIcon.MycolorText = ((ObjectColor) arrayListColor.get(pos))
				.getColor();
		
		/***
		 * Save color settings
		 * 
		 * @see "shared Preferences"
		 */
		
		fragmentIcon.savingPreferences(fragmentIcon.MycolorText,
				fragmentIcon.MycolorBackground, fragmentIcon.indexBackground + "");
		/***
		 *  Change Color Text
		 *  
		 * 	Set: Color Text, Color Background, ID category, name source
		 */
		for (int k = 0; k < arrayEmotion.size(); k++) {
			// Only the text color changes here. Background stays MycolorBackground. A new item is
			// built for each entry, so the ObjectEmotion source lists are left unchanged for the
			// next rebuild.
			ObjectListEmotion objectEmotion = new ObjectListEmotion();
			objectEmotion.setMycolor(fragmentIcon.MycolorBackground);
			objectEmotion
					.setMycolorText(((ObjectColor) arrayListColor.get(pos))
							.getColor());
			objectEmotion.setIDCategory(((ObjectEmotion) arrayEmotion.get(k))
					.getIDCategory());
			objectEmotion.setNameSource(((ObjectEmotion) arrayEmotion.get(k))
					.getNameSource());
			arrayList.add(objectEmotion);
		}
		/***
		 *  Change Color Text
		 *  
		 * 	Set: Color Text, Color Background, ID category, name source
		 */
		for (int k = 0; k < arrayEmotion1.size(); k++) {
			ObjectListEmotion objectEmotion = new ObjectListEmotion();
			objectEmotion.setMycolor(fragmentIcon.MycolorBackground);
			objectEmotion
					.setMycolorText(((ObjectColor) arrayListColor.get(pos))
							.getColor());
			objectEmotion.setIDCategory(((ObjectEmotion) arrayEmotion1.get(k))
					.getIDCategory());
			objectEmotion.setNameSource(((ObjectEmotion) arrayEmotion1.get(k))
					.getNameSource());
			arrayList.add(objectEmotion);
		}
		/***
		 *  Change Color Text
		 *  
		 * 	Set: Color Text, Color Background, ID category, name source
		 */
		for (int k = 0; k < arrayEmotion2.size(); k++) {
			ObjectListEmotion objectEmotion = new ObjectListEmotion();
			objectEmotion.setMycolor(fragmentIcon.MycolorBackground);
			objectEmotion
					.setMycolorText(((ObjectColor) arrayListColor.get(pos))
							.getColor());
			objectEmotion.setIDCategory(((ObjectEmotion) arrayEmotion2.get(k))
					.getIDCategory());
			objectEmotion.setNameSource(((ObjectEmotion) arrayEmotion2.get(k))
					.getNameSource());
			arrayList.add(objectEmotion);
		}
		
		/***
		 * Update data
		 */
		adapter.notifyDataSetChanged();
	}
}
