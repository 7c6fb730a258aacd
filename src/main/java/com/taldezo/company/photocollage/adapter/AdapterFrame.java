/*
 * Gives each cell a freshly inflated a_item_frame layout and appends one ImageView to its
 * rootView. That view holds the bitmap read from the item's asset path through the context's
 * AssetManager. The convertView passed in is always replaced, so every call inflates and decodes
 * anew and each cell holds exactly one image.
 */
package com.taldezo.company.photocollage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taldezo.company.photocollage.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Grid adapter for frames. Each item's toString() is the asset path of its image, and each image
 * is drawn as a square, size pixels on a side.
 */
public class AdapterFrame extends ArrayAdapter<Object> {

	ArrayList<Object> objectFrames;
	Context context;
	int layoutId;
	private int size;

	public AdapterFrame(Activity context, int layoutId, ArrayList<Object> item, int size) {
		super(context, layoutId, item);
		this.context = context;
		this.layoutId = layoutId;
		this.objectFrames = item;
		this.size = size;
	}
	
	@Override
	public int getCount() {
		return objectFrames.size();
	}

	@Override
	public Object getItem(int position) {
		return objectFrames.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Items that are equal strings have equal hash codes and so share an id.
		return objectFrames.get(position).hashCode();
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root, the layout params declared on the layout's own root are not applied.
		convertView = inflater.inflate(R.layout.a_item_frame, null);
		LinearLayout rootView = (LinearLayout) convertView.findViewById(R.id.rootView);


		ImageView img_frame = new ImageView(context);
		// LayoutParams are in pixels, so size is a pixel size, not a layout weight.
		LinearLayout.LayoutParams paramsFrame = new LinearLayout.LayoutParams(size, size);
		img_frame.setImageBitmap(getBitmapFromAsset(objectFrames.get(position).toString()));
		// FIT_XY stretches the bitmap to fill the square, so a 300 by 200 image shown at size 150
		// becomes 150 by 150 and loses its aspect ratio.
		img_frame.setScaleType(ImageView.ScaleType.FIT_XY);
		img_frame.setLayoutParams(paramsFrame);
		rootView.addView(img_frame);

		return convertView;
	}

	private Bitmap getBitmapFromAsset(String strName) {
		AssetManager assetManager = context.getAssets();
		InputStream istr = null;
		try {
			istr = assetManager.open(strName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The stream is closed only after decoding; a failed open only prints the error, leaves
		// istr null and skips the close.
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		if (istr != null) {
			try {
				istr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

}
