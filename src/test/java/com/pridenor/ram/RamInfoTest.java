/*
 * Checks that RamInfo shows used and free memory from the ActivityManager figures and counts its
 * progress up to the used share on another thread.
 */
package com.pridenor.ram;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldalin.viewpager.TabBarActivity;
import com.pridenor.batterysaverbatterydoctor.Phone;
import com.pridenor.batterysaverbatterydoctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RamInfoTest {

	@Test
	public void showsUsedAndAvailableAndCountsUpToTheUsedShare() throws Exception {
		// 4000 MB total with 1000 MB free gives 3000 MB used, and 3000 / 4000 = 75%.
		Phone.memory(4000, 1000);
		// pStatus is static and other tests change it, so it is reset first.
		TabBarActivity.pStatus = 0;
		RamInfo ram = Robolectric.buildActivity(RamInfo.class).setup().get();
		// Polls for up to 100 × 50 ms = 5 s for the counter to reach 75, then waits a little more
		// and idles the main looper so the posted view updates run.
		for (int wait = 0; wait < 100 && TabBarActivity.pStatus < 75; wait++)
			Thread.sleep(50);
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3000", ((TextView) ram.findViewById(R.id.usege)).getText().toString());
		assertEquals("1000", ((TextView) ram.findViewById(R.id.free)).getText().toString());
		assertEquals("75%", ((TextView) ram.findViewById(R.id.percebatgeText)).getText().toString());
		assertEquals(75, ((ProgressBar) ram.findViewById(R.id.progressBar2)).getProgress());
	}
}
