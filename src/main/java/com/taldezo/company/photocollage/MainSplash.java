package com.taldezo.company.photocollage;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;

import com.taldezo.company.photocollage.object.DatabaseEmotion;
import com.taldezo.company.photocollage.object.ObjectEmotion;
import com.taldezo.company.photocollage.object.ObjectEmotionData;

import java.io.IOException;
import java.util.ArrayList;

/***
 * Splash screen: copies the emotion database from assets, loads the emotion
 * data, then opens MainFirst
 */
public class MainSplash extends Activity {
	/***
	 * Data Emotion
	 * 
	 * @see "DatabaseEmotion"
	 */
	DatabaseEmotion dataEmotion;
	/***
	 * Create ArrayList For ObjectEmotionData
	 * 
	 * @see "ObjectEmotionData"
	 */
	private ArrayList<ObjectEmotionData> arrayCategory;
	/***
	 * Create ArrayList For ObjectEmotion
	 * 
	 * @see "ObjectEmotion"
	 */
	public static ArrayList<ArrayList<ObjectEmotion>> arrEmotionTotal;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_spl);
		// The two tasks run strictly one after the other. The second starts only from the first's
		// onPostExecute, so category IDs are loaded before the categories are read.
		new copyDatabaseAssets().execute();
	}

	/***
	 * Load Copy database assets, load data in data emotion
	 * 
	 * @see "DatabaseEmotion"
	 */
	class copyDatabaseAssets extends AsyncTask<Void, Void, Void> {

		protected void onPreExecute() {
			// Both lists are created on the UI thread before the background step. arrEmotionTotal
			// is static, so this replaces anything an earlier splash left in it.
			arrayCategory = new ArrayList<ObjectEmotionData>();
			arrEmotionTotal = new ArrayList<ArrayList<ObjectEmotion>>();
			super.onPreExecute();
		}

		protected Void doInBackground(Void... unused) {
			try {
				dataEmotion = new DatabaseEmotion(MainSplash.this,
						"db_giddy.sqlite");
				dataEmotion.createDatabase();// Load create Database
				// If createDatabase or the query throws IOException, arrayCategory stays the empty
				// list from onPreExecute, and the next task adds nothing.
				arrayCategory = dataEmotion.getAllID();// Load ID_category
			} catch (IOException e) {
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			new loadDatabaseValues().execute();
		}
	}

	/***
	 * Load data in data ID_Category
	 * 
	 * @see "DatabaseEmotion"
	 */
	class loadDatabaseValues extends AsyncTask<Void, Void, Void> {
		protected Void doInBackground(Void... unused) {
			try {
				for (int j = 0; j < arrayCategory.size(); j++) {
					// Load list emotion one by one
					ArrayList<ObjectEmotion> arrEmotion = dataEmotion
							.getCategoryID(arrayCategory.get(j).getNumberID());
					// arrEmotionTotal keeps the order of arrayCategory, so index j holds the
					// emotions of category j. If a query throws, loading stops there and the
					// categories already loaded are kept.
					arrEmotionTotal.add(arrEmotion);// add arrEmotion to the end
				}

			} catch (Exception e) {

			}
			return null;
		}

		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			// MainFirst opens even if loading failed. finish removes the splash from the back
			// stack.
			startActivity(new Intent(getApplication(), MainFirst.class));
			finish();
		}
	}

	
}
