package com.calvenix.bestmehndidesigns.Activity.VirtualTemple;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings the target child to the horizontal center.
 */
public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {super(context);}


    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }

    // Offset between the child's horizontal center and the container's center
    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        // The distance the child moves, as LinearSmoothScroller reads it: left 100 and right 300
        // give a child center of 200, and a width of 1000 a container center of 500, so the child
        // moves 300 to the right. The snap preference is ignored.
        final int left = view.getLeft();
        final int right = view.getRight();
        final int childCenter = (right + left) / 2;
        final int containerCenter = getLayoutManager().getWidth()/2;
        return containerCenter - childCenter;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

}
