package com.dorsaza.aqi;

import android.graphics.Bitmap;

/**
 * 异步下载图片回調接口，需在界面中实现此接口
 */
public interface ImageCallback {
	/**
	 * 异步下载图片完成后调用接口，可进行 外观 的更新
	 */
	public void onImageLoaded(Bitmap bitmap, String imageUrl);
}
