package com.calvenix.bestmehndidesigns.Activity.Wallpaper.Ashync;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.calvenix.bestmehndidesigns.Activity.Status.Gif.Async.DownloadGifFromUrl;
import com.calvenix.bestmehndidesigns.util.utility;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Saves a picture into the app's files directory and reports its content Uri from the app's
 * FileProvider on the main thread, ready to be shared or set. After a failure nothing follows
 * onStart.
 */
public class DownloadWallpaper {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context ctx;
    private final ContactListenner contactListenner;

    public DownloadWallpaper(ContactListenner contactListenner, Context ctx) {
        this.contactListenner = contactListenner;
        contactListenner.onStart();
        this.ctx = ctx;
    }

    public void execute(String url) {
        service.execute(() -> {
            File file = DownloadGifFromUrl.save(url, new File(ctx.getFilesDir(), url.substring(url.lastIndexOf('/') + 1)));
            if (file != null) {
                Uri uri = FileProvider.getUriForFile(ctx, utility.providerid, file);
                handler.post(() -> contactListenner.onEnd(uri));
            }
            handler.post(service::shutdown);
        });
    }

    public interface ContactListenner {

        void onStart();

        void onEnd(Uri imagePath);
    }
}
