/*
 * A live wallpaper service that answers each system request for an engine with a new
 * GifWallpaperEngine bound to this service.
 */
package com.app.Wallpaper4K.Utils;

import android.service.wallpaper.WallpaperService;

import app.gif.GifWallpaperEngine;

public class SetGIFAsWallpaperService extends WallpaperService {

    @Override
    public final Engine onCreateEngine() {
        return new GifWallpaperEngine(this);
    }
}
