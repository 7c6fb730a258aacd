/*
 * Checks the editor under Robolectric. Photos returned from the gallery pick must become indexed
 * BoxViewCustom boxes, a double tap on the top box must open the pop-up, and delete must remove
 * only that box. It also checks that TouchManager reports press counts, deltas, two-finger scale
 * and angle, and the double-tap flag as expected. The pick is answered by registering an asset
 * stream under a content uri.
 */
package com.taldezo.company.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.taldezo.company.photocollage.custom.BoxViewCustom;
import com.taldezo.company.photocollage.custom.TouchManager;
import com.taldezo.company.photocollage.custom.Vector2DBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	/** A touch event at eventTime with one finger a coordinate pair. */
	static MotionEvent touch(int action, long eventTime, float... xy) {
		// The values after eventTime are flattened x, y pairs, one pair per finger, and pointer
		// ids run 0, 1 and so on in that order. For example, 0, 0, 100, 0 gives two fingers at
		// (0,0) and (100,0). The down time is always 0.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, eventTime, action, count, properties, coords, 0, 0, 1, 1, 0,
				0, 0, 0);
	}

	/** Answers the editor's pending photo pick with an asset image. */
	static void pickPhoto(MainSecond editor, String asset) throws Exception {
		// This reads the intent that btn_photo started, so a click must come first. Registering
		// the stream lets MainSecond's openInputStream read the asset.
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals("image/*", pick.getType());
		Uri uri = Uri.parse("content://media/" + asset);
		shadowOf(editor.getContentResolver()).registerInputStream(uri, editor.getAssets().open(asset));
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
	}

	@Test
	public void addedPhotosAreBoxesAndDoubleTapDeletesTheTappedOne() throws Exception {
		// setup takes the activity through create, start and resume, so its views and static
		// fields exist before the test uses them.
		MainSecond editor = Robolectric.buildActivity(MainSecond.class).setup().get();
		FrameLayout photos = (FrameLayout) editor.findViewById(R.id.layout_photo);
		// Two frame assets serve as photos, giving boxes with INDEX 0 and 1, with the later one on
		// top.
		for (int i = 0; i < 2; i++) {
			editor.findViewById(R.id.btn_photo).performClick();
			pickPhoto(editor, "data/dataframe/frame" + i + ".png");
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, photos.getChildCount());
		assertEquals(1, ((BoxViewCustom) photos.getChildAt(1)).INDEX);

		// The top box takes the touches: a double tap opens the pop-up for it.
		View popUp = editor.findViewById(R.id.layout_popup);
		// Downs at 0 and 150 ms fall within the double-tap timeout, so the second down completes a
		// double tap; the up between them opens nothing.
		editor.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 100, 200));
		editor.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 100, 200));
		assertEquals(View.GONE, popUp.getVisibility());
		editor.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 100, 200));
		assertEquals(View.VISIBLE, popUp.getVisibility());
		assertEquals(1, MainSecond.INDEX_CLICK);

		// Box 1 was double-tapped, so box 0 must remain. The pop-up is hidden only after the
		// looper runs on, so the check waits one second of looper time.
		editor.findViewById(R.id.btn_delete).performClick();
		assertEquals(1, photos.getChildCount());
		assertEquals(0, ((BoxViewCustom) photos.getChildAt(0)).INDEX);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, popUp.getVisibility());

		// Close hides the pop-up without removing any box.
		popUp.setVisibility(View.VISIBLE);
		editor.findViewById(R.id.btn_close).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, popUp.getVisibility());
	}

	@Test
	public void touchRules() {
		TouchManager manager = new TouchManager(2);
		manager.update(touch(MotionEvent.ACTION_DOWN, 0, 10, 10));
		manager.update(touch(MotionEvent.ACTION_MOVE, 10, 15, 30));
		assertEquals(1, manager.getPressCount());
		assertEquals(5F, manager.moveDelta(0).getX(), 0);
		assertEquals(20F, manager.moveDelta(0).getY(), 0);

		// Two fingers: the second moves from (100, 0) to (0, 150), a quarter turn clockwise on
		// the screen, 1.5 times as far apart.
		manager.update(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 0, 0, 100, 0));
		// The pointer-down stored (100,0) as both current and previous, so this move compares
		// (0,150) with (100,0): lengths of 150 and 100 give a ratio of 1.5.
		manager.update(touch(MotionEvent.ACTION_MOVE, 30, 0, 0, 0, 150));
		assertEquals(2, manager.getPressCount());
		Vector2DBox current = manager.getVector(0, 1);
		Vector2DBox previous = manager.getPreviousVector(0, 1);
		assertEquals(1.5F, current.getLength() / previous.getLength(), 1e-6);
		// BoxViewCustom subtracts this angle, so the box turns clockwise with the fingers.
		assertEquals(-Math.PI / 2, Vector2DBox.getSignedAngleBetween(current, previous), 1e-6);
		// An up clears every point, even though the event still lists one finger.
		manager.update(touch(MotionEvent.ACTION_UP, 40, 0, 150));
		assertEquals(0, manager.getPressCount());

		// A single tap, and two taps further apart than the double-tap timeout, are not double.
		manager = new TouchManager(2);
		manager.update(touch(MotionEvent.ACTION_DOWN, 1000, 5, 5));
		assertFalse(TouchManager.DOUBLE);
		manager.update(touch(MotionEvent.ACTION_UP, 1050, 5, 5));
		manager.update(touch(MotionEvent.ACTION_DOWN, 2000, 5, 5));
		assertFalse(TouchManager.DOUBLE);
		// The down at 2100 comes 100 ms after the one at 2000, inside the timeout. The down at
		// 2000 came 1000 ms after the first down, outside the timeout, and started the new pair.
		manager.update(touch(MotionEvent.ACTION_DOWN, 2100, 5, 5));
		assertTrue(TouchManager.DOUBLE);
		// Any later event clears the flag, even within the same gesture.
		manager.update(touch(MotionEvent.ACTION_MOVE, 2110, 6, 6));
		assertFalse(TouchManager.DOUBLE);
	}
}
