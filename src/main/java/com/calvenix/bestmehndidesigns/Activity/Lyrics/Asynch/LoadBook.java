/*
 * Fetches a URL over HTTPS on a single background thread and hands the response body stream to a
 * listener on the main thread. onStart fires inside the constructor, on the caller's thread. onEnd
 * gets the buffered stream for status 200, or null on any other status or on any exception. The
 * executor shuts down after onEnd, so each instance serves one execute call.
 */
package com.calvenix.bestmehndidesigns.Activity.Lyrics.Asynch;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class LoadBook {

    private final ExecutorService service;
    private final Handler handler;
    private ContactListenner contactListenner;
    InputStream inputStream = null;

    public LoadBook(ContactListenner contactListenner) {
        this.service = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());
        this.contactListenner = contactListenner;
        contactListenner.onStart();
    }

    public void execute(String url) {
        this.service.execute(
                () -> {
                    try {
                        HttpsURLConnection con = (HttpsURLConnection) (new URL(url)).openConnection();
                        // Any status other than 200 leaves inputStream null, and the listener gets
                        // onEnd with no stream.
                        if (con.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                            inputStream = new BufferedInputStream(con.getInputStream());
                        }
                    } catch (Exception ignored) {

                    }
                    this.handler.post(
                            () -> {
                                // The stream is still open here; this class never reads or closes
                                // it, which is left to the listener.
                                contactListenner.onEnd(inputStream);
                                service.shutdown();
                            });
                });
    }


    public interface ContactListenner {
        void onStart();
        void onEnd(InputStream result);
    }
}
