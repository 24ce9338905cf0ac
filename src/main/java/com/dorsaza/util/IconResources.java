/*
 * Holds a static table of 32 drawable ids, tianqi0 through tianqi31, so callers can pick an icon
 * by integer index. The index equals the number in the drawable's name, and an index outside 0 to
 * 31 throws ArrayIndexOutOfBoundsException. The array is public and not final, so any caller can
 * reassign or overwrite entries for all other users.
 */
package com.dorsaza.util;

import com.dorsaza.R;

public class IconResources {
	// drawable resource ids of the icons
	public static int[] iconIds = {
		R.drawable.tianqi0,
		R.drawable.tianqi1,
		R.drawable.tianqi2,
		R.drawable.tianqi3,
		R.drawable.tianqi4,
		R.drawable.tianqi5,
		R.drawable.tianqi6,
		R.drawable.tianqi7,
		R.drawable.tianqi8,
		R.drawable.tianqi9,
		R.drawable.tianqi10,
		R.drawable.tianqi11,
		R.drawable.tianqi12,
		R.drawable.tianqi13,
		R.drawable.tianqi14,
		R.drawable.tianqi15,
		R.drawable.tianqi16,
		R.drawable.tianqi17,
		R.drawable.tianqi18,
		R.drawable.tianqi19,
		R.drawable.tianqi20,
		R.drawable.tianqi21,
		R.drawable.tianqi22,
		R.drawable.tianqi23,
		R.drawable.tianqi24,
		R.drawable.tianqi25,
		R.drawable.tianqi26,
		R.drawable.tianqi27,
		R.drawable.tianqi28,
		R.drawable.tianqi29,
		R.drawable.tianqi30,
		R.drawable.tianqi31
	};
}
