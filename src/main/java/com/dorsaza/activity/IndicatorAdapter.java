/*
 * Backs a list of monitoring indicators with the activity's indicators array, one row per entry,
 * each drawn as a radio-style icon plus a label. Rows are recycled through ViewHolder tags. The
 * row whose text equals the activity's current indicator gets the yellow icon, and every other row
 * gets the gray one.
 */
package com.dorsaza.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @类名: IndicatorAdapter
 * @作用: 指标适配器
 */
class IndicatorAdapter extends BaseAdapter {

    final MapViewActivity activity;

    private LayoutInflater inflater;

    public IndicatorAdapter(MapViewActivity activity, Context context) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count follows the array length directly, so the array must be set before the
        // list is drawn.
        return activity.indicators.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(activity);
            convertView = inflater.inflate(R.layout.style_type_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.label = (TextView) convertView.findViewById(R.id.textView1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Gray is set first on every call because a recycled row may still carry the yellow icon
        // from an earlier selection.
        holder.icon.setBackgroundResource(R.drawable.radio_gray_b);
        if (activity.indicator.equals(activity.indicators[position]))
            holder.icon.setBackgroundResource(R.drawable.radio_yellow_b);
        holder.label.setText(activity.indicators[position]);
        return convertView;
    }
}
