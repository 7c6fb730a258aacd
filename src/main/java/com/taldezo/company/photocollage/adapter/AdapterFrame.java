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
 * is drawn as a square weight pixels on a side.
 */
public class AdapterFrame extends ArrayAdapter<Object> {

	ArrayList<Object> objectFunfacts;
	Context context;
	int layoutId;
	private int weight;

	public AdapterFrame(Activity context, int layoutId, ArrayList<Object> item, int weight) {
		super(context, layoutId, item);
		this.context = context;
		this.layoutId = layoutId;
		this.objectFunfacts = item;
		this.weight = weight;
	}
	
	@Override
	public int getCount() {
		return objectFunfacts.size();
	}

	@Override
	public Object getItem(int position) {
		return objectFunfacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the item's hash, so two equal paths get the same id.
		return objectFunfacts.get(position).hashCode();
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, so rootView starts empty and holds exactly one
		// ImageView after addView.
		convertView = inflater.inflate(R.layout.a_item_frame, null);
		LinearLayout rootView = (LinearLayout) convertView.findViewById(R.id.rootView);

		int sizeW = weight;

		ImageView img_avatar = new ImageView(context);
		// LayoutParams are in pixels, so weight is a pixel size, not a layout weight.
		LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(sizeW, sizeW);
		img_avatar.setImageBitmap(getBitmapFromAsset((String) objectFunfacts.get(position).toString()));
		img_avatar.setScaleType(ImageView.ScaleType.FIT_XY);
		img_avatar.setLayoutParams(paramsTitle);
		rootView.addView(img_avatar);

		return convertView;
	}

	/**
	 * Paths are relative to the assets folder, as in "data/dataframe/frame0.png".
	 */
	private Bitmap getBitmapFromAsset(String strName) {
		AssetManager assetManager = context.getAssets();
		InputStream istr = null;
		try {
			istr = assetManager.open(strName);
		} catch (IOException e) {
			e.printStackTrace();
		}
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
