/*
 * Shows one category of live wallpapers as a three-column grid and loads more pages from the
 * server when the scroll view reaches its end. onCreate reads the category id and title from the
 * intent and asks for page 1. After that, scrolling, pull-to-refresh and the retry button in the
 * no-connection dialog all call getData. Its callback replaces or extends category and passes it
 * to setData. The isLoading and isLastPage flags and the page counter are shared by these paths:
 * the first-load, scroll and refresh paths skip a new request while isLoading is set, and paging
 * stops once isLastPage is set. Tapping a tile shows a rewarded ad when one is loaded; otherwise
 * it opens LiveFullViewActivity directly.
 */
package com.calvenix.bestmehndidesigns.Activity.ViewAll;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Live.Adop.LiveAdop;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Live.LiveFullViewActivity;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the adapter's click callback, the pull-to-refresh listener and the
 * ad-closed callback, so it is passed as the listener to the adapter, the refresh layout and the
 * ad manager.
 */
public class LiveWallByCat extends AppCompatActivity implements LiveAdop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {
    private NestedScrollView ns;
    private RecyclerView recyclerView;
    private List<Category> tabs;
    private SingletonAdmob adManger;
    private ProgressBar progressBar;
    GridLayoutManager grid;
    private SwipeRefreshLayout refreshlayout;
    private String title;
    private LiveAdop adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private String img;
    /**
     * Null until the first Success response. Page 1 replaces it with the response's list, and
     * later pages addAll into that same list object, which the adapter was built on.
     */
    private List<WallpaperDataItem.Festival> category = null;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * The count in the response divided by ten with integer division, recomputed on every Success
     * response.
     */
    private int TOTAL_PAGES;

    /**
     * The next page to request, starting at 1. It moves forward only after a Success response, and
     * refresh and the dialog's retry set it back to 1.
     */
    private int page = 1;

    private String categoryId;

