/*
 * Screen that loads a paged list of items for one category, whose id, title and image come from
 * the launching Intent, and shows them through LiveAartiAdop inside a NestedScrollView. getData
 * fetches one page through Retrofit. The response handler stores the rows in category, calls
 * setData and advances page. setData builds a new adapter for page 1 and announces appended rows
 * for later pages. Reaching the bottom of the scroll loads the next page, and swipe refresh or the
 * retry dialog starts again from page 1. isLoading, page, isLastPage and category are shared by
 * all of these paths. Tapping a row shows a rewarded ad when one is loaded; otherwise, or after
 * the ad, it opens YoutubeActivity.
 */
package com.calvenix.bestmehndidesigns.Activity.ViewAll;

import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Video.YoutubeActivity;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.Activity.live.adop.LiveAartiAdop;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AartiByCat extends AppCompatActivity implements

        LiveAartiAdop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {

    /**
     * All rows fetched so far: null before the first successful reply, replaced by a page-1 reply
     * and extended by later pages.
     */
    private List<WallpaperDataItem.Festival> category = null;
    private ProgressBar progressBar;

    private RecyclerView recy;
    private RecyclerView recyclerView;

    private boolean hasreachbottom = false;

    /**
     * isLoading is set before every getData call and cleared in onResponse and onFailure. It keeps
     * scroll, refresh and retry from starting overlapping requests.
     */
    private boolean isLoading = false;
    /**
     * Set once page passes TOTAL_PAGES. It stops scroll loading until refresh or retry clears it.
     */
    private boolean isLastPage = false;
    /**
     * Next page number to request. It starts at 1 and moves forward only after a successful reply.
     */
    private int page = 1;
    private int TOTAL_PAGES;

    private String id_2;
    private String img;
    private String title;
    private SwipeRefreshLayout refreshlayout;

    private String action;

    StaggeredGridLayoutManager grid;
    private LiveAartiAdop adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private NestedScrollView ns;

    private SingletonAdmob adManger;


    @Override
    protected void onResume() {
        super.onResume();
        // A rewarded ad is requested on every resume, so one may be ready for the next row tap.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_status_list);

        LinearLayout adView=findViewById(R.id.adView);
        adManger=new SingletonAdmob(this);
        

        adManger.LoadBannerAd(adView);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recy = findViewById(R.id.recy);
        recyclerView = findViewById(R.id.recycleview);

        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        ns=findViewById(R.id.nestedscroll);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);


        id_2 = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");
        // Fixed action sent with the page number and category id on every request.
        action = "hanumanlivecat";



        getSupportActionBar().setTitle(title);


        // recy gets a horizontal one-row grid here, but no adapter is attached to it in this
        // class.
        GridLayoutManager manager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        recy.setLayoutManager(manager);



        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Bottom reached when the scroll content's bottom edge is no lower than viewport
                // height plus scroll offset. Example: child bottom 2400, height 800, scrollY 1600
                // gives 2400 ≤ 2400. This fires repeatedly while at the bottom, so isLoading is
                // what prevents duplicate requests.
                if (v.getChildAt(0).getBottom() <= (ns.getHeight() + scrollY)) {
                    // The 0 ms delay runs the load check after the current scroll callback
                    // returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (!isLoading) {
                                if (!isLastPage) {
                                    isLoading = true;
                                    getData(action, id_2, page);
                                }
                            }
                        }
                    }, 0);
                }
            }
        });

        // First load: with a connection, fetch page 1; otherwise show the retry dialog.
        if (category == null) {
            if (utility.isInternetAvailable(AartiByCat.this)) {
                if (!isLoading) {
                    isLoading = true;
                    getData(action, id_2, page);
                }
            } else
                noInternet();

        } else {
            if (utility.isInternetAvailable(AartiByCat.this)) {

                category.clear();
                if (!isLoading) {
                    isLoading = true;
                    getData(action, id_2, page);
                }
            } else
                noInternet();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed(); // close this activity and return to previous activity (if there is any)
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void getData(String action, String id, int page) {

        // The progress bar is hidden again in both onResponse and onFailure.
        progressBar.setVisibility(View.VISIBLE);

        Call<WallpaperDataItem> call = API.getClient(utility.BASE_URL).getWallpaperCatId(action, page, id);
        call.enqueue(new Callback<WallpaperDataItem>() {
            @Override
            public void onResponse(Call<WallpaperDataItem> call, final Response<WallpaperDataItem> response) {

                try {

                    progressBar.setVisibility(View.GONE);
                    // isLoading is cleared before the body is read, so a reply that fails to parse
                    // does not block later loads.
                    isLoading = false;
                    refreshlayout.setRefreshing(false);

                    // A non-2xx reply has a null body, so this throws and the catch logs it. A
                    // status other than Success leaves the list and page unchanged.
                    if (response.body().getStatus().equals("Success")) {
                        // This page is the parameter, i.e. the page that was requested, not the
                        // field.
                        if (page == 1) {
                            category = response.body().getWallpapers();
                        } else {
                            category.addAll(response.body().getWallpapers());
                        }
                        setData(category);

                        int count = response.body().getCount();
                        // Integer division: count 35 gives 3. The field page then goes 1→2→3→4,
                        // and after the page-4 reply 4 ≤ 3 fails, so isLastPage is set. Pages 1 to
                        // 4 are requested in all.
                        TOTAL_PAGES = count / 10;

                        if (AartiByCat.this.page <= TOTAL_PAGES) {
                            AartiByCat.this.page+=1;
                        } else {
                            isLastPage = true;
                        }

                    }

                } catch (Exception e) {
                    // Parse or null-body errors are logged and the spinner hidden; page and
                    // category stay as they were.
                    Log.i("jkkkk", "" + e);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WallpaperDataItem> call, Throwable t) {
                // A failed request leaves page unchanged, so the next scroll or refresh asks for
                // the same page again.
                progressBar.setVisibility(View.GONE);
                Log.i("jkkkk1", "" + t.getMessage());
                isLoading = false;
                refreshlayout.setRefreshing(false);
            }
        });

    }

    private void setData(List<WallpaperDataItem.Festival> wallpapers) {


            // Called before onResponse advances the field, so page is still the page just loaded.
            // Page 1 therefore always builds a fresh layout manager and adapter.
            if (page == 1) {

                grid = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(grid);

                adop1 = new LiveAartiAdop(this, wallpapers);
                recyclerView.setAdapter(adop1);
                shown = wallpapers.size();
                adop1.setClickListener(this);

                // After a first load or a refresh, the view jumps back to the top of the new list.
                ns.scrollTo(0,0);
            } else {

                // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
                // 20 to 26.
                adop1.notifyItemRangeInserted(shown, wallpapers.size() - shown);
                shown = wallpapers.size();
            }

    }

    @Override
    public void itemclickme2(View v, int position) {


        // With a loaded rewarded ad, the row position is passed to the ad manager so adDismissed
        // can open the same item afterwards.
        if (adManger.isRewardedAdLoad())
            adManger.ShowRewardedAd(this, this,position);
        else {

        try {

            Intent intent = new Intent(AartiByCat.this, YoutubeActivity.class);
            // The item's imgavatar value is sent as the YouTube video id; the share text builds a
            // watch URL from the same field.
            intent.putExtra("videoid", category.get(position).getImgavatar());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    }

    @Override
    public void itemclickme2share(View v, int position) {
        try {

            String share = "";
            // Stored "flag" false picks R.string.share and true picks R.string.sharee as the
            // closing line of the share text.
            SharedPreferences sh = getSharedPreferences("lang", MODE_PRIVATE);
            boolean langst = sh.getBoolean("flag", false);
            if (!langst) {
                share = getString(R.string.share);
            } else {
                share = getString(R.string.sharee);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "Video");
            intent.putExtra(Intent.EXTRA_TEXT, category.get(position).getTitle() + "\n" +
                    "https://www.youtube.com/watch?v=" + category.get(position).getImgavatar() + "\n" +
                    share + "\n via " + getString(R.string.app_name) + " - \n" +
                    "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Share via"));

            // Runs after the chooser is started and passes the item id with the tag "liveaarti".
            // Any error in sharing is ignored silently.
            utility.setContentView(category.get(position).getId(),"liveaarti");

        } catch (Exception e) {
        }

    }

    private void noInternet() {

        final AlertDialog alertDialog = new AlertDialog.Builder(AartiByCat.this).create();
        // Cancelable, so back or an outside tap closes the dialog without retrying.
        alertDialog.setCancelable(true);
        View v = getLayoutInflater().inflate(R.layout.no_internet, null);
        alertDialog.setView(v);

        Button yes = v.findViewById(R.id.btn_yes);
        Button no = v.findViewById(R.id.btn_no);
        TextView txt = v.findViewById(R.id.txt1);

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retry checks the connection again; if still offline it stops the spinner and
                // opens a new dialog, and this one is dismissed either way.
                if (utility.isInternetAvailable(AartiByCat.this)) {


                    refreshlayout.setRefreshing(true);

                    if (category != null) {
                        Log.i("hhhhh", "" + id_2 + page + action);

                        // With data already shown, the reload starts over from page 1 and allows
                        // paging again.
                        page = 1;
                        isLastPage = false;
                        if (!isLoading) {
                            isLoading = true;
                            getData(action, id_2, page);
                        }


                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            getData(action, id_2, page);
                        }
                    }

                } else {
                    refreshlayout.setRefreshing(false);
                    noInternet();
                }

                alertDialog.dismiss();
            }
        });

        // Skips showing the dialog while the activity is finishing, when its window can no longer
        // host a dialog.
        if (!isFinishing()) {
            alertDialog.show();
        }

    }

    @Override
    public void onRefresh() {

        if (utility.isInternetAvailable(AartiByCat.this)) {

            refreshlayout.setRefreshing(true);

            if (category != null) {
                Log.i("hhhhh", "" + id_2 + page + action);

                // page and isLastPage are reset only when no load is running. During a load the
                // spinner stays on until that load's callback clears it.
                if (!isLoading) {
                    page = 1;
                    isLastPage = false;
                    isLoading = true;
                    getData(action, id_2, 1);
                }
            } else {
                if (!isLoading) {
                    isLoading = true;
                    getData(action, id_2, page);
                }
            }

        } else {
            // Offline refresh just stops the spinner; no dialog is shown.
            refreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void adDismissed(int position) {

        try {

            Intent intent = new Intent(AartiByCat.this, YoutubeActivity.class);
            intent.putExtra("videoid", category.get(position).getImgavatar());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
