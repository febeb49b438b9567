/*
 * Drives ViewabilityTracker under Robolectric against one tracked view inside a real activity. A
 * traversal builds a JSON tree of the view hierarchy, a task queue works through it, and the
 * session evaluates it in its WebView as a viewability.setState call. The publish helper marks the
 * WebView first and drains the queue, so each test reads back either the new script or the marker.
 * The tests cover a visible view published once, a hidden view's final zero-size state, clearing
 * the pending tree when nothing is tracked, the queue's one-at-a-time order, and the session
 * ignoring updates stamped before its reset.
 */
package com.b.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.b.a.a.a.session.AdSession;
import com.b.a.a.a.throttle.ViewabilityTracker;
import com.b.a.a.a.throttle.queue.SessionTask;
import com.b.a.a.a.throttle.queue.TaskQueue;
import com.viewability.measurement.sdk.core.model.TrackedView;
import com.viewability.measurement.sdk.core.registry.ViewTreeRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewabilityTrackerTest {

    /**
     * JUnit creates a new test instance for each method, so every test starts with a fresh tracker
     * and an anonymous session.
     */
    public ViewabilityTracker tracker = new ViewabilityTracker();
    public WebView webView;
    public AdSession session = new AdSession() { };
    public View adView;

    @Before
    public void setUp() {
        // A fully set-up activity gives adView a window, so it is laid out at the requested 120 by
        // 60 and counts as shown.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        adView = new View(activity);
        content.addView(adView, new FrameLayout.LayoutParams(120, 60));
        activity.setContentView(content);
        webView = new WebView(activity);
        session.setWebView(webView);
        // Registers adView under id "session-1" in the registry singleton that traverseAll reads;
        // because the singleton outlives each test, tearDown empties it again.
        ViewTreeRegistry.getInstance().getTrackedViews().add(new TrackedView(adView, session, "session-1"));
        // later than the session's reset
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @After
    public void tearDown() {
        ViewTreeRegistry.getInstance().getTrackedViews().clear();
    }

    /**
     * Polls until the queue has no current task, sleeping 2 ms and draining the main looper each
     * round so that work posted there can run; after 500 rounds the assert fails instead of the
     * test hanging.
     */
    public static void runTasks(TaskQueue queue) throws InterruptedException {
        for (int i = 0; i < 500 && queue.current != null; i++) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull("tasks still running", queue.current);
    }

    /**
     * Seeds the WebView's last script with the marker "nothing", so if the pass publishes nothing
     * the marker comes back, and any other value is the script the session evaluated.
     */
    public String publish() throws Exception {
        webView.evaluateJavascript("nothing", null);
        ViewabilityTracker.traverseAll(tracker);
        runTasks(tracker.sessionUpdater.taskQueue);
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void aVisibleViewsTreeReachesItsSessionOnce() throws Exception {
        String script = publish();
        assertTrue(script, script.startsWith("viewability.setState({"));
        // Stripping the "viewability.setState(" prefix and the closing ")" leaves the JSON object
        // to parse.
        JSONObject tree = new JSONObject(script.substring("viewability.setState(".length(), script.length() - 1));
        JSONObject node = tree.getJSONArray("childViews").getJSONObject(0);
        // Follows the first child down the tree: each ancestor lists the session in adSessionIds,
        // until the node that carries adSessionId, which is the tracked view at its 120 by 60
        // size.
        while (!node.has("adSessionId")) {
            assertEquals("session-1", node.getJSONArray("adSessionIds").getString(0));
            node = node.getJSONArray("childViews").getJSONObject(0);
        }
        assertEquals("session-1", node.getString("adSessionId"));
        assertEquals(120, node.getInt("width"));
        assertEquals(60, node.getInt("height"));
        assertTrue(tree.getInt("width") >= 120);
        // The tree stays stored as pending after publishing, and the second pass returning the
        // marker shows that the same state is not sent again.
        assertNotNull(tracker.sessionUpdater.getPending());

        assertEquals("nothing", publish());
    }

    @Test
    public void aHiddenViewsSessionGetsTheFinalStateOnce() throws Exception {
        // GONE hides the view, so the session receives a zero-size rectangle and moves to FINAL;
        // after that, another pass publishes nothing for it.
        adView.setVisibility(View.GONE);
        assertEquals("viewability.setState({\"x\":0,\"y\":0,\"width\":0,\"height\":0})", publish());
        assertEquals(AdSession.AdState.FINAL, session.adState);
        assertEquals("nothing", publish());
    }

    @Test
    public void withNothingTrackedThePendingTreeIsCleared() throws Exception {
        // With an empty registry and a stored pending tree, a pass publishes nothing and sets the
        // pending tree back to null.
        ViewTreeRegistry.getInstance().getTrackedViews().clear();
        tracker.sessionUpdater.setPending(new JSONObject());
        assertEquals("nothing", publish());
        assertNull(tracker.sessionUpdater.getPending());
    }

    @Test
    public void theQueueRunsOneTaskAfterAnother() throws Exception {
        List<String> log = Collections.synchronizedList(new ArrayList<String>());
        // enqueue starts the first task at once, so it is current straight away; the second waits
        // until the first has finished, giving prepare then finish for each task in turn, with
        // finish receiving the value prepare returned.
        TaskQueue queue = new TaskQueue();
        SessionTask first = task("first", log);
        queue.enqueue(first);
        queue.enqueue(task("second", log));
        assertSame(first, queue.current);
        runTasks(queue);
        assertEquals("[prepare first, finish first, prepare second, finish second]", log.toString());
    }

    public static SessionTask task(final String name, final List<String> log) {
        // The overridden prepare and finish use none of the constructor arguments.
        return new SessionTask(null, null, null, 0) {
            @Override
            protected String prepare() {
                log.add("prepare " + name);
                return name;
            }

            @Override
            protected void finish(String state) {
                log.add("finish " + state);
            }
        };
    }

    @Test
    public void aSessionPublishesNothingOlderThanItsReset() {
        // Takes a timestamp, lets 10 ms of looper time pass and then resets; an update stamped
        // with the earlier time is dropped, leaving no script evaluated and the state INITIAL,
        // while one stamped after the reset is published.
        double before = com.viewability.measurement.sdk.core.Clock.currentTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        session.reset();
        session.publishStateUpdate("{\"old\":1}", before);
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(AdSession.AdState.INITIAL, session.adState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        session.publishStateUpdate("{\"new\":1}", com.viewability.measurement.sdk.core.Clock.currentTime());
        assertEquals("viewability.setState({\"new\":1})", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
