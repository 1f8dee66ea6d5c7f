package com.calvenix.bestmehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.util.utility;
import com.calvenix.stub.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The stub backend on a free port, with the app pointed at it, and waiting for its replies. */
public final class Backend {
    private static StubServer server;
    private static HttpServer failing;
    /** A port of this machine where nothing listens. */
    private static final String CLOSED = "http://127.0.0.1:1/";

    private Backend() {
    }

    /** Starts a fresh backend (fresh counters) and points the app's BASE_URL at it. */
    public static void start() {
        try {
            if (server != null) {
                server.stop();
            }
            server = StubServer.start(Path.of("stubs"), 0);
            StubServer.trustCertificate(Path.of("stubs"));
            utility.BASE_URL = server.baseUrl();
            // Robolectric creates no content provider of the manifest by itself; Picasso's gives it its context.
            Robolectric.setupContentProvider(PicassoProvider.class);
            // every sound plays for a second
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            // FileProvider keeps the folders of the first test's app in a static cache.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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

    /** The screen the last tap started, opened as the system opens it. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Waits until a list screen shows that many entries, and gives its list. */
    public static RecyclerView shows(Activity screen, long count) {
        RecyclerView list = screen.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** The intent the user was offered the system's chooser for. */
    public static Intent chosen(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** A counter (views, em1...) of an entry of a list, as the backend has it now. */
    public static int counter(String action, String list, String id, String field) {
        for (JsonElement item : ask("action=" + action + "&page=1").getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject().get(field).getAsInt();
            }
        }
        throw new AssertionError("no entry " + id);
    }

    /** Picks one of the categories a view-all screen lists, and opens its screen. */
    public static <T extends Activity> T pickCategory(ViewAllRingtone categories, int row, Class<T> screen) {
        RecyclerView list = categories.findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount() && list.getChildCount() > 0);
        list.getChildAt(row).findViewById(R.id.shivji).performClick();
        return follow(categories, screen);
    }

    /** Scrolls a list screen to its end, where it asks for the next page. */
    public static void scrollToEnd(NestedScrollView scroll) {
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor(() -> true);
    }

    /** Scrolls a list screen on, a page at a time, until it shows that many entries. */
    public static void scrollThrough(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycleview);
        NestedScrollView scroll = screen.findViewById(R.id.nestedscroll);
        waitFor(() -> {
            if (list.getAdapter().getItemCount() == count) {
                return true;
            }
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            return false;
        });
    }

    /** Points the app at CLOSED, so its requests fail, until online(). */
    public static void offline() {
        utility.BASE_URL = CLOSED;
    }

    public static void online() {
        utility.BASE_URL = server.baseUrl();
    }

    /** A server on this machine that answers every request with an error and no body. */
    private static String failing() throws IOException {
        if (failing == null) {
            failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            failing.createContext("/", exchange -> {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            failing.start();
        }
        return "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
    }

    /**
     * A refresh that fails, with no connection or with an error reply, stops the spinner, and the
     * next refresh loads the list afresh with that many entries.
     */
    public static void failedRefreshReloads(Activity screen, long count) {
        failedRefreshReloads(screen.getWindow().getDecorView(), (SwipeRefreshLayout.OnRefreshListener) screen, count);
    }

    public static void failedRefreshReloads(View screen, SwipeRefreshLayout.OnRefreshListener refresh, long count) {
        SwipeRefreshLayout spinner = screen.findViewById(R.id.refreshlayout);
        RecyclerView list = screen.findViewById(R.id.recycleview);
        try {
            for (String address : new String[]{CLOSED, failing()}) {
                utility.BASE_URL = address;
                refresh.onRefresh();
                long answered = System.currentTimeMillis() + 300;
                waitFor(() -> !spinner.isRefreshing() && System.currentTimeMillis() > answered);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        online();
        RecyclerView.Adapter<?> before = list.getAdapter();
        refresh.onRefresh();
        waitFor(() -> !spinner.isRefreshing() && list.getAdapter() != before && list.getAdapter().getItemCount() == count);
    }

    /** Picks the screen's third chip; once its list has come, a failed refresh reloads that list. */
    public static void failedRefreshReloadsAfterChip(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycleview);
        RecyclerView.Adapter<?> before = list.getAdapter();
        ((RecyclerView) screen.findViewById(R.id.recy)).getChildAt(2).performClick();
        waitFor(() -> list.getAdapter() != before);
        failedRefreshReloads(screen, list.getAdapter().getItemCount());
    }

    /** What the backend answers now to a query such as "action=dp&page=1". */
    public static JsonObject ask(String query) {
        try (Reader reader = new InputStreamReader(new URL(utility.BASE_URL + "API/newapiw.php?" + query).openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The entries of one of the backend's data files. */
    public static List<JsonObject> items(String file) {
        try (Reader reader = Files.newBufferedReader(Path.of("stubs/data", file + ".json"))) {
            List<JsonObject> items = new ArrayList<>();
            new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("items").forEach(e -> items.add(e.getAsJsonObject()));
            return items;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
