/*
 * Shows a paged, three-column grid of wallpapers fetched with Retrofit, plus a horizontal strip of
 * category tabs built from the first page's response. getData handles every load: onCreate, the
 * two mode cards, tab taps, pull-to-refresh, the retry dialog and reaching the bottom of the
 * NestedScrollView all set action, page and isLastPage and then call it. Its callbacks replace or
 * extend the shared category list and pass it to setData, which either builds a new adapter or
 * announces the inserted rows; page is advanced afterwards. Tapping a wallpaper shows a rewarded
 * ad when one is loaded, and the full-screen viewer opens either directly or from the ad-closed
 * callback.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper;

import android.content.Context;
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop.AdopterWallpaper;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop.tab1Adop;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as click listener for both the wallpaper grid and the tab strip, as pull-to-refresh
 * listener and as receiver of the rewarded-ad closed callback; these and the Retrofit callbacks
 * run on the main thread, so the paging fields below are shared without locking.
 */
public class WallpaperActivity extends AppCompatActivity implements AdopterWallpaper.ItemClickListener, tab1Adop.ItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {
    /**
     * recyclerView holds the wallpaper grid; recy is the horizontal tab strip.
     */
    private RecyclerView recyclerView, recy;
    private SwipeRefreshLayout refreshlayout;
    private ProgressBar progressBar;
    /**
     * Wallpapers currently listed; null until the first successful response, then replaced on page
     * 1 and appended to on later pages. The same list object goes to the grid adapter and, through
     * utility.wallpaperList, to the viewer.
     */
    private List<WallpaperDataItem.Festival> category = null;
    /**
     * Tab entries in tab order: a locally made entry with id "0" first, then the server's
     * categories, so a tab position indexes straight into this list.
     */
    private List<Category> category1 = new ArrayList<>();
    private List<Category> tabCategories;
    private AdopterWallpaper adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    /**
     * action is the mode for the next load: "wallpapers", "wallpapers2" or "wallpaperscategory".
     */
    private String defaultCategoryId, name, englishName, action;
    StaggeredGridLayoutManager grid;
    private boolean hasreachbottom = false;
    /**
     * True while the "wallpapers" card is selected and false for "wallpapers2"; each card acts
     * only when switching away from the other mode.
     */
    private Boolean flag = true;

    /**
     * Set before a request and cleared in both callbacks, so scroll, refresh and retry do not
     * start a second request while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Set once the response count shows no further page; reset to false whenever a load restarts
     * at page 1.
     */
    private boolean isLastPage = false;

    /**
     * Response count divided by 10 with integer division.
     */
    private int TOTAL_PAGES;
    /**
     * Next page to request; advanced only after a successful response.
     */
    private int page = 1;
    private NestedScrollView nestedScroll;
    private View include3, include;
    private LinearLayout newButton, popul, allviewk;

    private SingletonAdmob adManger;

