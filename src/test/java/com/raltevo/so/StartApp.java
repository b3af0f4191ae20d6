package com.raltevo.so;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.sun.net.httpserver.HttpServer;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import translateapi.TranslationServer;

/**
 * Starts the app in Robolectric as Android does, with the translation stand-in running, and prints
 * what the main screen shows; with -Dinput="…" it first types that and taps "To English".
 * Not part of the test run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Started first so a translation from -Dinput can reach it.
        HttpServer server = TranslationServer.start(RuntimeEnvironment.getApplication().getString(R.string.translate_api));
        // The host's part that Robolectric leaves out: the manifest's provider and the TTS engine's answer.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Marks TTS ready with US English, so the printout shows the controls as after a normal
        // start.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String input = System.getProperty("input");
        if (input != null) {
            activity.inputEdit.setText(input);
            activity.englishButton.performClick();
            // Waits up to 5 s (500 × 10 ms) for a non-empty result; on timeout the empty result is
            // printed.
            for (int i = 0; i < 500 && activity.translatedText.length() == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
        // The content frame's first child is the layout's root; its direct children are listed.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < screen.getChildCount(); i++) {
            View view = screen.getChildAt(i);
            // A child that is not a TextView must be a ViewGroup, or the cast throws; its first
            // child is printed.
            Object shown = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : ((ViewGroup) view).getChildAt(0);
            System.out.println(activity.getResources().getResourceEntryName(view.getId()) + ": " + shown + (view.isEnabled() ? "" : " (disabled)"));
        }
        server.stop(0);
    }
}
