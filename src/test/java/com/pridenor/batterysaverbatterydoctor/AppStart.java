/*
 * Runs the app's launch chain the way the system would and prints what it shows, without asserting
 * anything. The splash runs for three seconds of main-looper time. The main screen is then built
 * from the very intent the splash started, and TimeService from the intent the main screen
 * started, so any extras pass along as they would on a device. It prints the drawn page texts and
 * notification 9999, then renders the whole window to target/screen.png; NATIVE graphics mode
 * gives that image real pixels.
 */
package com.pridenor.batterysaverbatterydoctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.caldalin.vSetting.Splashscreen;
import com.caldalin.viewpager.TabBarActivity;
import com.pridenor.notification.TimeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

// The start: the phone's battery and memory, then the app launched as Android launches it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Phone.battery(57, BatteryManager.BATTERY_PLUGGED_AC, 305);
		Phone.memory(3800, 1500);
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Building from the started intent keeps whatever the splash put on it.
		TabBarActivity main = Robolectric.buildActivity(TabBarActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		// Create, then a first start command, the order the system uses; the idle after it runs
		// posted work so notification 9999 can be read below.
		Robolectric.buildService(TimeService.class, shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();

		View page = ((ViewPager) main.findViewById(R.id.pager)).getChildAt(0);
		for (String text : Phone.drawnTexts(page))
			System.out.println("main page: " + text);
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification status = shadowOf(notifications).getNotification(9999);
		System.out.println("notification 9999: " + status.extras.getCharSequence(Notification.EXTRA_TITLE)
				+ " " + status.extras.getCharSequence(Notification.EXTRA_TEXT));

		View screen = main.getWindow().getDecorView();
		// setup() laid out the decor view, so its width and height are nonzero; createBitmap
		// throws on a zero size.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// FileOutputStream throws if the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to target/screen.png");
	}
}
