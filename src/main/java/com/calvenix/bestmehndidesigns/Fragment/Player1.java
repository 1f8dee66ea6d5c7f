/*
 * Builds an ExoPlayer for the view and prepares it paused, then ties playback to the fragment's
 * resumed state through onResume and onPause. The player is released with the view and rebuilt
 * whenever the view is created again.
 */
package com.calvenix.bestmehndidesigns.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvenix.bestmehndidesigns.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;

/**
 * Plays one local video file, from the "url" argument (an absolute path), in a loop while the
 * page is shown.
 */
public class Player1 extends Fragment {
    private ExoPlayer player;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player2layout, container, false);
        PlayerView playerView = view.findViewById(R.id.video_view);
        player = new ExoPlayer.Builder(requireContext()).build();
        playerView.setPlayer(player);
        // requireArguments throws if the fragment has no arguments; the "url" string is used as a
        // file path, not a web address.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(requireArguments().getString("url")))));
        // The single item repeats endlessly.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        // The player is prepared without playWhenReady, so loading starts but playback waits for
        // onResume.
        player.prepare();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroyView() {
        // The player is released here rather than in onDestroy because it is created in
        // onCreateView, and a new one is made each time the view is.
        player.release();
        super.onDestroyView();
    }
}
