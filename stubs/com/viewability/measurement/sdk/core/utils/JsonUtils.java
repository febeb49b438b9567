// Stand-in for the viewability measurement SDK core (outside code, not served by a registry), written from its callers in com.b.a.a.a.
package com.viewability.measurement.sdk.core.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

// Builds the view tree: each node holds its bounds, its children and the ids of the sessions in it.
public final class JsonUtils {

    public static JSONObject createBounds(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        put(json, "x", x);
        put(json, "y", y);
        put(json, "width", width);
        put(json, "height", height);
        return json;
    }

    public static void addChild(JSONObject parent, JSONObject child) {
        JSONArray children = parent.optJSONArray("childViews");
        if (children == null) {
            children = new JSONArray();
            put(parent, "childViews", children);
        }
        children.put(child);
    }

    // The session id of a tracked ad view
    public static void putId(JSONObject json, String id) {
        put(json, "adSessionId", id);
    }

    // The session ids of the tracked ad views inside a view
    public static void putIds(JSONObject json, Collection<String> ids) {
        put(json, "adSessionIds", new JSONArray(ids));
    }

    // The root takes the size that holds all its children.
    public static void finishTree(JSONObject root) {
        JSONArray children = root.optJSONArray("childViews");
        int width = 0, height = 0;
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            width = Math.max(width, child.optInt("x") + child.optInt("width"));
            height = Math.max(height, child.optInt("y") + child.optInt("height"));
        }
        put(root, "width", width);
        put(root, "height", height);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
