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
 * Event {@link OnItemClickListener} background color
 * */
class FragmentIconBackgroundColorClickListener implements OnItemClickListener {
	/**
	 * Owning fragment
	 * */
	final FragmentIcon fragmentIcon;
	/**
	 * Array Color background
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
	 * All lists are held by reference. arrayList must be the list behind adapter, or
	 * notifyDataSetChanged shows stale items.
	 */
	FragmentIconBackgroundColorClickListener(
			FragmentIcon fragmentIcon, ArrayList arrayList, ArrayList arrayListColor,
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
	 * Resource color background
	 * */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
		/**
		 * Clear Item for reload emotion
		 * */
		arrayList.clear();
		/**
		 * Selected background color
		 * */
		fragmentIcon.indexBackground = pos;// Save position icon
		// indexBackground is set from pos before the save, so the stored index and the color come
		// from the same item. The emotion listener later reads VarColor.resource[indexBackground],
		// so pos must also be a valid index there. The index is saved as text, so position 4 becomes "4".
		fragmentIcon.MycolorBackground = ((ObjectColor) arrayListColor.get(pos))
				.getColor();
		
		/***
		 * Save color settings
		 * 
		 * @see "shared Preferences"
		 */
		
		fragmentIcon.savingPreferences(fragmentIcon.MycolorText,fragmentIcon.MycolorBackground, fragmentIcon.indexBackground+ "");
		
		/***
		 *  Change Color
		 *  
		 * 	Set: Color Text, Color Background, ID category, name source
		 */
		for (int k = 0; k < arrayEmotion.size(); k++) {
			// Each item gets the new background and keeps the current MycolorText, as the
			// text-color listener set it. Items are appended first list, then second, then third.
			// Positions therefore match the order used by the text-color rebuild.
			ObjectListEmotion objectEmotion = new ObjectListEmotion();
			objectEmotion
					.setMycolor(((ObjectColor) arrayListColor.get(pos))
							.getColor());
			objectEmotion.setMycolorText(fragmentIcon.MycolorText);
			objectEmotion.setIDCategory(((ObjectEmotion) arrayEmotion.get(k))
					.getIDCategory());
			objectEmotion.setNameSource(((ObjectEmotion) arrayEmotion.get(k))
					.getNameSource());
			arrayList.add(objectEmotion);
		}
		/***
		 *  Change Color
		 *  
		 * 	Set: Color Text, Color Background, ID category, name source
		 */
		for (int k = 0; k < arrayEmotion1.size(); k++) {
			ObjectListEmotion objectEmotion = new ObjectListEmotion();
			objectEmotion
					.setMycolor(((ObjectColor) arrayListColor.get(pos))
							.getColor());
			objectEmotion.setMycolorText(fragmentIcon.MycolorText);
			objectEmotion.setIDCategory(((ObjectEmotion) arrayEmotion1.get(k))
					.getIDCategory());
			objectEmotion.setNameSource(((ObjectEmotion) arrayEmotion1.get(k))
					.getNameSource());
			arrayList.add(objectEmotion);
		}
		/***
		 *  Change Color
		 *  
		 * 	Set: Color Text, Color Background, ID category, name source
		 */
		for (int k = 0; k < arrayEmotion2.size(); k++) {
			ObjectListEmotion objectEmotion = new ObjectListEmotion();
			objectEmotion
					.setMycolor(((ObjectColor) arrayListColor.get(pos))
							.getColor());
			objectEmotion.setMycolorText(fragmentIcon.MycolorText);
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
