/*
 * Turns a click in a sticker grid into one entry from four DataGiddy thumbnail lists, which are
 * treated as one joined sequence in the order original, volevi, giddy, other. The grid position is
 * first shifted by indexStart. It is then checked against the running totals of the list sizes.
 * The matching entry goes to MainSecond.addStickerBitmap together with the shared static
 * MainSecond.INDEXSTICKER counter, which is then incremented. The sticker list view is hidden
 * after every click.
 */
package com.taldezo.company.photocollage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.taldezo.company.photocollage.MainSecond.FragmentIcon;
import com.taldezo.company.photocollage.data.DataGiddy;

/**
 * An {@link OnItemClickListener} listener Sticker
 * */
class FragmentIconStickerClickListener implements OnItemClickListener {
	/**
	 * Instance class {@link FragmentIcon}
	 * */
	final FragmentIcon fragmentIcon;
	/**
	 * index start in the combined {@link DataGiddy} sticker lists
	 * */
	private final int indexStart;

	/**
	 * indexStart is where this grid's first item sits in the joined sequence, so several grids can
	 * show different slices of the same four lists.
	 */
	FragmentIconStickerClickListener(FragmentIcon fragmentIcon, int indexStart) {
		super();
		this.fragmentIcon = fragmentIcon;
		this.indexStart = indexStart;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int positionItem,
			long id) {
		// Example: with indexStart 10 and a click at position 3, positionItem becomes 13. With
		// original size 8 and volevi size 6, volevi covers 8 to 13, so volevi index 13 - 8 = 5 is
		// used.
		positionItem += indexStart;// index into the combined sticker lists
		
		/**
		 * Add Sticker
		 * get image sticker original
		 *  */
		if (positionItem < DataGiddy.thumbnail_original.size()) {
			MainSecond.addStickerBitmap(
					DataGiddy.thumbnail_original.get(positionItem),
					MainSecond.INDEXSTICKER);
			// The call gets INDEXSTICKER before the increment, so each added sticker receives the
			// next counter value in turn.
			MainSecond.INDEXSTICKER++;
		} /**
			 * get image sticker volevi
			 *  */
		else if (DataGiddy.thumbnail_original.size() <= positionItem
				&& positionItem < DataGiddy.thumbnail_original.size()
						+ DataGiddy.thumbnail_volevi.size()) {
			MainSecond.addStickerBitmap(DataGiddy.thumbnail_volevi
					.get(positionItem - DataGiddy.thumbnail_original.size()),
					MainSecond.INDEXSTICKER);
			MainSecond.INDEXSTICKER++;
		} /**
			 * get image sticker Giddy
			 *  */
		else if (DataGiddy.thumbnail_original.size()
				+ DataGiddy.thumbnail_volevi.size() <= positionItem
				&& positionItem < DataGiddy.thumbnail_original.size()
						+ DataGiddy.thumbnail_volevi.size()
						+ DataGiddy.thumbnail_giddy.size()) {
			MainSecond.addStickerBitmap(DataGiddy.thumbnail_giddy
					.get(positionItem - DataGiddy.thumbnail_original.size()
							- DataGiddy.thumbnail_volevi.size()),
					MainSecond.INDEXSTICKER);
			MainSecond.INDEXSTICKER++;
		} /**
			 * get image sticker Other
			 *  */
		else if (DataGiddy.thumbnail_original.size()
				+ DataGiddy.thumbnail_volevi.size()
				+ DataGiddy.thumbnail_giddy.size() <= positionItem
				&& positionItem < DataGiddy.thumbnail_original.size()
						+ DataGiddy.thumbnail_volevi.size()
						+ DataGiddy.thumbnail_giddy.size()
						+ DataGiddy.thumbnail_other.size()) {
			MainSecond.addStickerBitmap(DataGiddy.thumbnail_other
					.get(positionItem - DataGiddy.thumbnail_original.size()
							- DataGiddy.thumbnail_volevi.size()
							- DataGiddy.thumbnail_giddy.size()),
					MainSecond.INDEXSTICKER);
			MainSecond.INDEXSTICKER++;
		}

		// This runs whatever branch was taken. A position past the total of all four sizes adds
		// nothing, but the list is still hidden.
		fragmentIcon.getActivity().findViewById(R.id.view_list_sticker)
				.setVisibility(View.GONE);
	}
}
