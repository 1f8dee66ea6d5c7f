package com.calvenix.bestmehndidesigns.Activity.Shorts.Adop;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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
    /** Where the pager keeps its fragments, tagged "f" and the item id. */
    private final FragmentManager fragments;

    public PagerAdop(@NonNull FragmentActivity fragmentActivity, List<VideoDataItem.VideoBhajan> list_images) {
        super(fragmentActivity);
        this.list_images = list_images;
        this.fragments = fragmentActivity.getSupportFragmentManager();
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
        // A recreated activity's pager restores its fragments without createFragment; they are
        // found by the pager's tag.
        PlayerFragment fragment = fragmentList.get(position);
        return fragment != null ? fragment : (PlayerFragment) fragments.findFragmentByTag("f" + getItemId(position));
    }

    /**
     * Matches by identity, or for a fragment the pager restored, by its tag. Returns -1 for a
     * fragment that is not the pager's.
     */
    public int getFragmentPosition(PlayerFragment fragment) {
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.valueAt(i) == fragment) {
                return fragmentList.keyAt(i);
            }
        }
        for (int i = 0; i < getItemCount(); i++) {
            if (fragment == fragments.findFragmentByTag("f" + getItemId(i))) {
                return i;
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
