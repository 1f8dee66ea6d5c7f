/*
 * Binds each VideoBhajan in item_list to a card showing that video's thumbnail, loaded with
 * Picasso. A tap on the card goes to the optional ItemClickListener with the bound position. After
 * a tap, the card ignores further taps for one second.
 */
package com.calvenix.bestmehndidesigns.Activity.Shorts.Adop;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShortAdop extends RecyclerView.Adapter<ShortAdop.MyViewHolder> {
    private Context mContext;
    private List<VideoDataItem.VideoBhajan> item_list;
    private ItemClickListener clickListener;
    private int check_fav;

    public ShortAdop(Context mContext, List<VideoDataItem.VideoBhajan> item_list) {
        this.mContext = mContext;
        this.item_list = item_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.short_layout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        try {

            // Any exception while binding, such as a position outside item_list, is printed and
            // the holder keeps whatever it showed before.
            final VideoDataItem.VideoBhajan item = item_list.get(position);

            // The thumbnail address is built from the video id alone. Picasso shows
            // R.drawable.logos until the image arrives and cancels an earlier load into the same
            // recycled ImageView.
            Picasso.get()
                    .load("https://img.youtube.com/vi/" + item.getVideoId() + "/sddefault.jpg").placeholder(R.drawable.logos)
                    .into(holder.img);

            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabling before calling the listener keeps a quick double tap from firing
                    // it twice. With no listener set, a tap only disables the card.
                    holder.lin.setEnabled(false);
                    if (clickListener != null) {
                        clickListener.itemclickme2(view, position);
                    }
                    // new Handler() binds to the current thread's looper, so the card is
                    // re-enabled on that thread after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.lin.setEnabled(true);
                        }
                    }, 1000);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items rather than throwing.
        if (item_list != null) {
            return item_list.size();
        } else {
            return 0;
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView lin;
        private ImageView img;

        public MyViewHolder(View view) {
            super(view);

            lin = view.findViewById(R.id.clv);
            img = view.findViewById(R.id.imageView);
        }
    }

    /**
     * Receives the tapped card's view and its index in item_list.
     */
    public interface ItemClickListener {
        void itemclickme2(View v, int position);

    }

}
