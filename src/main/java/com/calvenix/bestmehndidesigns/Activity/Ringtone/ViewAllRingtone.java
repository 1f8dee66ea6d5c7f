/*
 * Shows a three-column staggered grid of categories fetched from a server and opens a per-category
 * screen picked by the "mode" string passed in the launching intent. onCreate sets up the banner
 * ad, the title and the views, then starts one fetch with action "ringtoneallcat" and the mode.
 * getData enqueues a Retrofit call whose callback stores the categories in listw and calls setData
 * to build a fresh adapter. The isLoading flag is shared by onCreate, onRefresh and both
 * callbacks, so a second request is not started while one is pending. A tap either shows a
 * rewarded ad, carrying the position so adDismissed can open the same category afterwards, or
 * opens the category at once; both paths use the same mode-to-screen mapping and the same id, img
 * and title extras.
 */
package com.calvenix.bestmehndidesigns.Activity.Ringtone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Lyrics.LyricsBhajanList;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.DataItem.CatDataItem;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.DPByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.LiveWallByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.ReelsByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.ShortsByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.StatusImagesByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.TextStatusByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.VideoByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.WallByCat;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.adop.HomeButtonAdop;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the adapter, refresh listener for the swipe layout and
 * ad-closed callback for the ad manager, so every entry point updates the same fields.
 */
