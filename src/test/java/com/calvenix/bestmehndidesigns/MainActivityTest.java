/*
 * Tests of start-up. openHome(true) must list the backend's four ringtone categories and label the
 * wallpaper tile with R.string.wallpapere. Picking Hlang, from the bottom navigation or on first
 * launch, must switch that label to R.string.wallpaper. A bare launch must show the language
 * BottomSheetDialog before the home screen, and the choice must be saved.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher shows the home screen from the backend, in the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before every test, so each test starts against a freshly started Backend.
     */
    @Before
    public void backend() {
        Backend.start();
    }

    @Test
    public void homeShowsTheBackendsRingtoneCategoriesInTheChosenLanguage() {
        MainActivity activity = Backend.openHome(true);
        RecyclerView artist = activity.findViewById(R.id.artist);

        // The artist row must list four categories, and the first one must show the expected title
        // text.
        assertEquals(4, artist.getAdapter().getItemCount());
        assertEquals("हनुमान जी रिंगटोन", ((TextView) artist.getChildAt(0).findViewById(R.id.textView303)).getText().toString());
        assertEquals(activity.getString(R.string.wallpapere), ((TextView) activity.findViewById(R.id.wallpapertxt)).getText().toString());

        // the language chosen again from the bottom navigation
        activity.findViewById(R.id.page_5).performClick();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.Hlang).performClick();
        // The language switch reloads the home screen asynchronously, so the test waits for the
        // label to change instead of asserting at once.
        Backend.waitFor(() -> activity.getString(R.string.wallpaper).equals(
                ((TextView) activity.findViewById(R.id.wallpapertxt)).getText().toString()));
    }

    @Test
    public void firstStartAsksForTheLanguageAndShowsTheHomeInIt() {
        // Built without Backend.openHome, so the first-launch language sheet is the latest dialog.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomSheetDialog chooser = (BottomSheetDialog) ShadowDialog.getLatestDialog();

        chooser.findViewById(R.id.Hlang).performClick();
        Backend.waitFor(() -> activity.findViewById(R.id.wallpapertxt) != null);

        // The default true makes a missing "flag" key fail, so the choice must have written false.
        assertFalse(activity.getSharedPreferences("lang", Context.MODE_PRIVATE).getBoolean("flag", true));
        assertEquals(activity.getString(R.string.wallpaper), ((TextView) activity.findViewById(R.id.wallpapertxt)).getText().toString());
    }
}
