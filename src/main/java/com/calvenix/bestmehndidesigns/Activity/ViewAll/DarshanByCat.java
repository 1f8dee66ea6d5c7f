/*
 * Shows a paged, single-column list of images for one category, fetched with the
 * "hanumandarshancat" action. Each successful response replaces or extends one shared list, and
 * the adapter is built on the first page and told of inserted rows afterwards. Every caller of
 * getData (onCreate, end-of-scroll, pull-to-refresh and the dialog retry) first checks and sets
 * isLoading, so only one request is in flight. Tapping an item opens the full-image viewer, after
 * a rewarded ad when one is loaded. Item buttons can also download and share the image, or report
 * one of five emoji reactions through utility.
 */
package com.calvenix.bestmehndidesigns.Activity.ViewAll;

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
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Ashync.DownloadWallpaper;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.ImageViewFullWallpaper;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DarshanByCat extends AppCompatActivity implements DarshanAdop.ItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,SingletonAdmob.CallWhaenAdClosed {


    /**
     * These come from the Intent extras "id", "img" and "title". action is set to
     * "hanumandarshancat" in onCreate and is used for every request.
     */
    private String id_2, img, title, action;

    /**
     * recyclerView holds the paged list. recy gets a one-row horizontal layout in onCreate.
     */
    private RecyclerView recyclerView,recy;
    private DarshanAdop adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private SingletonAdmob adManger;

    StaggeredGridLayoutManager grid;

    /**
     * This is null until the first successful response. Page 1 replaces it, and later pages addAll
     * into the same list that the adapter holds.
     */
    private List<WallpaperDataItem.Festival> category = null;

    private SwipeRefreshLayout refreshlayout;
    private ProgressBar progressBar;
    private NestedScrollView ns;
    private View include;

    /**
     * isLoading is set by every caller before getData and cleared in both callbacks. isLastPage
     * blocks only scroll-triggered loads, and refresh or retry resets it.
     */
    private boolean hasreachbottom=false, isLoading=false, isLastPage=false;
    /**
     * page is the next page to request. It starts at 1, advances after a successful response while
     * within TOTAL_PAGES, and refresh or retry resets it to 1.
     */
    private int TOTAL_PAGES, page = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // A rewarded ad is requested on every resume, so a later tap may find one ready.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_status_list);

        LinearLayout linearLayout=findViewById(R.id.adView);
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(linearLayout);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recy = findViewById(R.id.recy);

        include = findViewById(R.id.include);
        // The included view is hidden before any data loads.
        include.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        ns = findViewById(R.id.nestedscroll);

        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        id_2 = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");

        getSupportActionBar().setTitle(title);

        action="hanumandarshancat";

        // This local variable shadows the field grid, which stays null until setData assigns it.
        // One span in horizontal orientation lays recy out as a single row that scrolls sideways.
        GridLayoutManager grid = new GridLayoutManager(this,1, GridLayoutManager.HORIZONTAL,false);
        recy.setLayoutManager(grid);

        // load the next page once the list is scrolled to the bottom
        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The load fires when the scroll view's child ends at or above the viewport
                // bottom. For example, bottom 1500, height 700 and scrollY 800 gives 1500 <= 1500.
                if(v.getChildAt(0).getBottom() <= ns.getHeight()+scrollY){
                    // Posted with zero delay, the check runs on a later main-looper pass instead
                    // of inside the scroll callback.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            if(!isLoading && !isLastPage){
                                isLoading = true;

                                getData(action,id_2,page);

                            }
                        }
                    }, 0);
                }

            }
        });

        // In both branches, being online requests the current page; the second branch first
        // empties a held list. Offline opens the retry dialog.
        if(category == null){

            if(utility.isInternetAvailable(DarshanByCat.this)){

                if(!isLoading) {
                    isLoading = true;
                    getData(action, id_2, page);
                }
            }else {
                noInternet();
            }
        }else {

            if(utility.isInternetAvailable(DarshanByCat.this)){
                category.clear();

                if(!isLoading) {
                    isLoading = true;
                    getData(action, id_2, page);
                }
            }else {
                noInternet();
            }
        }
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }



    private void getData(String action, String id, int page){

        progressBar.setVisibility(View.VISIBLE);
        // This request sends the action, page and category id, and no app id.
        Call<WallpaperDataItem> dataItemCall = API.getClient(utility.BASE_URL).getWallpaperCatId(action, page, id);
        dataItemCall.enqueue(new Callback<WallpaperDataItem>() {
            @Override
            public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                try {
                    progressBar.setVisibility(View.GONE);

                    // The flags are cleared before the status check, so a non-Success reply or an
                    // exception below does not block the next scroll or refresh.
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                    if(response.body().getStatus().equals("Success")){

                        // page here is the parameter, the page that was actually requested.
                        if(page == 1){
                            category = response.body().getWallpapers();
                        }else {
                            category.addAll(response.body().getWallpapers());
                        }
                        setData(category);


                        int totalItem = response.body().getCount();
                        // Page size 10 with integer division. For count 25 this gives 2: responses
                        // to pages 1 and 2 advance page to 2 and then 3, and the page-3 response
                        // finds 3 > 2 and sets isLastPage.
                        TOTAL_PAGES = totalItem/10;

                        if(DarshanByCat.this.page <= TOTAL_PAGES){
                            DarshanByCat.this.page += 1;
                        }else {
                            isLastPage = true;
                        }
                    }
                }catch (Exception e){
                    // Any exception, such as a null body, only hides the progress bar; the list
                    // and page stay as they were.
                    progressBar.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<WallpaperDataItem> call, Throwable t) {
                // page is unchanged after a failure, so the next load retries the same page.
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                refreshlayout.setRefreshing(false);

            }
        });
    }

    private void setData(List<WallpaperDataItem.Festival> items) {
        // The field page still equals the requested page here, because onResponse advances it only
        // after this call. Page 1, including a refresh, builds a new one-column layout and a new
        // adapter and jumps back to the top.
        if (page == 1) {
            grid = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(grid);
            adop1 = new DarshanAdop(this, items);
            recyclerView.setAdapter(adop1);
            shown = items.size();

            adop1.setClickListener(DarshanByCat.this);
            ns.scrollTo(0,0);
        }else {
            // For example, if shown is 10 and the list holds 20, rows 10 to 19 are announced as
            // inserted.
            adop1.notifyItemRangeInserted(shown, items.size() - shown);
            shown = items.size();
        }
    }

    @Override
    public void itemclickme2(View view, int position) {
        // When a rewarded ad is ready, navigation waits for adDismissed, which receives this
        // position.
        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(this,this,position);
        } else {
            try {
                Intent intent = new Intent(this, ImageViewFullWallpaper.class);
                intent.putExtra("id", category.get(position).getId());
                intent.putExtra("url", category.get(position).getImgavatar());
                // The viewer also gets the full list through utility.wallpaperList, and "where"
                // set to "1".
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
    /**
     * The full image URL is BASE_URL plus utility.wall plus the item's image name. onStart shows
     * the progress bar; onEnd hides it, shares the returned uri, and then reports the share for
     * the item's id under "darshanshare". pos is read again from category when onEnd runs.
     */
    private void downloadAndShare(int pos) {
        new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri uri) {
                progressBar.setVisibility(View.GONE);
                shareImage(uri);

                utility.setContentView(category.get(pos).getId(),"darshanshare");

            }
        }, this).execute(utility.BASE_URL + utility.wall + category.get(pos).getImgavatar());
    }

    private void shareImage(Uri uri) {
        try {
            String replace;
            // The share text depends on the boolean "flag" in the "lang" preferences: false or
            // absent uses R.string.share, and true uses R.string.sharee.
            if (!getSharedPreferences("lang", 0).getBoolean("flag", false))
                replace = getString(R.string.share);
            else
                replace = getString(R.string.sharee);
            Intent shareIntent  = new Intent(Intent.ACTION_SEND);
            shareIntent .setType("image/*");
            shareIntent .putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "Images");
            shareIntent .putExtra(Intent.EXTRA_TEXT, replace + " via " + getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent .putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the app picked in the chooser open the image uri.
            shareIntent .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent , "Share via"));

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void itemclickme2share(View view, int position) {
        try {
            // Any exception from starting the download is printed and the tap is dropped.
            downloadAndShare(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void itemclickme2emoji(View view, int position, int emoji) {

            // Emoji values 1 to 5 map to the keys "em1" to "em5" for the tapped item's id. Any
            // other value does nothing.
            if(emoji==1)
            utility.setContentViewEmoji(category.get(position).getId(),"em1");

            else if(emoji==2)
                utility.setContentViewEmoji(category.get(position).getId(),"em2");


            else if(emoji==3)
                utility.setContentViewEmoji(category.get(position).getId(),"em3");


            else if(emoji==4)
                utility.setContentViewEmoji(category.get(position).getId(),"em4");


            else if(emoji==5)
                utility.setContentViewEmoji(category.get(position).getId(),"em5");

    }

    /**
     * The retry button checks the connection again. Online, it starts the spinner and requests a
     * page; with a list held, it first resets page to 1 and clears isLastPage. Offline, it stops
     * the spinner and opens a new dialog. The dialog is dismissed in every case, and it is not
     * shown while the activity is finishing.
     */
    private void noInternet() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.no_internet, null);
        dialog.setView(view);

        Button btn_yes = view.findViewById(R.id.btn_yes);
        Button btn_no = view.findViewById(R.id.btn_no);
        TextView textView = view.findViewById(R.id.txt1);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(utility.isInternetAvailable(DarshanByCat.this)) {

                    refreshlayout.setRefreshing(true);

                    if (category != null) {

                        Log.i("hhhhh",id_2+page+action);

                        page = 1;
                        isLastPage = false;

                        if (!isLoading) {
                            isLoading = true;
                            getData(action, id_2, page);

                        }
                    } else {
                        if (!isLoading) {
                            isLoading = true;

                            getData(action,id_2,page);

                        }
                    }
                }else {
                    refreshlayout.setRefreshing(false);
                    noInternet();
                }
                dialog.dismiss();
            }
        });

        if (!isFinishing()){
            dialog.show();
        }
    }

    @Override
    public void onRefresh() {

        if(utility.isInternetAvailable(DarshanByCat.this)){

            refreshlayout.setRefreshing(true);

            if(category != null){

                Log.i("hhhhh",id_2+page+action);

                if(!isLoading){
                    page = 1;
                    isLastPage = false;
                    isLoading = true;

                    getData(action,id_2,1);
                }
            }else {
                if(!isLoading){
                    isLoading = true;

                    getData(action,id_2,page);
                }
            }

        }else {
            // Offline, a swipe only stops the spinner.
            refreshlayout.setRefreshing(false);
        }

    }

    @Override
    public void adDismissed(int id) {
        try {
            Intent intent = new Intent(this, ImageViewFullWallpaper.class);
            intent.putExtra("id", category.get(id).getId());
            intent.putExtra("url", category.get(id).getImgavatar());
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
