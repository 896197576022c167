package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * A device stand-in: Robolectric's WebView loads no page and runs no JavaScript. Here a loaded page
 * is fetched, reported finished to the view's client on the main thread, and the text of its body
 * (tags, scripts and styles taken out) is what a script evaluated on it returns, as a JSON string.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {
    @RealObject
    private WebView view;
    private volatile String text = "";

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String html;
            try (InputStream in = new URL(url).openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                html = "";
            }
            String body = html.replaceAll("(?is)<(script|style|head)\\b.*?</\\1>", "").replaceAll("(?i)<br\\s*/?>|</(p|h\\d|div|li)>", "\n");
            text = body.replaceAll("<[^>]*>", "").replaceAll("[ \\t]+", " ").trim();
            main.post(() -> {
                WebViewClient client = getWebViewClient();
                if (client != null) client.onPageFinished(view, url);
            });
        }).start();
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        callback.onReceiveValue(JSONObject.quote(text));
    }
}
