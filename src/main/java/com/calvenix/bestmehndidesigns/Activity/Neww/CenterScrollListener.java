/*
 * Gives a horizontal RecyclerView a center focus. On every scroll callback it scales each visible
 * child by how far its horizontal center lies from the list's center, and gives the nearest child
 * the glow background. When scrolling stops it finds the nearest child again and turns its adapter
 * position into an index into actualData with a modulo. It then reports that index to
 * Item_View.onCenterItemChanged.
 */
package com.calvenix.bestmehndidesigns.Activity.Neww;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.R;

import java.util.List;

class CenterScrollListener extends RecyclerView.OnScrollListener {
    final  Item_View activity;

    final List actualData;

    CenterScrollListener(final Item_View activity, final List actualData) {
        super();
        this.activity = activity;
        this.actualData = actualData;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int center = recyclerView.getWidth() / 2;
        float minDistance = Float.MAX_VALUE;

        View centerView = null;

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2.0f;
            float distance = Math.abs(center - childCenter);

            float maxScale = 1.0f; // full size at the center
            float minScale = 0.55f;  // smallest scale far from the center

            // Scale falls linearly from 1.0 at the center to 0.55 at a distance of one full width
            // or more. With width 1000, a child centered at 750 is 250 away, so its scale is 0.55
            // + 0.45 × 0.75 = 0.8875.
            float statuScale = minScale + (maxScale - minScale) * (1 - Math.min(distance / recyclerView.getWidth(), 1));
            child.animate().scaleX(statuScale).scaleY(statuScale).setDuration(0).start();


            // The strict comparison keeps the first child in layout order when two are equally
            // near.
            if (distance < minDistance) {
                minDistance = distance;
                centerView = child;
            }
            // Every child, the nearest one included, is reset to the default background first; the
            // glow is applied after the loop so only one view keeps it.
            child.setBackgroundResource(R.drawable.item_bg_default);
        }
        if (centerView != null) {
            centerView.setBackgroundResource(R.drawable.glow_background);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast requires a LinearLayoutManager; no layout manager ends the callback.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) return;

            int center = recyclerView.getWidth() / 2;
            float minDistance = Float.MAX_VALUE;
            int closestPosition = -1;

            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                float childCenter = (child.getLeft() + child.getRight()) / 2.0f;
                float distance = Math.abs(center - childCenter);
                if (distance < minDistance) {
                    minDistance = distance;
                    closestPosition = recyclerView.getChildAdapterPosition(child);
                }
            }

            // -1 means there were no children, or the nearest one had no adapter position
            // (NO_POSITION).
            if (closestPosition != -1) {
                // Map the adapter position back to the index in the real data
                int actualDataPosition = closestPosition % actualData.size();
                activity.onCenterItemChanged(actualDataPosition);
            }
        }
    }
}
