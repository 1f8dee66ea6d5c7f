package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void backend() {
        Backend.start();
    }

    @Test
    public void homeShowsTheBackendsRingtoneCategoriesInTheChosenLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("lang", Context.MODE_PRIVATE).edit().putBoolean("flag", true).commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView artist = activity.findViewById(R.id.artist);
        Backend.waitFor(() -> artist.getAdapter() != null && artist.getChildCount() > 0);

        assertEquals(4, artist.getAdapter().getItemCount());

        assertEquals("हनुमान जी रिंगटोन", ((TextView) artist.getChildAt(0).findViewById(R.id.textView303)).getText().toString());
        assertEquals(activity.getString(R.string.wallpapere), ((TextView) activity.findViewById(R.id.wallpapertxt)).getText().toString());
    }

    @Test
    public void firstStartAsksForTheLanguageAndShowsTheHomeInIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomSheetDialog chooser = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertNotNull(chooser);

        chooser.findViewById(R.id.Hlang).performClick();
        Backend.waitFor(() -> true);

        assertFalse(activity.getSharedPreferences("lang", Context.MODE_PRIVATE).getBoolean("flag", true));
    }
}
