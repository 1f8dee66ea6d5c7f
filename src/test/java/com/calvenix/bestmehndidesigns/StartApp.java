/*
 * Runs as one test: it starts the backend, builds MainActivity through setup, and answers the
 * language sheet shown on first start. It then waits for the home list, walks the decor view for
 * visible text and draws the decor view into a PNG. NATIVE graphics and the fixed
 * w360dp-h640dp-xxhdpi qualifiers give the window a real size and real drawing, which the bitmap
 * depends on.
 */
package com.calvenix.bestmehndidesigns;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: the stub backend and the app opened under Robolectric as a user
 * opens it (the language asked for on first start is -Dlang: hi or en). Prints what the home
 * screen shows and writes a picture of it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        Backend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The language chooser is taken as the latest dialog shown during setup; any lang property
        // other than "en", or none, taps the Hindi option.
        BottomSheetDialog chooser = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        chooser.findViewById("en".equals(System.getProperty("lang")) ? R.id.Elang : R.id.Hlang).performClick();

        RecyclerView artist = activity.findViewById(R.id.artist);
        // The first wait needs an adapter and at least one laid-out row. The second holds for 2000
        // ms of wall-clock time, so content arriving after the first rows is included in the text
        // and picture.
        Backend.waitFor(() -> artist.getAdapter() != null && artist.getChildCount() > 0);
        long end = System.currentTimeMillis() + 2000;
        Backend.waitFor(() -> System.currentTimeMillis() > end);

        StringBuilder shown = new StringBuilder();
        collect(activity.getWindow().getDecorView(), shown);
        System.out.println("Home screen shows:" + shown);

        View root = activity.getWindow().getDecorView();
        // The bitmap uses the decor view's laid-out size in ARGB_8888; PNG is lossless and ignores
        // the quality argument. FileOutputStream throws if the target directory does not exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/home.png");
    }

    /**
     * Depth-first walk that appends each non-empty TextView's text on its own indented line. A
     * view that is INVISIBLE or GONE is skipped together with its whole subtree, so text inside
     * hidden parents is never printed.
     */
    private static void collect(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
