/*
 * Runs a live wallpaper that plays a GIF decoded as an android.graphics.Movie. onSurfaceCreated
 * decodes the movie from AppConfig's folder and file name, falling back to the path saved in
 * preferences and then to a bundled asset. onSurfaceChanged derives a cover scale and centering
 * offsets from the movie and surface sizes. onVisibilityChanged posts or removes a DispatchTask on
 * a main-looper handler, and onDestroy removes it too. Scale, offsets and the movie are kept in
 * fields next to the draw task, which is built with this engine.
 */
package app.gif;

import app.ads.AppConfig;
import app.ui.DispatchTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.app.Wallpaper4K.Utils.SetGIFAsWallpaperService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Handles SetGIFAsWallpaperService
 */
public final class GifWallpaperEngine extends WallpaperService.Engine {
    public float offsetX;
    public float offsetY;
    public final SetGIFAsWallpaperService service;
    public final String defaultImageName = "default_image.gif";
    public final DispatchTask drawTask;
    public final Handler handler;
    public float scale;
    public int surfaceWidth;
    public int surfaceHeight;
    public int movieWidth;
    public Movie movie;
    public boolean visible;
    public SurfaceHolder surfaceHolder;

    public GifWallpaperEngine(SetGIFAsWallpaperService service) {
        // service.super() is required because Engine is an inner class of WallpaperService; it
        // ties this engine to the given service instance.
        service.super();
        this.service = service;
        this.drawTask = new DispatchTask(this, 10);
        // Bound to the main looper, so posted draws run on the main thread whatever thread creates
        // the engine.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending draw post when the engine is destroyed.
        this.handler.removeCallbacks(this.drawTask);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        // Relies on movie having been decoded in onSurfaceCreated, which the framework calls
        // before any surface change.
        int movieWidth = this.movie.width();
        this.movieWidth = movieWidth;
        float sourceWidth = (float) movieWidth;
        int movieHeight = this.movie.height();
        float sourceHeight = (float) movieHeight;
        float widthRatio = ((float) this.surfaceWidth) / sourceWidth;
        float heightRatio = ((float) this.surfaceHeight) / sourceHeight;
        // Scale to cover the surface, then center the movie
        if (widthRatio > heightRatio) {
            this.scale = widthRatio;
        } else {
            this.scale = heightRatio;
        }
        float currentScale = this.scale;
        // Example: a 1080x1920 surface and a 480x480 movie give ratios 2.25 and 4.0, so the scale
        // is 4.0; offsetX = (1080 - 1920) / 2 / 4 = -105 and offsetY = 0. Offsets are in movie
        // pixels, and a negative value crops evenly on both sides.
        this.offsetX = (((float) this.surfaceWidth) - (sourceWidth * currentScale)) / 2.0f / currentScale;
        this.offsetY = (((float) this.surfaceHeight) - (sourceHeight * currentScale)) / 2.0f / currentScale;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        Context context = this.service;
        super.onSurfaceCreated(holder);
        // Falls back to the saved path, then to the bundled default GIF
        // The 16 KB mark lets the decoder rewind within the buffered header; each stream is
        // closed once its movie is decoded.
        try (BufferedInputStream stream = new BufferedInputStream(new FileInputStream(new File(AppConfig.gifFolderPath + "/" + AppConfig.gifFileName)), 16384)) {
            stream.mark(16384);
            this.movie = Movie.decodeStream(stream);
        } catch (FileNotFoundException e) {
            try {
                // Missing "path" or "gif_name" keys default to "0", which builds the relative path
                // "0/0".
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                try (BufferedInputStream stream = new BufferedInputStream(new FileInputStream(new File(sharedPreferences.getString("path",
                        "0") + "/" + sharedPreferences.getString("gif_name", "0"))), 16384)) {
                    stream.mark(16384);
                    this.movie = Movie.decodeStream(stream);
                }
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                // Last resort is the asset named by defaultImageName; if this also fails, movie is
                // left unchanged.
                try (InputStream asset = context.getResources().getAssets().open(this.defaultImageName)) {
                    this.movie = Movie.decodeStream(asset);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Printed after the fallbacks have run, so the first missing-file error is still
            // reported.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        // Drawing is tied to visibility: the task is posted when the wallpaper is shown and its
        // pending posts are removed when hidden.
        if (visible) {
            this.handler.post(this.drawTask);
        } else {
            this.handler.removeCallbacks(this.drawTask);
        }
    }

}
