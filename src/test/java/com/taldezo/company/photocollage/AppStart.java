/*
 * Walks through the app's screens under Robolectric. Starting from the launcher intent, it builds
 * and sets up each activity, prints its visible views, and then follows the next activity that
 * screen started, stopping when a screen starts none. AsyncTasks run inline on the executor
 * installed first, and the main looper is idled before the next start is looked up, so posted work
 * can launch it.
 */
package com.taldezo.company.photocollage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start (mvn -B test -Dtest=AppStart): launches the manifest's launcher activity, runs its
 * background work, follows each activity it starts and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		while (intent != null) {
			// The component's class name must name an Activity subclass; otherwise asSubclass
			// throws ClassCastException.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			System.out.println("== " + screen.getSimpleName());
			print(activity.getWindow().getDecorView());
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Adapter views print only their resource name and item count, not their children. A
		// hidden view skips its whole subtree, and a printed adapter view with no id makes
		// getResourceEntryName throw.
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
					+ list.getAdapter().getCount() + " items");
		} else if (view instanceof TextView) {
			System.out.println("text: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
