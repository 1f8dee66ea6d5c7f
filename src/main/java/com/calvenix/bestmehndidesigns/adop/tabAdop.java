/*
 * Renders a row of text tabs and tracks one selected index in check_fav, which starts at 0, so the
 * first tab is selected at first. A tap stores the tapped position, calls notifyDataSetChanged so
 * every visible tab rebinds, and then tells the registered listener. When the selected tab
 * rebinds, it plays a fade-out and switches to the selected background and white text only when
 * that animation ends. Every other tab gets the plain background and black text at once.
 */
package com.calvenix.bestmehndidesigns.adop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.R;

import java.util.List;

public class tabAdop extends RecyclerView.Adapter<tabAdop.MyViewHolder> {
    private Context mContext;
    private List<String> item_listw;
    private int check_fav = 0;
    private tabAdop.ItemClickListener clickListener;
    /**
     * A single Animation object shared by all rows. Each bind of the selected tab replaces its
     * listener, so the end callback styles whichever holder bound it last.
     */
    private Animation fadeOut;

    public tabAdop(Context mContext, List<String> item_list) {
        this.mContext = mContext;
        this.item_listw = item_list;
        fadeOut = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        try {
            // For example, after a tap on tab 2, check_fav is 2. On rebind, tab 2 fades and then
            // turns white, while tabs 0, 1 and 3 go straight to black text.
            if (check_fav == position) {
                holder.lin1.startAnimation(fadeOut);

                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {

                    }

                    // Styling waits for the end of the fade, so the selected tab keeps its old
                    // look while it fades.
                    public void onAnimationEnd(Animation animation) {
                        holder.lin1.setBackground(mContext.getDrawable(R.drawable.round_corner_shape));
                        holder.tabb.setTextColor(mContext.getResources().getColor(R.color.white));
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });

            } else {

                // Restyling here also resets recycled holders that last showed the selected state.
                holder.lin1.setBackground(mContext.getDrawable(R.drawable.round_shape_corner4));
                holder.tabb.setTextColor(mContext.getResources().getColor(R.color.black));

            }
            // Concatenating with an empty string turns a null entry into the text null instead of
            // throwing.
            holder.tabb.setText("" + item_listw.get(position));


            holder.lin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check_fav = position;

                    // The rebind of all rows is requested before the host's listener reacts, so
                    // the highlight moves even when no listener is set.
                    notifyDataSetChanged();
                    if (tabAdop.this.clickListener != null)
                        clickListener.itemclickme3(v, position);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no tabs are shown.
        if (item_listw != null)
            return item_listw.size();
        else
            return 0;
    }

    public void setClickListener(tabAdop.ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemclickme3(View view, int position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tabb;
        private LinearLayout lin1;

        public MyViewHolder(View itemView) {
            super(itemView);
            tabb = itemView.findViewById(R.id.textView145);
            lin1 = itemView.findViewById(R.id.lin1);

        }


    }
}
