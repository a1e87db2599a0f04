/*
 * Receives the repeating alarm and builds a reminder that opens TabBarActivity. It alternates
 * between two messages through a static counter. The reminder is posted under NotifID only when at
 * least one minute has passed since the launch time Splashscreen saved.
 */
package com.caldalin.vSetting;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldalin.viewpager.TabBarActivity;
import com.pridenor.batterysaverbatterydoctor.R;

public class TimeAlarm extends BroadcastReceiver {
	public static int NotifID=3;
	/**
	 * Index of the next message. It persists across broadcasts in one process and starts again at
	 * 0 if the process restarts.
	 */
	static int i = 0;
	NotificationManager nm;
	@Override
	public void onReceive(Context context, Intent intent)
	{
		nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		CharSequence from = "Batter saver";
		String[] message = new String[2];

		message[0] = "Come On ! Save More Power. ";
		message[1] = "Now It's time to get Power.";
	
		Intent notificationIntent = new Intent(context, TabBarActivity.class);	
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		Notification notif = new Notification(R.drawable.icon, "Battery Saver Notification", System.currentTimeMillis());
		notif.setLatestEventInfo(context, from,message[i], contentIntent);
		// The counter runs 0, 1, 0, 1 and so on, and it advances even when the notification is
		// held back below.
		if(i==1){ i = 0; }
		else{ i++; }
		long d=60000;
		////////////check time //////////////////
		Splashscreen.getLastTime(context);
		long current = System.currentTimeMillis();
		// For example, if the app launched at time T and the alarm fires at T plus 500 ms, the
		// difference is under 60000, so nothing is posted. At T plus 12 hours it is posted.
		if((current-Splashscreen.lastTime)>= d) // for 1 min
		{
			// The reminder is removed when the user taps it.
			notif.flags = Notification.FLAG_AUTO_CANCEL;
			nm.notify(NotifID, notif);
		}
	}
}
