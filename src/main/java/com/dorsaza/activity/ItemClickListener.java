/*
 * Item click listener for MainListActivity whose onItemClick body is empty, so a tap that reaches
 * it does nothing.
 */
package com.dorsaza.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    ItemClickListener(MainListActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
    }

    final MainListActivity activity;
}
