/*
 * Logs the group position, child position and id of a tapped child row in MainListActivity's
 * expandable list. It returns true, which tells ExpandableListView the click was handled.
 */
package com.dorsaza.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.dorsaza.aqi.AppLog;

class ChildClickListener
    implements ExpandableListView.OnChildClickListener
{

    ChildClickListener(MainListActivity activity)
    {
        this.activity = activity;
    }

    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        AppLog.info("MainListActivity", "groupPosition:" + groupPosition);
        AppLog.info("MainListActivity", "childPosition:" + childPosition);
        AppLog.info("MainListActivity", "id:" + id);
        
        return true;
    }

   final MainListActivity activity;
}
