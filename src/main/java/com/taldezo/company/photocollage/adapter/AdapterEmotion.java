/*
 * Feeds a list of ObjectListEmotion entries into rows of the layout IdLayout, one row per entry.
 * Each row shows the entry's name as text, colors the text with one color string and paints the
 * image's background with another. Rows are recycled: a new row is inflated only when no old one
 * is offered, and its two child views are cached in a ViewHolder stored as the row's tag.
 */
package com.taldezo.company.photocollage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldezo.company.photocollage.R;
import com.taldezo.company.photocollage.object.ObjectListEmotion;

import java.util.ArrayList;

public class AdapterEmotion extends BaseAdapter {
    ArrayList<ObjectListEmotion> dataEmotion = null;
    Context context;
    int IdLayout;
    private LayoutInflater inflater;

    public AdapterEmotion(Context context, int IdLayout, ArrayList<ObjectListEmotion> dataEmotion) {
        this.dataEmotion = dataEmotion;
        this.IdLayout = IdLayout;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataEmotion.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with false lets the row take the parent's layout params without
            // attaching it, since the list attaches the row itself.
            convertView = inflater.inflate(IdLayout, parent, false);
            holder = new ViewHolder();
            assert convertView != null;
            holder.textView = (TextView) convertView.findViewById(R.id.tv_emotion);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_emotion);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText(dataEmotion.get(position).getNameSource());
        // Both color strings go through Color.parseColor, so each must be a form it accepts, such
        // as "#FF8800"; any other string throws.
        holder.textView.setTextColor(Color.parseColor(dataEmotion.get(position).getMycolorText()));
        holder.imageView.setBackgroundColor(Color.parseColor(dataEmotion.get(position).getMycolor()));

        return convertView;
    }

    /********* Create a holder Class to contain inflated xml file elements *********/
    static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
