/*
 * Shows one screen of SIM, device and network details read once from the telephony service, next
 * to a banner ad. onCreate attaches the ad listener before requesting an ad, so the banner starts
 * hidden and appears only once an ad loads. It then fills each text view either straight from a
 * TelephonyManager getter or through a private helper that maps an integer state code to a label.
 * Values are read only in onCreate and are not refreshed while the screen stays open.
 */
package com.lorvitia.simcardinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

	private TelephonyManager mTelephonyMgr;
	private AdView _adView = null;
	private String mynumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		_adView = findViewById(R.id.game_ad);
		// The listener is attached before requestGoogleAd so the hide-until-loaded behaviour is in
		// place before any load can finish.
		_adView.setAdListener(new GoogleAdListener(this, _adView));
		requestGoogleAd(_adView);

		TextView txt_phonenumber = findViewById(R.id.txt_phonenumber);
		TextView txt_imei = findViewById(R.id.txt_imei);
		TextView txt_imsi = findViewById(R.id.txt_imsi);
		TextView txt_phone_type = findViewById(R.id.txt_phone_type);
		TextView txt_operator_code = findViewById(R.id.txt_operator_code);
		TextView txt_network_name = findViewById(R.id.txt_network_name);
		TextView txt_Serial_number = findViewById(R.id.txt_Serial_number);
		TextView txt_country_sio = findViewById(R.id.txt_country_sio);
		TextView txt_network_type = findViewById(R.id.txt_network_type);
		TextView txt_data_state = findViewById(R.id.txt_data_state);
		TextView txt_data_activity = findViewById(R.id.txt_data_activity);
		TextView txt_voice_mail_id = findViewById(R.id.txt_voice_mail_id);
		TextView txt_call_state = findViewById(R.id.txt_call_state);
		
		// Every value below comes from this one manager, fetched after setContentView so that the
		// text views already exist.
		mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		mynumber= mTelephonyMgr.getLine1Number();
		
		// The line number can come back null or empty when the SIM does not expose it; both cases
		// show "Unknown" instead of a blank field.
		if(mynumber == null || mynumber.length()<=0){
			txt_phonenumber.setText("Unknown");
		}else{
			txt_phonenumber.setText(mynumber);
		}
		// These raw getter results go straight to setText, so a null result shows as an empty
		// field rather than a label.
		txt_imei.setText( mTelephonyMgr.getDeviceId());
		txt_imsi.setText( mTelephonyMgr.getSubscriberId());
		txt_phone_type.setText(getPhoneType(mTelephonyMgr));
		txt_operator_code.setText(mTelephonyMgr.getNetworkOperator());
		txt_network_name.setText(mTelephonyMgr.getNetworkOperatorName());
		txt_Serial_number.setText(mTelephonyMgr.getSimSerialNumber());
		txt_country_sio.setText( mTelephonyMgr.getSimCountryIso());
		txt_network_type.setText(getNetworkTypeName(mTelephonyMgr));
		txt_data_state.setText(getDataState(mTelephonyMgr));
		txt_data_activity.setText(getDataActivity(mTelephonyMgr));
		txt_voice_mail_id.setText( mTelephonyMgr.getVoiceMailAlphaTag());
		txt_call_state.setText(getCallStates(mTelephonyMgr));
		
	}

	@Override
	protected void onDestroy() {
		// Releases the ad view looked up in onCreate before the activity is torn down; this relies
		// on onCreate having set _adView.
		_adView.destroy();
		super.onDestroy();
	}

	private String getCallStates(TelephonyManager telephonyManager) {
		// Starts as "UNKNOWN" so any call-state code not matched below returns that label; every
		// mapping helper in this class uses the same default.
		String type= "UNKNOWN";
		switch(telephonyManager.getCallState())
		{
		     case TelephonyManager.CALL_STATE_IDLE: type="IDLE";       
		          break;
		     case TelephonyManager.CALL_STATE_OFFHOOK: type="OFFHOOK";
		          break;
		     case TelephonyManager.CALL_STATE_RINGING: type="RINGING";
		          break;

		}
		return type;
	}

	private String getNetworkTypeName(TelephonyManager telephonyManager) {
		String type= "UNKNOWN";
		// Several codes collapse into one label: EVDO_0, EVDO_A and EVDO_B all give "EVDO", so the
		// screen cannot tell those revisions apart. Any network code not listed here stays
		// "UNKNOWN".
		switch (telephonyManager.getNetworkType())
		{
		    case TelephonyManager.NETWORK_TYPE_1xRTT:
		         type="1xRTT";
		         break;
		    case TelephonyManager.NETWORK_TYPE_CDMA:
		         type="CDMA";
		         break;
		    case TelephonyManager.NETWORK_TYPE_EDGE:
		         type="EDGE";
		         break;
		    case TelephonyManager.NETWORK_TYPE_EVDO_0:
		         type="EVDO";
		         break;
		    case TelephonyManager.NETWORK_TYPE_EVDO_A:
		         type="EVDO";
		         break;
		    case TelephonyManager.NETWORK_TYPE_GPRS:
		         type="GPRS";
		         break;
		    case TelephonyManager.NETWORK_TYPE_HSDPA:
		         type="HSDPA";
		         break;
		    case TelephonyManager.NETWORK_TYPE_HSPA:
		         type="HSPA";
		         break;
		    case TelephonyManager.NETWORK_TYPE_HSPAP:
		         type="HSPAP";
		         break;
		    case TelephonyManager.NETWORK_TYPE_HSUPA:
		         type="HSUPA";
		         break;
		    case TelephonyManager.NETWORK_TYPE_UMTS:
		         type="UMTS";
		         break;
		    case TelephonyManager.NETWORK_TYPE_EHRPD:
		    	type="EHRPD";
		    	break;
		    case TelephonyManager.NETWORK_TYPE_EVDO_B:
		    	type="EVDO";
		    	break;
		    case TelephonyManager.NETWORK_TYPE_IDEN:
		    	type="IDEN";
		    	break;
		    case TelephonyManager.NETWORK_TYPE_LTE:
		    	type="LTE";
		    	break;
		    
		}
		return type;
	}

	/**
	 * Reports the direction of current data traffic, not whether data is connected, which
	 * getDataState covers; unlisted codes stay "UNKNOWN".
	 */
	private String getDataActivity(TelephonyManager telephonyManager) {
		 String type= "UNKNOWN";
		 switch(telephonyManager.getDataActivity())
		 {
		     case TelephonyManager.DATA_ACTIVITY_DORMANT: type="DORMANT";
		          break;
		     case TelephonyManager.DATA_ACTIVITY_IN: type="IN";
		          break;
		     case TelephonyManager.DATA_ACTIVITY_INOUT: type="INOUT";
		          break;
		     case TelephonyManager.DATA_ACTIVITY_NONE: type="NONE";
		          break;
		     case TelephonyManager.DATA_ACTIVITY_OUT: type="OUT";
		          break;
		 }
		 
		 return type;
	}

	/**
	 * Maps the connection status of the mobile data link; an unlisted code returns "UNKNOWN".
	 */
	private String getDataState(TelephonyManager telephonyManager) {
		String type= "UNKNOWN";
		switch(telephonyManager.getDataState())
		{
		     case TelephonyManager.DATA_CONNECTED: type="CONNECTED";
		          break;

		     case TelephonyManager.DATA_CONNECTING: type="CONNECTING";
		          break;

		     case TelephonyManager.DATA_DISCONNECTED: type="DISCONNECTED";
		          break;

		     case TelephonyManager.DATA_SUSPENDED: type="SUSPENDED";
		          break;

		}
		return type;
	}

	/**
	 * Maps the handset's radio type, which does not depend on the network in use. PHONE_TYPE_NONE
	 * is a matched code giving "NONE", distinct from the "UNKNOWN" default for codes not listed.
	 */
	private String getPhoneType(TelephonyManager telephonyManager) {
		String type= "UNKNOWN";
		switch (telephonyManager.getPhoneType())
		{
		     case TelephonyManager.PHONE_TYPE_CDMA: type="CDMA";
		          break;

		     case TelephonyManager.PHONE_TYPE_GSM: type="GSM";
		          break;

		     case TelephonyManager.PHONE_TYPE_NONE: type="NONE";
		          break;

		     case TelephonyManager.PHONE_TYPE_SIP: type="SIP";
		          break;
		}
		return type;
	}

	/**
	 * Builds a request with default settings and starts the load; the outcome reaches the listener
	 * set on the view, which shows the banner on success.
	 */
	public void requestGoogleAd(AdView adView) {
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		adView.loadAd(adRequest);
	}
}
