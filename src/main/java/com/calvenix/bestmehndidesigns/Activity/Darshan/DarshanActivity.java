/*
 * Shows a horizontal strip of category tabs above a vertically scrolling list of images, both
 * filled from paged Retrofit requests. getData asks for one page of the current action; its
 * callback replaces or extends category, hands it to setData to build or update the list adapter,
 * and then advances page or sets isLastPage. Loads are started from onCreate, from the
 * NestedScrollView reaching its bottom, from pull-to-refresh, from the retry button of the
 * no-internet dialog and from a tab tap. All of these share the page, isLoading, isLastPage and
 * latest fields. Tapping an item opens a full viewer, possibly after a rewarded ad, and the share
 * action downloads the image and passes it to a share chooser.
 */
package com.calvenix.bestmehndidesigns.Activity.Darshan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Darshan.Adop.DarshanAdop;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop.tab1Adop;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Ashync.DownloadWallpaper;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.ImageViewFullWallpaper;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives list item clicks, pull-to-refresh, tab clicks and the close of a rewarded ad, so every
 * user path funnels into methods of this one activity.
 */
public class DarshanActivity extends AppCompatActivity implements DarshanAdop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, tab1Adop.ItemClickListener, SingletonAdmob.CallWhaenAdClosed {
    /**
     * Items of the current list: null until the first successful reply, replaced by each page-1
     * reply and appended to for later pages; every click handler indexes into it by adapter
     * position.
     */
    private List<WallpaperDataItem.Festival> category = null;

