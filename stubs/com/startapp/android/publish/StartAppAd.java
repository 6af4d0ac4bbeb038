/*
 * Stand-in for the StartApp ad SDK, which can't be had here: only the members that ExitActivity
 * calls. It fetches and shows no ad; showAd only logs that the ad's place was reached.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String devId, String appId) {
	}

	public void showAd() {
		Log.i("StartAppAd", "stand-in: no ad to show");
	}

	public void loadAd() {
	}

	public void onBackPressed() {
	}
}
