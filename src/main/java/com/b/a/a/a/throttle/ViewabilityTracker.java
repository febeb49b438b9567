/*
 * Periodically walks the tracked view hierarchy on the main looper and hands the resulting JSON
 * trees to a SessionUpdater. startPolling posts one traversal at once, and pollTask then reposts
 * itself every 200 ms, each run posting another traversal. A non-null pollingHandler both marks
 * polling as running and keeps the loop alive. Each traverseAll calls viewCache.d() first and
 * viewCache.e() last. In between it enqueues a state update for the ids from viewCache.c(), then
 * either builds a full tree for the ids from viewCache.b() or enqueues a flush.
 */
package com.b.a.a.a.throttle;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.startapp.android.publish.adsCommon.g.f;
import com.startapp.android.publish.adsCommon.j.a_2;
import com.viewability.measurement.sdk.core.Clock;
import com.b.a.a.a.throttle.queue.TaskQueue;
import com.viewability.measurement.sdk.core.utils.JsonUtils;
import com.viewability.measurement.sdk.core.utils.ViewUtils;
import com.b.a.a.a.visibility.ViewTraverser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ViewabilityTracker implements ViewTraverser.ViewVisitor {

    /**
     * tickTask always traverses this shared instance.
     */
    public static ViewabilityTracker inst = new ViewabilityTracker();

    /**
     * flush posts through this handler rather than pollingHandler, so the flush still runs after
     * cancelPolling has nulled the polling handler.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Handler pollingHandler = null;

    public static final Runnable tickTask = new Runnable() {
        @Override
        public final void run() {
            ViewabilityTracker.traverseAll(ViewabilityTracker.getInstance());
        }
    };

    public static final Runnable pollTask = new Runnable() {
        @Override
        public final void run() {
            // The null check ends the loop: once cancelPolling has run, a pollTask reaching here
            // posts nothing more.
            if (ViewabilityTracker.pollingHandler != null) {
                ViewabilityTracker.pollingHandler.post(ViewabilityTracker.tickTask);
                ViewabilityTracker.pollingHandler.postDelayed(ViewabilityTracker.pollTask, 200L);
            }
        }
    };

    public int processedViewCount;
    public double traversalStartTime;
    public List<Object> listeners = new ArrayList<Object>();
    public a_2 viewCache = new a_2();
    public f traverserProvider = new f();
    public SessionUpdater sessionUpdater = new SessionUpdater(new TaskQueue());

    public static ViewabilityTracker getInstance() {
        return inst;
    }

    public static void startPolling() {
        // A second call while polling is running does nothing, so two polling loops never coexist.
        if (pollingHandler == null) {
            pollingHandler = new Handler(Looper.getMainLooper());
            pollingHandler.post(tickTask);
            pollingHandler.postDelayed(pollTask, 200L);
        }
    }

    public static void stopPolling() {
        cancelPolling();
    }

    public static void cancelPolling() {
        if (pollingHandler != null) {
            // Only pollTask is removed, so a tickTask already posted can still run one more
            // traversal.
            pollingHandler.removeCallbacks(pollTask);
            pollingHandler = null;
        }
    }

    @Override
    public final void visit(View view, ViewTraverser traverser, JSONObject accumulator) {

        // An untrackable view is left out of the tree together with its whole subtree.
        if (!ViewUtils.isTrackable(view)) {
            return;
        }

        // The mode from viewCache.c(view) also decides below whether child traversal is precise;
        // only FULL asks for it.
        int traversalMode = this.viewCache.c(view);
        if (traversalMode == TraversalMode.SKIP) {
            return;
        }

        // The node is attached to the accumulator before ids are known, and children found by the
        // recursion go under this node.
        JSONObject json = traverser.describe(view);
        JsonUtils.addChild(accumulator, json);

        // When viewCache.a(view) yields an id, the node is labelled with it and its children are
        // not visited. Otherwise any session ids are attached and traversal descends into the
        // view.
        String viewId = this.viewCache.a(view);
        if (viewId != null) {
            JsonUtils.putId(json, viewId);
            this.viewCache.f();
        } else {
            ArrayList<String> sessionIds = this.viewCache.b(view);
            if (sessionIds != null) {
                JsonUtils.putIds(json, sessionIds);
            }

            traverseView(view, traverser, json, traversalMode);
        }

        // The count includes id-labelled views but not skipped or untrackable ones.
        this.processedViewCount += 1;
    }

    public static void traverseAll(final ViewabilityTracker tracker) {

        tracker.processedViewCount = 0;
        tracker.traversalStartTime = Clock.currentTime();

        tracker.viewCache.d();
        double timestamp = Clock.currentTime();
        ViewTraverser traverser = tracker.traverserProvider.a();

        // The state update carries a root description with no children; only the id set from
        // viewCache.c() and the timestamp distinguish it.
        if (tracker.viewCache.c().size() > 0) {
            JSONObject rootContainer = traverser.describe(null);
            tracker.sessionUpdater.enqueueStateUpdate(rootContainer, tracker.viewCache.c(), timestamp);
        }

        if (tracker.viewCache.b().size() > 0) {
            JSONObject rootContainer = traverser.describe(null);
            // A null view and FULL mode go to the traverser, which decides where to begin; visit
            // callbacks fill rootContainer.
            tracker.traverseView(null, traverser, rootContainer, TraversalMode.FULL);
            JsonUtils.finishTree(rootContainer);
            tracker.sessionUpdater.enqueueSessionUpdate(rootContainer, tracker.viewCache.b(), timestamp);
        } else {
            // With no ids in viewCache.b(), no tree is built and a ClearTask is queued instead.
            tracker.sessionUpdater.enqueueFlush();
        }

        tracker.viewCache.e();
    }

    private void traverseView(View view, ViewTraverser traverser, JSONObject accumulator, int traversalMode) {
        traverser.traverse(view, accumulator, this, traversalMode == TraversalMode.FULL);
    }

    public final void flush() {
        // Polling stops and listeners are cleared immediately. The ClearTask is queued only when
        // the main looper reaches this post, after anything posted before it.
        cancelPolling();
        this.listeners.clear();
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                sessionUpdater.enqueueFlush();
            }
        });
    }
}
