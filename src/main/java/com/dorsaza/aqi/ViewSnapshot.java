/*
 * Turns a view that has no parent into an image by measuring it, laying it out and drawing it onto
 * a software canvas. The view keeps the layout it was given here.
 */
package com.dorsaza.aqi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewSnapshot {

	/**
	 * Lays the view out at its wrapped size and draws it into a new bitmap, as a marker or bubble.
	 */
	public static Bitmap toBitmap(View view) {
		// UNSPECIFIED in both directions lets the view take its natural wrapped size, with no
		// outside limit.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// Math.max(1, …) keeps an empty view from asking for a zero-sized bitmap, which
		// createBitmap rejects; such a view becomes a 1x1 image.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
				Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
