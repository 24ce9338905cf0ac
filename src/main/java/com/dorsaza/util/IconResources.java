package com.dorsaza.util;

/**
 * The ids are not in ascending order, and array position is the only key, so sorting or inserting
 * changes which icon an index yields.
 */
public class IconResources {
	// drawable resource ids of the icons
	public static int[] iconIds = {
		2130837682,
		2130837683,
		2130837694,
		2130837705,
		2130837708,
		2130837709,
		2130837710,
		2130837711,
		2130837712,
		2130837713,
		2130837684,
		2130837685,
		2130837686,
		2130837687,
		2130837688,
		2130837689,
		2130837690,
		2130837691,
		2130837692,
		2130837693,
		2130837695,
		2130837696,
		2130837697,
		2130837698,
		2130837699,
		2130837700,
		2130837701,
		2130837702,
		2130837703,
		2130837704,
		2130837706,
		2130837707
	};
}
