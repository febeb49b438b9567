// Stand-in for the viewability measurement SDK core (outside code, not served by a registry), written from its callers in com.b.a.a.a.
package com.viewability.measurement.sdk.core.registry;

import com.viewability.measurement.sdk.core.model.TrackedView;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

// The ad views being tracked; callers add and remove them through getTrackedViews().
public final class ViewTreeRegistry {

    public static final ViewTreeRegistry instance = new ViewTreeRegistry();

    public final Collection<TrackedView> trackedViews = new CopyOnWriteArrayList<>();

    public static ViewTreeRegistry getInstance() {
        return instance;
    }

    public Collection<TrackedView> getTrackedViews() {
        return trackedViews;
    }
}
