package com.calvenix.bestmehndidesigns;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable tries every picture of a GifImageView as a GIF with native code that cannot
 * load on the JVM. Here each picture is taken as "not a GIF", as the library itself finds for the
 * app's still pictures on a device, so the view shows it the platform's way.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
