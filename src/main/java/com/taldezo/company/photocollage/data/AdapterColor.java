/*
 * Serves a list of ObjectColor entries to a GridView, one inflated cell per entry, and paints each
 * cell's img_color view with the entry's colour string. Cells are recycled through the ViewHolder
 * kept in the view's tag, so findViewById runs only once per cell view.
 */
package com.taldezo.company.photocollage.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.taldezo.company.photocollage.R;
import com.taldezo.company.photocollage.object.ObjectColor;

import java.util.ArrayList;

/**
 * Adapter for the colour pickers. Each cell is a swatch in its entry's colour, which must be a
 * string Color.parseColor accepts.
 */
public class AdapterColor extends BaseAdapter {
    ArrayList<ObjectColor> dataColor = null;
    Context context;
    int IdLayout;
    private LayoutInflater inflater;

    public AdapterColor(Context context, int IdLayout, ArrayList<ObjectColor> dataColor) {
        this.dataColor = dataColor;
        this.IdLayout = IdLayout;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataColor.size();
    }

    @Override
    public Object getItem(int position) {
        return dataColor.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions are used as ids, so an id is stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false so that the GridView adds the cell itself. The layout passed
            // as IdLayout must contain img_color, or the holder's view is null.
            convertView = inflater.inflate(IdLayout, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_color);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // parseColor throws IllegalArgumentException for an unrecognised string, so a single bad
        // entry stops the grid from drawing.
        holder.imageView.setBackgroundColor(Color.parseColor(dataColor.get(position).getColor()));

        return convertView;
    }

    /********* Create a holder Class to contain inflated xml file elements *********/
    static class ViewHolder {
        ImageView imageView;
    }
}
