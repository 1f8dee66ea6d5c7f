/*
 * Binds a list of ringtone rows and plays one ringtone at a time through a single MediaPlayer that
 * all rows share. Each row gets a title, a thumbnail and click handlers. The card and the play
 * button run the same logic. A tap on the row that was tapped last pauses or resumes playback. A
 * tap on any other row releases the player and streams the new row's track from the remote server.
 * The alarm area only forwards the tap and the row's position to an outside ItemClickListener.
 * lastHolder and prevpos record the row that was tapped last, so its icon can be reset when
 * another row starts playing.
 */
package com.calvenix.bestmehndidesigns.Activity.Ringtone.Adop;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Ringtone.DataItem.RingtonePojo;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

public class AdopterRingtone extends RecyclerView.Adapter<AdopterRingtone.MyViewHolder> {

    /**
     * Rows to show; getItemCount treats a null list as empty.
     */
    private List<RingtonePojo.ringtone> item_list;
    private Context mContext;
    private ItemClickListener clickListener;
    private String f_name;

    /**
     * Holder of the row that was tapped last; its play button is reset to the play icon when
     * playback moves to another row.
     */
    MyViewHolder lastHolder;
    /**
     * Position of the row that was tapped last. It starts at 0, but the first tap never compares
     * against it because mediaPlayer is still null then.
     */
    private int prevpos = 0;

    /**
     * Image path shared by every row; each thumbnail loads utility.BASE_URL + imagePath.
     */
    private String imagePath;

    /**
     * Releases the shared player if one exists and prints any exception instead of throwing it.
     */
    public void PlayerRelease() {
        if(mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The one player shared by every row; a new instance replaces it each time a different row
     * starts playing.
     */
    private MediaPlayer mediaPlayer;

    public AdopterRingtone(Context mContext, List<RingtonePojo.ringtone> item_list, String imagePath) {
        this.mContext = mContext;
        this.item_list = item_list;
        this.imagePath = imagePath;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ringtone_lay, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The whole bind runs inside a try, so an exception such as a null title is printed and
        // the row is left partly bound.
        try {

            RingtonePojo.ringtone item = item_list.get(position);

            holder.titleText.setText(item.getTitle().toString());
            Picasso.get().load(utility.BASE_URL + imagePath).placeholder(R.drawable.logos).into(holder.thumbnail);
            // Each click compares the row's bound position with prevpos to choose between toggling
            // and switching tracks.
            holder.cardView.setOnClickListener(view -> {
                if(mediaPlayer != null) {
                    try {
                        // Same row as last time: pause if playing, else resume, but only once
                        // preparation has finished and the progress bar is hidden.
                        if (prevpos == position) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                lastHolder.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                            } else if (holder.progressBar.getVisibility() != View.VISIBLE) {
                                // A track still preparing is left to onPrepared, which starts it.
                                mediaPlayer.start();
                                holder.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                            }
                        } else {
                            // Different row: the old player is released and lastHolder's icon is
                            // set back to play before a new player streams this row's track.
                            mediaPlayer.release();
                            lastHolder.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                            try {
                                mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(utility.BASE_URL + item.getImgavatar());
                                // Preparation runs asynchronously; the progress bar stays visible
                                // until onPrepared hides it, and the toggle branch checks that
                                // bar.
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setLooping(true);
                                holder.progressBar.setVisibility(View.VISIBLE);
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer player) {
                                        player.start();
                                        holder.progressBar.setVisibility(View.GONE);
                                        holder.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // First tap since the adapter was created: no player exists yet, so one is
                    // built for this row.
                    try {
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(utility.BASE_URL + item.getImgavatar());
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setLooping(true);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer player) {
                                player.start();
                                holder.progressBar.setVisibility(View.GONE);
                                holder.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Recorded after every click, so the next tap is compared against this row. For
                // example, tapping row 3 twice pauses it, and then tapping row 5 releases the
                // player and resets row 3's icon.
                lastHolder = holder;
                prevpos = position;
            });

            // Playback state is left alone here; only the listener, if one is set, receives the
            // view and the position.
            holder.alarmLayout.setOnClickListener(view -> {

                if (clickListener != null) {
                    clickListener.itemclickme2(view, position);
                }


            });

            // Play button path, matching the card click. Here only IllegalStateException is caught
            // around pause and start.
            holder.playButton.setOnClickListener(view -> {

                if(mediaPlayer != null) {
                    if (prevpos == position) {
                        try {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                lastHolder.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                            } else if (holder.progressBar.getVisibility() != View.VISIBLE) {
                                // A track still preparing is left to onPrepared, which starts it.
                                mediaPlayer.start();
                                holder.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The release is wrapped in its own try, so a failure there still lets the
                        // new player be created below.
                        try {
                            mediaPlayer.release();
                            lastHolder.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(utility.BASE_URL + item.getImgavatar());
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setLooping(true);
                            holder.progressBar.setVisibility(View.VISIBLE);
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer player) {
                                    player.start();
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(utility.BASE_URL + item.getImgavatar());
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setLooping(true);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer player) {
                                player.start();
                                holder.progressBar.setVisibility(View.GONE);
                                holder.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                lastHolder = holder;
                prevpos = position;

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        if (item_list != null) {
            return item_list.size();
        } else {
            return 0;
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Caches the row's views by id from ringtone_lay, so binding needs no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private ImageButton playButton;
        private TextView titleText;
        private ProgressBar progressBar;
        private ImageView thumbnail;
        private LinearLayout alarmLayout;

        public MyViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.clv);
            titleText = view.findViewById(R.id.textView37);
            playButton = view.findViewById(R.id.imageButton6);
            progressBar = view.findViewById(R.id.progressBar4);
            alarmLayout = view.findViewById(R.id.alarm);
            thumbnail = view.findViewById(R.id.imageView);

        }
    }

    /**
     * Callback for taps on a row's alarm area, with the position the row was bound to.
     */
    public interface ItemClickListener {
        void itemclickme2(View v, int position);

    }

}
