/*
 * Holds the two int codes a traversal mode can take; the private constructor keeps the class from
 * being instantiated.
 */
package com.b.a.a.a.throttle;

/**
 * How the tracker treats a view: SKIP leaves it out of the tree, FULL describes it and walks its
 * children in z order.
 */
public final class TraversalMode {
    public static final int SKIP = 0;
    public static final int FULL = 1;

    private TraversalMode() { }
}
