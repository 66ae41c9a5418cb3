/*
 * Test-only name for an Android 16 (API 36) class. Robolectric 4.18.1's WallpaperManager shadow names it
 * in its method signatures, but the android-all 15 jar the tests run on has no such class, so without
 * this the first WallpaperManager call fails with NoClassDefFoundError. Never used for anything else.
 */
package android.app.wallpaper;

/**
 * Has no members and cannot be subclassed. A resolvable name is all that the shadow's method
 * signatures need from it.
 */
public final class WallpaperDescription {
}