    /**
     * Fixed to the live wallpaper category action in onCreate; every fetch path checks it before
     * calling getData.
     */
    private String action;

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a rewarded ad on every resume so one may be ready when a tile is tapped;
        // itemclickme2 opens the viewer directly if none has loaded.
        adManger.LoadRewardedAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up arrow in the action bar acts like the back button.
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);
        LinearLayout adContainer = findViewById(R.id.adView);


        // The ad manager is created here because onResume, which runs after onCreate, calls it.
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(adContainer);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        ns = findViewById(R.id.nestedscroll);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        // The id extra selects the category sent to the server, and title labels the action bar;
        // img is kept in a field.
        categoryId = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");

        action = "live_wallpapercategory";

        getSupportActionBar().setTitle(title);

        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The content's bottom edge has come into view. For example, a child bottom of
                // 2000 with a view height of 800 fires at a scrollY of 1200 or more.
                if (v.getChildAt(0).getBottom() <= (ns.getHeight() + scrollY)) {

                    // It means we scrolled to the bottom of the ScrollView, whatever its height. Do something...
                    //done bottom
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Scroll events keep firing at the bottom, so these flags stop a
                            // second request while one is pending and stop fetching past the last
                            // page.
                            if (!isLoading && !isLastPage) {
                                isLoading = true;

                                if (action.equals("live_wallpapercategory")) {
                                    getData(action, categoryId, page);
                                }


                            }
                        }
                    }, 0);
                }
            }


        });

        // On a new activity category is still null, so the first branch asks for page 1; the else
        // branch empties an existing list before reloading.
        if (category == null) {

            if (utility.isInternetAvailable(this)) {
                if (!isLoading) {
                    isLoading = true;
                    getData(action, categoryId, page);
                }
            } else {
                // Without a connection nothing is fetched; the dialog's retry button starts the
                // load.
                noInternet();
            }

        } else {
            if (utility.isInternetAvailable(this)) {
                category.clear();
                if (!isLoading) {
                    isLoading = true;
                    getData(action, categoryId, page);
                }
            } else {
                noInternet();
            }

        }


    }

    /**
     * Fetches one page asynchronously. The page argument is the page being requested, while the
     * field LiveWallByCat.this.page is advanced in the callback. Retrofit on Android delivers the
     * callbacks on the main thread, so views and flags can be changed there.
     */
    private void getData(String action, String categoryId, int page) {


        progressBar.setVisibility(View.VISIBLE);


        API postService = API.getClient(utility.BASE_URL);
        Call<WallpaperDataItem> video = postService.getWallpaperByCat(action, page, utility.appid, categoryId);
        video.enqueue(new Callback<WallpaperDataItem>() {
            @Override
            public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                try {
                    progressBar.setVisibility(View.GONE);

                    // Cleared before the body is read, so a null body or a failed status still
                    // lets the next scroll try again. onFailure clears it too.
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                    // Only a Success status changes the list and the page counter; any other
                    // status leaves them as they were.
                    if (response.body().getStatus().equals("Success")) {
                        // The requested page decides the branch: page 1 replaces the list, so a
                        // refresh drops the old rows; later pages are appended to the same list
                        // object.
                        if (page == 1) {
                            category = response.body().getWallpapers();
                        } else {
                            category.addAll(response.body().getWallpapers());
                        }
                        // setData runs before the page field is advanced, so it still sees the
                        // page just loaded and uses it to choose between building a new adapter
                        // and appending.
                        setData(category);

                        int count = response.body().getCount();
                        TOTAL_PAGES = count / 10;
                        // For example, a count of 25 gives TOTAL_PAGES 2. After page 1 the field
                        // becomes 2, after page 2 it becomes 3, and after page 3 isLastPage is
                        // set, so three pages are fetched in all.
                        if (Integer.parseInt(LiveWallByCat.this.page + "") <= TOTAL_PAGES) {

                            LiveWallByCat.this.page = LiveWallByCat.this.page + 1;
                        } else {
                            isLastPage = true;
                        }
                    }
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(Call<WallpaperDataItem> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                refreshlayout.setRefreshing(false);

            }
        });
    }

    /**
     * On the first page it builds a new grid and adapter over the list and scrolls to the top. On
     * later pages the adapter already holds the same list, so only the new tail is announced.
     */
    private void setData(List<WallpaperDataItem.Festival> category) {
        if (page <= 1) {
            grid = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            // This replaces the span count given to the constructor, leaving three columns.
            grid.setSpanCount(3);
            recyclerView.setLayoutManager(grid);
            adop1 = new LiveAdop(this, category);
            recyclerView.setAdapter(adop1);
            shown = category.size();
            adop1.setClickListener(this);
            ns.smoothScrollTo(0, 0);

        } else {
            // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
            // 20 to 26.
            adop1.notifyItemRangeInserted(shown, category.size() - shown);
            shown = category.size();
        }
    }


    @Override
    public void itemclickme2(View view, int position) {


        if (adManger.isRewardedAdLoad()) {

            adManger.ShowRewardedAd(this, this, position);
        } else {
            try {
                Intent i = new Intent(this, LiveFullViewActivity.class);
                // Only the tapped item's id and avatar URL go in the extras; the whole list
                // reaches the viewer through the static utility.wallpaperList.
                i.putExtra("id", category.get(position).getId());
                i.putExtra("url", category.get(position).getImgavatar());
                utility.wallpaperList = category;
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (Exception e) {
                // A position outside the list, or a null list, throws here and is only logged.
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds a cancelable dialog from the no_internet layout with a transparent window background;
     * the yes button is the only view given a listener.
     */
    private void noInternet() {


        TextView txt1;
        Button btn_no;


        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog ald = builder.create();
        ald.setCancelable(true);
        View v = getLayoutInflater().inflate(R.layout.no_internet, null);
        ald.setView(v);
        Button btn_yes = v.findViewById(R.id.btn_yes);
        btn_no = v.findViewById(R.id.btn_no);
        txt1 = v.findViewById(R.id.txt1);


        ald.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        btn_yes.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                // Retry checks the connection again. If it is still down, a new dialog is shown;
                // this one is dismissed either way.
                if (utility.isInternetAvailable(LiveWallByCat.this)) {

                    refreshlayout.setRefreshing(true);

                    // When data is already loaded, paging restarts from page 1 so the response
                    // replaces the list instead of appending to it.
                    if (category != null) {
                        Log.i("hhhhh", categoryId + page + action);
                        page = 1;
                        isLastPage = false;
                        if (action.equals("live_wallpapercategory")) {
                            getData(action, categoryId, page);
                        }


                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("live_wallpapercategory")) {
                                getData(action, categoryId, page);
                            }

                        }
                    }
                } else {
                    refreshlayout.setRefreshing(false);
                    noInternet();
                }

                ald.dismiss();
            }
        });

        // A dialog shown on a finishing activity can fail to attach its window, so it is shown
        // only while the activity is live.
        if (!isFinishing()) {
            ald.show();
        }


    }

    @Override
    public void onRefresh() {
        if (utility.isInternetAvailable(this)) {

            refreshlayout.setRefreshing(true);

            if (category != null) {
                Log.i("hhhhh", categoryId + page + action);
                // If a request is already pending, the reset is skipped and the spinner keeps
                // turning until that request's callback stops it.
                if (!isLoading) {
                    page = 1;
                    isLastPage = false;
                    isLoading = true;
                    if (action.equals("live_wallpapercategory")) {
                        getData(action, categoryId, page);
                    }

                }


            } else {
                if (!isLoading) {
                    isLoading = true;
                    if (action.equals("live_wallpapercategory")) {
                        getData(action, categoryId, page);
                    }


                }
            }
        } else {
            refreshlayout.setRefreshing(false);

        }

    }

    @Override
    public void adDismissed(int position) {
        try {
            Intent i = new Intent(this, LiveFullViewActivity.class);
            i.putExtra("id", category.get(position).getId());
            i.putExtra("url", category.get(position).getImgavatar());
            utility.wallpaperList = category;
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
