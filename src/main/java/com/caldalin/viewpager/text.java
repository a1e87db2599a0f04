/*
 * Shows a battery status screen as one custom-drawn view inside a support Fragment, plus a bottom
 * banner layout added to the hosting activity. onCreateView stores the screen size in static
 * fields and creates a fresh banner container before it builds GameView. The GameView constructor
 * decodes the bitmaps, picks the charging indicator through imducatorimagehandel and attaches the
 * banner. onDraw rescales each bitmap against the stored screen size, fills a rectangle in
 * proportion to BatterReceiver.level, and draws the percentage and a remaining-time message taken
 * from fixed level ranges. A tap on the Info button opens a full-screen popup of fixed
 * per-activity time figures, and a tap on the Optimize button starts TaskFragment as an activity.
 */
package com.caldalin.viewpager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalin.vSetting.Splashscreen;
import com.pk.task.TaskFragment;
import com.pridenor.batterysaverbatterydoctor.R;
import com.startapp.android.publish.banner.Banner;

public class text extends Fragment {

	/**
	 * The scale helpers rescale these decoded bitmaps on every draw and every touch; the fields
	 * themselves keep the unscaled versions.
	 */
	Bitmap batterybitmap;
	Bitmap dotbitmap;
	Bitmap allinfibitmap;
	Bitmap clinetastbitmap;
	ViewGroup roGroup;
	int screenWidth;
	int screenHeight;
	ImageView cancelbutton;
	/**
	 * Replaced each time initiatePopupWindow runs; the cancel listener reads this field when
	 * clicked, so it dismisses whichever window the field holds at that moment.
	 */
	public PopupWindow pwindo;
	/**
	 * Bound from the popup layout in initiatePopupWindow and written by setinformation, so they
	 * stay null until the popup has been shown once.
	 */
	TextView calltextview, videoplayertextview, audioplayertextview,
			stangbytextview, webtextview, remingtime;
	BatterReceiver batterReceiver;
	Bitmap colorbitmap;
	/**
	 * Screen size in pixels, static so the scale helpers and GameView share it; onCreateView
	 * writes it before GameView is built because the constructor sizes label text from height.
	 */
	public static int width = 0;
	public static int height = 0;
	/**
	 * Charging indicator chosen by imducatorimagehandel and drawn below the battery in onDraw.
	 */
	static Bitmap indecuterbitmap;

