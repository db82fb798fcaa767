/*
 * Drives the launched activity through Robolectric and checks what it leaves behind: the services
 * and activities it started, its log lines, the dialogs the stubbed ad SDKs show, and the banner
 * in the view tree. Each test starts from Launch.launch, which has already run the lifecycle to
 * resume and idled the main looper, so an ad that arrives by a posted callback is already on
 * screen. The helpers read Robolectric's shadows. nextStarted consumes the queue of started
 * intents, and click drains the looper so button actions have run before the next check.
 */
package com.welrofen.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.ig.sdk.AdsConstants;
import com.ig.sdk.SftService;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FTMainActivityTest {
    private static final Uri MARKET = Uri.parse("market://details?id=com.welrofen.ft");

    private static AlertDialog latest() {
        // The cast holds because each stub builds its dialogs with AlertDialog.Builder.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return shadowOf((AlertDialog) dialog).getMessage().toString();
    }

    private static List<String> showing() {
        // The shown-dialog list still holds dialogs after they are dismissed, so only those still
        // showing are kept, in the order they were shown.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(FTMainActivityTest::message).collect(Collectors.toList());
    }

    private static void click(int button) {
        latest().getButton(button).performClick();
        // AlertDialog delivers a button click through a handler message, so the listener, such as
        // the exit ads' rateGame or exitGame, runs only once the main looper is idled.
        ShadowLooper.idleMainLooper();
    }

    private static Uri nextStarted(FTMainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each started activity is read
        // once and a later call sees the next one.
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    private static boolean logged(String tag, String text) {
        // Matches by prefix, so a log line only needs to begin with the expected text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(text));
    }

    @Test
    public void launchStartsServiceRequestsAdsAndShowsInterstitialsAndBanner() {
        // The flag is set true first so that the later assertion proves launch turned it off
        // before requesting ads, since the stub logs the flag's value at call time.
        AdsConstants.isDefaultEnabled = true;
        FTMainActivity activity = Launch.launch().get();

        assertEquals(SftService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(logged("AdsRequester", "requestAds(false) isDefaultEnabled=false"));
        // Chartboost's interstitial shows at once, while AdMob's shows only after its posted load
        // callback runs when launch idles the looper, hence this order.
        assertEquals(List.of("Chartboost interstitial", "AdMob interstitial"), showing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is expected as the first child of a container that is the content view's
        // second child.
        AdView banner = (AdView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals("AdMob banner", banner.getText().toString());
    }

    @Test
    public void backClosesChartboostInterstitialElseFinishes() {
        FTMainActivity activity = Launch.launch().get();
        // Chartboost's onBackPressed dismisses the launch interstitial and returns true, so the
        // activity stays. The second press finds none showing, gets false and finishes.
        activity.onBackPressed();
        assertFalse(showing().contains("Chartboost interstitial"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chartboostShowsOnCallAndEachStartAndHearsStopAndDestroy() {
        ActivityController<FTMainActivity> controller = Launch.launch();
        // Closes the launch interstitial first, so the next check proves that showChartboost
        // itself shows one.
        controller.get().onBackPressed();
        controller.get().showChartboost();
        assertTrue(showing().contains("Chartboost interstitial"));
        controller.get().onBackPressed();
        // Stopping must reach the stub's onStop, which only logs.
        controller.pause().stop();
        assertTrue(logged("Chartboost", "onStop"));
        // Restarting runs onStart again, which is expected to show a fresh interstitial; the
        // stub's showInterstitial dismisses any earlier one first.
        controller.restart();
        assertTrue(showing().contains("Chartboost interstitial"));
        // The stub's onDestroy dismisses the interstitial and drops its activity, so none stays
        // showing.
        controller.pause().stop().destroy();
        assertFalse(showing().contains("Chartboost interstitial"));
    }

    @Test
    public void adMobInterstitialShowsOnceItArrives() {
        FTMainActivity activity = Launch.launch().get();
        // The count includes dismissed dialogs: if launch showed two, it stays two right after the
        // call and becomes three after idling.
        int shown = ShadowDialog.getShownDialogs().size();
        activity.showAdMobInterstitial();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // The stub posts onReceiveAd to the main looper, so the interstitial appears only when the
        // looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("AdMob interstitial", message(latest()));
    }

    @Test
    public void exitAdsRateOpensMarketAndExitFinishes() {
        FTMainActivity activity = Launch.launch().get();
        activity.OpenExitAds();
        assertEquals("ig exit ads", message(latest()));
        // Rate calls the listener's rateGame, which opens the market page.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MARKET, nextStarted(activity));
        activity.OpenExitAds();
        // Exit calls the listener's exitGame, which finishes the activity.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offerShows() {
        Launch.launch().get().showOffer();
        assertEquals("ig offer", message(latest()));
    }

    @Test
    public void shareOpensChooserForAppText() {
        FTMainActivity activity = Launch.launch().get();
        activity.ShareOther();
        // ShareOther wraps an ACTION_SEND text intent in a chooser; the inner intent is read back
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("FT", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("FT great game. Download Url:https://play.google.com/store/apps/details?id=com.welrofen.ft",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitDialogCancelStaysAndExitFinishes() {
        FTMainActivity activity = Launch.launch().get();
        activity.showExitDlg();
        assertEquals("FT", shadowOf(latest()).getTitle().toString());
        // Cancel only closes the dialog; the positive button below is the one that finishes.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(latest().isShowing());
        assertFalse(activity.isFinishing());
        activity.showExitDlg();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogCancelClosesAndRateOpensMarket() {
        FTMainActivity activity = Launch.launch().get();
        activity.showRateGame();
        assertTrue(message(latest()).startsWith("If you like the game"));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(latest().isShowing());
        // Cancelling must start nothing, so the queue of started activities is still empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.showRateGame();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MARKET, nextStarted(activity));
    }

    @Test
    public void rateGameOpensMarketAndGoesOnWithoutMarketApp() {
        FTMainActivity activity = Launch.launch().get();
        activity.rateGame();
        assertEquals(MARKET, nextStarted(activity));
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device without a market app. rateGame must then start
        // nothing and keep the activity running.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.rateGame();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void languageAndCountry() {
        Locale.setDefault(Locale.CANADA_FRENCH);
        // Expected as the language, a hyphen, then the country: French in Canada gives fr-CA.
        assertEquals("fr-CA", Launch.launch().get().getLandC());
    }

    @Test
    public void signIsFirstSignatureText() {
        FTMainActivity activity = Launch.launch().get();
        Signature signature = new Signature("0a0b0c");
        // The package is given two signatures, so the result proves that getSign uses the first
        // one and returns its toString text.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {signature, new Signature("0d0e")};
        assertEquals(signature.toString(), activity.getSign());
    }

    @Test
    public void bootBroadcastReachesReceiverWhichRequestsAds() {
        // Delivery to the receiver is posted, so the requester's log line appears only after the
        // idle.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertTrue(logged("AdsRequester", "requestAdsFromBroadcast(false, true)"));
    }
}
