/*
 * Feeds a ViewPager2 with one PlayerFragment per video status, handing each fragment the full
 * video address and the status id through its arguments bundle. FragmentStateAdapter asks
 * createFragment for a page when it is needed, so fragments are built on demand from the list
 * given at construction.
 */
package com.calvenix.bestmehndidesigns.Activity.Reels.Adop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calvenix.bestmehndidesigns.Activity.Reels.DataItem.ReelsDataItem;
import com.calvenix.bestmehndidesigns.Fragment.PlayerFragment;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.List;

public class ViewPager2FragmentAdopter extends FragmentStateAdapter {

    private List<ReelsDataItem.VideoStatus> list_images;

    public ViewPager2FragmentAdopter(@NonNull FragmentActivity fragmentActivity, List<ReelsDataItem.VideoStatus> list_images) {
        super(fragmentActivity);

        this.list_images = list_images;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        ReelsDataItem.VideoStatus item = list_images.get(position);


        PlayerFragment fr = new PlayerFragment();
        Bundle b = new Bundle();
        // The relative video path is appended to utility.BASE_URL, so the fragment receives a
        // complete address under "url".
        b.putString("url", utility.BASE_URL+item.getStatusvideo());
        b.putString("id",item.getId());
        fr.setArguments(b);


        return fr;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is the page count.
        return list_images.size();
    }
}
