/*
 * Renders Category entries as selectable tabs from tab_item, each with a label and an icon, and
 * tracks one selected index in check_fav, which starts at the first tab. On bind, the selected row
 * plays the fade_out animation and then switches to the round_corner_shape background with white
 * text. Every other row is reset to round_shape_corner4 with black text. A tap stores the new
 * index, asks for all rows to be rebound, and then calls itemclickme3 with that index. Row 0
 * always shows the local bc12 drawable, while other rows load their icon from the network.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class tab1Adop extends RecyclerView.Adapter<tab1Adop.MyViewHolder> {

    private Context mContext;
    private List<Category> item_listw;
    private ItemClickListener clickListener;
    /**
     * A single Animation shared by every row. Its listener is replaced on each bind of the
     * selected row, so the end callback styles the holder bound last.
     */
    private Animation fadeOut;
    /**
     * Holds the selected index. Starting at 0 makes the first tab appear selected before any tap.
     */
    private int check_fav=0;

    public tab1Adop(Context mContext, List<Category> item_listw) {
        this.mContext = mContext;
        this.item_listw = item_listw;
        // Loaded once here, so mContext must be non-null when the adapter is built.
        fadeOut= AnimationUtils.loadAnimation(mContext,R.anim.fade_out);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tabb;
        private LinearLayout lin1;
        private ImageView img;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tabb = view.findViewById(R.id.textView145);
            lin1 = view.findViewById(R.id.lin1);
            img = view.findViewById(R.id.imageView23);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {

            // Because a tap triggers notifyDataSetChanged, every visible row passes through here
            // again. Only the newly selected index replays the fade, and the rest take the else
            // branch.
            if (check_fav == position) {
                holder.lin1.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The selected style is applied only when the fade ends. Until then the
                        // row shows whatever background its recycled holder last had.
                        holder.lin1.setBackground(mContext.getDrawable(R.drawable.round_corner_shape));
                        holder.tabb.setTextColor(mContext.getResources().getColor(R.color.white));

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {

                // Unselected rows are reset at once because recycled holders may still carry the
                // white-text selected style.
                holder.lin1.setBackground(mContext.getDrawable(R.drawable.round_shape_corner4));
                holder.tabb.setTextColor(mContext.getResources().getColor(R.color.black));
            }

            holder.tabb.setText(item_listw.get(position).getCategory());
            // Position 0 never touches the network; other rows build BASE_URL + the category's
            // image name, with no extra path segment.
            if (position==0){
                holder.img.setImageDrawable(mContext.getDrawable(R.drawable.bc12));
            }else {
                Picasso.get().load(utility.BASE_URL+item_listw.get(position).getImgavatar()).placeholder(R.drawable.logos).into(holder.img);
                // Logs the exact image URL under the tag "urllllll".
                Log.i("urllllll", utility.BASE_URL+item_listw.get(position).getImgavatar());
            }

            holder.lin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // For example, with tab 0 selected, tapping tab 3 sets check_fav to 3 and
                    // rebinds everything. Tab 0 turns black on round_shape_corner4, tab 3 fades
                    // and turns white, and then the listener receives 3.
                    check_fav = position;
                    notifyDataSetChanged();

                    // The listener runs after the refresh is requested, so it sees check_fav
                    // already updated.
                    if (clickListener != null) {
                        clickListener.itemclickme3(view, position);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        if (item_listw != null) {
            return item_listw.size();
        }
        return 0;
    }

    public interface ItemClickListener {
        public void itemclickme3(View view, int position);
    }

    /**
     * Without a listener, taps still change the highlighted tab but notify no one.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
