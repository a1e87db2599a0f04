/*
 * Robolectric tests of the app's main screen: the splash hand-off, the custom-drawn battery page,
 * its buttons and popup, the details page and the battery helper words. Each test starts from the
 * battery broadcast sent in phone(). page() then builds a TabBarActivity and returns the pager's
 * first page, which later steps draw, tap or search. The expected texts are the ones the app
 * derives from that broadcast, so changing the values in phone() changes most of the assertions.
 */
package com.caldalin.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldalin.vSetting.Setting;
import com.caldalin.vSetting.Splashscreen;
import com.caldalin.vSetting.TimeAlarm;
import com.pk.task.TaskFragment;
import com.pridenor.batterysaverbatterydoctor.Phone;
import com.pridenor.batterysaverbatterydoctor.R;
import com.pridenor.mode.ModeActivity;
import com.pridenor.notification.TimeService;
import com.pridenor.ram.RamInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Set by page(); tests that call page() reach buttons, services and fragments through it.
	 */
	TabBarActivity main;

	@Before
	public void phone() {
		// Level 57 of 100, on AC power, at 305 tenths of a degree Celsius; the page texts and the
		// 86.9F reading below follow from these values.
		Phone.battery(57, BatteryManager.BATTERY_PLUGGED_AC, 305);
	}

	static String opened(android.app.Activity activity) {
		// Reads the next activity the given activity asked to start; a NullPointerException here
		// means none was started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	View page() {
		// setup() runs create, start, resume and visible, so the pager is laid out and its first
		// page has the nonzero size that drawing needs.
		main = Robolectric.buildActivity(TabBarActivity.class).setup().get();
		return ((ViewPager) main.findViewById(R.id.pager)).getChildAt(0);
	}

	static void tap(View page, float x, float y) {
		// Only an ACTION_DOWN is sent, with no matching ACTION_UP; the tests below rely on the
		// page reacting to the press alone.
		page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void splashOpensTheMainScreenShowingThePhonesLevel() {
		long before = System.currentTimeMillis();
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		// The splash stores when the app was opened under LastTime/lasttimeinter, and that value
		// must be no earlier than the test's start.
		assertTrue(Phone.app().getSharedPreferences("LastTime", 0).getLong("lasttimeinter", 0) >= before);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// A repeating alarm every 12 hours (12 × 60 × 60000 ms = 43,200,000 ms), aimed at
		// TimeAlarm.
		assertEquals(12 * 60 * 60000L, alarm.getIntervalMs());
		assertEquals(TimeAlarm.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// Nothing is started yet, because the splash waits before moving on.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Three seconds of main-looper time let the splash's delayed step run and start the main
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(TabBarActivity.class.getName(), opened(splash));
		assertTrue(splash.isFinishing());
		// Texts drawn on the first page, in drawing order: time left, level, then the two button
		// labels.
		assertEquals(Arrays.asList("About 4 hrs and  39min left", "57%", "Info", "Optimize"), Phone.drawnTexts(page()));
		// The main screen asks for TimeService as it opens.
		assertEquals(TimeService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void buttonsOpenModesRamInfoAndSettings() {
		page();
		main.findViewById(R.id.modebtn).performClick();
		assertEquals(ModeActivity.class.getName(), opened(main));
		// A nonzero value proves that the RAM button resets this shared static counter before it
		// opens RamInfo.
		TabBarActivity.pStatus = 40;
		main.findViewById(R.id.rambtn).performClick();
		assertEquals(RamInfo.class.getName(), opened(main));
		assertEquals(0, TabBarActivity.pStatus);
		main.findViewById(R.id.settingbtn).performClick();
		assertEquals(Setting.class.getName(), opened(main));
	}

	@Test
	public void infoButtonShowsTheUsageTimesAndCancelClosesThem() {
		View page = page();
		// The page draws its buttons itself, so a press at a point inside the Info label's area
		// acts as the click.
		tap(page, text.width / 2 + text.width / 3.3f + 5, text.height / 42.67f + 5);
		// The popup is found through the application shadow, which keeps the last PopupWindow
		// shown.
		PopupWindow popup = shadowOf((android.app.Application) Phone.app()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View times = popup.getContentView();
		// These are the usage times for level 57. Each field has its own format, such as 232h 0min
		// and 5hr,45m, and the assertions pin each one exactly.
		assertEquals("2hr 57m", ((TextView) times.findViewById(R.id.calltimetext)).getText().toString());
		assertEquals("2hr 54m", ((TextView) times.findViewById(R.id.videoplayertimetext)).getText().toString());
		assertEquals("6hr 20m", ((TextView) times.findViewById(R.id.audioplaytimetext)).getText().toString());
		assertEquals("232h 0min", ((TextView) times.findViewById(R.id.standbytimetext)).getText().toString());
		assertEquals("5hr,45m", ((TextView) times.findViewById(R.id.webtimetext)).getText().toString());
		times.findViewById(R.id.canclebutton).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void aRecreatedPageAddsNoSecondBanner() {
		page();
		ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
		int children = content.getChildCount();
		FragmentManager fragments = main.getSupportFragmentManager();
		// FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
		// finds the battery page at position 0.
		Fragment battery = fragments.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		// Detaching and reattaching destroys and rebuilds the fragment's view, which is the path a
		// pager takes when a page is recreated.
		fragments.beginTransaction().detach(battery).attach(battery).commit();
		fragments.executePendingTransactions();
		assertTrue(battery.getView() != null);
		// The activity's content holds as many children as before, so recreating the view added no
		// second banner to it.
		assertEquals(children, content.getChildCount());
	}

	@Test
	public void optimizerButtonCleansTheOtherAppsButNotThisOne() {
		// A press near the left edge, at the same height as Info, hits the Optimize button.
		tap(page(), 15, text.height / 42.67f + 5);
		Intent clean = shadowOf(main).getNextStartedActivity();
		assertEquals(TaskFragment.class.getName(), clean.getComponent().getClassName());

		ActivityManager activityManager = (ActivityManager) Phone.app().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo(
				Phone.app().getPackageName(), 1, new String[] {Phone.app().getPackageName()});
		ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
				"com.example.other", 2, new String[] {"com.example.other"});
		// Listing this app's own process alongside another one shows that the optimizer skips it
		// rather than never seeing it.
		shadowOf(activityManager).setProcesses(Arrays.asList(other, self));
		TaskFragment task = Robolectric.buildActivity(TaskFragment.class, clean).setup().get();
		// Robolectric records the package passed to killBackgroundProcesses; the last one killed
		// must be the other app.
		assertEquals("com.example.other", shadowOf(activityManager).getBackgroundPackage());
		// The cleaned-apps list is the first child of the content view; here it holds the other
		// app alone.
		ListView cleaned = (ListView) ((ViewGroup) task.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, cleaned.getAdapter().getCount());
		assertEquals("com.example.other", cleaned.getAdapter().getItem(0));
	}

	@Test
	public void detailsPageShowsTemperatureVoltageHealthAndTechnology() {
		page();
		// 305 tenths of a degree Celsius is 30.5°C, and 30.5 × 9/5 + 32 = 86.9°F.
		assertEquals("86.9F", ((TextView) main.findViewById(R.id.TemptureText)).getText().toString());
		// The 4012 mV from Phone.battery is shown as 4.012 volts.
		assertEquals("4.012V", ((TextView) main.findViewById(R.id.voltageText)).getText().toString());
		assertEquals("Good", ((TextView) main.findViewById(R.id.helthText)).getText().toString());
		assertEquals("Li-ion", ((TextView) main.findViewById(R.id.technolagyText2)).getText().toString());
	}

	@Test
	public void timeLeftFollowsTheLevelsBandsOnThePageAndInTheNotification() {
		View page = page();
		// The pairs 10/11, 50/51 and 90/91 straddle band edges. Levels 0 and 10 share a text, as
		// do 91 and 100, so each end band gives one fixed estimate.
		int[] levels = {0, 10, 11, 50, 51, 90, 91, 100};
		String[] left = {"About 0 hrs and 40 min left", "About 0 hrs and 40 min left", "About 1 hrs and 2 min left",
				"About 3 hrs and  54min left", "About 4 hrs and  39min left", "About 10 hrs and  29min left",
				"About 15 hrs and  0min left", "About 15 hrs and  0min left"};
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		for (int i = 0; i < levels.length; i++) {
			// Each new sticky broadcast re-runs the receivers, so the page and notification 9999
			// must both show the new text before the assertions.
			Phone.battery(levels[i], BatteryManager.BATTERY_PLUGGED_USB, 300);
			assertEquals(left[i], Phone.drawnTexts(page).get(0));
			assertEquals(left[i], shadowOf(notifications).getNotification(9999).extras.getCharSequence(Notification.EXTRA_TEXT));
		}
	}

	@Test
	public void plugTypeVoltageAndHealthWords() {
		Uitility uitility = new Uitility();
		assertEquals("AC", uitility.getPlugTypeString(BatteryManager.BATTERY_PLUGGED_AC));
		assertEquals("USB", uitility.getPlugTypeString(BatteryManager.BATTERY_PLUGGED_USB));
		for (int other : new int[] {0, BatteryManager.BATTERY_PLUGGED_WIRELESS}) {
			String word = uitility.getPlugTypeString(other);
			// Unplugged and wireless only need some word other than AC or USB; the exact text is
			// not fixed.
			assertTrue(word != null && !word.equals("AC") && !word.equals("USB"));
		}
		// Millivolts to volts: 4012 / 1000 = 4.012.
		assertEquals(4.012f, uitility.getBatteryVoltage(4012), 0.0001f);
		int[] healths = {BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_HEALTH_OVERHEAT,
				BatteryManager.BATTERY_HEALTH_DEAD, BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE,
				BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, BatteryManager.BATTERY_HEALTH_COLD,
				BatteryManager.BATTERY_HEALTH_UNKNOWN};
		String[] words = {"Good", "Overheat", "Dead", "Over Voltage", "Unspecified Failure", "Cold", "Unknown"};
		// Each health constant maps to its own word, checked in the same order as the words array.
		for (int i = 0; i < healths.length; i++)
			assertEquals(words[i], uitility.getHealthString(healths[i]));
	}
}
