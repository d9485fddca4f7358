package com.app.gallery.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import testsupport.AppTestBase;

public class StartSmokeTest extends AppTestBase {
    @Test
    public void splashOpensDashboard() {
        Activity next = startApp(new Intent(Intent.ACTION_MAIN));
        System.out.println("REQUESTS " + server.requests());
        assertEquals("Activity_TopMain", next.getClass().getSimpleName());
    }
}
