/*
 * Shows one status-image category as a two-column staggered grid filled page by page from the
 * server. onCreate picks label texts by a saved language flag, then requests page 1. After that,
 * reaching the bottom of the scroll view and pull-to-refresh call getData, guarded by the
 * isLoading flag. Each reply is stored or appended into category, setData builds or extends the
 * adapter, and then page is advanced or isLastPage is set. A tap shows a rewarded ad when one is
 * loaded; either the ad's dismissal or the tap itself opens a full-screen viewer, with the list
 * shared through utility.statusImageList.
 */
package com.calvenix.bestmehndidesigns.Activity.ViewAll;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Status.Adop.AdopterImages;
import com.calvenix.bestmehndidesigns.Activity.Status.DataItem.StatusDataItem;
import com.calvenix.bestmehndidesigns.Activity.Status.DataItem.StatusDataItem.Festival;
import com.calvenix.bestmehndidesigns.Activity.Status.ImageViewFullScreen;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusImagesByCat extends AppCompatActivity implements AdopterImages.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {
    private String id_2,img,title;
    StaggeredGridLayoutManager grid;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshlayout;
    /**
     * All loaded images. It is null until the first successful reply, and later pages are added to
     * the same list with addAll.
     */
    private List<Festival> category = null;
    private List<Category> tabs;
    private AdopterImages adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES;
    /**
     * Next page to request. It starts at 1, is advanced after each successful reply, and is set
     * back to 1 only by onRefresh.
     */
    private int page = 1;
    private ProgressBar progressBar;
    private RecyclerView recy;
    private String action;
    private NestedScrollView nestedScrollView;
    private SingletonAdmob adManger;


    /**
     * Loads a rewarded ad each time the screen resumes so that a later tap can use it.
     */
    @Override
    protected void onResume() { super.onResume();adManger.LoadRewardedAd();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);
        LinearLayout adView = findViewById(R.id.adView);

        adManger=new SingletonAdmob(this);
        adManger.LoadBannerAd(adView);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        recy = findViewById(R.id.recy);
        refreshlayout.setOnRefreshListener(this);
        nestedScrollView = findViewById(R.id.nestedscroll);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);


        id_2 = getIntent().getStringExtra("id");
        img=getIntent().getStringExtra("img");
        title=getIntent().getStringExtra("title");


        // This is the only value action takes in this class, so each equals check on it succeeds.
        action="statusImagescategory";

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(gridLayoutManager);


        TextView vall = findViewById(R.id.allviewktxt);
        TextView button2 = findViewById(R.id.textView110ww3);
        TextView button1 = findViewById(R.id.textView110w3);

        // Reads the boolean stored under flag in the lang preferences. A false or missing value
        // selects the first set of strings; true selects the set whose names end in e. The title
        // is the intent's title in both cases.
        boolean switchState = getSharedPreferences("lang", Context.MODE_PRIVATE).getBoolean("flag", false);

        if (!switchState) {

            getSupportActionBar().setTitle(title);

            vall.setText(R.string.view_all);
            button2.setText(R.string.buty2);
            button1.setText(R.string.buty1);
        } else {
            getSupportActionBar().setTitle(title);


            vall.setText(R.string.view_alle);
            button2.setText(R.string.buty2e);
            button1.setText(R.string.buty1e);

        }

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load the next page once the bottom of the content is reached
                if (v.getChildAt(0).getBottom() <= nestedScrollView.getHeight() + scrollY) {
                    // Posted with no delay, so the check runs after this scroll callback returns.
                    // Further bottom-of-list events find isLoading set and start nothing.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            if (!(isLoading) && !(isLastPage)) {
                                isLoading = true;
                                if(action.equals("statusImagescategory")) {
                                    getData(action, id_2, page);}

                            }


                        }
                    }, 0);
                }
            }
        });


        // On a fresh create category is null, so page 1 is requested. With no connection nothing
        // is requested and no dialog appears, which leaves pull-to-refresh as the way to load.
        if (category == null) {
            if (utility.isInternetAvailable(this)) {

                if (!isLoading) {
                    isLoading = true;

                    getData(action, id_2, page);

                }

            }
        } else {
            if (utility.isInternetAvailable(this)) {

                category.clear();

                if (!isLoading) {
                    isLoading = true;

                    getData(action, id_2, page);

                }

            }}}


    /**
     * Requests one page asynchronously and also sends utility.appid. isLoading is cleared on any
     * response or by onFailure.
     */
    private void getData(final String action, final String type_id, final int page  ) {


        progressBar.setVisibility(View.VISIBLE);

        // The request carries action, page, utility.appid and the category id. In the callbacks
        // the page parameter shadows the field and names the page that was requested.
        Call<StatusDataItem> call = API.getClient(utility.BASE_URL).getStatusImageByCat(action,page,utility.appid,type_id);

        call.enqueue(new Callback<StatusDataItem>() {
            @Override
            public void onResponse(Call<StatusDataItem> call, Response<StatusDataItem> response) {
                final StatusDataItem message = response.body();

                try {
                    progressBar.setVisibility(View.GONE);
                    // Cleared before the status is read, so a non-success reply or a null body
                    // that throws into the catch still allows the next attempt.
                    isLoading = false;
                    refreshlayout.setRefreshing(false);


                    if (message.getStatus().equals("Success")) {
                        // Page 1 replaces the list; any other page is appended to it.
                        if (page == 1) {
                            category = response.body().getStatusimages();

                        } else {
                            category.addAll(response.body().getStatusimages());

                        }


                        // setData reads the field page, which is advanced only after this call, so
                        // it still equals the requested page.
                        setData(category);


                        int count = response.body().getCount();
                        // Example: count 23 gives TOTAL_PAGES 2. Pages 1 and 2 move the field to 2
                        // and 3. Once page 3 is loaded, 3 > 2 sets isLastPage.
                        TOTAL_PAGES = count / 10;
                        if (StatusImagesByCat.this.page <= TOTAL_PAGES) {
                            StatusImagesByCat.this.page = StatusImagesByCat.this.page + 1;
                        } else {
                            isLastPage = true;
                        }


                    }
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);

                }
            }

            // A failure leaves page and category untouched, so the same page is requested again on
            // the next scroll or refresh.
            @Override
            public void onFailure(Call<StatusDataItem> call, Throwable t) {

                progressBar.setVisibility(View.GONE);

                isLoading = false;

                refreshlayout.setRefreshing(false);

            }
        });
    }

    /**
     * Receives the whole accumulated list rather than only the newest page.
     */
    private void setData(final List<Festival> videoList) {

        try {
            // This reads the field page. On page 1 a new two-column staggered layout and a new
            // adapter replace any earlier ones, so a refresh redraws from the new list.
            if (page == 1) {

                grid = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                grid.setSpanCount(2);
                recyclerView.setLayoutManager(grid);

                adop1 = new AdopterImages(this, videoList);
                recyclerView.setAdapter(adop1);
                shown = videoList.size();
                adop1.setClickListener(this);


            } else {
                // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
                // 20 to 26.
                adop1.notifyItemRangeInserted(shown, videoList.size() - shown);
                shown = videoList.size();

            }
            isLoading = false;}catch (Exception ignored){
                ignored.printStackTrace();
        }


    }



    /**
     * With images already loaded, a refresh restarts from page 1 only when no request is running.
     * With none loaded, it retries the current page. Offline, it only stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (utility.isInternetAvailable(this)) {


            refreshlayout.setRefreshing(true);

            if (category != null) {



                if (!isLoading) {
                    page = 1;
                    isLastPage = false;
                    isLoading = true;

                    if (action.equals("statusImagescategory")) {
                        getData(action, id_2, page);
                    }
                }


            } else {

                if (!isLoading) {
                    isLoading = true;

                    if (action.equals("statusImagescategory")) {
                        getData(action, id_2, page);
                    }
                }

            }


        } else {
            refreshlayout.setRefreshing(false);


        }
    }

    /**
     * When a rewarded ad is ready, the position goes to ShowRewardedAd and adDismissed later opens
     * that item. Otherwise the viewer opens at once.
     */
    @Override
    public void itemclickme2(View view, final int position) {

        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(this, this, position);
        } else {
            try {
                Intent Wall = new Intent(this, ImageViewFullScreen.class);
                // The tapped item's id and image URL travel as extras and are read from category
                // by position.
                Wall.putExtra("id", category.get(position).getId());
                Wall.putExtra("url", category.get(position).getImgavatar());
                // The whole list is handed over through utility.statusImageList. Only the id and the
                // URL travel as intent extras.
                utility.statusImageList=category;
                Wall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Wall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Wall);}catch (Exception e){e.printStackTrace();}
        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after the rewarded ad closes. It opens the viewer for the given position with the same
     * extras and shared list as the direct tap path.
     */
    @Override
    public void adDismissed(int position) {
        try {
            Intent Wall = new Intent(this, ImageViewFullScreen.class);
            Wall.putExtra("id", category.get(position).getId());
            Wall.putExtra("url", category.get(position).getImgavatar());
            utility.statusImageList=category;
            Wall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Wall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Wall);}catch (Exception e){e.printStackTrace();}
    }
}
