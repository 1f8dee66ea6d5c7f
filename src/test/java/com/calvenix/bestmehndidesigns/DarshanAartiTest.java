/*
 * Drives the darshan and live aarti screens, from the home screen and from by-category screens,
 * against the stub backend through Backend's helpers. The tests wait for a list, tap a card's
 * controls and check the started intent and the counters the backend now reports, so a reaction or
 * share passes only once its request has reached the server. Most tests also check that a failed
 * refresh leaves the screen able to reload.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Darshan.DarshanActivity;
import com.calvenix.bestmehndidesigns.Activity.Video.YoutubeActivity;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.AartiByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.DarshanByCat;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.ImageViewFullWallpaper;
import com.calvenix.bestmehndidesigns.Activity.live.LiveAartiActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Darshan photos with their reactions and shares, and the live aarti videos. */
@RunWith(RobolectricTestRunner.class)
public class DarshanAartiTest {

    @Before
    public void backend() {
        // A fresh stub per test restarts its counters, so each awaited figure holds for a test on
        // its own, and both aarti share tests can wait for the same value.
        Backend.start();
    }

    private static String total(RecyclerView list) {
        TextSwitcher total = list.getChildAt(0).findViewById(R.id.text_reaction_count);
        return ((TextView) total.getCurrentView()).getText().toString();
    }

