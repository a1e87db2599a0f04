/*
 * Lets the user pick changes for seven device settings and apply them all at once. onCreate clears
 * the pending marks kept in public static fields on CustimizeModeAdpter, builds the list with that
 * adapter, and wires the row taps and the two buttons. The adapter's row buttons and the DilogBox
 * dialogs record choices in those shared fields. Pressing OK reads them, switches each marked
 * setting and stores its new value through DataSave, marks custom mode active and the save and
 * sleep modes inactive, then opens TabBarActivity. Cancel returns to TabBarActivity without
 * applying the marks.
 */
package com.pridenor.mode;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.caldalin.vSetting.Splashscreen;
import com.caldalin.viewpager.AddmobBaanner;
import com.caldalin.viewpager.TabBarActivity;
import com.pridenor.batterysaverbatterydoctor.R;

import java.util.ArrayList;

public class CustimizeMode extends Activity {

	/**
	 * Row labels. Index i must match the icon at the same index in arr_bitmaps and the position
	 * numbers tested by the adapter and by the item click listener: 0 brightness, 1 timeout, 2
	 * vibrate, 3 Wi-Fi, 4 Bluetooth, 5 mobile data, 6 sync.
	 */
	ArrayList<String> arr_options = new ArrayList<String>();

	public static boolean Savemodeactive = false;
	DilogBox dilogBox = new DilogBox();
	AlertDialog.Builder alertDialogBuilder;
	public static boolean SleepMobeActive = false;
	ListView listView;
        Button okbtn,canclebtn;
        CustimizeModeAdpter myadapter;
	CustimizeMode custimizwMode;
	AudioManager audioManager;
	ArrayList<Bitmap> arr_bitmaps;
	DataSave dataSave;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custammodelist);
		
		// Kept so the anonymous listeners below can hand the activity to DilogBox and DataSave as
		// their context.
		custimizwMode=this;
		AdView adView = (AdView) findViewById(R.id.adViewbotom);
		AddmobBaanner.addmobbannerBTOM(custimizwMode,adView);
		dataSave=new DataSave();
		actionbardigine();
		listView=(ListView) findViewById(R.id.lv_custamlist);
		okbtn=(Button)findViewById(R.id.okbtncustam);
                canclebtn=(Button)findViewById(R.id.clinebtncustam);

		// Icons are added in the same order as the labels below. The adapter looks up both by row
		// position, so the two lists need the same length and order.
		arr_bitmaps = new ArrayList<Bitmap>(7);
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.scren_britness));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.cup));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.vibration));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.wifi));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.bluetooteh));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.mobile_network));
		arr_bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.sync));

		arr_options.add("Screen Brightness");
		arr_options.add("Screen Timeout");
		arr_options.add("Vibrate");
		arr_options.add("Wi-Fi");
		arr_options.add("Bluetooth");
		arr_options.add("Mobile Data");
		arr_options.add("Sync");

		// marks left by an earlier visit are not applied again
		CustimizeModeAdpter.screenbrightness = CustimizeModeAdpter.screentimeout = false;
		// Zero is the 'unchanged' value for each int mark, and the OK handler skips any mark that
		// is still zero.
		CustimizeModeAdpter.wifistate = CustimizeModeAdpter.vibrationstate = CustimizeModeAdpter.bluethoothstate = CustimizeModeAdpter.mobiledataste = CustimizeModeAdpter.syncstate = 0;
		myadapter = new CustimizeModeAdpter(this, arr_bitmaps, arr_options);
		listView.setAdapter(myadapter);
		
		// Only rows 0 and 1 react to a row tap, opening the brightness or timeout dialog. Rows 2
		// to 6 take their input from the on and off buttons that the adapter puts inside each row.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
            		@Override
            		public void onItemClick(AdapterView<?> parent, View view, int position,long id)
            		{
            			
            		if(position==0)
            			dilogBox.Brightness_dilogbox(custimizwMode);
            		
            		        
            		      if(position==1)
	            		        dilogBox.Screentimeout_dilogbox(custimizwMode);
            		}

		});
	
		// Pending marks are applied in a fixed order: brightness, timeout, Wi-Fi, vibration,
		// Bluetooth, mobile data, sync. Each int mark takes at most one of its two branches,
		// because 1 and 2 exclude each other.
		okbtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Nothing was changed: go back without applying anything
				if(CustimizeModeAdpter.screenbrightness==false && CustimizeModeAdpter.screentimeout==false && CustimizeModeAdpter.wifistate!=1&& CustimizeModeAdpter.wifistate!=2
						&&CustimizeModeAdpter.vibrationstate!=1&& CustimizeModeAdpter.vibrationstate!=2&& CustimizeModeAdpter.bluethoothstate!=1
						&& CustimizeModeAdpter.bluethoothstate!=2&& CustimizeModeAdpter.mobiledataste!=1&& CustimizeModeAdpter.mobiledataste!=2 && CustimizeModeAdpter.syncstate!=1 && CustimizeModeAdpter.syncstate!=2)
				{
					// Both exits from the OK handler clear this Splashscreen flag before reopening
					// the tab screen.
					Splashscreen.isupdateicon=false;
					Intent intent=new Intent(CustimizeMode.this,TabBarActivity.class);	
					startActivity(intent);
					finish();
				}
				else
				{
					// A true boolean mark means a value chosen in a dialog is waiting in a
					// DilogBox static field. That value is passed on here when OK is pressed.
					if(CustimizeModeAdpter.screenbrightness==true)
						dilogBox.setBrightness(custimizwMode, DilogBox.brightnessvalue);
					
					if(CustimizeModeAdpter.screentimeout==true)
						dilogBox.ScrennTimeout(custimizwMode, DilogBox.screentimeout);
					
					// Example: the Wi-Fi row showed 'on' and the user tapped it, so wifistate is
					// 1. This branch turns Wi-Fi off and stores false under the WIFI key.
					if(CustimizeModeAdpter.wifistate==1)
					{
						 WifiManager wifiManager = (WifiManager) custimizwMode.getSystemService(Context.WIFI_SERVICE);
						 wifiManager.setWifiEnabled(false);
						 dataSave.saveuse_Wifi_state(false, custimizwMode);
					}
					if(CustimizeModeAdpter.wifistate==2)
					{
						WifiManager wifiManager = (WifiManager) custimizwMode.getSystemService(Context.WIFI_SERVICE);
						wifiManager.setWifiEnabled(true); 
						dataSave.saveuse_Wifi_state(true, custimizwMode);
					}
					if(CustimizeModeAdpter.vibrationstate==1)
					{
						DilogBox.setvibrationsate(custimizwMode,false);
						dataSave.saveuse_Vibration__state(false, custimizwMode);
					}
					if(CustimizeModeAdpter.vibrationstate==2)
					{
						DilogBox.setvibrationsate(custimizwMode,true);
						dataSave.saveuse_Vibration__state(true, custimizwMode);
					}
					
					if(CustimizeModeAdpter.bluethoothstate==1)
					{
			        	// enable() and disable() on BluetoothAdapter start the change and return
			        	// before it finishes. The stored flag records the requested state rather
			        	// than a confirmed one.
			        	BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			        	mBluetoothAdapter.disable();
			        	dataSave.saveuse_Bluetooth_state(false, custimizwMode);
					}
					if(CustimizeModeAdpter.bluethoothstate==2)
					{ 
						BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
						mBluetoothAdapter.enable();
						dataSave.saveuse_Bluetooth_state(true, custimizwMode);
					}
					
					if(CustimizeModeAdpter.mobiledataste==1)
					{
						DilogBox.setmobiledatastate(custimizwMode,false);
						dataSave.saveuse_mobiledata_state(false, custimizwMode);
					}
					if(CustimizeModeAdpter.mobiledataste==2)
					{
						DilogBox.setmobiledatastate(custimizwMode,true);
						dataSave.saveuse_mobiledata_state(true, custimizwMode);
					}
					
					if(CustimizeModeAdpter.syncstate==1)
					{
						// setMasterSyncAutomatically flips the global auto-sync switch, which
						// covers all accounts on the device.
						ContentResolver.setMasterSyncAutomatically(false);
						dataSave.saveuse_sync__state(false, custimizwMode);
					}
					
					if(CustimizeModeAdpter.syncstate==2)
					{ 
						ContentResolver.setMasterSyncAutomatically(true);
						dataSave.saveuse_sync__state(true, custimizwMode);
					}
					// Applying custom mode stores it as active and clears the save mode and sleep
					// mode flags, so this path leaves only the custom flag set.
					dataSave.saveuse_Custammodeactive_Button(true, custimizwMode);
					dataSave.saveuse_Savemodeactive_Button(false, getApplicationContext());
					dataSave.saveuse_Sleepmodeactive_Button(false, custimizwMode);
					
					Splashscreen.isupdateicon=false;
					Intent intent=new Intent(CustimizeMode.this,TabBarActivity.class);	
					startActivity(intent);
					finish();
				}
			}
		});
		// Cancel leaves the static marks as they are; they are reset the next time onCreate runs.
		canclebtn.setOnClickListener(
			new View.OnClickListener()
			{
		@Override
		public void onClick(View v) 
		{
			TabBarActivity.fulladd_Apodeal_startapp(CustimizeMode.this);
			Splashscreen.isupdateicon=false;
			Intent intent=new Intent(CustimizeMode.this,TabBarActivity.class);
			// Unlike the OK path, this start adds FLAG_ACTIVITY_NEW_TASK to the intent.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}
	});
	}

	/**
	 * Styles the action bar with a white title and a bitmap background. getActionBar() returns
	 * null when the theme has no action bar, so this needs a theme that provides one.
	 */
	private void actionbardigine()
{
	ActionBar actionbar = getActionBar();
	actionbar.setIcon(android.R.color.transparent);
	 getActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Battery Saver</font>"));
	Bitmap btmapabg = BitmapFactory.decodeResource(getResources(),R.drawable.acbg);
	BitmapDrawable drawableabg = new BitmapDrawable(btmapabg);
	actionbar.setBackgroundDrawable(drawableabg);

}

}
