// Stand-in for the viewability measurement SDK core (outside code, not served by a registry), written from its callers in com.b.a.a.a.
package com.viewability.measurement.sdk.core.reference;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

// Holds a session's WebView without keeping it alive
public final class WebViewRef {

    public WeakReference<WebView> reference;

    public WebViewRef(WebView webView) {
        reference = new WeakReference<>(webView);
    }

    public WebView get() {
        return reference.get();
    }

    public void clear() {
        reference.clear();
    }
}
