/*
 * Shows a picture through an image matrix that starts fitted and centred, with scale counting zoom
 * over that fitted size. Every touch goes to a pinch detector and a gesture detector. Pinches and
 * double-tap zoom-ins go through zoomBy, a second double tap refits, and drags translate the
 * matrix. Both zoomBy and drags end in keepInside, which pulls the picture back against the view's
 * edges. A new drawable or a new view size refits the picture and resets scale to 1.
 */
package com.calvenix.bestmehndidesigns.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its picture, zooms with a pinch or a double tap up to the maximum zoom, and
 * pans a zoomed picture with one finger without leaving empty space at the edges.
 */
public class TouchImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    /**
     * setMaxZoom changes this only for later zooms; a picture already zoomed further is not
     * shrunk.
     */
    private float maxZoom = 3f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    fitImage();
                } else {
                    zoomBy(Math.min(2f, maxZoom), e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // dx and dy run from this event back to the previous one, so they are negated
                    // to move the picture with the finger.
                    matrix.postTranslate(-dx, -dy);
                    keepInside();
                }
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getCurrentZoom() {
        return scale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before layout the size is 0 and fitImage leaves the identity matrix; this call fits the
        // picture once the size is known.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the target to 1..maxZoom and applies only the factor left after clamping, so
        // scale and the matrix agree: at scale 2.5, factor 2 and maxZoom 3, the target is 3 and
        // the matrix grows by 1.2.
        float target = Math.max(1f, Math.min(maxZoom, scale * factor));
        factor = target / scale;
        scale = target;
        matrix.postScale(factor, factor, focusX, focusY);
        keepInside();
    }

    /** Centres the picture at its fitted size (zoom 1). */
    private void fitImage() {
        Drawable d = getDrawable();
        scale = 1f;
        matrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    /** Moves the picture back so that it covers the view, or stays centred where it is smaller. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(r);
            matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    /**
     * For one axis: a picture smaller than the view is centred, so start 10, end 90 and size 200
     * give 50, and the picture spans 60 to 140; a larger one moves only to close a gap, so start
     * -50, end 80 and size 100 give 20.
     */
    private static float shift(float start, float end, float size) {
        if (end - start <= size) return (size - end - start) / 2f;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0f;
    }
}
