/*
 * Drives MainActivity through background and foreground round trips and counts the app-open
 * dialogs shown.
 */
package com.raltevo.so;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private static void toBackgroundAndBack(ActivityController<MainActivity> controller) {
        controller.pause().stop();
        // The process lifecycle dispatches its stop after a delay; idling for a second lets it
        // run, so the restart counts as a return to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBack() {
        // Robolectric does not start the manifest's providers, so the process lifecycle is set up
        // by hand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        toBackgroundAndBack(controller);
        assertEquals("App-open ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        toBackgroundAndBack(controller);
        // The first dialog was never dismissed, so isShowingAd stays true and the second return
        // only fetches.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
