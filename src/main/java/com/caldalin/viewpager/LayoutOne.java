/*
 * Builds the main battery screen: it inflates the layout, adds an ad banner, draws a
 * charging/Wi-Fi indicator and a level rectangle, shows the percentage and an estimated remaining
 * time, and wires two buttons. Every figure comes from the static fields of BatterReceiver, which
 * are read once when the view is created. The root view and indicator image are static, so the
 * broadcast receiver can redraw the indicator through the static imducatorimagehandel without
 * holding this fragment. That is why onCreateView must run, and set the update flag, before any
 * redraw. The details button opens a full-screen popup of per-activity time estimates chosen from
 * level bands.
 */
package com.caldalin.viewpager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalin.vSetting.Splashscreen;
import com.pk.task.TaskFragment;
import com.pridenor.batterysaverbatterydoctor.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

public class LayoutOne extends Fragment {

	BatterReceiver batterReceiver;
	IntentFilter intentFilter;
	/**
	 * Static so imducatorimagehandel can reach the current view from the receiver; it is replaced
	 * on every onCreateView.
	 */
	static ViewGroup root;
	ImageView delailsbtn,battery,cleaintastbutton,cancelbutton;	
	TextView animatorButton,calltextview,videoplayertextview,audioplayertextview,stangbytextview,webtextview,remingtime;
	/**
	 * Set to the most recently created instance in onCreateView.
	 */
	public static LayoutOne layoutOne;
	static ImageView indicatorImag;
	public PopupWindow pwindo;
	private DisplayMetrics metrics;
	int screenWidth,screenHeight;
	public static Fragment newInstance(Context context) 
	{
		LayoutOne f = new LayoutOne();

		return f;
	}
	FrameLayout faFrameLayout;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		// Both branches inflate the same layout, so the screen-size test does not change the
		// result.
		if(screenWidth>600 && screenHeight>1000)
		{
			root = (ViewGroup) inflater.inflate(R.layout.redmi, null);
		}else
		{
			root = (ViewGroup) inflater.inflate(R.layout.redmi, null);
		}
		// Set only after root is assigned, because the receiver's redraw looks up the indicator
		// through root.
		Splashscreen.isupdateicon=true;
		RelativeLayout mainLayout = (RelativeLayout) root.findViewById(R.id.menu);
       
		Banner startAppBanner = new Banner(getActivity());
		
		RelativeLayout.LayoutParams bannerParameters =
		  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		// add the Banner
		mainLayout.addView(startAppBanner, bannerParameters);  
		
		
		delailsbtn=(ImageView) root.findViewById(R.id.imageView2);
		cleaintastbutton=(ImageView) root.findViewById(R.id.cleaintast);	
		layoutOne=this;
		
		// Runs before indicatorImag is assigned below, which works because the method looks up the
		// image from root itself.
		imducatorimagehandel(getActivity());
		
        baterrylevel(BatterReceiver.level,BatterReceiver.scale);		
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      
        animatorButton = (TextView) root.findViewById(R.id.percentage2);
        battery = (ImageView) root.findViewById(R.id.imageView1);
        indicatorImag = (ImageView) root.findViewById(R.id.imageView4);
        animatorButton.setText(BatterReceiver.level + "%");
        remingtime=(TextView) root.findViewById(R.id.textView1);
        setlefttime();
        TranslateAnimation translateAnimation = new TranslateAnimation(metrics.widthPixels / 2, 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(200l);  
        delailsbtn.setOnClickListener(new OnClickListener() 
		{	
			@Override
			public void onClick(View v)
			{
				initiatePopupWindow();
			}
		});  
        cleaintastbutton.setOnClickListener(new OnClickListener() 
		{			
			@Override
			public void onClick(View v)
			{
				// The ad loads asynchronously and is shown only when it arrives, while the task
				// screen starts immediately without waiting for it.
				TabBarActivity.startAppAd=new StartAppAd(getActivity());				
				
				TabBarActivity.startAppAd.loadAd(new AdEventListener() 
				{
				    @Override
				    public void onReceiveAd(Ad arg0) 
				    {
				    	TabBarActivity.startAppAd.showAd();
				    }
				    
				    @Override
				    public void onFailedToReceiveAd(Ad arg0) 
				    {
				    		   
				    }
				});
				
				Intent in=new Intent(getActivity(),TaskFragment.class);
				startActivity(in);
				
			}
		});
		return root;
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
	}
	
