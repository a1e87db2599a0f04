/*
 * Displays two on/off settings in a list: a status-bar notification with battery percentage,
 * backed by TimeService, and an alert on full charge, backed by a BatterReceiver. Each option
 * string is split into a title and a description. The adapter pairs two buttons per row, and
 * exactly one of them is visible to show the current state. A click on the visible button flips
 * the state, updates the matching public static flag and saves it to the "PROJECT_NAME"
 * preferences. The static getters read that file, so other classes can check a setting without an
 * instance.
 */
package com.caldalin.vSetting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.caldalin.viewpager.AddmobBaanner;
import com.caldalin.viewpager.BatterReceiver;
import com.caldalin.viewpager.TabBarActivity;
import com.pridenor.batterysaverbatterydoctor.R;
import com.pridenor.notification.TimeService;

import java.util.ArrayList;

public class Setting extends Activity{
	ListView listView;
	
	/**
	 * These static flags are set only by the click handlers below. They are not loaded from
	 * preferences here, so they match the saved values only after a toggle in this process.
	 */
	public static boolean _notifactionalltime=true,_alartnotification=false,Addb_locklist_After_Cutphone=false;

	/**
	 * Each entry must hold a colon. getView shows index 0 of the split as the title and index 1 as
	 * the description, and an entry with no colon would make index 1 throw.
	 */
	ArrayList<String> arr_options=new ArrayList<String>();
	VehicleAdapter myadapter;
	/**
	 * Holds this activity so the anonymous click listeners can pass it as the Context for saving
	 * preferences.
	 */
	Setting ob;
	AlertDialog.Builder alertDialogBuilder;
	/**
	 * Created and registered only when the full-charge alert is switched on here. A non-null value
	 * means it is registered, which onDestroy relies on when it unregisters.
	 */
	BatterReceiver batterReceiver;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.contactnumber);
		//intialization
		ob = this;
		
		AdView ADb = (AdView) findViewById(R.id.adViewbotom23);
		AddmobBaanner.addmobbannerBTOM(ob, ADb);
		listView=(ListView)findViewById(R.id.lv_addcontact);
		// Four decoded copies of the same icon drawable are handed to the adapter as its image
		// list.
		ArrayList<Bitmap> bitmapimages =new ArrayList<Bitmap>(4);
		bitmapimages.add(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
		bitmapimages.add(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
		bitmapimages.add(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
		bitmapimages.add(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
		

		// Order matters: getView binds position 0 to the notification toggle and position 1 to the
		// full-charge alert.
		arr_options.add("Notifications:Show notification and battery percentage in status bar");
		arr_options.add("Alert on full charge:Show notification when battery  is 100 percent");
	
		myadapter =new VehicleAdapter(this,bitmapimages,arr_options);  
		listView.setAdapter(myadapter);
		
		// Clicks on a row itself do nothing; each setting changes only through its row's buttons.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id1) {	
		}
		});
	}
	public class VehicleAdapter extends BaseAdapter {
		ArrayList<Bitmap> imageId;
		/**
		 * The constructor replaces this empty list with the activity's list, so both refer to the
		 * same two entries.
		 */
		ArrayList<String> arr_options =new ArrayList<String>(); 
		public String[] title;
		public String[] description;

		public Activity context;
		public LayoutInflater inflater;

		public VehicleAdapter(Activity context,ArrayList<Bitmap> bitmapimages ,ArrayList<String> arr_options) {
			super();
			this.imageId =bitmapimages;
			this.context = context;
			this.arr_options =arr_options;
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);				
		}
		public ArrayList<Bitmap> getImageId() {
			return imageId;
		}
		public void setImageId(ArrayList<Bitmap> imageId) {
			this.imageId = imageId;
		}

		@Override
		public int getCount() {
			// Follows the option list, so the list shows two rows.
			return arr_options.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		/**
		 * Caches the row's child views in the view tag, so a recycled row skips findViewById.
		 */
		public class ViewHolder
		{
	        TextView settingname;
	        TextView dispration;
	        Button onButton;
	        Button OffButton;
	        RelativeLayout row;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder1;
			// A row is inflated only when no recycled view is offered. Both buttons start hidden,
			// and the position branch below decides which one shows.
			if (convertView == null) {
				holder1 = new ViewHolder();
				convertView =inflater.inflate(R.layout.settingadpter, null);
				holder1.settingname = (TextView)convertView.findViewById(R.id.setingoption);
				holder1.dispration = (TextView)convertView.findViewById(R.id.disptration);
				
				holder1.onButton= (Button)convertView.findViewById(R.id.onbtn);
				holder1.OffButton= (Button)convertView.findViewById(R.id.Offbtn);
				
				holder1.row = (RelativeLayout) convertView.findViewById(R.id.lineItem);
				convertView.setTag(holder1); 
				holder1.OffButton.setVisibility(View.INVISIBLE);
				holder1.onButton.setVisibility(View.INVISIBLE);
			}
			else{
				holder1 = (ViewHolder)convertView.getTag();
			
			}
			String name=arr_options.get(position);
			String[] splitstring = name.split(":");
			holder1.settingname.setText(splitstring[0]);
			holder1.dispration.setText(splitstring[1]);	
			// onButton visible means enabled; OffButton visible means disabled. Listeners are
			// reattached on every bind, so a recycled row always carries the handlers for its
			// current position.
			if(position==0)
			{
				// The preference defaults to true, so on first run the notification row shows as
				// enabled.
				if(get_Notifaction_Button(context)==true)
				{
					holder1.OffButton.setVisibility(View.INVISIBLE);
					holder1.onButton.setVisibility(View.VISIBLE);
				}
				else
				{
					holder1.OffButton.setVisibility(View.VISIBLE);
					holder1.onButton.setVisibility(View.INVISIBLE);
				}
				// Tapping the visible "on" button turns the setting off. It stops TimeService,
				// saves false, then shows a full-screen ad through TabBarActivity.
				holder1.onButton.setOnClickListener(new View.OnClickListener() 
				{   
					@Override
					public void onClick(View v) 
					{
						holder1.OffButton.setVisibility(View.VISIBLE);
						holder1.onButton.setVisibility(View.INVISIBLE);
						_notifactionalltime =false;
						stopService(new Intent(getApplicationContext(),TimeService.class));

						saveuse_Notifaction_Button(_notifactionalltime, ob);
						TabBarActivity.fulladd_Apodeal_startapp(Setting.this);
					} 
				});
				// Tapping the "off" button turns the setting on. It starts TimeService again and
				// saves true, with no ad shown.
				holder1.OffButton.setOnClickListener(new View.OnClickListener() 
				{   
					@Override
					public void onClick(View v) 
					{
						holder1.OffButton.setVisibility(View.INVISIBLE);
						holder1.onButton.setVisibility(View.VISIBLE);
						_notifactionalltime =true;
						startService(new Intent(getApplicationContext(),TimeService.class));

						saveuse_Notifaction_Button(_notifactionalltime, ob);
					} 
				});

			}
			else if (position==1)
			{
				// The preference defaults to false, so the alert row starts as disabled.
				if(get_alertnoti_Button(context)==true)
				{
					holder1.OffButton.setVisibility(View.INVISIBLE);
					holder1.onButton.setVisibility(View.VISIBLE);
				}
				else
				{
					holder1.OffButton.setVisibility(View.VISIBLE);
					holder1.onButton.setVisibility(View.INVISIBLE);
				}
				// Enabling registers the receiver for ACTION_BATTERY_CHANGED. The null check keeps
				// a second tap from registering it twice while this activity lives.
				holder1.OffButton.setOnClickListener(new View.OnClickListener() 
				{   
					@Override
					public void onClick(View v) 
					{
						holder1.OffButton.setVisibility(View.INVISIBLE);
						holder1.onButton.setVisibility(View.VISIBLE);
						_alartnotification =true;
						saveuse_alertnoti_Button(_alartnotification, ob);
						if (batterReceiver == null) {
							batterReceiver=new BatterReceiver();
							registerReceiver(batterReceiver,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
						}
					} 
				});
				// Disabling saves false and cancels any notification posted under id 1000 by this
				// app, then shows the full-screen ad.
				holder1.onButton.setOnClickListener(new View.OnClickListener() 
				{   
					@Override
					public void onClick(View v) 
					{
						holder1.OffButton.setVisibility(View.VISIBLE);
						holder1.onButton.setVisibility(View.INVISIBLE);
						_alartnotification =false;
						NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						notificationManager.cancel(1000);
						saveuse_alertnoti_Button(_alartnotification, ob);
						TabBarActivity.fulladd_Apodeal_startapp(Setting.this);
					} 
				});

			}
			
			return convertView;	
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters only if this activity registered the receiver, since unregistering one that
		// was never registered throws IllegalArgumentException.
		if (batterReceiver != null)
			unregisterReceiver(batterReceiver);
		super.onDestroy();
	}

	//notification chackbox 
	public void saveuse_Notifaction_Button(Boolean value, Context context)
	{
		// All four accessors share the "PROJECT_NAME" file. commit writes synchronously, so the
		// static getters see the new value at once.
		SharedPreferences get = context.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
		SharedPreferences.Editor editme = get.edit();
		editme.putBoolean("ON_OFF_NOTI", value);
		editme.commit(); 	
	}
	/**
	 * Static so other classes can read the setting from any Context. It defaults to true when
	 * nothing has been saved.
	 */
	public static boolean get_Notifaction_Button(Context context)
	{
		boolean value;
		SharedPreferences get = context.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
		value = get.getBoolean("ON_OFF_NOTI", true);
		return value;	
	}
	//alert notifocation chackbox 
	public void saveuse_alertnoti_Button(Boolean value, Context context)
	{
		SharedPreferences get = context.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
		SharedPreferences.Editor editme = get.edit();
		editme.putBoolean("ON_OFF_ALART", value);
		editme.commit(); 	
	}
	/**
	 * Defaults to false when nothing has been saved.
	 */
	public static boolean get_alertnoti_Button(Context context)
	{
		boolean value;
		SharedPreferences get = context.getSharedPreferences("PROJECT_NAME",Context.MODE_PRIVATE);
		value = get.getBoolean("ON_OFF_ALART", false);
		return value;	
	}
}
