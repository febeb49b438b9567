/*
 * Serialises the task's JSON and hands it as a final state to every session whose tracked views
 * are in the id set, with no comparison against the pending tree and no change to it.
 */
package com.b.a.a.a.throttle.queue;

import com.b.a.a.a.session.AdSession;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Publishes the final state to the sessions that are no longer visible; each session takes it once.
 */
public final class StateTask extends SessionTask {

    public StateTask(SessionListener listener, HashSet<String> sessionIds, JSONObject json, double timestamp) {
        super(listener, sessionIds, json, timestamp);
    }

    @Override
    protected String prepare() {
        return json.toString();
    }

    @Override
    protected void finish(String state) {
        // sessions() lists each session once, so a session behind several tracked views gets a
        // single call.
        for (AdSession session : sessions()) {
            session.publishFinalState(state, timestamp);
        }
    }
}
