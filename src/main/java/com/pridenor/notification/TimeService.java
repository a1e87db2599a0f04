/*
 * A started service that, while Setting._notifactionalltime is on, registers a BatterReceiver for
 * battery-change broadcasts; when destroyed it unregisters that receiver and, with the setting
 * off, removes notification 9999.
 */
package com.pridenor.notification;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.caldalin.vSetting.Setting;
import com.caldalin.viewpager.BatterReceiver;

import java.util.Timer;

public class TimeService extends Service {
	Toast mToast = null;
	int counter = 0;
	public static Timer mTimer = null;
	private Handler mHandler = new Handler();



	TimeService mainActivityFackCall;
	BatterReceiver mBatInfoReceiver;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onStart(Intent intent, int startId) {

		// The null check keeps repeated start requests from registering a second receiver; with
		// the setting off, nothing is registered.
		if (Setting._notifactionalltime && mBatInfoReceiver == null) {

			mBatInfoReceiver = new BatterReceiver();
			IntentFilter intentFilter = new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED);
			registerReceiver(mBatInfoReceiver, intentFilter);
		}
	}

	@Override
	public void onDestroy() { 
		// Unregistering only a receiver that was registered avoids the exception Android throws
		// for an unknown receiver.
		if (mBatInfoReceiver != null)
			unregisterReceiver(mBatInfoReceiver);
		if (Setting._notifactionalltime) {

		} else {
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(9999);
			
		}

	
	}

}
