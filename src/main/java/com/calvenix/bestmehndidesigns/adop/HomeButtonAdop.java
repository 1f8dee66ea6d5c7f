/*
 * Shows categories as tappable rows, each with an image that Picasso loads from BASE_URL plus the
 * item's avatar path and the category name as its label. A tap is passed to the ItemClickListener
 * registered through setClickListener, along with the row's position. The row is then disabled for
 * one second, so repeat taps in that window are dropped.
 */
package com.calvenix.bestmehndidesigns.adop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Ringtone.DataItem.CatDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeButtonAdop extends RecyclerView.Adapter<HomeButtonAdop.MyViewHolder> {
    private int check_fav;
    private Context mContext;
    /**
     * Held by reference, not copied, so changes to the caller's list appear only after the adapter
     * is notified.
     */
    private List<CatDataItem.Category> item_list;
    private HomeButtonAdop.ItemClickListener clickListener;

    public HomeButtonAdop(Context mContext, List<CatDataItem.Category> item_list) {
        this.mContext = mContext;
        this.item_list = item_list;
    }

    @NonNull
    @Override
    public HomeButtonAdop.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item, parent, false);
        return new HomeButtonAdop.MyViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // Any exception during binding, such as an out-of-range position, is printed, and the row
        // keeps whatever it showed before.
        try {
            CatDataItem.Category item = item_list.get(position);
            // The logos drawable shows until the image at BASE_URL plus the avatar path finishes
            // loading.
            Picasso.get()
                    .load(utility.BASE_URL + item.getImgavatar())
                    .placeholder(R.drawable.logos)
                    .into(holder.img);
            holder.txt.setText(item.getCategory());
            holder.lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the row before calling the listener means a second tap within the
                    // next second is ignored, even while the listener is still working.
                    holder.lin.setEnabled(false);
                    if (HomeButtonAdop.this.clickListener != null)
                        clickListener.itemclickme2(v, position);
                    // Handler() with no looper uses the thread running onClick, which is the main
                    // thread, so the row is re-enabled on the UI thread 1000 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //Do something after 1000ms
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
        // A null list counts as empty instead of throwing.
        if (item_list != null)
            return item_list.size();
        else
            return 0;
    }

    public void setClickListener(HomeButtonAdop.ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Implemented by the hosting screen, which receives the tapped view and its adapter position.
     */
    public interface ItemClickListener {
        void itemclickme2(View view, int position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView txt;
        private LinearLayout lin;

        public MyViewHolder(View itemView) {
            super(itemView);
            lin = itemView.findViewById(R.id.shivji);
            img = itemView.findViewById(R.id.shivjiimg);
            txt = itemView.findViewById(R.id.shivjitxt);

        }


    }
}
