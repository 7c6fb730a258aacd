/*
 * Shows the frame thumbnails in a three-column grid. A tap stores the tapped position in the
 * shared VarData.valueFrame and then starts MainSecond, which reads that value to load the full
 * frame, so each thumbnail position must also be a valid index into DataGiddy.arrListFrame.
 */
package com.taldezo.company.photocollage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.taldezo.company.photocollage.adapter.AdapterFrame;
import com.taldezo.company.photocollage.data.DataGiddy;
import com.taldezo.company.photocollage.data.VarData;

/***
 * Frame chooser: a grid of the frame thumbnails; a tap opens MainSecond with that frame
 * @see "activity_first.xml"
 */
public class MainFirst extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);

		GridView gridView = (GridView) findViewById(R.id.gridViewFrame);
		// Three thumbnails a row, each a square a third of the screen wide.
		gridView.setAdapter(new AdapterFrame(this, R.layout.a_item_frame,
				DataGiddy.arrListFrameThumbnail,
				getResources().getDisplayMetrics().widthPixels / 3));
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Thumbnail i shows frame i of DataGiddy.arrListFrame.
				VarData.valueFrame = position;
				// The editor reads VarData.valueFrame in its onCreate, so the value has to be set
				// before this start.
				startActivity(new Intent(MainFirst.this, MainSecond.class));
			}
		});
	}
}
