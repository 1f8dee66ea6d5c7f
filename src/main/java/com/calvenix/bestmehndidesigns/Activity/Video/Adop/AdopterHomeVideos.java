/*
 * RecyclerView adapter that shows a list of VideoBhajan entries as cards with a video thumbnail
 * and title, and gives any null entry in the list a separate row of layout myadlayout that binds
 * nothing. getItemViewType picks the row type from whether the entry is null, onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder fills only card rows. Taps on a card go
 * to the ItemClickListener with the row position. The listener must be set through
 * setClickListener, or taps are ignored.
 */
package com.calvenix.bestmehndidesigns.Activity.Video.Adop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdopterHomeVideos extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideoDataItem.VideoBhajan> item_list;
    private Context mContext;

    private ItemClickListener clickListener;

    private int check_fav;

    public AdopterHomeVideos(Context mContext, List<VideoDataItem.VideoBhajan> item_list) {
        this.mContext = mContext;
        this.item_list = item_list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // -2 is what getItemViewType returns for a null entry; every other type, which is 1 in
        // practice, gets the card layout.
        if (viewType == -2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myadlayout, parent, false);
            return new MyViewHolder1(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singeradopter, parent, false);

            return new MyViewHolder(view);
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        try {

            // Rows for null entries get MyViewHolder1 and skip this branch, so guru below is never
            // null.
            if (holder instanceof MyViewHolder) {

                final VideoDataItem.VideoBhajan guru = item_list.get(position);

                // The thumbnail URL is built from the entry's YouTube video id. The large
                // maxresdefault image is tried first and the logos drawable shows while it loads.
                Picasso.get().load("https://img.youtube.com/vi/" + guru.getVideoId() + "/maxresdefault.jpg")
                        .placeholder(R.drawable.logos)
                        .error(R.drawable.logos)
                        .into(((MyViewHolder) holder).img, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                // Fallback when the large image fails: load the smaller mqdefault
                                // image into the same view, and show logos again if that also
                                // fails.
                                Picasso.get().load("https://img.youtube.com/vi/" + guru.getVideoId() + "/mqdefault.jpg")
                                        .placeholder(R.drawable.logos)
                                        .error(R.drawable.logos)
                                        .into(((MyViewHolder) holder).img);
                            }
                        });

                ((MyViewHolder) holder).txt.setText("" + guru.getLyricsTitle());

                ((MyViewHolder) holder).lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when the row was bound; with no listener
                        // set the tap does nothing.
                        if (clickListener != null)
                            ((ItemClickListener) clickListener).itemclickme2(v, position);
                    }
                });


            } else if (holder instanceof MyViewHolder1) {

            }
        } catch (Exception e) {
            // Any error during binding is only printed, so the row may stay partly filled with old
            // content from a recycled view.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows and never calls
        // getItemViewType.
        if (item_list != null) {
            return item_list.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {

        // A null entry marks a placeholder row; the value -2 must match the check in
        // onCreateViewHolder.
        if (item_list.get(position) == null) {
            return -2;
        }
        return 1;
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;

    }

    public interface ItemClickListener {
        void itemclickme2(View v, int position);

    }

    /**
     * Child views are found once per inflated card and reused each time the card is rebound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView txt;
        private CardView lin;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            lin = itemView.findViewById(R.id.clv);
            img = itemView.findViewById(R.id.imageView);
            txt = itemView.findViewById(R.id.textView39);
        }
    }

    public class MyViewHolder1 extends RecyclerView.ViewHolder {

        public MyViewHolder1(@NonNull View itemView) {
            super(itemView);
        }
    }
}
