/*
 * Shows one category of short status videos as a three-column grid and loads more pages from the
 * server when the scroll view reaches its end. onCreate reads the category id and title from the
 * intent and asks for page 1. After that, scrolling, pull-to-refresh and the no-connection
 * dialog's retry all call getData, whose callback replaces or extends category and passes it to
 * setData. The isLoading and isLastPage flags and the page counter are shared state: they keep
 * each fetch path from starting a request while one is pending, and they stop paging after the
 * last page. Tapping a video shows a rewarded ad when one is loaded; otherwise it opens ShortVideo
 * at the tapped position.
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
import com.calvenix.bestmehndidesigns.Activity.Reels.Adop.AdopterVideos;
import com.calvenix.bestmehndidesigns.Activity.Reels.DataItem.ReelsDataItem;
import com.calvenix.bestmehndidesigns.Activity.Reels.ShortVideo;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the video adapter's click callback, the pull-to-refresh listener and the
 * ad-closed callback, so it is passed as the listener to each of them.
 */
public class ReelsByCat extends AppCompatActivity implements AdopterVideos.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {
    private NestedScrollView nestedScrollView;
    private RecyclerView recyclerView;
    private List<Category> tabs;
    private SingletonAdmob adManger;
    private ProgressBar progressBar;
    GridLayoutManager grid;
    private SwipeRefreshLayout refreshlayout;
    private String title;
    private AdopterVideos adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private String img;
    /**
     * Null until the first successful response. After that it is appended to in place and shared
     * with ShortVideo through utility.reelList.
     */
    private List<ReelsDataItem.VideoStatus> category = null;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * The response count divided by ten with integer division, recomputed on every Success
     * response.
     */
    private int TOTAL_PAGES;

    /**
     * The next page to request, starting at 1. It moves forward only after a Success response and
     * is set back to 1 by refresh and by the dialog's retry.
     */
    private int page = 1;

    private String categoryId;

    /**
     * Fixed to the status video category action in onCreate; every fetch path checks it before
     * calling getData.
     */
    private String action;
    private RecyclerView recy;


