// Test-only placeholder: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which the SDK 35 jar lacks,
// so without it WallpaperManager cannot load under the tests.
package android.app.wallpaper;

public final class WallpaperDescription {
}
