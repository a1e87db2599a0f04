/*
 * Shows RAM usage: onCreate fills used, free and percentage fields from ActivityManager, writes
 * the megabyte values, then a background thread counts a shared progress value up to the
 * percentage and posts each step to the main thread. getTotalRAM must run before progressber,
 * since the thread reads percentagecalculate once it starts.
 */
package com.pridenor.ram;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.caldalin.viewpager.AddmobBaanner;
import com.caldalin.viewpager.TabBarActivity;
import com.pridenor.batterysaverbatterydoctor.R;

import java.io.IOException;
import java.io.RandomAccessFile;

public class RamInfo extends Activity {

	TextView usedmemoryText, percentageusememoeyText, freememoryText;
	int percentagecalculate;

	long total;
	long usedmemory;
	RamInfo ramInfo;
	
	int x=0;

	long availableMegs;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.raminfo);

		ramInfo = this;
		
		AdView adView=  (AdView) findViewById(R.id.adViewbotom);
		
		AddmobBaanner.addmobbannerBTOM(ramInfo, adView);
		getTotalRAM();

		progressber();

		usedmemoryText = (TextView) findViewById(R.id.usege);
		freememoryText = (TextView) findViewById(R.id.free);
		percentageusememoeyText = (TextView) findViewById(R.id.percebatgeText);

		// The posted progress updates run on the main thread only after onCreate returns, so
		// percentageusememoeyText is already assigned when they use it.
		usedmemoryText.setText("" + usedmemory);
		freememoryText.setText("" + availableMegs);

	}

	/**
	 * Returns the first line of /proc/meminfo; if reading it fails, the memory fields stay 0 and
	 * the percentage is 0.
	 */
	public String getTotalRAM() {

		String path = "/proc/meminfo";
		String firstLine = null;
		try {
			RandomAccessFile reader = new RandomAccessFile(path, "r");
			firstLine = reader.readLine();
			reader.close();

			// Status of the memory of the running android system

			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

			ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);
			// Dividing by 1048576 turns bytes into whole megabytes, dropping any remainder.
			availableMegs = mi.availMem / 1048576L;
			total = mi.totalMem / 1048576L;
			usedmemory = total - availableMegs;

			// Multiplying by 100 before dividing avoids integer truncation: total 3000, available
			// 1200 gives used 1800 and 100*1800/3000 = 60.
			percentagecalculate = (int) (100L * usedmemory / total);

		}

		catch (IOException e)

		{
			e.printStackTrace();
		}
		return firstLine;

	}

	// ProgressBar Coding
	ProgressBar pBar2;


	private void progressber() {

		pBar2 = (ProgressBar) findViewById(R.id.progressBar2);
		
		// Start lengthy operation in a background thread
		new Thread(new Runnable() {
			public void run() {

				// TabBarActivity.pStatus is static and shared, so if it already reaches the
				// percentage no step runs; otherwise going from 0 to 60 takes 60 steps of about 20
				// ms.
				while (TabBarActivity.pStatus < percentagecalculate) {
					TabBarActivity.pStatus += 1;
					// Update the progress bar and display the
					// current value in the text view
					handler.post(new Runnable() {
						public void run() {
							percentageusememoeyText
									.setText(TabBarActivity.pStatus + "%");
							pBar2.setProgress(TabBarActivity.pStatus);
						}
					});
					try {
						// Sleep for 20 milliseconds.
						// Just to display the progress slowly
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * Created on the main thread with the activity, so posted runnables touch the views on that
	 * thread.
	 */
	private Handler handler = new Handler();

	

}