	/* Adds the battery level rectangle to the root layout */
	private void baterrylevel(int level,int batteryScale){
	// The level arguments do not affect the result: the method adds a 30×110 px rectangle aligned
	// to the right with fixed pixel margins (top 440, right 210).
	RelativeLayout a=new RelativeLayout(getActivity());
	RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(140, 30);
	a.setBackgroundResource(R.drawable.rectungle);
	
	// Overrides the 140 px width given in the constructor, so the rectangle ends up 30 px wide.
	lp.width=30; // this is in pixels

	// create new layout params for the RelativeLayout
	RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(lp.width, 110);
	// align it to the parent's right
	relativeParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	// add margin to it
	relativeParam.setMargins(0,440,210,0);

	// set the layout params to the RelativeLayout
	a.setLayoutParams(relativeParam);

	
	root.addView(a); 
	

	}

	/**
	 * Answers "Yes" in the exit dialog by launching the home screen as a new task, which sends the
	 * app to the background rather than finishing it.
	 */
	private DialogInterface.OnClickListener dialogClickListner=new DialogInterface.OnClickListener() 
	{
		
		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	};
	
	 /**
	  * Chooses the indicator drawable from the plug type and Wi-Fi state. AC gives six, or four
	  * when Wi-Fi is also connected; USB gives two, or one with Wi-Fi. Unplugged gives five with
	  * Wi-Fi and seven without. Requires root to have been inflated.
	  */
	 public static void imducatorimagehandel(Context mContext)
	   {
		 Uitility uitility=new Uitility();
		 indicatorImag=(ImageView) root.findViewById(R.id.imageView4);
		 if(uitility.getPlugTypeString(BatterReceiver.plugged).equalsIgnoreCase("AC"))
		 {
			 indicatorImag.setBackgroundResource(R.drawable.six);   
			// Inside this branch the plug type is already known to be AC, so only the Wi-Fi test
			// decides whether the image changes.
			if(uitility.getPlugTypeString(BatterReceiver.plugged).equalsIgnoreCase("AC") && IsCurrentConnectedWifi())
		    	indicatorImag.setBackgroundResource(R.drawable.four);
		 }
		else if(uitility.getPlugTypeString(BatterReceiver.plugged).equalsIgnoreCase("USB") ) 
		{
			indicatorImag.setBackgroundResource(R.drawable.two); 		
			if(uitility.getPlugTypeString(BatterReceiver.plugged).equalsIgnoreCase("USB") && IsCurrentConnectedWifi())
			   indicatorImag.setBackgroundResource(R.drawable.one);
		}
	    else if(IsCurrentConnectedWifi())
	    	indicatorImag.setBackgroundResource(R.drawable.five);
	    else 
	    	indicatorImag.setBackgroundResource(R.drawable.seven);
	   
	   }
	 
	public static boolean IsCurrentConnectedWifi()
	{
			// Uses the static Splashscreen instance as the context, so that instance must have
			// been set before this is called.
			ConnectivityManager connManager = (ConnectivityManager) Splashscreen.splashscreen.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			return mWifi.isConnected();
  	}
	
	public void initiatePopupWindow()
	{
		try 
		{
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.numberpicoptionpoup, (ViewGroup) getActivity().findViewById(R.id.popup_element));
			// The popup fills the screen and is focusable; all of its text is filled in by
			// setinformation before the user sees it.
			pwindo = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
			pwindo.setAnimationStyle(R.style.PopupWindowAnimation);
			pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);							
					
			cancelbutton=(ImageView) layout.findViewById(R.id.canclebutton);
			calltextview=(TextView) layout.findViewById(R.id.calltimetext);
			videoplayertextview=(TextView) layout.findViewById(R.id.videoplayertimetext);
			audioplayertextview=(TextView) layout.findViewById(R.id.audioplaytimetext);
			stangbytextview=(TextView) layout.findViewById(R.id.standbytimetext);
			webtextview=(TextView) layout.findViewById(R.id.webtimetext);
			
			setinformation();
			
