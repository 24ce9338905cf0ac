/*
 * Shows the miaoshu layout, and the miaoshu_title_back view closes it through a
 * FinishClickListener.
 */
package com.dorsaza.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class MiaoshuActivity extends Activity{

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.miaoshu);
		
		View back = this.findViewById(R.id.miaoshu_title_back);
		back.setOnClickListener(new FinishClickListener(this));
	}
}