    @Test
    public void aReactionIsCountedAndTheNextLoadShowsIt() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.darshan).performClick();
        DarshanActivity darshan = Backend.follow(home, DarshanActivity.class);
        RecyclerView cards = Backend.shows(darshan, 10);
        assertEquals("1", total(cards));

        // linx opens the reaction popup, found as the application's latest PopupWindow; the love
        // emoji is counted as em1, as the wait below shows.
        cards.getChildAt(0).findViewById(R.id.linx).performClick();
        PopupWindow reactions = shadowOf(darshan.getApplication()).getLatestPopupWindow();
        reactions.getContentView().findViewById(R.id.emoji_love).performClick();
        // the row's total plus one at once; Robolectric's ViewAnimator shadow shows another child
        // than the one the switcher wrote to, so both children's texts are read (the other is empty)
        TextSwitcher switcher = cards.getChildAt(0).findViewById(R.id.text_reaction_count);
        assertEquals("2", ((TextView) switcher.getChildAt(0)).getText() + "" + ((TextView) switcher.getChildAt(1)).getText());
        Backend.waitFor(() -> Backend.counter("hanumandarshan", "wallpapers", "1", "em1") == 1);

        // Seeing 2 after reloading from the backend shows that the server stored the reaction, not
        // only that the card added it.
        darshan.onRefresh();
        Backend.waitFor(() -> "2".equals(total((RecyclerView) darshan.findViewById(R.id.recycleview))));
    }

    @Test
    public void aDarshanIsSharedAndOpensFullScreen() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.darshan).performClick();
        DarshanActivity darshan = Backend.follow(home, DarshanActivity.class);
        RecyclerView cards = Backend.shows(darshan, 10);

        cards.getChildAt(0).findViewById(R.id.imageView26).performClick();
        // The share starts only after a wait, so the test polls for the chooser before reading the
        // image intent it wraps.
        Backend.waitFor(() -> shadowOf(darshan).peekNextStartedActivity() != null);
        Intent share = shadowOf(darshan).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The share counts as done once the first entry's views counter reaches this figure.
        Backend.waitFor(() -> Backend.counter("hanumandarshan", "wallpapers", "1", "views") == 392);

        cards.getChildAt(0).findViewById(R.id.imageView247).performClick();
        ImageViewFullWallpaper full = Backend.follow(darshan, ImageViewFullWallpaper.class);
        // The extra is compared with "1", the id the counter checks use for the first card.
        assertEquals("1", full.getIntent().getStringExtra("where"));

        // the chips: today's darshan first, then the backend's places
        RecyclerView chips = darshan.findViewById(R.id.recy);
        // The third chip, a place, narrows the list to 4 entries.
        chips.getChildAt(2).performClick();
        Backend.shows(darshan, 4);
    }

    @Test
    public void aFailedLoadALateReplyAndARecycledCardLeaveTheDarshanListRight() throws Exception {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.darshan).performClick();
        DarshanActivity darshan = Backend.follow(home, DarshanActivity.class);
        RecyclerView cards = Backend.shows(darshan, 10);
        Backend.failedRefreshReloads(darshan, 10);

        // a card's holder bound again to another row shows that row, and only its reactions
        RecyclerView.ViewHolder second = cards.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.btn_react2).getVisibility());
        // Rebinding row 1's holder to row 0 checks that binding sets the title and the react2
        // button from the new row instead of keeping what row 1 left: visible before, gone after.
        cards.getAdapter().bindViewHolder(second, 0);
        assertEquals(Backend.items("darshan").get(0).get("title").getAsString(), ((TextView) second.itemView.findViewById(R.id.textView106w)).getText().toString());
        assertEquals(View.GONE, second.itemView.findViewById(R.id.btn_react2).getVisibility());

        // a place picked while the next page is on its way: that page's late reply is dropped
        Backend.scrollToEnd(darshan.findViewById(R.id.nestedscroll));
        // Replies are posted to the main looper, which runs only inside Backend.waitFor, so this
        // real sleep lets the next page's reply arrive and wait in the queue while the chip is
        // picked.
        Thread.sleep(1000);
        ((RecyclerView) darshan.findViewById(R.id.recy)).getChildAt(2).performClick();
        Backend.shows(darshan, 4);
        Backend.failedRefreshReloads(darshan, 4);
    }

    @Test
    public void theTempleOpensAPlacesDarshan() {
        // TempleTest.openFeature opens this by-category screen from the temple; its list has 4
        // entries.
        DarshanByCat byCat = TempleTest.openFeature(7, DarshanByCat.class);
        Backend.shows(byCat, 4);
        Backend.failedRefreshReloads(byCat, 4);
    }

    @Test
    public void liveAartiPlaysInTheYouTubePlayerAndItsShareIsCounted() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.liveaarti).performClick();
        LiveAartiActivity aarti = Backend.follow(home, LiveAartiActivity.class);
        RecyclerView cards = Backend.shows(aarti, 10);
        Backend.failedRefreshReloads(aarti, 10);
        // The first aarti's imgavatar holds its YouTube video id, which both the share text and
        // the player's extra must carry.
        String videoId = Backend.items("aarti").get(0).get("imgavatar").getAsString();

        cards.getChildAt(0).findViewById(R.id.imageView247).performClick();
        // Read without waiting, so this share's intent must already have started when performClick
        // returns.
        Intent share = shadowOf(aarti).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.youtube.com/watch?v=" + videoId));
        Backend.waitFor(() -> Backend.counter("hanumanlive", "wallpapers", "1", "views") == 454);

        cards.getChildAt(0).findViewById(R.id.clv).performClick();
        YoutubeActivity player = Backend.follow(aarti, YoutubeActivity.class);
        assertEquals(videoId, player.getIntent().getStringExtra("videoid"));

        Backend.failedRefreshReloadsAfterChip(aarti);
    }

    @Test
    public void theTempleOpensAnAartiCategoryWhoseShareIsCounted() {
        AartiByCat byCat = TempleTest.openFeature(8, AartiByCat.class);
        RecyclerView cards = Backend.shows(byCat, 10);
        Backend.failedRefreshReloads(byCat, 10);
        // This share is counted on the same hanumanlive entry as the live aarti screen's share.
        cards.getChildAt(0).findViewById(R.id.imageView247).performClick();
        Backend.waitFor(() -> Backend.counter("hanumanlive", "wallpapers", "1", "views") == 454);
    }
}
