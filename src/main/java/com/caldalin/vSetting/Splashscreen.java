/*
 * Shows a splash layout for three seconds, then opens TabBarActivity and finishes. At launch it
 * stores the current time under "lasttimeinter" in the "LastTime" preferences and in the static
 * lastTime. TimeAlarm rereads that value to hold back reminders within a minute of a launch. It
 * also clears this app's notifications and schedules a twice-daily wake-up alarm that broadcasts
 * to TimeAlarm.
 */
package com.caldalin.vSetting;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.caldalin.viewpager.TabBarActivity;
import com.pridenor.batterysaverbatterydoctor.R;

public class Splashscreen extends Activity{
	public static Context context;
	AlarmManager am;
	public static long lastTime;
	public static Splashscreen splashscreen;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		context=this;
		splashscreen=this;

		///////////////// Counter setting//////////////
		saveLastTime(getApplicationContext(),System.currentTimeMillis());
		// Writes a fresh currentTimeMillis again and reloads it, so lastTime ends up holding this
		// second reading.
		SharedPreferences	sharedpreferences = context.getSharedPreferences("LastTime", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putLong("lasttimeinter",System.currentTimeMillis());
		editor.commit();
		getLastTime(context);
		///////////////////////////////////////////
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);	
			ActionBar actionBar = getActionBar();
			actionBar.hide();
		}
		// After 3000 ms the splash opens the tab screen and finishes, so Back does not return to
		// the splash.
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run() {
				Intent i = new Intent(Splashscreen.this, TabBarActivity.class);
				startActivity(i);
				finish();
			}
		}, 3000);
		
		
		// Clears every notification this app has posted, including any earlier TimeAlarm reminder.
		NotificationManager notifManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	    notifManager.cancelAll();
		am = (AlarmManager)getSystemService(Context.ALARM_SERVICE); 
		setRepeatingAlarm();
	}
	public void setRepeatingAlarm() {
		
		// Schedule the alarm
		Intent intent = new Intent(Splashscreen.this, TimeAlarm.class);
		// FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 for TimeAlarm,
		// so each launch leaves one live schedule rather than adding another.
		PendingIntent pIntent = PendingIntent.getBroadcast(Splashscreen.this, 0, intent,
		                PendingIntent.FLAG_CANCEL_CURRENT);
		// The first trigger is now and then every 12 hours, waking the device. That first trigger
		// is held back by TimeAlarm, because lastTime was just set and less than 60000 ms have
		// passed.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				 AlarmManager.INTERVAL_HALF_DAY, pIntent);
		intent.putExtra("NotifID", TimeAlarm.NotifID);
		
	}
	public static void saveLastTime(Context context, long lst)
	{
		SharedPreferences	sharedpreferences = context.getSharedPreferences("LastTime", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putLong("lasttimeinter",lst);
		editor.commit();
		getLastTime(context);
	}
	/**
	 * Loads the stored launch time into the static field. With nothing saved it becomes 0, so
	 * TimeAlarm treats the last launch as long past.
	 */
	public static void getLastTime(Context context)
	{
		SharedPreferences prefs =context.getSharedPreferences("LastTime", Context.MODE_PRIVATE);  
	    long	s=prefs.getLong("lasttimeinter", 0);
	    lastTime=s;
	}
	
	public static boolean isupdateicon =false;
		public static boolean showadd =true;

		@Override
		protected void onResume() 
		{
			super.onResume();
			NotificationManager notifManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Returning to the splash removes the reminder posted under TimeAlarm.NotifID.
			notifManager.cancel(TimeAlarm.NotifID);
			isupdateicon=false;
			}
}
