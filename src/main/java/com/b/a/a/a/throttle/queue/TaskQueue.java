/*
 * Runs SessionTasks one after another. enqueue makes this queue each task's callback, and a task
 * is started on the executor only when none is current. onComplete clears the current task and
 * starts the next pending one. If a task never reports completion, every task queued behind it
 * waits.
 */
package com.b.a.a.a.throttle.queue;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskQueue implements SessionTask.TaskCallback {

    public final ArrayDeque<SessionTask> pending;
    public SessionTask current;
    public final BlockingQueue<Runnable> queue;
    public final ThreadPoolExecutor executor;

    public TaskQueue() {
        this.pending = new ArrayDeque<SessionTask>();
        this.current = null;
        this.queue = new LinkedBlockingQueue<Runnable>();
        // One core and one maximum thread, with an unbounded LinkedBlockingQueue, so work handed
        // to the executor never runs in parallel.
        this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, this.queue);
    }

    private void startNext() {
        this.current = pending.poll();
        if (this.current != null) {
            this.current.start(executor);
        }
    }

    @Override
    public final void onComplete() {
        this.current = null;
        this.startNext();
    }

    public final void enqueue(SessionTask sessionTask) {
        sessionTask.setCallback(this);
        this.pending.add(sessionTask);
        // A null current means nothing is running, so the new task starts at once; otherwise it
        // waits for onComplete.
        if (this.current == null) {
            this.startNext();
        }

    }
}
