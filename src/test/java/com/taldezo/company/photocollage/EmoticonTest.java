/*
 * Robolectric tests for the editor's emoticon tab. They open the sticker panel, choose a text
 * colour and a background colour from two grids, then tap an emoticon. They check that the tap
 * adds one sticker, hides the panel and keeps the chosen colours for the next editor. They also
 * check that every emoticon row is rebuilt with those colours. SplashTest.splash() must run first,
 * because the emoticon grid reads MainSplash.arrEmotionTotal, which the splash fills.
 */
package com.taldezo.company.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.taldezo.company.photocollage.MainSecond.FragmentIcon;
import com.taldezo.company.photocollage.object.ObjectEmotion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EmoticonTest {

	/** Opens the sticker panel of the editor on its emoticon tab. */
	static FragmentIcon emoticonTab(MainSecond editor) {
		// The sticker button has to open the panel first. Child 4 of layout_tabs is then clicked
		// as the emoticon tab.
		editor.findViewById(R.id.btn_sticker).performClick();
		((ViewGroup) editor.findViewById(R.id.layout_tabs)).getChildAt(4).performClick();
		// Lets the fragment transaction commit, so the lookup below finds the fragment the tab
		// just added.
		StickerTest.idle();
		return (FragmentIcon) editor.getFragmentManager().findFragmentById(R.id.layout_tab);
	}

	/**
	 * Clicks the laid-out child at position and passes position as its id, so position must be one
	 * of the grid's visible children.
	 */
	static void tap(Activity activity, int grid, int position) {
		GridView gridView = (GridView) activity.findViewById(grid);
		gridView.performItemClick(gridView.getChildAt(position), position, position);
	}

	@Test
	public void emoticonBecomesStickerAndColoursAreKept() {
		// The splash fills arrEmotionTotal, which this tab reads.
		SplashTest.splash();
		MainSecond editor = StickerTest.editor();
		FragmentIcon tab = emoticonTab(editor);
		// Text colour 3 and background colour 5 are the ones later read back as "#cc0000" and
		// "#ffff00".
		tap(editor, R.id.gridViewTextColor, 3);
		tap(editor, R.id.gridViewBackgroundColor, 5);
		// The probe sits in layoutShow before the emoticon tap, so any redraw that the tap causes
		// is recorded.
		boolean[] off = TextAndSaveTest.drawnOffMainThread((ViewGroup) tab.layoutShow);
		tap(editor, R.id.gridViewEmotion, 0);
		StickerTest.idle();
		assertFalse(off[0]);
		assertEquals("(^_^)", tab.textViewShow.getText().toString());
		assertEquals(1, ((ViewGroup) editor.findViewById(R.id.layout_sticker)).getChildCount());
		assertEquals(View.GONE, editor.findViewById(R.id.view_list_sticker).getVisibility());

		// A second editor, built from scratch, must still report the colours chosen in the first
		// one.
		FragmentIcon reopened = emoticonTab(StickerTest.editor());
		assertEquals("#cc0000", reopened.MycolorText);
		assertEquals("#ffff00", reopened.MycolorBackground);
		assertEquals(5, reopened.indexBackground);
	}

	@Test
	public void colourRowsAreRebuiltInListOrderWithTheChosenColours() {
		SplashTest.splash();
		MainSecond editor = StickerTest.editor();
		emoticonTab(editor);
		ArrayList<String> names = new ArrayList<String>();
		// The expected rows are the first three categories of arrEmotionTotal, in list order.
		for (int j = 0; j < 3; j++) {
			for (ObjectEmotion emotion : MainSplash.arrEmotionTotal.get(j)) {
				names.add(emotion.getNameSource());
			}
		}
		tap(editor, R.id.gridViewTextColor, 3);
		// Tapping the same text colour twice must leave it chosen. Before any background is
		// picked, rows use "#00000000".
		tap(editor, R.id.gridViewTextColor, 3);
		assertRows(editor, names, "#cc0000", "#00000000");
		tap(editor, R.id.gridViewBackgroundColor, 5);
		assertRows(editor, names, "#cc0000", "#ffff00");
	}

	private static void assertRows(MainSecond editor, ArrayList<String> names, String text,
			String background) {
		GridView grid = (GridView) editor.findViewById(R.id.gridViewEmotion);
		assertEquals(names.size(), grid.getAdapter().getCount());
		for (int i = 0; i < names.size(); i++) {
			// A null convertView builds each row afresh, so each check reads the adapter's current
			// colours.
			View row = grid.getAdapter().getView(i, null, grid);
			TextView textView = (TextView) row.findViewById(R.id.tv_emotion);
			assertEquals(names.get(i), textView.getText().toString());
			assertEquals(Color.parseColor(text), textView.getCurrentTextColor());
			assertEquals(Color.parseColor(background),
					((ColorDrawable) row.findViewById(R.id.img_emotion).getBackground()).getColor());
		}
	}
}
