/*
 * Binds a list of festival items to cards, each showing a YouTube thumbnail loaded with Picasso, a
 * title and a share icon. Taps on the card or the share icon go, with the row's position, to a
 * listener supplied through setClickListener. If no listener is set, taps do nothing. After each
 * tap the card stays disabled for one second, so quick repeat taps are ignored.
 */
package com.calvenix.bestmehndidesigns.Activity.live.adop;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LiveAartiAdop extends RecyclerView.Adapter<LiveAartiAdop.MyViewHolder> {
    private List<WallpaperDataItem.Festival> item_list;
    private Context mContext;
    private ItemClickListener clickListener;
    private int  check_fav  ;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView lin;
        private TextView txt;
        private ImageView img , share;

        public MyViewHolder(View view) {
            super(view);
            lin = view.findViewById(R.id.clv);
            img = view.findViewById(R.id.imageView);
            share = view.findViewById(R.id.imageView247);
            txt = view.findViewById(R.id.textView106w);
        }
    }

    /**
     * The caller's list is kept as is, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    public LiveAartiAdop(Context mContext, List<WallpaperDataItem.Festival> item_list) {
        this.mContext = mContext;
        this.item_list = item_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_aarti_adop, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // Any exception in binding is caught and logged, which can leave this row partly
            // filled.
            final WallpaperDataItem.Festival guru = item_list.get(position);
            // getImgavatar is used as a YouTube video id, e.g. "abc" loads
            // vi/abc/maxresdefault.jpg. Not every video has that size, so onError retries with
            // mqdefault.jpg, and the logo shows while loading or when both loads fail.
            Picasso.get().load("https://img.youtube.com/vi/" + guru.getImgavatar() + "/maxresdefault.jpg") .placeholder ( R.drawable.logos).error ( R.drawable.logos ).into(holder.img, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load("https://img.youtube.com/vi/" + guru.getImgavatar() + "/mqdefault.jpg") .placeholder ( R.drawable.logos).error ( R.drawable.logos ) .into ( holder.img);
                }
            });
            holder.txt.setText (guru.getTitle());
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // The position passed is the one captured when this row was bound.
                        clickListener.itemclickme2share(view, position);
                    }
                }
            });

            holder.lin.setOnClickListener ( new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    // The card is disabled before the listener runs and re-enabled 1000 ms later
                    // on the thread that created the Handler.
                    holder.lin.setEnabled ( false );
                    if (clickListener != null) {
                        clickListener.itemclickme2 ( v , position );
                    }
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    holder.lin.setEnabled ( true );
                                }
                            },
                            1000);
                }
            } );


        } catch (Exception ed){
            ed.printStackTrace ();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        if (item_list != null){
            return item_list.size();
        }else {
            return 0;
        }

    }
    /**
     * The listener field is read at tap time, so a listener set after binding still receives taps
     * from rows already shown.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * itemclickme2 receives card taps and itemclickme2share receives share-icon taps.
     */
    public interface ItemClickListener {
        void itemclickme2(View view , int position);
        void itemclickme2share(View view , int position);
    }
}