    private NestedScrollView ns;
    /**
     * Set on each successful reply as count / 10 with integer division, so a count of 35 gives 3.
     */
    private int TOTAL_PAGES;
    private boolean hasreachbottom = false;
    /**
     * Next page to request: reset to 1 on refresh, retry or tab change, and incremented by a
     * successful reply.
     */
    private int page = 1;
    /**
     * Set before a request and cleared only by the reply or failure of the latest call; the
     * scroll, refresh and retry paths check it so that a second request is not started while one
     * is in flight.
     */
    private boolean isLoading = false;
    /**
     * Once true, reaching the bottom requests nothing more until a refresh, retry or tab change
     * clears it.
     */
    private boolean isLastPage = false;
    /**
     * action picks which endpoint getData calls; id_2 is the category id, sent only with the
     * filtered action.
     */
    private String action, id_2, name, eng;
    private ProgressBar progressBar;
    private DarshanAdop adop1;
    private SwipeRefreshLayout refreshlayout;
    StaggeredGridLayoutManager grid;
    private RecyclerView recy;
    private RecyclerView recyclerView;
    private List<Category> tabs;
    /**
     * Tab entries: a leading entry with id "0" for the unfiltered list, followed by the server's
     * categories; itemclickme3 looks entries up by tab position.
     */
    private List<Category> category1 = new ArrayList<>();
    /** The request sent last; a reply to an earlier one, for a tab left since, is dropped. */
    private Call<WallpaperDataItem> latest;
    /** Rows the adapter has been told of, so a later page is announced as inserted after them. */
    private int shown;
    private SingletonAdmob adManger;


    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so that a rewarded ad can be ready by the time an item is
        // tapped.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_status_list);
        LinearLayout llo = findViewById(R.id.adView);
        // Created here because onResume, which runs after onCreate, calls into it.
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(llo);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The "flag" preference picks which of two title strings is used; the same choice is
        // repeated in getData and shareImage.
        if (!getSharedPreferences("lang", MODE_PRIVATE).getBoolean("flag", false)) {
            getSupportActionBar().setTitle(getResources().getString(R.string.aajkedarshan));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.aajkedarshane));
        }

        recy = findViewById(R.id.recy);
        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        ns = findViewById(R.id.nestedscroll);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);
        id_2 = "7";
        name = "Bhajan";
        eng = "Bhajan";
        action = "hanumandarshan";
        // One span in horizontal orientation gives a single row that scrolls sideways, used for
        // the tab strip.
        GridLayoutManager gltm = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);

        recy.setLayoutManager(gltm);

        // Load the next page once the scroll reaches the bottom
        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True when the content's bottom edge is within view: a child bottom of 2000 with
                // a height of 800 and a scrollY of 1200 gives 2000 <= 2000.
                if (v.getChildAt(0).getBottom() <= ns.getHeight() + scrollY) {


                    // A zero-delay post runs after the current scroll callback on this thread's
                    // looper; isLoading is checked inside the runnable, so repeated scroll events
                    // during a load post runnables that do nothing.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (!isLoading && !isLastPage) {
                                isLoading = true;
                                getData(action, id_2, page);

                            }
                        }
                    }, 0);

                }
            }
        });
        // On a fresh create the first page of the unfiltered action is loaded, or the retry dialog
        // is shown when offline.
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
     * Handles only the two action strings below, and any other value does nothing. Both branches
     * follow the same protocol: show progress, replace latest, and in the callback drop stale
     * replies, then clear isLoading and the refresh spinner.
     */
    private void getData(final String actione, String whe, final int pageg) {
        if (actione.equals("hanumandarshan")) {
            progressBar.setVisibility(View.VISIBLE);
            (latest = API.getClient(utility.BASE_URL).getWallpaper(actione, pageg, utility.appid)).enqueue(new Callback<WallpaperDataItem>() {
                @Override
                public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                    if (call != latest) {
                        return;
                    }
                    // A missing body or status makes response.body() or getStatus() throw; the
                    // catch only hides the progress bar, and since isLoading was already cleared,
                    // a later scroll can try again.
                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {
                            // Page 1 of the unfiltered action also rebuilds the tab strip.
                            if (pageg == 1) {
                                category1.clear();
                                // A synthetic first tab with id "0" and the localized title, so
                                // tab position 0 means the unfiltered list and position n means
                                // server category n - 1.
                                Category adapter = new Category();
                                if (!getSharedPreferences("lang", MODE_PRIVATE).getBoolean("flag", false)) {
                                    adapter.setCategory(getResources().getString(R.string.aajkedarshan));
                                    adapter.setId("0");

                                    category1.add(adapter);
                                } else {
                                    adapter.setCategory(getResources().getString(R.string.aajkedarshane));
                                    adapter.setId("0");

                                    category1.add(adapter);
                                }

                                category = response.body().getWallpapers();

                                category1.addAll(response.body().getCategory());
                                tabs = new ArrayList<Category>();

                                tabs.addAll(category1);
                                // This local shadows the adop1 field, which keeps holding the item
                                // list adapter that setData updates.
                                tab1Adop adop1 = new tab1Adop(DarshanActivity.this, tabs);
                                recyclerView.scheduleLayoutAnimation();
                                recy.setAdapter(adop1);
                                adop1.setClickListener(DarshanActivity.this);
                            } else {
                                category.addAll(response.body().getWallpapers());
                            }
                            // setData runs before page is advanced, so page still equals the page
                            // just loaded and 1 selects a fresh adapter.
                            setData(category);

                            int COUNT = response.body().getCount();
                            // With a count of 35, TOTAL_PAGES is 3: replies to pages 1, 2 and 3
                            // advance page to 2, 3 and 4, and the reply to page 4 sets isLastPage.
                            TOTAL_PAGES = COUNT / 10;

                            // The page field, not pageg, is compared here; a reply to a request
                            // for a tab left since was dropped above.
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
                    if (call != latest) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                }
            });
        } else if (actione.equals("hanumandarshancat")) {
            progressBar.setVisibility(View.VISIBLE);
            (latest = API.getClient(utility.BASE_URL).getWallpaperCatId(actione, pageg, whe)).enqueue(new Callback<WallpaperDataItem>() {
                @Override
                public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                    if (call != latest) {
                        return;
                    }
                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {


                            // Page 1 replaces the list with the chosen category's items, while
                            // later pages extend it.
                            if (pageg == 1) {
                                category = response.body().getWallpapers();

                            } else {
                                category.addAll(response.body().getWallpapers());

                            }

                            setData(category);

                            int COUNT = response.body().getCount();
                            TOTAL_PAGES = COUNT / 10;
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
                    if (call != latest) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                }
            });
        }
    }


    /**
     * Page 1 installs a new layout manager and adapter and scrolls back to the top; later pages
     * only notify the existing adapter of the rows appended since the last call. For example, with
     * shown at 10 and a list of 20, rows 10 to 19 are announced.
     */
    private void setData(List<WallpaperDataItem.Festival> blockDataItems) {
        if (page == 1) {


            // One column, vertical: a single-file list inside the nested scroll view.
            grid = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(grid);
            adop1 = new DarshanAdop(this, blockDataItems);
            recyclerView.setAdapter(adop1);
            adop1.setClickListener(this);
            ns.scrollTo(0, 0);
        } else {
            // Only announce the new rows
            adop1.notifyItemRangeInserted(shown, blockDataItems.size() - shown);
        }
        // Recorded after either case, so the next page's insert starts where this one ended.
        shown = blockDataItems.size();

    }


    /**
     * With a rewarded ad ready, the ad is shown and adDismissed opens the item later; otherwise
     * the viewer opens at once.
     */
    @Override
    public void itemclickme2(View view, int position) {
        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(this, this, position);
        } else {
            try {

                Intent intent = new Intent(this, ImageViewFullWallpaper.class);
                intent.putExtra("id", category.get(position).getId());
                intent.putExtra("url", category.get(position).getImgavatar());
                intent.putExtra("where", "1");
                // The whole current list is put in a static field of utility before the viewer is
                // started.
                utility.wallpaperList = category;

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
            downloadAndShare(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions 1 to 5 send the keys "em1" to "em5" with the item's id; any other value is
     * ignored.
     */
    @Override
    public void itemclickme2emoji(View view, int position, int pos) {
        if (pos == 1) {
            utility.setContentViewEmoji(category.get(position).getId(), "em1");

        } else if (pos == 2) {
            utility.setContentViewEmoji(category.get(position).getId(), "em2");

        } else if (pos == 3) {
            utility.setContentViewEmoji(category.get(position).getId(), "em3");

        } else if (pos == 4) {
            utility.setContentViewEmoji(category.get(position).getId(), "em4");

        } else if (pos == 5) {
            utility.setContentViewEmoji(category.get(position).getId(), "em5");

        }
    }

    /**
     * The download URL joins the base URL, the wall path and the item's image name; the listener
     * shows progress while it runs and then shares the result.
     */
    private void downloadAndShare(final int pos) {
        new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri path) {
                progressBar.setVisibility(View.GONE);
                shareImage(path);
                // After the chooser is started, the item's id is passed to utility with the key
                // "darshanshare".
                utility.setContentView(category.get(pos).getId(), "darshanshare");

            }

        }, this).execute(utility.BASE_URL + utility.wall + category.get(pos).getImgavatar());

    }

    /**
     * Sends the downloaded image through a chooser, with subject and text built from the app name,
     * a localized share word and a store link formed from the package name; any exception is
     * printed and swallowed.
     */
    private void shareImage(Uri path) {
        try {
            String textt;
            if (!getSharedPreferences("lang", MODE_PRIVATE).getBoolean("flag", false)) {
                textt = getString(R.string.share);
            } else {
                textt = getString(R.string.sharee);
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "Images");
            shareIntent.putExtra(Intent.EXTRA_TEXT, textt + " via " + getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, path);
            // Lets the receiving app read the content Uri passed as the stream.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a cancelable dialog from the no_internet layout; only the yes button is wired, and it
     * retries the load.
     */
    private void noInternet() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        View v = getLayoutInflater().inflate(R.layout.no_internet, null);
        alertDialog.setView(v);

        final Button yes = v.findViewById(R.id.btn_yes);
        Button no = v.findViewById(R.id.btn_no);
        TextView tg1 = v.findViewById(R.id.txt1);
        // A transparent window background leaves only the inflated layout visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a list already exists the retry starts over at page 1; otherwise the
                // pending page is requested again.
                if (utility.isInternetAvailable(DarshanActivity.this)) {
                    refreshlayout.setRefreshing(true);
                    if (category != null) {
                        Log.i("hhhhh", id_2 + page + action);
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
                    // Still offline: a new dialog is opened, and the current one is dismissed
                    // below.
                    noInternet();
                }
                alertDialog.dismiss();
            }
        });

        // Skips showing the dialog when the activity is going away, so that no window is attached
        // to it.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    @Override
    public void onRefresh() {
        if (utility.isInternetAvailable(this)) {
            refreshlayout.setRefreshing(true);
            if (category != null) {
                Log.i("hhhhh", id_2 + page + action);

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
            // Offline refresh just stops the spinner, without showing a dialog.
            refreshlayout.setRefreshing(false);
        }

    }

    @Override
    public void itemclickme3(View view, int position) {
        if (position == 0) {
            action = "hanumandarshan";
            page = 1;
            isLastPage = false;
            getData(action, "", 1);
        } else {
            action = "hanumandarshancat";
            page = 1;
            isLastPage = false;
            // Position 1 and above read category1 at the same index, which lines up because the
            // synthetic entry occupies position 0.
            id_2 = category1.get(position).getId();
            getData(action, id_2, page);
        }
    }

    @Override
    public void adDismissed(int position) {
        try {
            Intent intent = new Intent(this, ImageViewFullWallpaper.class);
            intent.putExtra("id", category.get(position).getId());
            intent.putExtra("url", category.get(position).getImgavatar());
            intent.putExtra("where", "1");
            utility.wallpaperList = category;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
