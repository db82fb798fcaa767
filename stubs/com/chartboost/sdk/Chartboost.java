// Stand-in for the Chartboost ad service: its interstitial is a plain dialog on the given activity.
package com.chartboost.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class Chartboost {
    private static final Chartboost shared = new Chartboost();
    private Activity activity;
    private AlertDialog interstitial;

    public static Chartboost sharedChartboost() {
        return shared;
    }

    /**
     * Ignores the app ID, signature and delegate, so no delegate callback ever fires, unlike
     * Chartboost, which identifies the app by them and calls the delegate.
     */
    public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
        this.activity = activity;
    }

    public void startSession() {
        Log.i("Chartboost", "session started");
    }

    public void showInterstitial() {
        if (interstitial != null) interstitial.dismiss();
        interstitial = new AlertDialog.Builder(activity).setMessage("Chartboost interstitial").show();
    }

    public boolean onBackPressed() {
        if (interstitial == null || !interstitial.isShowing()) return false;
        interstitial.dismiss();
        return true;
    }

    public void onStart(Activity activity) {
        Log.i("Chartboost", "onStart");
    }

    public void onStop(Activity activity) {
        Log.i("Chartboost", "onStop");
    }

    public void onDestroy(Activity activity) {
        if (interstitial != null) interstitial.dismiss();
        interstitial = null;
        this.activity = null;
    }
}
