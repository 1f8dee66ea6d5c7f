/*
 * Tests of the bhajan lyrics section. The path runs from the home bhakti tile through
 * ViewAllRingtone to LyricsBhajanList, and on to LyricsDetailActivity or ReadPdfPreview. Expected
 * list sizes come from the backend's own "lyrics" items, filtered by catid, subcat or title, so
 * the counts follow whatever the backend serves. openFirstCategory and open are shared steps: the
 * first waits for the first ten rows, the second waits until the lyrics text has loaded. The tests
 * cover sub-category tabs, voice and text search, reading controls, an embedded video, and PDF
 * books, including a book the server lacks.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Lyrics.LyricsBhajanList;
import com.calvenix.bestmehndidesigns.Activity.Lyrics.LyricsDetailActivity;
import com.calvenix.bestmehndidesigns.Activity.Lyrics.ReadPdfPreview;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Bhajan lyrics: categories, sub-categories, search by text and voice, reading, video and books. */
@RunWith(RobolectricTestRunner.class)
public class LyricsTest {

    /**
     * Runs before every test, so each test starts against a freshly started Backend.
     */
    @Before
    public void backend() {
        Backend.start();
    }

    /**
     * Opens category 0 from the bhakti categories and waits for its first ten rows.
     */
    private static LyricsBhajanList openFirstCategory() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.bhakti).performClick();
        ViewAllRingtone categories = Backend.follow(home, ViewAllRingtone.class);
        LyricsBhajanList bhajans = Backend.pickCategory(categories, 0, LyricsBhajanList.class);
        Backend.shows(bhajans, 10);
        return bhajans;
    }

    /**
     * Counts the lyrics whose lower-cased title contains the given words. Only the title is
     * lower-cased, so the words must already be lower case: "Chalisa" would never match, while
     * "chalisa" can.
     */
    private static long matching(String words) {
        return Backend.items("lyrics").stream().filter(o -> o.get("lyricsTitle").getAsString().toLowerCase().contains(words)).count();
    }

    @Test
    public void subCategoriesAndSearchByTextAndVoice() {
        LyricsBhajanList bhajans = openFirstCategory();
        List<JsonObject> all = Backend.items("lyrics");

        RecyclerView tabs = bhajans.findViewById(R.id.recy);
        // Tab 1 is the second sub-category. Clicking it must narrow the list to the items whose
        // subcat is "111".
        assertEquals("चालीसा", ((TextView) tabs.getChildAt(1).findViewById(R.id.textView145)).getText().toString());
        tabs.getChildAt(1).performClick();
        Backend.shows(bhajans, all.stream().filter(o -> o.get("subcat").getAsString().equals("111")).count());

        bhajans.findViewById(R.id.imageView51).performClick();
        // The mic button starts speech recognition for a result. The test answers with a
        // recognised phrase instead of a real recogniser.
        Intent listen = shadowOf(bhajans).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
        // EXTRA_RESULTS carries the recognised phrases. A single phrase is enough to drive the
        // search.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("bajrang baan")));
        shadowOf(bhajans).receiveResult(listen, Activity.RESULT_OK, heard);
        Backend.shows(bhajans, matching("bajrang baan"));

        EditText search = bhajans.findViewById(R.id.editTextTextPersonName);
        search.setText("chalisa");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which
        // is what triggers the text search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.shows(bhajans, matching("chalisa"));

        // cleared: the category's own list again (its second bhajan is no Chalisa), page by page
        bhajans.findViewById(R.id.imageView58).performClick();
        // After the search is cleared, the first page of ten rows must come back.
        RecyclerView list = Backend.shows(bhajans, 10);
        // The second row's title shows that the rows are the category's own list again, not
        // leftover search matches.
        Backend.waitFor(() -> "Bajrang Baan 2".equals(((TextView) list.getChildAt(1).findViewById(R.id.textView)).getText().toString()));
        // Scrolling the NestedScrollView to its end pulls further pages until every item of the
        // category is listed.
        Backend.scrollToEnd(bhajans.findViewById(R.id.ns));
        Backend.shows(bhajans, all.stream().filter(o -> o.get("catid").getAsString().equals(bhajans.getIntent().getStringExtra("id"))).count());
        Backend.failedRefreshReloads(bhajans, 10);
    }

    private static LyricsDetailActivity open(LyricsBhajanList bhajans, int row) {
        RecyclerView list = bhajans.findViewById(R.id.recycleview);
        list.getChildAt(row).performClick();
        LyricsDetailActivity lyrics = Backend.follow(bhajans, LyricsDetailActivity.class);
        TextView text = lyrics.findViewById(R.id.textView48);
        Backend.waitFor(() -> text.getText().length() > 0);
        return lyrics;
    }

    @Test
    public void readingKeepsTheModeChangesTheSizeCopiesAndShares() {
        LyricsDetailActivity lyrics = open(openFirstCategory(), 0);
        TextView text = lyrics.findViewById(R.id.textView48);
        assertTrue(text.getText().toString().contains("श्री गुरु चरन सरोज रज"));

        // imageButton23 toggles the reading mode, which is saved under "mode" in the "darkmode"
        // preferences. A second click turns it back to "light".
        lyrics.findViewById(R.id.imageButton23).performClick();
        assertEquals("dark", lyrics.getSharedPreferences("darkmode", Context.MODE_PRIVATE).getString("mode", ""));
        float size = text.getTextSize();
        // imageButton22 and imageButton20 change the text size by 2 px each way, so one click of
        // each returns the size it started from.
        lyrics.findViewById(R.id.imageButton22).performClick();
        assertEquals(size + 2, text.getTextSize(), 0.01);
        lyrics.findViewById(R.id.imageButton20).performClick();
        assertEquals(size, text.getTextSize(), 0.01);
        lyrics.findViewById(R.id.imageButton23).performClick();
        assertEquals("light", lyrics.getSharedPreferences("darkmode", Context.MODE_PRIVATE).getString("mode", ""));

        // auto-scroll moves the lyrics up by itself, with its speed bar shown
        lyrics.findViewById(R.id.imageButton30).performClick();
        // Starting auto-scroll also shows the speed bar. The test then waits for the ScrollView to
        // move from 0 without further input.
        assertEquals(View.VISIBLE, lyrics.findViewById(R.id.seekspeed).getVisibility());
        ScrollView scroll = lyrics.findViewById(R.id.scrollView3);
        Backend.waitFor(() -> scroll.getScrollY() > 0);

        // The copy button puts the whole lyrics text on the clipboard as the primary clip's first
        // item.
        lyrics.findViewById(R.id.imageButton19).performClick();
        ClipboardManager clipboard = lyrics.getSystemService(ClipboardManager.class);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("श्री गुरु चरन सरोज रज"));

        lyrics.findViewById(R.id.imageButton21).performClick();
        // The share button starts a chooser, so the ACTION_SEND Intent sits in EXTRA_INTENT.
        Intent share = shadowOf(lyrics).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void aVideoIdShowsThePlayerAndABookOpensAndSharesThePdf() {
        LyricsBhajanList bhajans = openFirstCategory();
        // Row 1 carries a video id. On that screen imageButton2 is visible and reveals the player
        // view.
        LyricsDetailActivity withVideo = open(bhajans, 1);
        View toggle = withVideo.findViewById(R.id.imageButton2);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        toggle.performClick();
        assertEquals(View.VISIBLE, withVideo.findViewById(R.id.youtube_player_view).getVisibility());

        // Row 2 carries a book instead. On that screen the same imageButton2 opens ReadPdfPreview.
        LyricsDetailActivity withBook = open(bhajans, 2);
        withBook.findViewById(R.id.imageButton2).performClick();
        ReadPdfPreview book = Backend.follow(withBook, ReadPdfPreview.class);
        assertTrue(book.getIntent().getStringExtra("url").startsWith("https://"));
        // the spinner goes once the book's stream has been handed to the PDF view
        Backend.waitFor(() -> book.findViewById(R.id.load_video3).getVisibility() == View.GONE);

        // Sharing first saves the PDF to the files directory, so the test waits for the chooser to
        // start before checking the file.
        shadowOf(book).clickMenuItem(R.id.share);
        Backend.waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        Intent share = shadowOf(book).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        File[] saved = book.getFilesDir().listFiles((dir, name) -> name.endsWith(".pdf"));
        // More than 500 bytes on disk shows that the whole book was written, not an empty or error
        // body.
        assertTrue(saved[0].length() > 500);

        // a book the server lacks: the spinner goes, and there is nothing to share
        String url = book.getIntent().getStringExtra("url");
        // Keeps the other extras and swaps only the last path segment. For example,
        // ".../books/a.pdf" becomes ".../books/missing.pdf".
        Intent lacking = new Intent(book.getIntent()).putExtra("url", url.substring(0, url.lastIndexOf('/') + 1) + "missing.pdf");
        ReadPdfPreview none = Robolectric.buildActivity(ReadPdfPreview.class, lacking).setup().get();
        Backend.waitFor(() -> none.findViewById(R.id.load_video3).getVisibility() == View.GONE);
        shadowOf(none).clickMenuItem(R.id.share);
        // Waits until two toasts have been shown and the latest one is the error text.
        Backend.waitFor(() -> "Something Wrong, Please try again.".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
        assertEquals(View.GONE, none.findViewById(R.id.load_video3).getVisibility());
        // Nothing was saved, so no share chooser may have been started.
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
