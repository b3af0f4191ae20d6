/*
 * Runs MainActivity under Robolectric against a local translation server started for each test at
 * the address in translate_api. Each test builds a fresh activity. It then drives buttons, menu
 * items and fields and checks the views, dialogs, toasts, started intents and clipboard that
 * result. Background translations are awaited by polling the main looper, run inline, or dropped,
 * by swapping the AsyncTask executor.
 */
package com.raltevo.so;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import translateapi.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server listens on the address the app reads from translate_api, so app requests
        // reach it.
        server = TranslationServer.start(activity.getString(R.string.translate_api));
    }

    @After
    public void tearDown() {
        // stop(0) closes at once, without waiting for open exchanges.
        server.stop(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsWithItsScreenActionBarAndBanner() {
        assertEquals("To English", text(R.id.btnEnglish));
        assertEquals("To Kiswahili", text(R.id.btnKiswahili));
        assertEquals("Speak", text(R.id.btnSpeak));
        assertEquals("Share", text(R.id.btnShare));
        assertEquals("Copy", text(R.id.btnCopy));
        assertEquals("Clear", text(R.id.btnClear));
        assertEquals("Swahili Translator", activity.getSupportActionBar().getTitle().toString());
        FrameLayout adContainer = activity.findViewById(R.id.ad_view_container);
        // The ad container's first child must be the banner view.
        assertTrue(adContainer.getChildAt(0) instanceof q1.i_2);
    }

    /**
     * Types, taps, then waits for the expected result; the button must be disabled while the
     * request runs and be re-enabled with its label restored afterwards.
     */
    private void assertTranslates(int buttonId, String label, String input, String expected) throws Exception {
        Button button = activity.findViewById(buttonId);
        activity.inputEdit.setText(input);
        button.performClick();
        assertFalse(button.isEnabled());
        // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper so
        // that the result posted from the background reaches the view.
        for (int i = 0; i < 500 && !expected.equals(text(R.id.txtTranslated)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, text(R.id.txtTranslated));
        assertTrue(button.isEnabled());
        assertEquals(label, button.getText().toString());
    }

    @Test
    public void englishButtonTranslates() throws Exception {
        // The expected strings are what the local server returns for these inputs.
        assertTranslates(R.id.btnEnglish, "To English", "Jambo rafiki. Asante!", "Hello friend. Thank!");
    }

    @Test
    public void kiswahiliButtonTranslates() throws Exception {
        assertTranslates(R.id.btnKiswahili, "To Kiswahili", "Good morning. I love school.", "Nzuri asubuhi. Mimi penda shule.");
    }

    @Test
    public void noNetworkShowsDialogAndSendsNothing() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the tap show the dialog instead of sending; the button stays
        // enabled because nothing is pending.
        shadowOf(manager).setActiveNetworkInfo(null);
        Button button = activity.findViewById(R.id.btnKiswahili);
        button.performClick();
        assertTrue(button.isEnabled());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No network", shadowOf(dialog).getTitle().toString());
        assertEquals(R.drawable.info, shadowOf(dialog).getIconId());
        // The dialog's positive button must open the wireless settings screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void unreachableServerLeavesTheResult() throws Exception {
        server.stop(0);
        // Runs background tasks inline, so the failed request completes inside translate and only
        // its posted result waits for the idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.translatedText.setText("before");
        activity.translate("auto", "");
        shadowOf(Looper.getMainLooper()).idle();
        // A failed request must leave the previous result untouched.
        assertEquals("before", text(R.id.txtTranslated));
    }

    @Test
    public void speakSaysTheResultOrThatNothingIsTranslated() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Robolectric has no speech engine, so the test marks US English available and reports a
        // successful init itself.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Button speak = activity.findViewById(R.id.btnSpeak);
        assertTrue(speak.isEnabled());
        speak.performClick();
        // With an empty result, Speak says this fixed phrase instead.
        assertEquals("Nothing has been translated yet", shadowOf(tts).getLastSpokenText());
        activity.translatedText.setText("Jambo");
        speak.performClick();
        assertEquals("Jambo", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void shareSendsTheResult() {
        activity.translatedText.setText("Jambo");
        activity.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser wrapping an ACTION_SEND that carries the result text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Jambo", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        activity.translatedText.setText("Jambo");
        activity.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the result as the clip's first item and confirms with a toast.
        assertEquals("Jambo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Translation copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesTheInput() {
        activity.inputEdit.setText("Jambo");
        activity.findViewById(R.id.btnClear).performClick();
        assertEquals("", text(R.id.edtTobetranslated));
        assertEquals("Text cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPage() {
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals("Thank you for rating the app", ShadowToast.getTextOfLatestToast());
        // With activity checks off every start succeeds, so the store intent is recorded first.
        assertEquals("market://details?id=com.raltevo.so", shadowOf(activity).getNextStartedActivity().getDataString());
        String web = "http://play.google.com/store/apps/details?id=com.raltevo.so";
        // Turning checks on makes unresolved intents fail; only the web address resolves, so the
        // store attempt fails and the web page opens.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareAppSendsItsLink() {
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Share app sends the store link behind a fixed lead-in.
        assertEquals("Get the Swahili translator: http://play.google.com/store/apps/details?id=com.raltevo.so",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void interstitialShowsOnEveryFourthTap() {
        // An executor that drops tasks keeps translations from running, so only the taps are
        // counted.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        for (int tap = 1; tap <= 3; tap++) {
            // Taps 1 and 3 hit To English and tap 2 hits To Kiswahili; the count spans both
            // buttons.
            activity.findViewById(tap % 2 == 0 ? R.id.btnKiswahili : R.id.btnEnglish).performClick();
        }
        // Three taps show no dialog; the fourth shows the interstitial.
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.btnEnglish).performClick();
        assertEquals("Interstitial ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void privacySettingsAreShownAndOpenTheForm() {
        RoboMenu menu = new RoboMenu(activity);
        // Building the menu directly lets the test read the item's visibility.
        activity.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.privacy_settings).isVisible());
        shadowOf(activity).clickMenuItem(R.id.privacy_settings);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy options", shadowOf(form).getTitle().toString());
        form.dismiss();
        // Dismissing the form without an error must show no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
