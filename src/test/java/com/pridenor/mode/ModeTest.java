/*
 * Robolectric tests of the power modes and the customized-mode screen. Before each test, phone()
 * sets a known start state: normal ringer, Wi-Fi and Bluetooth on, brightness 200 and a one-minute
 * screen timeout. ModeActivity lists three modes, saving, sleep and customized, and the first two
 * open dialogs that apply fixed settings. In CustimizeMode's rows, a visible on button means the
 * feature is on and pressing it turns the feature off, the off button does the reverse, and
 * nothing is applied until OK. DataSave keeps the chosen states in preferences, which the tests
 * read back and which reopened screens start from.
 */
package com.pridenor.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

import com.caldalin.viewpager.TabBarActivity;
import com.pridenor.batterysaverbatterydoctor.Phone;
import com.pridenor.batterysaverbatterydoctor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ModeTest {

	AudioManager audio;
	WifiManager wifi;
	BluetoothAdapter bluetooth;

	@Before
	public void phone() {
		Context app = Phone.app();
		audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		bluetooth = BluetoothAdapter.getDefaultAdapter();
		// Every test starts from these values, so a mode's effect shows as a change from them.
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		wifi.setWifiEnabled(true);
		shadowOf(bluetooth).setEnabled(true);
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
		// 60000 ms is one minute.
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
	}

	static int setting(String name) throws Exception {
		return Settings.System.getInt(Phone.app().getContentResolver(), name);
	}

	static View row(ListView list, int position) {
		// Asks the adapter for a fresh row with no view to reuse, so the buttons reflect the state
		// at this moment rather than what the list drew earlier.
		return list.getAdapter().getView(position, null, list);
	}

	static boolean shownOn(ListView list, int position) {
		// True when the row shows its on button, which means the feature is on.
		return row(list, position).findViewById(R.id.onbtn).getVisibility() == View.VISIBLE;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	ListView modes(ModeActivity activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.lv_addcontact);
		idle();
		// Three rows, with saving at 0, sleep at 1 and customized at 2; the idle first lets the
		// list lay them out.
		assertEquals(3, list.getChildCount());
		shadowOf(list).performItemClick(position);
		idle();
		return list;
	}

	@Test
	public void savingAndSleepModeApplyTheirSettingsAndShowOn() throws Exception {
		ModeActivity activity = Robolectric.buildActivity(ModeActivity.class).setup().get();
		ListView list = modes(activity, 0);
		// Position 0 opens the saving-mode dialog, and applyc applies it.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.applyc).performClick();
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		// Saving mode sets the ringer silent, brightness to 10 and the timeout to 10 seconds, and
		// turns Wi-Fi and Bluetooth off.
		assertEquals(10, setting(Settings.System.SCREEN_BRIGHTNESS));
		assertEquals(10000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
		assertFalse(wifi.isWifiEnabled());
		assertFalse(bluetooth.isEnabled());
		// Only the active mode's row shows its on marker, and the static flags agree.
		assertTrue(shownOn(list, 0));
		assertFalse(shownOn(list, 1));
		assertTrue(ModeActivity.Savemodeactive);
		assertFalse(ModeActivity.SleepMobeActive);

		modes(activity, 1);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.okbtnchange).performClick();
		// Sleep mode changes only brightness and timeout, and switching to it clears the
		// saving-mode marker and flag.
		assertEquals(85, setting(Settings.System.SCREEN_BRIGHTNESS));
		assertEquals(15000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
		assertFalse(shownOn(list, 0));
		assertTrue(shownOn(list, 1));
		assertTrue(ModeActivity.SleepMobeActive);
		assertFalse(ModeActivity.Savemodeactive);
	}

	@Test
	public void cancelChangesNothingAndCustomizedOpensCustimizeMode() throws Exception {
		ModeActivity activity = Robolectric.buildActivity(ModeActivity.class).setup().get();
		modes(activity, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel closes the dialog before anything is applied, so the start values from phone()
		// remain.
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertEquals(200, setting(Settings.System.SCREEN_BRIGHTNESS));
		assertTrue(wifi.isWifiEnabled());

		modes(activity, 2);
		// The customized row opens the CustimizeMode screen instead of a dialog.
		assertEquals(CustimizeMode.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	CustimizeMode customize() {
		return Robolectric.buildActivity(CustimizeMode.class).setup().get();
	}

	ListView choose(CustimizeMode activity, int position, int item) {
		ListView list = (ListView) activity.findViewById(R.id.lv_custamlist);
		// Rows exist only after layout; with an empty list, the item click would do nothing.
		assertTrue(list.getChildCount() > 0);
		shadowOf(list).performItemClick(position);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Picks a choice item; the dialog must close as soon as one is chosen.
		shadowOf(dialog).clickOnItem(item);
		idle();
		assertFalse(dialog.isShowing());
		return list;
	}

	static void mark(ListView list, int position, int button) {
		row(list, position).findViewById(button).performClick();
	}

	static void ok(CustimizeMode activity) {
		activity.findViewById(R.id.okbtncustam).performClick();
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertEquals(TabBarActivity.class.getName(), back.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void customizedModeAppliesAndSavesWhatWasMarked() throws Exception {
		// Starting from vibrate, sync off and Wi-Fi off gives every row marked below something to
		// change.
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		ContentResolver.setMasterSyncAutomatically(false);
		wifi.setWifiEnabled(false);
		CustimizeMode activity = customize();
		// Brightness row, item 2, and timeout row, item 4; the values applied come out as 84 and
		// 600000 ms below.
		choose(activity, 0, 2);
		ListView list = choose(activity, 1, 4);
		// Row 2 is vibration, shown on because the ringer vibrates; pressing its on button turns
		// it off.
		assertTrue(shownOn(list, 2));
		mark(list, 2, R.id.onbtn);
		// Row 3 is Wi-Fi, off here and turned on. Row 4, Bluetooth, is turned off, and row 6,
		// sync, is turned on.
		assertFalse(shownOn(list, 3));
		mark(list, 3, R.id.Offbtn);
		mark(list, 4, R.id.onbtn);
		mark(list, 6, R.id.Offbtn);
		ok(activity);

		assertEquals(84, setting(Settings.System.SCREEN_BRIGHTNESS));
		assertEquals(600000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
		// Turning vibration off leaves the ringer on normal.
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertTrue(wifi.isWifiEnabled());
		assertFalse(bluetooth.isEnabled());
		assertTrue(ContentResolver.getMasterSyncAutomatically());
		assertFalse(DataSave.get_Vibration_state(activity));
		assertTrue(DataSave.get_Wifi_state(activity));
		assertFalse(DataSave.get_Bluetooth_state(activity));
		assertTrue(DataSave.get_sync_state(activity));
		// Saving marked changes sets the customized mode active.
		assertTrue(DataSave.get_Custammodeactive_Button(activity));

		ListView reopened = (ListView) customize().findViewById(R.id.lv_custamlist);
		// A reopened screen reads the saved states, with vibration off and sync on.
		assertFalse(shownOn(reopened, 2));
		assertTrue(shownOn(reopened, 6));
	}

	@Test
	public void customizedModeTurnsMobileDataOffAndOn() {
		TelephonyManager telephony = (TelephonyManager) Phone.app().getSystemService(Context.TELEPHONY_SERVICE);
		// Maps the default data subscription to this manager, so the app's data switch reaches the
		// same shadow the test reads.
		shadowOf(telephony).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), telephony);
		shadowOf(telephony).setDataEnabled(true);
		CustimizeMode activity = customize();
		ListView list = (ListView) activity.findViewById(R.id.lv_custamlist);
		// Row 5 is mobile data. It shows on and is pressed to turn it off; the second visit turns
		// it back on.
		assertTrue(shownOn(list, 5));
		mark(list, 5, R.id.onbtn);
		ok(activity);
		assertFalse(telephony.isDataEnabled());
		assertFalse(DataSave.get_mobiledata_state(activity));

		activity = customize();
		list = (ListView) activity.findViewById(R.id.lv_custamlist);
		assertFalse(shownOn(list, 5));
		mark(list, 5, R.id.Offbtn);
		ok(activity);
		assertTrue(telephony.isDataEnabled());
	}

	@Test
	public void aRowReusedForBrightnessShowsNoOnOffButtons() {
		ListView list = (ListView) customize().findViewById(R.id.lv_custamlist);
		// Row 3 has on and off buttons. Handing it to getView for the brightness row must hide
		// both, or a reused row would show buttons that do not apply to brightness.
		View reused = list.getAdapter().getView(0, row(list, 3), list);
		assertEquals(View.INVISIBLE, reused.findViewById(R.id.onbtn).getVisibility());
		assertEquals(View.INVISIBLE, reused.findViewById(R.id.Offbtn).getVisibility());
	}

	@Test
	public void okWithNothingMarkedChangesNothingEvenAfterACancelledVisit() throws Exception {
		CustimizeMode activity = customize();
		ListView list = (ListView) activity.findViewById(R.id.lv_custamlist);
		// Bluetooth is marked off, then the visit is cancelled with clinebtncustam; the new screen
		// must not carry that mark over to OK.
		mark(list, 4, R.id.onbtn);
		activity.findViewById(R.id.clinebtncustam).performClick();
		activity = customize();
		ok(activity);
		assertEquals(200, setting(Settings.System.SCREEN_BRIGHTNESS));
		assertTrue(wifi.isWifiEnabled());
		assertTrue(bluetooth.isEnabled());
		// With nothing marked, OK does not set the customized-mode flag.
		assertFalse(DataSave.get_Custammodeactive_Button(activity));
	}

	static int checkedWhenOpened(ListView list, int position, String name, int value) {
		// Writes the system setting first, so the dialog opened next picks its checked item from
		// that value.
		Settings.System.putInt(Phone.app().getContentResolver(), name, value);
		shadowOf(list).performItemClick(position);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition();
	}

	@Test
	public void choiceDialogsOpenAtTheSavedPositionOfTheCurrentSetting() {
		CustimizeMode activity = customize();
		ListView list = (ListView) activity.findViewById(R.id.lv_custamlist);
		int[][] brightness = {{0, 0}, {60, 1}, {128, 3}, {255, 5}};
		for (int[] pair : brightness) {
			// Brightness 0, 60, 128 and 255 check items 0, 1, 3 and 5, and the same position is
			// saved in DataSave.
			assertEquals(pair[1], checkedWhenOpened(list, 0, Settings.System.SCREEN_BRIGHTNESS, pair[0]));
			assertEquals(pair[1], DataSave.get_brightnesspercentage(activity));
		}
		// 45000 ms falls between choices and checks the same item as 30000 ms; 1800000 ms (30
		// minutes) checks item 5.
		int[][] timeout = {{30000, 1}, {45000, 1}, {1800000, 5}};
		for (int[] pair : timeout) {
			assertEquals(pair[1], checkedWhenOpened(list, 1, Settings.System.SCREEN_OFF_TIMEOUT, pair[0]));
			assertEquals(pair[1], DataSave.get_screntimeout_state(activity));
		}
	}

	@Test
	public void dataSaveKeepsEachStateApart() {
		Context context = Phone.app();
		DataSave dataSave = new DataSave();
		// The Wi-Fi and saving-mode savers are called on an instance, and the timeout saver
		// statically; each state has its own key.
		dataSave.saveuse_Wifi_state(true, context);
		dataSave.saveuse_Savemodeactive_Button(true, context);
		DataSave.saveuse_screntimeout_state(4, context);
		assertTrue(DataSave.get_Wifi_state(context));
		assertFalse(DataSave.get_Bluetooth_state(context));
		assertFalse(DataSave.get_mobiledata_state(context));
		assertTrue(DataSave.get_Savemodeactive_Button(context));
		assertFalse(DataSave.get_Sleepmodeactive_Button(context));
		assertFalse(DataSave.get_Custammodeactive_Button(context));
		// Unset keys read false for booleans and 0 for the brightness position.
		assertEquals(4, DataSave.get_screntimeout_state(context));
		assertEquals(0, DataSave.get_brightnesspercentage(context));
	}
}
