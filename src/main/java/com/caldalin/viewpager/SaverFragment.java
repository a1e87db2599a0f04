/*
 * Provides a saver page with one button that applies a fixed set of system changes in a single
 * tap. It silences the ringer and turns off ringer vibration, lowers brightness, disables Wi-Fi,
 * disables Bluetooth if it is on, and sets the screen timeout. The changes go straight through
 * system services and the Settings provider.
 */
package com.caldalin.viewpager;

import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.pridenor.batterysaverbatterydoctor.R;

public class SaverFragment extends Fragment 
{

	ViewGroup root;
	public static Fragment newInstance(Context context) 
	{
		SaverFragment f = new SaverFragment();
		return f;
	}
	long total = 0;
	long idle = 0;
	float usage = 0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{

		root = (ViewGroup) inflater.inflate(R.layout.saverlayout, null);		
		final AudioManager audioManager =(AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

		Button savemode=(Button) root.findViewById(R.id.activate);
	
		savemode.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{		
				// Silent mode plus turning off ringer vibration means incoming calls neither ring
				// nor vibrate.
				audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
                setBrightness();
                WifiManager wifiManager2 = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);    
                wifiManager2.setWifiEnabled(false);
				
				// getDefaultAdapter returns null on devices without Bluetooth, hence the null
				// check before disabling.
				BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			    if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) 
			    {
		           mBluetoothAdapter.disable();
			    }
	
				// The timeout is in milliseconds, so 30000 sets a 30-second screen timeout.
				Settings.System.putInt(getActivity().getContentResolver(),Settings.System.SCREEN_OFF_TIMEOUT, 30000); 
				
			}
		});	
		
		getUsedMemorySize();
		return root;
	}

	/**
	 * Writes a brightness of 10 on the system's 0–255 scale, whatever the current value is.
	 */
	public void setBrightness()
	{
		float curBrightnessValue = 0;
	
		try 
		{
		    curBrightnessValue = android.provider.Settings.System.getInt(
		    		getActivity().getContentResolver(),
		            android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} 
		catch (Settings.SettingNotFoundException e) 
		{
			// If the brightness setting is missing, the error is printed and the new value is
			// still written.
			e.printStackTrace();
		}
			
		//Pass specific value to brightness.
		android.provider.Settings.System.putInt(getActivity().getContentResolver(), 
			                android.provider.Settings.System.SCREEN_BRIGHTNESS,10);
	}

	public void getUsedMemorySize() 
	{
	}
}
