/*
 * Supplies the rows of the mode list from the option strings and icons the activity passes in.
 * Each string is split at its colons into a title and a description. For the first three
 * positions, the stored active flag from DataSave decides which of two buttons is visible. Buttons
 * on rows 0 and 1 call showDialog with the same ids the activity handles, so both open that mode's
 * confirm dialog.
 */
package com.pridenor.mode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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

public class VehicleAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public Activity context;
	public String[] title;
	 ArrayList<Bitmap> imageId;
	
	public String[] description;
	ArrayList<String> arr_options = new ArrayList<String>();
	DataSave dataSave = new DataSave();
	public static boolean Addb_locklist_After_Cutphone=false;
	
	public ArrayList<Bitmap> getImageId() {
		return imageId;
	}

	public void setImageId(ArrayList<Bitmap> imageId) {
		this.imageId = imageId;
	}

	/**
	 * Keeps references to the passed lists, so getCount follows the caller's option list.
	 */
	public VehicleAdapter(Activity context,ArrayList<Bitmap> arr_bitmaps, ArrayList<String> arr_options) {
		this.imageId = arr_bitmaps;
		this.context = context;
		this.arr_options = arr_options;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public class ViewHolder {
		TextView settingname;
		TextView dispration;
		ImageView image;
		Button onButton,OffButton;
		RelativeLayout row;

	}

	@Override
	public int getCount() {
		return arr_options.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		
		// Inflates the views and caches them in a ViewHolder tag only for new rows; recycled rows
		// reuse the holder, so each branch below sets both buttons' visibility again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item, null);
			
			holder.settingname = (TextView) convertView.findViewById(R.id.setingoption);
			holder.dispration = (TextView) convertView.findViewById(R.id.disptration);
			holder.onButton = (Button) convertView.findViewById(R.id.onbtn);
			holder.OffButton = (Button) convertView.findViewById(R.id.Offbtn);
			holder.row = (RelativeLayout) convertView.findViewById(R.id.lineItem);
			convertView.setTag(holder);
			holder.OffButton.setVisibility(View.INVISIBLE);
			holder.onButton.setVisibility(View.INVISIBLE);	
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// For example, "Sleep Mode:Suggest..." gives the title "Sleep Mode" and the rest as
		// description. A string with no text after a colon has no list[1] and throws, and any text
		// after a second colon is dropped.
		String[] list=arr_options.get(position).split(":");
		holder.settingname.setText(list[0]);
		holder.dispration.setText(list[1]);
			
		if (position==0) {
			
			boolean vid = DataSave.get_Savemodeactive_Button(context);
			
			// An active mode shows the on button; an inactive one shows the off button.
			if (vid) {
				holder.OffButton.setVisibility(View.INVISIBLE);
				holder.onButton.setVisibility(View.VISIBLE);
			} else {
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
			}

			holder.onButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Both buttons open dialog 0, so the choice to apply or cancel is made in the
					// dialog, not here.
					context.showDialog(0);
				}
			});
			holder.OffButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				
					context.showDialog(0);
				}
			});
		
		} else if (position==1) {
			boolean vid = DataSave.get_Sleepmodeactive_Button(context);
			if (vid) {
				holder.OffButton.setVisibility(View.INVISIBLE);
				holder.onButton.setVisibility(View.VISIBLE);
			} else {
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
			}
			
			holder.onButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.showDialog(1);
				}
			});
			holder.OffButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.showDialog(1);
				}
			});
		
		} else if (position==2) {
			// The custom row only reflects its flag; its buttons get no listeners here.
			boolean vid = DataSave.get_Custammodeactive_Button(context);
			
			if (vid) {
				holder.OffButton.setVisibility(View.INVISIBLE);
				holder.onButton.setVisibility(View.VISIBLE);
			} else {
				holder.OffButton.setVisibility(View.VISIBLE);
				holder.onButton.setVisibility(View.INVISIBLE);
			}
		} 
		
		return convertView;
	}
}
