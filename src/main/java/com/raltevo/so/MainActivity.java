/*
 * A translation screen. A button tap first checks connectivity, then a background task builds a
 * GET URL from the translate_api resource and the URL-encoded input, fetches the body and parses
 * the JSON array into translatedText. Speak, share, copy and clear act on the text fields, and
 * text-to-speech becomes usable only after onInit succeeds. Ads depend on consent:
 * loadInterstitial and the layout listener share the adsStarted and bannerLoaded flags so each
 * load starts once. The click handlers count taps in translateTapCount to show an interstitial on
 * every fourth tap.
 */
package com.raltevo.so;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

import q1.h_2;
import q1.m_2;
import q1.t_2;

public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    EditText inputEdit;

    /**
     * Runs fetchJson off the main thread, then writes the parsed result to translatedText on the
     * main thread.
     */
    private class JsonFeedTask extends AsyncTask<String, Void, String> {
        private JsonFeedTask() {
        }

        @Override
        protected String doInBackground(String... urls) {
            return fetchInBackground(urls);
        }

        protected String fetchInBackground(String... urls) {
            // Only the first URL is fetched, and translate always passes exactly one.
            return MainActivity.this.fetchJson(urls[0]);
        }

        @Override
        protected void onPostExecute(String json) {
            parseResult(json);
        }

        protected void parseResult(String json) {
            // fetchJson returns this exact marker for a non-200 status or an exception, so the
            // case is handled here before any parsing.
            if (json.equals("[\"ERROR\"]")) {
                Toast.makeText(MainActivity.this, MainActivity.this.notTranslatedText, Toast.LENGTH_LONG).show();
                return;
            }
            try {
                JSONArray array = new JSONArray(json);
                String translated = "";
                // The first element holds the translated segments; join their texts.
                for (int i = 0; i < array.getJSONArray(0).length(); i++) {
                    // Example: a body of [[["Hi ","a"],["there","b"]]] builds "Hi " and then "Hi
                    // there", taking index 0 of each segment.
                    translated = translated + array.getJSONArray(0).getJSONArray(i).getString(0);
                }
                MainActivity.this.translatedText.setText(translated);
            } catch (Exception e) {
                Log.d("JSONFeedTask", e.getLocalizedMessage());
            }
        }
    }

    /**
     * Drives one translation from the English button. It disables the button and shows
     * translatingLabel before the work, and restores both afterwards.
     */
    private class TranslateToEnglishTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog;

        private TranslateToEnglishTask() {
            this.progressDialog = new ProgressDialog(MainActivity.this);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return translateInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            updateEnglishButton(result);
        }

        @Override
        protected void onPreExecute() {
            // A disabled button takes no further taps, so overlapping tasks cannot start until
            // onPostExecute re-enables it.
            MainActivity.this.findViewById(R.id.btnEnglish).setEnabled(false);
            ((Button) MainActivity.this.findViewById(R.id.btnEnglish)).setText(MainActivity.this.translatingLabel);
        }

        @Override
        protected void onProgressUpdate(Void[] values) {
            onTranslateProgress(values);
        }

        protected void onTranslateProgress(Void... values) {
        }

        protected Void translateInBackground(Void... params) {
            try {
                // translate only queues a JsonFeedTask and returns, so this task ends before the
                // fetch completes; the JSON task writes its own result.
                MainActivity.this.translate("auto", "");
                return null;
            } catch (Exception e) {
                while (true) {
                }
            }
        }

        protected void updateEnglishButton(Void result) {
            MainActivity.this.findViewById(R.id.btnEnglish).setEnabled(true);
            ((Button) MainActivity.this.findViewById(R.id.btnEnglish)).setText(MainActivity.this.toEnglishLabel);
            if (MainActivity.this.translation != null) {
                ((EditText) MainActivity.this.findViewById(R.id.txtTranslated)).setText(String.valueOf(MainActivity.this.translation));
            }
        }
    }

    /**
     * Follows the same flow as TranslateToEnglishTask, but is bound to the Kiswahili button and
     * its label.
     */
    private class TranslateToSwahiliTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog;

        private TranslateToSwahiliTask() {
            this.progressDialog = new ProgressDialog(MainActivity.this);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return translateInBackground(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            updateSwahiliButton(result);
        }

        @Override
        protected void onPreExecute() {
            MainActivity.this.findViewById(R.id.btnKiswahili).setEnabled(false);
            ((Button) MainActivity.this.findViewById(R.id.btnKiswahili)).setText(MainActivity.this.translatingLabel);
        }

        @Override
        protected void onProgressUpdate(Void[] values) {
            onTranslateProgress(values);
        }

        protected void onTranslateProgress(Void... values) {
        }

        protected Void translateInBackground(Void... params) {
            try {
                MainActivity.this.translate("auto", "");
                return null;
            } catch (Exception e) {
                while (true) {
                }
            }
        }

        protected void updateSwahiliButton(Void result) {
            // Re-enables the button and restores toKiswahiliLabel whether or not any text came
            // back.
            MainActivity.this.findViewById(R.id.btnKiswahili).setEnabled(true);
            ((Button) MainActivity.this.findViewById(R.id.btnKiswahili)).setText(MainActivity.this.toKiswahiliLabel);
            if (MainActivity.this.translation != null) {
                ((EditText) MainActivity.this.findViewById(R.id.txtTranslated)).setText(String.valueOf(MainActivity.this.translation));
            }
        }
    }

    /**
     * Stays null until a load succeeds and is reset to null when a load fails; the click handlers
     * show it only when it is non-null.
     */
    private d2.a_2 interstitialAd;
    Button clearButton;
    Button copyButton;
    ConnectivityHelper connectivityHelper;
    Button englishButton;
    String httpHost;
    Button kiswahiliButton;
    String notTranslatedText;
    private q1.i_2 bannerAd;
    private ConsentManager consentManager;
    Button shareButton;
    Button speakButton;
    String toEnglishLabel;
    String transLabel;
    String toKiswahiliLabel;
    EditText translatedText;
    String translateApi;
    String translatingLabel;
    private TextToSpeech tts;
    private FrameLayout adContainer;
    int pendingCount = 0;
    HashMap extraParams = new HashMap();
    HashMap paramCache = new HashMap();
    Boolean isTranslating = Boolean.FALSE;
    long lastRequestTime = 0;
    String translation = "";
    /**
     * Both translate buttons share this counter, so taps on either one count toward the same
     * fourth-tap interstitial.
     */
    int translateTapCount = 0;
    String logTag = "InterAds";
    /**
     * Lets only one interstitial load start; a click handler resets it after showing an ad.
     */
    private final AtomicBoolean adsStarted = new AtomicBoolean(false);
    /**
     * Set on the first layout pass. Together with a null bannerAd, it marks a banner that was
     * skipped for lack of consent; loadInterstitial loads that banner later.
     */
    private AtomicBoolean bannerLoaded = new AtomicBoolean(false);

    /**
     * Computes the banner width in dp from the container width, or from the screen width when
     * layout has not yet sized the container. Example: 1080 px at density 2.75 passes 392 to
     * q1.h_2.a.
     */
    private q1.h_2 adSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float width = this.adContainer.getWidth();
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        return q1.h_2.a(this, (int) (width / density));
    }

    private void loadBanner() {
        this.bannerAd = new q1.i_2(this);
        this.bannerAd.setAdUnitId(getString(R.string.admob_adunit));
        this.bannerAd.setAdSize(adSize());
        // Clearing the container first means a repeat call replaces the banner instead of stacking
        // a second one.
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.bannerAd);
        this.bannerAd.b(new q1.g_2.a_2().k());
    }

    private void loadInterstitial() {
        // getAndSet checks and claims the flag in one atomic step, so the second of the consent
        // callback and the direct call in onCreate returns here.
        if (this.adsStarted.getAndSet(true)) {
            return;
        }
        MobileAds.b(this, new w1.c_2() {
            @Override
            public void a(w1.b_2 status) {
            }
        });
        d2.a_2.b(this, getResources().getString(R.string.admob_interstitial), new q1.g_2.a_2().k(), new d2.b_2() {
            @Override
            public void a(m_2 loadError) {
                Log.d(MainActivity.this.logTag, loadError.c());
                // On failure the stored ad is cleared, so the click handlers skip showing one.
                MainActivity.this.interstitialAd = null;
            }

            @Override
            public void b(d2.a_2 ad) {
                MainActivity.this.interstitialAd = ad;
                Log.d(MainActivity.this.logTag, "onAdLoaded");
            }
        });
        // Covers the case where the first layout pass ran before consent allowed ads: bannerLoaded
        // is already true, but no banner was built.
        if (this.bannerLoaded.get() && this.bannerAd == null) {
            loadBanner();
        }
    }

    private void copyToClipboard(Context context, String text) {
        ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", text));
    }

    private void hideKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hands the translated text to the system share chooser; an empty field shares an empty
     * string.
     */
    private void shareText() {
        String text = this.translatedText.getText().toString();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.sharingoption)));
    }

    private void speakText() {
        String text = this.translatedText.getText().toString();
        // When nothing is translated, the not-translated message is spoken instead. QUEUE_FLUSH
        // drops any speech still queued.
        if (text.length() == 0) {
            this.tts.speak(this.notTranslatedText, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            this.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Performs a blocking GET and returns the body with its line breaks removed, because readLine
     * strips them. A non-200 status or any exception yields the error marker that parseResult
     * tests for.
     */
    public String fetchJson(String url) {
        StringBuilder sb = new StringBuilder();
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        InputStream inputStream = null;
        try {
            HttpResponse response = defaultHttpClient.execute(httpGet);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                inputStream = response.getEntity().getContent();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
            } else {
                sb.append("[\"ERROR\"]");
            }
        } catch (Exception e) {
            Log.d("readJSONFeed", e.getLocalizedMessage());
            // An exception after some lines were read leaves that partial text in front of the
            // marker, so the result no longer equals the marker exactly.
            sb.append("[\"ERROR\"]");
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                Log.e("Buffer Error", "Error converting result " + e.toString());
            }
            defaultHttpClient.getConnectionManager().shutdown();
        }
        return sb.toString();
    }

    /**
     * Offers to open the wireless settings; the cancel button only dismisses the dialog.
     */
    public void showNoNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.nonetworktitle));
        builder.setMessage(getResources().getString(R.string.nonetworkmessage));
        builder.setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                MainActivity.this.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), null);
        builder.setIcon(R.drawable.info);
        builder.show();
    }

    /**
     * Builds the request URL by plain concatenation of translateApi, the two language arguments
     * and the UTF-8 URL-encoded input, so "habari yako" is appended as "habari+yako". UTF-8 is
     * always supported, so the declared exception does not arise in practice. The method starts a
     * JsonFeedTask and returns without waiting.
     */
    public void translate(String sourceLanguage, String targetLanguage) throws UnsupportedEncodingException {
        new JsonFeedTask().execute(this.translateApi + "" + sourceLanguage + "" + targetLanguage + "" + URLEncoder.encode(this.inputEdit.getText().toString(), "UTF-8"));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null);
        setContentView(rootView);
        // Pads the root by the system bar insets so content is not drawn under the bars, and
        // consumes the insets so children do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, windowInsets) -> {
            androidx.core.graphics.Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        // The engine reports readiness later through onInit, which is where speakButton gets
        // enabled.
        this.tts = new TextToSpeech(this, this);
        this.httpHost = getResources().getString(R.string.httphost);
        this.transLabel = getResources().getString(R.string.trans);
        this.translateApi = getResources().getString(R.string.translate_api);
        this.notTranslatedText = getResources().getString(R.string.nottranslated);
        this.toEnglishLabel = getResources().getString(R.string.toenglish);
        this.translatingLabel = getResources().getString(R.string.translating);
        this.toKiswahiliLabel = getResources().getString(R.string.tospanish);
        // Lifts every StrictMode thread check for the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        this.inputEdit = findViewById(R.id.edtTobetranslated);
        this.englishButton = findViewById(R.id.btnEnglish);
        this.kiswahiliButton = findViewById(R.id.btnKiswahili);
        this.translatedText = findViewById(R.id.txtTranslated);
        this.connectivityHelper = new ConnectivityHelper(this);
        this.kiswahiliButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the interstitial on every fourth translation request.
                int count = MainActivity.this.translateTapCount + 1;
                MainActivity.this.translateTapCount = count;
                // Example: taps 4, 8 and 12 qualify. If no ad is loaded at tap 4, none is shown
                // until tap 8, even if one finishes loading at tap 5.
                if (count % 4 == 0 && MainActivity.this.interstitialAd != null) {
                    MainActivity.this.interstitialAd.e(MainActivity.this);
                    // Resetting the flag lets loadInterstitial fetch a fresh ad to replace the one
                    // just shown.
                    MainActivity.this.adsStarted.set(false);
                    MainActivity.this.loadInterstitial();
                }
                MainActivity.this.hideKeyboard();
                // The static isConnected flag is read right after checkConnection. When it is
                // false, a dialog is shown and no task starts, but the tap has already been
                // counted.
                MainActivity.this.connectivityHelper.checkConnection();
                if (!ConnectivityHelper.isConnected) {
                    MainActivity.this.showNoNetworkDialog();
                    return;
                }
                MainActivity.this.lastRequestTime = System.currentTimeMillis();
                try {
                    new TranslateToSwahiliTask().execute(new Void[0]);
                } catch (Exception e) {
                }
            }
        });
        // Mirrors the Kiswahili handler, including the shared tap count, but starts
        // TranslateToEnglishTask.
        this.englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = MainActivity.this.translateTapCount + 1;
                MainActivity.this.translateTapCount = count;
                if (count % 4 == 0 && MainActivity.this.interstitialAd != null) {
                    MainActivity.this.interstitialAd.e(MainActivity.this);
                    MainActivity.this.adsStarted.set(false);
                    MainActivity.this.loadInterstitial();
                }
                MainActivity.this.hideKeyboard();
                MainActivity.this.connectivityHelper.checkConnection();
                if (!ConnectivityHelper.isConnected) {
                    MainActivity.this.showNoNetworkDialog();
                    return;
                }
                MainActivity.this.lastRequestTime = System.currentTimeMillis();
                try {
                    new TranslateToEnglishTask().execute(new Void[0]);
                } catch (Exception e) {
                }
            }
        });
        this.speakButton = findViewById(R.id.btnSpeak);
        this.speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.speakText();
            }
        });
        this.shareButton = findViewById(R.id.btnShare);
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.shareText();
            }
        });
        this.copyButton = findViewById(R.id.btnCopy);
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever translatedText holds, even an empty string, and confirms with a
                // toast.
                String text = MainActivity.this.translatedText.getText().toString();
                MainActivity.this.copyToClipboard(MainActivity.this.getApplicationContext(), text);
                Toast.makeText(MainActivity.this.getApplicationContext(), MainActivity.this.getString(R.string.copied), Toast.LENGTH_LONG).show();
            }
        });
        this.clearButton = findViewById(R.id.btnClear);
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the input; translatedText keeps its last result.
                MainActivity.this.inputEdit.getText().clear();
                Toast.makeText(MainActivity.this.getApplicationContext(), MainActivity.this.getString(R.string.clear), Toast.LENGTH_LONG).show();
            }
        });
        this.adContainer = findViewById(R.id.ad_view_container);
        Log.d(this.logTag, "Google Mobile Ads SDK Version: " + MobileAds.a());
        this.consentManager = ConsentManager.getInstance(getApplicationContext());
        // The callback runs when consent gathering ends, with a non-null formError on failure. Ads
        // are still requested if consent already allows it.
        this.consentManager.gatherConsent(this, formError -> {
            if (formError != null) {
                Log.w(this.logTag, String.format("", Integer.valueOf(formError.a()), formError.b()));
            }
            if (this.consentManager.canRequestAds()) {
                this.loadInterstitial();
            }
            if (this.consentManager.isPrivacyOptionsRequired()) {
                // Rebuilds the menu so that onCreateOptionsMenu shows the privacy settings item.
                this.invalidateOptionsMenu();
            }
        });
        // Requests ads at once when consent already allows it, without waiting for the callback;
        // adsStarted turns whichever call comes second into a no-op.
        if (this.consentManager.canRequestAds()) {
            loadInterstitial();
        }
        // Load the banner once the container has been laid out and its width is known.
        this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The listener stays registered and fires on every layout pass, but getAndSet limits
            // the attempt to the first pass. A first pass that lacked consent is picked up later
            // by loadInterstitial.
            if (!this.bannerLoaded.getAndSet(true) && this.consentManager.canRequestAds()) {
                this.loadBanner();
            }
        });
        MobileAds.c(new t_2.a_2().b(Arrays.asList("")).a());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The privacy item is visible only when the consent manager requires privacy options.
        menu.findItem(R.id.privacy_settings).setVisible(this.consentManager.isPrivacyOptionsRequired());
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine before the activity is torn down.
        this.tts.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            Toast.makeText(this, "TTS Initilization Failed", Toast.LENGTH_LONG).show();
            Log.e("", "Initilization Failed");
        } else {
            int language = this.tts.setLanguage(Locale.US);
            // speakButton is enabled only when setLanguage reports neither missing data nor an
            // unsupported language for US English.
            if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(getApplicationContext(), "Language not supported", Toast.LENGTH_LONG).show();
                Log.e("", "Language is not supported");
            } else {
                this.speakButton.setEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.privacy_settings) {
            this.consentManager.showPrivacyOptionsForm(this, formError -> {
                if (formError != null) {
                    Toast.makeText(this, formError.b(), Toast.LENGTH_SHORT).show();
                }
            });
            return true;
        }
        if (itemId == R.id.rate) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.rating), Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Tries the store app first. When no app handles the market URI, it falls back to the
            // store's web page.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            return true;
        }
        // Items other than privacy, rate and share go to the default handling.
        if (itemId != R.id.share) {
            return super.onOptionsItemSelected(menuItem);
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.get) + " http://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.sharingoption)));
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