    @Override
    public void onResume() {
        super.onResume();
        // Asks for a rewarded ad on every resume; itemclickme2 opens ShortVideo directly if none
        // has loaded.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);

        LinearLayout adContainer = findViewById(R.id.adView);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The ad manager is created in onCreate because onResume, which runs after it, calls
        // LoadRewardedAd on it.
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(adContainer);


        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        recy = findViewById(R.id.recy);
        nestedScrollView = findViewById(R.id.nestedscroll);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        // The id extra selects the category sent to the server, and title labels the action bar;
        // img is kept in a field.
        categoryId = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");

        action = "statusVideoscategory";


        // This local grid hides the field of the same name and is used only for recy; setData
        // assigns the field for the main list.
        GridLayoutManager grid = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        recy.setLayoutManager(grid);

        getSupportActionBar().setTitle(title);


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // True once the content's bottom edge is visible. For example, a child bottom of
                // 1500 with a view height of 600 fires at a scrollY of 900 or more.
                if (v.getChildAt(0).getBottom() <= (nestedScrollView.getHeight() + scrollY)) {

                    // It means we scrolled to the bottom of the ScrollView, whatever its height. Do something...
                    //done bottom
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The bottom keeps firing scroll events, so these flags stop a second
                            // request while one is pending and stop fetching past the last page.
                            if (!isLoading && !isLastPage) {
                                isLoading = true;

                                if (action.equals("statusVideoscategory")) {
                                    getData(action, categoryId, page);
                                }


                            }
                        }
                    }, 0);
                }
            }


        });

        // moviesList is the same reference as category, so the null test below asks whether any
        // page has loaded yet.
        List<ReelsDataItem.VideoStatus> moviesList = category;

        // Any exception during the first load is caught and ignored, so no dialog or message is
        // shown for it.
        try {

            if (moviesList == null) {

                if (utility.isInternetAvailable(this)) {

                    if (!isLoading) {
                        isLoading = true;
                        getData(action, categoryId, page);
                    }
                } else {
                    noInternet();
                }
            } else {
                if (utility.isInternetAvailable(this)) {
                    // When a list already exists, it is emptied before page 1 is requested again.
                    category.clear();

                    if (!isLoading) {
                        isLoading = true;
                        getData(action, categoryId, page);
                    }

                } else {
                    noInternet();
                }

            }

        } catch (Exception e) {

        }


    }

    /**
     * Fetches one page asynchronously. The page argument is the page being requested, while
     * ReelsByCat.this.page is advanced in the callback. Retrofit on Android delivers the callbacks
     * on the main thread, so views and flags can be changed there.
     */
    private void getData(String action, String categoryId, int page) {


        progressBar.setVisibility(View.VISIBLE);


        API postService = API.getClient(utility.BASE_URL);
        Call<ReelsDataItem> video = postService.getReelsByCat(action, page, utility.appid, categoryId);
        video.enqueue(new Callback<ReelsDataItem>() {
            @Override
            public void onResponse(Call<ReelsDataItem> call, Response<ReelsDataItem> response) {
                try {

                    progressBar.setVisibility(View.GONE);

                    isLoading = false;

                    // isLoading is cleared above, so a response without a Success status lets the
                    // next scroll or refresh try again.
                    refreshlayout.setRefreshing(false);
                    // Only a Success status changes the list and the page counter. A null body
                    // throws here and ends in the catch, which only hides the spinner.
                    if (response.body().getStatus().equals("Success")) {
                        // The requested page decides the branch: page 1 replaces the list, so a
                        // refresh drops the old rows; later pages are appended to the same list
                        // object the adapter holds.
                        if (page == 1) {
                            category = response.body().getStatusvideo();
                        } else {
                            category.addAll(response.body().getStatusvideo());
                        }
                        // setData runs before the page field is advanced, so its page == 1 test
                        // still sees the page just loaded.
                        setData(category);
                        // The count goes through a string to an int. A value that cannot be parsed
                        // throws into the catch after the list has already been shown, so the page
                        // counter is not advanced.
                        int count = Integer.parseInt(response.body().getCount() + "");
                        TOTAL_PAGES = count / 10;
                        // For example, a count of 40 gives TOTAL_PAGES 4. Pages 1 to 4 each
                        // advance the field, ending at 5; after page 5 is fetched, 5 > 4 sets
                        // isLastPage, so five requests are made in all.
                        if (Integer.parseInt(ReelsByCat.this.page + "") <= TOTAL_PAGES) {
                            ReelsByCat.this.page = ReelsByCat.this.page + 1;

                        } else {
                            isLastPage = true;
                        }
                    }
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(Call<ReelsDataItem> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                refreshlayout.setRefreshing(false);

            }
        });
    }

    /**
     * On the first page it builds the grid and adapter over the list and jumps to the top without
     * animation. On later pages the adapter already holds the same list, so only the appended tail
     * is announced. Exceptions are logged and dropped.
     */
    private void setData(List<ReelsDataItem.VideoStatus> category) {
        try {
            if (page == 1) {
                grid = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(grid);
                adop1 = new AdopterVideos(this, category);
                recyclerView.setAdapter(adop1);
                shown = category.size();
                adop1.setClickListener(this);
                nestedScrollView.scrollTo(0, 0);
            } else {
                // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
                // 20 to 26.
                adop1.notifyItemRangeInserted(shown, category.size() - shown);
                shown = category.size();
            }
            // Cleared again once the list is shown; onResponse cleared it before the body was read.
            isLoading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    public void onRefresh() {


        try {


            if (utility.isInternetAvailable(this)) {

                refreshlayout.setRefreshing(true);

                if (category != null) {
                    Log.i("hhhhh", categoryId + page + action);
                    if (!isLoading) {
                        page = 1;
                        isLastPage = false;
                        isLoading = true;
                        if (action.equals("statusVideoscategory")) {
                            getData(action, categoryId, page);
                        }

                    }


                } else {
                    if (!isLoading) {
                        isLoading = true;
                        if (action.equals("statusVideoscategory")) {
                            getData(action, categoryId, page);
                        }


                    }
                }
            } else {
                refreshlayout.setRefreshing(false);

            }
        } catch (Exception e) {

        }

    }


    @Override
    public void itemclickme2(View v, int position) {
        if (adManger.isRewardedAdLoad()) {

            adManger.ShowRewardedAd(this, this, position);
        } else {


            try {
                Intent i = new Intent(this, ShortVideo.class);
                // The index is a position in category, which is stored in utility.reelList before
                // the activity starts, so both screens see the list in the same order.
                i.putExtra("pos", position);
                i.putExtra("where", 0);
                utility.reelList = category;
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Builds a cancelable dialog from the no_internet layout; any exception while building it is
     * swallowed, and then no dialog appears.
     */
    private void noInternet() {

        try {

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


                    if (utility.isInternetAvailable(ReelsByCat.this)) {

                        refreshlayout.setRefreshing(true);

                        // Here page and isLastPage are reset before the isLoading test, so they
                        // are reset even when a pending request causes the new one to be skipped.
                        if (category != null) {
                            Log.i("hhhhh", categoryId + page + action);
                            page = 1;
                            isLastPage = false;
                            if (!isLoading) {
                                isLoading = true;

                                if (action.equals("statusVideoscategory")) {
                                    getData(action, categoryId, page);
                                }

                            }


                        } else {
                            if (!isLoading) {
                                isLoading = true;

                                if (action.equals("statusVideoscategory")) {
                                    getData(action, categoryId, page);
                                }

                            }
                        }
                    } else {
                        refreshlayout.setRefreshing(false);
                        noInternet();
                    }

                    // This dialog is dismissed whether or not the retry found a connection.
                    ald.dismiss();
                }
            });

            // A dialog shown on a finishing activity can fail to attach its window, so it is shown
            // only while the activity is live.
            if (!isFinishing()) {
                ald.show();
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void adDismissed(int position) {
        try {
            Intent i = new Intent(this, ShortVideo.class);
            i.putExtra("pos", position);
            i.putExtra("where", 0);
            utility.reelList = category;
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {

        }
    }
}
