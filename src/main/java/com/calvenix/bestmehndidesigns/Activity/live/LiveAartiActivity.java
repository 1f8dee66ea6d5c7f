/*
 * Lists live videos under a horizontal strip of category tabs, fetching them page by page from the
 * server through Retrofit. The action field picks the source: the all-videos endpoint, whose first
 * page also rebuilds the tabs, or the per-category endpoint keyed by id_2. The fields category,
 * page, isLoading and isLastPage are shared by the scroll listener, pull-to-refresh, the retry
 * dialog and tab taps. Each of these sets isLoading before calling getData, and its callbacks
 * reset it. Tapping a video shows a rewarded ad if one is loaded and opens YoutubeActivity when
 * the ad closes, otherwise it opens the player at once.
 */
package com.calvenix.bestmehndidesigns.Activity.live;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Video.YoutubeActivity;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop.tab1Adop;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.Activity.live.adop.LiveAartiAdop;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveAartiActivity extends AppCompatActivity implements LiveAartiAdop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, tab1Adop.ItemClickListener, SingletonAdmob.CallWhaenAdClosed {
    /**
     * Items loaded so far, null until the first page arrives; adapter positions index straight
     * into it.
     */
    private List<WallpaperDataItem.Festival> category = null;
    /**
     * Tab entries: index 0 is a made-up "all" entry with id "0", followed by the server's
     * categories, so a tab position maps to the same index here.
     */
    private List<Category> category1 = new ArrayList<>();
    private LiveAartiAdop adop;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private SwipeRefreshLayout refreshlayout;
    private ProgressBar progressBar;
    private boolean hasreachbottom = false;
    private String id_2, name;
    /**
     * Guards against overlapping requests; set by callers before getData and cleared in both
     * callbacks.
     */
    private boolean isLoading = false;
    /**
     * Once true, reaching the bottom no longer requests pages; refresh, retry and tab changes set
     * it back to false.
     */
    private boolean isLastPage = false;
    /**
     * Derived from the server count as count / 10, using integer division.
     */
    private int TOTAL_PAGES;
    /**
     * Next page number to request, starting at 1; it is raised only after a successful page.
     */
    private int page = 1;
    /**
     * Chooses the endpoint in getData: "hanumanlive" for all videos, "hanumanlivecat" for one
     * category.
     */
    private String action;
    private SingletonAdmob adManger;
    private NestedScrollView ns;
    private GridLayoutManager layoutManager;
    private String eng;
    private List<Category> tabs;
    private RecyclerView recy;
    private RecyclerView recyclerView;
    StaggeredGridLayoutManager grid;


    @Override
    protected void onResume() {
        super.onResume();
        // Requests a rewarded ad on every resume, so one may be ready for the next video tap.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_status_list);
        LinearLayout adView = findViewById(R.id.adView);
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(adView);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences shre = getSharedPreferences("lang", Context.MODE_PRIVATE);
        // A false or missing "flag" picks the livearti title; true picks liveartie.
        boolean language = shre.getBoolean("flag", false);
        if (!language) {
            getSupportActionBar().setTitle(getResources().getString(R.string.livearti));

        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.liveartie));
        }
        recy = findViewById(R.id.recy);

        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        ns = findViewById(R.id.nestedscroll);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);
        // Initial state is the all-videos source; id_2 is only sent by the category endpoint and
        // is replaced when a tab is tapped.
        id_2 = "7";
        name = "Bhajan";
        eng = "Bhajan";
        action = "hanumanlive";
        // A one-row horizontal grid, used for the tab strip.
        layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(layoutManager);
        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View view = (View) v.getChildAt(0);
                // The content has reached the bottom when its bottom edge fits within the visible
                // height plus the scroll offset, e.g. bottom 2400 with height 1600 at scrollY 800
                // triggers a load.
                if (view.getBottom() <= ns.getHeight() + scrollY) {
                    // Posted with no delay so the flags are read when the runnable runs, after the
                    // current scroll event is handled.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (!isLoading && !isLastPage) {


                                isLoading = true;

                                //get more data
                                getData(action, id_2, page);

                            }

                        }
                    }, 0);
                }

            }
        });
        // On a fresh instance category is still null, so this branch runs; both branches request
        // page 1 when online and show the retry dialog when offline.
        if (category == null) {
            if (utility.isInternetAvailable(LiveAartiActivity.this)) {
                if (!isLoading) {
                    isLoading = true;
                    getData(action, id_2, page);
                }

            } else {
                noInternet();
            }
        } else {
            if (utility.isInternetAvailable(LiveAartiActivity.this)) {
                category.clear();

                if (!isLoading) {
                    isLoading = true;
                    getData(action, id_2, page);
                }

            } else {
                noInternet();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests one page for the given action; an action matching neither branch sends nothing and
     * leaves isLoading as the caller set it.
     */
    private void getData(String action, String id_2, int pageNo) {
        if (action.equals("hanumanlive")) {
            progressBar.setVisibility(View.VISIBLE);
            // The all-videos request sends the app id, while the category request below sends id_2
            // instead.
            Call<WallpaperDataItem> call = API.getClient(utility.BASE_URL).getWallpaper(action, pageNo, utility.appid);
            call.enqueue(new Callback<WallpaperDataItem>() {
                @Override
                public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                    // A null body or status throws inside this try; the catch only hides the
                    // progress bar, because isLoading was already cleared above.
                    try {
                        progressBar.setVisibility(View.GONE);
                        // Cleared before parsing, so a bad response still lets later scrolls or
                        // refreshes request again.
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {
                            // Page 1 replaces the item list and rebuilds the tab strip; later
                            // pages append to the same list the adapter holds.
                            if (pageNo == 1) {
                                category1.clear();
                                Category catone = new Category();
                                catone.setCategory("सभी");
                                catone.setId("0");
                                category1.add(catone);
                                category = response.body().getWallpapers();
                                category1.addAll(response.body().getCategory());
                                // The tab adapter gets its own copy, so later clears of category1
                                // do not empty the list it shows.
                                tabs = new ArrayList<>();
                                tabs.addAll(category1);
                                tab1Adop tab1Adop = new tab1Adop(LiveAartiActivity.this, tabs);
                                recyclerView.scheduleLayoutAnimation();
                                recy.setAdapter(tab1Adop);
                                tab1Adop.setClickListener(LiveAartiActivity.this);
                            } else {
                                category.addAll(response.body().getWallpapers());
                            }
                            // setData runs before page is raised, so on the first page it still
                            // sees page 1 and builds a new adapter.
                            setData(category);
                            int count = response.body().getCount();
                            // E.g. count 35 gives 3; pages 1 to 3 each raise page, and after page
                            // 4 loads, 4 > 3 sets isLastPage. A count of 0 makes page 1 the last.
                            int tt = count / 10;
                            TOTAL_PAGES = tt;
                            //here you've to manage page count
                            if (page <= TOTAL_PAGES) {
                                //increase page count only when there is data is still left
                                page++;

                            } else {
                                //it means there is no data available now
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
        } else if (action.equals("hanumanlivecat")) {
            progressBar.setVisibility(View.VISIBLE);
            Call<WallpaperDataItem> call = API.getClient(utility.BASE_URL).getWallpaperCatId(action, pageNo, id_2);
            call.enqueue(new Callback<WallpaperDataItem>() {
                @Override
                public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {
                            if (pageNo == 1) {
                                // Tapping a tab resets page to 1, so this replaces the list shown
                                // for the previous tab.
                                category = response.body().getWallpapers();
                            } else {
                                category.addAll(response.body().getWallpapers());
                            }
                            setData(category);
                            int count = response.body().getCount();
                            int tt = count / 10;
                            TOTAL_PAGES = tt;
                            //here you've to manage page count
                            if (page <= TOTAL_PAGES) {
                                //increase page count only when there is data is still left
                                page++;

                            } else {
                                //it means there is no data available now
                                isLastPage = true;
                            }
                        }
                    } catch (Exception e) {
                        Log.i("jkkkk", e + "");
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<WallpaperDataItem> call, Throwable t) {

                    progressBar.setVisibility(View.GONE);
                    Log.i("jkkkk1", t.getMessage() + "");

                    isLoading = false;

                    refreshlayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * On page 1 creates a fresh layout manager and adapter over the list; later pages only
     * announce the appended rows, which works because the adapter holds the same list object that
     * getData appends to.
     */
    private void setData(List<WallpaperDataItem.Festival> folinks) {
        if (page == 1) {
            grid = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(grid);
            adop = new LiveAartiAdop(LiveAartiActivity.this, folinks);
            recyclerView.setAdapter(adop);
            shown = folinks.size();
            adop.setClickListener(this);
            // Scrolls the outer view to the top so a new list starts at its first row.
            ns.scrollTo(0, 0);
        } else {
            // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
            // 20 to 26.
            adop.notifyItemRangeInserted(shown, folinks.size() - shown);
            shown = folinks.size();
        }

    }


    @Override
    public void itemclickme2(View view, int position) {
        // With an ad loaded, the player is opened later in adDismissed with this same position;
        // otherwise it opens now.
        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(LiveAartiActivity.this, LiveAartiActivity.this, position);
        } else {
            try {
                Intent intent = new Intent(LiveAartiActivity.this, YoutubeActivity.class);
                // The item's avatar field carries the YouTube video id that YoutubeActivity reads
                // as "videoid".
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
    public void itemclickme2share(View view, int position) {
        try {
            SharedPreferences shre = getSharedPreferences("lang", Context.MODE_PRIVATE);
            boolean flag = shre.getBoolean("flag", false);
            String string_to_send;
            if (!flag) {
                string_to_send = getString(R.string.share);
            } else {
                string_to_send = getString(R.string.sharee);
            }
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "Video");
            String shareMessage = category.get(position).getTitle() + "\n" + "https://www.youtube.com/watch?v=" + category.get(position).getImgavatar() + "\n" + string_to_send + "\n via " + getString(R.string.app_name) + " - " + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, "Share via"));
            utility.setContentView(category.get(position).getId(), "liveaarti");
        } catch (Exception e) {
        }
    }


    private void noInternet() {
        // Builds a cancelable dialog from the no_internet layout; only the yes button gets a
        // listener.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.no_internet, null);
        alertDialog.setView(dialogLayout);


        Button btn_yes = dialogLayout.findViewById(R.id.btn_yes);
        Button btn_no = dialogLayout.findViewById(R.id.btn_no);
        TextView txt1 = dialogLayout.findViewById(R.id.txt1);
        // A transparent window background lets the layout's own background shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When online again, an existing list is reloaded from page 1; with no list yet,
                // the current page, still 1, is requested. When still offline, the dialog is shown
                // again.
                if (utility.isInternetAvailable(LiveAartiActivity.this)) {
                    refreshlayout.setRefreshing(true);
                    if (category != null) {
                        Log.i("hhhhh", id_2 + page + action);
                        page = 1;
                        isLastPage = false;
                        if (!isLoading) {

                            isLoading = true;

                            //get more data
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
        // Skips showing the dialog when the activity is finishing, since a dialog needs a live
        // window.
        if (!isFinishing()) {
            alertDialog.show();
        }


    }

    @Override
    public void onRefresh() {
        if (utility.isInternetAvailable(LiveAartiActivity.this)) {
            refreshlayout.setRefreshing(true);
            if (category != null) {
                Log.i("hhhhh", id_2 + page + action);
                if (!isLoading) {
                    page = 1;
                    isLastPage = false;

                    isLoading = true;

                    //get more data
                    getData(action, id_2, 1);

                }

            } else {

                if (!isLoading) {
                    isLoading = true;
                    getData(action, id_2, page);
                }

            }
        } else {
            // Offline, the spinner is stopped at once, with no dialog.
            refreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void itemclickme3(View view, int position) {


        if (position == 0) {
            action = "hanumanlive";
            page = 1;
            isLastPage = false;
            getData("hanumanlive", "", 1);
        } else {
            action = "hanumanlivecat";
            id_2 = category1.get(position).getId();
            page = 1;
            isLastPage = false;
            getData(action, id_2, page);

        }

    }


    @Override
    public void adDismissed(int position) {
        try {
            Intent intent = new Intent(LiveAartiActivity.this, YoutubeActivity.class);
            intent.putExtra("videoid", category.get(position).getImgavatar());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
