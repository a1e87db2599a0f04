package com.pridenor.batterysaverbatterydoctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

// Plays the phone's part: its battery broadcast and memory figures.
public class Phone {

	public static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	public static void battery(int level, int plugged, int temperature) {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
		battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
		battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
		battery.putExtra(BatteryManager.EXTRA_VOLTAGE, 4012);
		battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
		battery.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
		battery.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
		battery.putExtra(BatteryManager.EXTRA_PRESENT, true);
		app().sendStickyBroadcast(battery);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	public static void memory(long totalMegs, long availableMegs) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		memoryInfo.totalMem = totalMegs * 1048576L;
		memoryInfo.availMem = availableMegs * 1048576L;
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
	}
}
