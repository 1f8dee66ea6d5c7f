/*
 * Binds a list of image items in a bottom sheet as cards whose background colour records
 * selection: light gray for the selected card and white for the rest. onBindViewHolder paints the
 * playPost card gray and every other card white. A click on the card last touched toggles it; a
 * click on another card turns the previous one white and selects this one. Each click tells the
 * listener the position, whether the card is now selected and two resource values of the item.
 * playPost, holder1 and prevpos are shared between binds and clicks to track the selection.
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

public class FlowerAdopBottomSheet extends RecyclerView.Adapter<FlowerAdopBottomSheet.MyViewHolder> {


    private Context mContext;
    private List<DataItem> item_list;
    private ItemClickListener clickListener;
    /**
     * Position of the selected card, or -1 once it is deselected; its first value comes from the
     * constructor.
     */
    private int playPost;
/**
 * Holder and position of the card last selected or clicked, so that a click on another card can
 * turn it white.
 */
MyViewHolder holder1;
    private int prevpos = 0;


    public interface ItemClickListener {
        /**
         * isi is true when the click selects the card and false when it deselects it; url receives
         * the item's getPath1 value and pb its getPath value, which is also the drawable shown.
         */
        void itemclickme2(int i, boolean isi, int url, int pb);
    }

    public FlowerAdopBottomSheet(Context mContext, List<DataItem> item_list,int playPost) {
        this.mContext = mContext;
        this.item_list = item_list;
        this.playPost=playPost;
    }

    @Override
    public FlowerAdopBottomSheet.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flower_sheet, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(FlowerAdopBottomSheet.MyViewHolder holder, int position) {
        try {

            DataItem item = item_list.get(position);

            // getPath is used as a drawable resource id.
            holder.img6.setImageDrawable(mContext.getDrawable(item.getPath()));
            holder.txt.setText(item.getTitle());
            // The playPost row, the one selected, is gray and becomes the previous selection; a
            // recycled card of any other row is white again.
            holder.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
            if(playPost==position){
                holder.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.lightgray));
                prevpos = playPost;
                holder1=holder;

            }


            holder.lin.setOnClickListener(v -> {



                if (clickListener != null) {
                    try {
                        // A click on the card last touched toggles it, reading its state from its
                        // colour.
                        if (prevpos == position) {
                            holder1 = holder;
                            // The card's default colour is compared with the resolved white, so
                            // any other colour counts as selected.
                            if(holder.lin.getCardBackgroundColor().getDefaultColor()==mContext.getResources().getColor(R.color.white)){

                                clickListener.itemclickme2(position, true,item.getPath1(),item.getPath());
                                holder.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.lightgray));



                            }
                            else {
                                clickListener.itemclickme2(position, false, item.getPath1(), item.getPath());
                                holder.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));



                            }
                        } else {
                            // Another card: the previous holder, if known, turns white and this
                            // card is selected.
                            if (holder1 != null) {
                                holder1.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));

                            }
                            holder.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.lightgray));
                            clickListener.itemclickme2(position, true,item.getPath1(),item.getPath());




                        }}
                    catch (Exception e2){

                    }



                }

                // Recorded even when no listener is set. playPost follows the selection, so a
                // rebind draws it and records its holder.
                holder1 = holder;
                prevpos = position;
                // Read from the colour just set: white stores -1 and gray stores this position.
                playPost = holder.lin.getCardBackgroundColor().getDefaultColor() == mContext.getResources().getColor(R.color.white) ? -1 : position;

            });

        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return item_list != null ? item_list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView lin;
        private ImageView img6;
        private TextView txt;

        public MyViewHolder(View it) {
            super(it);

            lin = it.findViewById(R.id.clv);
            img6 = it.findViewById(R.id.imageView);
            txt = it.findViewById(R.id.textView291);
        }
    }

    /**
     * Without a listener a click changes no colours and only updates the recorded card.
     */
    public void setClickListener(FlowerAdopBottomSheet.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }



}
