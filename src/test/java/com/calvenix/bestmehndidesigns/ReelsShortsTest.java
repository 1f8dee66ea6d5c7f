/*
 * Tests of reels and shorts. A reel picked from God_Fragment1 or ReelsByCat opens ShortVideo, a
 * vertical ViewPager2 of PlayerFragment pages. shown() treats the resumed PlayerFragment as the
 * page that plays, and the tests require that exactly one page is resumed. Shorts from the page_2
 * tab or from ShortsByCat open ShortsPlayer, which pages its own list as the user reaches the last
 * item. Other checks: a refresh during a page load leaves each item listed once, a page is
 * requested only once, and a recreated player still resumes its current page.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenix.bestmehndidesigns.Activity.Reels.God_Fragment1;
import com.calvenix.bestmehndidesigns.Activity.Reels.ShortVideo;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Shorts.Adop.PagerAdop;
import com.calvenix.bestmehndidesigns.Activity.Shorts.ShortsPlayer;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.ReelsByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.ShortsByCat;
import com.calvenix.bestmehndidesigns.Fragment.PlayerFragment;
import com.calvenix.bestmehndidesigns.util.utility;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Reels played in their own swipeable player, and YouTube shorts with their player. */
@RunWith(RobolectricTestRunner.class)
public class ReelsShortsTest {

    /**
     * Runs before every test, so each test starts against a freshly started Backend.
     */
    @Before
    public void backend() {
        Backend.start();
    }

