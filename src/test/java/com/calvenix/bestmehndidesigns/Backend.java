package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.util.utility;
import com.calvenix.stub.StubServer;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The stub backend on a free port, with the app pointed at it, and waiting for its replies. */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    /** Starts a fresh backend (fresh counters) and points the app's BASE_URL at it. */
    public static void start() {
        try {
            if (server != null) {
                server.stop();
            }
            server = StubServer.start(Path.of("stubs"), 0);
            utility.BASE_URL = server.baseUrl();
            // Robolectric creates no content provider of the manifest by itself; Picasso's gives it its context.
            Robolectric.setupContentProvider(PicassoProvider.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens the app as a user does, with the language already chosen, and waits for the home content. */
    public static MainActivity openHome(boolean english) {
        RuntimeEnvironment.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE).edit().putBoolean("flag", english).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView artist = activity.findViewById(R.id.artist);
        waitFor(() -> artist.getAdapter() != null && artist.getChildCount() > 0);
        return activity;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("the app did not get there in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
