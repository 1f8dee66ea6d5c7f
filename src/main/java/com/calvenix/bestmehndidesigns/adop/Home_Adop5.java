/*
 * Shows home banner entries as cards built from the artist_layout row, each with a Picasso image
 * and a category label. A tap calls itemclickme2Artist on the registered listener with the card's
 * position. The card is then disabled for one second, so repeat taps in that window are dropped.
 */
package com.calvenix.bestmehndidesigns.adop;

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

import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.HomeData1;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Home_Adop5 extends RecyclerView.Adapter<Home_Adop5.MyViewHolder> {
    private Context mContext;
    private int check_fav;
    /**
     * Held by reference, not copied, so the caller must notify the adapter after changing the
     * list.
     */
    private List<HomeData1.HomeBanners> item_list;
    private Home_Adop5.ItemClickListener clickListener;

    public Home_Adop5(Context mContext, List<HomeData1.HomeBanners> item_list) {
        this.mContext = mContext;
        this.item_list = item_list;
    }

    @NonNull
    @Override
    public Home_Adop5.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_layout, parent, false);
        return new Home_Adop5.MyViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // Any exception during binding is printed, and the card keeps its previous content.
        try {
            HomeData1.HomeBanners item = item_list.get(position);
            Picasso.get()
                    .load(utility.BASE_URL + item.getImgavatar())
                    .placeholder(R.drawable.logos)
                    .into(holder.img);
            holder.txt.setText(item.getCategory());
            // The lambda captures position at bind time, so the listener receives the index this
            // card had when it was last bound.
            holder.lin.setOnClickListener(view -> {
                // Disabling first makes a second tap within the delay do nothing, however long the
                // listener takes.
                holder.lin.setEnabled(false);
                if (Home_Adop5.this.clickListener != null)
                    clickListener.itemclickme2Artist(view, position);
                // The no-argument Handler runs on the main thread that delivered the click and
                // re-enables the card after 1000 ms.
                new Handler().postDelayed(() -> {
                    //Do something after 1000ms
                    holder.lin.setEnabled(true);
                }, 1000);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cards are created.
        if (item_list != null)
            return item_list.size();
        else
            return 0;
    }

    public void setClickListener(Home_Adop5.ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemclickme2Artist(View view, int position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView txt;
        /**
         * The clickable container here is a CardView with id clv, not a LinearLayout as in
         * HomeButtonAdop.
         */
        private CardView lin;

        public MyViewHolder(View itemView) {
            super(itemView);
            lin = itemView.findViewById(R.id.clv);
            img = itemView.findViewById(R.id.imageView);
            txt = itemView.findViewById(R.id.textView303);

        }


    }
}
