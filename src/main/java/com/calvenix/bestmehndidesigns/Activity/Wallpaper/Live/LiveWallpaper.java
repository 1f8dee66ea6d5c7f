/*
 * Shows a paged grid of live wallpapers with a horizontal strip of category tabs above it, all
 * fetched with Retrofit from utility.BASE_URL. Every load goes through getData, which picks the
 * request by the action string ("live_wallpaper", "live_wallpaper2" or "live_wallpapercategory")
 * and passes the merged list to setData, which either builds a new grid adapter or announces the
 * appended rows. The fields action, page, isLoading and isLastPage are shared by the two sort
 * buttons, the tab clicks, the bottom-of-scroll trigger, pull-to-refresh and the no-internet
 * retry. The buttons and tabs reset page to 1 to start over, while the scroll trigger asks for the
 * next page. Tapping a wallpaper shows a rewarded ad when one is loaded, and otherwise opens the
 * full view at once.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper.Live;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop.tab1Adop;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Live.Adop.LiveAdop;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as click listener for both the wallpaper grid (itemclickme2) and the tab strip
 * (itemclickme3), as the refresh listener, and as the ad callback target (adDismissed).
 */
public class LiveWallpaper extends AppCompatActivity implements LiveAdop.ItemClickListener, tab1Adop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {
    /**
     * Grid adapter for the wallpapers; setData rebuilds it on each first page and notifies it of
     * appended rows afterwards.
     */
    private LiveAdop adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Wallpapers currently shown; null until the first successful response, then replaced on each
     * first page and extended by later pages.
     */
    private List<WallpaperDataItem.Festival> category = null;
    private NestedScrollView ns;
    private String categoryId;
    private boolean hasreachbottom = false;
    /**
     * True while the "live_wallpaper" button is selected and false for "live_wallpaper2"; each
     * button refetches only when it is not already the selected one.
     */
    private Boolean flag = true;
    private LinearLayout neww;
    private LinearLayout popul;
    private View include3;
    private View include;
    private SwipeRefreshLayout refreshlayout;
    /**
     * Raised before a request and lowered in every response or failure callback, so the scroll
     * trigger, refresh and retry don't start a second request meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Set once a response finds page past TOTAL_PAGES; it stops the scroll trigger until a button,
     * tab or refresh clears it.
     */
    private boolean isLastPage = false;
    private int TOTAL_PAGES;
    /**
     * Next page to request; getData advances it only after a successful response.
     */
    private int page = 1;
    private SingletonAdmob adManger;
    private RecyclerView recy;
    private String name;
    private String eng;
    private String action;
    private LinearLayout allviewk;
    /**
     * Tab entries: a fixed first tab with id "0", followed by the categories from the latest
     * first-page response of the two main actions.
     */
    private List<Category> category1 = new ArrayList<>();
    private List<Category> tabCategories;
    /**
     * Index in category1 of the last clicked tab; supplies the category id whenever action is
     * "live_wallpapercategory".
     */
    int pos = 0;
    GridLayoutManager grid;

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a rewarded ad load on every resume, so itemclickme2 may find one ready.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);
        LinearLayout adContainerView = findViewById(R.id.adView);
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(adContainerView);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences prefs = getSharedPreferences("lang", 0);

        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        ns = findViewById(R.id.nestedscroll);
        include3 = findViewById(R.id.include3);
        include = findViewById(R.id.include);
        recy = findViewById(R.id.recy);
        include.setVisibility(View.VISIBLE);

        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);
        // "7" goes into the first request, but getData reads categoryId only for
        // "live_wallpapercategory", so the start-up action ignores it.
        categoryId = "7";
        name = "Bhajan";
        eng = "Bhajan";
        action = "live_wallpaper";
        include3.setVisibility(View.VISIBLE);
        CardView shareww1 = findViewById(R.id.shareww1);
        CardView sharew1 = findViewById(R.id.sharew1);
        neww = findViewById(R.id.neww);
        popul = findViewById(R.id.pop);
        allviewk = findViewById(R.id.allviewk);
        TextView allviewktxt = findViewById(R.id.allviewktxt);
        TextView textView110ww3 = findViewById(R.id.textView110ww3);
        TextView textView110w3 = findViewById(R.id.textView110w3);

        // The boolean "flag" in the "lang" preferences chooses between the plain and the
        // "e"-suffixed string resources for the title and labels.
        if (!prefs.getBoolean("flag", false)) {
            getSupportActionBar().setTitle(getResources().getString(R.string.livewallpaper));
            allviewktxt.setText(R.string.view_all);
            textView110ww3.setText(R.string.buty2);
            textView110w3.setText(R.string.buty1);

        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.livewallpapere));
            allviewktxt.setText(R.string.view_alle);
            textView110ww3.setText(R.string.buty2e);
            textView110w3.setText(R.string.buty1e);

        }

        allviewk.setOnClickListener(v -> {
            Intent rIntent = new Intent(this, ViewAllRingtone.class);
            rIntent.putExtra("mode", "live_wallpaper");
            startActivity(rIntent);
        });

        // One-row horizontal grid that holds the category tabs built in getData.
        GridLayoutManager manager = new GridLayoutManager(LiveWallpaper.this, 1, GridLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(manager);
        // Switches to "live_wallpaper", restarts from page 1 and swaps the two button backgrounds.
        shareww1.setOnClickListener(v -> {
            if (!flag) {
                action = "live_wallpaper";
                page = 1;
                isLastPage = false;
                getData(action, categoryId, page);
                popul.setBackground(getDrawable(R.drawable.new_butl));
                neww.setBackground(getDrawable(R.drawable.buttonlog));
                flag = true;
            }
        });
        // Mirror of the other button: switches to "live_wallpaper2" from page 1 and swaps the
        // backgrounds back.
        sharew1.setOnClickListener(v -> {
            if (flag) {
                action = "live_wallpaper2";
                page = 1;
                isLastPage = false;
                getData(action, categoryId, page);
                popul.setBackground(getDrawable(R.drawable.buttonlog));
                neww.setBackground(getDrawable(R.drawable.new_butl));
                flag = false;
            }
        });
        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True once the content's bottom edge is inside the visible area; e.g. child
                // bottom 2400, view height 1800 and scrollY 600 give 2400 <= 2400. It can fire on
                // several scroll events in a row, which the isLoading check absorbs.
                if (v.getChildAt(0).getBottom() <= (ns.getHeight() + scrollY)) {
                    // Posted with zero delay, so the check runs on a later pass of the looper
                    // after this scroll callback returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isLoading) {
                                if (!isLastPage) {
                                    isLoading = true;
                                    // Category pages need the selected tab's id; the other actions
                                    // are sent an empty id, which getData does not use for them.
                                    if (action.equals("live_wallpapercategory")) {
                                        getData(action, category1.get(pos).getId(), page);
                                    } else {
                                        getData(action, "", page);
                                    }
                                }
                            }
                        }
                    }, 0);
                }
            }
        });

        // category is still null when a new instance runs onCreate, so start-up takes this branch;
        // offline, only the no-internet dialog appears.
        if (category == null) {
            if (utility.isInternetAvailable(LiveWallpaper.this)) {
                if (!isLoading) {
                    isLoading = true;
                    getData(action, categoryId, page);
                }
            } else {
                noInternet();
            }
        } else {
            if (utility.isInternetAvailable(LiveWallpaper.this)) {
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getData(String action, String categoryId, final int pag) {
        // Both main actions use the same request and differ only in the action string sent.
        if (action.equals("live_wallpaper") || action.equals("live_wallpaper2")) {
            progressBar.setVisibility(View.VISIBLE);
            API api = API.getClient(utility.BASE_URL);
            Call<WallpaperDataItem> call = api.getWallpaper(action, pag, utility.appid);
            call.enqueue(new Callback<WallpaperDataItem>() {
                @Override
                public void onResponse(@NonNull Call<WallpaperDataItem> call, @NonNull Response<WallpaperDataItem> response) {
                    try {
                        // These resets run before the body is read, so an exception later in the
                        // try still leaves loading unlocked and the spinner stopped.
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        // Any other status changes nothing, so page stays where it was and the
                        // next trigger asks for the same page again.
                        if (response.body().getStatus().equals("Success")) {
                            // Branches on pag, the page this call requested, not on the field
                            // page.
                            if (pag == 1) {
                                category1.clear();
                                // Rebuilds the tab strip with the fixed first tab ahead of the
                                // server's categories; itemclickme3 maps tab 0 back to the
                                // unfiltered action.
                                Category c = new Category();
                                c.setCategory("मिश्रण");
                                c.setId("0");
                                category1.add(c);
                                // Empties the old list before the field is pointed at the list
                                // from this response.
                                if (category != null) {
                                    category.clear();
                                }
                                category1.addAll(response.body().getCategory());
                                tabCategories = new ArrayList<>();
                                tabCategories.addAll(category1);
                                // This local adapter is the tab strip's and shadows the field
                                // adop1, which stays the grid's LiveAdop.
                                tab1Adop adop1 = new tab1Adop(LiveWallpaper.this, tabCategories);
                                recyclerView.scheduleLayoutAnimation();
                                recy.setAdapter(adop1);
                                adop1.setClickListener(LiveWallpaper.this);
                                category = response.body().getWallpapers();
                            } else {
                                category.addAll(response.body().getWallpapers());
                            }
                            // setData reads the field page, which is raised only below, so a
                            // first-page response still sees 1 and gets a fresh adapter.
                            setData(category);
                            int dataCount = response.body().getCount();

                            // Integer division by 10: a count of 45 gives 4, so the responses for
                            // pages 1 to 4 each move page on, and the response for page 5 finds 5
                            // > 4 and sets isLastPage.
                            TOTAL_PAGES = dataCount / 10;
                            if (page <= TOTAL_PAGES)
                                page = page + 1;
                            else {
                                isLastPage = true;

                            }

                        }
                    } catch (Exception e) {
                        // Reached when, for example, body() is null on an HTTP error status; only
                        // the progress bar is touched here.
                        progressBar.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(@NonNull Call<WallpaperDataItem> call, @NonNull Throwable t) {
                    // page is left as it was, so the next scroll or refresh asks for the same page
                    // again.
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                }
            });
        } else if (action.equals("live_wallpapercategory")) {
            progressBar.setVisibility(View.VISIBLE);
            API api = API.getClient(utility.BASE_URL);
            // Category requests also carry the selected tab's id; a first page here leaves the tab
            // strip and category1 untouched.
            Call<WallpaperDataItem> call = api.getWallpaperByCat(action, pag, utility.appid, categoryId);
            call.enqueue(new Callback<WallpaperDataItem>() {
                @Override
                public void onResponse(@NonNull Call<WallpaperDataItem> call, @NonNull Response<WallpaperDataItem> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {
                            if (pag == 1) {
                                category = response.body().getWallpapers();
                            } else {
                                category.addAll(response.body().getWallpapers());
                            }
                            setData(category);
                            int dataCount = response.body().getCount();

                            // Same paging rule as in the main branch, counted against this
                            // category's total.
                            TOTAL_PAGES = dataCount / 10;
                            if (page <= TOTAL_PAGES)
                                page = page + 1;
                            else {
                                isLastPage = true;

                            }

                        }


                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(@NonNull Call<WallpaperDataItem> call, @NonNull Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);

                }
            });
        }
    }

    private void setData(List<WallpaperDataItem.Festival> category) {
        if (page <= 1) {
            // The span count of 2 passed here is replaced by 3 on the next line, so the grid has
            // three columns.
            grid = new GridLayoutManager(LiveWallpaper.this, 2, GridLayoutManager.VERTICAL, false);
            grid.setSpanCount(3);
            recyclerView.setLayoutManager(grid);
            // First page: a new adapter over the new list, with the scroll view sent back to the
            // top.
            adop1 = new LiveAdop(LiveWallpaper.this, category);
            recyclerView.setAdapter(adop1);
            // Base for the next notifyItemRangeInserted in the other branch.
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
        // With a rewarded ad ready, the full view is not opened here; adDismissed holds the same
        // launch code.
        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(this, this, position);
        } else {
            try {
                Intent intent = new Intent(LiveWallpaper.this, LiveFullViewActivity.class);
                // position indexes category; an exception such as an out-of-range index is caught
                // and only logged.
                intent.putExtra("id", category.get(position).getId());
                intent.putExtra("url", category.get(position).getImgavatar());
                // The whole current list goes into the static utility.wallpaperList before the
                // launch.
                utility.wallpaperList = category;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void noInternet() {
        AlertDialog alertDialog = new AlertDialog.Builder(LiveWallpaper.this).create();
        alertDialog.setCancelable(true);
        // The window background is made transparent below, so only the inflated layout is drawn.
        final View view = getLayoutInflater().inflate(R.layout.no_internet, null);
        alertDialog.setView(view);
        Button btn_no = view.findViewById(R.id.btn_no);
        Button btn_yes = view.findViewById(R.id.btn_yes);
        TextView textView = view.findViewById(R.id.txt1);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Still offline: a new dialog is shown, and this one is dismissed below on either
                // path.
                if (utility.isInternetAvailable(LiveWallpaper.this)) {
                    refreshlayout.setRefreshing(true);
                    if (category != null) {
                        Log.i("hhhhh", categoryId + page + action);
                        // With a list already shown, the retry starts again from page 1; without
                        // one, it requests the current page.
                        page = 1;
                        isLastPage = false;
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("live_wallpapercategory")) {
                                getData(action, category1.get(pos).getId(), page);
                            } else {
                                getData(action, "", page);
                            }
                        }
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("live_wallpapercategory")) {
                                getData(action, category1.get(pos).getId(), page);
                            } else {
                                getData(action, "", page);
                            }
                        }
                    }
                } else {
                    refreshlayout.setRefreshing(false);
                    noInternet();
                }

                alertDialog.dismiss();
            }
        });
        // A dialog is not shown while the activity is finishing, as its window would be going
        // away.
        if (!isFinishing())
            alertDialog.show();
    }

    @Override
    public void onRefresh() {
        // Offline, the spinner is just stopped; unlike start-up, no dialog is shown.
        if (utility.isInternetAvailable(LiveWallpaper.this)) {
            refreshlayout.setRefreshing(true);
            if (category != null) {
                Log.i("hhhhh", categoryId + page + action);
                // The reset happens only when no request is running; a pull during a load keeps
                // page and isLastPage, and that load's callback stops the spinner.
                if (!isLoading) {
                    page = 1;
                    isLastPage = false;
                    isLoading = true;
                    if (action.equals("live_wallpapercategory")) {
                        getData(action, category1.get(pos).getId(), page);
                    } else {
                        getData(action, "", page);
                    }
                }
            } else {
                // With no list yet, it asks for the current page without resetting it.
                if (!isLoading) {
                    isLoading = true;
                    if (action.equals("live_wallpapercategory")) {
                        getData(action, category1.get(pos).getId(), page);
                    } else {
                        getData(action, "", page);
                    }
                }
            }
        } else {
            refreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void itemclickme3(View view, int pos) {
        // Stored so later scroll, refresh and retry requests use this tab's id.
        this.pos = pos;
        // Tab 0 is the fixed first entry added in getData and maps to the unfiltered
        // "live_wallpaper" action from page 1.
        if (pos == 0) {
            action = "live_wallpaper";
            page = 1;
            isLastPage = false;
            getData(action, "", 1);
        } else {
            action = "live_wallpapercategory";
            page = 1;
            isLastPage = false;
            getData(action, category1.get(pos).getId(), page);
        }
    }

    @Override
    public void adDismissed(int position) {
        try {
            // Same launch as the no-ad path of itemclickme2, with position indexing category.
            Intent intent = new Intent(LiveWallpaper.this, LiveFullViewActivity.class);
            intent.putExtra("id", category.get(position).getId());
            intent.putExtra("url", category.get(position).getImgavatar());
            utility.wallpaperList = category;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
