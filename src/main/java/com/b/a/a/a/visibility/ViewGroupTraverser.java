/*
 * Visits the direct children of a ViewGroup and does nothing for any other view. In precise mode
 * on Lollipop and later, children are bucketed by getZ() and visited from lowest z up, keeping
 * child index order within a bucket. Otherwise they are visited in plain index order. It passes
 * itself as the traverser, so the same rules apply all the way down. describe reports on-screen
 * position and size.
 */
package com.b.a.a.a.visibility;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.viewability.measurement.sdk.core.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public final class ViewGroupTraverser implements ViewTraverser {

    /**
     * Reused by every describe call, which overwrites both entries before reading them.
     */
    public final int[] location = new int[2];

    @Override
    public final void traverse(View parent, JSONObject accumulator, ViewVisitor visitor, boolean precise) {
        if (!(parent instanceof ViewGroup))
            return;

        ViewGroup group = (ViewGroup) parent;

        // View.getZ() exists only from API 21, so older devices always take index order.
        if (precise && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Group the children by z and visit them from the lowest z upwards
            HashMap<Float, ArrayList<View>> lookup = new HashMap<Float, ArrayList<View>>();
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = group.getChildAt(i);
                ArrayList<View> siblings = lookup.get(view.getZ());
                if (siblings == null) {
                    siblings = new ArrayList<>();
                    lookup.put(view.getZ(), siblings);
                }
                siblings.add(view);
            }

            ArrayList<Float> zIndices = new ArrayList<Float>(lookup.keySet());
            // Example: children a, b, c with z 4, 0, 4 give buckets 0:[b] and 4:[a, c], visited as
            // b, a, c.
            Collections.sort(zIndices);

            for (Float zIndex : zIndices) {
                for (View view : lookup.get(zIndex))
                    visitor.visit(view, this, accumulator);
            }
        } else {
            for (int i = 0; i < group.getChildCount(); i++) {
                visitor.visit(group.getChildAt(i), this, accumulator);
            }
        }
    }

    @Override
    public final JSONObject describe(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Coordinates are on-screen, not relative to the parent, while width and height come from
        // the view itself.
        view.getLocationOnScreen(this.location);

        int x = this.location[0];
        int y = this.location[1];

        return JsonUtils.createBounds(x, y, width, height);
    }
}