			cancelbutton.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					pwindo.dismiss();
				}
			});
					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Fills the five popup fields from fixed strings picked by level band. For example, level 65
	 * falls in the 50–70 band, giving a call time of "2hr 57m". The 30–40 and 40–50 bands differ
	 * only in standby time, and levels outside 0–100 use the last set.
	 */
	private void setinformation()
	{
	       if(BatterReceiver.level>=0 && BatterReceiver.level<=10)	       
		       {
		    	   calltextview.setText("1hr 30m");
		    	   videoplayertextview.setText("1hr 5m");
		    	   audioplayertextview.setText("1hr 10m");
		    	   stangbytextview.setText("48h 30");
		    	   webtextview.setText("1hr,0m");
		       }
		   else if(BatterReceiver.level>10 && BatterReceiver.level<=20)
		   {
			   calltextview.setText("1hr 40m");
	    	   videoplayertextview.setText("1hr 42m");
	    	   audioplayertextview.setText("1hr 52m");
	    	   stangbytextview.setText("58h 43min");
	    	   webtextview.setText("1hr,45m");
		   }
		   else if(BatterReceiver.level>20 && BatterReceiver.level<=30)
		   {
			   calltextview.setText("2hr 5m");
	    	   videoplayertextview.setText("1hr 54m");
	    	   audioplayertextview.setText("2hr 30m");
	    	   stangbytextview.setText("105h 4min");
	    	   webtextview.setText("2hr,21m");
		   }
		   else if(BatterReceiver.level>30 && BatterReceiver.level<=40)
		   {
			   calltextview.setText("2hr 50m");
	    	   videoplayertextview.setText("2hr 54m");
	    	   audioplayertextview.setText("3hr 2m");
	    	   stangbytextview.setText("155h 20min");
	    	   webtextview.setText("2hr,45m");
		   }
		   else if(BatterReceiver.level>40 && BatterReceiver.level<=50)
		   {
			   calltextview.setText("2hr 50m");
	    	   videoplayertextview.setText("2hr 54m");
	    	   audioplayertextview.setText("3hr 2m");
	    	   stangbytextview.setText("155h 5min");
	    	   webtextview.setText("2hr,45m");
		   }
		   else if(BatterReceiver.level>50 && BatterReceiver.level<=70)
		   {
			   calltextview.setText("2hr 57m");
	    	   videoplayertextview.setText("2hr 54m");
	    	   audioplayertextview.setText("6hr 20m");
	    	   stangbytextview.setText("232h 0min");
	    	   webtextview.setText("5hr,45m");
		   }
		   else if(BatterReceiver.level>70 && BatterReceiver.level<=90)
		   {
			   calltextview.setText("3hr 7m");
	    	   videoplayertextview.setText("3hr 46m");
	    	   audioplayertextview.setText("7hr 20m");
	    	   stangbytextview.setText("262h 6min");
	    	   webtextview.setText("6hr,45m");
		   }
		   else if(BatterReceiver.level>90 && BatterReceiver.level<=100)
		   {
			   calltextview.setText("4hr 7m");
	    	   videoplayertextview.setText("4hr 56m");
	    	   audioplayertextview.setText("9hr 50m");
	    	   stangbytextview.setText("282h 9min");
	    	   webtextview.setText("9hr,45m");
		   }
		   else
		   {
			   calltextview.setText("2hr 7m");
	    	   videoplayertextview.setText("3hr 56m");
	    	   audioplayertextview.setText("2hr 50m");
	    	   stangbytextview.setText("212h 9min");
	    	   webtextview.setText("2hr,32m");
		   }
		
	}
    /**
     * Unlike the receiver's version, the first band starts above 0, so a level of 0 falls to the
     * last branch and shows "About 3 hrs and 30min left".
     */
    private void setlefttime()
    {
    	    if(BatterReceiver.level>0 && BatterReceiver.level<=10)
    		     remingtime.setText("About 0 hrs and 40 min left");
    	    else if(BatterReceiver.level>10 && BatterReceiver.level<=20)
    	         remingtime.setText("About 1 hrs and 2 min left");
    	    else if(BatterReceiver.level>20 && BatterReceiver.level<=30)
    	         remingtime.setText("About 1 hrs and  54min left");
    	    else if(BatterReceiver.level>30 && BatterReceiver.level<=40)
    	         remingtime.setText("About 2 hrs and  32min left");
    	    else if(BatterReceiver.level>40 && BatterReceiver.level<=50)
    	         remingtime.setText("About 3 hrs and  54min left");
    	    else if(BatterReceiver.level>50 && BatterReceiver.level<=60)
    	         remingtime.setText("About 4 hrs and  39min left");
    	    else if(BatterReceiver.level>60 && BatterReceiver.level<=70)
    	         remingtime.setText("About 6 hrs and  59min left");
    	    else if(BatterReceiver.level>70 && BatterReceiver.level<=80)
    	         remingtime.setText("About 9 hrs and  49min left");
    	    else if(BatterReceiver.level>80 && BatterReceiver.level<=90)
    	         remingtime.setText("About 10 hrs and  29min left");
    	    else if(BatterReceiver.level>90 && BatterReceiver.level<=100)
    	         remingtime.setText("About 15 hrs and  0min left");
    	    else
    	         remingtime.setText("About 3 hrs and  30min left");
    	    
    	  
    }
    /**
     * This is not a Fragment callback, so it runs only when the hosting code calls it. "No" has no
     * listener and simply closes the dialog.
     */
    public void onBackPressed()
    {
		AlertDialog.Builder builder=new AlertDialog.Builder(this.getActivity());	  
		builder.setIcon(R.drawable.incector);
		builder.setTitle("Exit");
		builder.setMessage("Are you sure?");
		builder.setPositiveButton("Yes",dialogClickListner);
		builder.setNegativeButton("No", null);
		builder.show();
    }
}
