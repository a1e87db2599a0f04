/*
 * Turns raw BatteryManager integer codes into display strings and a millivolt reading into volts;
 * it keeps no state, so any instance gives the same results.
 */
package com.caldalin.viewpager;

import android.os.BatteryManager;

public class Uitility {

	public String getPlugTypeString(int plugged) {
		switch (plugged) {
		// Any other plug value, including 0 for unplugged or wireless charging, falls through to
		// "Unknown".
		case BatteryManager.BATTERY_PLUGGED_AC:
			return "AC";
		case BatteryManager.BATTERY_PLUGGED_USB:
			return "USB";
		default:
			return "Unknown";
		}
	}

	// reported in millivolts
	public float getBatteryVoltage(int voltage) {
		// Float division keeps the fraction: 4200 gives 4.2, where integer division would give 4.
		return voltage / 1000f;
	}

	public String getHealthString(int health) {
		switch (health) {
		case BatteryManager.BATTERY_HEALTH_GOOD:
			return "Good";
		case BatteryManager.BATTERY_HEALTH_OVERHEAT:
			return "Overheat";
		case BatteryManager.BATTERY_HEALTH_DEAD:
			return "Dead";
		case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
			return "Over Voltage";
		case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
			return "Unspecified Failure";
		case BatteryManager.BATTERY_HEALTH_COLD:
			return "Cold";
		default:
			return "Unknown";
		}
	}
}
