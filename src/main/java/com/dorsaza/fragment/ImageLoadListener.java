/*
 * Callback for an asynchronous image load. A non-null bitmap becomes the host rootLayout's
 * background, and a null one is only logged, leaving the background unchanged.
 */
package com.dorsaza.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.dorsaza.aqi.ImageCallback;

/**
 *异步加载图片的回调
 * 
 */
class ImageLoadListener implements ImageCallback {
	
    final AirQualityFragment host;

    ImageLoadListener(AirQualityFragment fragment) {
        host = fragment;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String imageUrl) {
        if (bitmap != null) {
            host.rootLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        } 
        else{
        	Log.e("imageFild", "imageFild");
        }
    }
}
