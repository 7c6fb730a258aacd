/*
 * Runs the collage editor. Picked photos become BoxViewCustom children of the photo layer, the
 * frame image from assets sits above them, and sticker and text bitmaps become ViewGiddy children
 * of the sticker layer. The button handler starts a gallery pick or MainText for a result, toggles
 * the sticker panel, or removes the double-tapped photo box, and onActivityResult turns the
 * answers into views. Static fields are shared with other classes: MainText fills
 * bitMapTextCustom, and FragmentIcon adds stickers through the static addStickerBitmap, which
 * needs layoutSticker to have been set by onCreate. Saving draws the whole collage layout into one
 * PNG.
 */
package com.taldezo.company.photocollage;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldezo.company.photocollage.adapter.AdapterEmotion;
import com.taldezo.company.photocollage.adapter.AdapterFrame;
import com.taldezo.company.photocollage.custom.BoxViewCustom;
import com.taldezo.company.photocollage.data.AdapterColor;
import com.taldezo.company.photocollage.data.DataGiddy;
import com.taldezo.company.photocollage.data.VarData;
import com.taldezo.company.photocollage.object.ObjectColor;
import com.taldezo.company.photocollage.object.ObjectEmotion;
import com.taldezo.company.photocollage.object.ObjectListEmotion;
import com.taldezo.company.photocollage.object.VarColor;
import com.taldezo.company.photocollage.viewcustom.ViewGiddy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/***
 * Collage editor: photos under the chosen frame, stickers and text on top, saved as one image
 * @see "activity_second.xml"
 */
