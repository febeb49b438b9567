/*
 * Collects the root views of visible tracked views from the ViewTreeRegistry and drops duplicates.
 * It then visits the roots in ascending z order, passing each to the visitor with the delegate
 * traverser for everything below the root. The view and precise arguments are ignored, and
 * describe returns zero bounds whatever view it gets.
 */
package com.b.a.a.a.visibility;

import android.view.View;

import com.viewability.measurement.sdk.core.model.TrackedView;
import com.viewability.measurement.sdk.core.registry.ViewTreeRegistry;
import com.viewability.measurement.sdk.core.utils.JsonUtils;
import com.viewability.measurement.sdk.core.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public final class RootViewTraverser implements ViewTraverser {

    public final ViewTraverser delegate;

    public RootViewTraverser(ViewTraverser delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void traverse(View view, JSONObject accumulator, ViewVisitor visitor, boolean precise) {

        ArrayList<View> rootViews = new ArrayList<>();

        ViewTreeRegistry rootRegistry = ViewTreeRegistry.getInstance();
        // With no registry the root list stays empty and nothing is visited.
        if (rootRegistry != null) {
            Collection<TrackedView> trackedViews = rootRegistry.getTrackedViews();

            // Deduplicates by reference rather than equals(), so several ads in one window share a
            // single visited root. Capacity is 2n+3, for example 11 for 4 tracked views.
            IdentityHashMap<View, View> dedupeMap = new IdentityHashMap<View, View>((trackedViews.size() << 1) + 3);
            for (TrackedView trackedView : trackedViews) {
                View adView = trackedView.getView();
                if (adView != null && ViewUtils.isVisible(adView)) {

                    View rootView = adView.getRootView();
                    if (rootView != null && !dedupeMap.containsKey(rootView)) {
                        dedupeMap.put(rootView, rootView);

                        float rootZ = ViewUtils.getZ(rootView);

                        // Keep the root views sorted by ascending z
                        int index;
                        // This is an insertion step that scans back from the end while the
                        // previous z is greater. Example: roots with z [0, 2] and a new z of 1
                        // give index 2→1, producing [0, 1, 2]. With equal z the loop stops, so
                        // earlier-found roots stay first.
                        for (index = rootViews.size(); index > 0 && ViewUtils.getZ(rootViews.get(index - 1)) > rootZ; index--) {
                        }

                        rootViews.add(index, rootView);
                    }
                }
            }
        }

        for (View rootView : rootViews) {
            visitor.visit(rootView, delegate, accumulator);
        }
    }

    @Override
    public final JSONObject describe(View view) {
        return JsonUtils.createBounds(0, 0, 0, 0);
    }
}
