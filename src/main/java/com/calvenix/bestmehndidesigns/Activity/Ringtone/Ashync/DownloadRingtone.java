package com.calvenix.bestmehndidesigns.Activity.Ringtone.Ashync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calvenix.bestmehndidesigns.Activity.Status.Gif.Async.DownloadGifFromUrl;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a ringtone into the app's files directory, named after its title with the sound's own
 * extension, and reports the file on the main thread. After a failure nothing follows onStart.
 */
public class DownloadRingtone {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context ctx;
    private final String title;
    private final ContactListenner contactListenner;

    public DownloadRingtone(ContactListenner contactListenner, Context ctx, String title) {
        this.contactListenner = contactListenner;
        contactListenner.onStart();
        this.ctx = ctx;
        this.title = title;
    }

    public void execute(String url) {
        service.execute(() -> {
            String name = title.replaceAll("[\\\\/:*?\"<>|]", "_") + url.substring(url.lastIndexOf('.'));
            File file = DownloadGifFromUrl.save(url, new File(ctx.getFilesDir(), name));
            if (file != null) {
                handler.post(() -> contactListenner.onEnd(file));
            }
            handler.post(service::shutdown);
        });
    }

    public interface ContactListenner {

        void onStart();

        void onEnd(File image);
    }
}
