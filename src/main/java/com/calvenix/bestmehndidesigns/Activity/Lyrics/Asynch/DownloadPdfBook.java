package com.calvenix.bestmehndidesigns.Activity.Lyrics.Asynch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

/**
 * Downloads a URL into filesDir/<name>.pdf on one background thread and reports back on the main
 * thread. Each instance serves a single execute, because its executor shuts down after the first
 * result.
 */
public class DownloadPdfBook {

    private final ExecutorService service;
    private final Handler handler;
    private ContactListenner contactListenner;
    InputStream inputStream = null;
    private Context ctx;

    public DownloadPdfBook(ContactListenner contactListenner,Context ctx) {
        this.service = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());
        this.contactListenner = contactListenner;
        // onStart fires here, on the constructing thread, before execute is even called.
        contactListenner.onStart();
        this.ctx=ctx;
    }

    public void execute(String url,String name) {
        this.service.execute(
                () -> {
                    // Appending is off, so an existing file with the same name is replaced.
                    File file = new File(ctx.getFilesDir(), name + ".pdf"); // internal storage
                    try {
                        HttpsURLConnection con = (HttpsURLConnection) (new URL(url)).openConnection();
                        // A stream is opened only for HTTP 200. Otherwise inputStream stays null,
                        // the copy below fails inside its own catch, and onEnd gets no file.
                        if (con.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                            inputStream = new BufferedInputStream(con.getInputStream());
                        }

                        try (FileOutputStream fos = new FileOutputStream(file, false)) {
                            byte[] buffer = new byte[4096];
                            int bytesRead;
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                fos.write(buffer, 0, bytesRead);
                            }
                            fos.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A copy cut short is no book, so it is not reported as one.
                            inputStream = null;
                        }
                    } catch (Exception ignored) {
                    }
                    // The result is posted to the main looper, so the listener may touch views;
                    // a failed download ends with no file. Later execute calls on this instance
                    // are rejected after the shutdown.
                    this.handler.post(
                            () -> {
                                contactListenner.onEnd(inputStream != null ? file : null);
                                service.shutdown();
                            });
                });
    }


    public interface ContactListenner {
        void onStart();
        void onEnd(File result);
    }
}
