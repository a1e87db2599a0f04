/*
 * Stores the app's mode flags and device setting states as keys in one private SharedPreferences
 * file named PROJECT_NAME. Each setting has a save method that writes one key with commit() and a
 * get method that reads it back, defaulting to false, or to 0 for the two int values. All methods
 * use the same file, so a get returns the last value committed by any caller. The class holds no
 * fields, so every instance behaves the same.
 */
package com.pridenor.mode;

import android.content.Context;
import android.content.SharedPreferences;

public class DataSave 
{
	
	/**
	 * putBoolean takes a primitive, so a null Boolean argument throws NullPointerException when it
	 * is unboxed, here and in every Boolean save method below.
	 */
	public void saveuse_Savemodeactive_Button(Boolean onoff,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ON_OFF",onoff);
		// commit() writes to storage before returning and reports success as a boolean, which is
		// ignored here and in every save method below.
		editor.commit();
	}
	
	public static boolean get_Savemodeactive_Button(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 // Returns false when the key has never been written.
		 boolean onoff = settings.getBoolean("ON_OFF", false);
		 return onoff;
	}
	
	//******* SLEEP MODE save 
	
	public void saveuse_Sleepmodeactive_Button(Boolean onoff,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// ON_OFF_OUTG is a different key from ON_OFF above, though both are written through this
		// same file.
		editor.putBoolean("ON_OFF_OUTG",onoff);
		editor.commit();
	}
	
	public static boolean get_Sleepmodeactive_Button(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 boolean onoff = settings.getBoolean("ON_OFF_OUTG", false);
		 return onoff;
	}
	
	// SAVE WHEN CUSTOM MODE Active
	
	public void saveuse_Custammodeactive_Button(Boolean custam,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// CustimizeMode sets this key true and sets ON_OFF and ON_OFF_OUTG false in the same step
		// when custom mode is applied.
		editor.putBoolean("ACTIVITECUSTAMMODE",custam);
		editor.commit();
	}
	public static boolean get_Custammodeactive_Button(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 boolean onoff = settings.getBoolean("ACTIVITECUSTAMMODE", false);
		 return onoff;
	}
	
	//  SAVE WHEN BLOCK particular NUMBER ADD
	
	public static boolean get_blocknumberadd_Button(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 // Returns false until saveuse_blocknumberadd_Button has stored a value.
		 boolean onoff = settings.getBoolean("BLOCK_NUMBER", false);
		 return onoff;
	}
	
	public void saveuse_blocknumberadd_Button(Boolean onoff,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("BLOCK_NUMBER",onoff);
		editor.commit();
	}
	
	public static boolean get_Wifi_state(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 // CustimizeModeAdpter writes the live Wi-Fi state here just before reading it, so in that
		 // path the default is not reached.
		 boolean onoff = settings.getBoolean("WIFI", false);
		 return onoff;
	}
	
	public void saveuse_Wifi_state(Boolean wifi,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// CustimizeMode also writes this key after switching Wi-Fi, with the state it requested.
		editor.putBoolean("WIFI",wifi);
		editor.commit();
	}
	
	public static boolean get_Bluetooth_state(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 boolean onoff = settings.getBoolean("BLUETOOTH", false);
		 return onoff;
	}
	
	public void saveuse_Bluetooth_state(Boolean Bluetooth_state,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("BLUETOOTH",Bluetooth_state);
		editor.commit();
	}
	//**********MOBILE DATA
	public static boolean get_mobiledata_state(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 boolean onoff = settings.getBoolean("MOBILEDATA", false);
		 return onoff;
	}
	
	public void saveuse_mobiledata_state(Boolean mbdata,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("MOBILEDATA",mbdata);
		editor.commit();
	}
	//*************Save screen time out
	
	public static int get_screntimeout_state(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// Returns 0 when no value was saved.
		int onoff = settings.getInt("POSITIONSCRENNTIME", 0);
		 return onoff;
	}
	
	/**
	 * Static, unlike the Boolean save methods, so it can be called without a DataSave instance.
	 */
	public static void saveuse_screntimeout_state(int pos,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("POSITIONSCRENNTIME",pos);
		editor.commit();
	}
	
	// Brightness state percenetage
	
	public static int get_brightnesspercentage(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// The key is spelled BGIGHTNESS. Reads and writes must use the same spelling, or each will
		// miss the other's value.
		int onoff = settings.getInt("BGIGHTNESS", 0);
		 return onoff;
	}
	
	public static void saveuse_brightnesspercentage(int pos,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("BGIGHTNESS",pos);
		editor.commit();
	}
	
	//*************VIBRATION STATE SAVE
	
	public static boolean get_Vibration_state(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 // Refreshed from the device by the adapter's vibration row before each read there.
		 boolean onoff = settings.getBoolean("VIBRATION", false);
		 return onoff;
	}
	
	public void saveuse_Vibration__state(Boolean vib,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("VIBRATION",vib);
		editor.commit();
	}
	//**********sync
	
	public static boolean get_sync_state(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 // CustimizeMode writes SYNC when it applies a sync change. The adapter reads it without
		 // checking the device's auto-sync switch.
		 boolean onoff = settings.getBoolean("SYNC", false);
		 return onoff;
	}
	public void saveuse_sync__state(Boolean vib,Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SYNC",vib);
		editor.commit();
	}
	
	
	
}
