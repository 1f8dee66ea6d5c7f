/*
 * Binds a list of LyricsListDataItem.Bhajan entries to lyrics_list rows in a RecyclerView. Each
 * row shows the title, the view count and a thumbnail loaded with Picasso. A tap on a row's card
 * is passed, with the bound position, to the ItemClickListener given through setClickListener. The
 * list is kept by reference, so rows follow its current contents only after the adapter is
 * notified of changes.
 */
package com.calvenix.bestmehndidesigns.Activity.Lyrics.Adop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Lyrics.DataItem.LyricsListDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LyricsAdop extends RecyclerView.Adapter<LyricsAdop.MyViewHolder> {
    private List<LyricsListDataItem.Bhajan> item_list ;
    private Context mContext ;
    private ItemClickListener clickListener;
    private int check_fav;

    public LyricsAdop(Context mContext, List<LyricsListDataItem.Bhajan> data) {
        this.mContext = mContext;
        this.item_list = data;

    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.lyrics_list, parent, false);
        return new MyViewHolder(view);

    }

    /**
     * Any exception while binding, such as a null field, is printed, and the row keeps whatever
     * was set before it.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            LyricsListDataItem.Bhajan bhajan= item_list.get(position);

            holder.title.setText(bhajan.getLyricsTitle().toString());
            // Concatenating with an empty string turns the view count into text, so a null count
            // shows as the word null.
            holder.txt.setText(""+bhajan.getViews());
            // An empty image path falls back to a video thumbnail URL built from pdfid; otherwise
            // the path is appended to utility.BASE_URL.
            if (bhajan.getImgavatar().equals("")) {
                Picasso.get().load("https://img.youtube.com/vi/" + bhajan.getPdfid() + "/mqdefault.jpg").placeholder(R.drawable.logos)
                        .into(holder.imageView);
            } else {
                Picasso.get().load(utility.BASE_URL + bhajan.getImgavatar()).placeholder(R.drawable.logos)
                        .into(holder.imageView);
            }

            // The listener is reattached on every bind so a recycled holder reports its new
            // position. clickListener is read at tap time, so it may be set after rows are bound.
            holder.lin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (clickListener != null) clickListener.itemclickme2(view, position);
                }
            });


        }catch(Exception e){e.printStackTrace();}



    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return (item_list != null ? item_list.size() : 0) ;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title,txt,txt2;
        private ImageView imageView ;
        private CardView lin;

        public MyViewHolder(View itemView) {
            super(itemView);
            lin= itemView.findViewById(R.id.clv);
            title = itemView.findViewById(R.id.textView);
            txt2 = itemView.findViewById(R.id.textView2);
            txt = itemView.findViewById(R.id.textView50);
            imageView = itemView.findViewById(R.id.imageView);

        }
    }


    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void itemclickme2(View view, int position);
    }




}
