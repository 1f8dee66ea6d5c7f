/*
 * Binds each quote's text into a card. On a tap, toBitmap renders that card into a Bitmap, which
 * is passed with the row's position to an optional listener. The list is held as given, so the
 * owner must notify the adapter after changing it.
 */
package com.calvenix.bestmehndidesigns.Activity.Status.Adop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Status.DataItem.QuotesDataItem;
import com.calvenix.bestmehndidesigns.R;

import java.util.List;

/**
 * Adapter that shows each quote on a card. A tap hands the card back drawn into a Bitmap, so the
 * quote can be shared as a picture.
 */
public class textAdop extends RecyclerView.Adapter<textAdop.MyViewHolder> {

    private Context mContext;
    private List<QuotesDataItem.TextStatus> item_list;
    private ItemClickListener clickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt;
        private CardView lin;

        public MyViewHolder(@NonNull View view) {
            super(view);
            lin = view.findViewById(R.id.clv);
            txt = view.findViewById(R.id.textView);
        }
    }

    public textAdop(Context mContext, List<QuotesDataItem.TextStatus> item_list) {
        this.mContext = mContext;
        this.item_list = item_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.textviewadop, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Any exception while binding is caught and printed. The row then keeps whatever its
        // recycled holder showed before.
        try {
            holder.txt.setText(item_list.get(position).getQuote());
            holder.lin.setOnClickListener(view -> {
                // The card is disabled for 1000 ms after a tap, so a double tap produces one
                // Bitmap, not two.
                holder.lin.setEnabled(false);
                if (clickListener != null) {
                    // The Bitmap is drawn at tap time, one new Bitmap per tap, so it shows the
                    // card as it is laid out at that moment.
                    clickListener.itemclickme2(view, position, toBitmap(holder.lin));
                }
                new Handler().postDelayed(() -> holder.lin.setEnabled(true), 1000);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Draws the card as it is shown on screen. */
    private static Bitmap toBitmap(View view) {
        // Bitmap.createBitmap throws on a zero size, so each side is at least 1, and a card not
        // yet laid out gives a blank 1 by 1 bitmap. ARGB_8888 takes 4 bytes a pixel, so a 1000 by
        // 500 card needs about 2 MB.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // view.draw paints the card and its children into the bitmap's canvas without touching the
        // screen.
        view.draw(new Canvas(bitmap));
        return bitmap;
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
        public void itemclickme2(View view, int position, Bitmap bitmap);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
