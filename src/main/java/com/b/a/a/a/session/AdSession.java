/*
 * Holds viewability state for one ad WebView and forwards values, events and state changes to it
 * through the shared WebViewPublisher singleton. The reset time and adState together gate state
 * publishing. An update whose timestamp is not later than the last reset is dropped, and the final
 * state is sent at most once between resets. The WebView is held through a WebViewRef, which
 * release() clears and setWebView() replaces.
 */
package com.b.a.a.a.session;

import android.webkit.WebView;

import com.startapp.android.publish.adsCommon.a.i;
import com.viewability.measurement.sdk.core.Clock;
import com.viewability.measurement.sdk.core.model.ViewConfig;
import com.viewability.measurement.sdk.core.reference.WebViewRef;
import com.viewability.measurement.sdk.core.registry.WebViewPublisher;

import org.json.JSONObject;

public abstract class AdSession {

    public int adState;
    public double resetTime;
    public ViewConfig config;
    public WebViewRef webViewRef;
    public i adUnit;

    /**
     * Calling reset() first sets resetTime and adState before any publish call can read them.
     * Wrapping null lets getWebView() be called before setWebView().
     */
    public AdSession() {
        this.reset();
        this.webViewRef = new WebViewRef(null);
    }

    public void prepare() {}

    public void release() {
        this.webViewRef.clear();
    }

    public final void reset() {
        this.resetTime = Clock.currentTime();
        this.adState = AdState.INITIAL;
    }

    /**
     * Creates a new reference object rather than updating the old one, so a released session gets
     * a usable reference again here.
     */
    public final void setWebView(WebView webView) {
        this.webViewRef = new WebViewRef(webView);
    }

    public final void setConfig(ViewConfig config) {
        this.config = config;
    }

    public final void setAdUnit(i adUnit) {
        this.adUnit = adUnit;
    }

    public final void publishValue(float number) {
        WebViewPublisher.getInstance().publishValue(this.getWebView(), number);
    }

    public final void publishEvent(String eventName) {
        WebViewPublisher.getInstance().publishEvent(this.getWebView(), eventName, null);
    }

    public final void publishEvent(String eventName, JSONObject json) {
        WebViewPublisher.getInstance().publishEvent(this.getWebView(), eventName, json);
    }

    // Publishes the state only once until the session is reset
    public final void publishFinalState(String state, double timestamp) {
        // Example: after a reset at time 100, a call at 100 is ignored because the comparison is
        // strict. A call at 101 sets FINAL and publishes, and a later call at 102 is ignored. Only
        // reset() moves adState off FINAL.
        if (timestamp > this.resetTime && this.adState != AdState.FINAL) {
            this.adState = AdState.FINAL;
            WebViewPublisher.getInstance().publishState(this.getWebView(), state);
        }
    }

    public final void publishStateUpdate(String state, double timestamp) {
        // This publishes on every call past the reset time and turns FINAL back into UPDATED, so a
        // later publishFinalState can publish again.
        if (timestamp > this.resetTime) {
            this.adState = AdState.UPDATED;
            WebViewPublisher.getInstance().publishState(this.getWebView(), state);
        }
    }

    public final void publishAppState(boolean foreground) {
        // Only the app-state call checks for a WebView first; the value, event and state calls
        // pass getWebView() through as it is.
        if (this.webViewRef.get() != null) {
            String state = foreground ? "foregrounded" : "backgrounded";
            WebViewPublisher.getInstance().publishAppState(this.getWebView(), state);
        }
    }

    public final WebView getWebView() {
        return this.webViewRef.get();
    }

    public final ViewConfig getConfig() {
        return this.config;
    }

    public final i getAdUnit() {
        return this.adUnit;
    }

    public static final class AdState {
        public static final int INITIAL = 1;
        public static final int UPDATED = 2;
        public static final int FINAL = 3;

        protected AdState() { }
    }
}
