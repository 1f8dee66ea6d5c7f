/*
 * Shows pictures fetched page by page from a remote API with Retrofit, in a three-column staggered
 * grid under a horizontal strip of category tabs. Control comes from onCreate, tab and sort-button
 * clicks, pull-to-refresh, the no-internet retry dialog and scrolling to the bottom. Each of these
 * calls getData, whose callbacks call setData to rebuild or extend the grid. The shared fields
 * action, page, isLoading and isLastPage decide which endpoint is asked next and whether another
 * request may start. Tapping a picture shows a rewarded ad when one is loaded, then opens
 * DPViewActivity, either at once or from adDismissed.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper.DP;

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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop.DpAdop;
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
 * Serves as the click listener for both adapters, the refresh listener and the ad-closed callback,
 * so all these events share the same paging fields.
 */
public class DPActivity extends AppCompatActivity implements DpAdop.ItemClickListener, tab1Adop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {

    private RecyclerView recyclerView;
    /**
     * Pictures in the grid. It is null until the first successful reply, is replaced on each page
     * 1 and is appended to on later pages; it also goes to the viewer through
     * utility.wallpaperList.
     */
    private List<WallpaperDataItem.Festival> category = null;
    /**
     * Tab entries: an entry with id "0" built locally, then the server's categories; it is indexed
     * by pos whenever action is dpcategory.
     */
    private List<Category> category1 = new ArrayList<>();
    private boolean hasreachbottom = false;
    private DpAdop adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    /**
     * True while the dp ordering is selected and false for dp2; each sort button acts only when it
     * would change this value.
     */
    private Boolean flag = true;
    /**
     * Set before a request starts and cleared in both callbacks, so scroll, refresh and retry
     * don't start a second request meanwhile.
     */
    private boolean isLoading = false;
    private SwipeRefreshLayout refreshlayout;
    private String id_2;
    private String name;
    private String eng;
    /**
     * Current request kind, dp, dp2 or dpcategory; it picks the endpoint in getData and decides
     * whether a category id is sent.
     */
    private String action;
    private int TOTAL_PAGES;
    /**
     * Set once the page counter has passed TOTAL_PAGES; it stops scroll-triggered loads until
     * something resets paging to page 1.
     */
    private boolean isLastPage = false;
    /**
     * Next page to request; it starts at 1 and goes up by one after each successful reply that is
     * not the last.
     */
    private int page = 1;
    private RecyclerView recy;
    private ProgressBar progressBar;
    private LinearLayout neww;
    private LinearLayout popul;
    private NestedScrollView ns;
    private SingletonAdmob adManger;
    StaggeredGridLayoutManager grid;
    private LinearLayout allviewk;
    private List<Category> tabs;
    /**
     * Index in category1 of the tab last tapped; scroll, refresh and retry use it to resend that
     * category's id.
     */
    int pos = 0;
    private View include3;
    private View include;

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a rewarded ad each time the screen returns, so a later tap in itemclickme2 can
        // show one.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);
        LinearLayout adLayout = findViewById(R.id.adView);
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(adLayout);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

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
        // Starting values; the first request uses action dp, and the dp and dp2 branch of getData
        // does not use the id given here.
        id_2 = "7";
        name = "Bhajan";
        eng = "Bhajan";
        action = "dp";

