// Stand-in for the ig ad SDK: logs ad requests and shows its offer and exit ads as plain dialogs.
package com.ig.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * Both request methods only log their arguments and the shared isDefaultEnabled flag; the exit
 * dialog's Rate and Exit buttons call the listener.
 */
public class AdsRequester {
    private final Context context;

    public AdsRequester(Context context) {
        this.context = context;
    }

    public void requestAds(boolean value) {
        Log.i("AdsRequester", "requestAds(" + value + ") isDefaultEnabled=" + AdsConstants.isDefaultEnabled);
    }

    public void requestAdsFromBroadcast(boolean first, boolean second) {
        Log.i("AdsRequester", "requestAdsFromBroadcast(" + first + ", " + second + ") isDefaultEnabled="
                + AdsConstants.isDefaultEnabled);
    }

    public void showOffer() {
        new AlertDialog.Builder(context).setMessage("ig offer").show();
    }

    public void showExitAds(GameActionListener listener) {
        new AlertDialog.Builder(context).setMessage("ig exit ads")
                .setPositiveButton("Rate", (dialog, which) -> listener.rateGame())
                .setNegativeButton("Exit", (dialog, which) -> listener.exitGame())
                .show();
    }
}
