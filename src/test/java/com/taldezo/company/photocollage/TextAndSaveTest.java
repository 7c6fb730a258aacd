/*
 * Drives the text editor from MainSecond and checks what happens when the collage is saved. text()
 * builds MainText from the intent that the Text button started for a result. returnTo() passes
 * MainText's result code and intent back to the editor, which completes the round trip.
 * drawnOffMainThread() puts a probe view into a layout so a test can tell whether drawing ever
 * happened on another thread. The tests check that OK draws on the main thread while a real worker
 * thread exists, that OK adds one sticker while Back adds none, and that Save writes the collage
 * as one image the size of layout_collage.
 */
package com.taldezo.company.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taldezo.company.photocollage.data.DataGiddy;
import com.taldezo.company.photocollage.data.VarData;
import com.taldezo.company.photocollage.viewcustom.ViewGiddy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextAndSaveTest {

	/** Starts MainText from the editor's Text button. */
	static MainText text(MainSecond editor) {
		editor.findViewById(R.id.btn_text).performClick();
		// Takes the start recorded by the click, so every call to text() needs a click of its own.
		Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(MainText.class, intent).setup().get();
	}

	static void returnTo(MainSecond editor, MainText text) {
		shadowOf(editor).receiveResult(new Intent(editor, MainText.class),
				shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
	}

	/** Adds a small view to layout that records whether it is ever drawn off the main thread. */
	static boolean[] drawnOffMainThread(ViewGroup layout) {
		// A one-element array lets the anonymous view set a flag that the caller still holds. The
		// |= keeps it true once it has been set.
		final boolean[] off = new boolean[1];
		View probe = new View(layout.getContext()) {
			@Override
			protected void onDraw(Canvas canvas) {
				off[0] |= Looper.myLooper() != Looper.getMainLooper();
			}
		};
		// Makes sure onDraw is called for the probe.
		probe.setWillNotDraw(false);
		layout.addView(probe, 10, 10);
		// Lets the probe be laid out and drawn once before the caller acts.
		StickerTest.idle();
		return off;
	}

	@Test
	public void okDrawsTheTextOnTheMainThread() throws Exception {
		// A real worker thread, unlike the inline executor, runs background work off the main
		// thread, so drawing done there would set the flag.
		ExecutorService worker = Executors.newSingleThreadExecutor();
		ShadowPausedAsyncTask.overrideExecutor(worker);
		MainText text = text(StickerTest.editor());
		boolean[] off = drawnOffMainThread((ViewGroup) text.findViewById(R.id.main_viewtext));
		text.findViewById(R.id.img_ok_bitmap).performClick();
		worker.shutdown();
		// Waits for the background task to end. The idle call that follows then runs its
		// main-thread callbacks.
		worker.awaitTermination(5, TimeUnit.SECONDS);
		StickerTest.idle();
		assertTrue(text.isFinishing());
		assertFalse(off[0]);
	}

	@Test
	public void okAddsTheTextAsStickerAndBackAddsNone() {
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		MainSecond editor = StickerTest.editor();
		ViewGroup stickers = (ViewGroup) editor.findViewById(R.id.layout_sticker);

		MainText back = text(editor);
		// Pressing Back and returning the result must add no sticker.
		back.onBackPressed();
		returnTo(editor, back);
		assertEquals(0, stickers.getChildCount());

		MainText text = text(editor);
		TextView preview = (TextView) text.findViewById(R.id.text_show_input);
		((EditText) text.findViewById(R.id.edt_input)).setText("Hello");
		// Colour 3 in this grid must give "#cc0000", the same value as in the editor's palette.
		EmoticonTest.tap(text, R.id.gridViewColor, 3);
		text.findViewById(R.id.img_text_style).performClick();
		StickerTest.idle();
		Typeface before = preview.getTypeface();
		// All 25 style rows are tapped. None may raise a toast, and the preview's typeface must
		// change.
		for (int i = 0; i < 25; i++) {
			EmoticonTest.tap(text, R.id.listViewtextStyle, i);
		}
		assertNull(ShadowToast.getLatestToast());
		assertNotSame(before, preview.getTypeface());
		assertEquals("Hello", preview.getText().toString());
		assertEquals(Color.parseColor("#cc0000"), preview.getCurrentTextColor());

		text.findViewById(R.id.img_ok_bitmap).performClick();
		StickerTest.idle();
		assertTrue(text.isFinishing());
		returnTo(editor, text);
		assertEquals(1, stickers.getChildCount());
		// The rendered text is kept in the static bitMapTextCustom.
		assertTrue(MainSecond.bitMapTextCustom.getWidth() > 0);
	}

	@Test
	public void saveWritesTheCollageAsOneImage() throws Exception {
		MainSecond editor = StickerTest.editor();
		editor.findViewById(R.id.btn_photo).performClick();
		EditorTest.pickPhoto(editor, "data/datasticker1/a0.png");
		MainSecond.addStickerBitmap("data/datasticker0/sticker0.png", 0);
		ViewGiddy sticker = (ViewGiddy) ((ViewGroup) editor.findViewById(R.id.layout_sticker)).getChildAt(0);
		// The handles are shown on purpose, because saving must hide them.
		sticker.setShowButton();
		StickerTest.idle();

		editor.findViewById(R.id.btn_save).performClick();
		assertEquals(View.GONE, sticker.getmPushView().getVisibility());
		// The latest toast text is the path of the saved file.
		File file = new File(ShadowToast.getTextOfLatestToast());
		assertTrue(file.getParent().endsWith("Pictures/PhotoCollagePic"));
		Bitmap saved = BitmapFactory.decodeFile(file.getPath());
		View collage = editor.findViewById(R.id.layout_collage);
		assertEquals(collage.getWidth(), saved.getWidth());
		assertEquals(collage.getHeight(), saved.getHeight());
		Bitmap frame = MainSecond.getBitmapFromAsset(editor,
				(String) DataGiddy.arrListFrame.get(VarData.valueFrame));
		// The corner pixel must match the frame asset chosen by the current VarData.valueFrame.
		assertEquals(frame.getPixel(0, 0), saved.getPixel(0, 0));
	}
}
