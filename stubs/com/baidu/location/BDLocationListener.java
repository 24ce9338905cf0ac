// Stand-in for the Baidu location SDK's BDLocationListener: receives location fixes (none are produced here).
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
