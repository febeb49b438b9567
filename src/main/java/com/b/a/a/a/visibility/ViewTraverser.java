/*
 * Contract between a traverser, which walks a view's children and describes a view as JSON, and a
 * visitor, which gets each child with the traverser and the shared accumulator so it can recurse.
 */
package com.b.a.a.a.visibility;

import android.view.View;

import org.json.JSONObject;

/**
 * Walks a view's children, handing each to the visitor, and describes a view as JSON.
 */
public interface ViewTraverser {

    void traverse(View view, JSONObject accumulator, ViewVisitor visitor, boolean precise);

    JSONObject describe(View view);

    interface ViewVisitor {
        void visit(View view, ViewTraverser traverser, JSONObject accumulator);
    }
}
