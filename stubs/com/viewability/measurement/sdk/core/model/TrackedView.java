// Stand-in for the viewability measurement SDK core (outside code, not served by a registry), written from its callers in com.b.a.a.a.
package com.viewability.measurement.sdk.core.model;

import android.view.View;

import com.b.a.a.a.session.AdSession;

// An ad view whose viewability its session reports under the given id
public final class TrackedView {

    public final View view;
    public final AdSession session;
    public final String id;

    public TrackedView(View view, AdSession session, String id) {
        this.view = view;
        this.session = session;
        this.id = id;
    }

    public View getView() {
        return view;
    }

    public AdSession getSession() {
        return session;
    }

    public String getId() {
        return id;
    }
}
