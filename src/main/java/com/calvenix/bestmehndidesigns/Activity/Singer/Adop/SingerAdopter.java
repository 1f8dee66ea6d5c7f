/*
 * Binds a list of SingerDataItem.Singers into RecyclerView cards, each showing the item's
 * getSingernamehn text and avatar, and passes card taps to an optional listener. The constructor
 * keeps the caller's list reference, so the adapter shows whatever that list holds when it is next
 * notified. getItemCount treats a null list as empty. Each bind loads the image with Picasso from
 * utility.BASE_URL joined with the item's avatar path, and shows the logos drawable until the
 * image arrives.
 */
package com.calvenix.bestmehndidesigns.Activity.Singer.Adop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Singer.DataItem.SingerDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SingerAdopter extends RecyclerView.Adapter<SingerAdopter.MyViewHolder>
{
    private int check_fav;
    private Context mContext;
    private List<SingerDataItem.Singers> item_list;
    private ItemClickListener clickListener;

    public SingerAdopter(Context mContext, List<SingerDataItem.Singers> item_list)
    {
        this.mContext=mContext;
        this.item_list=item_list;
    }

    public interface ItemClickListener
    {
        /**
         * Receives the tapped card view, its adapter position and the adapter's whole list, so the
         * listener looks the item up itself.
         */
        void itemclickme2(View v, int position, List<SingerDataItem.Singers> p);
    }

    public void setClickListener(SingerAdopter.ItemClickListener itemClickListener)
    {
        this.clickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_home_adop, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        // Any exception while binding is printed and swallowed, so one bad item leaves its row
        // partly filled instead of stopping the list.
        try
        {
            final SingerDataItem.Singers singers=item_list.get(position);
            holder.txt.setText(singers.getSingernamehn());
            Picasso.get().load(utility.BASE_URL+singers.getImgavatar()).placeholder(R.drawable.logos).into(holder.img);
            holder.lin.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The listener is read when the tap happens, not at bind time, so
                    // setClickListener takes effect even on rows bound earlier; with no listener
                    // set, taps do nothing.
                    if (clickListener != null)
                    {
                        clickListener.itemclickme2(view,position,item_list);
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (item_list!=null)
        {
            return item_list.size();
        }else
        {
            return 0;
        }

    }


    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView img;
        private TextView txt;
        private CardView lin;
        private LinearLayout linx;
        public MyViewHolder(View view)
        {
            super(view);
            // The card with id clv is the tap target wired in onBindViewHolder.
            lin=view.findViewById(R.id.clv);
            img=view.findViewById(R.id.imageView);
            txt=view.findViewById(R.id.textView303);
            linx=view.findViewById(R.id.linx);


        }
    }

}
