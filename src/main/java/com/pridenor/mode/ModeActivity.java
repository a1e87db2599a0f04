/*
 * Lists three battery modes and applies the first two as presets. Tapping row 0 or 1 opens managed
 * dialog 0 or 1: onCreateDialog inflates its layout once, and onPrepareDialog, which runs before
 * each showing, wires the layout's apply and cancel buttons. Apply silences the ringer, sets
 * brightness, turns Wi-Fi and Bluetooth off and shortens the screen-off timeout. It then marks
 * that mode active and the other two inactive, both in the static flags and in DataSave, and
 * rebuilds the adapter so the rows redraw with the new on/off state. Row 2 starts the
 * customization activity instead.
 */
package com.pridenor.mode;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.caldalin.viewpager.AddmobBaanner;
import com.caldalin.viewpager.TabBarActivity;
import com.pridenor.batterysaverbatterydoctor.R;

import java.util.ArrayList;

public class ModeActivity extends Activity {

	
	/**
	 * Which preset was applied last; set together with the DataSave copies in onPrepareDialog,
	 * where applying one mode clears the other.
	 */
	public static boolean SleepMobeActive=false;
	public static boolean Savemodeactive=false;
	
	/**
	 * Set in onCreate to the current instance and passed as the context to some DataSave calls.
	 */
	static ModeActivity modeActivity;
	
	DataSave dataSave;
	ListView listView;

	ArrayList<String> arr_options = new ArrayList<String>();
	ArrayList<Bitmap> arr_bitmaps;
	VehicleAdapter myadapter;
	
	AudioManager audioManager;
	
