/*
 * Runs the whole app under Robolectric against the local service replacement. It resolves the
 * launcher activity from the manifest instead of naming it, then idles the main looper until the
 * pager's current city page shows an AQI. After that it waits a little longer for the later
 * panels, prints the page's visible texts in layout order and draws the whole window into a PNG.
 * The PNG needs the native graphics mode and the fixed screen qualifiers set on the class.
 */
package com.dorsaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaza.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): starts the service replacement, launches
 * the manifest's launcher activity, prints the texts of the first city page and saves a screenshot
 * to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		// Must run before any app code loads SoapConstants, which reads the service address from
		// the system property only once, at class load.
		TestService.start();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		System.out.println("Launcher activity: " + launcher.activityInfo.name + ", service " + System.getProperty("aqi.server"));
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		// setup drives the activity through create, start and resume, so the pager and its adapter
		// exist before the lookups below.
		FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, main).setup().get();

		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_view);
		// A one-element array lets the lambda hand the found fragment back out, because a captured
		// local variable must be effectively final.
		Fragment[] page = new Fragment[1];
		TestService.waitFor(() -> {
			if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0)
				return false;
			page[0] = activity.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
			View v = page[0] == null ? null : page[0].getView();
			if (v == null)
				return false;
			CharSequence aqi = ((TextView) v.findViewById(R.id.aqi)).getText();
			// Polling continues while the AQI text is empty or still "?"; both count as the record
			// not yet applied.
			return aqi.length() > 0 && !"?".contentEquals(aqi);
		});
		View root = page[0].getView();
		// The weather panel and the background image arrive on their own threads.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
				&& !(root.findViewById(R.id.empty_telephone).isShown()
						&& root.findViewById(R.id.root).getBackground() instanceof BitmapDrawable); Thread.sleep(20))
			shadowOf(Looper.getMainLooper()).idle();

		// The five-second loop above ends without failing, so a missing weather panel or
		// background only shows up in the printed texts and the screenshot.
		System.out.println("City page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + ":");
		print(root);

		View decor = activity.getWindow().getDecorView();
		// Drawing the decor view captures the whole window at the size given by the
		// w360dp-h640dp-hdpi qualifiers.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative, so the file lands in target under the working directory, and
		// FileOutputStream throws if that folder does not exist.
		File file = new File("target/screenshot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "): " + file.getAbsolutePath());
	}

	/**
	 * Walks the views depth-first in child order, so texts print in layout order. Hidden or empty
	 * TextViews are skipped, and line breaks become spaces so that each text stays on one output
	 * line.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " "));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
