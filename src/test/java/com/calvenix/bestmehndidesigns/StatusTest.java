/*
 * Robolectric tests for the image-status and quote screens, each reached from home by a tap
 * followed through Backend.follow. They check the results of user actions rather than the screens'
 * state: intents the app hands to a chooser (Backend.chosen), files written to getFilesDir, toast
 * text, row counts after paging, and the id extra a category carries. Reload after a failed
 * refresh is checked on lists and category screens through the shared Backend helpers.
 */
package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Status.ImageStatusActivity;
import com.calvenix.bestmehndidesigns.Activity.Status.ImageViewFullScreen;
import com.calvenix.bestmehndidesigns.Activity.Status.TextStatusListActivity;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.StatusImagesByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.TextStatusByCat;
import com.calvenix.bestmehndidesigns.Fragment.WhatsappChooser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Image statuses and text quotes: browsing, categories, the viewer's actions, sharing as a picture. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    /**
     * Runs before every test, so each test loads its lists from this backend.
     */
    @Before
    public void backend() {
        Backend.start();
    }

    @Test
    public void statusPicturesOpenInTheViewerThatSetsSavesAndShares() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.status).performClick();
        ImageStatusActivity statuses = Backend.follow(home, ImageStatusActivity.class);
        // shows waits for 10 rows and returns the list; a tap on row 0 opens the full-screen
        // viewer.
        Backend.shows(statuses, 10).getChildAt(0).performClick();
        ImageViewFullScreen viewer = Backend.follow(statuses, ImageViewFullScreen.class);

        // The set-as action must hand an ATTACH_DATA intent to the chooser and first write the
        // picture to p1.png in the files dir.
        viewer.findViewById(R.id.imageView42).performClick();
        Intent setAs = Backend.chosen(viewer);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertTrue(new File(viewer.getFilesDir(), "p1.png").length() > 0);

        // Saving is judged only by the latest toast carrying the savedmsg string, waited for
        // because the save completes later.
        viewer.findViewById(R.id.imageView7).performClick();
        Backend.waitFor(() -> viewer.getString(R.string.savedmsg).equals(ShadowToast.getTextOfLatestToast()));

        // The shared stream URI's path must end with the status_share_text string followed by
        // p1.png, the name given to the shared copy.
        viewer.findViewById(R.id.imageView8).performClick();
        Intent share = Backend.chosen(viewer);
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(picture.getPath().endsWith(viewer.getString(R.string.status_share_text) + "p1.png"));

        // with both WhatsApps installed the user picks one in the sheet
        for (String app : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            // Installs an empty PackageInfo for each package name, which is enough for the package
            // manager to report them as installed.
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(viewer.getPackageManager()).installPackage(info);
        }
        // The sheet is added asynchronously, so its tag is waited for before the cast; cardView3
        // is the card that must send to com.whatsapp.w4b.
        viewer.findViewById(R.id.imageView32).performClick();
        Backend.waitFor(() -> viewer.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") != null);
        WhatsappChooser sheet = (WhatsappChooser) viewer.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
        sheet.requireView().findViewById(R.id.cardView3).performClick();
        assertEquals("com.whatsapp.w4b", Backend.chosen(viewer).getPackage());
    }

    @Test
    public void viewAllOpensAStatusCategory() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.status).performClick();
        ImageStatusActivity statuses = Backend.follow(home, ImageStatusActivity.class);
        // After the first page shows, failed-refresh reload is checked plainly and after a chip
        // has been picked.
        Backend.shows(statuses, 10);
        Backend.failedRefreshReloads(statuses, 10);
        Backend.failedRefreshReloadsAfterChip(statuses);

        // The status category list opens as a ViewAllRingtone screen; entry 1 opens
        // StatusImagesByCat, which must show 4 rows and reload after a failed refresh.
        statuses.findViewById(R.id.allviewk).performClick();
        ViewAllRingtone categories = Backend.follow(statuses, ViewAllRingtone.class);
        StatusImagesByCat byCat = Backend.pickCategory(categories, 1, StatusImagesByCat.class);
        Backend.shows(byCat, 4);
        Backend.failedRefreshReloads(byCat, 4);
    }

    @Test
    public void quotesPageToTheEndAndAreSharedAsAPictureWithTheWatermark() {
        MainActivity home = Backend.openHome(true);
        home.findViewById(R.id.textstatus).performClick();
        TextStatusListActivity quotes = Backend.follow(home, TextStatusListActivity.class);
        RecyclerView list = Backend.shows(quotes, 10);
        // The action bar title is checked as the literal "Quotes".
        assertEquals("Quotes", quotes.getSupportActionBar().getTitle());

        // Each scroll to the nested scroll view's end loads another page: 10 becomes 20, then 25,
        // and a third scroll must leave 25, so paging adds nothing past the backend's total.
        for (int total : new int[]{20, 25, 25}) {
            Backend.scrollToEnd(quotes.findViewById(R.id.nestedscroll));
            Backend.shows(quotes, total);
        }

        TextView first = list.getChildAt(0).findViewById(R.id.textView);
        assertTrue(first.getText().toString().startsWith("जय श्री राम"));
        list.getChildAt(0).performClick();
        Intent share = Backend.chosen(quotes);
        assertEquals("image/*", share.getType());
        File picture = new File(quotes.getFilesDir(), quotes.getString(R.string.status_share_text) + ".jpg");
        assertTrue(picture.length() > 0);
    }

    @Test
    public void quoteCategoriesOpenFromTheQuotesMenu() {
        MainActivity home = Backend.openHome(false);
        home.findViewById(R.id.textstatus).performClick();
        TextStatusListActivity quotes = Backend.follow(home, TextStatusListActivity.class);
        Backend.shows(quotes, 10);
        // Here the category list opens from the options menu rather than a button; entry 2 must
        // carry id "73" in its intent.
        shadowOf(quotes).clickMenuItem(R.id.allviewk);
        ViewAllRingtone categories = Backend.follow(quotes, ViewAllRingtone.class);
        TextStatusByCat byCat = Backend.pickCategory(categories, 2, TextStatusByCat.class);
        assertEquals("73", byCat.getIntent().getStringExtra("id"));
        Backend.shows(byCat, 4);
        Backend.failedRefreshReloads(byCat, 4);
        // A quote inside a category shares as a picture just like on the main quotes list.
        Backend.shows(byCat, 4).getChildAt(0).performClick();
        assertEquals("image/*", Backend.chosen(byCat).getType());
    }
}
