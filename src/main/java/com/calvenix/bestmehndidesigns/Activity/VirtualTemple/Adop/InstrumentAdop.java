/*
 * Binds a list of DataItem entries into flower_sheet cards, each showing a drawable and a title,
 * and marks the playing card light gray. A click reports the position, an on/off flag and the
 * item's two paths to the listener set through setClickListener. Clicking the card last touched
 * toggles it, and clicking any other card whitens the old one and highlights the new. The bind and
 * click code share prevpos, holder1 and playPost, so a rebind redraws the card that is playing.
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

public class InstrumentAdop extends RecyclerView.Adapter<InstrumentAdop.MyViewHolder> {

    private Context mContext;
    private List<DataItem> item_list;
    private ItemClickListener clickListener;
    /**
     * Position of the last card clicked, or of the playing row once bound. A click at this
     * position takes the toggle branch and any other position switches cards. It starts at 0, so a
     * click on row 0 before any other bind or click toggles.
     */
    private int prevpos = 0;
    /**
     * Holder of that card, whitened when another card is clicked; it stays null until the playing
     * row is bound or a card is clicked.
     */
    MyViewHolder holder1;
    /**
     * Position to draw gray on bind; -1 after a card is toggled off, so that no row matches.
     */
    private int playPost;


    /**
     * playPost is the position drawn highlighted, the card playing, and binding it also sets prevpos.
     */
    public InstrumentAdop(Context mContext, List<DataItem> album_list, int playPost) {
        this.mContext = mContext;
        this.item_list = album_list;
        this.playPost = playPost;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.flower_sheet, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            DataItem album = item_list.get(position);
            // getPath is a drawable resource id, also passed to the listener as its last argument.
            holder.img6.setImageDrawable(mContext.getDrawable(album.getPath()));
            holder.txt.setText(album.getTitle());
            // Binding the playing row records it, so the first click on another card can clear its
            // highlight; a recycled card of any other row is white again.
            holder.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
            if (playPost == position) {
                holder.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.lightgray));
                prevpos = playPost;
                holder1 = holder;
            }
            holder.lin.setOnClickListener(view -> {
                if (clickListener != null) {
                    try {
                        // Toggle branch: a white card turns on (true, gray) and a gray card turns
                        // off (false, white).
                        if (prevpos == position) {
                            this.holder1 = holder;
                            if (holder.lin.getCardBackgroundColor().getDefaultColor() == mContext.getResources().getColor(R.color.white)) {
                                clickListener.itemclickme2(position, true, album.getPath1(), album.getPath());
                                holder.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.lightgray));
                            } else {
                                clickListener.itemclickme2(position, false, album.getPath1(), album.getPath());
                                holder.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
                            }
                        } else {
                            // Switch branch: the previously touched card goes white, this one goes
                            // gray, and the listener is told true.
                            if (holder1 != null) {
                                holder1.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
                            }
                            holder.lin.setCardBackgroundColor(mContext.getResources().getColor(R.color.lightgray));
                            clickListener.itemclickme2(position, true, album.getPath1(), album.getPath());
                        }
                    } catch (Exception e) {

                    }
                }
                // Recorded even with no listener set, so a later click on the same card takes the
                // toggle branch. playPost follows the card playing, so a rebind draws it.
                this.holder1 = holder;
                prevpos = position;
                // Example: toggling card 3 off leaves it white, so playPost becomes -1; switching
                // to card 5 leaves it gray, so playPost becomes 5.
                playPost = holder.lin.getCardBackgroundColor().getDefaultColor() == mContext.getResources().getColor(R.color.white) ? -1 : position;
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

    /**
     * Holds the card (its background colour carries the on/off state), the image and the title.
     */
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
     * check is true when the card has just been turned on; type comes from getPath1 and path from
     * getPath.
     */
    public interface ItemClickListener {
        void itemclickme2(int pos, boolean check, int type, int path);
    }
}
