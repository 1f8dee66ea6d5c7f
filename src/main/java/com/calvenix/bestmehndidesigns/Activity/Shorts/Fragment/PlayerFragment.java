/*
 * Plays one YouTube video inside a fragment that is built through newInstance with "url" and "id"
 * arguments, which onCreate reads back. onCreateView only finds the player view. Nothing plays
 * until a caller invokes startPlayer, which ties the view to the fragment lifecycle and starts the
 * iframe player. When the player is ready, the listener loads the "url" argument as the video and
 * stores the player in mPlayer. stopPlayer, onPause and onResume act through mPlayer only once it
 * is set.
 */
package com.calvenix.bestmehndidesigns.Activity.Shorts.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvenix.bestmehndidesigns.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class PlayerFragment extends Fragment {
    private String url;
    private String videoId;
    private YouTubePlayer mPlayer;
    private YouTubePlayerView youTubePlayerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstalledState) {
        super.onCreate(savedInstalledState);
        // Requires creation through newInstance; a fragment made any other way has no arguments,
        // and getArguments returns null here.
        url = getArguments().getString("url");
        videoId = getArguments().getString("id");
    }

    public static PlayerFragment newInstance(String url,String id){
        PlayerFragment playerFragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putString("id", id);
        playerFragment.setArguments(bundle);
        return playerFragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup)inflater.inflate(R.layout.new_short_player,container,false);
        youTubePlayerView = viewGroup.findViewById(R.id.youtube_player_view);

        return viewGroup;
    }

    public void startPlayer(){
        // Runs only while attached, after onCreateView has found the player view, and while no
        // ready player is stored. onDestroyView clears mPlayer, so a recreated view can start
        // again.
        if (isAdded() && youTubePlayerView != null && mPlayer == null) {
            getLifecycle().addObserver(youTubePlayerView); // let the player view follow the fragment lifecycle
            playVideo(url);
        }
    }

    public void stopPlayer(){
        if (mPlayer != null) {
            mPlayer.pause();
        }

    }
    
    private void playVideo(String url) {
        try {
            IFramePlayerOptions options =
                    new IFramePlayerOptions.Builder()
                            .controls(1) // 1 => show controls
                            .fullscreen(1) // 1 => allow fullscreen button

                            .build();

            // Initialization is asynchronous and onReady runs later; until then, play or pause
            // requests find mPlayer null and do nothing.
            youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // This local hides the videoId field; it takes the url argument, which is the
                    // string actually loaded.
                    String videoId = null;
                    try {
                        videoId = url;

                        youTubePlayer.loadVideo(videoId, 0);
                    } catch (Exception e) {

                    }


                    if (videoId != null) {
                        // The string is loaded a second time only when it is 11 characters long;
                        // play is called for any non-null value.
                        if (videoId.length() == 11)
                            youTubePlayer.loadVideo(videoId, 0);
                        youTubePlayer.play();

                    }

                    // Stored only after the player is ready, which is what onResume, onPause and
                    // stopPlayer check before using it.
                    mPlayer = youTubePlayer;
                }
            }, options);
        } catch (Exception e) {
            Log.e("PlayerFragment", "Error setting up player", e);
        }
    }



    /**
     * The player belongs to this view, so it goes with it; a view created again gets its own from
     * startPlayer.
     */
    @Override
    public void onDestroyView() {
        // Removes the lifecycle observer that startPlayer added before releasing, so the old view
        // stops following the fragment.
        if (youTubePlayerView != null) {
            getLifecycle().removeObserver(youTubePlayerView);
            youTubePlayerView.release();
        }
        mPlayer = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            if (mPlayer != null) {

                mPlayer.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        if (mPlayer != null) {

            mPlayer.pause();
        }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // The field still refers to the view after onDestroyView, so the view is released here as
        // well.
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
        super.onDestroy();
    }

}
