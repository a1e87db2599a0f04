/*
 * Test helper shared by every suite. It supplies the application context, sets the battery state
 * with a sticky ACTION_BATTERY_CHANGED broadcast, sets the memory figures the ActivityManager
 * reports, and collects the strings a view draws. A battery() call reaches receivers registered
 * before it at once; later readers get it through the sticky intent.
 */
package com.pridenor.batterysaverbatterydoctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// Plays the phone's part: its battery broadcast and memory figures.
public class Phone {

	public static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	public static void battery(int level, int plugged, int temperature) {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
		// A scale of 100 makes the level a plain percentage.
		battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
		battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
		// Voltage 4012 mV, good health and Li-ion are fixed for every call; only level, plug and
		// temperature vary.
		battery.putExtra(BatteryManager.EXTRA_VOLTAGE, 4012);
		// Temperature is given in tenths of a degree Celsius, as BatteryManager reports it.
		battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
		battery.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
		battery.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
		battery.putExtra(BatteryManager.EXTRA_PRESENT, true);
		// The broadcast is sticky, so receivers registered later still get the latest state.
		// Idling the main looper delivers it to existing receivers before this method returns.
		app().sendStickyBroadcast(battery);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	public static void memory(long totalMegs, long availableMegs) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// 1048576 bytes per megabyte.
		memoryInfo.totalMem = totalMegs * 1048576L;
		memoryInfo.availMem = availableMegs * 1048576L;
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
	}

	// the texts that a view draws on its canvas
	public static List<String> drawnTexts(View view) {
		final List<String> texts = new ArrayList<String>();
		// The bitmap takes the view's size, so the view must be laid out first. Only this drawText
		// overload is recorded; other overloads are not captured.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}
}
