/*
 * Builds the seven rows of the custom mode list and records which settings the user wants
 * switched. Each row shows an icon and a label taken from two lists indexed by position. Rows 2 to
 * 6 also show one of two buttons, matching the setting's current on or off state. Tapping the
 * visible button swaps it for the other one and writes a pending mark into a public static field.
 * CustimizeMode reads those fields when OK is pressed and resets them in its onCreate. For rows 2
 * to 5 the live system state is fetched through DilogBox and stored with DataSave before it is
 * shown.
 */
package com.pridenor.mode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridenor.batterysaverbatterydoctor.R;

import java.util.ArrayList;

public class CustimizeModeAdpter extends BaseAdapter
{
	public Activity context;
	
	/**
	 * True when a brightness value, or a timeout value for the field below, is waiting to be
	 * applied. The adapter's own buttons do not set these two.
	 */
	public static boolean screenbrightness=false;
	public static boolean screentimeout=false;
	// Pending changes: 0 = unchanged, 1 = turn off, 2 = turn on
	public static int wifistate=0;
	public static int vibrationstate=0;
	public static int bluethoothstate=0;
	public static int mobiledataste=0;
	public static int syncstate=0;
	public static boolean Addb_locklist_After_Cutphone=false;
	public String title[];
	public String description[];
	/**
	 * Icons by row position. getView reads them through getImageId, so a list passed to setImageId
	 * takes effect on the next bind.
	 */
	ArrayList<Bitmap> imageId;
	/**
	 * Replaced by the caller's list in the constructor. Its size is the row count returned by
	 * getCount.
	 */
	ArrayList<String> arr_options = new ArrayList<String>();
	public LayoutInflater inflater;
	DataSave dataSave = new DataSave();
	public ArrayList<Bitmap> getImageId() {
		return imageId;
	}

	public void setImageId(ArrayList<Bitmap> imageId) {
		this.imageId = imageId;
	}

