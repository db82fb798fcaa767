/*
 * Handles each received broadcast by asking AdsRequester to request ads with the flags false and
 * true.
 */
package com.welrofen.ft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ig.sdk.AdsRequester;

public class FtBcReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {	
		new AdsRequester(context).requestAdsFromBroadcast(false, true);			
	}	
		
}