    @Override
    protected void onResume() {
        super.onResume();
        // Loads a rewarded ad on each resume so one may be ready for the next wallpaper tap;
        // relies on adManger having been created in onCreate, which runs first.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);

        LinearLayout adView = findViewById(R.id.adView);
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(adView);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        nestedScroll = findViewById(R.id.nestedscroll);
        include3 = findViewById(R.id.include3);
        include = findViewById(R.id.include);
        recy = findViewById(R.id.recy);
        include.setVisibility(View.VISIBLE);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        // Starting mode is the plain "wallpapers" list; the id is passed to getData, which only
        // sends it in category mode.
        defaultCategoryId = "7";
        name = "Bhajan";
        englishName = "Bhajan";
        action = "wallpapers";
        include3.setVisibility(View.VISIBLE);

        CardView shareCard1 = findViewById(R.id.shareww1);
        CardView shareCard2 = findViewById(R.id.sharew1);
        newButton = findViewById(R.id.neww);
        popul = findViewById(R.id.pop);
        allviewk = findViewById(R.id.allviewk);
        TextView allviewktxt = findViewById(R.id.allviewktxt);
        TextView textView110ww3 = findViewById(R.id.textView110ww3);
        TextView textView110w3 = findViewById(R.id.textView110w3);

        // A stored "flag" in the "lang" preferences picks between two sets of string resources for
        // the title and labels; false or absent uses the first set.
        SharedPreferences sharedPreferences = getSharedPreferences("lang", Context.MODE_PRIVATE);
        final Boolean rate = sharedPreferences.getBoolean("flag", false);
        if (!rate) {
            getSupportActionBar().setTitle(getResources().getString(R.string.wallpaper));
            allviewktxt.setText(R.string.view_all);
            textView110ww3.setText(R.string.buty2);
            textView110w3.setText(R.string.buty1);

        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.wallpapere));
            allviewktxt.setText(R.string.view_alle);
            textView110ww3.setText(R.string.buty2e);
            textView110w3.setText(R.string.buty1e);

        }

        allviewk.setOnClickListener(view -> {
            Intent i = new Intent(this, ViewAllRingtone.class);
            i.putExtra("mode", "wallpapers");
            startActivity(i);
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(gridLayoutManager);

        // Switches to "wallpapers" mode and reloads from page 1; when flag is already true this
        // card is selected and the click does nothing.
        shareCard1.setOnClickListener(view -> {
            if (!flag) {
                action = "wallpapers";
                page = 1;
                isLastPage = false;
                getData("wallpapers", defaultCategoryId, page);

                popul.setBackground(getDrawable(R.drawable.new_butl));
                newButton.setBackground(getDrawable(R.drawable.buttonlog));
                flag = true;
            }
        });

        // Mirror of the other card: switches to "wallpapers2" only while "wallpapers" is the
        // current mode.
        shareCard2.setOnClickListener(view -> {
            if (flag) {

                action = "wallpapers2";
                page = 1;
                isLastPage = false;
                getData("wallpapers2", defaultCategoryId, page);

                popul.setBackground(getDrawable(R.drawable.buttonlog));
                newButton.setBackground(getDrawable(R.drawable.new_butl));
                flag = false;
            }
        });

        //Pagination
        nestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's single child ends at or above the visible bottom edge, so the
                // user has reached the end; e.g. child bottom 2400, view height 1800 and scrollY
                // 600 triggers a load.
                if (v.getChildAt(0).getBottom() <= (nestedScroll.getHeight() + scrollY)) {
                    //scroll view is at bottom
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isLoading) {
                                if (!isLastPage) {
                                    isLoading = true;
                                    if (action.equals("wallpaperscategory")) {
                                        // Category mode pages through the tab stored in pos; the
                                        // other modes send an empty id.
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
        // On a fresh create category is still null, so the first branch runs; both branches load
        // page 1 of the current action, and without a connection the retry dialog is shown
        // instead.
        if (category == null) {
            if (utility.isInternetAvailable(this)) {
                if (!isLoading) {
                    isLoading = true;
                    getData(action, defaultCategoryId, page);
                }
            } else {
                noInternet();
            }
        } else {
            if (utility.isInternetAvailable(this)) {
                category.clear();
                if (!isLoading) {
                    isLoading = true;
                    getData(action, defaultCategoryId, page);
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
     * Only the three known modes send a request; any other mode string does nothing and leaves
     * isLoading as the caller set it.
     */
    private void getData(String mode, String id, int pagiPageno) {
        if (mode.equals("wallpapers") || mode.equals("wallpapers2")) {
            progressBar.setVisibility(View.VISIBLE);
            // Plain modes request by mode and page only; id is not sent.
            Call<WallpaperDataItem> call = API.getClient(utility.BASE_URL).getWallpaper(mode, pagiPageno, utility.appid);
            call.enqueue(new Callback<WallpaperDataItem>() {
                @Override
                public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                    try {
                        // Loading state is reset before the body is read, so a non-success status
                        // or an exception still lets the next scroll or refresh try again.
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {
                            // Page 1 in a plain mode also rebuilds the tab strip from the
                            // response's categories.
                            if (pagiPageno == 1) {
                                category1.clear();
                                Category category3 = new Category();
                                // Synthetic first tab with id "0"; selecting it (position 0)
                                // returns to the plain "wallpapers" list instead of sending a
                                // category request.
                                category3.setCategory("मिश्रण");
                                category3.setId("0");
                                category1.add(category3);
                                if (category != null)
                                    category.clear();
                                category1.addAll(response.body().getCategory());

                                tabCategories = new ArrayList<>();
                                tabCategories.addAll(category1);

                                // Local adapter for the tab strip, separate from the adop1 field
                                // that drives the wallpaper grid.
                                tab1Adop adop1 = new tab1Adop(WallpaperActivity.this, tabCategories);
                                recyclerView.scheduleLayoutAnimation();
                                recy.setAdapter(adop1);
                                adop1.setClickListener(WallpaperActivity.this);
                                // The page-1 list replaces category outright; later pages are
                                // appended so setData can announce only the new tail.
                                category = response.body().getWallpapers();
                            } else {
                                category.addAll(response.body().getWallpapers());
                            }
                            // setData runs before page is advanced, so on the first response it
                            // still sees page 1 and builds a new adapter.
                            setData(category);

                            int count = response.body().getCount();
                            // Paging trace: count 35 gives TOTAL_PAGES 3; after pages 1, 2 and 3
                            // page becomes 2, 3 and 4; after page 4 loads, 4 is above 3, so
                            // isLastPage is set and scrolling stops loading.
                            TOTAL_PAGES = count / 10;
                            if (page <= TOTAL_PAGES) {
                                page++;
                            } else {
                                isLastPage = true;
                            }

                        }
                    } catch (Exception e) {

                        // Any exception while handling the response, such as a missing body, is
                        // swallowed after hiding the progress bar; category and page keep their
                        // values.
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<WallpaperDataItem> call, Throwable t) {
                    // On a network failure page is not advanced, so the next trigger asks for the
                    // same page again.
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                }
            });
        } else if (mode.equals("wallpaperscategory")) {
            progressBar.setVisibility(View.VISIBLE);
            // Category mode sends the tab's id with the page; category1 and the tab strip are left
            // untouched, so pos stays a valid index.
            Call<WallpaperDataItem> call = API.getClient(utility.BASE_URL).getWallpaperByCat(mode, pagiPageno, utility.appid, id);
            call.enqueue(new Callback<WallpaperDataItem>() {
                @Override
                public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {
                            if (pagiPageno == 1) {
                                category = response.body().getWallpapers();
                            } else {
                                category.addAll(response.body().getWallpapers());
                            }
                            setData(category);

                            int count = response.body().getCount();
                            TOTAL_PAGES = count / 10;
                            if (page <= TOTAL_PAGES) {
                                page++;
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
    }

    /**
     * Builds a fresh grid for the first page, otherwise tells the existing adapter only about rows
     * added since the last call, tracked in shown.
     */
    private void setData(List<WallpaperDataItem.Festival> categories) {
        if (page <= 1) {
            // Created with 2 spans and then changed to 3, so the grid shows three vertical
            // columns.
            grid = new StaggeredGridLayoutManager(2, GridLayoutManager.VERTICAL);
            grid.setSpanCount(3);
            recyclerView.setLayoutManager(grid);
            adop1 = new AdopterWallpaper(this, categories);
            recyclerView.setAdapter(adop1);
            // shown must match the adapter's list size now; the else branch uses it to compute
            // where new rows start.
            shown = categories.size();
            adop1.setClickListener(this);
            // Scrolls back to the top because a new first page replaced the whole grid.
            nestedScroll.smoothScrollTo(0, 0);
        } else {
            // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
            // 20 to 26.
            adop1.notifyItemRangeInserted(shown, categories.size() - shown);
            shown = categories.size();
        }
    }

    /**
     * Grid tap: a loaded rewarded ad is shown first and gets the position, so adDismissed can open
     * the same wallpaper; without an ad the viewer opens at once.
     */
    @Override
    public void itemclickme2(View view, int position) {
        if (adManger.isRewardedAdLoad()){
            adManger.ShowRewardedAd(this, this, position);
        }else {
            try {
                // The viewer gets the wallpaper id, the image URL and "where" set to "2", and
                // reads the whole list from the static utility.wallpaperList, which is pointed at
                // category here.
                Intent intent = new Intent(this, ImageViewFullWallpaper.class);
                intent.putExtra("id", category.get(position).getId());
                intent.putExtra("url", category.get(position).getImgavatar());
                intent.putExtra("where", "2");
                utility.wallpaperList = category;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception ex) {
                // An index or launch failure is only logged; the user sees nothing.
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void adDismissed(int Position) {
        try {
            Intent intent = new Intent(this, ImageViewFullWallpaper.class);
            intent.putExtra("id", category.get(Position).getId());
            intent.putExtra("url", category.get(Position).getImgavatar());
            intent.putExtra("where", "2");
            utility.wallpaperList = category;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //No Internet
    private void noInternet() {

        // Retry dialog with a custom layout; only the yes button gets a listener, and since the
        // dialog is cancelable it can also be closed with back.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        View dialoglayout = getLayoutInflater().inflate(R.layout.no_internet, null);
        alertDialog.setView(dialoglayout);
        Button bt_yes = dialoglayout.findViewById(R.id.btn_yes);
        Button bt_no = dialoglayout.findViewById(R.id.btn_no);
        TextView txt1 = dialoglayout.findViewById(R.id.txt1);
        // Transparent window background so only the inflated layout's own shape is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (utility.isInternetAvailable(WallpaperActivity.this)) {
                    refreshlayout.setRefreshing(true);
                    // With data already loaded the retry restarts at page 1; before any data it
                    // retries the current page, which is still 1 because page only advances after
                    // a success.
                    if (category != null) {
                        Log.i("hhhhh", defaultCategoryId + page + action);
                        page = 1;
                        isLastPage = false;
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("wallpaperscategory")) {
                                getData(action, category1.get(pos).getId(), page);
                            } else {
                                getData(action, "", page);
                            }
                        }
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("wallpaperscategory")) {
                                getData(action, category1.get(pos).getId(), page);
                            } else {
                                getData(action, "", page);
                            }
                        }
                    }
                } else {
                    // Still offline: stops the spinner and opens a new dialog, while this one is
                    // dismissed below.
                    refreshlayout.setRefreshing(false);
                    noInternet();
                }
                alertDialog.dismiss();
            }
        });
        // Skips showing when the activity is finishing, since the dialog would need that
        // activity's window.
        if (!isFinishing())
            alertDialog.show();
    }

    @Override
    public void onRefresh() {
        if (utility.isInternetAvailable(this)) {
            refreshlayout.setRefreshing(true);
            // With a list loaded, refresh restarts the current mode at page 1; while a request is
            // running nothing new starts and the spinner stays on until that request's callback
            // clears it.
            if (category != null) {
                Log.i("hhhhh", defaultCategoryId + page + action);
                if (!isLoading) {
                    page = 1;
                    isLastPage = false;
                    isLoading = true;
                    if (action.equals("wallpaperscategory")) {
                        getData(action, category1.get(pos).getId(), page);
                    } else {
                        getData(action, "", page);
                    }
                }
            } else {
                if (!isLoading) {
                    isLoading = true;
                    if (action.equals("wallpaperscategory")) {
                        getData(action, category1.get(pos).getId(), page);
                    } else {
                        getData(action, "", page);
                    }
                }
            }

        } else {


            // Offline: only stops the spinner; unlike onCreate, no dialog is shown.
            refreshlayout.setRefreshing(false);
        }
    }

    /**
     * Last selected tab position, an index into category1; scroll paging, refresh and retry use it
     * to get the category id in category mode.
     */
    int pos = 0;

    @Override
    public void itemclickme3(View view, int position) {
        // Tab tap: position 0 returns to the plain "wallpapers" list, and any other position loads
        // that tab's category from page 1.
        pos = position;
        if (position == 0) {
            action = "wallpapers";
            page = 1;
            isLastPage = false;
            getData("wallpapers", "", page);

        } else {
            action = "wallpaperscategory";
            page = 1;
            isLastPage = false;
            getData("wallpaperscategory", category1.get(position).getId(), page);

        }
    }
}
