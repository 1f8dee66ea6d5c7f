/*
 * RecyclerView adapter for the video list on the player screen that marks one row as the current
 * video by giving its card a light gray background. The current row is held in the static prevpos,
 * which starts at the constructor's playPostss. A tap moves prevpos to the tapped row, asks
 * RecyclerView to rebind the old and new rows so their colours update, and then tells the
 * ItemClickListener. Rows show a mqdefault YouTube thumbnail and the lyrics title.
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
import com.squareup.picasso.Picasso;

import java.util.List;

public class playerAdop extends RecyclerView.Adapter<playerAdop.MyViewHolder> {
    private List<VideoDataItem.VideoBhajan> item_list;
    private Context mContext;

    private ItemClickListener clickListener;
    /**
     * Static, so it is shared by every instance; the latest constructor call or tap sets it for
     * all of them.
     */
    private static int prevpos;
    private int playPost;

    public playerAdop(Context mContext, List<VideoDataItem.VideoBhajan> item_list,int playPostss) {
        this.mContext = mContext;
        this.item_list = item_list;
        this.playPost = playPostss;
        // Sets the starting highlight, e.g. playPostss 4 makes row 4 gray on the first bind.
        prevpos=playPost;
    }


    @NonNull
    @Override
    public playerAdop.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playeradop, parent, false);
        return new playerAdop.MyViewHolder(view);


    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull playerAdop.MyViewHolder holder, final int position) {

        try {

            if (holder instanceof MyViewHolder) {

                VideoDataItem.VideoBhajan  list = item_list.get(position);

                holder.lin.setCardBackgroundColor(mContext.getColor(R.color.white));
                // Colour is set on every bind because recycled cards carry the previous row's
                // background.
                if (prevpos == position) {
                    // highlight the currently selected item
                   holder.lin.setCardBackgroundColor(mContext.getColor(R.color.light_gray));
                } else {
                    holder.lin.setCardBackgroundColor(mContext.getColor(R.color.white));
                }


                // Thumbnail URL from the entry's video id, with the logos drawable shown while
                // loading.
                Picasso.get().load("https://img.youtube.com/vi/"+list.getVideoId()+"/mqdefault.jpg")
                        .placeholder(R.drawable.logos)
                        .into(holder.img);

                holder.txt.setText(list.getLyricsTitle());

                holder.lin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With no listener set, a tap neither moves the highlight nor reports
                        // anything.
                        if (clickListener != null) {
                            try {

                                // Example: prevpos 2 and tap on row 6 gives abc 2 and prevpos 6,
                                // so row 2 rebinds white and row 6 rebinds light gray.
                                int abc = prevpos;
                                prevpos = position;
                                notifyItemChanged(abc);
                                notifyItemChanged(prevpos);

                                // The listener hears of the tap only after the highlight has
                                // moved.
                                if (clickListener != null)
                                    ((ItemClickListener) clickListener).itemclickme1(v, position);
                            } catch (Exception e) {
                            }
                        }
                    }
                });




            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (item_list != null) {
            return item_list.size();
        } else {
            return 0;
        }

    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;

    }

    public interface ItemClickListener {
        void itemclickme1(View v, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so there is a single view type.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView lin;
        private ImageView img;
        private ImageView img2;
        private TextView txt;
        private TextView txt2;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            lin = itemView.findViewById(R.id.cardView2);
            img = itemView.findViewById(R.id.imageView);
            img2 = itemView.findViewById(R.id.imageView2);
            txt = itemView.findViewById(R.id.textView3);
            txt2 = itemView.findViewById(R.id.textView);

        }
    }


}
