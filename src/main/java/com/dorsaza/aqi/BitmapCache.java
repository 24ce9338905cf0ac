/*
 * A two-level bitmap cache keyed by URL. The first level is an injected map of soft references;
 * the second is optional PNG files under cacheDir, each named by the MD5 hex of its URL. get
 * checks memory first, then disk when that is enabled, and copies disk hits into memory. download
 * fetches over HTTP and, when asked, stores the result in both levels. setCacheDir must run before
 * the disk level is used.
 */
package com.dorsaza.aqi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class BitmapCache {
	private Map memoryCache;

	public BitmapCache(Map memoryCache) {
		this.memoryCache = memoryCache;
	}

	/**
	 * Off by default, so get consults memory only until setDiskCacheEnabled(true) is called.
	 */
	private boolean diskCacheEnabled = false;
	private String cacheDir;

	/**
	 * 读取磁盘缓存的bitmap图片
	 * 
	 * @return Bitmap
	 */
	private Bitmap readDiskCache(String urlKey) {
		// md5Hex returns null only when MD5 or UTF-8 is unavailable, and in that case no disk read
		// is attempted.
		String fileName = md5Hex(urlKey);
		Bitmap diskBitmap = null;
		if (fileName != null) {
			String filePath = cacheDir + "/" + fileName;
			FileInputStream in;
			try {
				in = new FileInputStream(filePath);
				diskBitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return diskBitmap;
	}

	/**
	 * md5编码，例如md5(urlKey)；
	 * 
	 * @param md5String为
	 *            要进行md5编码的字符串
	 */
	private static String md5Hex(String md5String) {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(md5String.getBytes("UTF-8"));

		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			return null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}

		byte[] byteData = digest.digest();

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < byteData.length; i++) {
			// toHexString drops leading zeros, so a byte of 0x0a gives "a" and gets a "0" prefix.
			// This keeps every byte at two characters and the name at 32.
			if (Integer.toHexString(0xFF & byteData[i]).length() == 1) {
				sb.append("0").append(Integer.toHexString(0xFF & byteData[i]));
			} else {
				sb.append(Integer.toHexString(0xFF & byteData[i]));
			}
		}
		return sb.toString();
	}

	public Bitmap download(String url, boolean writeToCache) {
		Bitmap bitmap = null;
		try {
			URL imageUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imageUrl
					.openConnection();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			if (writeToCache) {
				memoryCache.put(url, new SoftReference(bitmap));
				if (diskCacheEnabled && bitmap != null) {
					String fileName = md5Hex(url);
					String filePath = cacheDir + "/" + fileName;
					FileOutputStream fos = new FileOutputStream(filePath);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.close();
				}
			}
			is.close();
			conn.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
			// Any IO failure, including a failed file write after a successful download, makes the
			// method return null.
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * 设置图片Cache目录
	 */
	public void setCacheDir(String path) {
		cacheDir = path;
	}

	/**
	 * 设置是否启用磁盘Cache
	 */
	public void setDiskCacheEnabled(boolean enabled) {
		diskCacheEnabled = enabled;
	}

	public Bitmap get(String url) {
		if (memoryCache.containsKey(url)) {
			synchronized (memoryCache) {
				SoftReference softRef = (SoftReference) memoryCache.get(url);
				if (softRef != null) {
					// If the garbage collector has cleared the soft reference, this returns null
					// without falling through to the disk level.
					return (Bitmap) softRef.get();
				}
			}
		}
		if (!diskCacheEnabled) {
			return null;
		}
		Bitmap bitmap = readDiskCache(url);
		if (bitmap != null) {
			memoryCache.put(url, new SoftReference(bitmap));
		}
		return bitmap;
	}
}
