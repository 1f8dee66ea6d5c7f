/*
 * Robolectric tests for VirtualTempleActivity, always entered from the home mandir button through
 * openTemple, which waits for the picture pager's adapter. A create listener registered before
 * each test collects every MediaPlayer the app makes, and playing finds among them a player that
 * matches a raw resource id or an address and is really playing. Sounds are therefore checked by
 * source and state, never by what the screen shows. sheet waits for the bottom sheet tagged
 * ModalBottomSheet, and items waits for its list to reach an exact count; the offering, feature
 * and panchang tests all go through that pair. openFeature reuses the same path to return any of
 * the twelve feature screens.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenix.bestmehndidesigns.Activity.Lyrics.LyricsBhajanList;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.RingtoneActivity;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.AartiByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.DPByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.DarshanByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.LiveWallByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.ReelsByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.ShortsByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.StatusImagesByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.TextStatusByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.VideoByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.WallByCat;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.VirtualTempleActivity;
import com.calvenix.bestmehndidesigns.util.utility;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** The virtual temple: its gods and pictures, bells, music, aarti, offerings, its screens and the panchang. */
@RunWith(RobolectricTestRunner.class)
public class TempleTest {

    /**
     * An instance field, so each test method, which JUnit runs on a fresh instance, starts with an
     * empty list.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void backend() {
        Backend.start();
        // Registered before any screen opens, so players that are later released stay in the list
        // and can still be checked for their END state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static VirtualTempleActivity openTemple() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.mandir).performClick();
        VirtualTempleActivity temple = Backend.follow(home, VirtualTempleActivity.class);
        ViewPager2 pictures = temple.findViewById(R.id.viewPager23);
        Backend.waitFor(() -> pictures.getAdapter() != null);
        return temple;
    }

    /** The player of a sound (an address, or a raw resource) while it plays, else null. */
    private MediaPlayer playing(Object sound) {
        // Integer sounds match by source resource id, and String sounds by a DataSource built from
        // the address. Both the source and isReallyPlaying must hold, so a prepared, paused or
        // released player for the same sound yields null; the first match wins.
        for (MediaPlayer player : players) {
            ShadowMediaPlayer shadow = shadowOf(player);
            boolean same = sound instanceof Integer ? shadow.getSourceResId() == (Integer) sound
                    : DataSource.toDataSource((String) sound).equals(shadow.getDataSource());
            if (same && shadow.isReallyPlaying()) {
                return player;
            }
        }
        return null;
    }

