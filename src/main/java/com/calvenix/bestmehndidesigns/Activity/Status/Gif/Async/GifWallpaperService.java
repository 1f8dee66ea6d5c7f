package com.calvenix.bestmehndidesigns.Activity.Status.Gif.Async;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;

/**
 * Live wallpaper that plays the GIF saved by DownloadLiveWallpaper, frame by frame, scaled to fill
 * the screen, while the wallpaper is visible.
 */
public class GifWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    class GifEngine extends Engine {
        private static final long FRAME_DELAY = 40;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable drawer = this::drawFrame;
        private Movie movie;
        private long start;
        private boolean visible;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(drawer);
            if (visible) {
                // Read again on every showing, so a newly chosen GIF replaces the old one.
                movie = Movie.decodeFile(new File(getFilesDir(), DownloadLiveWallpaper.FILE_NAME).getAbsolutePath());
                start = SystemClock.uptimeMillis();
                drawFrame();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            visible = false;
            handler.removeCallbacks(drawer);
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(drawer);
            super.onDestroy();
        }

        /** Draws the frame due now and schedules the next one. */
        void drawFrame() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.BLACK);
                    if (movie != null && movie.width() > 0 && movie.height() > 0) {
                        int duration = movie.duration() > 0 ? movie.duration() : 1000;
                        movie.setTime((int) ((SystemClock.uptimeMillis() - start) % duration));
                        float scale = Math.max(canvas.getWidth() / (float) movie.width(), canvas.getHeight() / (float) movie.height());
                        canvas.translate((canvas.getWidth() - movie.width() * scale) / 2f, (canvas.getHeight() - movie.height() * scale) / 2f);
                        canvas.scale(scale, scale);
                        movie.draw(canvas, 0, 0);
                    }
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            if (visible) {
                handler.postDelayed(drawer, FRAME_DELAY);
            }
        }
    }
}
