// Stand-in for the StartApp ad SDK part that the viewability tracking (com.b.a.a.a) names; outside code, written from its callers.
package com.startapp.android.publish.adsCommon.j;

import android.view.View;
import android.view.ViewParent;

import com.b.a.a.a.throttle.TraversalMode;
import com.viewability.measurement.sdk.core.model.TrackedView;
import com.viewability.measurement.sdk.core.registry.ViewTreeRegistry;
import com.viewability.measurement.sdk.core.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

// The tracker's view cache for one pass: filled by d(), emptied by e().
public final class a_2 {

    public HashMap<View, String> viewIds = new HashMap<>();
    public HashMap<View, ArrayList<String>> parentIds = new HashMap<>();
    public HashSet<String> visibleIds = new HashSet<>();
    public HashSet<String> hiddenIds = new HashSet<>();
    public int foundViews;

    // The session id of a tracked view, or null
    public String a(View view) {
        return viewIds.get(view);
    }

    // The session ids of the tracked views inside a view, or null
    public ArrayList<String> b(View view) {
        return parentIds.get(view);
    }

    // Sessions with a visible tracked view
    public HashSet<String> b() {
        return visibleIds;
    }

    // Tracked views and their parents are walked; the rest is left out.
    public int c(View view) {
        return viewIds.containsKey(view) || parentIds.containsKey(view) ? TraversalMode.FULL : TraversalMode.SKIP;
    }

    // Sessions whose tracked views are all hidden
    public HashSet<String> c() {
        return hiddenIds;
    }

    public void d() {
        e();
        for (TrackedView trackedView : ViewTreeRegistry.getInstance().getTrackedViews()) {
            View view = trackedView.getView();
            String id = trackedView.getId();
            if (view == null || !ViewUtils.isVisible(view)) {
                hiddenIds.add(id);
                continue;
            }
            visibleIds.add(id);
            viewIds.put(view, id);
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                ArrayList<String> ids = parentIds.get(parent);
                if (ids == null) {
                    ids = new ArrayList<>();
                    parentIds.put((View) parent, ids);
                }
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        hiddenIds.removeAll(visibleIds);
    }

    // New sets, as the queued tasks keep the old ones
    public void e() {
        viewIds = new HashMap<>();
        parentIds = new HashMap<>();
        visibleIds = new HashSet<>();
        hiddenIds = new HashSet<>();
        foundViews = 0;
    }

    // A tracked view was reached in this pass.
    public void f() {
        foundViews++;
    }
}
