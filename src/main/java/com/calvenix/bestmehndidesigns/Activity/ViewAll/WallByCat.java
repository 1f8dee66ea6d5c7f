/*
 * Shows the wallpapers of one category, whose id and title arrive in the intent, in a three-column
 * staggered grid inside a NestedScrollView, and fetches them page by page through a Retrofit call.
 * onCreate requests page 1 and the scroll listener requests the next page when the content bottom
 * is reached. A swipe refresh or the retry dialog starts again at page 1. getData's callback
 * replaces or extends the category list, then setData either builds a new adapter or announces the
 * appended rows. isLoading, isLastPage and page are shared by these paths so that most of them
 * skip a request while one is pending and paging stops after the last page.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop.AdopterWallpaper;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.ImageViewFullWallpaper;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallByCat extends AppCompatActivity implements AdopterWallpaper.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout refreshlayout;
    /**
     * action is fixed to "wallpaperscategory" in onCreate, and every load path checks it before
     * calling getData; id_2 is the category id sent with each request.
     */
    private String title,id_2,img,action;
    private NestedScrollView ns;
    private SingletonAdmob adManger;
    private List<Category> tabs;
    private AdopterWallpaper adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    /**
     * Every wallpaper loaded so far, in order: null until the first successful reply, replaced on
     * page 1 and appended to on later pages.
     */
    private List<WallpaperDataItem.Festival> category=null;
    /**
     * True from the moment a request starts until its callback runs, on success or failure; load
     * paths that check it start no second request meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Set once the last page has arrived, which stops the scroll listener from loading; a refresh
     * or retry clears it.
     */
    private boolean isLastPage = false;

    /**
     * page is the next page to request and starts at 1; TOTAL_PAGES is the server's count divided
     * by 10 in integer division.
     */
    private int TOTAL_PAGES,page=1;
    StaggeredGridLayoutManager grid;

    @Override
    protected void onResume() {
        super.onResume();
        // A rewarded ad is requested on every resume, so one may be ready when the next item is
        // tapped.
        adManger.LoadRewardedAd();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);
        //Ad
        LinearLayout banneradd = findViewById(R.id.adView);
        // adManger must exist before onResume, which runs after onCreate and calls LoadRewardedAd
        // on it.
        adManger = new SingletonAdmob(WallByCat.this);
        adManger.LoadBannerAd(banneradd);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        ns = findViewById(R.id.nestedscroll);

        refreshlayout.setOnRefreshListener(WallByCat.this);
        id_2=getIntent().getStringExtra("id");
        img=getIntent().getStringExtra("img");
        title=getIntent().getStringExtra("title");
        action="wallpaperscategory";


        getSupportActionBar().setTitle(title);



        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View view = v.getChildAt(0);

                // Distance from the bottom of the scroll content to the bottom of the visible
                // area: a content bottom of 2000, a view height of 800 and a scrollY of 1200 give
                // 0, which counts as the bottom.
                int dist = (view.getBottom()-(ns.getHeight()+scrollY));

                // if diff is zero or less, then the bottom has been reached
                if (dist <= 0){
                    // Posted with no delay, the check runs on a later pass of the main looper;
                    // isLoading keeps repeated scroll events at the bottom from starting a second
                    // request.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(!isLoading ) {
                                if (!isLastPage) {
                                    isLoading = true;
                                    if(action.equals("wallpaperscategory")) {
                                        getData(action,id_2, page);
                                    }
                                }
                            }
                        }
                    }, 0);

                }
            }
        });
        // Page 1 is loaded only if the network check passes; otherwise the dialog lets the user
        // retry.
        if(category==null) {
            if(utility.isInternetAvailable(this)) {
                if (!isLoading) {
                    isLoading = true;
                    getData(action,id_2, page);

                }
            }else{
                noInternet();
            }
        }else{
            if(utility.isInternetAvailable(this)) {
                category.clear();
                if (!isLoading) {
                    isLoading = true;
                    getData(action,id_2, page);

                }
            }else{
                noInternet();
            }
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The action bar's up arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getData(String a, String id, int loge) {
        progressBar.setVisibility(View.VISIBLE);
        // One page is requested: a is the action, loge the page number and id the category, sent
        // with the app id.
        Call<WallpaperDataItem> call = API.getClient(utility.BASE_URL).getWallpaperByCat(a,loge,utility.appid,id);
        call.enqueue(new Callback<WallpaperDataItem>() {
            @Override
            public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // The flags are cleared before the body is read, so an exception further down
                    // still leaves new loads possible.
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                    if (response.body().getStatus().equals("Success")) {
                        // Page 1 replaces the list, which drops the old rows after a refresh;
                        // later pages are appended.
                        if (loge == 1) {

                            category = response.body().getWallpapers();

                        } else {
                            category.addAll(response.body().getWallpapers());
                        }

                        setData(category);
                        int TOTAL = response.body().getCount();
                        // With a count of 25 this gives 2: the replies to pages 1 and 2 each
                        // advance page, and the reply to page 3 finds 3 greater than 2 and sets
                        // isLastPage, so three requests are made in all.
                        TOTAL_PAGES = TOTAL / 10;
                        if (page <= TOTAL_PAGES) {

                            page = page + 1;

                        } else {

                            isLastPage = true;
                        }


                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, such as one from a null body, only
                    // hides the progress bar.
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WallpaperDataItem> call, Throwable t) {
                // A failed call leaves page and the list as they were, so the next scroll or
                // refresh asks for the same page again.
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                refreshlayout.setRefreshing(false);

            }

        });

    }

    private void setData(List<WallpaperDataItem.Festival> list) {
        // getData advances page only after setData returns, so page is still 1 while the first
        // page is shown.
        if (page <= 1) {
            // Orientation 1 is vertical; the span count set next makes three columns.
            grid = new StaggeredGridLayoutManager(2, 1);
            grid.setSpanCount(3);
            recyclerView.setLayoutManager(grid);

            adop1 = new AdopterWallpaper(WallByCat.this, list);
            recyclerView.setAdapter(adop1);
            shown = list.size();
            adop1.setClickListener(this);
            ns.smoothScrollTo(0, 0);
        } else {

            // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
            // 20 to 26.
            adop1.notifyItemRangeInserted(shown, list.size() - shown);
            shown = list.size();
        }

    }



    @Override
    public void itemclickme2(View view, int i) {

        // With a rewarded ad ready, the ad is shown and adDismissed later opens the viewer for the
        // same position i; otherwise the viewer opens at once.
        if(adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(WallByCat.this, this, i);

        }else {

            // Any exception here, such as an index outside the list, is printed and the tap does
            // nothing.
            try {
                Intent it = new Intent(this, ImageViewFullWallpaper.class);
                it.putExtra("id", category.get(i).getId());
                it.putExtra("url", category.get(i).getImgavatar());
                it.putExtra("where", "2");
                // The viewer gets the whole list through utility.wallpaperList, not through the
                // intent.
                utility.wallpaperList = category;
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void noInternet() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        View noInternet = getLayoutInflater().inflate(R.layout.no_internet, null);
        dialog.setView(noInternet);
        Button btnYes = noInternet.findViewById(R.id.btn_yes);
        Button btnNo = noInternet.findViewById(R.id.btn_no);
        TextView txt1 = noInternet.findViewById(R.id.txt1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (utility.isInternetAvailable(WallByCat.this)) {
                    refreshlayout.setRefreshing(true);
                    // Online retry: with a list loaded it restarts at page 1 and clears
                    // isLastPage; without one it loads the current page if no request is pending.
                    if (category != null) {
                        Log.i("hhhhh",id_2+page+action);
                        page = 1;
                        isLastPage = false;

                        if (action.equals("wallpaperscategory")) {
                            getData(action, id_2, page);

                        }
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("wallpaperscategory")) {
                                getData(action, id_2, page);
                            }
                        }
                    }
                } else {
                    refreshlayout.setRefreshing(false);
                    // Still offline, so the dialog is shown again.
                    noInternet();
                }
                dialog.dismiss();
            }
        });

        // No dialog is shown for an activity that is finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onRefresh() {
        if (utility.isInternetAvailable(this)) {
            refreshlayout.setRefreshing(true);
            // With a list loaded, a refresh restarts at page 1 only when no request is pending;
            // the spinner stays on until a callback clears it.
            if (category != null) {
                Log.i("hhhhh",id_2+page+action);
               if (!isLoading) {
                   page = 1;
                   isLastPage = false;
                    isLoading = true;
                    if (action.equals("wallpaperscategory")) {
                        getData(action, id_2, page);
                    }
                }
            } else {
                if (!isLoading) {
                    isLoading = true;
                    if (action.equals("wallpaperscategory")) {
                        getData(action, id_2, page);
                    }
                }
            }
        } else {
            // Offline refresh only stops the spinner and shows no dialog.
            refreshlayout.setRefreshing(false);

        }
    }
    /**
     * Runs after the rewarded ad closes, with the position given to ShowRewardedAd, and opens the
     * viewer for that item the same way as a direct tap.
     */
    @Override
    public void adDismissed(int i) {
        try {
            Intent it = new Intent(WallByCat.this, ImageViewFullWallpaper.class);
            it.putExtra("id", category.get(i).getId());
            it.putExtra("url", category.get(i).getImgavatar());
            it.putExtra("where", "2");
            utility.wallpaperList = category;
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
