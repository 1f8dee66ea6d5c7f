package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its methods, and the
 * SDK 35 it runs here lacks it: without it, WallpaperManager cannot load at all. Only its name is
 * needed.
 */
public final class WallpaperDescription {
}
