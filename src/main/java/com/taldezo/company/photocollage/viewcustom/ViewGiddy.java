/*
 * Builds a sticker frame from an inflated layout: a central image tagged with an id, a rotate
 * handle and a delete button. Touches on the image and on the handle go to separate listeners, and
 * each listener gets the other views. The delete button empties the frame. The show and hide
 * methods switch the handles, and optionally the image, on or off.
 */
package com.taldezo.company.photocollage.viewcustom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taldezo.company.photocollage.R;

public class ViewGiddy extends FrameLayout {

	private ImageView mPushView;
	private ImageView mDelView;
	private ImageView mView;

	public ViewGiddy(Context context, int id) {
		super(context);

		View mRoot = View.inflate(context, R.layout.image_view, null);
		// The layout fills this frame both ways.
		addView(mRoot, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mPushView = (ImageView) mRoot.findViewById(R.id.push_view);
		mPushView.setImageResource(R.drawable.icon_rotation_sticker);
		mDelView = (ImageView) mRoot.findViewById(R.id.delete_view);
		mDelView.setImageResource(R.drawable.delete_sticker);
		mView = (ImageView) mRoot.findViewById(R.id.view);
		// Stores the constructor's id on the image, so code holding only the view can read it back
		// with getTag.
		mView.setTag(id);
		// The handle's listener gets the image and the delete button, not the handle itself.
		mPushView.setOnTouchListener(new PushTouchListener(mView, mDelView));
		mDelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removes the inflated root and all three views from this frame; the frame stays
				// in its parent, and the fields still point to the detached views.
				removeAllViews();
			}
		});

		// Starts with the handles hidden and a transparent background, so a new sticker shows only
		// its image.
		setHideButton();
		mView.setOnTouchListener(new ViewOnTouchListener(mPushView, mDelView));
	}

	public ImageView getmView() {
		return mView;
	}

	/**
	 * Changes only the field, not the layout; later calls act on the new view, while the listeners
	 * keep the old ones.
	 */
	public void setmView(ImageView mView) {
		this.mView = mView;
	}

	public ImageView getmPushView() {
		return mPushView;
	}

	public void setmPushView(ImageView mPushView) {
		this.mPushView = mPushView;
	}

	public ImageView getmDelView() {
		return mDelView;
	}

	public void setmDelView(ImageView mDelView) {
		this.mDelView = mDelView;
	}

	public void setImageResource(int resId) {
		mView.setImageResource(resId);
	}

	public void setImageBitmap(Bitmap bitmap) {
		mView.setImageBitmap(bitmap);
	}

	/**
	 * Checks only the image; setHideButton leaves it visible, so this still returns true while the
	 * handles are hidden.
	 */
	public boolean isShowSticker() {
		return mView.getVisibility() == View.VISIBLE;
	}

	public void setHideButton() {
		mDelView.setVisibility(View.GONE);
		mPushView.setVisibility(View.GONE);
		mView.setBackgroundColor(Color.TRANSPARENT);
	}

	public void setShowButton() {
		mDelView.setVisibility(View.VISIBLE);
		mPushView.setVisibility(View.VISIBLE);
		mView.setBackgroundResource(R.drawable.bg_color_sticker);
	}

	/**
	 * Unlike setHideButton, this also hides the image but leaves its background unchanged.
	 */
	public void setHideSticker() {
		mDelView.setVisibility(View.GONE);
		mPushView.setVisibility(View.GONE);
		mView.setVisibility(View.GONE);
	}

	public void setShowSticker() {
		mDelView.setVisibility(View.VISIBLE);
		mPushView.setVisibility(View.VISIBLE);
		mView.setVisibility(View.VISIBLE);
	}
}