	AlertDialog.Builder alertDialogBuilder;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactnumber);
		modeActivity=this;
		AdView adView = (AdView) findViewById(R.id.adViewbotom23);
		AddmobBaanner.addmobbannerBTOM(modeActivity,adView);
	

		dataSave = new DataSave();
		listView = (ListView) findViewById(R.id.lv_addcontact);
		// Holds one icon per row; four are loaded, but the adapter's getCount follows arr_options,
		// so three rows show.
		arr_bitmaps = new ArrayList<Bitmap>(4);

		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.icon));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.icon));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.icon));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(),
				R.drawable.icon));
		// Each option is "title:description"; the adapter splits on the colon, so every entry
		// needs text after one.
		arr_options.add("Saving Mode:Only active phone and sms suggest to be used in lowest battery status");
		arr_options.add("Sleep Mode:Suggest to be used during sleep which will trun off network phone sms turn on alarm clock");
		arr_options.add("Customized Mode :You can customized frequently used modes"); 

		audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		

		myadapter = new VehicleAdapter(ModeActivity.this, arr_bitmaps, arr_options);
		listView.setAdapter(myadapter);
		
			listView.setClickable(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Positions follow the option order: 0 is save mode and 1 is sleep mode, both
				// shown as managed dialogs, and 2 is the customization screen.
				if(position==0)
				{
					showDialog(0);		
				}
				else if (position==1) {
					showDialog(1);}
				else if (position==2) {
					
						Intent intent = new Intent(ModeActivity.this, CustimizeMode.class);
						     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						    startActivity(intent);
							TabBarActivity.fulladd_Apodeal_startapp(ModeActivity.this);	
						}	
			}
		});
	}	
	@Override
	protected Dialog onCreateDialog(int id) {

		// Only ids 0 and 1 are used; each puts its own layout into an AlertDialog with no builder
		// buttons, since the buttons live in the layout.
		Dialog dialogDetails = null;
		
		switch (id) {
		case 0:
			LayoutInflater inflater = LayoutInflater.from(this);
			View dialogview = inflater.inflate(R.layout.savemode_dilog, null);
			AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
			dialogbuilder.setView(dialogview);
			dialogDetails = dialogbuilder.create();

			break;
		case 1:
			LayoutInflater inflater1 = LayoutInflater.from(this);
			View dialogview1 = inflater1.inflate(R.layout.sleep_mode_dialog, null);
			AlertDialog.Builder dialogbuilder1 = new AlertDialog.Builder(this);
			dialogbuilder1.setView(dialogview1);
			dialogDetails = dialogbuilder1.create();

			break;
		}
		// Forces the dialog to build its content now, so onPrepareDialog can find the layout's
		// buttons with findViewById before the first show.
		dialogDetails.create();
		return dialogDetails;
	}

	@Override
	protected void onPrepareDialog(int id, final Dialog dialog) {

		// Runs before every showing, so the listeners are set again each time and capture the
		// dialog passed in.
		switch (id) {
		case 0:
			final AlertDialog alertDialog = (AlertDialog) dialog;
			Button loginbutton = ((Button) alertDialog.findViewById(R.id.applyc));
			Button cancelbutton = ((Button) alertDialog.findViewById(R.id.cancel));
			
			loginbutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
						// Dismisses first, then applies the save preset: silent ringer with
						// vibration off, brightness 10, Wi-Fi and Bluetooth off, and a 10000 ms
						// screen-off timeout.
						alertDialog.dismiss();
						audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
						audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
						setBrightness(10);
						WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
						wifiManager.setWifiEnabled(false);
						
				        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				        // The null check covers devices with no Bluetooth adapter; disable is
				        // called only when it is on.
				        if(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
				            mBluetoothAdapter.disable();

				
						Settings.System.putInt(getApplicationContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 10000);
						
						// Save mode on, sleep and custom off, so at most one of the three rows
						// shows as active.
						Savemodeactive=true;
						 dataSave.saveuse_Savemodeactive_Button(Savemodeactive, getApplicationContext());
						
						SleepMobeActive=false;
						dataSave.saveuse_Sleepmodeactive_Button(SleepMobeActive, modeActivity);
						
						dataSave.saveuse_Custammodeactive_Button(false, modeActivity);
						
						// A new adapter makes every row reread its flag from DataSave.
						myadapter = new VehicleAdapter(ModeActivity.this, arr_bitmaps, arr_options);
						listView.setAdapter(myadapter);
						TabBarActivity.fulladd_Apodeal_startapp(ModeActivity.this);
				}
			});
			
			cancelbutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					TabBarActivity.fulladd_Apodeal_startapp(ModeActivity.this);
					alertDialog.dismiss();
				}
			});
			break;

		case 1:

			final AlertDialog alertDialog1 = (AlertDialog) dialog;
			final Button loginbutton2 = ((Button) alertDialog1.findViewById(R.id.okbtnchange));
			Button cancelbutton2 = ((Button) alertDialog1.findViewById(R.id.dismisbtn));
			loginbutton2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
						// Sleep preset: the same steps as save mode but with brightness 85 and a
						// 15000 ms timeout, with sleep marked active and the others cleared.
						alertDialog1.dismiss();
						audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
						audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
						setBrightness(85);
						WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
						wifiManager.setWifiEnabled(false);
						
				        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				        if(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
				            mBluetoothAdapter.disable();
				        Settings.System.putInt(getApplicationContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
						SleepMobeActive=true;
						
						dataSave.saveuse_Sleepmodeactive_Button(SleepMobeActive, modeActivity);
						Savemodeactive=false;
						 dataSave.saveuse_Savemodeactive_Button(Savemodeactive, getApplicationContext());
						 
						
						dataSave.saveuse_Custammodeactive_Button(false, modeActivity);	
						
				        myadapter = new VehicleAdapter(ModeActivity.this, arr_bitmaps, arr_options);
						listView.setAdapter(myadapter);
						TabBarActivity.fulladd_Apodeal_startapp(ModeActivity.this);
				}
			});

			cancelbutton2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					TabBarActivity.fulladd_Apodeal_startapp(ModeActivity.this);
					alertDialog1.dismiss();
				}
			});
			break;
		}
	}

	/**
	 * Starts the tab activity instead of calling super, so Back does not finish this activity.
	 */
	public void onBackPressed() {

		Intent intentBatteryUsage = new Intent(ModeActivity.this,
				TabBarActivity.class);		
		startActivity(intentBatteryUsage);
	
	}	

	/**
	 * Writes the value straight into the system brightness setting, which is on a 0–255 scale.
	 */
	public void setBrightness(int curBrightnessValue) {
		try {
			android.provider.Settings.System.getInt(getApplicationContext()
					.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		
		android.provider.Settings.System.putInt(getApplicationContext().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, curBrightnessValue);

	}

}
