/*
 * Main screen holding a ViewPager of per-city air-quality pages. onCreate restores the last page
 * index from preferences, wires the refresh button and page listener, and warns when no network is
 * available. It then calls refresh, which shows a LoadingDialog and runs CityDataLoadTask on a new
 * thread. The pager, index, realtime flag, record list and dialog are static, so they are shared
 * through the class rather than an instance. onActivityResult rebuilds the pager for the city and
 * mode that a child activity returns, and the back key asks for confirmation before exit.
 */
package com.dorsaza.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;

import com.dorsaza.adapter.DetailPagerAdapter;
import com.dorsaza.view.Refreshable;
import com.dorsaza.widget.LoadingDialog;
import com.dorsaza.model.AirQualityRecord;
import com.dorsaza.model.SoapConstants;
import com.dorsaza.aqi.NetworkDialog;
import com.dorsaza.aqi.NetworkUtil;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class ShenyangActivity extends FragmentActivity implements Refreshable {

	public static ViewPager viewPager;
	public static int currentIndex = 0;
	public static boolean useRealtime = true;
	public static List airList = new ArrayList(); // 城市空气质量记录列表
	public static LoadingDialog loadingDialog;
	Handler handler = new ShenyangHandler(this);
	DetailPagerAdapter pagerAdapter;
	Button refreshButton;

	final void showLoadFailedDialog() {
		new AlertDialog.Builder(this).setMessage("数据获取失败，请确认连接到网络并按右上角刷新键重新获取。")
				.setTitle("提醒")
				.setPositiveButton("确定", new DismissDialogListener(this))
				.create().show();

	}

	/**
	 * Turns on Umeng logging, drops any download listener, allows update checks on any network,
	 * suppresses the automatic popup and routes results to UmengUpdateListenerImpl, then starts
	 * the check. onCreate calls this only when refresh throws.
	 */
	final void setupUmengUpdate() {
		com.umeng.common.Log.LOG = true;
		UmengUpdateAgent.setDownloadListener(null);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListenerImpl(this));

		UmengUpdateAgent.update(this);
	}

	/**
	 * Stores the pager's current page under "INDEX" in the private "SP" preferences, and commit
	 * writes it synchronously. loadSavedIndex reads the value back, with 0 when nothing was saved.
	 */
	final void saveCurrentIndex() {
		SharedPreferences.Editor editor = this.getSharedPreferences("SP", Context.MODE_PRIVATE)
				.edit();
		editor.putInt("INDEX", viewPager.getCurrentItem());
		editor.commit();
	}

	private int loadSavedIndex() {
		SharedPreferences shared = this.getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		int index = shared.getInt("INDEX", 0);

		return index;
	}

	@Override
	public void refresh() {
		loadingDialog = new LoadingDialog(this, "正在加载，请稍候...");
		loadingDialog.show();
		new Thread(new CityDataLoadTask(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			String city = data.getStringExtra("city");
			useRealtime = data.getBooleanExtra("bool", true);
			int i = 0;
			// Linear search by cityName. For example, with cities A, B, C and a returned "B", the
			// loop breaks at 1; a missing name or an empty list leaves i at the list size, and the
			// page falls back to 0.
			for (i = 0; i < airList.size(); i++) {
				if (((AirQualityRecord) airList.get(i)).cityName.equals(city)) {
					android.util.Log.e("airList.get(i).CityName",
							((AirQualityRecord) airList.get(i)).cityName);
					break;
				}
			}
			// 未找到该城市时显示第一页
			if (i >= airList.size()) {
				i = 0;
			}

			// Detaches the old adapter first; the new one is filled by notifyDataSetChanged before the pager
			// sees it.
			viewPager.setAdapter(null);
			pagerAdapter = null;
			// The new adapter gets the returned useRealtime flag along with airList and the saved
			// currentIndex.
			pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), airList, currentIndex,
					useRealtime);
			pagerAdapter.notifyDataSetChanged();

			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(i);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shenyang);
		viewPager = (ViewPager) findViewById(R.id.pager_view);
		refreshButton = (Button) findViewById(R.id.test_button);
		if (SoapConstants.testMode) {
			refreshButton.setText("测试");
		}
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		currentIndex = loadSavedIndex();
		refreshButton.setOnClickListener(new RefreshClickListener2(this));
		if (!NetworkUtil.isNetworkAvailable(this)) {
			new NetworkDialog(this).showNoNetworkDialog();
		}
		try {
			refresh();
		} catch (Exception e) {
			setupUmengUpdate();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 创建退出对话框
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("系统提示");
			builder.setIcon(R.drawable.ic_launcher_test);
			builder.setMessage("您确定退出"
					+ getResources().getString(R.string.app_name) + "吗？");
			// The positive slot carries the cancel label and the negative slot the confirm label.
			// Returning true consumes the back key, so the activity only closes through the
			// dialog's listeners.
			builder.setPositiveButton("取消", new CancelDialogListener(this))
					.setNegativeButton("确定", new ExitDialogListener(this));
			builder.create().show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
