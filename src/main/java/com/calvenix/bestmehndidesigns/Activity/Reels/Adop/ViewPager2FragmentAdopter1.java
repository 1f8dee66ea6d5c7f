/*
 * Feeds a ViewPager2 with one Player1 fragment per local file, passing only the file's absolute
 * path under "url" in the arguments bundle; the page count is the size of the list given at
 * construction, which must not be null.
 */
package com.calvenix.bestmehndidesigns.Activity.Reels.Adop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calvenix.bestmehndidesigns.Fragment.Player1;

import java.io.File;
import java.util.List;

public class ViewPager2FragmentAdopter1 extends FragmentStateAdapter {

    private List<File> list_images;

    public ViewPager2FragmentAdopter1(@NonNull FragmentActivity fragmentActivity, List<File> list_images) {
        super(fragmentActivity);

        this.list_images = list_images;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        File item = list_images.get(position);


        Player1 fr = new Player1();
        Bundle b = new Bundle();
        // No base URL is prepended here as in the status-based pager: the value is a path on the
        // device.
        b.putString("url", item.getAbsolutePath());
        fr.setArguments(b);


        return fr;
    }

    @Override
    public int getItemCount() {
        return list_images.size();
    }
}
