/*
 * Fetches a URL with GET and returns the whole body as a UTF-8 string; every failure is logged and
 * turned into null.
 */
package com.lanladex.marathienglishdictionarytranslator.marathidictionary.activity;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests for the remote settings.
 */
public class HttpHandler {

    public static final String TAG = HttpHandler.class.getSimpleName();

    /**
     * Returns the response body, or null when the request fails.
     */
    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            // HttpURLConnection throws on HTTP error statuses, and the catch turns that into null
            // as well.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop. The bytes are decoded
            // only once, at the end, so a multibyte character split across two 1024-byte reads
            // still decodes correctly.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "Request failed: " + e.getMessage());
            return null;
        }
    }
}
