/*
 * Shared helpers for the editor tests. editor() builds a MainSecond, and idle() advances the main
 * looper by one second so delayed posts also run. Native graphics mode gives bitmaps real pixels,
 * which sameAs and getPixel depend on. One test picks item 3 from the third tab's 90 stickers and
 * checks its bitmap, its tag, the static counter and the panel state. The other drags a sticker,
 * turns and scales it with its push handle, then deletes it.
 */
package com.taldezo.company.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.taldezo.company.photocollage.viewcustom.ViewGiddy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

	static MainSecond editor() {
		return Robolectric.buildActivity(MainSecond.class).setup().get();
	}

	static void idle() {
		// idleFor rather than idle, so that runnables posted with a delay of up to a second also
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void tapInThirdTabAddsThatSetsStickerAndHidesPanel() {
		MainSecond editor = editor();
		View panel = editor.findViewById(R.id.view_list_sticker);
		editor.findViewById(R.id.btn_sticker).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		((ViewGroup) editor.findViewById(R.id.layout_tabs)).getChildAt(2).performClick();
		idle();
		GridView grid = (GridView) editor.findViewById(R.id.gridViewSticker);
		assertEquals(90, grid.getCount());
		// The value is read before the tap because the new sticker takes it as its tag and the
		// static counter then moves on by one.
		int index = MainSecond.INDEXSTICKER;
		grid.performItemClick(grid.getChildAt(3), 3, grid.getItemIdAtPosition(3));

		ViewGroup stickers = (ViewGroup) editor.findViewById(R.id.layout_sticker);
		ViewGiddy sticker = (ViewGiddy) stickers.getChildAt(0);
		Bitmap shown = ((BitmapDrawable) sticker.getmView().getDrawable()).getBitmap();
		assertTrue(shown.sameAs(MainSecond.getBitmapFromAsset(editor, "data/datasticker3/anh3.png")));
		assertEquals(index, sticker.getmView().getTag());
		assertEquals(index + 1, MainSecond.INDEXSTICKER);
		assertEquals(View.GONE, panel.getVisibility());

		editor.findViewById(R.id.btn_sticker).performClick();
		// The first click shows the panel and the second hides it again.
		editor.findViewById(R.id.btn_sticker).performClick();
		idle();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void stickerDragsTurnsScalesAndDeletes() {
		MainSecond editor = editor();
		// Adds a sticker directly, without the panel. The idle call lets it be laid out before its
		// position is read.
		MainSecond.addStickerBitmap("data/datasticker0/sticker0.png", 0);
		idle();
		ViewGiddy sticker = (ViewGiddy) ((ViewGroup) editor.findViewById(R.id.layout_sticker)).getChildAt(0);
		ImageView image = sticker.getmView();
		ImageView push = sticker.getmPushView();
		ImageView del = sticker.getmDelView();
		// The handles stay hidden until the sticker is touched.
		assertEquals(View.GONE, push.getVisibility());

		image.dispatchTouchEvent(EditorTest.touch(MotionEvent.ACTION_DOWN, 0, 10, 10));
		// Moving from (10, 10) to (40, 60) translates the image and both handles by (30, 50).
		image.dispatchTouchEvent(EditorTest.touch(MotionEvent.ACTION_MOVE, 10, 40, 60));
		for (View v : new View[] { image, push, del }) {
			assertEquals(View.VISIBLE, v.getVisibility());
			assertEquals(30, v.getTranslationX(), 0);
			assertEquals(50, v.getTranslationY(), 0);
		}
		idle();

		// The handle sits on the image's corner, (50, 50) from its centre; moved to (-100, 100)
		// it has turned a quarter clockwise and doubled its distance.
		float cx = image.getX() + image.getWidth() / 2F, cy = image.getY() + image.getHeight() / 2F;
		// Before turning, the handle's centre is 50 to the right of the image centre.
		assertEquals(cx + 50, push.getX() + push.getWidth() / 2F, 0.01);
		push.dispatchTouchEvent(EditorTest.touch(MotionEvent.ACTION_DOWN, 20, 20, 20));
		// The move adds (-150, 50) to the touch, taking the handle from (50, 50) to (-100, 100)
		// from the centre. Its angle goes from 45 to 135 degrees and its radius from 50√2 to
		// 100√2.
		push.dispatchTouchEvent(EditorTest.touch(MotionEvent.ACTION_MOVE, 30, -130, 70));
		assertEquals(90, image.getRotation(), 0.01);
		assertEquals(2, image.getScaleX(), 0.001);
		assertEquals(cx - 100, push.getX() + push.getWidth() / 2F, 0.01);
		assertEquals(cy + 100, push.getY() + push.getHeight() / 2F, 0.01);
		// The delete handle starts at the opposite corner, (-50, -50). Turned a quarter and
		// doubled, it ends at (100, -100).
		assertEquals(cx + 100, del.getX() + del.getWidth() / 2F, 0.01);
		assertEquals(cy - 100, del.getY() + del.getHeight() / 2F, 0.01);

		del.performClick();
		// Deleting empties the ViewGiddy itself, not layout_sticker.
		assertEquals(0, sticker.getChildCount());
	}
}
