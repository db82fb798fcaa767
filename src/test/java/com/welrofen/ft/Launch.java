/*
 * Builds the app's launcher activity under Robolectric and brings it to resume, and when run as a
 * test, prints the started service, the view tree and the dialogs left showing. launch() resolves
 * the launcher intent, runs setup, then idles the main looper, so FTMainActivityTest's tests begin
 * from a settled screen.
 */
package com.welrofen.ft;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the host's part, launching the app as the launcher does under Robolectric, and
 * prints what the screen then holds. Run it with the README's start command; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Starts the activity that the manifest's MAIN / LAUNCHER intent names. */
    static ActivityController<FTMainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Gives null if the manifest declares no launcher activity for the package.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start, postCreate and resume and makes the window visible.
        ActivityController<FTMainActivity> controller = Robolectric.buildActivity(FTMainActivity.class, intent).setup();
        // Runs callbacks posted during setup, such as the stubbed AdMob interstitial arriving,
        // before callers look.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void start() {
        // Sends Robolectric's captured Log output, such as the stubs' lines, to the console.
        ShadowLog.stream = System.out;
        FTMainActivity activity = launch().get();
        // Prints the first started service intent and removes it from the queue; it prints null if
        // none was started.
        System.out.println("Service started: " + shadowOf(activity).getNextStartedService());
        System.out.println("Views:");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("Dialogs showing:");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are printed; the cast relies on each stub using
            // AlertDialog.
            if (dialog.isShowing()) System.out.println("  " + shadowOf((AlertDialog) dialog).getMessage());
        }
    }

    private static void print(View view, String indent) {
        // AdView extends TextView, so banners print with their text.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
