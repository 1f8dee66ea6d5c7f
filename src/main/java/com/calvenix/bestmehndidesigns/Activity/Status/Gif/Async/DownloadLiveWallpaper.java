package com.calvenix.bestmehndidesigns.Activity.Status.Gif.Async;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a GIF to the one place GifWallpaperService plays from, then reports the file (null
 * when the download failed) on the main thread.
 */
public class DownloadLiveWallpaper {
    /** Name, in the app's files directory, of the GIF the live wallpaper shows. */
    public static final String FILE_NAME = "live_wallpaper.gif";

    private final ExecutorService service = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context ctx;
    private final ContactListenner contactListenner;

    public DownloadLiveWallpaper(ContactListenner contactListenner, Context ctx) {
        this.contactListenner = contactListenner;
        contactListenner.onStart();
        this.ctx = ctx;
    }

    public void execute(String url) {
        service.execute(() -> {
            // Downloaded beside the wallpaper's file first, so a failed download keeps the old one.
            File part = DownloadGifFromUrl.save(url, new File(ctx.getFilesDir(), FILE_NAME + ".part"));
            File target = new File(ctx.getFilesDir(), FILE_NAME);
            File file = part != null && part.renameTo(target) ? target : null;
            handler.post(() -> contactListenner.onEnd(file));
            handler.post(service::shutdown);
        });
    }

    public interface ContactListenner {

        void onStart();

        void onEnd(File file);
    }
}
