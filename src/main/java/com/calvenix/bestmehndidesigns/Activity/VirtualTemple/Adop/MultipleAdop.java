/*
 * Binds a list of DataItem entries into multiplefeatures cards, each showing a drawable and a
 * title. A click forwards the row's position and both item paths to the listener set through
 * setClickListener. No selection state is kept, so every row behaves the same.
 */
package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Adop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.DataItem;
import com.calvenix.bestmehndidesigns.R;

import java.util.List;

public class MultipleAdop extends RecyclerView.Adapter<MultipleAdop.MyViewHolder> {

    private Context mContext;
    private List<DataItem> item_list;
    private ItemClickListener clickListener;


    public MultipleAdop(Context mContext, List<DataItem> album_list) {
        this.mContext = mContext;
        this.item_list = album_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multiplefeatures, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            DataItem album = item_list.get(position);
            // getPath is a drawable resource id; any exception while binding is printed, and the
            // row keeps whatever it showed before.
            holder.img6.setImageDrawable(mContext.getDrawable(album.getPath()));
            holder.txt.setText(album.getTitle());
            holder.lin.setOnClickListener(view -> {
                if (clickListener != null) {
                    // check is always false here, because cards have no on/off state.
                    clickListener.itemclickme2(position, false, album.getPath1(), album.getPath());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (item_list != null) {
            return item_list.size();
        } else {
            return 0;
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img6;
        private TextView txt;
        private CardView lin;

        public MyViewHolder(View view) {
            super(view);
            lin = view.findViewById(R.id.clv);
            img6 = view.findViewById(R.id.imageView);
            txt = view.findViewById(R.id.textView291);
        }
    }

    /**
     * type receives getPath1 and pos2 receives getPath.
     */
    public interface ItemClickListener {
        void itemclickme2(int pos, boolean check, int type, int pos2);
    }
}
