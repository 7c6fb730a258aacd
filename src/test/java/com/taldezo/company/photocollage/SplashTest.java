/*
 * splash() starts MainSplash as the launcher would. It runs AsyncTask work inline and then drains
 * the main looper, so the database copy, the emoticon load and the next activity start are all
 * complete when it returns. Other test classes call it before reading arrEmotionTotal. The tests
 * check the copied database, the four emoticon categories, the start of MainFirst, and
 * NetworkAPI.checkInternet with and without an active network.
 */
package com.taldezo.company.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.taldezo.company.photocollage.data.NetworkAPI;
import com.taldezo.company.photocollage.object.DatabaseEmotion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Runs the splash as the launcher does and returns it once its tasks are done. */
	static MainSplash splash() {
		// The inline executor runs each task's background work synchronously on the calling
		// thread.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		MainSplash splash = Robolectric.buildActivity(MainSplash.class).setup().get();
		// Runs the callbacks that background work posted back to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		return splash;
	}

	@Test
	public void copiesDatabaseLoadsEmoticonsAndOpensFrameChooser() {
		MainSplash splash = splash();
		assertTrue(splash.getDatabasePath("db_giddy.sqlite").exists());
		assertEquals(4, MainSplash.arrEmotionTotal.size());
		assertEquals(5, MainSplash.arrEmotionTotal.get(0).size());
		assertEquals("(T_T)", MainSplash.arrEmotionTotal.get(1).get(0).getNameSource());
		assertEquals("s2", MainSplash.arrEmotionTotal.get(1).get(0).getIDCategory());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainFirst.class.getName(), next.getComponent().getClassName());
		// The splash finishes itself once it has started the frame chooser.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void publicCalls() {
		MainSplash splash = splash();
		DatabaseEmotion database = new DatabaseEmotion(splash, "db_giddy.sqlite");
		assertEquals(16, database.countEmojiTable());
		database.openDatabase();
		database.close();

		assertTrue(NetworkAPI.checkInternet(splash));
		// With no active network info set, checkInternet must return false.
		shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertFalse(NetworkAPI.checkInternet(splash));
	}
}
