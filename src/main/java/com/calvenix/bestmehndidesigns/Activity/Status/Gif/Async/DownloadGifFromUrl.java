package com.calvenix.bestmehndidesigns.Activity.Status.Gif.Async;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one file into the app's files directory on a private single-thread executor and
 * reports it on the main thread; the file is null when the download failed.
 */
public class DownloadGifFromUrl {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context ctx;
    private final ContactListenner contactListenner;

    public DownloadGifFromUrl(ContactListenner contactListenner, Context ctx) {
        this.contactListenner = contactListenner;
        contactListenner.onStart();
        this.ctx = ctx;
    }

    public void execute(String url) {
        service.execute(() -> {
            File file = save(url, new File(ctx.getFilesDir(), url.substring(url.lastIndexOf('/') + 1)));
            handler.post(() -> contactListenner.onEnd(file));
            handler.post(service::shutdown);
        });
    }

    /**
     * Copies what the URL answers into the file, replacing an older file of that name. Returns the
     * file, or null when the server answered an error or the copy failed.
     */
    public static File save(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            try (InputStream inputStream = connection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int bufferLength;
                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            }
            connection.disconnect();
            return file;
        } catch (Exception e) {
            Log.i("download", "" + e.getMessage());
            file.delete();
            return null;
        }
    }

    public interface ContactListenner {

        void onStart();

        void onEnd(File file);
    }
}
