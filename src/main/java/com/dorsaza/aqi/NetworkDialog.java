/*
 * Shows the no-network alert and can open system settings. The exit, settings and back-key
 * listeners are built with this object; only the settings listener calls back into it.
 */
package com.dorsaza.aqi;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class NetworkDialog {
	private Context context;

	public NetworkDialog(Context context) {
		this.context = context;
	}

	final void openNetworkSettings() {
		Intent intent;
		// Above API 10, the generic settings screen opens. Older versions address the wireless
		// settings activity of the system settings app directly by component name.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
		} else {
			intent = new Intent();
			ComponentName comp = new ComponentName("com.android.settings",
					"com.android.settings.WirelessSettings");
			intent.setComponent(comp);
			intent.setAction(Intent.ACTION_VIEW);
		}
		context.startActivity(intent);
	}

	/**
	 * 显示网络未连接设置对话框。用户点击设置按钮可打开网络设置页面
	 */
	public void showNoNetworkDialog() {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle("设置网络");
		b.setMessage("网络未连接，请设置网络。");
		// The exit action sits in the positive slot and settings in the negative, so each button's
		// label, not its slot, shows what it does.
		b.setPositiveButton("退出", new ExitClickListener(this));
		b.setNegativeButton("设置", new SettingsClickListener(this));
		b.setOnKeyListener(new BackKeyListener(this));
		b.create().show();
	}
}
