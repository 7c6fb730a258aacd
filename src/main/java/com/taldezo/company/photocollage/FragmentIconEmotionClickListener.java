package com.taldezo.company.photocollage;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.taldezo.company.photocollage.MainSecond.FragmentIcon;
import com.taldezo.company.photocollage.object.ObjectListEmotion;
import com.taldezo.company.photocollage.object.VarColor;

import java.util.ArrayList;

/**
 * Event {@link OnItemClickListener} emotion
 * */
class FragmentIconEmotionClickListener implements OnItemClickListener {
	/**
	 * Owning fragment
	 * */
	final FragmentIcon fragmentIcon;
	/**
	 * Array emotion
	 * */
	private final ArrayList arrayList;

	/**
	 * The list is held by reference, so pos only matches an item while arrayList is the same list
	 * the clicked adapter shows. The image shown comes from indexBackground, the last
	 * background-color position, not from pos. MycolorText must be a string Color.parseColor accepts.
	 */
	FragmentIconEmotionClickListener(FragmentIcon fragmentIcon,
			ArrayList arrayList) {
		super();
		this.fragmentIcon = fragmentIcon;
		this.arrayList = arrayList;
	}

	/**
	 * Event {@link OnItemClickListener} emotion set text and icon for
	 * imageView show
	 * */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		/**
		 * Set text of the selected emotion
		 * */
		fragmentIcon.textViewShow
				.setText(((ObjectListEmotion) arrayList.get(pos))
						.getNameSource());
		/**
		 * Change color text
		 * */
		fragmentIcon.textViewShow.setTextColor(Color
				.parseColor(fragmentIcon.MycolorText));

		/***
		 * Transparent background for image view
		 */
		fragmentIcon.imageViewShow.setBackgroundColor(Color.TRANSPARENT);
		
		/***
		 * Set imageView show
		 */
		fragmentIcon.imageViewShow
				.setImageResource(VarColor.resource[fragmentIcon.indexBackground]);
		
		/***
		 * Save image
		 */
		fragmentIcon.new AsyncTaskSaveImage().execute();
	}
}
