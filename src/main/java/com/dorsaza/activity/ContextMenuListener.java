/*
 * Builds the long-press menu for MainListActivity's expandable list. Only group rows get the two
 * entries, and child rows get an empty menu. Both items share group 0 and item id 0 and differ
 * only in order, 0 and 1, so a selection handler cannot tell them apart by id.
 */
package com.dorsaza.activity;

import android.view.ContextMenu;
import android.view.View;
import android.widget.ExpandableListView;

class ContextMenuListener
    implements android.view.View.OnCreateContextMenuListener
{

    ContextMenuListener(MainListActivity activity)
    {
        this.activity = activity;
    }

    public void onCreateContextMenu(ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo)
    {
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo)menuInfo;
        long packedPosition = info.packedPosition;
        if(ExpandableListView.getPackedPositionType(packedPosition)
                == ExpandableListView.PACKED_POSITION_TYPE_GROUP)
        {
            menu.add(0, 0, 0, "地图查看");
            menu.add(0, 0, 1, "数据查看");
        }
    }

   final MainListActivity activity;
}
