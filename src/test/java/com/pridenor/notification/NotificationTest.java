/*
 * Robolectric tests of the app's notifications. TimeService posts the ongoing level notification
 * 9999 and the full-charge alert 1000. The splash's repeating alarm posts reminder 3. The Settings
 * screen stops and starts the service and turns the alert on and off. Each test's battery state
 * comes from Phone.battery, and switches are set either directly in the PROJECT_NAME preferences
 * or by pressing the Settings rows.
 */
package com.pridenor.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.caldalin.vSetting.Setting;
import com.caldalin.vSetting.Splashscreen;
import com.caldalin.viewpager.TabBarActivity;
import com.pridenor.batterysaverbatterydoctor.Phone;
import com.pridenor.batterysaverbatterydoctor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	ShadowNotificationManager notifications;

	@Before
	public void phone() {
		// Static, so it is set again before each test instead of keeping whatever an earlier test
		// or screen stored.
		Setting._notifactionalltime = true;
		notifications = shadowOf((NotificationManager) Phone.app().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	static String text(Notification notification) {
		// Title and text joined by a space, e.g. 57% and About 4 hrs and  39min left.
		return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " "
				+ notification.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	static ServiceController<TimeService> timeService() {
		// Create, then a first start command, the order the system uses; the idle runs anything
		// the service posted.
		ServiceController<TimeService> service = Robolectric.buildService(TimeService.class).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		return service;
	}

	@Test
	public void timeServicePostsTheLevelAndTheFullChargeAlert() {
		Phone.battery(57, BatteryManager.BATTERY_PLUGGED_USB, 300);
		timeService();
		assertEquals("57% About 4 hrs and  39min left", text(notifications.getNotification(9999)));
		// There is no full-charge alert at 57% with the alert switch unset.
		assertNull(notifications.getNotification(1000));

		// ON_OFF_ALART turns the full-charge alert on; a later broadcast at 100% then posts it.
		Phone.app().getSharedPreferences("PROJECT_NAME", 0).edit().putBoolean("ON_OFF_ALART", true).commit();
		// The running service's receiver handles this broadcast, updating 9999 and posting 1000.
		Phone.battery(100, BatteryManager.BATTERY_PLUGGED_AC, 300);
		assertEquals("100% About 15 hrs and  0min left", text(notifications.getNotification(9999)));
		assertEquals("100 battery fully charged", text(notifications.getNotification(1000)));
	}

	static int batteryReceivers() {
		int count = 0;
		// Counts the registered receivers whose filter includes ACTION_BATTERY_CHANGED.
		for (ShadowApplication.Wrapper wrapper : shadowOf((Application) Phone.app()).getRegisteredReceivers())
			if (wrapper.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED))
				count++;
		return count;
	}

	@Test
	public void timeServiceKeepsOneReceiverAcrossStartsAndReleasesIt() {
		ServiceController<TimeService> service = timeService();
		// A second start must not register a second receiver, and destroy must unregister the one
		// there is.
		service.startCommand(0, 2);
		assertEquals(1, batteryReceivers());
		service.destroy();
		assertEquals(0, batteryReceivers());
	}

	@Test
	public void notificationsOffPostsNoLevel() {
		// ON_OFF_NOTI false keeps the service from posting the level notification.
		Phone.app().getSharedPreferences("PROJECT_NAME", 0).edit().putBoolean("ON_OFF_NOTI", false).commit();
		Phone.battery(57, BatteryManager.BATTERY_PLUGGED_USB, 300);
		timeService();
		assertNull(notifications.getNotification(9999));
	}

	@Test
	public void reminderAlternatesItsMessagesOnlyAMinuteAfterAnOpen() throws Exception {
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		PendingIntent alarm = shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm().operation;
		// The splash has just stored the open time, so this first alarm, less than a minute later,
		// posts nothing.
		alarm.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(notifications.getNotification(3));

		// Moves the saved open time 61 seconds back, past the one-minute limit.
		Splashscreen.saveLastTime(splash, System.currentTimeMillis() - 61000);
		alarm.send();
		shadowOf(Looper.getMainLooper()).idle();
		String first = text(notifications.getNotification(3));
		// Tapping the reminder opens the main screen.
		assertEquals(TabBarActivity.class.getName(), shadowOf(notifications.getNotification(3).contentIntent)
				.getSavedIntent().getComponent().getClassName());
		alarm.send();
		shadowOf(Looper.getMainLooper()).idle();
		String second = text(notifications.getNotification(3));
		// Two alarms in a row give two different reminders, one with each of the two messages.
		assertNotEquals(first, second);
		assertTrue(first.contains("Come On ! Save More Power.") || second.contains("Come On ! Save More Power."));
		assertTrue(first.contains("Now It's time to get Power.") || second.contains("Now It's time to get Power."));
	}

	static View button(Setting setting, int position, int button) {
		ListView list = (ListView) setting.findViewById(R.id.lv_addcontact);
		// Two rows, with the level notification at 0 and the alert at 1.
		assertEquals(2, list.getChildCount());
		return list.getAdapter().getView(position, null, list).findViewById(button);
	}

	@Test
	public void settingsStopAndStartTheServiceAndTurnTheAlertOnAndOff() {
		Application app = (Application) Phone.app();
		Phone.battery(100, BatteryManager.BATTERY_PLUGGED_AC, 300);
		ServiceController<TimeService> service = timeService();
		assertTrue(notifications.getNotification(9999) != null);
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		// Row 0's on button turns notifications off by asking for TimeService to stop.
		button(setting, 0, R.id.onbtn).performClick();
		assertEquals(TimeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// The controller is destroyed by hand, because the recorded stop does not end the service
		// built here.
		service.destroy();
		assertNull(notifications.getNotification(9999));

		// Turning the alert on at 100% posts the full-charge alert at once.
		button(setting, 1, R.id.Offbtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("100 battery fully charged", text(notifications.getNotification(1000)));

		// A new Settings screen reads the saved states, with notifications off and the alert on.
		setting = Robolectric.buildActivity(Setting.class).setup().get();
		assertEquals(View.VISIBLE, button(setting, 0, R.id.Offbtn).getVisibility());
		assertEquals(View.VISIBLE, button(setting, 1, R.id.onbtn).getVisibility());
		button(setting, 1, R.id.onbtn).performClick();
		assertNull(notifications.getNotification(1000));
		button(setting, 0, R.id.Offbtn).performClick();
		// Turning notifications back on starts TimeService; the saved states then read
		// notifications on and alert off.
		assertEquals(TimeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(Setting.get_Notifaction_Button(setting));
		assertFalse(Setting.get_alertnoti_Button(setting));
	}
}
