package com.dorsaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;

import com.dorsaza.TestService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShenyangActivityTest {

	@BeforeClass
	public static void startService() {
		TestService.start();
	}

	@Test
	public void launcherPagesOneFragmentPerCity() throws Exception {
		ShenyangActivity activity = Robolectric.setupActivity(ShenyangActivity.class);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_view);
		assertNotNull(pager);
		TestService.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
		assertEquals(14, pager.getAdapter().getCount());
	}
}
