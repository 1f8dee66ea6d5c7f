/*
 * Shows a paged grid of images for one category, where the category id comes in through the
 * launching Intent. Each page is fetched with the "dpcategory" action through an asynchronous
 * Retrofit call. Every caller of getData (onCreate, the end-of-scroll listener, pull-to-refresh
 * and the retry button of the no-internet dialog) first checks and sets isLoading, so only one
 * request is in flight. onResponse either replaces or extends the shared category list, hands it
 * to setData, and then advances page or marks the last page. Tapping an item opens the viewer,
 * after a rewarded ad when one is loaded, and passes the whole list through utility.wallpaperList.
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
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop.DpAdop;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DP.DPViewActivity;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DPByCat extends AppCompatActivity implements DpAdop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {


    /**
     * These are read from the Intent extras "id", "img" and "title" in onCreate. action is fixed
     * to "dpcategory" and sent with every request.
     */
    private String id_2, img, title, action;

    private RecyclerView recyclerView;
    private DpAdop adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private SingletonAdmob adManger;

    private List<Category> tabs;
    StaggeredGridLayoutManager grid;

    /**
     * This stays null until the first successful response. Page 1 replaces the list, and later
     * pages addAll into the same list, so the adapter built on page 1 keeps seeing the new rows.
     */
    private List<WallpaperDataItem.Festival> category = null;

    private SwipeRefreshLayout refreshlayout;
    private ProgressBar progressBar;
    private NestedScrollView ns;

    /**
     * Callers set isLoading before getData, and both callbacks clear it. isLastPage only blocks
     * scroll-triggered loads, and refresh or retry resets it.
     */
    private boolean isLoading=false, isLastPage=false;
    /**
     * page is the next page to request. It starts at 1, goes up after each successful response
     * while within TOTAL_PAGES, and refresh or retry resets it to 1.
     */
    private int TOTAL_PAGES,page = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // A rewarded ad is requested on every resume, so itemclickme2 may find one loaded after a
        // previous ad was used.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);

        LinearLayout linearLayout=findViewById(R.id.adView);
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(linearLayout);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        ns = findViewById(R.id.nestedscroll);

        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        id_2 = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");
        action="dpcategory";

        getSupportActionBar().setTitle(title);

        // load the next page once the list is scrolled to the bottom
        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // This is true once the scroll view's single child ends at or above the bottom of
                // the viewport. For example, child bottom 2000, height 800 and scrollY 1200 gives
                // 2000 <= 2000, which triggers a load.
                if(v.getChildAt(0).getBottom() <= ns.getHeight()+scrollY){
                    // With zero delay, the check runs on a later pass of the main looper rather
                    // than inside the scroll callback.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            if(!isLoading && !isLastPage){
                                isLoading = true;
                                if(action.equals("dpcategory")){
                                    getData(action,id_2,page);
                                }
                            }
                        }
                    }, 0);
                }

            }
        });

        // In both branches, being online starts the first page request; the second branch also
        // empties a held list. Being offline shows the retry dialog instead.
        if(category == null){

            if(utility.isInternetAvailable(DPByCat.this)){

                if(!isLoading) {
                    isLoading = true;
                    getData(action, id_2, page);
                }
            }else {
                noInternet();
            }
        }else {

            if(utility.isInternetAvailable(DPByCat.this)){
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
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }



    private void getData(String action, String id, int page){

        progressBar.setVisibility(View.VISIBLE);
        // The request carries the action, the page number, utility.appid and the category id.
        Call<WallpaperDataItem> dataItemCall = API.getClient(utility.BASE_URL).getWallpaperByCat(action, page,utility.appid, id);
        dataItemCall.enqueue(new Callback<WallpaperDataItem>() {
            @Override
            public void onResponse(Call<WallpaperDataItem> call, Response<WallpaperDataItem> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // The flags are cleared before the body is inspected, so a non-Success status
                    // or an exception below still lets the next scroll or refresh request again.
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                    if(response.body().getStatus().equals("Success")){

                        // This page is the parameter, the page that was requested, not the field.
                        if(page == 1){
                            category = response.body().getWallpapers();
                        }else {
                            category.addAll(response.body().getWallpapers());
                        }
                        setData(category);


                        int totalItem = response.body().getCount();
                        // Integer division by 20. For example, count 45 gives 2: responses for
                        // pages 1 and 2 move page to 2 and then 3, and the page-3 response finds 3
                        // > 2 and sets isLastPage.
                        TOTAL_PAGES = totalItem/20;

                        if(DPByCat.this.page <= TOTAL_PAGES){
                            DPByCat.this.page += 1;
                        }else {
                            isLastPage = true;
                        }

                    }
                }catch (Exception e){
                    // Any exception, such as a missing body, only hides the progress bar; the list
                    // and page stay as they were.
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WallpaperDataItem> call, Throwable t) {
                // On failure, page is left unchanged, so the next scroll or refresh asks for the
                // same page again.
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                refreshlayout.setRefreshing(false);
            }
        });
    }

    private void setData(List<WallpaperDataItem.Festival> items) {



        // setData reads the field page, which still holds the requested page because onResponse
        // advances it only after setData. Page 1, including any refresh, builds a new layout
        // manager and adapter over the list; the span count ends at 3, replacing the 2 given to
        // the constructor.
        if(page<=1) {
            grid = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            grid.setSpanCount(3);
            recyclerView.setLayoutManager(grid);
            adop1 = new DpAdop(this, items);
            recyclerView.setAdapter(adop1);
            shown = items.size();
            adop1.setClickListener(DPByCat.this);
            ns.smoothScrollTo(0,0);

        }else {
            // For example, if shown is 20 and the list now holds 40, this announces 20 rows
            // inserted at position 20.
            adop1.notifyItemRangeInserted(shown, items.size() - shown);
            shown = items.size();
        }

    }

    @Override
    public void itemclickme2(View view, int position) {
        // When an ad is ready, navigation waits for adDismissed, which receives this same
        // position.
        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(this,this,position);
        } else {
            try {
                Intent intent = new Intent(this, DPViewActivity.class);
                intent.putExtra("id", category.get(position).getId());
                intent.putExtra("url",category.get(position).getImgavatar());
                // The viewer gets the full list through the static utility.wallpaperList, plus the
                // id and image name of the tapped item as extras.
                utility.wallpaperList = category;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * The retry button checks the connection again. Online, it starts the refresh spinner and
     * requests the first page, and a held list also gets page and isLastPage reset. Offline, it
     * opens another dialog. The dialog is dismissed either way, and it is not shown while the
     * activity is finishing.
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

                if(utility.isInternetAvailable(DPByCat.this)) {

                    refreshlayout.setRefreshing(true);

                    if (category != null) {

                        Log.i("hhhhh",id_2+page+action);
                        page = 1;
                        isLastPage = false;

                        if (!isLoading) {
                            isLoading = true;
                            if(action.equals("dpcategory")){
                                getData(action,id_2,page);
                            }
                        }
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            if(action.equals("dpcategory")){
                                getData(action,id_2,page);
                            }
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

            if(utility.isInternetAvailable(DPByCat.this)){

                refreshlayout.setRefreshing(true);

                if(category != null){

                    Log.i("hhhhh",id_2+page+action);

                    if(!isLoading){
                        page = 1;
                        isLastPage = false;
                        isLoading = true;
                        if(action.equals("dpcategory")){
                            getData(action,id_2,page);
                        }
                    }
                }else {
                    if(!isLoading){
                        isLoading = true;
                        if(action.equals("dpcategory")){
                            getData(action,id_2,page);
                        }
                    }
                }

            }else {
                // Offline, the swipe only stops the spinner; no dialog is shown here.
                refreshlayout.setRefreshing(false);
            }

    }

    @Override
    public void adDismissed(int id) {
        try {
            Intent intent = new Intent(this, DPViewActivity.class);
            intent.putExtra("id", category.get(id).getId());
            intent.putExtra("url",category.get(id).getImgavatar());
            utility.wallpaperList = category;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){e.printStackTrace();

        }
    }
}
