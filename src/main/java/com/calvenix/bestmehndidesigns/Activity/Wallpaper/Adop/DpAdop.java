/*
 * Binds WallpaperDataItem.Festival entries to image cards from images_layout in the same way as
 * the thumbnail adapter, except that Picasso loads from BASE_URL + wall + the entry's image name,
 * with the logos drawable as placeholder. Taps are forwarded with the row index to the optional
 * ItemClickListener. The card is locked for one second after each tap by a delayed re-enable. A
 * null list yields no rows.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DpAdop extends RecyclerView.Adapter<DpAdop.MyViewHolder> {

    private Context mContext;
    private List<WallpaperDataItem.Festival> item_list;
    private ItemClickListener clickListener;
    private int check_fav;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private CardView lin;

        /**
         * Finds the card and image views once, so recycled holders skip the lookup on rebind.
         */
        public MyViewHolder(@NonNull View view) {
            super(view);
            lin = view.findViewById(R.id.clv);
            img = view.findViewById(R.id.imageView);
        }

    }

    public DpAdop(Context mContext, List<WallpaperDataItem.Festival> item_list) {
        this.mContext = mContext;
        // The list is kept by reference and may be null. getItemCount then returns zero, so
        // onBindViewHolder is never called.
        this.item_list = item_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final DpAdop.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A failure while binding, such as an index past the end of the list, is printed and
        // leaves the row as it was.
        try {
            WallpaperDataItem.Festival festival = item_list.get(position);

            // The URL is plain concatenation. For an entry whose image name is "a.jpg", it becomes
            // BASE_URL + wall + "a.jpg", with no separator added.
            Picasso.get().load(utility.BASE_URL+utility.wall+festival.getImgavatar()).placeholder(R.drawable.logos).into(holder.img);

            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Turning the card off first means taps during the next 1000 ms are dropped
                    // instead of reaching the listener again.
                    holder.lin.setEnabled(false);
                    if (clickListener != null) {
                        clickListener.itemclickme2(view, position);
                    }
                    // The new Handler is bound to the calling thread's looper, which for a click
                    // is the main thread, so the view is re-enabled on that thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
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

        if (item_list != null) {
            return item_list.size();
        }
        return 0;

    }

    public interface ItemClickListener {
        public void itemclickme2(View view, int position);
    }

    /**
     * Can be called at any time; the listener in place when a tap occurs is the one used, and null
     * disables forwarding.
     */
    public void setClickListener(DpAdop.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
