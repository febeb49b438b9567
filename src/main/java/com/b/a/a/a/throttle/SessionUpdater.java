/*
 * Turns view-tree snapshots into tasks on one TaskQueue, with one task kind per change: update,
 * state, or clear. It also acts as the listener through which those tasks read and store the last
 * JSON snapshot via getPending and setPending. All tasks share pendingJson and the queue starts
 * one only after the previous completes, so enqueue order decides which snapshot each task sees.
 */
package com.b.a.a.a.throttle;

import androidx.annotation.VisibleForTesting;

import com.b.a.a.a.throttle.queue.ClearTask;
import com.b.a.a.a.throttle.queue.SessionTask;
import com.b.a.a.a.throttle.queue.StateTask;
import com.b.a.a.a.throttle.queue.TaskQueue;
import com.b.a.a.a.throttle.queue.UpdateTask;

import java.util.HashSet;

import org.json.JSONObject;

public final class SessionUpdater implements SessionTask.SessionListener {

    public final TaskQueue taskQueue;
    public JSONObject pendingJson;

    public SessionUpdater(TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }

    @Override
    @VisibleForTesting
    public final JSONObject getPending() {
        return pendingJson;
    }

    @Override
    @VisibleForTesting
    public final void setPending(JSONObject json) {
        pendingJson = json;
    }

    public final void enqueueSessionUpdate(JSONObject json, HashSet<String> sessionIds, double timestamp) {
        this.taskQueue.enqueue(new UpdateTask(this, sessionIds, json, timestamp));
    }

    /**
     * A ClearTask gets only this listener, with no ids, JSON or timestamp.
     */
    public final void enqueueFlush() {
        this.taskQueue.enqueue(new ClearTask(this));
    }

    public final void enqueueStateUpdate(JSONObject json, HashSet<String> sessionIds, double timestamp) {
        this.taskQueue.enqueue(new StateTask(this, sessionIds, json, timestamp));
    }
}