public class ViewAllRingtone extends AppCompatActivity implements HomeButtonAdop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshlayout;
    private HomeButtonAdop adop;
    /**
     * Categories from the last response whose status was "Success"; it stays null until then, and
     * adapter positions index straight into it.
     */
    private List<CatDataItem.Category> listw;
    private ProgressBar progressBar;
    /**
     * Set before each request and cleared in both callbacks, so overlapping refreshes cannot start
     * a second request.
     */
    private boolean isLoading = false;
    StaggeredGridLayoutManager grid;
    /**
     * Set once in onCreate and reused by onRefresh, so every fetch asks the server for the same
     * action.
     */
    private String action;
    /**
     * Taken from the "mode" intent extra; it is sent to the server as a request parameter and
     * later chooses which screen a tap opens.
     */
    private String mode;
    /**
     * Created in onCreate and used by onResume, clicks and the ad callback; onResume can rely on
     * it because Android runs onCreate first.
     */
    private SingletonAdmob adManger;

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a rewarded ad each time the screen comes to the foreground, including the first
        // start, so one may be ready by the time the user taps a category.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_ringtone);

        LinearLayout adLayout = findViewById(R.id.adView);
        // Built before the network request so the banner and later rewarded-ad calls all share one
        // manager bound to this activity.
        adManger=new SingletonAdmob(this);
        adManger.LoadBannerAd(adLayout);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing "flag" reads as false and selects the view_all title; true selects view_alle.
        SharedPreferences sharedPreferences = getSharedPreferences("lang", MODE_PRIVATE);
        if (!sharedPreferences.getBoolean("flag", false)) {
            getSupportActionBar().setTitle(getResources().getString(R.string.view_all));
        }
        else {
            getSupportActionBar().setTitle(getResources().getString(R.string.view_alle));
        }

        // Read once here; the click handlers compare it against fixed strings such as "ringtone",
        // "reels" and "status".
        mode = getIntent().getStringExtra("mode");
        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        refreshlayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these three colours while a reload is pending.
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        action = "ringtoneallcat";

        // When no connection is found, no request is made and the grid stays empty; a later
        // pull-to-refresh is the only way to load it.
        if (utility.isInternetAvailable(ViewAllRingtone.this)) {
            if (!isLoading) {
                isLoading = true;
                getData(action);
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress bar, then sends the action and the current mode through the shared API
     * client; the result arrives asynchronously in one of the two callbacks below.
     */
    private void getData(String action) {
        progressBar.setVisibility(View.VISIBLE);
        Call<CatDataItem> listCall = API.getClient(utility.BASE_URL).getAllRingtoneCat(action, mode);
        listCall.enqueue(new Callback<CatDataItem>() {
            @Override
            public void onResponse(Call<CatDataItem> call, Response<CatDataItem> response) {
                // All UI state is reset before the status check, so a non-success status still
                // hides the spinner and lets the next refresh start a request.
                try {
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                    // Only an exact "Success" status replaces listw and rebuilds the grid; any
                    // other status leaves the previous grid on screen.
                    if (response.body().getStatus().equals("Success")) {
                        listw = response.body().getBanners();
                        setData();
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, for example when it is missing, is
                    // printed and the progress bar is hidden again; isLoading was already cleared
                    // above.
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CatDataItem> call, Throwable t) {
                Log.d("response1", t.toString());
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                refreshlayout.setRefreshing(false);
            }
        });
    }

    private void setData() {
        try {
            // Each successful load builds a new vertical three-column layout manager and a new
            // adapter instead of updating the old ones, so a refresh replaces the whole grid.
            grid = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(grid);
            adop = new HomeButtonAdop(this, listw);
            recyclerView.setAdapter(adop);
            // The listener is attached after the adapter is set; taps on grid items then arrive in
            // itemclickme2 with the adapter position.
            adop.setClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        if (utility.isInternetAvailable(ViewAllRingtone.this)) {
            // The spinner is forced on here; if a request is already pending, no new one starts
            // and that request's callback turns the spinner off.
            refreshlayout.setRefreshing(true);
            if (!isLoading) {
                isLoading = true;
                getData(action);
            }
        } else {
            // Offline refreshes stop the spinner immediately without touching the current list.
            refreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void itemclickme2(View views, int position) {
        // When a rewarded ad is ready, navigation is deferred: the ad manager receives this
        // activity as its callback together with the tapped position, which comes back as pos in
        // adDismissed.
        if(adManger.isRewardedAdLoad())
        {
            adManger.ShowRewardedAd(ViewAllRingtone.this,this,position);
        }
        else {

            // The mode decides the target screen, and each target gets the category's id, image
            // and name. For example, mode "reels" and position 2 open ReelsByCat with the id,
            // image and name of listw.get(2). A mode that matches no branch makes the tap do
            // nothing.
            if (mode.equals("ringtone")) {
                Intent intent = new Intent(ViewAllRingtone.this, RingtoneActivity.class);
                intent.putExtra("id", listw.get(position).getId());
                intent.putExtra("img", listw.get(position).getImgavatar());
                intent.putExtra("title", listw.get(position).getCategory());
                startActivity(intent);
            } else if (mode.equals("reels")) {
                Intent intent = new Intent(ViewAllRingtone.this, ReelsByCat.class);
                intent.putExtra("id", listw.get(position).getId());
                intent.putExtra("img", listw.get(position).getImgavatar());
                intent.putExtra("title", listw.get(position).getCategory());
                startActivity(intent);
            } else if (mode.equals("short")) {
                Intent intent = new Intent(ViewAllRingtone.this, ShortsByCat.class);
                intent.putExtra("id", listw.get(position).getId());
                intent.putExtra("img", listw.get(position).getImgavatar());
                intent.putExtra("title", listw.get(position).getCategory());
                startActivity(intent);
            } else if (mode.equals("dp")) {
                Intent intent = new Intent(ViewAllRingtone.this, DPByCat.class);
                intent.putExtra("id", listw.get(position).getId());
                intent.putExtra("img", listw.get(position).getImgavatar());
                intent.putExtra("title", listw.get(position).getCategory());
                startActivity(intent);
            } else if (mode.equals("wallpapers")) {
                Intent intent = new Intent(ViewAllRingtone.this, WallByCat.class);
                intent.putExtra("id", listw.get(position).getId());
                intent.putExtra("img", listw.get(position).getImgavatar());
                intent.putExtra("title", listw.get(position).getCategory());
                startActivity(intent);
            } else if (mode.equals("live_wallpaper")) {
                Intent intent = new Intent(ViewAllRingtone.this, LiveWallByCat.class);
                intent.putExtra("id", listw.get(position).getId());
                intent.putExtra("img", listw.get(position).getImgavatar());
                intent.putExtra("title", listw.get(position).getCategory());
                startActivity(intent);
            } else if (mode.equals("videos")) {
                Intent intent = new Intent(ViewAllRingtone.this, VideoByCat.class);
                intent.putExtra("id", listw.get(position).getId());
                intent.putExtra("img", listw.get(position).getImgavatar());
                intent.putExtra("title", listw.get(position).getCategory());
                startActivity(intent);
            } else if (mode.equals("blogs")) {
                Intent intent = new Intent(ViewAllRingtone.this, LyricsBhajanList.class);
                intent.putExtra("id", listw.get(position).getId());
                intent.putExtra("img", listw.get(position).getImgavatar());
                intent.putExtra("title", listw.get(position).getCategory());
                startActivity(intent);
            } else if (mode.equals("status")) {
                // For "status", the launching intent's "dq" extra picks the screen: "text" opens
                // text statuses with the subtitle "Daily Quotes", "img" opens status images, and
                // any other value opens nothing.
                if (getIntent().getStringExtra("dq").equals("text")) {
                    Intent intent = new Intent(ViewAllRingtone.this, TextStatusByCat.class);
                    intent.putExtra("id", listw.get(position).getId());
                    intent.putExtra("title", listw.get(position).getCategory());
                    intent.putExtra("img", listw.get(position).getImgavatar());
                    intent.putExtra("subtitle", "Daily Quotes");
                    startActivity(intent);
                } else if (getIntent().getStringExtra("dq").equals("img")) {
                    Intent intent = new Intent(ViewAllRingtone.this, StatusImagesByCat.class);
                    intent.putExtra("id", listw.get(position).getId());
                    intent.putExtra("title", listw.get(position).getCategory());
                    intent.putExtra("img", listw.get(position).getImgavatar());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void adDismissed(int pos) {
        try {
            // Unlike the direct tap path, this whole mapping sits inside a try block, so an
            // exception here is printed instead of being thrown out of the ad callback.
            if (mode.equals("ringtone")) {
                Intent intent = new Intent(ViewAllRingtone.this, RingtoneActivity.class);
                intent.putExtra("id", listw.get(pos).getId());
                intent.putExtra("img", listw.get(pos).getImgavatar());
                intent.putExtra("title", listw.get(pos).getCategory());
                startActivity(intent);
            } else if (mode.equals("reels")) {
                Intent intent = new Intent(ViewAllRingtone.this, ReelsByCat.class);
                intent.putExtra("id", listw.get(pos).getId());
                intent.putExtra("img", listw.get(pos).getImgavatar());
                intent.putExtra("title", listw.get(pos).getCategory());
                startActivity(intent);
            } else if (mode.equals("short")) {
                Intent intent = new Intent(ViewAllRingtone.this, ShortsByCat.class);
                intent.putExtra("id", listw.get(pos).getId());
                intent.putExtra("img", listw.get(pos).getImgavatar());
                intent.putExtra("title", listw.get(pos).getCategory());
                startActivity(intent);
            } else if (mode.equals("dp")) {
                Intent intent = new Intent(ViewAllRingtone.this, DPByCat.class);
                intent.putExtra("id", listw.get(pos).getId());
                intent.putExtra("img", listw.get(pos).getImgavatar());
                intent.putExtra("title", listw.get(pos).getCategory());
                startActivity(intent);
            } else if (mode.equals("wallpapers")) {
                Intent intent = new Intent(ViewAllRingtone.this, WallByCat.class);
                intent.putExtra("id", listw.get(pos).getId());
                intent.putExtra("img", listw.get(pos).getImgavatar());
                intent.putExtra("title", listw.get(pos).getCategory());
                startActivity(intent);
            } else if (mode.equals("live_wallpaper")) {
                Intent intent = new Intent(ViewAllRingtone.this, LiveWallByCat.class);
                intent.putExtra("id", listw.get(pos).getId());
                intent.putExtra("img", listw.get(pos).getImgavatar());
                intent.putExtra("title", listw.get(pos).getCategory());
                startActivity(intent);
            } else if (mode.equals("videos")) {
                Intent intent = new Intent(ViewAllRingtone.this, VideoByCat.class);
                intent.putExtra("id", listw.get(pos).getId());
                intent.putExtra("img", listw.get(pos).getImgavatar());
                intent.putExtra("title", listw.get(pos).getCategory());
                startActivity(intent);
            } else if (mode.equals("blogs")) {
                Intent intent = new Intent(ViewAllRingtone.this, LyricsBhajanList.class);
                intent.putExtra("id", listw.get(pos).getId());
                intent.putExtra("img", listw.get(pos).getImgavatar());
                intent.putExtra("title", listw.get(pos).getCategory());
                startActivity(intent);
            } else if (mode.equals("status")) {
                // The same "dq" values as in itemclickme2 choose the text or image status screen;
                // only the text screen receives the "Daily Quotes" subtitle.
                if (getIntent().getStringExtra("dq").equals("text")) {
                    Intent intent = new Intent(ViewAllRingtone.this, TextStatusByCat.class);
                    intent.putExtra("id", listw.get(pos).getId());
                    intent.putExtra("title", listw.get(pos).getCategory());
                    intent.putExtra("img", listw.get(pos).getImgavatar());
                    intent.putExtra("subtitle", "Daily Quotes");
                    startActivity(intent);
                } else if (getIntent().getStringExtra("dq").equals("img")) {
                    Intent intent = new Intent(ViewAllRingtone.this, StatusImagesByCat.class);
                    intent.putExtra("id", listw.get(pos).getId());
                    intent.putExtra("title", listw.get(pos).getCategory());
                    intent.putExtra("img", listw.get(pos).getImgavatar());
                    startActivity(intent);
                }
            }
        }catch (Exception e)
        {
            // If navigation fails, the stack trace is printed and the user stays on the category
            // grid.
            e.printStackTrace();
        }
    }
}
