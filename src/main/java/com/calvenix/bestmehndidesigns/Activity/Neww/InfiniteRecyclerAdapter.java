/*
 * Binds each entry of the caller's list into a row of the item layout and forwards taps to an
 * optional listener. The runtime type of each entry decides whether a picture is loaded. The list
 * is held as given, so the owner must call the notify methods after changing it.
 */
package com.calvenix.bestmehndidesigns.Activity.Neww;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.TempleDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Strip of 100dp items over the list it is given, one item per entry: the caller repeats the
 * entries itself when it wants an endless look. A god of the temple shows its picture and name,
 * any other entry its text.
 */
public class InfiniteRecyclerAdapter extends RecyclerView.Adapter<InfiniteRecyclerAdapter.MyViewHolder> {

    /**
     * Typed as a wildcard list so that mixed entries fit, with onBindViewHolder deciding per
     * entry.
     */
    private final List<?> item_list;
    private ItemClickListener clickListener;

    public InfiniteRecyclerAdapter(List<?> item_list) {
        this.item_list = item_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Object item = item_list.get(position);
        if (item instanceof TempleDataItem.Categorylist) {
            TempleDataItem.Categorylist god = (TempleDataItem.Categorylist) item;
            // Visibility is set in both branches because holders are recycled: a text row reusing
            // a god row would otherwise keep the old picture.
            holder.img.setVisibility(View.VISIBLE);
            Picasso.get().load(utility.BASE_URL + god.getImgavatar()).placeholder(R.drawable.logos).into(holder.img);
            holder.txt.setText(god.getCategory());
        } else {
            holder.img.setVisibility(View.GONE);
            // String.valueOf shows a null entry as the text null rather than throwing.
            holder.txt.setText(String.valueOf(item));
        }
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                // getAdapterPosition is read at tap time, so it follows later inserts or moves. It
                // is RecyclerView.NO_POSITION (-1) while the row is being removed.
                clickListener.itemclickme2(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return item_list == null ? 0 : item_list.size();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void itemclickme2(View view, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView txt;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.imageView);
            txt = itemView.findViewById(R.id.textView);
        }
    }
}
