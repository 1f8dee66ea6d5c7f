/*
 * Runs one download on its own background thread, decodes it with BitmapFactory and posts the
 * result through a main-thread Handler. The listener's onStart fires from the constructor, before
 * execute is called. Each instance serves a single request, because the executor is shut down
 * after its first task.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper.Ashync;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches a picture as a Bitmap on a private single-thread executor and reports it on the main
 * thread. After a failure nothing follows onStart.
 */
public class ShareWallpaper {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ContactListenner contactListenner;

    public ShareWallpaper(ContactListenner contactListenner, Context ctx) {
        this.contactListenner = contactListenner;
        // This runs on the constructing thread, before any work is queued.
        contactListenner.onStart();
    }

    public void execute(String url) {
        service.execute(() -> {
            try (InputStream inputStream = new URL(url).openStream()) {
                // decodeStream returns null for data it cannot decode, and then no onEnd is
                // posted.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap != null) {
                    handler.post(() -> contactListenner.onEnd(bitmap));
                }
            } catch (Exception e) {
                Log.i("download", "" + e.getMessage());
            }
            // Shutdown is posted after onEnd, so it runs once the result is delivered; a later
            // execute on this instance is rejected by the shut-down executor.
            handler.post(service::shutdown);
        });
    }

    public interface ContactListenner {

        void onStart();

        void onEnd(Bitmap value);
    }
}
