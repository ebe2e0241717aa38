// Test-only stand-in for android.app.wallpaper.WallpaperDescription (API 36). Robolectric 4.18.1's
// ShadowWallpaperManager names this class in its fields and methods, so on SDK 35 (android-all 15,
// which lacks it) every WallpaperManager call fails with NoClassDefFoundError without this.
package android.app.wallpaper;

public final class WallpaperDescription {
}
