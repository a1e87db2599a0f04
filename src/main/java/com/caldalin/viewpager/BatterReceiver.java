/*
 * Receives battery status broadcasts, copies every extra into public static fields that the
 * fragments read, and then updates the screen and notifications. Each broadcast refreshes the
 * fields first, and only then redraws the charging indicator once the flag set by LayoutOne is on.
 * It then posts a remaining-time notification if that setting is enabled, and posts a full-charge
 * alert when the level reaches 100 and that alert setting is enabled.
 */
package com.caldalin.viewpager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.caldalin.vSetting.Setting;
import com.caldalin.vSetting.Splashscreen;
import com.pridenor.batterysaverbatterydoctor.R;

public class BatterReceiver extends BroadcastReceiver {

	/**
	 * These static fields hold the values from the most recent broadcast and stay at their
	 * defaults until one arrives; LayoutOne and LayoutTwo read them directly when they build their
	 * views.
	 */
	public static	int health;
	public static int icon_small;
	public static int level;
	public static int plugged;
	public static boolean present;
	public static int scale;
	public static int status;
	public static String technology;
	public static float temperature;
	public static int voltage;
	TextView animatorButton;
	Context appContext;
	Uitility uitility;
	@Override
	public void onReceive(Context context, Intent intent) 
	{		
		appContext=context;
		uitility=new Uitility();
		health=intent.getIntExtra("health", 0);		
		icon_small = intent.getIntExtra("icon-small", 0);
		
		level = intent.getIntExtra("level", 0);
		
		plugged= intent.getIntExtra("plugged", 0);
		
		present = intent.getExtras().getBoolean("present");
		

		scale = intent.getIntExtra("scale", 0);
		
		status = intent.getIntExtra("status", 0);

		technology = intent.getExtras().getString("technology");

		// reported in tenths of a degree Celsius, converted to Fahrenheit
		temperature = intent.getIntExtra("temperature", 0) / 10f;
		// The raw value is in tenths of a degree, so a reported 300 becomes 30.0 °C and then 30 *
		// 9 / 5 + 32 = 86.0 °F, which is what LayoutTwo shows.
		temperature = (temperature * 9 / 5) + 32;

		voltage = intent.getIntExtra("voltage", 0);	
		uitility.getPlugTypeString(plugged);
		// LayoutOne.onCreateView sets this flag after it has inflated its static root view, so the
		// indicator redraw only runs once that view exists.
		if(Splashscreen.isupdateicon==true)
		       text.imducatorimagehandel(context);
       
		
		if(Setting.get_Notifaction_Button(context))
		     setlefttime();
		
		// The raw level is compared without dividing by scale, so the alert fires when the
		// reported level itself reaches 100.
		if(level>=100)
		{
			if(Setting.get_alertnoti_Button(context))
			     NotifyFullAlart(level+"","battery fully charged");
		}
		
	}
	
	/**
	 * Uses a fixed id, so each call replaces the previous remaining-time notification instead of
	 * adding a new one. FLAG_NO_CLEAR keeps it from being swiped away.
	 */
	private void Notify(String notificationTitle, String notificationMessage)
	{
	    NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

	    
	    Notification notification = new Notification(R.drawable.icon, "Battery Saver" ,System.currentTimeMillis());
	 
	    Intent notificationIntent = new Intent(appContext, TabBarActivity.class);
	    PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, notificationIntent, 0);
       
	    notification.setLatestEventInfo(appContext, notificationTitle, notificationMessage, pendingIntent);

	    notification.flags = Notification.FLAG_NO_CLEAR;   
        notificationManager.notify(9999, notification); 
	}  
	/**
	 * Uses an id distinct from Notify, so the full-charge alert can appear alongside the
	 * remaining-time notification; it sets no flags, so it can be cleared.
	 */
	private void NotifyFullAlart(String notificationTitle, String notificationMessage)
	{
	    NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
	    Notification notification = new Notification(R.drawable.icon, "Battery Saver" , System.currentTimeMillis());
	    Intent notificationIntent = new Intent(appContext, TabBarActivity.class);
	    PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, notificationIntent, 0);
	    notification.setLatestEventInfo(appContext, notificationTitle, notificationMessage, pendingIntent);     
        notificationManager.notify(1000, notification); 
	}  
	/**
	 * Picks a fixed message from 10-point bands of level; for example, level 35 falls in the 30–40
	 * band and posts "About 2 hrs and 32min left". Level 0 lands in the first band, and anything
	 * below 0 or above 100 falls through to the last message.
	 */
	private void setlefttime()
	{
	    if(level>=0 && level<=10)
		     Notify(BatterReceiver.level +"%", "About 0 hrs and 40 min left");
	    else if(level>10 && level<=20)
	    	 Notify(BatterReceiver.level +"%", "About 1 hrs and 2 min left");
	    else if(level>20 && level<=30)
   	         Notify(BatterReceiver.level +"%", "About 1 hrs and  54min left");
	    else if(level>30 && level<=40)
	         Notify(BatterReceiver.level +"%", "About 2 hrs and  32min left");
	    else if(level>40 && level<=50)
	         Notify(BatterReceiver.level +"%", "About 3 hrs and  54min left");
	    else if(level>50 && level<=60)
	         Notify(BatterReceiver.level +"%", "About 4 hrs and  39min left");
	    else if(level>60 && level<=70)
	         Notify(BatterReceiver.level +"%", "About 6 hrs and  59min left");
	    else if(level>70 && level<=80)
		     Notify(BatterReceiver.level +"%", "About 9 hrs and  49min left");
	    else if(level>80 && level<=90)
	    	 Notify(BatterReceiver.level +"%", "About 10 hrs and  29min left");
	    else if(level>90 && level<=100)
   	         Notify(BatterReceiver.level +"%", "About 15 hrs and  0min left");
	    else
   	         Notify(BatterReceiver.level +"%", "About 3 hrs and  30min left");
	}

}
