/*
 * Shows single-choice dialogs for screen brightness and screen timeout, and offers static helpers
 * that read or change device state: system brightness, screen-off timeout, Wi-Fi connection,
 * Bluetooth, mobile data and vibrate ringer mode. Each dialog first calls its setter with 0. That
 * reads the current system value and saves the matching row index through DataSave, and the dialog
 * then opens with that saved index preselected. Picking a row does not write the system setting;
 * it stores the chosen value in a static field and raises a matching static flag on
 * CustimizeModeAdpter.
 */
package com.pridenor.mode;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DilogBox {

	/**
	 * Brightness picked in the dialog, on the 0–255 scale that 100% maps to; it stays 0 until a
	 * row is chosen.
	 */
	public static int	brightnessvalue	= 0;
	public void  Brightness_dilogbox(final Activity activity)
	{
		final CharSequence[] items = {"10%","20%","30%","40%","50%","100%"};
		// Passing 0 reads rather than writes, so the row index for the current brightness is saved
		// before get_brightnesspercentage is read below.
		setBrightness(activity, 0);
		
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle("Notification Position");
		alert.setSingleChoiceItems(items, DataSave.get_brightnesspercentage(activity), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Each row sets brightnessvalue and the screenbrightness flag, then closes the
				// dialog; the system setting itself is not written here.
				if (which == 0) {
					brightnessvalue=10;
					CustimizeModeAdpter.screenbrightness=true;
					dialog.cancel();
				} else if (which == 1) {
					brightnessvalue=59;
					CustimizeModeAdpter.screenbrightness=true;
					dialog.cancel();
				} else if (which == 2) {
					brightnessvalue=84;
					CustimizeModeAdpter.screenbrightness=true;
					dialog.cancel();
				} else if (which == 3) {
					brightnessvalue=108;
					CustimizeModeAdpter.screenbrightness=true;
					dialog.cancel();
				} else if (which == 4) {
					brightnessvalue=133;
					CustimizeModeAdpter.screenbrightness=true;
					dialog.cancel();
				} else if (which == 5) {
					brightnessvalue=255;
					CustimizeModeAdpter.screenbrightness=true;
					dialog.cancel();
				}
			}
		});
		// Not cancelable, so only a row or the Cancel button closes it; Cancel leaves
		// brightnessvalue and the flag as they were.
		alert.setCancelable(false);
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		alert.show();
	
	}
	/**
	 * Screen-off timeout picked in the dialog, in milliseconds as the labels show: "15 Sec" is
	 * 15000.
	 */
	public static int	screentimeout	= 0;

	public void  Screentimeout_dilogbox(final Activity activity)
	{
		final CharSequence[] items = {"15 Sec","30 Sec","1 Min","2 Min","10 Min","30 Min"};
		
		// Reads the current timeout and saves its row index first, so the list opens on it.
		ScrennTimeout(activity,0);
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle("Screen Timeout");
		alert.setSingleChoiceItems(items, DataSave.get_screntimeout_state(activity), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// As with brightness, a row changes only the static value and the flag, not the
				// system timeout.
				if (which == 0) {
					screentimeout=15000;
					CustimizeModeAdpter.screentimeout=true;
					dialog.cancel();
				} else if (which == 1) {
					screentimeout=30000;
					CustimizeModeAdpter.screentimeout=true;
					dialog.cancel();
				} else if (which == 2) {
					screentimeout=60000;
					CustimizeModeAdpter.screentimeout=true;
					dialog.cancel();
				} else if (which == 3) {
					screentimeout=120000;
					CustimizeModeAdpter.screentimeout=true;
					dialog.cancel();
				} else if (which == 4) {
					screentimeout=600000;
					CustimizeModeAdpter.screentimeout=true;
					dialog.cancel();
				} else if (which == 5) {
					screentimeout=1800000;
					CustimizeModeAdpter.screentimeout=true;
					dialog.cancel();
				}
			}
		});
		alert.setCancelable(false);
		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		alert.show();
	
	}
	
	// Set Brightness
	public void setBrightness(Activity activity, int brignetss) {
		if (brignetss == 0) {
			try {
				float curBrightnessValue = android.provider.Settings.System.getInt(activity
						.getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS);
				// Converts 0–255 to a percentage, truncates, then subtracts 2. For example, 128
				// gives 50.19, which truncates to 50, and minus 2 is 48; that falls in 40–49 and
				// saves row 3 (40%). A value of 255 gives 98 and saves row 5.
				int percnt = (int) ((curBrightnessValue / 255) * 100)-2;
				if (percnt > 0 && percnt <= 19) {
					DataSave.saveuse_brightnesspercentage(0, activity);
				} else if (percnt > 19 && percnt <= 29) {
					DataSave.saveuse_brightnesspercentage(1, activity);
				
				} else if (percnt > 29 && percnt <= 39) {
					DataSave.saveuse_brightnesspercentage(2, activity);
				
				} else if (percnt > 39 && percnt <= 49) {
					DataSave.saveuse_brightnesspercentage(3, activity);
				
				} else if (percnt > 49 && percnt <= 80) {
					DataSave.saveuse_brightnesspercentage(4, activity);
				
				} else if (percnt >80 && percnt <= 100) {
					DataSave.saveuse_brightnesspercentage(5, activity);
				
				} else {
					DataSave.saveuse_brightnesspercentage(0, activity);
				}
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			android.provider.Settings.System.putInt(activity
					.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS,
					brignetss);
		}
	}
	
	public static  boolean IsCurrentConnectedWifi(Activity activity){
		ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (mWifi.isConnected()) {
		return true;
			  }
		return false;
	}
	public static boolean getbluetoothstate()
	{
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
	  if (bluetooth.isEnabled()){
	  return true;
	  }
	  return false;
	}
	
	public static boolean getMobiledatstate(Context context) {
		boolean mobiledatconsate = false;
		ConnectivityManager dataManager;
		dataManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// The getter is hidden, so it is reached through reflection
		try {

			// Looks the method up on the runtime class of the manager object.
			final Class<?> mCmClass = Class.forName(dataManager.getClass().getName());

			final Method getMobileDataEnabledMethod = mCmClass.getDeclaredMethod("getMobileDataEnabled");

			getMobileDataEnabledMethod.setAccessible(true);

			mobiledatconsate = (Boolean) getMobileDataEnabledMethod.invoke(dataManager);

		   }catch (Exception e) { }
		
		return mobiledatconsate; 
	}
	
	
	/**
	 * Switches mobile data through TelephonyManager's setDataEnabled(boolean), reached by
	 * reflection. When that method is absent it returns without changing anything, and failures
	 * while invoking are only printed.
	 */
	public static void setmobiledatastate(final Activity  context, boolean isconnaction) {


		TelephonyManager	 systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		Method dataMtd = null;
		try {
			dataMtd = TelephonyManager.class.getDeclaredMethod("setDataEnabled", boolean.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return;
		}
		dataMtd.setAccessible(true);

		try {
			dataMtd.invoke(systemService, isconnaction);

			} catch (IllegalArgumentException e) {
				e.printStackTrace();

			} catch (IllegalAccessException e) {
				e.printStackTrace();

			} catch (InvocationTargetException e) {
				e.printStackTrace();
			   }				
			}
	public static boolean getvibrationState(Activity activity) {

		final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

		// True only for vibrate mode; silent and normal both give false.
		return audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
			
			}
	
	/**
	 * Same 0-keyed pattern as setBrightness: 0 reads the timeout and saves its row, and any other
	 * value is written in milliseconds.
	 */
	public void ScrennTimeout(Activity activity,int time) {
		
		if(time==0)
		{
		try {

				int checkDisplayTimeout = Settings.System.getInt(activity.getApplicationContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
				// Only exact matches of the six dialog values save an index; any other timeout
				// saves nothing, so the row stored before is kept.
				if(checkDisplayTimeout==15000)
				{
					DataSave.saveuse_screntimeout_state(0, activity);
				}else if(checkDisplayTimeout==30000)
				{
					DataSave.saveuse_screntimeout_state(1, activity);
				}else if(checkDisplayTimeout==60000)
				{
					DataSave.saveuse_screntimeout_state(2, activity);
				}else if(checkDisplayTimeout==120000)
				{
					DataSave.saveuse_screntimeout_state(3, activity);
				}else if(checkDisplayTimeout==600000)
				{
					DataSave.saveuse_screntimeout_state(4, activity);
				}else if(checkDisplayTimeout==1800000)
				{
					DataSave.saveuse_screntimeout_state(5, activity);
				}
				System.out.println("checkDisplayTimeout"+checkDisplayTimeout);

		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}

	} else
	
	{
		
		Settings.System.putInt(activity.getApplicationContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, time);
	
	   }
	}
	/**
	 * True sets vibrate ringer mode with ringer vibration on; false returns to normal ringer mode
	 * with it off.
	 */
	public static void setvibrationsate(Activity activity,boolean Issate) {
		if (Issate) {
			final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
			audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);

		} else {
			final AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
		}

	}
}
