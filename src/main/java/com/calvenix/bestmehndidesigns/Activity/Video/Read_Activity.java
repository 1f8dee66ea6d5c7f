/*
 * The selected index is shared between the list's click callback and the player's ready callback.
 * A tap updates position and the title at once, and play loads a video only when the player
 * exists, so onReady plays whatever position holds at that moment. The video list is read from
 * utility.videoList, and only the index arrives as an extra.
 */
package com.calvenix.bestmehndidesigns.Activity.Video;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Video.Adop.playerAdop;
import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.List;

/**
 * Plays the video at "position" of the list in utility.videoList, with the whole list below it:
 * a tap on another row plays that one.
 */
public class Read_Activity extends AppCompatActivity implements playerAdop.ItemClickListener {

    private List<VideoDataItem.VideoBhajan> list;
    private YouTubePlayer player;
    private TextView title;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        list = utility.videoList;
        // This defaults to 0 when the extra is absent; list.get throws if the index falls outside
        // the list.
        position = getIntent().getIntExtra("position", 0);
        title = findViewById(R.id.textView);

        RecyclerView recyclerView = findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        playerAdop adop = new playerAdop(this, list, position);
        adop.setClickListener(this);
        recyclerView.setAdapter(adop);
        // The opening row is scrolled into view.
        recyclerView.scrollToPosition(position);

        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        // The player view is added as a lifecycle observer so it follows the activity's lifecycle.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                player = youTubePlayer;
                play(position);
            }
        }, new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build());
        // The title is set from the same index before the player is ready.
        title.setText(list.get(position).getLyricsTitle());
    }

    @Override
    public void itemclickme1(View v, int position) {
        // The field is updated so that onReady, if it has not yet run, plays this choice rather
        // than the intent's index.
        this.position = position;
        title.setText(list.get(position).getLyricsTitle());
        play(position);
    }

    /** Before the player is ready the choice is kept and played once it is. */
    private void play(int position) {
        if (player != null) {
            // This starts from second 0 and replaces any video already loaded.
            player.loadVideo(list.get(position).getVideoId(), 0);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
