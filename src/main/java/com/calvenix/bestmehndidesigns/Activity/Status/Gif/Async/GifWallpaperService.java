package com.calvenix.bestmehndidesigns.Activity.Status.Gif.Async;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.File;
import java.nio.file.Files;

/**
 * Live wallpaper that plays the GIF saved by DownloadLiveWallpaper, frame by frame at the GIF's
 * own delays, scaled to fill the screen, while the wallpaper is visible. Frames are decoded with
 * Glide's GIF decoder, as in the app's GIF preview.
 */
public class GifWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    class GifEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable drawer = this::drawFrame;
        private SurfaceHolder holder;
        private GifDecoder decoder;
        private boolean visible;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.holder = holder;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(drawer);
            if (visible) {
                // Read again on every showing, so a newly chosen GIF replaces the old one.
                decoder = load(new File(getFilesDir(), DownloadLiveWallpaper.FILE_NAME));
                drawFrame();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            visible = false;
            handler.removeCallbacks(drawer);
            this.holder = null;
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(drawer);
            super.onDestroy();
        }

        /** The GIF's decoder, or null when there is no readable GIF. */
        private GifDecoder load(File gif) {
            try {
                GifDecoder gifDecoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
                gifDecoder.read(Files.readAllBytes(gif.toPath()));
                return gifDecoder.getFrameCount() > 0 ? gifDecoder : null;
            } catch (Exception e) {
                return null;
            }
        }

        /** Draws the next frame and schedules the one after it. */
        void drawFrame() {
            if (decoder == null || holder == null) {
                return;
            }
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.BLACK);
                    if (frame != null) {
                        Matrix fill = new Matrix();
                        fill.setRectToRect(new RectF(0, 0, frame.getWidth(), frame.getHeight()),
                                new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), Matrix.ScaleToFit.FILL);
                        canvas.drawBitmap(frame, fill, null);
                    }
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            if (visible) {
                handler.postDelayed(drawer, Math.max(decoder.getNextDelay(), 20));
            }
        }
    }
}
