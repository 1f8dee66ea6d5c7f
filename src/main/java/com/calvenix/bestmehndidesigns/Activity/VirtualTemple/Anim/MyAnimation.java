package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Moves a view once around a circle of the given radius (px) centred on its place, as the aarti
 * plate circles before the god; one turn per duration.
 */
public class MyAnimation extends Animation {

    private final float radius;

    public MyAnimation(View view, float radius) {
        this.radius = radius;
        setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        double angle = 2 * Math.PI * interpolatedTime;
        t.getMatrix().setTranslate((float) (radius * Math.cos(angle)), (float) (radius * Math.sin(angle)));
    }
}
