package com.welrofen.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.ig.sdk.AdsConstants;
import com.ig.sdk.SftService;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FTMainActivityTest {
    private static String message(Dialog dialog) {
        return shadowOf((AlertDialog) dialog).getMessage().toString();
    }

    private static List<String> showing() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(FTMainActivityTest::message).collect(Collectors.toList());
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(text));
    }

    @Test
    public void launchStartsServiceRequestsAdsAndShowsInterstitialsAndBanner() {
        AdsConstants.isDefaultEnabled = true;
        FTMainActivity activity = Launch.launch().get();

        assertEquals(SftService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(logged("AdsRequester", "requestAds(false) isDefaultEnabled=false"));
        assertEquals(List.of("Chartboost interstitial", "AdMob interstitial"), showing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdView banner = (AdView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals("AdMob banner", banner.getText().toString());
    }
}
