/*
 * Shows one shorts category as a three-column grid that grows page by page from the server. The
 * category id and title come from the launching intent. onCreate, pull-to-refresh, the retry
 * button of the offline dialog and reaching the bottom of the scroll view all call getData, and
 * each first sets isLoading so that only one request runs at a time. onResponse stores or appends
 * the page into category, passes the whole list to setData to build or extend the adapter, then
 * advances page or sets isLastPage. A tap either shows a rewarded ad, whose dismissal opens the
 * player, or opens the player at once with the list shared through utility.videoList.
 */
package com.calvenix.bestmehndidesigns.Activity.ViewAll;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Shorts.Adop.ShortAdop;
import com.calvenix.bestmehndidesigns.Activity.Shorts.ShortsPlayer;
import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem.VideoBhajan;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortsByCat  extends AppCompatActivity implements ShortAdop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {
    private String id_2,img,title;
    GridLayoutManager grid;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshlayout;
    /**
     * Every loaded row in order. It is null until the first successful response; later pages are
     * appended to this same list object with addAll.
     */
    private List<VideoBhajan> category = null;
    private List<Category> tabs;
    private ShortAdop adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private boolean isLoading = false;
    /**
     * Set once the server's count allows no further page; only refresh and the offline retry clear
     * it.
     */
    private boolean isLastPage = false;
    /**
     * Derived in onResponse as count / 10 with integer division.
     */
    private int TOTAL_PAGES;
    /**
     * Next page to request, starting at 1. It is advanced after each successful response and set
     * back to 1 by refresh or the offline retry.
     */
    private int page = 1;
    private ProgressBar progressBar;
    private RecyclerView recy;
    private String action;
    private NestedScrollView nestedScrollView;
    private SingletonAdmob adManger;


    /**
     * Loads a rewarded ad on every resume so that itemclickme2 can find one ready.
     */
    @Override
    public void onResume() { super.onResume();adManger.LoadRewardedAd();}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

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
        nestedScrollView = findViewById(R.id.nestedscroll);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);


        // id names the category sent with every request and passed on to the player; title becomes
        // the action bar title.
        id_2 = getIntent().getStringExtra("id");
        img=getIntent().getStringExtra("img");
        title=getIntent().getStringExtra("title");


        // action is assigned only here, so each equals check on it below succeeds.
        action="shortallVideocategory";
        getSupportActionBar().setTitle(title);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(gridLayoutManager);


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load the next page once the bottom of the content is reached
                if (v.getChildAt(0).getBottom() <= nestedScrollView.getHeight() + scrollY) {
                    // The Runnable is posted with no delay, so the isLoading and isLastPage check
                    // runs after this scroll callback returns. Repeated scroll events at the
                    // bottom then find isLoading already true and start nothing.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            if (!(isLoading) && !(isLastPage)) {
                                isLoading = true;
                                if(action.equals("shortallVideocategory")) {
                                    getData(action, id_2, page);}

                            }


                        }
                    }, 0);
                }
            }
        });


        try {
            // On a fresh create category is still null, so page 1 is requested. Offline, the retry
            // dialog is shown instead.
            if (category == null) {
                if (utility.isInternetAvailable(this)) {

                    if (!isLoading) {
                        isLoading = true;

                        getData(action, id_2, page);

                    }

                } else {

                    noInternet();

                }
            } else {
                if (utility.isInternetAvailable(this)) {

                    category.clear();

                    if (!isLoading) {
                        isLoading = true;

                        getData(action, id_2, page);

                    }

                } else {

                    noInternet();

                }}
        }
        catch (Exception ignored){}
    }


    /**
     * Requests one page asynchronously. isLoading is cleared on any response and in onFailure
     * after a failed one.
     */
    private void getData(final String action,final String type_id,final int page  ) {


        progressBar.setVisibility(View.VISIBLE);

        // The call carries action, page and category id. Inside the callbacks the page parameter,
        // not the field, is the page that was requested.
        Call<VideoDataItem> call = API.getClient(utility.BASE_URL).getShortsByCat(action,page,type_id);

        call.enqueue(new Callback<VideoDataItem>() {
            // onResponse runs for any HTTP reply, not only for successful ones.
            @Override
            public void onResponse(Call<VideoDataItem> call, Response<VideoDataItem> response) {
                final VideoDataItem message = response.body();

                try {
                    progressBar.setVisibility(View.GONE);
                    // The flags are cleared before the body is checked. A reply with another
                    // status, or a null body that throws into the catch below, still lets the next
                    // scroll or refresh try again.
                    isLoading = false;
                    refreshlayout.setRefreshing(false);


                    if (message.getStatus().equals("Success")) {
                        // Page 1 replaces the list, as on first load or after refresh; any other
                        // page is appended to it.
                        if (page == 1) {
                            category = response.body().getBhajanvideo();

                        } else {
                            category.addAll(response.body().getBhajanvideo());

                        }


                        // setData reads the field page, which still equals the page just requested
                        // because it is advanced only below.
                        setData(category);


                        int count = response.body().getCount();
                        // Example: count 35 gives TOTAL_PAGES 3. Loading pages 1, 2 and 3 moves
                        // the field to 2, 3 and 4. After page 4 is loaded, 4 > 3 sets isLastPage,
                        // so four requests are made in all.
                        TOTAL_PAGES = count / 10;
                        if (ShortsByCat.this.page <= TOTAL_PAGES) {
                            ShortsByCat.this.page = ShortsByCat.this.page + 1;
                        } else {
                            isLastPage = true;
                        }


                    }
                } catch (Exception e) {
                    // Only the progress bar is handled here, because isLoading and the refresh
                    // spinner were already reset at the top of the try.
                    progressBar.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<VideoDataItem> call, Throwable t) {

                // A failed request leaves page and category unchanged, so the next trigger asks
                // for the same page again.
                progressBar.setVisibility(View.GONE);

                isLoading = false;

                refreshlayout.setRefreshing(false);

            }
        });
    }

    /**
     * Receives the whole accumulated list, not just the newest page.
     */
    private void setData(final List<VideoBhajan> videoList) {

        try {
            // This reads the field page. On page 1 a new layout manager and adapter replace any
            // old ones and the view scrolls to the top, so a refresh starts from the new list.
            if (page == 1) {

                grid = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(grid);

                adop1 = new ShortAdop(this, videoList);
                recyclerView.setAdapter(adop1);
                // shown is the number of rows the new adapter starts with.
                shown = videoList.size();
                adop1.setClickListener(this);

                nestedScrollView.scrollTo(0, 0);


            } else {
                // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
                // 20 to 26.
                adop1.notifyItemRangeInserted(shown, videoList.size() - shown);
                shown = videoList.size();

            }
            isLoading = false;
        }
        catch (Exception ignored){
            ignored.printStackTrace();
        }


    }

    /**
     * Shows the message as a long Toast.
     */
    private void ShowSnackbar(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * With rows already loaded, a refresh restarts from page 1 only when no request is running.
     * With nothing loaded yet, it retries the current page. Offline, it only stops the spinner.
     */
    @Override
    public void onRefresh() {
        try {
            if (utility.isInternetAvailable(this)) {


                refreshlayout.setRefreshing(true);

                if (category != null) {

                    Log.i("hhhhh", id_2 + page + action);


                    if (!isLoading) {
                        page = 1;
                        isLastPage = false;
                        isLoading = true;

                        if (action.equals("shortallVideocategory")) {
                            getData(action, id_2, page);
                        }
                    }


                } else {

                    if (!isLoading) {
                        isLoading = true;

                        if (action.equals("shortallVideocategory")) {
                            getData(action, id_2, page);
                        }
                    }

                }


            } else {
                refreshlayout.setRefreshing(false);

            }
        }
        catch (Exception ignored){}
    }

    /**
     * When a rewarded ad is loaded, the tapped position is handed to ShowRewardedAd so that
     * adDismissed can open the same item afterwards. Otherwise the player opens at once.
     */
    @Override
    public void itemclickme2(View view, int position) {

        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(this, this, position);
        } else {
            try {
                Intent Wall = new Intent(this, ShortsPlayer.class);
                // pos is the tapped index into category, which is the list handed over below.
                Wall.putExtra("pos", position);
                Wall.putExtra("where", 0);
                Wall.putExtra("action", action);
                Wall.putExtra("id", id_2);
                // The list reaches the player through utility.videoList; "action" and "id" let
                // it load the category's next page.
                utility.videoList=category;
                Wall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Wall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Wall);}catch (Exception e){e.printStackTrace();}
        }

    }
    /**
     * Builds a dialog whose yes button retries loading. onCreate opens it when there is no
     * connection, and the button opens it again while still offline.
     */
    private  void noInternet(){
        try { AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setCancelable(true);
            LayoutInflater inflater = this.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.no_internet, null);
            alertDialog.setView(dialogView);

            Button bt_yes = dialogView.findViewById(R.id.btn_yes);
            Button no = dialogView.findViewById(R.id.btn_no);

            TextView txt1 = dialogView.findViewById(R.id.txt1);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            bt_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (utility.isInternetAvailable(ShortsByCat.this)) {

                        refreshlayout.setRefreshing(true);

                        // Unlike onRefresh, page and isLastPage are reset here even while a
                        // request is still running.
                        if (category != null) {

                            Log.i("hhhhh", id_2 + page + action);

                            page = 1;
                            isLastPage = false;

                            if (!isLoading) {
                                isLoading = true;

                                if (action.equals("shortallVideocategory")) {
                                    getData(action, id_2, page);
                                }
                            }


                        } else {

                            if (!isLoading) {
                                isLoading = true;

                                if (action.equals("shortallVideocategory")) {
                                    getData(action, id_2, page);
                                }
                            }

                        }


                    } else {
                        refreshlayout.setRefreshing(false);
                        // Still offline, so a new dialog is opened and this one is dismissed just
                        // below.
                        noInternet();
                    }
                    alertDialog.dismiss();

                }
            });


            // Does not show the dialog when the activity is already finishing.
            if (!isFinishing()){
                alertDialog.show(); }
        }
        catch (Exception e){}
    }

    /**
     * Runs after the rewarded ad closes. It opens the player with the same extras and shared list
     * as the direct path in itemclickme2.
     */
    @Override
    public void adDismissed(int position) {


        try {
            Intent Wall = new Intent(this, ShortsPlayer.class);
            Wall.putExtra("pos", position);
            Wall.putExtra("where", 0);
            Wall.putExtra("action", action);
            Wall.putExtra("id", id_2);
            utility.videoList=category;
            Wall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Wall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Wall);}catch (Exception ignored){}
    }
}
