// Stand-in for Umeng's UmengUpdateListener: the answer to an update check.
package com.umeng.update;

public interface UmengUpdateListener {

	void onUpdateReturned(int status, UpdateResponse response);
}
