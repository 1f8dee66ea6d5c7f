/*
 * Downloads one file over HTTP into the app's private files directory on a background thread and
 * reports start and end to a listener. The constructor calls onStart at once, on the thread that
 * creates the object, before execute is ever called. execute runs the download on a single-thread
 * executor, then posts onEnd to the main looper, followed by a shutdown of that executor. Because
 * the executor is shut down after its first run, execute is usable once per instance.
 */
package com.calvenix.bestmehndidesigns.Activity.Reels.Ashync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calvenix.bestmehndidesigns.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadReels {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context ctx;
    private final String title;
    private final ContactListenner contactListenner;


    public DownloadReels(ContactListenner contactListenner, Context ctx, String title) {
        this.contactListenner = contactListenner;
        contactListenner.onStart();
        this.ctx = ctx;
        this.title = title;
    }


    public void execute(String url) {
        service.execute(() -> {
            try {
                File image = storeImage(url);
                // onEnd is posted to the main looper with the file written, or with null after a
                // failure, so the caller always hears the end.
                handler.post(() -> contactListenner.onEnd(image));
            } catch (Exception e) {
                // Only an exception outside storeImage lands here; storeImage catches its own
                // failures and returns null, which still reaches onEnd.
                Log.i("errrrttt", ""+"wetttt"+e.getMessage());
            }
            // Posted to the same main-looper handler after onEnd's post, so the listener runs
            // before the executor shuts down.
            handler.post(service::shutdown);
        });
    }


    private File storeImage(String url) {

        // The saved name is the reels_share_text string followed by the URL's last path segment; a
        // URL ending in "/clip.mp4" gives that string plus "clip.mp4". An existing file of the
        // same name is overwritten.
        String filename = url.substring(url.lastIndexOf('/') + 1);
        String filenamef = ctx.getString(R.string.reels_share_text) + filename;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // Nothing is sent: a connection with output would turn the GET into a POST.
            connection.setDoOutput(false);
            connection.connect();

            // getFilesDir is the app's private directory, so no storage permission is needed to
            // write here.
            File image = new File(ctx.getFilesDir(), filenamef);
            FileOutputStream fileOutputStream = new FileOutputStream(image);
            InputStream inputStream = connection.getInputStream();

            byte[] buffer = new byte[1024];
            int bufferLength = 0;
            // Copies in 1 KB chunks until read returns -1 at end of stream; only the bytes
            // actually read are written.
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            fileOutputStream.close();
            inputStream.close();
            connection.disconnect();


            return image;
        } catch (Exception e) {
            Log.i("errrrttt", ""+e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    //---------------contact listenner------------------------------------------------------
    public interface ContactListenner {

        void onStart();

        void onEnd(File image);
    }
}
