/*
 * Shows a two-page swipe view with buttons that open the mode, RAM and settings screens, and
 * listens for battery-change broadcasts while it exists. onCreate registers the receiver and
 * onDestroy unregisters it, so the two calls must stay paired. Static fields hold the live
 * instance, the last full-screen ad and a status flag that the RAM button resets. The help-screen
 * flag lives in private shared preferences and reads as true until it is saved.
 */
package com.caldalin.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.caldalin.vSetting.Setting;
import com.pridenor.batterysaverbatterydoctor.R;
import com.pridenor.mode.ModeActivity;
import com.pridenor.notification.TimeService;
import com.pridenor.ram.RamInfo;
import com.startapp.android.publish.StartAppAd;

public class TabBarActivity extends FragmentActivity {

	public static TabBarActivity tabBarActivity;
	public static StartAppAd startAppAd;
	public static int pStatus = 0;
	BatterReceiver batterReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		tabBarActivity = this;
		super.onCreate(savedInstanceState);
		batterReceiver = new BatterReceiver();
		// Battery-changed is a sticky broadcast, so the receiver gets the current battery state as
		// soon as it is registered, not only on the next change.
		registerReceiver(batterReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// The notification service starts only when that setting is on.
		if (Setting.get_Notifaction_Button(this))
			startService(new Intent(this, TimeService.class));

		setContentView(R.layout.tabbar);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Page 0 gets the text fragment; every other position, which with a count of two
				// is only page 1, gets LayoutTwo.
				if (position == 0)
					return text.newInstance(TabBarActivity.this);
				return LayoutTwo.newInstance(TabBarActivity.this);
			}

			@Override
			public int getCount() {
				// Must match the branches in getItem: raising it would give each extra page
				// another LayoutTwo.
				return 2;
			}
		});
		findViewById(R.id.modebtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(TabBarActivity.this, ModeActivity.class));
			}
		});
		findViewById(R.id.rambtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is cleared before the RAM screen opens.
				pStatus = 0;
				startActivity(new Intent(TabBarActivity.this, RamInfo.class));
			}
		});
		findViewById(R.id.settingbtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(TabBarActivity.this, Setting.class));
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Undoes the registration from onCreate; without it the system reports a leaked receiver
		// for this destroyed activity.
		unregisterReceiver(batterReceiver);
		super.onDestroy();
	}

	/**
	 * Each call builds a new ad and replaces the static reference before showing it.
	 */
	public static void fulladd_Apodeal_startapp(Activity activity) {
		startAppAd = new StartAppAd(activity);
		startAppAd.showAd();
	}

	public static boolean get_Helpscrenn(Context context) {
		SharedPreferences get = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		// The default of true means the help screen counts as pending until save_HelpScreen stores
		// false.
		return get.getBoolean("HELP_SCREEN", true);
	}

	public static void save_HelpScreen(boolean value, Context context) {
		SharedPreferences.Editor editme = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
		editme.putBoolean("HELP_SCREEN", value);
		// commit writes synchronously; its boolean success result is not checked.
		editme.commit();
	}
}