    /**
     * The cast to T is unchecked, so a caller asking for the wrong type fails with
     * ClassCastException at its own assignment, not here.
     */
    private static <T extends DialogFragment> T sheet(VirtualTempleActivity temple) {
        // Looked up by tag, so if an earlier sheet is still attached it is returned instead of a
        // new one; callers dismiss and wait before opening another.
        Backend.waitFor(() -> temple.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") != null);
        return (T) temple.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
    }

    private static RecyclerView items(DialogFragment sheet, int count) {
        RecyclerView list = sheet.requireView().findViewById(R.id.recy);
        // An exact count plus at least one laid-out child means row 0 can be tapped as soon as
        // this returns.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void templeShowsItsGodsAndEveryPictureOfTheTemple() {
        VirtualTempleActivity temple = openTemple();
        RecyclerView gods = temple.findViewById(R.id.recyclerView);
        // The god strip holds 4 entries.
        assertEquals(4, gods.getAdapter().getItemCount());

        // the third temple has all eight pictures besides its own: nine pages
        ViewPager2 pictures = temple.findViewById(R.id.viewPager23);
        assertEquals(9, pictures.getAdapter().getItemCount());
        // imageView221 moves the pager from page 0 to page 1, waited for because the page change
        // is not immediate.
        temple.findViewById(R.id.imageView221).performClick();
        Backend.waitFor(() -> pictures.getCurrentItem() == 1);
    }

    @Test
    public void bellsMusicAndTheAartiStartAndStop() {
        VirtualTempleActivity temple = openTemple();

        // Each of the two bell images must start an animation when tapped and ring mandirghanti.
        temple.findViewById(R.id.imageView34).performClick();
        assertNotNull(temple.findViewById(R.id.imageView34).getAnimation());
        temple.findViewById(R.id.imageView36).performClick();
        assertNotNull(temple.findViewById(R.id.imageView36).getAnimation());
        assertNotNull(playing(R.raw.mandirghanti));
        // each ring's player is released once it has rung
        Backend.waitFor(() -> playing(R.raw.mandirghanti) == null);
        // END is the released state: two taps made two players, and both must be released after
        // ringing.
        assertEquals(2, players.stream().filter(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.END).count());

        // the bell toggle rings in a loop until it is tapped again
        temple.findViewById(R.id.ring_bell).performClick();
        // The toggle's player must both exist and loop; the wait covers the gap before playback
        // starts.
        Backend.waitFor(() -> playing(R.raw.mandirghanti) != null && playing(R.raw.mandirghanti).isLooping());
        temple.findViewById(R.id.ring_bell).performClick();
        // After the second tap, either no bell plays or the remaining one no longer loops, so a
        // ring in progress may finish.
        Backend.waitFor(() -> playing(R.raw.mandirghanti) == null || !playing(R.raw.mandirghanti).isLooping());

        temple.findViewById(R.id.music_list).performClick();
        // The music plays from BASE_URL plus the temple's path and loops; a second tap stops it at
        // once, checked without waiting.
        String music = utility.BASE_URL + "uploads/temple/t1.mp3";
        Backend.waitFor(() -> playing(music) != null);
        assertTrue(playing(music).isLooping());
        temple.findViewById(R.id.music_list).performClick();
        assertNull(playing(music));

        // The aarti tap shows view40, animates imageView222 and plays flutew1; the second tap
        // hides view40 and clears the animation synchronously.
        View aarti = temple.findViewById(R.id.const_artiplay);
        aarti.performClick();
        Backend.waitFor(() -> temple.findViewById(R.id.view40).getVisibility() == View.VISIBLE);
        assertNotNull(temple.findViewById(R.id.imageView222).getAnimation());
        assertNotNull(playing(R.raw.flutew1));
        aarti.performClick();
        assertEquals(View.GONE, temple.findViewById(R.id.view40).getVisibility());
        assertNull(temple.findViewById(R.id.imageView222).getAnimation());
    }

    @Test
    public void flowersInstrumentsAndGarlandsAreOffered() {
        VirtualTempleActivity temple = openTemple();

        // The flower sheet lists 9 items; choosing the first shows the imageView35 shower, and
        // view40 with it.
        temple.findViewById(R.id.attar_rain).performClick();
        RecyclerView flowers = items(sheet(temple), 9);
        flowers.getChildAt(0).findViewById(R.id.clv).performClick();
        Backend.waitFor(() -> temple.findViewById(R.id.imageView35).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, temple.findViewById(R.id.view40).getVisibility());

        temple.findViewById(R.id.flute_sound).performClick();
        // The instrument sheet lists 5 items; the first plays shankw1 in a loop.
        RecyclerView instruments = items(sheet(temple), 5);
        instruments.getChildAt(0).findViewById(R.id.clv).performClick();
        Backend.waitFor(() -> playing(R.raw.shankw1) != null);
        assertTrue(playing(R.raw.shankw1).isLooping());
        // the instrument pauses with the screen and plays on when it comes back
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(temple);
        // Pausing the activity stops the instrument; resuming it must bring the same sound back to
        // playing with no wait.
        assertNull(playing(R.raw.shankw1));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(temple);
        assertNotNull(playing(R.raw.shankw1));

        temple.findViewById(R.id.rose_rain).performClick();
        // The garland sheet lists 4 items; the first shows the dec1 drawable in imageView218.
        RecyclerView garlands = items(sheet(temple), 4);
        garlands.getChildAt(0).findViewById(R.id.clv).performClick();
        Backend.waitFor(() -> temple.findViewById(R.id.imageView218).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.dec1, shadowOf(((ImageView) temple.findViewById(R.id.imageView218)).getDrawable()).getCreatedFromResId());
    }

    /** Scrolls a sheet's cards to their far end and back: only the chosen card is gray, recycled ones too. */
    private static void onlyGray(RecyclerView cards, int chosen) {
        // Scrolling to the last position and back to 0 makes the RecyclerView rebind recycled
        // cards. Each card on screen is then checked to be gray exactly when its adapter position
        // is the chosen one. The always-true wait only lets the pending scroll lay out before the
        // cards are read.
        int gray = cards.getContext().getColor(R.color.lightgray);
        for (int end : new int[]{cards.getAdapter().getItemCount() - 1, 0}) {
            cards.scrollToPosition(end);
            Backend.waitFor(() -> true);
            for (int i = 0; i < cards.getChildCount(); i++) {
                CardView card = (CardView) cards.getChildAt(i);
                assertEquals(cards.getChildAdapterPosition(card) == chosen, card.getCardBackgroundColor().getDefaultColor() == gray);
            }
        }
    }

    @Test
    public void aRecycledCardOfAnOfferingSheetShowsItsOwnRow() {
        // the instruments loop; Robolectric's player spins at a loop's end, which these scrolls would reach
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        VirtualTempleActivity temple = openTemple();
        // Flowers, instruments and garlands are checked in that order, with 9, 5 and 4 cards. Each
        // sheet is dismissed and waited off before the next opens, since sheet finds sheets by one
        // shared tag.
        int[] sheets = {R.id.attar_rain, R.id.flute_sound, R.id.rose_rain};
        for (int i = 0; i < sheets.length; i++) {
            temple.findViewById(sheets[i]).performClick();
            DialogFragment sheet = sheet(temple);
            RecyclerView cards = items(sheet, new int[]{9, 5, 4}[i]);
            // The first card is chosen and checked, then the last card after scrolling to it, so
            // the gray mark must move with the choice rather than stay on a reused view.
            cards.getChildAt(0).findViewById(R.id.clv).performClick();
            onlyGray(cards, 0);
            int last = cards.getAdapter().getItemCount() - 1;
            cards.scrollToPosition(last);
            Backend.waitFor(() -> cards.findViewHolderForAdapterPosition(last) != null);
            cards.findViewHolderForAdapterPosition(last).itemView.performClick();
            onlyGray(cards, last);
            sheet.dismiss();
            Backend.waitFor(() -> temple.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") == null);
        }
    }

    @Test
    public void aFeaturePickedBeforeTheTempleLoadedOpensNothing() {
        MainActivity home = Backend.openHome(false);
        // Going offline before the temple opens keeps its data from loading. The features sheet
        // still lists 12 items, and picking item 1 must start no activity.
        Backend.offline();
        home.findViewById(R.id.mandir).performClick();
        VirtualTempleActivity temple = Backend.follow(home, VirtualTempleActivity.class);
        temple.findViewById(R.id.multiple).performClick();
        items(sheet(temple), 12).getChildAt(1).findViewById(R.id.clv).performClick();
        assertNull(shadowOf(temple).getNextStartedActivity());
    }

    @Test
    public void theOceanOfDevotionOpensEachScreenForTheSelectedGod() {
        VirtualTempleActivity temple = openTemple();
        // The test expects the temple shown on opening to be index 2 of the backend's temple
        // array. Each feature screen's id extra must equal that entry's field for the feature.
        JsonObject god = Backend.ask("action=hanumantemple").getAsJsonArray("temple").get(2).getAsJsonObject();
        // Row order: sheet position i must open the class in screens[i][0] with the id from the
        // JSON key in screens[i][1].
        Object[][] screens = {{RingtoneActivity.class, "ringtone"}, {WallByCat.class, "wallpaper"}, {LiveWallByCat.class, "livewallpaper"},
                {DPByCat.class, "dp"}, {StatusImagesByCat.class, "imagestatus"}, {TextStatusByCat.class, "quotes"},
                {LyricsBhajanList.class, "bhajan"}, {DarshanByCat.class, "livedarshan"}, {AartiByCat.class, "liveaarti"},
                {ReelsByCat.class, "reels"}, {ShortsByCat.class, "shorts"}, {VideoByCat.class, "videos"}};
        for (int i = 0; i < screens.length; i++) {
            temple.findViewById(R.id.multiple).performClick();
            RecyclerView features = items(sheet(temple), 12);
            // Rows past the first screenful only get a view holder after the scroll lays out,
            // which the always-true wait allows.
            features.scrollToPosition(i);
            Backend.waitFor(() -> true);
            features.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.clv).performClick();
            Intent screen = shadowOf(temple).getNextStartedActivity();
            assertEquals(((Class<?>) screens[i][0]).getName(), screen.getComponent().getClassName());
            assertEquals(god.get((String) screens[i][1]).getAsString(), screen.getStringExtra("id"));
            ((DialogFragment) temple.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet")).dismiss();
            Backend.waitFor(() -> temple.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") == null);
        }

        // another god chosen on the strip: its temple's pictures, its screens
        RecyclerView gods = temple.findViewById(R.id.recyclerView);
        // Choosing the strip's entry 1 must reload the pager to 4 pictures. Feature 1, wallpaper,
        // must then carry the id of array entry 1.
        gods.findViewHolderForAdapterPosition(1).itemView.performClick();
        ViewPager2 pictures = temple.findViewById(R.id.viewPager23);
        Backend.waitFor(() -> pictures.getAdapter().getItemCount() == 4);
        temple.findViewById(R.id.multiple).performClick();
        items(sheet(temple), 12).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clv).performClick();
        JsonObject second = Backend.ask("action=hanumantemple").getAsJsonArray("temple").get(1).getAsJsonObject();
        assertEquals(second.get("wallpaper").getAsString(), shadowOf(temple).getNextStartedActivity().getStringExtra("id"));
    }

    /** The screen the temple's ocean of devotion opens for one of its twelve features. */
    static <T extends Activity> T openFeature(int feature, Class<T> screen) {
        // Package-private and static, so it can be called without a TempleTest instance. Unlike
        // the loop above, it waits for the feature's view holder itself before tapping.
        VirtualTempleActivity temple = openTemple();
        temple.findViewById(R.id.multiple).performClick();
        RecyclerView features = items(sheet(temple), 12);
        features.scrollToPosition(feature);
        Backend.waitFor(() -> features.findViewHolderForAdapterPosition(feature) != null);
        features.findViewHolderForAdapterPosition(feature).itemView.findViewById(R.id.clv).performClick();
        return Backend.follow(temple, screen);
    }

    @Test
    public void shareSendsTheTemplesVideo() throws Exception {
        VirtualTempleActivity temple = openTemple();
        // The share button downloads first, so the wait peeks at the started activity without
        // consuming it; getNextStartedActivity then takes that chooser.
        temple.findViewById(R.id.imageView230).performClick();
        Backend.waitFor(() -> shadowOf(temple).peekNextStartedActivity() != null);
        Intent share = shadowOf(temple).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", share.getType());
        // The shared file, found in the files dir by the stream URI's last segment, must be
        // byte-identical to stubs/media/v1.mp4.
        Uri video = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/media/v1.mp4")),
                Files.readAllBytes(new File(temple.getFilesDir(), video.getLastPathSegment()).toPath()));

        // a video the server lacks: the spinner goes, and nothing is shared
        Intent lacking = new Intent(temple.getIntent()).putExtra("video", "uploads/missing.mp4");
        // A second activity is built from a copy of the temple's intent whose video extra points
        // at a path the server lacks. Its spinner must go away and no activity may start.
        VirtualTempleActivity other = Robolectric.buildActivity(VirtualTempleActivity.class, lacking).setup().get();
        Backend.waitFor(() -> ((ViewPager2) other.findViewById(R.id.viewPager23)).getAdapter() != null);
        other.findViewById(R.id.imageView230).performClick();
        Backend.waitFor(() -> other.findViewById(R.id.load_video27).getVisibility() == View.GONE);
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void thePanchangShowsTheDay() {
        VirtualTempleActivity temple = openTemple();
        // The donation button opens the panchang sheet; lin turns visible once the day has loaded.
        // The two text views must match the backend's day exactly, the list lines joined with
        // newlines.
        temple.findViewById(R.id.donation).performClick();
        DialogFragment panchang = sheet(temple);
        View day = panchang.requireView().findViewById(R.id.lin);
        Backend.waitFor(() -> day.getVisibility() == View.VISIBLE);
        assertEquals("तिथि : अष्टमी", ((TextView) panchang.requireView().findViewById(R.id.textView73)).getText().toString());
        assertEquals("1. दुर्गाष्टमी व्रत\n2. मासिक कालाष्टमी\n3. गुरु पुष्य योग",
                ((TextView) panchang.requireView().findViewById(R.id.textView77q13)).getText().toString());
    }
}
