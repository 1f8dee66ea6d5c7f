/*
 * Feeds a slider of banner images, each loaded by Glide from BASE_URL plus the banner's avatar
 * path. A tap routes on the banner's mode, compared without regard to case. video and live both
 * open YoutubeActivity with the banner's modeid as the videoid extra, while connect, virtual and
 * any other mode open nothing. Every tap, whatever its mode, then passes the banner's id to
 * utility.setContentView with the tag slider.
 */
package com.calvenix.bestmehndidesigns.adop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Video.YoutubeActivity;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.HomeData1;
import com.calvenix.bestmehndidesigns.util.utility;
import com.bumptech.glide.Glide;

import java.util.List;

public class SliderAdapter1 extends RecyclerView.Adapter<SliderAdapter1.SliderViewHolder> {

    /**
     * getItemCount reads this list's size with no null check, so the constructor must receive a
     * non-null list.
     */
    private final List<HomeData1.Banners1> mSliderItems;
    private Context ctx;
    private FragmentManager fragmentManager;

    public SliderAdapter1(List<HomeData1.Banners1> mSliderItems, Context cxt, FragmentManager fragmentManager) {
        this.mSliderItems = mSliderItems;
        this.fragmentManager = this.fragmentManager;
        this.ctx = cxt;
    }




    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_sesign, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        // Read outside the try so the click lambda below can capture it.
        HomeData1.Banners1 sliderItem = mSliderItems.get(position);
        try {

            // Glide errors are swallowed and the image view is left as it was, but the click
            // handler below is still attached.
            Glide.with(viewHolder.itemView)
                    .load(utility.BASE_URL + sliderItem.getImgavatar())
                    .fitCenter()
                    .into(viewHolder.imageView);
        } catch (Exception ignored) {

        }
        viewHolder.imageView.setOnClickListener(v -> {
            // equalsIgnoreCase lets values such as Video or LIVE match as well.
            if (sliderItem.getMode().equalsIgnoreCase("video")) {

                Intent in = new Intent(ctx, YoutubeActivity.class);
                in.putExtra("videoid", sliderItem.getModeid());
                ctx.startActivity(in);
            } else if (sliderItem.getMode().equalsIgnoreCase("connect")) {
            } else if (sliderItem.getMode().equalsIgnoreCase("virtual")) {

            } else if (sliderItem.getMode().equalsIgnoreCase("live")) {

                Intent in = new Intent(ctx, YoutubeActivity.class);
                in.putExtra("videoid", sliderItem.getModeid());
                ctx.startActivity(in);

            }
            // Runs after the mode branch on every tap, including taps on modes that open nothing.
            utility.setContentView(sliderItem.getId(), "slider");
        });
    }

    @Override
    public int getItemCount() {
        return mSliderItems.size();
    }

    class SliderViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        SliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
