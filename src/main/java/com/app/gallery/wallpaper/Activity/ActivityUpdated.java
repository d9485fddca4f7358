/*
 * A screen built from the application_upadted layout. It wires the reset button to a
 * ButtonClickListener given the argument 5, and registers a BackPressedHandler given 1. The
 * handler is registered with this activity as lifecycle owner, so the dispatcher removes it when
 * the activity is destroyed.
 */
package com.app.gallery.wallpaper.Activity;

import app.ui.ButtonClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.gallery.wallpaper.R;

import app.wallpaper.ui.BackPressedHandler;

public class ActivityUpdated extends AppCompatActivity {
    public static final int initialMode;

    static {
        initialMode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.application_upadted);
        findViewById(R.id.reset).setOnClickListener(new ButtonClickListener(this, 5));
        getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 1));
    }
}
