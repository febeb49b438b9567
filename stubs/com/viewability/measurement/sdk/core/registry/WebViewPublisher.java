// Stand-in for the viewability measurement SDK core (outside code, not served by a registry), written from its callers in com.b.a.a.a.
package com.viewability.measurement.sdk.core.registry;

import android.webkit.WebView;

import org.json.JSONObject;

// Hands each update to the script in a session's WebView, as a call on its "viewability" object.
public final class WebViewPublisher {

    public static final WebViewPublisher instance = new WebViewPublisher();

    public static WebViewPublisher getInstance() {
        return instance;
    }

    public void publishValue(WebView webView, float value) {
        call(webView, "setValue", String.valueOf(value));
    }

    public void publishEvent(WebView webView, String eventName, JSONObject json) {
        call(webView, "fireEvent", JSONObject.quote(eventName) + "," + json);
    }

    // state is a JSON document
    public void publishState(WebView webView, String state) {
        call(webView, "setState", state);
    }

    public void publishAppState(WebView webView, String state) {
        call(webView, "setAppState", JSONObject.quote(state));
    }

    public void call(WebView webView, String function, String arguments) {
        if (webView != null) {
            webView.evaluateJavascript("viewability." + function + "(" + arguments + ")", null);
        }
    }
}
