/*
 * Hosts a remote web app in a WebView and gives its page script a bridge named Android for leaving
 * the app. onCreate configures the WebView, loads the page and registers WebAppInterface.
 * onKeyDown finds the same WebView by id, so the back key walks the page history before closing
 * the activity. The bridge methods start ACTION_VIEW intents through the enclosing activity: two
 * open fixed chat links and one opens any link the page passes.
 */
package casa.smartapps.divinoamparo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView myweb = findViewById(R.id.webview);
        WebSettings websett = myweb.getSettings();

        websett.setJavaScriptEnabled(true);

        websett.setAllowFileAccess(true);
        websett.setAllowFileAccessFromFileURLs(false);
        websett.setAllowUniversalAccessFromFileURLs(false);
        websett.setDatabaseEnabled(true);
        websett.setDomStorageEnabled(true);
        websett.setSaveFormData(true);
        websett.setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple windows off, window.open calls and target=_blank links load in this same
        // WebView instead of asking for a new window.
        websett.setSupportMultipleWindows(false);
        websett.setAllowContentAccess(true);
        websett.setLoadsImagesAutomatically(true);

        // A plain WebViewClient keeps navigation to other pages inside this WebView instead of
        // handing each link to a browser app.
        myweb.setWebViewClient(new WebViewClient());
        myweb.loadUrl("https://webapp.example/app/");
        myweb.addJavascriptInterface(new WebAppInterface(this), "Android");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WebView miVisorWeb = findViewById(R.id.webview);
        // Only the press is handled here; other keys, and other actions on the back key, go to the
        // default handling below.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {

                case KeyEvent.KEYCODE_BACK:

                    // Navigate back in the web history, or close the activity when there is none
                    if (miVisorWeb.canGoBack()) miVisorWeb.goBack();
                    else finish();

                    return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public class WebAppInterface {
        Context mContext;
        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }
        /** Open a WhatsApp chat with the first contact number */
        @JavascriptInterface
        public void Cel1() {
            Uri uri = Uri.parse("https://wa.me/15550000001");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        /** Open a WhatsApp chat with the second contact number */
        @JavascriptInterface
        public void Cel2() {
            Uri uri = Uri.parse("https://wa.me/15550000002");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        /** Open the given link in an external app */
        @JavascriptInterface
        public void VerArchivos(String enlace) {
            // A null link from script is ignored; any other string becomes a Uri and may simply
            // match no app.
            if (enlace == null) return;
            Uri uri = Uri.parse(enlace);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Requiring the browsable category and clearing component and selector means the
            // target app is chosen only from the link, among apps that accept links from a
            // browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app opens this link: stay on the page
            }
        }
    }
}
