package android.app.wallpaper;

/**
 * Host fix for the tests and the start: Robolectric 4.18.1's wallpaper shadow names this SDK 36
 * class, which SDK 35 lacks, so without it WallpaperManager cannot load under the host.
 */
public final class WallpaperDescription {
}
