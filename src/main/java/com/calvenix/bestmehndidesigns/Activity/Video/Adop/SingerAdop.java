/*
 * RecyclerView adapter that shows SingerDataItem.Singers entries as cards with an avatar image
 * from the server and the singer's name. Taps go to ItemClickListener.itemclickme2Artist with the
 * row position. Each tap disables the card for one second so that quick repeat taps are dropped.
 */
package com.calvenix.bestmehndidesigns.Activity.Video.Adop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Singer.DataItem.SingerDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SingerAdop extends RecyclerView.Adapter<SingerAdop.MyViewHolder> {
    private List<SingerDataItem.Singers> item_list;
    private Context mContext;

    private ItemClickListener clickListener;

    private int check_fav;

    public SingerAdop(Context mContext, List<SingerDataItem.Singers> item_list) {
        this.mContext = mContext;
        this.item_list = item_list;
    }


    @NonNull
    @Override
    public SingerAdop.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_layout, parent, false);
        return new SingerAdop.MyViewHolder(view);


    }

    @SuppressLint({"NonConstantResourceId", "ResourceAsColor"})
    @Override
    public void onBindViewHolder(@NonNull SingerAdop.MyViewHolder holder, final int position) {

        try {

            final SingerDataItem.Singers  list = item_list.get(position);
            // The avatar path from the entry is appended to utility.BASE_URL. The logos drawable
            // shows while the image loads; no error image is set.
            Picasso.get().load(utility.BASE_URL+list.getImgavatar())
                    .placeholder(R.drawable.logos)
                    .into(holder.img);

            holder.txt.setText(list.getSingernamehn());
            holder.lin.setOnClickListener(view -> {

                // The card is disabled before the listener runs, so a second tap during the
                // callback or in the next second does nothing.
                holder.lin.setEnabled(false);

                if (clickListener != null)
                    ((ItemClickListener) clickListener).itemclickme2Artist(view, position);

                // Handler() with no arguments uses the looper of the current thread, which is the
                // UI thread while a click is handled. The card is enabled again after 1000 ms.
                new Handler().postDelayed(() -> holder.lin.setEnabled(true), 1000);
            });



        } catch (Exception e) {
            // Binding errors are only printed; the row keeps whatever content it already had.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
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
        void itemclickme2Artist(View v, int position);

    }

    /**
     * Child views are found once per inflated card and reused on each rebind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView txt;
        private CardView lin;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            lin = itemView.findViewById(R.id.clv);
            img = itemView.findViewById(R.id.imageView);
            txt = itemView.findViewById(R.id.textView303);
        }
    }

}
