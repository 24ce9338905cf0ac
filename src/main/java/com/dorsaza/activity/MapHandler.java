package com.dorsaza.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dorsaza.model.AirQualityRecord;

import java.util.List;

/**
 * Map-screen handler: 0 reports a failed request, 1 carries the live station list.
 */
class MapHandler extends Handler {
	final MapViewActivity activity;

	MapHandler(MapViewActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {


		case 0: // 请求失败
			this.activity.loadingDialog.dismiss();
			Toast.makeText(this.activity.getApplicationContext(),
					"获取数据失败！", Toast.LENGTH_LONG).show();

			break;
		case 1: // 收到站点列表
			this.activity.loadingDialog.dismiss();
			this.activity.stations = ((List) msg.obj);
			// selectedIndex becomes the first station named targetStationName; if none matches,
			// it keeps its old value. Any exception is swallowed so drawing still runs.
			int j = 0;
			try {
				for (j = 0; j < this.activity.stations.size(); j++) {
					if (this.activity.targetStationName
							.equals(((AirQualityRecord) this.activity.stations
									.get(j)).stationName)) {
						this.activity.selectedIndex = j;
						break;
					}

				}
			}catch(Exception e){
				
			}
			this.activity.drawStations(this.activity.stations, "1");

			// post queues startLocation on this handler's looper, after the current message
			// finishes.
			post(new MapRefreshRunnable(this));
			break;
		default:
			break;
		}
	}
}
