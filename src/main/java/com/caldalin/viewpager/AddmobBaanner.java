package com.caldalin.viewpager;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Static helpers that start loading an ad into an AdView that already exists, using a default
 * AdRequest with no extra settings.
 */
public class AddmobBaanner
{
	public static void addmobbannerTOP(AdView adViewTOP,Activity activity)
	{
		 AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adViewTOP.loadAd(adRequest);
	}
	/**
	 * Same as addmobbannerTOP, but the Activity comes first and the view second.
	 */
	public static void addmobbannerBTOM(Activity activity,AdView adViewTBoom)
	{
		AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adViewTBoom.loadAd(adRequest);
	}
	
}
