/*
 * Binds each status picture into a card, loaded with Picasso over a placeholder, and forwards card
 * taps to an optional listener. The list is held as given, so the owner must notify the adapter
 * after changing it.
 */
package com.calvenix.bestmehndidesigns.Activity.Status.Adop;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Status.DataItem.StatusDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter that shows status pictures as image cards and reports taps through ItemClickListener
 * with the position the row was bound at.
 */
public class AdopterImages extends RecyclerView.Adapter<AdopterImages.MyViewHolder> {

    private Context mContext;
    private List<StatusDataItem.Festival> item_list;
    private ItemClickListener clickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private CardView lin;

        public MyViewHolder(@NonNull View view) {
            super(view);
            lin = view.findViewById(R.id.clv);
            img = view.findViewById(R.id.imageView);
        }
    }

    public AdopterImages(Context mContext, List<StatusDataItem.Festival> item_list) {
        this.mContext = mContext;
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
        // Any exception while binding is caught and printed. The row then keeps whatever its
        // recycled holder showed before.
        try {
            StatusDataItem.Festival festival = item_list.get(position);
            // The picture path sits directly under BASE_URL, as in the full-screen viewer.
            Picasso.get().load(utility.BASE_URL + festival.getImgavatar()).placeholder(R.drawable.logos).into(holder.img);

            // The tap handler is set again on every bind, so the reported position is always the
            // one captured for the row currently bound.
            holder.lin.setOnClickListener(view -> {
                // The card ignores taps for 1000 ms after a click, so a double tap opens once.
                holder.lin.setEnabled(false);
                // clickListener is read at tap time, so setClickListener may be called after rows
                // are already bound.
                if (clickListener != null) {
                    clickListener.itemclickme2(view, position);
                }
                // new Handler() takes the looper of the calling thread, which for a click is the
                // main thread, so the re-enable runs there.
                new Handler().postDelayed(() -> holder.lin.setEnabled(true), 1000);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (item_list != null) {
            return item_list.size();
        }
        return 0;
    }

    public interface ItemClickListener {
        public void itemclickme2(View view, int position);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