	public CustimizeModeAdpter(Activity context,ArrayList<Bitmap> arr,ArrayList<String> arr_options)
	{
		this.imageId=arr;
		this.context=context;
		 this.arr_options=arr_options;
		  inflater = (LayoutInflater) context.getSystemService(
				  Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
    public int getCount() {
 
        return arr_options.size();
    }
	
	/**
	 * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	public class ViewHolder {
		ImageView inaImageView;
		TextView settingname;
		RelativeLayout row;
		Button  onButton,OffButton;
	}

	/**
	 * Returns null here and 0 below. The activity's item listener works from the position alone
	 * and does not use these.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView( final int position, View view, ViewGroup parent) {
	

	    try{
	    	
	    	
             final  ViewHolder holder;
            

            // A null view means no recycled row is available, so the layout is inflated and a new
            // holder is attached. Otherwise the holder from an earlier bind is reused.
            if (view == null) {
                holder = new ViewHolder();


                // Inflating with a null parent drops the layout parameters declared on the XML
                // root.
                view = inflater.inflate(R.layout.custimieadpterlyout, null);
                 
                holder.inaImageView = (ImageView) view.findViewById(R.id.icon);
                holder.settingname = (TextView) view.findViewById(R.id.setingoption);
                holder.onButton = (Button) view.findViewById(R.id.onbtn);
                holder.OffButton = (Button) view.findViewById(R.id.Offbtn);
               
                view.setTag(holder);                    
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Both buttons are hidden first because a recycled row may still show buttons from
            // another position. Rows 0 and 1 keep them hidden.
            holder.OffButton.setVisibility(View.INVISIBLE);
			holder.onButton.setVisibility(View.INVISIBLE);
	    
        Drawable drawable = new BitmapDrawable(context.getResources(), getImageId().get(position));
        // A failure while setting the icon or label is dropped, and binding goes on with the
        // button logic.
        try {
			holder.inaImageView.setBackgroundDrawable(drawable);

			holder.settingname.setText(arr_options.get(position));
	    	} catch (Exception e) {
	    	}
        
       
        // Row 3 (Wi-Fi): the live connection state from DilogBox is stored under WIFI and then
        // read back, so the visible button matches the device each time the row is bound.
        if(position==3)
		{
        	
        	dataSave.saveuse_Wifi_state(DilogBox.IsCurrentConnectedWifi(context), context);
    
			if(dataSave.get_Wifi_state(context)==true)
			{
				holder.OffButton.setVisibility(View.INVISIBLE);
				holder.onButton.setVisibility(View.VISIBLE);
				
			}
			else
			{
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
			}
			
			// Listeners are attached on every bind and replace those left from the row's earlier
			// position. Tapping 'on' marks Wi-Fi to be turned off (1) and shows 'off'. Tapping
			// 'off' then marks 2, so the last tap wins.
			holder.onButton.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				wifistate=1;
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
				
				}
			});
			
			
			holder.OffButton.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					wifistate=2;
					holder.OffButton.setVisibility(View.INVISIBLE);
					holder.onButton.setVisibility(View.VISIBLE);
				}
			});	
			
		
		}
        
        // Row 4 (Bluetooth) follows the Wi-Fi pattern, using DilogBox.getbluetoothstate, the
        // BLUETOOTH key and bluethoothstate.
        if(position==4)
		{
        	dataSave.saveuse_Bluetooth_state(DilogBox.getbluetoothstate(),context);
    
			if(dataSave.get_Bluetooth_state(context)==true)
			{
				holder.OffButton.setVisibility(View.INVISIBLE);
				holder.onButton.setVisibility(View.VISIBLE);
				
			}
			else
			{
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
				
			}
			
			holder.onButton.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				bluethoothstate=1;
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
				
				}
			});
			holder.OffButton.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					bluethoothstate=2;
					holder.OffButton.setVisibility(View.INVISIBLE);
					holder.onButton.setVisibility(View.VISIBLE);
				}
			});	
			
		
		}
       
        // Row 5 (mobile data) follows the same pattern, using the MOBILEDATA key and
        // mobiledataste.
        if(position==5)
		{
        	dataSave.saveuse_mobiledata_state(DilogBox.getMobiledatstate(context), context);
    
			if(dataSave.get_mobiledata_state(context)==true)
			{
				holder.OffButton.setVisibility(View.INVISIBLE);
				holder.onButton.setVisibility(View.VISIBLE);
				
			}
			else
			{
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
			}
			
			holder.onButton.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				mobiledataste=1;
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
				
				}
			});
			holder.OffButton.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mobiledataste=2;
					holder.OffButton.setVisibility(View.INVISIBLE);
					holder.onButton.setVisibility(View.VISIBLE);
				}
			});	
			
		
		}
        
        // Row 2 (vibration) follows the same pattern, using the VIBRATION key and vibrationstate.
        if(position==2)
		{
        	dataSave.saveuse_Vibration__state(DilogBox.getvibrationState(context),context);
    
			if(dataSave.get_Vibration_state(context)==true)
			{
				holder.OffButton.setVisibility(View.INVISIBLE);
				holder.onButton.setVisibility(View.VISIBLE);
				
			}
			else
			{
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
			}
			
			holder.onButton.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				vibrationstate=1;
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
				}
			});	
			holder.OffButton.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					vibrationstate=2;
					holder.OffButton.setVisibility(View.INVISIBLE);
					holder.onButton.setVisibility(View.VISIBLE);
				}
			});	
			
		}
        
        // Row 6 (sync) reads the stored SYNC flag as it is and does not first refresh it from the
        // device, unlike rows 2 to 5.
        if(position==6)
		{
			    if(dataSave.get_sync_state(context)==true)
				{
					holder.OffButton.setVisibility(View.INVISIBLE);
					holder.onButton.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.OffButton.setVisibility(View.VISIBLE);
					holder.onButton.setVisibility(View.INVISIBLE);
				}
			    holder.onButton.setOnClickListener(new android.view.View.OnClickListener() {
			    	
			    	@Override
			    	public void onClick(View v) {
			    		syncstate=1;
			    		holder.OffButton.setVisibility(View.VISIBLE);
						holder.onButton.setVisibility(View.INVISIBLE);
			    		}
				});
			    
			    holder.OffButton.setOnClickListener(new android.view.View.OnClickListener() {
			    	
			    	@Override
			    	public void onClick(View v) {
			    		syncstate=2;
			    		holder.OffButton.setVisibility(View.INVISIBLE);
						holder.onButton.setVisibility(View.VISIBLE);
			    		}
				});
        }
      
	    }
	    catch(Exception e)
	    {
	    	
	    }
		// Any exception thrown while binding is swallowed by the catch above, and the view is
		// returned in whatever state it had reached.
		return view;
    
	}
	
}
