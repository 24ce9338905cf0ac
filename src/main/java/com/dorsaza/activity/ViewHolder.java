/*
 * Holds the icon and label views of one indicator row, so a recycled row can skip the view
 * lookups.
 */
package com.dorsaza.activity;

import android.widget.ImageView;
import android.widget.TextView;

/*
 * 指标列表项的视图缓存
 */
public final class ViewHolder {

    public ImageView icon;

    public TextView label;

    final MapViewActivity activity;

    public ViewHolder(MapViewActivity activity) {
        this.activity = activity;
    }
}
