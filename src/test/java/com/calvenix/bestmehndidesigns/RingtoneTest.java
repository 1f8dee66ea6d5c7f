/*
 * Robolectric tests that walk the ringtone screens from the home screen against the backend
 * started before each test. openFirstCategory taps the first row of the home list and returns the
 * RingtoneActivity only once its list holds 10 rows, so every later tap has rows to hit. Preview
 * state is read from the drawable each row's play button was created from (icon), not from the
 * player. The players themselves are watched only through a create listener. The write-settings
 * grant is flipped through the app-op that Settings.System.canWrite reads (allowWriteSettings), so
 * the set-as flow can be run both refused and allowed.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Ringtone.RingtoneActivity;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.RingtoneFullView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Ringtones: a category's ringtones, their preview, and setting one as the phone's sound. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {

    /**
     * Runs before every test, so each test below opens screens that load from this backend.
     */
    @Before
    public void backend() {
        Backend.start();
    }

    /**
     * Taps the first row of the home list, follows the RingtoneActivity it starts, and returns
     * only when the ringtone list has an adapter holding exactly 10 items, the count the tests
     * expect before any scrolling.
     */
    private static RingtoneActivity openFirstCategory() {
        MainActivity home = Backend.openHome(false);
        ((RecyclerView) home.findViewById(R.id.artist)).getChildAt(0).performClick();
        RingtoneActivity ringtones = Backend.follow(home, RingtoneActivity.class);
        RecyclerView list = ringtones.findViewById(R.id.recycleview);
        // Both checks are needed: getAdapter() is null until the screen sets one, and rows 0 to 2
        // must exist before they are tapped.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        return ringtones;
    }

    /**
     * The Robolectric shadow records which resource the play button's drawable came from; tests
     * compare it with ic_baseline_pause_24 or ic_baseline_play_arrow_24 to tell whether that row
     * is previewing.
     */
    private static int icon(RecyclerView list, int row) {
        ImageButton play = list.getChildAt(row).findViewById(R.id.imageButton6);
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previewPlaysOneRingtoneAtATimeAndTheCategoryPages() {
        RingtoneActivity ringtones = openFirstCategory();
        RecyclerView list = ringtones.findViewById(R.id.recycleview);

        // The wait polls until row 0's icon becomes pause rather than asserting at once, since the
        // change can follow the tap later.
        list.getChildAt(0).findViewById(R.id.imageButton6).performClick();
        Backend.waitFor(() -> icon(list, 0) == R.drawable.ic_baseline_pause_24);
        // A tap on row 1 itself, not its button, also starts a preview; once row 1 shows pause,
        // row 0 must show play again, so only one row previews at a time.
        list.getChildAt(1).performClick();
        Backend.waitFor(() -> icon(list, 1) == R.drawable.ic_baseline_pause_24);
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(list, 0));
        // A second tap on the row that is playing stops it, and the play icon is checked without
        // waiting.
        list.getChildAt(1).performClick();
        assertEquals(R.drawable.ic_baseline_play_arrow_24, icon(list, 1));
        // a second tap while the track is still preparing leaves it to start once prepared; a
        // player started before it is prepared fails, as on a device
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 100));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Only players created after this point are recorded, so players.get(0) is the one made
        // for row 2.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(shadow);
        });
        list.getChildAt(2).performClick();
        list.getChildAt(2).performClick();
        Backend.waitFor(() -> icon(list, 2) == R.drawable.ic_baseline_pause_24);
        // isReallyPlaying is checked on top of the icon, so the test fails if the player ended in
        // an error state while the icon shows pause.
        assertTrue(players.get(0).isReallyPlaying());

        // Counts the backend's ringtones whose catid is "1", the category the test expects the
        // first home row to open. After scrolling to the end, the list must hold all of them, not
        // just the first 10.
        long inCategory = Backend.items("ringtones").stream().filter(o -> o.get("catid").getAsString().equals("1")).count();
        Backend.scrollToEnd(ringtones.findViewById(R.id.ns));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == inCategory);
    }

    @Test
    public void aCategoryThatFailedToLoadLoadsOnRefresh() {
        MainActivity home = Backend.openHome(false);
        // Going offline after home has loaded but before the category opens makes the category's
        // first fetch fail.
        Backend.offline();
        ((RecyclerView) home.findViewById(R.id.artist)).getChildAt(0).performClick();
        RingtoneActivity ringtones = Backend.follow(home, RingtoneActivity.class);
        // The load_video3 spinner turning GONE marks the failed load as finished before the
        // backend comes back online.
        Backend.waitFor(() -> ringtones.findViewById(R.id.load_video3).getVisibility() == View.GONE);
        Backend.online();
        // onRefresh is called directly, as a pull-to-refresh would call it. The screen must then
        // show 10 rows and pass the shared failed-refresh check with the same count.
        ringtones.onRefresh();
        Backend.shows(ringtones, 10);
        Backend.failedRefreshReloads(ringtones, 10);
    }

    /** What the user answers on the system's "modify system settings" screen. */
    private static void allowWriteSettings(Activity app, boolean allowed) {
        // Settings.System.canWrite reads OP_WRITE_SETTINGS for this uid and package, so setting
        // the mode through the shadow is what the app sees. MODE_ERRORED stands for a refusal, and
        // the final assertion confirms the mode took effect.
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        assertEquals(allowed, Settings.System.canWrite(app));
    }

    @Test
    public void setAsRingtoneAsksForTheSettingsGrantFirstThenSetsEachSound() {
        RingtoneActivity ringtones = openFirstCategory();
        RecyclerView list = ringtones.findViewById(R.id.recycleview);
        // The alarm button on row 0 opens RingtoneFullView with a url extra holding the first
        // ringtone's relative path.
        list.getChildAt(0).findViewById(R.id.alarm).performClick();
        RingtoneFullView ringtone = Backend.follow(ringtones, RingtoneFullView.class);
        assertEquals("uploads/ringtones/r1.mp3", ringtone.getIntent().getStringExtra("url"));

        // With writing refused, tapping set-as-ringtone must start the system
        // manage-write-settings screen for a result and leave the default ringtone unset.
        allowWriteSettings(ringtone, false);
        ringtone.findViewById(R.id.ringtoneset).performClick();
        Intent grant = shadowOf(ringtone).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(ringtone, RingtoneManager.TYPE_RINGTONE));

        // The grant is set before the result is delivered, because the activity checks it on
        // RESULT_OK before setting the ringtone that the wait then observes.
        allowWriteSettings(ringtone, true);
        shadowOf(ringtone).receiveResult(grant, Activity.RESULT_OK, null);
        Backend.waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(ringtone, RingtoneManager.TYPE_RINGTONE) != null);
        // The downloaded sound lands in the files dir, named after the ringtone's title plus .mp3,
        // and must be non-empty.
        File sound = new File(ringtone.getFilesDir(), "हनुमान जी टोन 1.mp3");
        assertTrue(sound.length() > 0);

        // The alarm is still unset after the ringtone was set, so setting one type leaves the
        // others alone; the alarm and notification buttons then each set their own type.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(ringtone, RingtoneManager.TYPE_ALARM));
        ringtone.findViewById(R.id.alarmset).performClick();
        Backend.waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(ringtone, RingtoneManager.TYPE_ALARM) != null);
        ringtone.findViewById(R.id.notificationset).performClick();
        Backend.waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(ringtone, RingtoneManager.TYPE_NOTIFICATION) != null);
        // All three defaults must end up pointing at URIs whose last path segment is that same
        // file name.
        for (int type : new int[]{RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION}) {
            assertEquals(sound.getName(), RingtoneManager.getActualDefaultRingtoneUri(ringtone, type).getLastPathSegment());
        }
    }
}
