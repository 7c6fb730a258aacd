/*
 * Checks that the frame chooser shows 140 thumbnails, and that tapping one stores its index in
 * VarData.valueFrame and starts MainSecond.
 */
package com.taldezo.company.photocollage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.taldezo.company.photocollage.data.VarData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameChooserTest {

	@Test
	public void tapOnThumbnailChoosesFrameAndOpensEditor() {
		MainFirst first = Robolectric.buildActivity(MainFirst.class).setup().get();
		GridView grid = (GridView) first.findViewById(R.id.gridViewFrame);
		assertEquals(140, grid.getCount());
		// The item id comes from the adapter, and position 7 must be a child that is already laid
		// out.
		grid.performItemClick(grid.getChildAt(7), 7, grid.getItemIdAtPosition(7));
		assertEquals(7, VarData.valueFrame);
		assertEquals(MainSecond.class.getName(),
				shadowOf(first).getNextStartedActivity().getComponent().getClassName());
	}
}
