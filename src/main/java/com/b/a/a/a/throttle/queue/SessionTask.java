/*
 * Runs each session update in two phases. start hands prepare to the given executor, which builds
 * the string to publish off the main thread. It then posts finish to the main looper through the
 * shared static handler and calls the callback so the queue can start its next task. Subclasses
 * use the listener's pending JSON as the record of what was last published. sessions() turns the
 * task's id set into the distinct sessions of the registry's tracked views, in registry order.
 */
package com.b.a.a.a.throttle.queue;

import android.os.Handler;
import android.os.Looper;

import com.b.a.a.a.session.AdSession;
import com.viewability.measurement.sdk.core.model.TrackedView;
import com.viewability.measurement.sdk.core.registry.ViewTreeRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * One step of the session updates: prepare runs on the queue's executor, finish on the main
 * thread, where the sessions' WebViews live; then the callback starts the next task.
 */
public abstract class SessionTask {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final SessionListener listener;
    public final HashSet<String> sessionIds;
    public final JSONObject json;
    public final double timestamp;
    public TaskCallback callback;

    public SessionTask(SessionListener listener, HashSet<String> sessionIds, JSONObject json, double timestamp) {
        this.listener = listener;
        this.sessionIds = sessionIds;
        this.json = json;
        this.timestamp = timestamp;
    }

    public final void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * setCallback must run before start, because the posted runnable calls callback without a null
     * check; onComplete runs after finish, so the next task starts only once this one has
     * published.
     */
    public final void start(Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final String state = prepare();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(state);
                        callback.onComplete();
                    }
                });
            }
        });
    }

    // The state to publish, or null for none
    protected abstract String prepare();

    protected abstract void finish(String state);

    // The sessions of the tracked views whose ids are in sessionIds
    public final ArrayList<AdSession> sessions() {
        ArrayList<AdSession> sessions = new ArrayList<>();
        for (TrackedView trackedView : ViewTreeRegistry.getInstance().getTrackedViews()) {
            // The contains check keeps each session once even when several tracked views in
            // sessionIds share it; the check scans the list on every add.
            if (sessionIds.contains(trackedView.getId()) && !sessions.contains(trackedView.getSession())) {
                sessions.add(trackedView.getSession());
            }
        }
        return sessions;
    }

    public interface SessionListener {
        JSONObject getPending();

        void setPending(JSONObject json);
    }

    public interface TaskCallback {
        void onComplete();
    }
}
