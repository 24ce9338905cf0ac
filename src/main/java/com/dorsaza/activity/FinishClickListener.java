/*
 * Click handler that closes the given MiaoshuActivity by calling finish on it whenever the clicked
 * view fires.
 */
package com.dorsaza.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MiaoshuActivity activity;

    FinishClickListener(MiaoshuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