public class MainSecond extends Activity implements OnClickListener {
	/***
	 * Extra that MainText hands back; 10000 means a text bitmap is ready
	 */
	public static final String INDEX = "INDEX";
	/**
	 * Request codes that let onActivityResult tell a gallery answer from a MainText answer.
	 */
	private static final int REQUEST_PHOTO = 1;
	private static final int REQUEST_TEXT = 2;
	/***
	 * Bitmap drawn by MainText
	 */
	static Bitmap bitMapTextCustom;
	/***
	 * Index of the next sticker
	 */
	static int INDEXSTICKER = 0;
	/***
	 * Index and uri of the photo whose pop-up is shown
	 */
	public static int INDEX_CLICK;
	public static Uri uri;
	public static LinearLayout linearLayoutPopUp;
	/***
	 * Sticker layer, above the frame
	 */
	static FrameLayout layoutSticker;
	/***
	 * Photo layer, under the frame
	 */
	FrameLayout layoutPhoto;
	/**
	 * Index given to the next photo box. It only grows, so after a delete the remaining boxes keep
	 * unique indices and btn_delete can find the tapped one by INDEX_CLICK.
	 */
	int indexPhoto = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		// The layers are kept in fields because the button handler and saveCollage use them later.
		// layoutSticker is static so that addStickerBitmap can reach it from the fragment.
		layoutPhoto = (FrameLayout) findViewById(R.id.layout_photo);
		layoutSticker = (FrameLayout) findViewById(R.id.layout_sticker);
		linearLayoutPopUp = (LinearLayout) findViewById(R.id.layout_popup);
		((ImageView) findViewById(R.id.img_frame)).setImageBitmap(getBitmapFromAsset(this,
				(String) DataGiddy.arrListFrame.get(VarData.valueFrame)));
		findViewById(R.id.btn_photo).setOnClickListener(this);
		findViewById(R.id.btn_sticker).setOnClickListener(this);
		findViewById(R.id.btn_text).setOnClickListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);
		findViewById(R.id.btn_delete).setOnClickListener(this);
		findViewById(R.id.btn_close).setOnClickListener(this);

		// Tab i of the sticker panel shows FragmentIcon i.
		LinearLayout tabs = (LinearLayout) findViewById(R.id.layout_tabs);
		// Each child of layout_tabs, in order, becomes the button for the tab with the same
		// number. The final copy is needed because the anonymous listener captures it.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			final int tab = i;
			tabs.getChildAt(i).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showTab(tab);
				}
			});
		}
		// The first sticker set is shown when the editor opens.
		showTab(0);
	}

	/**
	 * Builds a fresh FragmentIcon on every call and passes the tab number through its arguments,
	 * where onCreateView reads it. replace drops the previous tab's fragment from layout_tab, and
	 * the commit takes effect later on the main thread.
	 */
	void showTab(int tab) {
		FragmentIcon fragmentIcon = new FragmentIcon();
		Bundle bundle = new Bundle();
		bundle.putInt(FragmentIcon.TAB, tab);
		fragmentIcon.setArguments(bundle);
		getFragmentManager().beginTransaction().replace(R.id.layout_tab, fragmentIcon).commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_photo:
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, REQUEST_PHOTO);
			break;
		case R.id.btn_sticker:
			View panel = findViewById(R.id.view_list_sticker);
			// The same button hides the panel when it is visible and shows it otherwise. The panel
			// is made visible before its slide starts.
			if (panel.getVisibility() == View.VISIBLE) {
				VarData.slideView(this, panel, 2);
			} else {
				panel.setVisibility(View.VISIBLE);
				VarData.slideView(this, panel, 3);
			}
			break;
		case R.id.btn_text:
			Intent intentText = new Intent(this, MainText.class);
			// MainText receives the current sticker index and hands it back unchanged unless it
			// finished a text bitmap, in which case it returns 10000.
			intentText.putExtra(INDEX, INDEXSTICKER);
			startActivityForResult(intentText, REQUEST_TEXT);
			break;
		case R.id.btn_save:
			saveCollage();
			break;
		case R.id.btn_delete:
			// Only the box that was double-tapped goes.
			for (int i = 0; i < layoutPhoto.getChildCount(); i++) {
				// Every child of layoutPhoto is cast to BoxViewCustom, so only photo boxes may be
				// added to that layer. If no box matches, nothing is removed and the pop-up still
				// closes.
				if (((BoxViewCustom) layoutPhoto.getChildAt(i)).INDEX == INDEX_CLICK) {
					layoutPhoto.removeViewAt(i);
					break;
				}
			}
			VarData.slideView(this, linearLayoutPopUp, 0);
			break;
		case R.id.btn_close:
			VarData.slideView(this, linearLayoutPopUp, 0);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or text screen, or an answer with no data, changes nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_PHOTO) {
			Uri picked = data.getData();
			// try-with-resources closes the stream even when decoding fails. Data that does not
			// decode gives a null bitmap and adds no box, with no message. indexPhoto advances
			// only when a box is made, so added photos are numbered 0, 1, 2 with no gaps.
			try (InputStream in = getContentResolver().openInputStream(picked)) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					layoutPhoto.addView(new BoxViewCustom(this, bitmap, indexPhoto++, picked),
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				}
			} catch (IOException e) {
				// A picked uri that cannot be opened is reported in a short toast, and no box is
				// added.
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == REQUEST_TEXT && data.getIntExtra(INDEX, 0) == 10000) {
			// MainText also answers RESULT_OK on Back, with the INDEX it was given.
			addStickerBitmap(bitMapTextCustom, INDEXSTICKER);
			// The index advances after every sticker, so text stickers and FragmentIcon stickers
			// share one sequence.
			INDEXSTICKER++;
		}
	}

	/***
	 * Draws photos, frame and stickers into one PNG under Pictures/VarData.DefaultFolderName
	 */
	void saveCollage() {
		// The handles of every sticker are hidden first so they are not drawn into the saved
		// image. Every child of layoutSticker must be a ViewGiddy.
		for (int i = 0; i < layoutSticker.getChildCount(); i++) {
			((ViewGiddy) layoutSticker.getChildAt(i)).setHideButton();
		}
		View collage = findViewById(R.id.layout_collage);
		// The bitmap takes the collage layout's current size, so saving only works after layout: a
		// width or height of zero makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(),
				Bitmap.Config.ARGB_8888);
		collage.draw(new Canvas(bitmap));
		File folder = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), VarData.DefaultFolderName);
		// The result of mkdirs is ignored. If the folder cannot be made, opening the
		// FileOutputStream fails and its message is shown.
		folder.mkdirs();
		// Naming files by the current time in milliseconds gives each save its own file unless two
		// saves fall in the same millisecond.
		File file = new File(folder, "collage" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			Toast.makeText(this, file.getPath(), Toast.LENGTH_LONG).show();
		} catch (IOException e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/***
	 * Adds the asset image at assetPath as a sticker
	 */
	static void addStickerBitmap(String assetPath, int index) {
		// A missing asset makes getBitmapFromAsset return null, and that null is passed to the new
		// sticker as it is.
		addStickerBitmap(getBitmapFromAsset(layoutSticker.getContext(), assetPath), index);
	}

	static void addStickerBitmap(Bitmap bitmap, int index) {
		// The sticker takes its context from layoutSticker, so this works only after
		// MainSecond.onCreate has set that static field. Each sticker fills the whole layer.
		ViewGiddy viewGiddy = new ViewGiddy(layoutSticker.getContext(), index);
		viewGiddy.setImageBitmap(bitmap);
		layoutSticker.addView(viewGiddy, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Decodes an image from the app's assets by path. An asset that cannot be opened returns null
	 * instead of throwing, and BitmapFactory also returns null for data that is not an image.
	 */
	static Bitmap getBitmapFromAsset(Context context, String path) {
		try (InputStream in = context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	/***
	 * A tab of the sticker panel: tabs 0 to 3 are the sticker sets, tab 4 the emoticons
	 */
	public static class FragmentIcon extends Fragment {
		/**
		 * Argument key under which showTab passes the tab number.
		 */
		static final String TAB = "TAB";
		/**
		 * Name of the preferences file that keeps the emoticon colours between openings of the
		 * tab.
		 */
		private static final String PREFERENCES = "emotion";
		/***
		 * Start of each sticker set in the combined order original, volevi, giddy, other
		 */
		private static final int[] INDEX_START = { 0, 60, 120, 210 };
		/***
		 * Position of the background colour, also the index in VarColor.resource
		 */
		int indexBackground = 1;
		/**
		 * The defaults are black text on a fully transparent background, written as #RRGGBB and
		 * #AARRGGBB strings. They stay in use until saved preferences replace them.
		 */
		String MycolorText = "#000000";
		String MycolorBackground = "#00000000";
		TextView textViewShow;
		ImageView imageViewShow;
		/***
		 * The preview that becomes the sticker
		 */
		View layoutShow;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// Tabs below 4 show one sticker set; any other number shows the emoticon panel.
			int tab = getArguments().getInt(TAB);
			if (tab < 4) {
				// The sets are listed in the same order as INDEX_START, so sets[tab] and
				// INDEX_START[tab] describe the same set for the click listener.
				ArrayList<?>[] sets = { DataGiddy.thumbnail_original, DataGiddy.thumbnail_volevi,
						DataGiddy.thumbnail_giddy, DataGiddy.thumbnail_other };
				GridView gridView = (GridView) inflater.inflate(R.layout.fragment_sticker,
						container, false);
				// Thumbnails are a fifth of the screen wide. The chosen set is copied into a new
				// list before it is handed to the adapter.
				gridView.setAdapter(new AdapterFrame(getActivity(), R.layout.a_item_frame,
						new ArrayList<Object>(sets[tab]),
						getResources().getDisplayMetrics().widthPixels / 5));
				gridView.setOnItemClickListener(new FragmentIconStickerClickListener(this,
						INDEX_START[tab]));
				return gridView;
			}

			View view = inflater.inflate(R.layout.fragment_emotion, container, false);
			layoutShow = view.findViewById(R.id.layout_show);
			textViewShow = (TextView) view.findViewById(R.id.text_show);
			imageViewShow = (ImageView) view.findViewById(R.id.img_show);
			SharedPreferences preferences = getActivity().getSharedPreferences(PREFERENCES,
					Context.MODE_PRIVATE);
			// Saved values override the defaults. The background index is stored as a string, so a
			// stored value that is not a number makes parseInt throw.
			MycolorText = preferences.getString("MycolorText", MycolorText);
			MycolorBackground = preferences.getString("MycolorBackground", MycolorBackground);
			indexBackground = Integer.parseInt(preferences.getString("Indexx", indexBackground + ""));

			// This requires MainSplash.arrEmotionTotal to hold at least three categories. They are
			// flattened in order into one list of display entries, each carrying the current text
			// and background colours.
			ArrayList<ObjectEmotion> arrayEmotion = MainSplash.arrEmotionTotal.get(0);
			ArrayList<ObjectEmotion> arrayEmotion1 = MainSplash.arrEmotionTotal.get(1);
			ArrayList<ObjectEmotion> arrayEmotion2 = MainSplash.arrEmotionTotal.get(2);
			ArrayList<ObjectListEmotion> arrayList = new ArrayList<ObjectListEmotion>();
			for (ArrayList<ObjectEmotion> emotions : Arrays.asList(arrayEmotion, arrayEmotion1,
					arrayEmotion2)) {
				for (ObjectEmotion emotion : emotions) {
					ObjectListEmotion objectEmotion = new ObjectListEmotion();
					objectEmotion.setMycolor(MycolorBackground);
					objectEmotion.setMycolorText(MycolorText);
					objectEmotion.setIDCategory(emotion.getIDCategory());
					objectEmotion.setNameSource(emotion.getNameSource());
					arrayList.add(objectEmotion);
				}
			}
			AdapterEmotion adapter = new AdapterEmotion(getActivity(), R.layout.item_emotion,
					arrayList);
			GridView gridViewEmotion = (GridView) view.findViewById(R.id.gridViewEmotion);
			gridViewEmotion.setAdapter(adapter);
			gridViewEmotion.setOnItemClickListener(new FragmentIconEmotionClickListener(this,
					arrayList));

			ArrayList<ObjectColor> arrayListColor = new ArrayList<ObjectColor>();
			// Swatch j pairs VarColor.color[j] with VarColor.resource[j], so resource must be at
			// least as long as color.
			for (int j = 0; j < VarColor.color.length; j++) {
				ObjectColor objectColor = new ObjectColor();
				objectColor.setColor(VarColor.color[j]);
				objectColor.setID_Drawable(VarColor.resource[j]);
				arrayListColor.add(objectColor);
			}
			GridView gridViewTextColor = (GridView) view.findViewById(R.id.gridViewTextColor);
			gridViewTextColor.setAdapter(new AdapterColor(getActivity(), R.layout.item_text_color,
					arrayListColor));
			// The text and background pickers show the same swatches and receive the same objects;
			// only their listener classes differ.
			gridViewTextColor.setOnItemClickListener(new FragmentIconTextColorClickListener(this,
					arrayList, arrayListColor, arrayEmotion, arrayEmotion1, arrayEmotion2, adapter));
			GridView gridViewBackground = (GridView) view
					.findViewById(R.id.gridViewBackgroundColor);
			gridViewBackground.setAdapter(new AdapterColor(getActivity(),
					R.layout.item_text_color, arrayListColor));
			gridViewBackground.setOnItemClickListener(new FragmentIconBackgroundColorClickListener(
					this, arrayList, arrayListColor, arrayEmotion, arrayEmotion1, arrayEmotion2,
					adapter));
			return view;
		}

		/***
		 * Keeps the chosen colours and background index for the next time the tab opens
		 */
		void savingPreferences(String colorText, String colorBackground, String index) {
			// apply writes in the background and returns at once. These keys must match the ones
			// read in onCreateView.
			getActivity().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
					.putString("MycolorText", colorText)
					.putString("MycolorBackground", colorBackground)
					.putString("Indexx", index).apply();
		}

		/***
		 * Draws the preview into a bitmap and adds it as a sticker
		 */
		class AsyncTaskSaveImage extends AsyncTask<Void, Void, Bitmap> {
			/**
			 * The bitmap is made in onPreExecute and only passed through doInBackground, so the
			 * background step does no work of its own.
			 */
			private Bitmap bitmap;

			@Override
			protected void onPreExecute() {
				// Views may only be drawn on the UI thread, so the bitmap is made here.
				bitmap = Bitmap.createBitmap(layoutShow.getWidth(),
						layoutShow.getHeight(), Bitmap.Config.ARGB_8888);
				layoutShow.draw(new Canvas(bitmap));
			}

			@Override
			protected Bitmap doInBackground(Void... params) {
				return bitmap;
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				super.onPostExecute(result);
				// The preview becomes the next sticker, the shared index advances, and the sticker
				// panel is hidden.
				addStickerBitmap(result, INDEXSTICKER);
				INDEXSTICKER++;
				getActivity().findViewById(R.id.view_list_sticker).setVisibility(View.GONE);
			}
		}
	}
}
