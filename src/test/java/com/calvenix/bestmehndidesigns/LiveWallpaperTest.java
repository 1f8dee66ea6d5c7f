/*
 * Tests of live (GIF) wallpapers: the grid reached from the home tile, the per-category view, and
 * the full-screen viewer. openLiveWallpapers goes from home to the LiveWallpaper grid and waits
 * for ten items. openViewer extends that path by tapping the first item to reach
 * LiveFullViewActivity. Setting a wallpaper must save live_wallpaper.gif in the files directory
 * and open the system picker for GifWallpaperService. That service's engine then reads the file
 * and draws it onto Screen, a SurfaceHolder backed by a bitmap that counts posted frames. Other
 * tests cover saving, sharing, a GIF the server lacks, and how the share target is chosen among
 * installed packages.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Status.Gif.Async.GifWallpaperService;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.LiveWallByCat;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Live.LiveFullViewActivity;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Live.LiveWallpaper;
import com.calvenix.bestmehndidesigns.Fragment.WhatsappChooser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

/** Live (GIF) wallpapers: browsing, setting one as the live wallpaper, saving and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    /**
     * Runs before every test, so each test starts against a freshly started Backend.
     */
    @Before
    public void backend() {
        Backend.start();
    }

    /**
     * The grid fills asynchronously, so the helper waits until the adapter exists and holds ten
     * items before any test taps a child.
     */
    private static LiveWallpaper openLiveWallpapers() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.livewallpaper).performClick();
        LiveWallpaper live = Backend.follow(home, LiveWallpaper.class);
        RecyclerView grid = live.findViewById(R.id.recycleview);
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        return live;
    }

    /**
     * Taps the grid's first child, so every test that uses the viewer works on the same first live
     * wallpaper.
     */
    private static LiveFullViewActivity openViewer() {
        LiveWallpaper live = openLiveWallpapers();
        ((RecyclerView) live.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        return Backend.follow(live, LiveFullViewActivity.class);
    }

    @Test
    public void viewAllOpensACategorysLiveWallpapers() {
        LiveWallpaper live = openLiveWallpapers();
        Backend.failedRefreshReloads(live, 10);
        Backend.failedRefreshReloadsAfterChip(live);

        live.findViewById(R.id.allviewk).performClick();
        ViewAllRingtone categories = Backend.follow(live, ViewAllRingtone.class);
        // ViewAllRingtone serves several sections. The "live_wallpaper" mode extra is what makes
        // it list live wallpaper categories here.
        assertEquals("live_wallpaper", categories.getIntent().getStringExtra("mode"));
        // Picks category 0 and expects LiveWallByCat, which loads its own grid asynchronously.
        LiveWallByCat byCat = Backend.pickCategory(categories, 0, LiveWallByCat.class);
        RecyclerView grid = byCat.findViewById(R.id.recycleview);
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        Backend.failedRefreshReloads(byCat, 10);
    }

    @Test
    public void setAsLiveWallpaperKeepsTheGifForTheAppsServiceAndOpensThePicker() throws Exception {
        LiveFullViewActivity viewer = openViewer();
        // Setting a wallpaper first stores the GIF and only then opens the picker. That is why the
        // test waits for a started activity.
        viewer.findViewById(R.id.setdp).performClick();
        // Peeking leaves the Intent in the queue, so getNextStartedActivity below still receives
        // it.
        Backend.waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);

        Intent picker = shadowOf(viewer).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // EXTRA_LIVE_WALLPAPER_COMPONENT must name the app's own GifWallpaperService, so the
        // picker offers that service.
        ComponentName service = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(GifWallpaperService.class.getName(), service.getClassName());
        // The saved file must be byte-identical to stubs/media/g1.gif, which proves the GIF was
        // written whole and unchanged.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/media/g1.gif")),
                Files.readAllBytes(new File(viewer.getFilesDir(), "live_wallpaper.gif").toPath()));

        // the system finds the service as a live wallpaper
        List<ResolveInfo> wallpapers = viewer.getPackageManager().queryIntentServices(
                new Intent("android.service.wallpaper.WallpaperService"), 0);
        // The manifest must expose the service under the WallpaperService action and guard it with
        // BIND_WALLPAPER. The system binds live wallpapers only with that permission.
        assertEquals(GifWallpaperService.class.getName(), wallpapers.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_WALLPAPER", wallpapers.get(0).serviceInfo.permission);
    }

    /**
     * NATIVE graphics mode makes Bitmap drawing real, so getPixel reflects what the engine drew
     * between frames.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLiveWallpaperDrawsTheSavedGifFrameByFrame() {
        LiveFullViewActivity viewer = openViewer();
        // Setting the wallpaper first ensures live_wallpaper.gif exists before the engine is
        // created and reads it.
        viewer.findViewById(R.id.setdp).performClick();
        Backend.waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);

        // Robolectric creates the service and its engine directly, without going through the
        // system picker.
        WallpaperService.Engine engine = Robolectric.setupService(GifWallpaperService.class).onCreateEngine();
        Screen screen = new Screen();
        // A created surface that becomes visible is drawn at once, so exactly one frame is posted
        // before any looper time passes.
        engine.onSurfaceCreated(screen);
        engine.onVisibilityChanged(true);
        assertEquals(1, screen.frames);
        // (45, 80) is the centre of the 90×160 picture. Its colour is sampled to show that later
        // frames draw something different.
        int first = screen.picture.getPixel(45, 80);
        // 450 ms of main-looper time lets the engine's scheduled frame callbacks run.
        shadowOf(viewer.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertTrue(screen.frames > 1);
        assertTrue(first != screen.picture.getPixel(45, 80));

        int shown = screen.frames;
        // After the engine is hidden, a further second of looper time must post no new frames, so
        // drawing stops while the wallpaper is invisible.
        engine.onVisibilityChanged(false);
        shadowOf(viewer.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(shown, screen.frames);
    }

    /** The wallpaper's surface: a picture that counts the frames posted to it. */
    private static class Screen implements SurfaceHolder {
        /**
         * Each lockCanvas returns a new Canvas over this same bitmap, so every frame the engine
         * draws lands in one picture. Its 90×160 size matches getSurfaceFrame.
         */
        final Bitmap picture = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        int frames;

        @Override public Canvas lockCanvas() { return new Canvas(picture); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        /**
         * Frames are counted when they are posted, not when they are locked, so only completed
         * frames count.
         */
        @Override public void unlockCanvasAndPost(Canvas canvas) { frames++; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 90, 160); }
        @Override public Surface getSurface() { return null; }
    }

    @Test
    public void saveAndShareTheGif() {
        LiveFullViewActivity viewer = openViewer();
        // imageView7 saves the GIF asynchronously, and the success toast is the only signal the
        // test waits on.
        viewer.findViewById(R.id.imageView7).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(viewer.getString(R.string.savedmsg), ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.imageView8).performClick();
        Intent share = Backend.chosen(viewer);
        assertEquals("image/gif", share.getType());
        assertEquals("content", share.<android.net.Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }

    @Test
    public void aGifTheServerDoesNotHaveIsReportedNotSaved() {
        // The viewer is launched directly with an id and a url that the server does not serve, so
        // the download fails.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), LiveFullViewActivity.class)
                .putExtra("id", "99").putExtra("url", "missing.gif");
        LiveFullViewActivity viewer = Robolectric.buildActivity(LiveFullViewActivity.class, missing).setup().get();
        viewer.findViewById(R.id.imageView7).performClick();
        Backend.waitFor(() -> "Something Wrong, Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download must leave no .gif file in the files directory, not even a partial
        // one.
        assertEquals(0, viewer.getFilesDir().listFiles((dir, name) -> name.endsWith(".gif")).length);

        // nor set: no picker opens for a live wallpaper without its GIF
        viewer.findViewById(R.id.setdp).performClick();
        // A second toast marks the end of the failed set attempt. After it, no picker activity may
        // have been started.
        Backend.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager, so package lookups find that
     * package from then on.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void whatsAppShareGoesToTheInstalledWhatsAppOrLetsTheUserPick() {
        LiveFullViewActivity viewer = openViewer();
        // With neither com.whatsapp nor com.whatsapp.w4b installed, the button only shows the "App
        // not available." toast.
        viewer.findViewById(R.id.imageView32).performClick();
        Backend.waitFor(() -> "App not available.".equals(ShadowToast.getTextOfLatestToast()));

        // With only com.whatsapp.w4b installed, the share goes straight to that package without
        // asking the user.
        install("com.whatsapp.w4b");
        viewer.findViewById(R.id.imageView32).performClick();
        assertEquals("com.whatsapp.w4b", Backend.chosen(viewer).getPackage());

        // With both packages installed, the viewer shows the WhatsappChooser sheet under the
        // "ModalBottomSheet" tag, and the pick on the sheet decides the target package.
        install("com.whatsapp");
        viewer.findViewById(R.id.imageView32).performClick();
        Backend.waitFor(() -> viewer.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") != null);
        WhatsappChooser sheet = (WhatsappChooser) viewer.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
        sheet.requireView().findViewById(R.id.whatsapp).performClick();
        Intent share = Backend.chosen(viewer);
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(viewer.getString(R.string.share)));
    }
}
