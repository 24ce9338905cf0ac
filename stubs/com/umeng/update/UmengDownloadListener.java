// Stand-in for Umeng's UmengDownloadListener: only passed as null here, so it has no methods.
package com.umeng.update;

public interface UmengDownloadListener {
}
