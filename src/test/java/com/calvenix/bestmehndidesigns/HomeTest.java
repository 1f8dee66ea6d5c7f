/*
 * Robolectric tests of the home screen that MainActivity shows once Backend has served it. Each
 * test opens the home screen through Backend.openHome. It then clicks views and reads the Intent
 * that the activity's shadow recorded, to check where each tap leads. The tests cover the ad mode
 * the home reply stores, the banner slider's automatic advance and wrap, the update dialog shown
 * when the installed versionCode differs from the server's, the tiles, and the share and follow
 * intents.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenix.bestmehndidesigns.Activity.Darshan.DarshanActivity;
import com.calvenix.bestmehndidesigns.Activity.Reels.God_Fragment1;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.RingtoneActivity;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Status.ImageStatusActivity;
import com.calvenix.bestmehndidesigns.Activity.Status.TextStatusListActivity;
import com.calvenix.bestmehndidesigns.Activity.Video.YoutubeActivity;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.VirtualTempleActivity;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DP.DPActivity;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Live.LiveWallpaper;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.WallpaperActivity;
import com.calvenix.bestmehndidesigns.Activity.live.LiveAartiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The home screen's jobs: its content, the update prompt, the tiles, sharing and following. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs before every test method, so each test opens the home screen against a freshly started
     * Backend.
     */
    @Before
    public void backend() {
        Backend.start();
    }

    /**
     * Clicks the view and pops the next started Intent from Robolectric's queue. If an earlier
     * start was never popped, that older Intent comes back instead, so each tap here must start
     * its own activity.
     */
    private static Intent tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeReplyStoresTheAdSettingsAndFeedsTheSlider() {
        MainActivity activity = Backend.openHome(false);

        // The null default makes a missing "bannerAdMode" key fail the comparison instead of
        // passing.
        assertEquals("off", activity.getSharedPreferences("admob", Context.MODE_PRIVATE).getString("bannerAdMode", null));
        ViewPager2 slider = activity.findViewById(R.id.view2);
        // The home reply yields three banners, so the slider's valid indexes are 0 to 2.
        assertEquals(3, slider.getAdapter().getItemCount());
        // the same version as the installed one: no update prompt
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sliderWrapsAfterItsLastBannerAndABannerOpensItsVideo() {
        MainActivity activity = Backend.openHome(false);
        ViewPager2 slider = activity.findViewById(R.id.view2);
        // Starting on index 2, the last banner, means the next automatic advance has to wrap.
        slider.setCurrentItem(2, false);

        // the ringtone row holds 4 entries, the slider 3: after the third banner comes the first
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Eleven seconds of main-looper time let the slider's timer fire. From index 2 of 3 items,
        // one step wraps to 0 rather than to 3.
        assertEquals(0, slider.getCurrentItem());

        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so that RecyclerView's
        // child 0 is the first laid-out banner.
        RecyclerView pages = (RecyclerView) slider.getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), video.getComponent().getClassName());
        // A YouTube video id is 11 characters long, so the banner must pass a bare id and not a
        // full watch URL.
        assertEquals(11, video.getStringExtra("videoid").length());
    }

    @Test
    public void updatePromptWhenTheServersVersionDiffers() throws Exception {
        // Edits Robolectric's mutable PackageInfo for this app before the activity is built, so
        // the activity reads versionCode 2 as the installed version.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.versionCode = 2;
        MainActivity activity = Backend.openHome(false);

        // The prompt is an AppCompat AlertDialog, so its custom views are found by id on the
        // dialog itself.
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(((TextView) prompt.findViewById(R.id.txt1)).getText().toString().contains("A new version"));
        // The yes button must start an ACTION_VIEW whose data ends in this app's package name,
        // which is the store page of the app.
        prompt.findViewById(R.id.btn_yes).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("com.calvenix.bestmehndidesigns"));
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = Backend.openHome(true);
        // Each row pairs a tile's view id with the activity it must open. Object[][] holds both
        // kinds of value in one table, so the loop casts them back.
        Object[][] tiles = {{R.id.darshan, DarshanActivity.class}, {R.id.liveaarti, LiveAartiActivity.class},
                {R.id.status, ImageStatusActivity.class}, {R.id.reels, God_Fragment1.class}, {R.id.wallpaper, WallpaperActivity.class},
                {R.id.livewallpaper, LiveWallpaper.class}, {R.id.dp, DPActivity.class}};
        for (Object[] tile : tiles) {
            assertEquals(((Class<?>) tile[1]).getName(), tap(activity, (Integer) tile[0]).getComponent().getClassName());
        }
        // The text status tile also passes the R.string.quotese text as its "title" extra.
        Intent quotes = tap(activity, R.id.textstatus);
        assertEquals(TextStatusListActivity.class.getName(), quotes.getComponent().getClassName());
        assertEquals(activity.getString(R.string.quotese), quotes.getStringExtra("title"));
        // The bhakti tile carries the mode "blogs", which the opened screen uses to pick its list.
        assertEquals("blogs", tap(activity, R.id.bhakti).getStringExtra("mode"));
        // The ringtone row's view-all link opens the shared ViewAllRingtone screen in "ringtone"
        // mode.
        Intent viewAll = tap(activity, R.id.textView292w4);
        assertEquals(ViewAllRingtone.class.getName(), viewAll.getComponent().getClassName());
        assertEquals("ringtone", viewAll.getStringExtra("mode"));

        RecyclerView artist = activity.findViewById(R.id.artist);
        // Child 1 is the second artist row, whose id extra must be "2".
        artist.getChildAt(1).performClick();
        Intent ringtones = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingtoneActivity.class.getName(), ringtones.getComponent().getClassName());
        assertEquals("2", ringtones.getStringExtra("id"));

        Intent temple = tap(activity, R.id.mandir);
        assertEquals(VirtualTempleActivity.class.getName(), temple.getComponent().getClassName());
        // The temple video is passed as a path relative to the server, not as a full URL.
        assertEquals("uploads/temple/v1.mp4", temple.getStringExtra("video"));
    }

    @Test
    public void shareAndFollowButtonsSendTheirIntents() {
        MainActivity activity = Backend.openHome(true);

        // The share button starts a chooser, so the real ACTION_SEND Intent is nested in its
        // EXTRA_INTENT.
        Intent chooser = tap(activity, R.id.share);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.sharee)));

        // The follow buttons are pinned to the com.whatsapp and org.telegram.messenger packages,
        // so they open those apps directly instead of going through a chooser.
        Intent whatsapp = tap(activity, R.id.whatsappshare);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(activity.getString(R.string.social_wp), whatsapp.getDataString());
        Intent telegram = tap(activity, R.id.telegramshare);
        assertEquals("org.telegram.messenger", telegram.getPackage());
        assertNotNull(telegram.getData());
    }
}
