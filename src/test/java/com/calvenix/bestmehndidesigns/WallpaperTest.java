/*
 * Opens the wallpaper and DP screens from home and follows each started activity. It checks
 * paging, the switch to the order by views, category chips and the view-all category list. It also
 * covers recovery from an offline start and the viewers' save, share, WhatsApp and set-as actions.
 * Expected counts come from Backend.items wherever they depend on the data. openWallpapers and
 * firstId are the shared steps: the first returns a screen whose first page has loaded, and the
 * second reads the id a click would open without following it.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.DPByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.WallByCat;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DP.DPActivity;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DP.DPViewActivity;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.ImageViewFullWallpaper;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.WallpaperActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Comparator;
import java.util.List;

/** Wallpapers and DP pictures: browsing, categories, paging and the viewer's actions. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * Runs before every test, so each test opens its screens against a freshly started Backend.
     */
    @Before
    public void backend() {
        Backend.start();
    }

    /**
     * Returns only once the grid holds a first page of 10, so callers can click its children right
     * away.
     */
    private static WallpaperActivity openWallpapers() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.wallpaper).performClick();
        WallpaperActivity wallpapers = Backend.follow(home, WallpaperActivity.class);
        RecyclerView grid = wallpapers.findViewById(R.id.recycleview);
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        return wallpapers;
    }

    /**
     * Reads the "id" extra of the activity the first card starts, without following it.
     * getNextStartedActivity also takes that intent off Robolectric's queue.
     */
    private static String firstId(WallpaperActivity wallpapers) {
        RecyclerView grid = wallpapers.findViewById(R.id.recycleview);
        grid.getChildAt(0).performClick();
        return shadowOf(wallpapers).getNextStartedActivity().getStringExtra("id");
    }

    @Test
    public void wallpapersByOrderByCategoryAndPageByPage() {
        WallpaperActivity wallpapers = openWallpapers();
        RecyclerView grid = wallpapers.findViewById(R.id.recycleview);
        List<JsonObject> all = Backend.items("wallpapers");
        // The refresh is checked on the first page of 10, before any paging.
        Backend.failedRefreshReloads(wallpapers, 10);

        // Reaching the end of the nestedscroll view must load the second page, growing the list
        // from 10 to 20.
        Backend.scrollToEnd(wallpapers.findViewById(R.id.nestedscroll));
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 20);
        Backend.scrollThrough(wallpapers, all.size());

        // the other order starts again from its first page and pages on to its end
        wallpapers.findViewById(R.id.sharew1).performClick();
        // Fewer than all items proves the list restarted from a first page rather than keeping the
        // pages already loaded.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() < all.size());
        Backend.scrollThrough(wallpapers, all.size());
        // The most viewed item must come first in this order. With a tie for most views, the id
        // max picks could differ from the app's first card.
        String mostViewed = all.stream().max(Comparator.comparingInt(o -> o.get("views").getAsInt())).get().get("id").getAsString();
        assertEquals(mostViewed, firstId(wallpapers));

        // the chips: a local "all" chip first, then the backend's categories
        RecyclerView chips = wallpapers.findViewById(R.id.recy);
        // Index 2 skips the all chip and the first backend category, and the expected size counts
        // wallpapers with catid 52.
        chips.getChildAt(2).performClick();
        long inSecond = all.stream().filter(o -> o.get("catid").getAsString().equals("52")).count();
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == inSecond);
        Backend.failedRefreshReloads(wallpapers, inSecond);
    }

    @Test
    public void offlineTheListOffersARetryThatLoadsItOnceBackOnline() {
        MainActivity home = Backend.openHome(false);
        // The current network info is kept so it can be restored later, and setting null makes the
        // app see no active network.
        ConnectivityManager network = home.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        home.findViewById(R.id.wallpaper).performClick();
        WallpaperActivity wallpapers = Backend.follow(home, WallpaperActivity.class);

        // Opening the screen with no network shows this dialog instead of loading the list.
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        // A retry while still offline must show a dialog again, checked as the latest dialog.
        offline.findViewById(R.id.btn_yes).performClick();
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());

        // With the network restored, the retry button in the latest dialog must load the first
        // page of 10.
        shadowOf(network).setActiveNetworkInfo(online);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        RecyclerView grid = wallpapers.findViewById(R.id.recycleview);
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
    }

    @Test
    public void viewAllOpensTheCategoriesAndOneCategorysWallpapers() {
        WallpaperActivity wallpapers = openWallpapers();
        wallpapers.findViewById(R.id.allviewk).performClick();
        // The view-all list for wallpapers opens as ViewAllRingtone, and index 1 must start
        // WallByCat with id 52 and four wallpapers.
        ViewAllRingtone categories = Backend.follow(wallpapers, ViewAllRingtone.class);
        WallByCat byCat = Backend.pickCategory(categories, 1, WallByCat.class);
        assertEquals("52", byCat.getIntent().getStringExtra("id"));
        RecyclerView grid = byCat.findViewById(R.id.recycleview);
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        Backend.failedRefreshReloads(byCat, 4);
    }

    @Test
    public void viewerSavesSharesAndSetsTheWallpaperAndCountsIt() {
        WallpaperActivity wallpapers = openWallpapers();
        ((RecyclerView) wallpapers.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        ImageViewFullWallpaper viewer = Backend.follow(wallpapers, ImageViewFullWallpaper.class);

        // Saving must write a non-empty p1.png in the app's files folder and show savedmsg. The
        // toast comes only after the save, hence the wait.
        viewer.findViewById(R.id.imageView7).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(viewer.getString(R.string.savedmsg), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(viewer.getFilesDir(), "p1.png").length() > 0);

        viewer.findViewById(R.id.imageView8).performClick();
        // The share must be an ACTION_SEND whose stream is a content URI, not a file path.
        Intent share = Backend.chosen(viewer);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());

        viewer.findViewById(R.id.imageView32).performClick();
        // The WhatsApp button targets the com.whatsapp package.
        assertEquals("com.whatsapp", Backend.chosen(viewer).getPackage());

        viewer.findViewById(R.id.setHome).performClick();
        Intent setAs = Backend.chosen(viewer);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        // Set-as must pass the same content URI the share sent, as its data.
        assertEquals(picture, setAs.getData());

        // saved, shared, sent to WhatsApp, set: four views counted for the first wallpaper
        Backend.waitFor(() -> Backend.counter("wallpapers", "wallpapers", "1", "views") == 31 + 4);
    }

    @Test
    public void dpPicturesComeTwentyAPageAndAreSetAsFromTheirViewer() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.dp).performClick();
        DPActivity dp = Backend.follow(home, DPActivity.class);
        RecyclerView grid = dp.findViewById(R.id.recycleview);
        // DP pages hold 20, twice the wallpapers' page of 10, so one scroll to the end makes 40.
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 20);
        Backend.failedRefreshReloads(dp, 20);
        Backend.scrollToEnd(dp.findViewById(R.id.nestedscroll));
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 40);
        List<JsonObject> all = Backend.items("dp");
        Backend.scrollThrough(dp, all.size());

        dp.findViewById(R.id.sharew1).performClick();
        // sharew1 switches the order here too, and a count below the full total shows it restarted
        // from a first page.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() < all.size());
        Backend.scrollThrough(dp, all.size());
        String mostViewed = all.stream().max(Comparator.comparingInt(o -> o.get("views").getAsInt())).get().get("id").getAsString();
        grid.getChildAt(0).performClick();
        assertEquals(mostViewed, shadowOf(dp).getNextStartedActivity().getStringExtra("id"));
        ((RecyclerView) dp.findViewById(R.id.recy)).getChildAt(2).performClick();
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 8);
        Backend.failedRefreshReloads(dp, 8);

        grid.getChildAt(0).performClick();
        DPViewActivity viewer = Backend.follow(dp, DPViewActivity.class);
        // The DP viewer's buttons are pressed in turn: set-as, WhatsApp, share, then save. Each
        // chooser intent is read before the next click.
        viewer.findViewById(R.id.setdp).performClick();
        assertEquals(Intent.ACTION_ATTACH_DATA, Backend.chosen(viewer).getAction());
        viewer.findViewById(R.id.imageView32).performClick();
        assertEquals("com.whatsapp", Backend.chosen(viewer).getPackage());
        viewer.findViewById(R.id.imageView8).performClick();
        assertEquals(Intent.ACTION_SEND, Backend.chosen(viewer).getAction());
        viewer.findViewById(R.id.imageView7).performClick();
        Backend.waitFor(() -> viewer.getString(R.string.savedmsg).equals(ShadowToast.getTextOfLatestToast()));

        dp.findViewById(R.id.allviewk).performClick();
        ViewAllRingtone categories = Backend.follow(dp, ViewAllRingtone.class);
        // Index 0 of the DP view-all list must open DPByCat, whose first page holds 20.
        DPByCat byCat = Backend.pickCategory(categories, 0, DPByCat.class);
        RecyclerView catGrid = byCat.findViewById(R.id.recycleview);
        Backend.waitFor(() -> catGrid.getAdapter() != null && catGrid.getAdapter().getItemCount() == 20);
        Backend.failedRefreshReloads(byCat, 20);
    }
}
