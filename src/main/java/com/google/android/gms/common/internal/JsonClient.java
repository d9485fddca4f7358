package com.google.android.gms.common.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's JSON client: a GET of the url with params added to its query. A status other than 200
 * gives null; a failed connection or an unparsable body throws.
 */
public final class JsonClient {

    public final JSONObject getJson(String url, HashMap params) throws IOException, JSONException {
        StringBuilder sb = new StringBuilder(url);
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        // Characters a request line cannot carry (spaces, controls, quotes, non-ASCII) are
        // percent-encoded; the rest of the url is sent as given.
        StringBuilder safe = new StringBuilder();
        for (byte b : sb.toString().getBytes("UTF-8")) {
            if (b <= ' ' || b == '"' || b == 127) {
                safe.append(String.format("%%%02X", b & 0xff));
            } else {
                safe.append((char) b);
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(safe.toString()).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
