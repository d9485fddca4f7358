// Stand-in for the OMID SDK inside AppLovin (not available here): only the members the copied SDK code calls.
package com.iab.omid.library.applovin.walking.async;

import android.os.AsyncTask;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends AsyncTask<Object, Void, String> {

    public final b_2.b_3 b;
    public final HashSet<String> c_2;
    public final JSONObject d;
    public final long e;

    public a(b_2.b_3 b, HashSet<String> c, JSONObject d, long e) {
        this.b = b;
        this.c_2 = c;
        this.d = d;
        this.e = e;
    }
}
