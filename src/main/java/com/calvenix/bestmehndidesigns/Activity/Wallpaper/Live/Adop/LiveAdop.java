/*
 * Shows a list of festival items as image cards, loading each picture with Glide from a server
 * path built from fixed URL parts plus the item's own file name. A tap on a card is forwarded to
 * the registered ItemClickListener with the row's position. The card is then disabled for one
 * second so repeat taps are ignored. The list passed to the constructor is held by reference, so
 * the owner must notify the adapter after changing it.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper.Live.Adop;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.bumptech.glide.Glide;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class LiveAdop extends RecyclerView.Adapter<LiveAdop.MyViewHolder> {

    private Context mContext;
    /**
     * Starts null; getItemCount treats a null list as zero rows.
     */
    private List<WallpaperDataItem.Festival> item_list = null;
    private ItemClickListener clickListener;
    private int check_fav;

    /**
     * Holds the card view (which takes taps) and the GIF-capable image view found once in
     * gif_layout, so binding does no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView lin;
        private GifImageView img;

        public MyViewHolder(View view) {
            super(view);
            lin = view.findViewById(R.id.clv);
            img = view.findViewById(R.id.imageView);
        }
    }

    public LiveAdop(Context mContext, List<WallpaperDataItem.Festival> item_list) {
        this.mContext = mContext;
        this.item_list = item_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's size parameters apply.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_layout, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Any exception while binding, such as a null item, is only printed, and the row keeps
        // whatever the reused holder last showed.
        try {
            WallpaperDataItem.Festival item = item_list.get(position);
            // Uses the thumb path when it is non-empty, otherwise (also when there is none) falls
            // back to the avatar image.
            if (item.getThumb() != null && !item.getThumb().isEmpty()) {
                // Loading through the application context keeps the request from being tied to the
                // activity's lifecycle.
                Glide.with(mContext.getApplicationContext()).load(utility.BASE_URL + utility.wall_thumbsw + item.getThumb()).into(holder.img);
            } else {
                Glide.with(mContext.getApplicationContext()).load(utility.BASE_URL + utility.wall_thumbs + item.getImgavatar()).into(holder.img);
            }


            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling before forwarding the tap and re-enabling 1000 ms later drops
                    // extra taps made within that second.
                    holder.lin.setEnabled(false);
                    if (clickListener != null) {
                        // The position is the one captured when this row was bound, not looked up
                        // again at tap time.
                        clickListener.itemclickme2(v, position);
                    }

                    // A Handler built without a looper uses the current thread's looper, here the
                    // main thread, so the re-enable runs on the UI thread.
                    new Handler().postDelayed(new Runnable() {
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
        } else {
            return 0;
        }
    }



    public interface ItemClickListener {
        void itemclickme2(View view, int position);
    }

    /**
     * Passing null stops taps from being forwarded.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
