/*
 * Binds a list of audio items in a bottom sheet, each row showing a title, an image and a
 * play/pause button whose tag, "play" or "pause", records the row's state. onBindViewHolder resets
 * every row to paused and marks the playPost row as playing. A click on a row either toggles it or
 * pauses the previous row and plays this one, then reports the change to the listener with the
 * row's URL and progress bar. playPost, holder1 and prevpos are shared between binds and clicks to
 * track the playing row.
 */
package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Adop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.DataItem;
import com.calvenix.bestmehndidesigns.R;

import java.util.List;

public class Adop_bottomsheet extends RecyclerView.Adapter<Adop_bottomsheet.MyViewHolder> {


    private Context mContext;
    private List<DataItem> item_list;
    private ItemClickListener clickListener;
    /**
     * Position of the playing row, or -1 once a click pauses it; its first value comes from the
     * constructor.
     */
    private int playPost;
    /**
     * holder1 and prevpos are the row last marked or clicked. They are used to reset that row when
     * another row is clicked; once its holder shows another row, that row is a paused one already.
     */
    MyViewHolder holder1;
    private int prevpos = 0;


    public interface ItemClickListener {
        /**
         * i is the row; isi is true when the click paused the row and false when it started it;
         * url is the row's audio URL and pb its progress bar.
         */
        void itemclickme2(int i, boolean isi, String url, ProgressBar pb);
    }

    public Adop_bottomsheet(Context mContext, List<DataItem> item_list,int playPost) {
        this.mContext = mContext;
        this.item_list = item_list;
        this.playPost=playPost;
    }

    @Override
    public Adop_bottomsheet.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_audio_sheet, parent, false);
        return new Adop_bottomsheet.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(Adop_bottomsheet.MyViewHolder holder, int position) {
        try {

            DataItem item = item_list.get(position);
            holder.title.setText(item.getTitle());
            // Holders are recycled, so the tag and its icon are reset on every bind. Only the
            // playPost row, the one playing, starts as "play".
            holder.img6.setTag("pause");
            holder.img6.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            holder.imgf.setImageResource(item.getPath());
            if(playPost==position){
                holder.img6.setImageResource(R.drawable.ic_baseline_pause_24);
                holder.img6.setTag("play");
                holder1 = holder;
                prevpos = playPost;
            }




            holder.lin.setOnClickListener(v -> {
                if (clickListener != null) {

                    try {
                        // A second click on the row last clicked or marked toggles that row.
                        if (prevpos == position) {
                            holder1 = holder;
                            // Paused to playing sends false; playing to paused sends true.
                            if (holder.img6.getTag().equals("pause")) {
                                holder.img6.setImageResource(R.drawable.ic_baseline_pause_24);

                                holder.img6.setTag("play");
                                clickListener.itemclickme2(position, false,item.getUrl(),holder.pb4);


                            } else {

                                holder.img6.setImageResource(R.drawable.ic_baseline_play_arrow_24);

                                holder.img6.setTag("pause");

                                clickListener.itemclickme2(position, true, item.getUrl(), holder.pb4);


                            }
                        } else {
                            // Switching rows turns the previous row's icon back to play, if its
                            // holder is known, and marks this row as playing.
                            if (holder1 != null) {
                                holder1.img6.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                                holder1.img6.setTag("pause");
                            }
                                holder.img6.setImageResource(R.drawable.ic_baseline_pause_24);
                                holder.img6.setTag("play");

                            // The tag was just set to "play", so the listener gets false, as when
                            // a paused row is resumed.
                            if (holder.img6.getTag().equals("pause")) {
                                clickListener.itemclickme2(position, true,item.getUrl(),holder.pb4);
                            } else {
                                clickListener.itemclickme2(position, false,item.getUrl(),holder.pb4);
                            }
                        }
                    }
                    catch(Exception ft){

                    }
        }
                // Recorded even when no listener is set. playPost follows the row playing now, so a
                // rebind marks that row and records its holder.
                holder1 = holder;
                prevpos = position;
                playPost = holder.img6.getTag().equals("play") ? position : -1;
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return item_list != null ? item_list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView lin;
        private TextView title;
        private ImageButton img6;
        private ImageView imgf;
        private ProgressBar pb4;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public MyViewHolder(View it) {
            super(it);
            lin = it.findViewById(R.id.clv);
            title = it.findViewById(R.id.textView37);
            img6=it.findViewById(R.id.imageButton6);
            pb4=it.findViewById(R.id.progressBar4);
            imgf=it.findViewById(R.id.imageView);
        }
    }

    /**
     * Until a listener is set, clicks change no icons and only update the recorded row.
     */
    public void setClickListener(Adop_bottomsheet.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }



}
