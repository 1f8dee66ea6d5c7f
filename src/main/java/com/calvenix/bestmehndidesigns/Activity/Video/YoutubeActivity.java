/*
 * Waits for the embedded player to report ready, then loads the video id taken from the intent;
 * the player view observes the activity lifecycle.
 */
package com.calvenix.bestmehndidesigns.Activity.Video;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.calvenix.bestmehndidesigns.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Plays one YouTube video, the "videoid" extra, with the player's controls.
 */
public class YoutubeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_activity);
        // This is null when the extra is missing, and it is passed on to loadVideo unchanged.
        String videoId = getIntent().getStringExtra("videoid");

        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        getLifecycle().addObserver(youTubePlayerView);
        IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build();
        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Playback starts at second 0; loadVideo begins playing at once, whereas cueVideo
                // would only cue the video.
                youTubePlayer.loadVideo(videoId, 0);
            }
        }, options);
    }
}
