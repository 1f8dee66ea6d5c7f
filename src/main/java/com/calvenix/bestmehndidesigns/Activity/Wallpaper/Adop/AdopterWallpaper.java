/*
 * Shows a list of WallpaperDataItem.Festival entries as image cards inflated from images_layout,
 * each loading a thumbnail with Picasso from BASE_URL + wall_thumbs + the entry's image name, with
 * the logos drawable shown until the image arrives. A tap on a card goes to the ItemClickListener
 * set through setClickListener, along with the row index. The card is disabled at the tap and
 * re-enabled one second later, so further taps in that window never reach the listener. A null
 * list counts as empty.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop;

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

public class AdopterWallpaper extends RecyclerView.Adapter<AdopterWallpaper.MyViewHolder> {

    private Context mContext;
    private List<WallpaperDataItem.Festival> item_list;
    private ItemClickListener clickListener;
    private int check_fav;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private CardView lin;

        /**
         * Looks up the card and image views once per holder, so binding a recycled row can reuse
         * them.
         */
        public MyViewHolder(@NonNull View view) {
            super(view);
            lin = view.findViewById(R.id.clv);
            img = view.findViewById(R.id.imageView);
        }

    }


    public AdopterWallpaper(Context mContext, List<WallpaperDataItem.Festival> item_list) {
        this.mContext = mContext;
        // The list is held by reference and may be null, in which case getItemCount reports zero
        // rows.
        this.item_list = item_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_layout, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Any exception while binding, such as an IndexOutOfBoundsException from get, is printed,
        // and the row keeps whatever it showed before.
        try {
            WallpaperDataItem.Festival festival = item_list.get(position);

            Picasso.get().load(utility.BASE_URL+utility.wall_thumbs+festival.getImgavatar()).placeholder(R.drawable.logos).into(holder.img);

            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Disabling the card before calling the listener makes a second tap within the
                    // next second do nothing.
                    holder.lin.setEnabled(false);
                    if (clickListener != null) {
                        // The position is the one captured when the row was bound, not looked up
                        // again at tap time.
                        clickListener.itemclickme2(view, position);
                    }
                    // The no-argument Handler posts to the looper of the current thread, which is
                    // the main thread for click callbacks, so the re-enable runs there after 1000
                    // ms.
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
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
