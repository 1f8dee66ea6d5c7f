/*
 * Shows a horizontal, snapping RecyclerView over 5000 rows that repeat 20 sample numbers. It
 * starts near the middle so the user can scroll either way, and CenterScrollListener scales the
 * rows and reports the centered data index. A second path chains a clip download, an FFmpeg pass
 * and a share chooser. The download listener passes the file path to processVideo, which copies
 * the logo drawable to a file and starts FFmpeg asynchronously. The completion callback then
 * shares the output.
 */
package com.calvenix.bestmehndidesigns.Activity.Neww;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.calvenix.bestmehndidesigns.Activity.Reels.Ashync.DownloadReels;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.arthenica.ffmpegkit.FFmpegKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Item_View extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_view);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        List<Integer> dummyList = getDummyList();
        List<Integer> infiniteList = new ArrayList<>();

        // Duplicate data for infinite scroll illusion
        for (int i = 0; i < 5000; i++) {
            // Row i holds dummyList[i % 20], so row 25 holds 5; CenterScrollListener relies on
            // this to map positions back to data.
            infiniteList.add(dummyList.get(i % dummyList.size()));
        }

        InfiniteRecyclerAdapter adapter = new InfiniteRecyclerAdapter(infiniteList);
        recyclerView.setAdapter(adapter);


        int padding = 200; // or any value you like
        // Padding is in pixels. With clipping to padding turned off, neighbouring rows stay drawn
        // inside the margins, and the end rows can scroll toward the middle.
        recyclerView.setPadding(padding, 0, padding, 0); // no vertical padding
        recyclerView.setClipToPadding(false);

        // LinearSnapHelper settles the row nearest the center after a fling or drag.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // The 20-item source list is passed, not the 5000-row list, so the listener's modulo gives
        // an index from 0 to 19.
        recyclerView.addOnScrollListener(new CenterScrollListener(this, dummyList));

        // 5000 / 2 + 20 / 2 = 2510, whose data index is 2510 % 20 = 10.
        int initialPosition = infiniteList.size() / 2 + (dummyList.size() / 2); // jump to middle for centered start
        recyclerView.scrollToPosition(initialPosition);
    }


    private void downloadAndProcessVideo() {
        DownloadReels downloadReel =new DownloadReels(new DownloadReels.ContactListenner() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(File result) {
                // The downloaded file's path becomes the FFmpeg input; a failed download has none.
                if (result != null) {
                    processVideo(result.getAbsolutePath());
                }

            }
        },this,getString(R.string.reels_share_text));
        downloadReel.execute("https://media.example/uploads/videos/sample_clip.mp4");

    }




    private void processVideo(String inputPath) {
        // Copy the logo from drawable to app's internal storage
        String logoFilePath = copyDrawableToFile(R.drawable.bcv156, "overlay_logo.png");
        // The output name is fixed, so each run targets the same file in internal storage.
        File outputFile = new File(getFilesDir(), "outputmklwejksppp.mp4");
        // The command below places the logo centered 30 pixels above the bottom edge and the
        // caption centered 100 pixels above it. It re-encodes video as H.264 at 1500 kbit/s and
        // audio as AAC at 128 kbit/s.
        String outputPath = outputFile.getAbsolutePath();

        // Text to draw on top of the image
        String textToDraw = "Jai Shree Ram";

        // FFmpeg command with both image and text overlay
        String ffmpegCommand = "-i " + inputPath + " " +
                "-i " + logoFilePath + " " +
                "-filter_complex \"[0:v][1:v] overlay=(main_w-overlay_w)/2:(main_h-overlay_h)-30," +
                "drawtext=fontfile=/system/fonts/DroidSans.ttf:text='" + textToDraw + "':fontcolor=white:fontsize=36:" +
                "x=(w-text_w)/2:y=h-text_h-100\" " +
                "-c:v libx264 -b:v 1500k -preset slow -c:a aac -b:a 128k " + outputPath;

        // shareVideo is called for every completed session.
        FFmpegKit.executeAsync(ffmpegCommand, session ->
        {
            // The whole session log is written at debug level before sharing.
            Log.d("FFmpeg", "Available codecs:\n" + session.getAllLogsAsString());
            shareVideo(outputFile);
        });
    }

    private String copyDrawableToFile(int drawableId, String outputFileName) {
        File outputFile = new File(getFilesDir(), outputFileName);

        // openRawResource streams the resource's stored bytes with no decoding, so the file gets
        // the packaged image as it is.
        try (InputStream in = getResources().openRawResource(drawableId);
             OutputStream out = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // On failure the trace is printed and the path is still returned, so the caller may
            // get a missing or partial file.
            e.printStackTrace();
        }

        return outputFile.getAbsolutePath();
    }


    public void shareVideo(File fileName) {
        String shret;
        // utility.providerid must match a FileProvider authority the app declares, or
        // getUriForFile throws.
        Uri videoUri = FileProvider.getUriForFile(this, utility.providerid, fileName);

        // A missing "flag" reads as false and picks R.string.share; true picks R.string.sharee.
        boolean b = getSharedPreferences("lang", MODE_PRIVATE).getBoolean("flag", false);
        shret = (!b ? getString(R.string.share) : getString(R.string.sharee));
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("video/mp4");
        String shareBody = shret + " via " + getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, videoUri);
        // The read grant lets the chosen app open the content URI; setFlags replaces any flags set
        // earlier.
        sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(sharingIntent, "Share video"));
    }




    private List<Integer> getDummyList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add(i); // Just numbers as data
        }
        return list;
    }

    /**
     * Called when scrolling stops, with the data index of the item nearest the center.
     */
    final void onCenterItemChanged(int position) {
        // Only logs the index; no other state changes.
        Log.d("CenterItem", "New center position: " + position);
    }
}
