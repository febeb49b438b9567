/*
 * Publishes the task's JSON as a state update to the sessions in the id set, skipping it when its
 * string form equals the listener's pending tree, and records it as pending only after it was
 * sent.
 */
package com.b.a.a.a.throttle.queue;

import com.b.a.a.a.session.AdSession;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Publishes a new view tree to the visible sessions, unless it equals the one published last.
 */
public final class UpdateTask extends SessionTask {

    public UpdateTask(SessionListener listener, HashSet<String> sessionIds, JSONObject json, double timestamp) {
        super(listener, sessionIds, json, timestamp);
    }

    @Override
    protected String prepare() {
        String state = json.toString();
        JSONObject pending = listener.getPending();
        // The comparison is on toString output: pending {"a":1} and json {"a":1} give equal
        // strings, so null is returned and finish publishes nothing.
        return pending != null && state.equals(pending.toString()) ? null : state;
    }

    @Override
    protected void finish(String state) {
        if (state != null) {
            for (AdSession session : sessions()) {
                session.publishStateUpdate(state, timestamp);
            }
            // Pending changes only after a real publish, so a skipped update leaves the previous
            // tree in place.
            listener.setPending(json);
        }
    }
}
