/*
 * Resets the listener's pending tree, so the next update task has nothing to compare against and
 * always publishes.
 */
package com.b.a.a.a.throttle.queue;

/**
 * Forgets the tree published last, so that the next one is published whatever it holds.
 */
public final class ClearTask extends SessionTask {

    public ClearTask(SessionListener listener) {
        // sessionIds is null here, so this task must never call sessions().
        super(listener, null, null, 0);
    }

    @Override
    protected String prepare() {
        return null;
    }

    @Override
    protected void finish(String state) {
        listener.setPending(null);
    }
}
