/*
 * Lets the user type text and style it with a color from VarColor.color, a font asset from
 * VarTextStyle.style and a size from the seek bar, shown in a TextView inside a RelativeLayout. On
 * OK the layout is drawn into an ARGB_8888 bitmap, which is stored in the static
 * MainSecond.bitMapTextCustom. The activity then finishes with RESULT_OK and the incoming intent,
 * with 10000 put under MainSecond.INDEX.
 */
package com.taldezo.company.photocollage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.taldezo.company.photocollage.data.AdapterColor;
import com.taldezo.company.photocollage.data.AdapterTextStyle;
import com.taldezo.company.photocollage.object.ObjectColor;
import com.taldezo.company.photocollage.object.VarColor;
import com.taldezo.company.photocollage.object.VarTextStyle;

import java.util.ArrayList;

/***
 * MainText
 * @see "activity_text.xml"
 */
public class MainText extends Activity implements OnSeekBarChangeListener,
		OnClickListener {

	/**
	 * Set in AsyncTaskSaveImage.onPreExecute and returned unchanged by doInBackground, so it holds
	 * the most recently rendered layout.
	 */
	Bitmap totalBitmap;
	/***
	 * {@link EditText}
	 * 
	 * @see "activity_text"
	 */
	EditText editText;
	/***
	 * {@link TextView}
	 * 
	 * @see "activity_text"
	 */
	TextView textView;
	/***
	 * {@link RelativeLayout} Layout of {@link TextView} dynamic
	 * 
	 * @see "activity_text"
	 */
	RelativeLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must come before setContentView, or Android throws
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_text);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Get intent - Set for result bitmap
		Intent myCIntent = getIntent();
		Bundle myBundle = myCIntent.getExtras();
		myCIntent.putExtras(myBundle);
		// The result is set up front, so the caller gets RESULT_OK with the original extras even
		// if the activity closes without OK. The OK path sets it again with INDEX added.
		setResult(RESULT_OK, myCIntent);

		/**
		 * Layout that is later rendered into a bitmap
		 * */
		editText = (EditText) findViewById(R.id.edt_input);
		textView = (TextView) findViewById(R.id.text_show_input);
		layout = (RelativeLayout) findViewById(R.id.main_viewtext);
		layout.buildDrawingCache(true);// Build Cache Drawing
		// The drawing cache is switched off again in onPostExecute once the bitmap has been taken.
		layout.setDrawingCacheEnabled(true);// set Drawing Cache
		findViewById(R.id.img_ok_bitmap).setOnClickListener(this);
		findViewById(R.id.img_color_draw).setOnClickListener(this);
		findViewById(R.id.img_text_style).setOnClickListener(this);

		// The color panel starts INVISIBLE, so it still takes up layout space until onClick
		// switches the panels between VISIBLE and GONE.
		findViewById(R.id.layout_color).setVisibility(View.INVISIBLE);

		/** Change Text Content {@link TextWatcher} */
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The whole current input is copied on every edit, so an empty field blanks the
				// preview until OK supplies the title.
				textView.setText(editText.getText().toString());
			}
		});

		// List color text
		GridView gridViewColor = (GridView) findViewById(R.id.gridViewColor);
		final ArrayList<ObjectColor> arrayList = new ArrayList<ObjectColor>();
		for (int j = 0; j < VarColor.color.length; j++) {
			ObjectColor objectColor = new ObjectColor();
			objectColor.setColor(VarColor.color[j]);
			// Grid position equals the index in VarColor.color. Each entry must be a string
			// Color.parseColor accepts, or the click throws IllegalArgumentException.
			objectColor.setID_Drawable(1);
			arrayList.add(objectColor);
		}

		AdapterColor adapterColor = new AdapterColor(getApplication(),
				R.layout.item_text_color, arrayList);
		gridViewColor.setAdapter(adapterColor);

		gridViewColor.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The color is parsed on each click. Grid position equals the index into
				// VarColor.color.
				textView.setTextColor(Color.parseColor(arrayList
						.get(position).getColor()));
			}
		});

		SeekBar seekBarTextSize = (SeekBar) findViewById(R.id.songProgressBarLineDraw);
		seekBarTextSize.setOnSeekBarChangeListener(this);

		// ----------Change text style----------//
		ArrayList<String> item_text = new ArrayList<String>();
		// Grid position p in the style grid matches index p in VarTextStyle.style, which the click
		// handler reads.
		for (int j = 0; j < VarTextStyle.style.length; j++) {
			item_text.add(VarTextStyle.style[j]);
		}

		AdapterTextStyle adapterTextStyle = new AdapterTextStyle(
				getApplication(), R.layout.item_text, item_text);

		GridView gridViewTextStyle = (GridView) findViewById(R.id.listViewtextStyle);
		gridViewTextStyle.setAdapter(adapterTextStyle);

		gridViewTextStyle.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int p, long id) {
				try {
					// Each VarTextStyle.style entry is a font asset path. If it cannot be loaded,
					// createFromAsset throws, the toast is shown and the current typeface is kept.
					Typeface custom_font = Typeface.createFromAsset(
							getAssets(), VarTextStyle.style[p]);
					textView.setTypeface(custom_font);
				} catch (Exception e) {
					Toast.makeText(getApplication(),
							"Máy bạn không hỗ trợ kiểu chữ này",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/***
	 * Create image from View Layout
	 * {@link android.graphics.Bitmap.Config#ARGB_8888}
	 * */
	public Bitmap loadBitmapFromView(View v) {
		// Before the view has been laid out its width or height is 0, and createBitmap then throws
		// IllegalArgumentException. This must only run after layout.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		// Lays the view out again at its current bounds so that draw paints the latest text, color
		// and size.
		v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		v.draw(c);
		return b;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The one-argument setTextSize uses sp units, so the seek bar value maps directly to sp,
		// and 0 gives zero-size text.
		textView.setTextSize(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_color_draw:
			findViewById(R.id.layout_text_style).setVisibility(View.GONE);
			findViewById(R.id.layout_color).setVisibility(View.VISIBLE);
			break;
		case R.id.img_text_style:
			findViewById(R.id.layout_color).setVisibility(View.GONE);
			findViewById(R.id.layout_text_style).setVisibility(View.VISIBLE);
			break;
		case R.id.img_ok_bitmap:
			String nameString = editText.getText().toString();
			// Empty input falls back to the activity title, so the rendered bitmap is never blank
			// text.
			if (nameString.isEmpty()) {
				textView.setText(getTitle().toString());
			} else {
				textView.setText(editText.getText().toString());
			}
			new AsyncTaskSaveImage().execute();
			break;
		}
	}

	/***
	 * Convert view layout to a bitmap and hand it to MainSecond
	 * {@link MainText#loadBitmapFromView(View)}; Layout {@link MainText#layout}
	 * 
	 */
	class AsyncTaskSaveImage extends AsyncTask<Void, Void, Bitmap> {
		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(MainText.this);
			pDialog.setMessage(getString(R.string.strgettexxt));
			pDialog.setCancelable(true);
			pDialog.show();
			// Views may only be laid out and drawn on the UI thread, so the bitmap is made here.
			totalBitmap = loadBitmapFromView(layout);
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			// Returns the bitmap already built on the UI thread. No view work happens here,
			// because views may only be drawn on the UI thread.
			return totalBitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			pDialog.dismiss();
			super.onPostExecute(result);
			layout.setDrawingCacheEnabled(false);
			// The bitmap is handed over through a static field rather than the intent. The caller
			// reads it when it receives RESULT_OK.
			MainSecond.bitMapTextCustom = result;
			Intent myCIntent = getIntent();
			myCIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			Bundle myBundle = myCIntent.getExtras();
			// 10000 is put under MainSecond.INDEX in the extras, overwriting the earlier result
			// that carried the original extras.
			myBundle.putInt(MainSecond.INDEX, 10000);
			myCIntent.putExtras(myBundle);
			setResult(RESULT_OK, myCIntent);
			finish();
		}
	}
}
