// Stand-in for the StartApp ad SDK part that the viewability tracking (com.b.a.a.a) names; outside code, written from its callers.
package com.startapp.android.publish.adsCommon.g;

import com.b.a.a.a.visibility.RootViewTraverser;
import com.b.a.a.a.visibility.ViewGroupTraverser;
import com.b.a.a.a.visibility.ViewTraverser;

// Gives the traverser that starts at the tracked views' root views and walks view groups below them.
public final class f {

    public final ViewTraverser root = new RootViewTraverser(new ViewGroupTraverser());

    public ViewTraverser a() {
        return root;
    }
}
