/*
 * Plays the video given by the url argument in a looping ExoPlayer that reads through the app's
 * shared disk cache. onCreateView builds and prepares the player but leaves it paused. onResume
 * then starts it and onPause pauses it, so playback follows whether the fragment is in the
 * foreground. The player lives until onDestroy releases it, and each lifecycle method skips its
 * work while the player is null.
 */
package com.calvenix.bestmehndidesigns.Fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.MyApplication;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public class PlayerFragment extends Fragment {
    private ExoPlayer player;
    /**
     * 100 * 1024 * 1024 is computed as an int, 104,857,600 bytes, which fits without overflow
     * before widening to long.
     */
    private static final long CACHE_SIZE = 100 * 1024 * 1024; // 100MB cache
    private ImageButton exoplay;
    private String videoId;
    /**
     * Static, so every PlayerFragment instance shares this field, and each onCreate reassigns it
     * from MyApplication.
     */
    private static Cache simpleCache;
    private PlayerView playerView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Use the shared cache managed globally
        simpleCache = MyApplication.getSimpleCache(requireContext());
    }

    @SuppressLint("WrongViewCast")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.short_video_player, container, false);
        playerView = view.findViewById(R.id.video_view);
        // exo_play is an id from ExoPlayer's own controller layout, looked up inside the inflated
        // view tree.
        exoplay = view.findViewById(com.google.android.exoplayer2.R.id.exo_play);

        // getArguments() must be non-null here, or this line throws before playVideo runs.
        String videoUrl = getArguments().getString("url");
        videoId = getArguments().getString("id");

        playVideo(videoUrl);
        return view;
    }
    /**
     * A new player is built on every call, and one built for an earlier view is released first.
     * Any setup failure is only logged, which leaves the view with no source.
     */
    private void playVideo(String videoUrl) {
        try {
            if (player != null) {
                player.release();
            }
            // playerView must already be bound before this point, which onCreateView does before
            // calling playVideo.
            player = new ExoPlayer.Builder(requireContext()).build();
            playerView.setPlayer(player);

            // Set up CacheDataSourceFactory
            CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                    .setCache(MyApplication.getSimpleCache(requireContext()))  // Use the global cache
                    .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(requireContext()))
                    .setFlags(2);

            // Create a ProgressiveMediaSource from the media item
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));

            // prepare starts loading and buffering the cached source. Because play-when-ready is
            // false, nothing plays until onResume sets it to true.
            player.setMediaSource(mediaSource);
            player.prepare();

            // Configure player view settings
            playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
            playerView.setUseController(true);
            // FIT scales the video to fit inside the view while keeping its aspect ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

            player.setRepeatMode(Player.REPEAT_MODE_ONE); // Loop the video
            player.setPlayWhenReady(false); // Don't autoplay

        } catch (Exception e) {
            // Catching here lets onCreateView still return its view when player setup fails.
            Log.e("PlayerFragment", "Error setting up player", e);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        // Stop and release free the player's resources. Setting the field to null makes any later
        // onResume or onPause call do nothing.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
