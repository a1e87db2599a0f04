/*
 * Shows the battery details page: it adds a bottom ad banner, fills temperature, voltage, health
 * and technology from BatterReceiver's static fields, and clears the stored help-screen flag if it
 * was set. The values are read once when the view is created and are not refreshed afterward.
 */
package com.caldalin.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridenor.batterysaverbatterydoctor.R;
import com.startapp.android.publish.banner.Banner;

public class LayoutTwo extends Fragment 
{
	ViewGroup root;
	TextView technolgytext,Tmpraturetext,voltagetext,healthtext;
	Uitility uitility;
	Button usebtrybtn;
	public static Fragment newInstance(Context context) 
	{
		LayoutTwo f = new LayoutTwo();
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		
		root = (ViewGroup) inflater.inflate(R.layout.batterydetails, null);
		uitility=new Uitility();	
		// Clears the saved help-screen flag the first time this page is created while it is set.
		if(TabBarActivity.get_Helpscrenn(getActivity()))
		{
			TabBarActivity.save_HelpScreen(false, getActivity());
		}
	
		
		RelativeLayout mainLayout = (RelativeLayout) root.findViewById(R.id.btrydtls);
		Banner startAppBanner = new Banner(getActivity());
		
		RelativeLayout.LayoutParams bannerParameters =
		  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		mainLayout.addView(startAppBanner, bannerParameters);
    
		Tmpraturetext=(TextView) root.findViewById(R.id.TemptureText);
		voltagetext=(TextView) root.findViewById(R.id.voltageText);
		healthtext=(TextView) root.findViewById(R.id.helthText);
		technolgytext=(TextView) root.findViewById(R.id.technolagyText2);
		

		// Temperature is already converted to Fahrenheit by the receiver, so only the unit suffix
		// is added here.
		Tmpraturetext.setText(BatterReceiver.temperature+"F");
		voltagetext.setText(uitility.getBatteryVoltage(BatterReceiver.voltage)+"V");
		healthtext.setText(""+uitility.getHealthString(BatterReceiver.health));  
		// Empty-string concatenation shows "null" as text if no broadcast has supplied a
		// technology yet.
		technolgytext.setText(""+BatterReceiver.technology);
		return root;
	}
}
