package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Anim.Rose;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calvenix.bestmehndidesigns.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Full-view overlay of rotating bitmaps that fall, wrap back to the top and drift sideways. Motion
 * advances once per onDraw, so speeds are per frame, not per second.
 */
public class FlowerFall extends View {

    private List<Flower> flowers;
    private int numFlowers = 100; // Number of flowers
    private int flowerSizeRange = 60; // Range of random flower sizes
    private int flowerSpeedRange = 20; // Range of random falling speeds
    private Bitmap flowerBitmap;
    private boolean isAnimating = false;

    public FlowerFall(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        flowers = new ArrayList<>();
        flowerBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.merigold1); // Default flower drawable
    }

    // This function allows you to dynamically set the drawable from your code
    public void setFlowerBitmap(Bitmap flowerBitmap) {
        this.flowerBitmap = flowerBitmap;
        initializeFlowers(); // Reinitialize flowers with new bitmap
        invalidate(); // Redraw with new flower image
    }

    /**
     * Throws away the current flowers and scatters numFlowers new ones over the current view
     * bounds. Sizes are 5..64 px (nextInt(60)+5), speeds 10..29 px per frame (nextInt(20)+10), and
     * spin is in [-1, 1) degrees per frame. A view not laid out yet, or of no width or height,
     * puts them all at 0 on that side.
     */
    private void initializeFlowers() {
        flowers.clear();
        Random random = new Random();

        for (int i = 0; i < numFlowers; i++) {
            float size = random.nextInt(flowerSizeRange) + 5;
            float speed = random.nextInt(flowerSpeedRange) + 10;
            float x = random.nextInt(Math.max(getWidth(), 1));
            float y = random.nextInt(Math.max(getHeight(), 1));
            float rotationSpeed = random.nextFloat() * 2 - 1; // Random rotation speed

            flowers.add(new Flower(x, y, size, speed, rotationSpeed));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds changed, so every position is picked again within the new width and height.
        initializeFlowers();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Every redraw moves each flower one step, even while stopped, so any invalidate nudges
        // them.
        for (Flower flower : flowers) {
            flower.update();
            flower.draw(canvas);
        }

        // Asking for the next frame from inside onDraw keeps the loop running. Once isAnimating is
        // false, no further frame is queued.
        if (isAnimating) {
            invalidate(); // Continue animating
        }
    }

    // Start the flower fall animation
    public void startAnimation() {
        isAnimating = true;
        invalidate(); // Start the animation
    }

    // Stop the flower fall animation
    public void stopAnimation() {
        isAnimating = false;
    }

    private class Flower {
        float x, y, size, speed, rotation, rotationSpeed;
        Paint paint;

        Flower(float x, float y, float size, float speed, float rotationSpeed) {
            this.x = x;
            this.y = y;
            this.size = size;
            this.speed = speed;
            this.rotationSpeed = rotationSpeed;
            this.rotation = new Random().nextFloat() * 360;
            this.paint = new Paint();
        }

        void update() {
            y += speed;
            rotation += rotationSpeed;
            // Past the bottom edge the flower restarts at y = -size, just above the top, with a
            // fresh x and angle.
            if (y > getHeight()) {
                y = -size;
                x = new Random().nextInt(Math.max(getWidth(), 1));
                rotation = new Random().nextFloat() * 360;
            }
            // Horizontal jitter of up to ±1 px per frame.
            x += (Math.random() * 2) - 1;
        }

        void draw(Canvas canvas) {
            Matrix matrix = new Matrix();
            // Post operations apply in call order: shift, then rotate about (0, 0), then move to
            // (x, y).
            matrix.postTranslate(-flowerBitmap.getWidth() / 2, -flowerBitmap.getHeight() / 2);
            matrix.postRotate(rotation);
            matrix.postTranslate(x, y);
            canvas.drawBitmap(Bitmap.createScaledBitmap(flowerBitmap, (int)size, (int)size, false), matrix, paint);
        }
    }
}
