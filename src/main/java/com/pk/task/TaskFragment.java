/*
 * On creation it walks each running process's package list, requests a background kill once per
 * package except its own, and then shows those package names in a plain one-line-per-item list.
 */
package com.pk.task;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

// Cleans tasks: kills the background processes of the other running apps and lists what it cleaned.
public class TaskFragment extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ArrayList<String> cleaned = new ArrayList<String>();
		for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
			for (String packageName : process.pkgList) {
				// Several processes can share a package, so the contains check asks once per
				// package; skipping getPackageName keeps this app alive.
				if (!packageName.equals(getPackageName()) && !cleaned.contains(packageName)) {
					// Needs the kill-background-processes permission, and foreground processes are
					// spared, so the list shows packages asked about, not ones confirmed killed.
					activityManager.killBackgroundProcesses(packageName);
					cleaned.add(packageName);
				}
			}
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cleaned));
		setContentView(listView);
	}
}
