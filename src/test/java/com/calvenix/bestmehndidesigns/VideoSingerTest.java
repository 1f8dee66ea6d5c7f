/*
 * Drives the video, singer and carousel screens under Robolectric and checks what their lists show
 * against counts computed from Backend.items, so the expectations follow the data rather than
 * fixed numbers. Each test starts the shared Backend first. Screens are reached through
 * TempleTest.openFeature, by clicking home's page_4 and following the started activity with
 * Backend.follow, or by building the activity directly. The player's title is then read from its
 * textView.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Neww.Item_View;
import com.calvenix.bestmehndidesigns.Activity.Singer.SingersActivity;
import com.calvenix.bestmehndidesigns.Activity.Singer.SingersAllVideos;
import com.calvenix.bestmehndidesigns.Activity.Video.Read_Activity;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.VideoByCat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Videos by category with search, singers and their videos, the player with its list, the carousel. */
@RunWith(RobolectricTestRunner.class)
public class VideoSingerTest {

    /**
     * Runs before every test, so each test's Backend helpers and item counts work against a
     * freshly started Backend.
     */
    @Before
    public void backend() {
        Backend.start();
    }

    /**
     * Both player checks in the first test compare against this text, the title of the item the
     * player currently shows.
     */
    private static String title(Read_Activity player) {
        return ((TextView) player.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void aCategorysVideosAreSearchedAndPlayedWithTheListBelow() {
        VideoByCat videos = TempleTest.openFeature(11, VideoByCat.class);
        // The expected size is every video whose catid is 83, counted from the data, so adding
        // videos to that category changes the expectation with it.
        long inCategory = Backend.items("videos").stream().filter(o -> o.get("catid").getAsString().equals("83")).count();
        Backend.shows(videos, inCategory);
        Backend.failedRefreshReloads(videos, inCategory);

        EditText search = videos.findViewById(R.id.editTextTextPersonName);
        search.setText("bajrang");
        // The search is submitted through the editor action, as the keyboard's search key would
        // submit it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lowercase "bajrang" is typed, but matches are counted with a case-sensitive contains on
        // "Bajrang", so the count holds only if the search ignores case for these titles.
        long matching = Backend.items("videos").stream().filter(o -> o.get("lyricsTitle").getAsString().contains("Bajrang")).count();
        Backend.shows(videos, matching);
        // a refresh of the search reloads the search
        Backend.failedRefreshReloads(videos, matching);
        RecyclerView found = Backend.shows(videos, matching);

        // The second card, at position 1, is clicked, and the player must receive 1 in its
        // "position" extra.
        found.getChildAt(1).performClick();
        Read_Activity player = Backend.follow(videos, Read_Activity.class);
        assertEquals(1, player.getIntent().getIntExtra("position", -1));
        // The player repeats the search's list below it, hence the same matching count.
        RecyclerView next = Backend.shows(player, matching);
        assertEquals("Bajrang Baan 8", title(player));
        // Position 0 may be scrolled out, leaving no holder. Waiting for the holder avoids
        // clicking a null one, and the click must switch the title in place.
        next.scrollToPosition(0);
        Backend.waitFor(() -> next.findViewHolderForAdapterPosition(0) != null);
        next.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Bajrang Baan 2", title(player));
    }

    @Test
    public void aSearchTypedBeforeTheSingersCameFiltersThemWhenTheyCome() {
        MainActivity home = Backend.openHome(false);
        // Going offline before the singers open means their first load fails, so the filter text
        // is typed before any singer has arrived.
        Backend.offline();
        home.findViewById(R.id.page_4).performClick();
        SingersActivity singers = Backend.follow(home, SingersActivity.class);
        ((EditText) singers.findViewById(R.id.editTextTextPersonName3)).setText("paudwal");
        Backend.online();
        // Back online, onRefresh is called directly to load the first page, which the typed filter
        // must narrow.
        singers.onRefresh();
        // the first page holds one of the two
        Backend.shows(singers, 1);
    }

    @Test
    public void singersAreFilteredByNameAndOpenTheirVideos() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.page_4).performClick();
        SingersActivity singers = Backend.follow(home, SingersActivity.class);
        RecyclerView grid = singers.findViewById(R.id.recycleview);
        // The grid fills asynchronously, so the refresh check waits for an adapter and a first
        // row.
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        // reloaded, the list's bottom is in sight at once and asks for the second page too
        Backend.failedRefreshReloads(singers, Backend.items("singers").size());
        // Scrolling 10000 pixels goes past the grid's end, and the rest must load until every
        // singer shows.
        grid.scrollBy(0, 10_000);
        Backend.shows(singers, Backend.items("singers").size());

        EditText name = singers.findViewById(R.id.editTextTextPersonName3);
        name.setText("paudwal");
        // Two singers match "paudwal" across the full list, and clearing the text must bring back
        // every singer.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        name.setText("");
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == Backend.items("singers").size());

        grid.getChildAt(1).findViewById(R.id.clv).performClick();
        SingersAllVideos singer = Backend.follow(singers, SingersAllVideos.class);
        assertEquals("अनुराधा पौडवाल", singer.getSupportActionBar().getTitle());
        long bySinger = Backend.items("videos").stream().filter(o -> o.get("singerid").getAsString().equals("2")).count();
        // The first page shows at most 10 videos, and min keeps the check valid for a singer with
        // fewer. For example, with 14 videos it expects 10, then 14 after the ns view is scrolled
        // to its end.
        RecyclerView videos = Backend.shows(singer, Math.min(10, bySinger));
        Backend.scrollToEnd(singer.findViewById(R.id.ns));
        Backend.shows(singer, bySinger);

        videos.getChildAt(0).performClick();
        Read_Activity player = Backend.follow(singer, Read_Activity.class);
        // A player opened from a singer's list shows that singer's full list below it.
        Backend.shows(player, bySinger);
    }

    @Test
    public void theCarouselCentresAValueOfItsTwenty() {
        Item_View carousel = Robolectric.buildActivity(Item_View.class).setup().get();
        RecyclerView values = carousel.findViewById(R.id.recyclerView);
        assertEquals(5000, values.getAdapter().getItemCount());
        Backend.waitFor(() -> values.getChildCount() > 0);
        TextView shown = values.getChildAt(0).findViewById(R.id.textView);
        int value = Integer.parseInt(shown.getText().toString());
        assertEquals(values.getChildAdapterPosition(values.getChildAt(0)) % 20, value);

        // a swipe settles on a value, which the carousel reports
        values.smoothScrollBy(400, 0);
        // The CenterItem log comes only after the swipe ends, so the test waits for both an idle
        // scroll state and a logged line.
        Backend.waitFor(() -> values.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && !ShadowLog.getLogsForTag("CenterItem").isEmpty());
        String reported = ShadowLog.getLogsForTag("CenterItem").get(0).msg;
        // The pattern accepts 0 to 19, exactly the twenty values of the cycle.
        assertTrue(reported.matches("New center position: (1?[0-9])"));
    }
}
