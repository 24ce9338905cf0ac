// Stand-in for Umeng's UmengUpdateListener (shrunk name a): the answer to an update check.
package com.umeng.update;

public interface UmengUpdateListener {

	void a(int status, UpdateResponse response);
}
