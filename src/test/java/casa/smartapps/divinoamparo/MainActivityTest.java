/*
 * Robolectric tests that fully build MainActivity before each case, then check its WebView setup,
 * back-key handling and the JavaScript bridge it registers as "Android". Setup keeps the WebView's
 * shadow so tests can read the last loaded URL, fake navigation history and fetch the bridge
 * object. Bridge calls are verified by popping the intents the activity started.
 */
package casa.smartapps.divinoamparo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private WebView webView;
    private ShadowWebView web;
    private MainActivity.WebAppInterface bridge;

    @Before
    public void start() {
        // setup() runs the lifecycle through resume, so the WebView has already loaded its URL
        // before any assertion.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.webview);
        web = shadowOf(webView);
        bridge = (MainActivity.WebAppInterface) web.getJavascriptInterface("Android");
    }

    @Test
    public void opensTheWebApp() {
        assertEquals("https://webapp.example/app/", web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("Divino Amparo", activity.getTitle().toString());
        assertEquals(R.style.Theme_DivinoAmparo, (int) shadowOf(activity).callGetThemeResId());
    }

    @Test
    public void backKeyGoesBackInHistoryOrCloses() {
        // With history available, one back press must call goBack exactly once and keep the
        // activity open; once history is gone, the same key must finish it.
        web.setCanGoBack(true);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void celOpensWhatsAppChats() {
        bridge.Cel1();
        assertView("https://wa.me/15550000001");
        bridge.Cel2();
        assertView("https://wa.me/15550000002");
    }

    @Test
    public void verArchivosOpensLinkOutside() {
        bridge.VerArchivos("https://files.example/doc.pdf");
        assertTrue(assertView("https://files.example/doc.pdf").hasCategory(Intent.CATEGORY_BROWSABLE));
        // With activity checking on, starting an intent that nothing resolves throws, so the test
        // passes only if the "sinapp:doc" and null calls neither throw nor finish the activity.
        shadowOf(activity.getApplication()).checkActivities(true);
        bridge.VerArchivos("sinapp:doc");
        bridge.VerArchivos(null);
        assertFalse(activity.isFinishing());
    }

    /**
     * Each call consumes the next started intent, so calls must follow the order of the bridge
     * calls.
     */
    private Intent assertView(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        return intent;
    }
}
