/*
 * Shows a list of video statuses as thumbnail cards in a RecyclerView and reports card taps, by
 * position, to one registered listener. onBindViewHolder loads each thumbnail through Picasso from
 * utility.BASE_URL plus the item's thumb path, with a placeholder until it arrives. It also wires
 * a click handler that briefly disables the card, so a quick second tap is not delivered. The
 * adapter reads the list passed to its constructor directly, so rows its owner adds to that list
 * appear once the owner notifies the adapter.
 */
package com.calvenix.bestmehndidesigns.Activity.Reels.Adop;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Reels.DataItem.ReelsDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdopterVideos extends RecyclerView.Adapter<AdopterVideos.MyViewHolder> {
    private List<ReelsDataItem.VideoStatus> item_list;

    private ItemClickListener clickListener;
    private Context mContext;
    private int check_fav = 0;

    public AdopterVideos(Context mContext, List<ReelsDataItem.VideoStatus> item_list) {
        this.mContext = mContext;
        this.item_list = item_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.images_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {


            // position is the index given at bind time, and the click handler below captures it,
            // so a tap reports the index from the last bind of this row.
            final ReelsDataItem.VideoStatus item = item_list.get(position);

            // The thumb path is relative; appending it to utility.BASE_URL gives the full address,
            // and logos shows until the image loads.
            Picasso.get()
                    .load(utility.BASE_URL + item.getStatusthumb())
                    .placeholder(R.drawable.logos)
                    .into(holder.img);


            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card stays disabled for 1000 ms, so a second tap in that window is
                    // dropped and the listener gets at most one call per window; with no listener
                    // set, the tap still disables the card.
                    holder.lin.setEnabled(false);
                    if (clickListener != null) {
                        clickListener.itemclickme2(v, position);
                    }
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
        // A null list yields zero rows instead of throwing.
        if (item_list != null) {
            return this.item_list.size();
        }
        return 0;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private CardView lin;

        public MyViewHolder(View itemView) {
            super(itemView);

            // lin is the card that takes taps; img receives the thumbnail.
            lin = itemView.findViewById(R.id.clv);
            img = itemView.findViewById(R.id.imageView);
        }
    }

    // Receives click events on list items
    public interface ItemClickListener {
        void itemclickme2(View view, int position);
    }
}