        include3.setVisibility(View.VISIBLE);
        CardView shareww1 = findViewById(R.id.shareww1);
        CardView sharew1 = findViewById(R.id.sharew1);
        neww = findViewById(R.id.neww);
        popul = findViewById(R.id.pop);
        allviewk = findViewById(R.id.allviewk);
        TextView allViewTxt = findViewById(R.id.allviewktxt);
        TextView buty2Txt = findViewById(R.id.textView110ww3);
        TextView buty1Txt = findViewById(R.id.textView110w3);
        // The flag in the lang preferences picks one of two sets of string resources for the title
        // and labels; it is false when unset.
        SharedPreferences prefs = getSharedPreferences("lang", MODE_PRIVATE);
        boolean english = prefs.getBoolean("flag", false);
        if (!english) {
            getSupportActionBar().setTitle(getResources().getString(R.string.dp));
            allViewTxt.setText(R.string.view_all);
            buty2Txt.setText(R.string.buty2);
            buty1Txt.setText(R.string.buty1);
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.dpe));
            allViewTxt.setText(R.string.view_alle);
            buty2Txt.setText(R.string.buty2e);
            buty1Txt.setText(R.string.buty1e);
        }
        allviewk.setOnClickListener(view -> {
            Intent i = new Intent(DPActivity.this, ViewAllRingtone.class);
            i.putExtra("mode", "dp");
            startActivity(i);
        });


        // The tab strip is a horizontal grid with a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        recy.setLayoutManager(gridLayoutManager);
        // Switches to the dp ordering: resets paging, loads page 1 and swaps the two button
        // backgrounds to mark the choice.
        shareww1.setOnClickListener(view -> {
            if (!flag) {
                action = "dp";
                page = 1;
                isLastPage = false;
                getData("dp", id_2, 1);
                popul.setBackground(getDrawable(R.drawable.new_butl));
                neww.setBackground(getDrawable(R.drawable.buttonlog));
                flag = true;
            }
        });
        // Switches to the dp2 ordering in the same way, with the backgrounds swapped the other
        // way.
        sharew1.setOnClickListener(view -> {
            if (flag) {
                action = "dp2";
                page = 1;
                isLastPage = false;
                getData("dp2", id_2, 1);
                popul.setBackground(getDrawable(R.drawable.buttonlog));
                neww.setBackground(getDrawable(R.drawable.new_butl));
                flag = false;
            }
        });


        // Load the next page once the scroll view reaches its bottom
        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True once the child's bottom edge is inside the visible area. For example, with
                // a child bottom of 2000 and a view height of 800, it holds from scrollY 1200 on.
                if (v.getChildAt(0).getBottom() <= (ns.getHeight() + scrollY)) {
                    // The check runs in a Runnable posted with zero delay, so isLoading and
                    // isLastPage are read after the current scroll event has been handled.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isLoading && !isLastPage) {
                                isLoading = true;
                                // Category pages need the selected tab's id; the other actions
                                // send an empty id.
                                if (action.equals("dpcategory")) {
                                    getData(action, category1.get(pos).getId(), page);
                                } else {
                                    getData(action, "", page);
                                }
                            }
                        }
                    }, 0);

                }
            }
        });

        // First load. With no connection the retry dialog is shown instead of a request.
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
                // A list left from earlier is emptied before reloading from the current page.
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
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Starts one asynchronous request for the given action and page. The page parameter is the
     * page asked for, while DPActivity.this.page is the field advanced in the reply.
     */
    private void getData(final String action, String id, int page) {

        if (action.equals("dp") || action.equals("dp2")) {
            progressBar.setVisibility(View.VISIBLE);
            Call<WallpaperDataItem> call = API.getClient(utility.BASE_URL).getWallpaper(action, page, utility.appid);
            call.enqueue(new Callback<WallpaperDataItem>() {
                @Override
                public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                    // The indicators and the loading guard are reset before the body is read, so a
                    // reply that throws still frees the next request; a null body throws here and
                    // ends in the catch.
                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {

                            // A first page rebuilds the tab strip: the local entry first, then the
                            // server's categories, copied into a new list for a new tab adapter.
                            if (page == 1) {
                                category1.clear();
                                Category detail = new Category();
                                detail.setCategory("मिश्रण");
                                detail.setId("0");
                                category1.add(detail);
                                if (category != null) {
                                    category.clear();
                                }

                                category1.addAll(response.body().getCategory());

                                tabs = new ArrayList<>();
                                tabs.addAll(category1);

                                tab1Adop myadop = new tab1Adop(DPActivity.this, tabs);
                                recyclerView.scheduleLayoutAnimation();
                                recy.setAdapter(myadop);
                                myadop.setClickListener(DPActivity.this);

                                // Page-1 wallpapers replace the list; later pages are appended to
                                // it, and setData then reports the new rows to the adapter.
                                category = response.body().getWallpapers();

                            } else {
                                category.addAll(response.body().getWallpapers());
                            }
                            setData(category);
                            // Example: a count of 45 gives TOTAL_PAGES 2. The field page goes from
                            // 1 to 2 to 3 after the first two replies; after the third, 3 <= 2
                            // fails and isLastPage is set.
                            int count = response.body().getCount();
                            TOTAL_PAGES = count / 20;
                            if (DPActivity.this.page <= TOTAL_PAGES) {
                                DPActivity.this.page = DPActivity.this.page + 1;
                            } else {
                                isLastPage = true;
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the reply, such as a missing body, only
                        // hides the spinner here.
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<WallpaperDataItem> call, Throwable t) {
                    // A network failure leaves page unchanged, so the next trigger asks for the
                    // same page again.
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                }
            });
        } else if (action.equals("dpcategory")) {
            // Category branch: same paging as above, but it sends the tab id and leaves the tab
            // strip as it is.
            progressBar.setVisibility(View.VISIBLE);
            Call<WallpaperDataItem> call = API.getClient(utility.BASE_URL).getWallpaperByCat(action, page, utility.appid, id);
            call.enqueue(new Callback<WallpaperDataItem>() {
                @Override
                public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        // Any status other than Success changes nothing beyond the indicators
                        // already reset.
                        if (response.body().getStatus().equals("Success")) {

                            if (page == 1) {
                                category = response.body().getWallpapers();
                            } else {
                                category.addAll(response.body().getWallpapers());
                            }
                            setData(category);
                            int count = response.body().getCount();
                            TOTAL_PAGES = count / 20;
                            if (DPActivity.this.page <= TOTAL_PAGES) {
                                DPActivity.this.page = DPActivity.this.page + 1;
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
     * On page 1 it builds a fresh grid and adapter over the list and scrolls to the top. The field
     * page is still 1 here because it is advanced only after this call. On later pages it reports
     * only the rows added since the last call.
     */
    private void setData(List<WallpaperDataItem.Festival> category) {
        if (page <= 1) {
            grid = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // The span count set last wins, so the grid has three columns.
            grid.setSpanCount(3);
            recyclerView.setLayoutManager(grid);
            adop1 = new DpAdop(this, category);
            recyclerView.setAdapter(adop1);
            shown = category.size();
            adop1.setClickListener(this);
            ns.smoothScrollTo(0, 0);
        } else {
            // Example: with shown at 20 and the list now holding 40, rows 20 to 39 are announced
            // as inserted and shown becomes 40.
            adop1.notifyItemRangeInserted(shown, category.size() - shown);
            shown = category.size();
        }
    }


    @Override
    public void itemclickme2(View view, int position) {
        // With a rewarded ad ready, the ad is shown and the viewer opens later through
        // adDismissed; otherwise the viewer opens at once.
        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(this, this, position);
        } else {
            try {
                Intent mainIntent = new Intent(DPActivity.this, DPViewActivity.class);
                mainIntent.putExtra("id", category.get(position).getId());
                mainIntent.putExtra("url", category.get(position).getImgavatar());
                // The viewer gets the whole list through this static field and the tapped item
                // through the id and url extras.
                utility.wallpaperList = category;
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows a cancelable dialog with a transparent window. Its yes button retries the current
     * action, and if still offline it opens a new dialog before dismissing this one.
     */
    private void noInternet() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.no_internet, null);
        alertDialog.setView(dialogLayout);
        Button btn_yes = dialogLayout.findViewById(R.id.btn_yes);
        Button btn_no = dialogLayout.findViewById(R.id.btn_no);
        TextView txt1 = dialogLayout.findViewById(R.id.txt1);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (utility.isInternetAvailable(DPActivity.this)) {

                    refreshlayout.setRefreshing(true);
                    // With pictures already loaded, the retry starts again from page 1; otherwise
                    // it keeps the current page.
                    if (category != null) {
                        Log.i("hhhhh", id_2 + page + action);
                        page = 1;
                        isLastPage = false;
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("dpcategory")) {
                                getData(action, category1.get(pos).getId(), page);

                            } else {
                                getData(action, "", page);
                            }
                        }
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("dpcategory")) {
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
        // Skipped while the activity is finishing, so no dialog is shown for a closing screen.
        if (!isFinishing()) {
            alertDialog.show();
        }

    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 when pictures are loaded and no request is running. If a request is
        // running, the spinner stays on until that request's callback clears it. When offline, the
        // spinner is simply turned off.
        if (utility.isInternetAvailable(this)) {
            refreshlayout.setRefreshing(true);
            if (category != null) {
                Log.i("hhhhh", id_2 + page + action);
                if (!isLoading) {
                    page = 1;
                    isLastPage = false;
                    isLoading = true;
                    if (action.equals("dpcategory")) {
                        getData(action, category1.get(pos).getId(), page);

                    } else {
                        getData(action, "", page);
                    }
                }
            } else {
                if (!isLoading) {
                    isLoading = true;
                    if (action.equals("dpcategory")) {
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
    public void itemclickme3(View view, int position) {
        // pos records the tab so that later pages and refreshes use the same category.
        pos = position;
        // Tab 0 is the locally added entry and reloads the dp list; any other tab loads its
        // category from page 1 by that category's id.
        if (position == 0) {
            action = "dp";
            page = 1;
            isLastPage = false;
            getData("dp", "", 1);

        } else {
            action = "dpcategory";
            page = 1;
            isLastPage = false;
            getData("dpcategory", category1.get(position).getId(), page);

        }

    }

    @Override
    public void adDismissed(int position) {
        // Opens the viewer for the given position in the same way as the no-ad path of
        // itemclickme2, with the same list and extras.
        try {
            Intent mainIntent = new Intent(DPActivity.this, DPViewActivity.class);
            mainIntent.putExtra("id", category.get(position).getId());
            mainIntent.putExtra("url", category.get(position).getImgavatar());
            utility.wallpaperList = category;
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
