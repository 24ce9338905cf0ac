/*
 * Handles a choice in the indicator dialog. It shows a loading dialog, makes the picked indicator
 * current and clears markers and overlays from the map. It then fetches station data for that
 * indicator on a new background thread before closing the dialog.
 */
package com.dorsaza.activity;

import android.content.DialogInterface;

import com.dorsaza.widget.LoadingDialog;

/**
 * @类名: IndicatorDialogListener
 * @作用: 根据监测因子更新地图视图
 */
class IndicatorDialogListener implements DialogInterface.OnClickListener {

    final MapViewActivity activity;
    private int indicatorIndex;

    public IndicatorDialogListener(final MapViewActivity activity,
                                   int indicatorSelectedIndex) {
        this.activity = activity;
        this.indicatorIndex = indicatorSelectedIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.loadingDialog = new LoadingDialog(activity.context, "数据查询中，请稍候...");
        activity.loadingDialog.show();

        // which is the position of the clicked dialog row and must be inside the indicators array.
        activity.indicator = activity.indicators[which];
        activity.indicatorButton.setText(activity.indicator);
        activity.markers.clear();
        activity.mMapView.getOverlays().clear();
        activity.mMapView.refresh();

        Thread t = new Thread(new IndicatorLoadTask(this));
        t.start();
        dialog.dismiss();
    }

}