    @Test
    public void aReelPlaysInTheVerticalPlayerAndOnlyTheShownOnePlays() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.reels).performClick();
        God_Fragment1 reels = Backend.follow(home, God_Fragment1.class);
        Backend.shows(reels, 10);
        Backend.failedRefreshReloads(reels, 10);
        // Tapping the third row must open the player on index 2, so the reel tapped is the one
        // shown.
        Backend.shows(reels, 10).getChildAt(2).performClick();
        ShortVideo player = Backend.follow(reels, ShortVideo.class);

        ViewPager2 pages = player.findViewById(R.id.viewPager2);
        Backend.waitFor(() -> pages.getCurrentItem() == 2);
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, pages.getOrientation());
        Backend.waitFor(() -> shown(player) != null);
        // an ExoPlayer on the stub's MP4, playing
        Player exo = ((PlayerView) shown(player).requireView().findViewById(R.id.video_view)).getPlayer();
        // The media URI is utility.BASE_URL joined with the reel's relative path.
        assertEquals(utility.BASE_URL + "uploads/reels/v1.mp4", exo.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(exo.getPlayWhenReady());
        // Every fragment must be resumed exactly when it is the shown page, so the pages next to
        // it stay paused.
        for (Fragment page : player.getSupportFragmentManager().getFragments()) {
            assertEquals(page == shown(player), page.isResumed());
        }

        // On index 3 the shown page's "id" argument is "4". The page that resumes changes with the
        // swipe.
        pages.setCurrentItem(3, false);
        Backend.waitFor(() -> "4".equals(shown(player).requireArguments().getString("id")));
    }

    /**
     * Returns the first resumed PlayerFragment, or null while no page has resumed yet. That is why
     * callers wait for a non-null result.
     */
    private static Fragment shown(ShortVideo player) {
        for (Fragment page : player.getSupportFragmentManager().getFragments()) {
            if (page instanceof PlayerFragment && page.isResumed()) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void viewAllOpensACategorysReelsWhoseRefreshWhileAPageComesLeavesEachOnce() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.reels).performClick();
        God_Fragment1 reels = Backend.follow(home, God_Fragment1.class);
        Backend.shows(reels, 10);
        reels.findViewById(R.id.allviewk).performClick();
        ViewAllRingtone categories = Backend.follow(reels, ViewAllRingtone.class);
        ReelsByCat byCat = Backend.pickCategory(categories, 0, ReelsByCat.class);
        Backend.shows(byCat, 10);
        Backend.failedRefreshReloads(byCat, 10);

        NestedScrollView scroll = byCat.findViewById(R.id.nestedscroll);
        // Scrolling to the bottom asks for the next page. onRefresh is then called while that
        // request may still be running.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        byCat.onRefresh();
        // The category's full size, from the backend's reels with catid "21", is the count the
        // list must end at.
        long inCategory = Backend.items("reels").stream().filter(o -> o.get("catid").getAsString().equals("21")).count();
        Backend.scrollThrough(byCat, (int) inCategory);
        Backend.scrollToEnd(scroll);
        // A 500 ms wall-clock pause lets late replies arrive. Any duplicate rows would then push
        // the count past inCategory.
        long settled = System.currentTimeMillis() + 500;
        Backend.waitFor(() -> System.currentTimeMillis() > settled);
        Backend.shows(byCat, inCategory).getChildAt(0).performClick();
        Backend.follow(byCat, ShortVideo.class);
    }

    @Test
    public void theShortsTabPlaysShortsLoadsTheNextPageAtTheLastAndShares() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.page_2).performClick();
        Backend.waitFor(() -> home.findViewById(R.id.recycleview) != null);
        RecyclerView shorts = Backend.shows(home, 10);
        // The shorts tab's refresh listener is the fragment in fragment_container, so the refresh
        // helper receives the window's decor view and that fragment.
        Backend.failedRefreshReloads(home.getWindow().getDecorView(),
                (SwipeRefreshLayout.OnRefreshListener) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container), 10);
        shorts.getChildAt(0).performClick();
        ShortsPlayer player = Backend.follow(home, ShortsPlayer.class);

        ViewPager2 pages = player.findViewById(R.id.viewPager2);
        // Index 9 is the last of the first ten shorts, so reaching it asks for the next page.
        pages.setCurrentItem(9, false);
        // swiped away and back before the next page came: that page is asked for once
        pages.setCurrentItem(8, false);
        pages.setCurrentItem(9, false);
        Backend.waitFor(() -> pages.getAdapter().getItemCount() == 20);
        long settled = System.currentTimeMillis() + 500;
        Backend.waitFor(() -> System.currentTimeMillis() > settled);
        // Still 20 after the pause, so only one extra page of ten was added.
        assertEquals(20, pages.getAdapter().getItemCount());
        // the player pages its own list: the tab still lists its first page alone
        assertEquals(10, shorts.getAdapter().getItemCount());

        player.findViewById(R.id.imageView8).performClick();
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text must hold the watch URL of item 9's video from utility.videoList.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/watch?v=" + utility.videoList.get(9).getVideoId()));
        player.findViewById(R.id.imageView14).performClick();
        // imageView14 starts a chooser whose inner Intent is pinned to the com.whatsapp package.
        assertEquals("com.whatsapp", shadowOf(player).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());
        player.findViewById(R.id.imageView6).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void aRecreatedShortsPlayerStillReachesThePlayerShown() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.page_2).performClick();
        Backend.waitFor(() -> home.findViewById(R.id.recycleview) != null);
        Backend.shows(home, 10).getChildAt(0).performClick();
        // Builds ShortsPlayer from the Intent that the home tap started, so the controller can
        // recreate it later.
        ActivityController<ShortsPlayer> shorts = Robolectric.buildActivity(ShortsPlayer.class, shadowOf(home).getNextStartedActivity()).setup();
        Backend.waitFor(() -> true);

        // recreate destroys and rebuilds the activity, and with it the pager's fragments.
        shorts.recreate();
        ViewPager2 pages = shorts.get().findViewById(R.id.viewPager2);
        Backend.waitFor(() -> true);
        // PagerAdop's fragment for the current index must be resumed after recreation, not a stale
        // one from before.
        assertTrue(((PagerAdop) pages.getAdapter()).getFragmentAt(pages.getCurrentItem()).isResumed());
    }

    @Test
    public void aShortsCategoryLoadsItsOwnNextPageInThePlayer() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.page_2).performClick();
        Backend.waitFor(() -> home.findViewById(R.id.allviewk) != null);
        home.findViewById(R.id.allviewk).performClick();
        ViewAllRingtone categories = Backend.follow(home, ViewAllRingtone.class);
        // Category 0's shorts open in ShortsByCat, whose player must page within that category.
        ShortsByCat first = Backend.pickCategory(categories, 0, ShortsByCat.class);
        Backend.shows(first, 10);
        Backend.failedRefreshReloads(first, 10);
        Backend.shows(first, 10).getChildAt(0).performClick();
        ShortsPlayer player = Backend.follow(first, ShortsPlayer.class);

        ViewPager2 pages = player.findViewById(R.id.viewPager2);
        pages.setCurrentItem(9, false);
        // Reaching index 9 must grow the list from ten to 17, so the seven added items come from
        // the category's next page rather than the whole shorts feed.
        Backend.waitFor(() -> pages.getAdapter().getItemCount() == 17);
        // Loading the category's next page must leave the player open.
        assertFalse(player.isFinishing());
    }
}