	public static Fragment newInstance(Context context) {
		text f = new text();

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		DisplayMetrics metrics = getActivity().getResources()
				.getDisplayMetrics();

		// If the static banner layout from an earlier view belongs to this same activity, it is
		// detached from its parent so it is not left attached alongside the new one; the fresh
		// layout is then filled by the GameView constructor.
		if (relativeLayout != null && relativeLayout.getContext() == getActivity())
			((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
		relativeLayout = new RelativeLayout(getActivity());
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		return new GameView(getActivity());
	}

	/**
	 * Scales the battery image. A bitmap wider than the screen goes to two thirds of the screen
	 * width, keeping its aspect ratio, with height capped at the screen width. Otherwise a bitmap
	 * shorter than the screen is scaled to height/5.5, with its matching width capped at the
	 * screen height. Example on 1080x1920: a 600x400 bitmap becomes 523x349, since 1920/5.5 is 349
	 * and 349*600/400 is 523. Null, or a bitmap narrower than but at least as tall as the screen,
	 * is returned unchanged, as is the input when scaling throws.
	 */
	public Bitmap scaleToActualAspectRatio(Bitmap bitmap) {
		if (bitmap != null) {
			boolean scaleByHeight = true;
			int bmpHeight = 0;
			int bmpWidth = 0;
			bmpHeight = bitmap.getHeight();
			bmpWidth = bitmap.getWidth();

			int cropHeight = height / 5;
			int cropWidth = width / 2;

			int newHeight = 0, newWidth = 0;

			// This branch clears scaleByHeight so the height branch cannot rescale its result a
			// second time; for example, 1500x1000 on a 1080-wide screen becomes 720x480.
			if (bmpWidth > width) {
				scaleByHeight = false;

				newWidth = width - width / 3;
				newHeight = ((newWidth * bmpHeight) / bmpWidth);
				try {

					newHeight = (newHeight > (width)) ? width : newHeight;
					bitmap = Bitmap.createScaledBitmap(bitmap, newWidth,
							newHeight, true);
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

			if (scaleByHeight && bmpHeight < height) {
				cropHeight = (int) (height / 5.5);
				newHeight = cropHeight;
				cropWidth = newHeight * bmpWidth / bmpHeight;
				try {
					cropWidth = (cropWidth > height) ? height : cropWidth;
					bitmap = Bitmap.createScaledBitmap(bitmap, cropWidth,
							newHeight, true);
					return bitmap;
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

		}
		return bitmap;

	}

	/**
	 * Uses the same two-branch rule as scaleToActualAspectRatio with smaller targets: a too-wide
	 * bitmap goes to width/1.7, and a bitmap shorter than the screen goes to height/11 tall, which
	 * is 174 px on a 1920 screen.
	 */
	public Bitmap scaleToInducter(Bitmap bitmap) {
		if (bitmap != null) {
			boolean scaleByHeight = true;
			int bmpHeight = 0;
			int bmpWidth = 0;
			bmpHeight = bitmap.getHeight();
			bmpWidth = bitmap.getWidth();

			int cropHeight = height / 5;
			int cropWidth;

			int newHeight = 0, newWidth = 0;

			if (bmpWidth > width) {
				scaleByHeight = false;

				newWidth = (int) (width / 1.7);
				newHeight = ((newWidth * bmpHeight) / bmpWidth);
				try {

					newHeight = (newHeight > width) ? width : newHeight;
					bitmap = Bitmap.createScaledBitmap(bitmap, newWidth,
							newHeight, true);
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

			if (scaleByHeight && bmpHeight < height) {
				cropHeight = height / 11;
				newHeight = cropHeight;
				cropWidth = newHeight * bmpWidth / bmpHeight;
				try {
					cropWidth = (cropWidth > height) ? height : cropWidth;
					bitmap = Bitmap.createScaledBitmap(bitmap, cropWidth,
							newHeight, true);
					return bitmap;
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

		}
		return bitmap;
	}

	/**
	 * Sizes the Info button. A too-wide bitmap goes to width/8, and a bitmap shorter than the
	 * screen goes to height/15 tall, which is 128 px on 1920. An over-limit side is clamped to
	 * that same eighth or fifteenth rather than to the screen size. onDraw and onTouchEvent both
	 * call this, so the drawn button and its touch area match.
	 */
	public Bitmap scaleallinfobutton(Bitmap bitmap) {
		if (bitmap != null) {
			boolean scaleByHeight = true;
			int bmpHeight = 0;
			int bmpWidth = 0;
			bmpHeight = bitmap.getHeight();
			bmpWidth = bitmap.getWidth();

			int cropHeight = width / 8;
			int cropWidth = width / 8;

			int newHeight = 0, newWidth = 0;

			if (bmpWidth > width) {
				scaleByHeight = false;

				newWidth = width / 8;
				newHeight = ((newWidth * bmpHeight) / bmpWidth);
				try {

					newHeight = (newHeight > width) ? (width / 8)
							: newHeight;
					bitmap = Bitmap.createScaledBitmap(bitmap, newWidth,
							newHeight, true);
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

			if (scaleByHeight && bmpHeight < height) {
				cropHeight = height / 15;
				newHeight = cropHeight;
				cropWidth = (newHeight * bmpWidth / bmpHeight);
				try {
					cropWidth = (cropWidth > height) ? (height / 15)
							: cropWidth;
					bitmap = Bitmap.createScaledBitmap(bitmap, cropWidth,
							newHeight, true);
					return bitmap;
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

		}
		return bitmap;

	}

	/**
	 * Sizes the Optimize button. A too-wide bitmap goes to width/2.3, with 8 px added to its
	 * proportional height. A bitmap shorter than the screen goes to height/14 tall, which is 137
	 * px on 1920.
	 */
	public Bitmap scaloptimizebutton(Bitmap bitmap) {
		if (bitmap != null) {
			boolean scaleByHeight = true;
			int bmpHeight = 0;
			int bmpWidth = 0;
			bmpHeight = bitmap.getHeight();
			bmpWidth = bitmap.getWidth();

			int cropHeight = (int) (height / 2.5);
			int cropWidth = (int) (width / 2.3);

			int newHeight = 0, newWidth = 0;

			if (bmpWidth > width) {
				scaleByHeight = false;

				newWidth = (int) (width / 2.3);
				newHeight = ((newWidth * bmpHeight) / bmpWidth) + 8;
				try {

					newHeight = (newHeight > width) ? (int) (width / 2.3)
							: newHeight;
					bitmap = Bitmap.createScaledBitmap(bitmap, newWidth,
							newHeight, true);
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

			if (scaleByHeight && bmpHeight < height) {
				cropHeight = height / 14;
				newHeight = cropHeight;
				cropWidth = newHeight * bmpWidth / bmpHeight;
				try {
					cropWidth = (cropWidth > height) ? (height / 14)
							: cropWidth;
					bitmap = Bitmap.createScaledBitmap(bitmap, cropWidth,
							newHeight, true);
					return bitmap;
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

		}
		return bitmap;

	}

	/**
	 * Banner container shared statically; onCreateView replaces it, and the GameView constructor
	 * adds the banner and attaches it to the activity.
	 */
	public static RelativeLayout relativeLayout;

	/**
	 * Draws the whole battery screen and handles taps on the two top buttons, reading the
	 * fragment's bitmaps and its static width and height, which must be set before construction.
	 */
	public class GameView extends View {
		Paint paint = new Paint();

		Paint textpercentage = new Paint(Paint.ANTI_ALIAS_FLAG
				| Paint.LINEAR_TEXT_FLAG);

		Paint timeremine = new Paint(Paint.ANTI_ALIAS_FLAG
				| Paint.LINEAR_TEXT_FLAG);

		Paint myPaint = new Paint();

		Paint buttonword = new Paint(Paint.ANTI_ALIAS_FLAG);

		public GameView(Context context) {
			super(context);
			setBackgroundColor(0xffefefef);
			buttonword.setColor(0xffffffff);
			// Label size is height/36 in integer pixels, for example 53 on a 1920 screen.
			buttonword.setTextSize(height / 36);
			buttonword.setTextAlign(Paint.Align.CENTER);
			batterybitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.bettry);
			dotbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.page);

			// The indicator is chosen here, at construction; onDraw only reads the stored bitmap.
			imducatorimagehandel(getActivity());
			allinfibitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.allinfo);

			clinetastbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.optimazer);

			colorbitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.optimazer);
			// The banner goes into the static relativeLayout, which is then added to the activity
			// as extra content aligned to the bottom, so onCreateView must have created
			// relativeLayout first.
			Banner startAppBanner = new Banner(getActivity());
			RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			relativeLayout.addView(startAppBanner, bannerParameters);

			getActivity()
					.addContentView(relativeLayout, bannerParameters);
		}

		public void onDraw(Canvas c) {
			Paint painterbty = new Paint(Paint.ANTI_ALIAS_FLAG);
			painterbty.setStyle(Paint.Style.FILL);
			painterbty.setColor(0xff3b5998);
			// The fill's right edge sits at width/1.5 on screens taller than 2000 px and at
			// width/1.4 otherwise, and its left edge moves left in step with the level. Example on
			// 1080x1920 with a 523x349 battery at level 50: integer 523/100 gives 5, times 50 is
			// 250, and divided by 1.3 is about 192. The fill therefore spans about 579 to 771
			// across and 600 to 818 down.
			if (height > 2000) {

				c.drawRect(
						(float) ((width / 1.5) - (scaleToActualAspectRatio(
								batterybitmap).getWidth())
								/ 100 * BatterReceiver.level / 1.3),
						height / 3.0F, (float) (width / 1.5),
						(float) ((float) (height / 3) + ((scaleToActualAspectRatio(batterybitmap)
								.getHeight()) / 1.6)), painterbty);

			} else {
				c.drawRect(
						(float) ((width / 1.4) - (scaleToActualAspectRatio(
								batterybitmap).getWidth())
								/ 100 * BatterReceiver.level / 1.3),
						(float) ((float) height / 3.2),
						(float) (width / 1.4),
						(float) (((height) / (float) 3.2) + ((scaleToActualAspectRatio(batterybitmap)
								.getHeight()) / 1.6)), painterbty);
			}

			// The battery is centered horizontally, with its bottom one eighteenth of its own
			// height above the screen's vertical center.
			c.drawBitmap(scaleToActualAspectRatio(batterybitmap)
					, width / 2
							- ((scaleToActualAspectRatio(batterybitmap)
									.getWidth())) / 2, (height / 2)
							- ((scaleToActualAspectRatio(batterybitmap)
									.getHeight()))
							- ((scaleToActualAspectRatio(batterybitmap)
									.getHeight())) / 18, null);

			// The indicator is centered horizontally, with its top half its own height below the
			// vertical center.
			c.drawBitmap(
					scaleToInducter(indecuterbitmap)
					, width / 2
							- ((scaleToInducter(indecuterbitmap)
									.getWidth())) / 2, (height / 2)
							+ ((scaleToInducter(indecuterbitmap)
									.getHeight())) / 2, null);
			c.drawBitmap(dotbitmap, (width / 2) - (dotbitmap.getWidth() / 2),
					((height / (float) 1.47)), null);
			// Info starts at x width/2 + width/3.3 and Optimize at x 10, both at y height/42.67;
			// onTouchEvent hit-tests these same rectangles, so a move here must be repeated there.
			c.drawBitmap(
					scaleallinfobutton(allinfibitmap)
					, (float) (width
							/ 2 + (width / 3.3)), (float) (height / 42.67), null);
			c.drawBitmap(
					scaloptimizebutton(clinetastbitmap)
					, 10, (float) (height / 42.67), null);

			timeremine.setColor(0xff404040);
			setlefttime(timeremine, c);
			textpercentage.setColor(0xff3b5998);
			// Percentage text is sized so its measured width is height/6.4, which is 300 px on
			// 1920, whatever the number of digits.
			setTextSizeForWidth(textpercentage, height / 6.4,
					BatterReceiver.level + "%");
			textpercentage.setTextAlign(Paint.Align.CENTER);
			c.drawText(BatterReceiver.level + "%", (width / 2) + (width / 36),
					(height / 4) - ((height / 30)), textpercentage);
			Bitmap infobutton = scaleallinfobutton(allinfibitmap);
			Bitmap optimizebutton = scaloptimizebutton(clinetastbitmap);
			// Each label is centered over its button, with its baseline two thirds of the way down
			// the button.
			c.drawText("Info", (float) (width / 2 + (width / 3.3)) + infobutton.getWidth() / 2,
					(float) (height / 42.67) + infobutton.getHeight() * 2 / 3, buttonword);
			c.drawText("Optimize", 10 + optimizebutton.getWidth() / 2,
					(float) (height / 42.67) + optimizebutton.getHeight() * 2 / 3, buttonword);

			super.onDraw(c);

		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			boolean value = false;
			float x = event.getX();
			int bitmapW = scaleallinfobutton(allinfibitmap).getWidth();
			float y = event.getY();
			switch (event.getAction()) {

			// Only ACTION_DOWN is handled and returns true; every other action returns false. The
			// two button tests run one after the other, each on its own rectangle.
			case MotionEvent.ACTION_DOWN:

				if ((x > (float) (width / 2 + (width / 3.3)))
						&& (x < ((float) (width / 2 + (width / 3.3)))
								+ scaleallinfobutton(allinfibitmap).getWidth())
						&& (y > (float) (height / 42.67))
						&& (y < ((float) (height / 42.67))
								+ scaleallinfobutton(allinfibitmap)
										.getHeight())) {

					initiatePopupWindow();
				}

				if ((x > 10)
						&& (x < scaloptimizebutton(clinetastbitmap).getWidth()
								+ 10)
						&& (y > (float) (height / 42.67))
						&& (y < ((float) (height / 42.67))
								+ scaloptimizebutton(clinetastbitmap)
										.getHeight())) {

					// When Splashscreen.showadd is false, a TabBarActivity static helper runs
					// before TaskFragment is started in a new task.
					if (!Splashscreen.showadd) {
						TabBarActivity.fulladd_Apodeal_startapp(getActivity());
					}
					Intent i = new Intent(getActivity(), TaskFragment.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
				}
				value = true;
				break;
			}
			return value;
		}

	}

	/**
	 * Measures the text at a 48 px test size and scales linearly to reach the target width. If the
	 * text measures 120 px at 48 and 300 px is wanted, the size becomes 48*300/120 = 120. The text
	 * must be non-empty, because a zero measured width makes the division yield infinity.
	 */
	private static void setTextSizeForWidth(Paint paint, double desiredWidth,
			String text) {

		final float testTextSize = 48f;
		paint.setTextSize(testTextSize);
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);

		float desiredTextSize = (float) (testTextSize * desiredWidth / bounds
				.width());
		paint.setTextSize(desiredTextSize);
	}

	/**
	 * Inflates the info layout into a full-screen, focusable PopupWindow centered on screen, then
	 * binds the time fields and fills them. setinformation must come after the lookups because it
	 * writes through those fields. Any exception here is caught and printed.
	 */
	public void initiatePopupWindow() {
		try {
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.numberpicoptionpoup,
					(ViewGroup) getActivity().findViewById(R.id.popup_element));
			pwindo = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, true);

			pwindo.setAnimationStyle(R.style.PopupWindowAnimation);
			pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);

			cancelbutton = (ImageView) layout.findViewById(R.id.canclebutton);
			calltextview = (TextView) layout.findViewById(R.id.calltimetext);
			videoplayertextview = (TextView) layout
					.findViewById(R.id.videoplayertimetext);

			audioplayertextview = (TextView) layout
					.findViewById(R.id.audioplaytimetext);
			stangbytextview = (TextView) layout
					.findViewById(R.id.standbytimetext);
			webtextview = (TextView) layout.findViewById(R.id.webtimetext);

			setinformation();

			cancelbutton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					pwindo.dismiss();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Picks fixed figures by BatterReceiver.level in ranges starting at 0 with inclusive upper
	 * bounds 10, 20, 30, 40, 50, 70, 90 and 100; a level of 55, for example, takes the 70 row. A
	 * level outside 0 to 100 falls to the last branch. These ranges differ from those in
	 * setlefttime, which splits every ten.
	 */
	private void setinformation() {
		if (BatterReceiver.level >= 0 && BatterReceiver.level <= 10) {
			calltextview.setText("1hr 30m");
			videoplayertextview.setText("1hr 5m");
			audioplayertextview.setText("1hr 10m");
			stangbytextview.setText("48h 30");
			webtextview.setText("1hr,0m");
		} else if (BatterReceiver.level > 10 && BatterReceiver.level <= 20) {
			calltextview.setText("1hr 40m");
			videoplayertextview.setText("1hr 42m");
			audioplayertextview.setText("1hr 52m");
			stangbytextview.setText("58h 43min");
			webtextview.setText("1hr,45m");
		} else if (BatterReceiver.level > 20 && BatterReceiver.level <= 30) {
			calltextview.setText("2hr 5m");
			videoplayertextview.setText("1hr 54m");
			audioplayertextview.setText("2hr 30m");
			stangbytextview.setText("105h 4min");
			webtextview.setText("2hr,21m");
		} else if (BatterReceiver.level > 30 && BatterReceiver.level <= 40) {
			calltextview.setText("2hr 50m");
			videoplayertextview.setText("2hr 54m");
			audioplayertextview.setText("3hr 2m");
			stangbytextview.setText("155h 20min");
			webtextview.setText("2hr,45m");
		} else if (BatterReceiver.level > 40 && BatterReceiver.level <= 50) {
			calltextview.setText("2hr 50m");
			videoplayertextview.setText("2hr 54m");
			audioplayertextview.setText("3hr 2m");
			stangbytextview.setText("155h 5min");
			webtextview.setText("2hr,45m");
		} else if (BatterReceiver.level > 50 && BatterReceiver.level <= 70) {
			calltextview.setText("2hr 57m");
			videoplayertextview.setText("2hr 54m");
			audioplayertextview.setText("6hr 20m");
			stangbytextview.setText("232h 0min");
			webtextview.setText("5hr,45m");
		} else if (BatterReceiver.level > 70 && BatterReceiver.level <= 90) {
			calltextview.setText("3hr 7m");
			videoplayertextview.setText("3hr 46m");
			audioplayertextview.setText("7hr 20m");
			stangbytextview.setText("262h 6min");
			webtextview.setText("6hr,45m");
		} else if (BatterReceiver.level > 90 && BatterReceiver.level <= 100) {
			calltextview.setText("4hr 7m");
			videoplayertextview.setText("4hr 56m");
			audioplayertextview.setText("9hr 50m");
			stangbytextview.setText("282h 9min");
			webtextview.setText("9hr,45m");
		} else {
			calltextview.setText("2hr 7m");
			videoplayertextview.setText("3hr 56m");
			audioplayertextview.setText("2hr 50m");
			stangbytextview.setText("212h 9min");
			webtextview.setText("2hr,32m");
		}

	}

	// Draws the estimated remaining time for the current battery level
	private void setlefttime(Paint timeremine, Canvas c) {
		// Each range, with an upper bound every ten from 10 to 100 inclusive, fits its message to
		// width height/2.8 and centers it at width/2 with baseline height/3.7, which is about 686
		// px wide at y 519 on 1920. A level outside 0 to 100 uses the last branch.
		if (BatterReceiver.level >= 0 && BatterReceiver.level <= 10) {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 0 hrs and 40 min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 0 hrs and 40 min left", width / 2,
					(float) height / (float) 3.7, timeremine);

		} else if (BatterReceiver.level > 10 && BatterReceiver.level <= 20) {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 1 hrs and 2 min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 1 hrs and 2 min left", width / 2,
					(float) height / (float) 3.7, timeremine);
		} else if (BatterReceiver.level > 20 && BatterReceiver.level <= 30) {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 1 hrs and  54min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 1 hrs and  54min left", width / 2,
					(float) height / (float) 3.7, timeremine);
		} else if (BatterReceiver.level > 30 && BatterReceiver.level <= 40) {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 2 hrs and  32min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 2 hrs and  32min left", width / 2,
					(float) height / (float) 3.7, timeremine);
		} else if (BatterReceiver.level > 40 && BatterReceiver.level <= 50) {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 3 hrs and  54min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 3 hrs and  54min left", width / 2,
					(float) height / (float) 3.7, timeremine);
		} else if (BatterReceiver.level > 50 && BatterReceiver.level <= 60) {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 4 hrs and  39min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 4 hrs and  39min left", width / 2,
					(float) height / (float) 3.7, timeremine);
		} else if (BatterReceiver.level > 60 && BatterReceiver.level <= 70) {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 6 hrs and  59min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 6 hrs and  59min left", width / 2,
					(float) height / (float) 3.7, timeremine);
		} else if (BatterReceiver.level > 70 && BatterReceiver.level <= 80) {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 9 hrs and  49min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 9 hrs and  49min left", width / 2,
					(float) height / (float) 3.7, timeremine);
		} else if (BatterReceiver.level > 80 && BatterReceiver.level <= 90) {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 10 hrs and  29min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 10 hrs and  29min left", width / 2,
					(float) height / (float) 3.7, timeremine);
		} else if (BatterReceiver.level > 90 && BatterReceiver.level <= 100) {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 15 hrs and  0min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 15 hrs and  0min left", width / 2,
					(float) height / (float) 3.7, timeremine);
		} else {
			setTextSizeForWidth(timeremine, height / 2.8,
					"About 3 hrs and  30min left");
			timeremine.setTextAlign(Paint.Align.CENTER);
			c.drawText("About 3 hrs and  30min left", width / 2,
					(float) height / (float) 3.7, timeremine);
		}

	}

	/**
	 * Picks the indicator from the plug type string and the Wi-Fi state. AC gives four with Wi-Fi
	 * and six without, USB gives one with Wi-Fi and two without, and any other type gives five
	 * with Wi-Fi and seven without. The inner checks repeat the plug test, so inside each branch
	 * only Wi-Fi decides.
	 */
	public static void imducatorimagehandel(Context context) {
		Uitility uitility = new Uitility();
		if (uitility.getPlugTypeString(BatterReceiver.plugged)
				.equalsIgnoreCase("AC")) {
			indecuterbitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.six);
			if (uitility.getPlugTypeString(BatterReceiver.plugged)
					.equalsIgnoreCase("AC") && IsCurrentConnectedWifi()) {
				indecuterbitmap = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.four);
			}
		} else if (uitility.getPlugTypeString(BatterReceiver.plugged)
				.equalsIgnoreCase("USB")) {
			indecuterbitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.two);
			if (uitility.getPlugTypeString(BatterReceiver.plugged)
					.equalsIgnoreCase("USB") && IsCurrentConnectedWifi()) {
				indecuterbitmap = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.one);
			}
		} else {
			if (IsCurrentConnectedWifi()) {
				indecuterbitmap = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.five);
			} else {
				indecuterbitmap = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.seven);
			}
		}
	}

	/**
	 * Reads Wi-Fi state through the static TabBarActivity.tabBarActivity context, so that
	 * reference must be set before this runs.
	 */
	public static boolean IsCurrentConnectedWifi() {

		ConnectivityManager connManager = (ConnectivityManager) TabBarActivity.tabBarActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return mWifi.isConnected();

	}

}
