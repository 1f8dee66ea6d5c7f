package com.calvenix.bestmehndidesigns.Activity.Shorts.Adop;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calvenix.bestmehndidesigns.Activity.Shorts.Fragment.PlayerFragment;
import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;

import java.util.List;

/**
 * Creates one PlayerFragment per list item and remembers each by position, so the activity can
 * start and stop players.
 */
public class PagerAdop extends FragmentStateAdapter {
    /**
     * Entries are only added or replaced, never removed.
     */
    private final SparseArray<PlayerFragment> fragmentList = new SparseArray<>();
    private List<VideoDataItem.VideoBhajan> list_images;

    public PagerAdop(@NonNull FragmentActivity fragmentActivity, List<VideoDataItem.VideoBhajan> list_images) {
        super(fragmentActivity);
        this.list_images = list_images;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {


        PlayerFragment fragment = PlayerFragment.newInstance(list_images.get(position).getVideoId(), list_images.get(position).getId());
        // A fragment the pager recreates for the same position replaces the earlier entry.
        fragmentList.put(position, fragment);
        return fragment;
    }


    public PlayerFragment getFragmentAt(int position) {
        return fragmentList.get(position);
    }

    /**
     * Matches by identity. Returns -1 when this adapter did not create the fragment.
     */
    public int getFragmentPosition(PlayerFragment fragment) {
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.valueAt(i) == fragment) {
                return fragmentList.keyAt(i);
            }
        }
        return -1; // Fragment not found
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so appended items count after notifyDataSetChanged.
        return list_images.size();
    }
}
