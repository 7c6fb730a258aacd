package com.taldezo.company.photocollage.data;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldezo.company.photocollage.R;
import com.taldezo.company.photocollage.object.VarTextStyle;

import java.util.ArrayList;

/**
 * Adapter for the font picker. Only the size of dataText is used. Row labels are "Style 0", "Style
 * 1" and so on, and each row's typeface comes from VarTextStyle.style at the same position.
 */
public class AdapterTextStyle extends BaseAdapter {
    ArrayList<String> dataText = null;
    Context context;
    int IdLayout;
    private LayoutInflater inflater;

    public AdapterTextStyle(Context context, int IdLayout, ArrayList<String> dataText) {
        this.dataText = dataText;
        this.IdLayout = IdLayout;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataText.size();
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
            convertView = inflater.inflate(IdLayout, parent, false);
            holder = new ViewHolder();
            assert convertView != null;
            holder.textView = (TextView) convertView.findViewById(R.id.text_style);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView.setText("Style " + position);
        // A missing font file or a position past the end of VarTextStyle.style is caught and
        // logged. In that case the row keeps the typeface it already had, which on a recycled view
        // is an earlier row's.
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), VarTextStyle.style[position]);
            holder.textView.setTypeface(typeface);
        } catch (Exception e) {
            Log.e("bux\t","e: "+e);
        }

        return convertView;
    }

    /********* Create a holder Class to contain inflated xml file elements *********/
    static class ViewHolder {
        TextView textView;
    }

}
