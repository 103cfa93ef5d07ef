/*
 * Robolectric tests that launch MainActivity against a shadowed TelephonyManager and check the
 * text of its TextViews, plus the banner's visibility. Telephony values are set on the shared
 * shadow before each launch, because the activity is expected to read them while it is being set
 * up. Codes are expected as short names, and anything unmapped as "UNKNOWN".
 */
package com.lorvitia.simcardinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Shadow of the same application's TelephonyManager that the activity obtains, so the setters
	 * below change what the activity reads.
	 */
	private final ShadowTelephonyManager telephony =
			shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

	/**
	 * setup() runs the activity through its lifecycle to a visible state, so telephony values set
	 * after this call are not shown.
	 */
	private static Activity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Fails with ClassCastException if the id is not a TextView, and with NullPointerException if
	 * the view is absent.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherStartsMainActivity() {
		// A null launch intent here would mean the manifest declares no launcher activity, and the
		// next line would throw.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertNotNull(activity.findViewById(R.id.txt_call_state));
	}

	@Test
	public void screenShowsSimAndNetworkFacts() {
		// Each field gets a distinct value, so a view wired to the wrong getter fails its own
		// assertion.
		telephony.setLine1Number("5551234");
		telephony.setDeviceId("490154203237518");
		telephony.setSubscriberId("310260000000000");
		telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		telephony.setNetworkOperator("310260");
		telephony.setNetworkOperatorName("Carrier");
		telephony.setSimSerialNumber("8901260");
		telephony.setSimCountryIso("us");
		telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		telephony.setDataState(TelephonyManager.DATA_CONNECTED);
		telephony.setDataActivity(TelephonyManager.DATA_ACTIVITY_INOUT);
		telephony.setVoiceMailAlphaTag("Voicemail");
		telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);

		Activity activity = launch();

		assertEquals("5551234", text(activity, R.id.txt_phonenumber));
		assertEquals("490154203237518", text(activity, R.id.txt_imei));
		assertEquals("310260000000000", text(activity, R.id.txt_imsi));
		assertEquals("GSM", text(activity, R.id.txt_phone_type));
		assertEquals("310260", text(activity, R.id.txt_operator_code));
		assertEquals("Carrier", text(activity, R.id.txt_network_name));
		assertEquals("8901260", text(activity, R.id.txt_Serial_number));
		assertEquals("us", text(activity, R.id.txt_country_sio));
		assertEquals("LTE", text(activity, R.id.txt_network_type));
		assertEquals("CONNECTED", text(activity, R.id.txt_data_state));
		assertEquals("INOUT", text(activity, R.id.txt_data_activity));
		assertEquals("Voicemail", text(activity, R.id.txt_voice_mail_id));
		assertEquals("RINGING", text(activity, R.id.txt_call_state));
	}

	@Test
	public void emptyNumberUnmappedCodesEvdoHspaAndNoRadioGetTheirLabels() {
		// An empty number is expected to read "Unknown" in mixed case, unlike the upper-case
		// "UNKNOWN" used for codes.
		telephony.setLine1Number("");
		telephony.setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
		telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_NR);
		// 99 matches no TelephonyManager constant, which exercises the fallback label for data
		// state, data activity and call state.
		telephony.setDataState(99);
		telephony.setDataActivity(99);
		telephony.setCallState(99);

		Activity activity = launch();

		assertEquals("Unknown", text(activity, R.id.txt_phonenumber));
		assertEquals("NONE", text(activity, R.id.txt_phone_type));
		assertEquals("UNKNOWN", text(activity, R.id.txt_network_type));
		assertEquals("UNKNOWN", text(activity, R.id.txt_data_state));
		assertEquals("UNKNOWN", text(activity, R.id.txt_data_activity));
		assertEquals("UNKNOWN", text(activity, R.id.txt_call_state));

		// The three EVDO revisions all map to one label, and each needs a fresh launch because
		// values are read only at setup.
		for (int evdo : new int[] {TelephonyManager.NETWORK_TYPE_EVDO_0,
				TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B}) {
			telephony.setNetworkType(evdo);
			assertEquals("EVDO", text(launch(), R.id.txt_network_type));
		}

		telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_HSPA);
		assertEquals("HSPA", text(launch(), R.id.txt_network_type));
	}

	@Test
	public void bannerShowsOnlyOnceTheAdArrives() {
		// Only create() runs, and the layout's banner is expected to start GONE.
		Activity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		View banner = activity.findViewById(R.id.game_ad);
		assertEquals(View.GONE, banner.getVisibility());

		// Runs the task that AdView.loadAd posted to the main looper, which calls onAdLoaded.
		// Without this step the banner would stay GONE.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
