/*
 * Shows reel videos in a paged three-column grid, with a horizontal strip of category tabs above
 * it, and fetches each page with Retrofit. Two sort buttons, the tabs, pull-to-refresh, scrolling
 * to the bottom and the no-connection dialog all work the same way: they set the shared fields
 * action, page and isLastPage, then call getData. The getData callbacks put the page into category
 * and pass it to setData, which either builds a new adapter or reports the appended rows. Tapping
 * a video shows a rewarded ad first when one is loaded, then opens ShortVideo at that position.
 */
package com.calvenix.bestmehndidesigns.Activity.Reels;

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
import com.calvenix.bestmehndidesigns.Activity.Reels.Adop.AdopterVideos;
import com.calvenix.bestmehndidesigns.Activity.Reels.DataItem.ReelsDataItem;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Adop.tab1Adop;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter callbacks arrive here: itemclickme2 for a video cell, itemclickme3 for a category
 * tab, and adDismissed once a rewarded ad closes.
 */
public class God_Fragment1 extends AppCompatActivity implements AdopterVideos.ItemClickListener, tab1Adop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed{


    private SwipeRefreshLayout refreshlayout;
    private ProgressBar progressBar;
    /**
     * Index into category1 of the tab last picked; the category paging and refresh paths read the
     * category id from it.
     */
    int pos=0;
    private NestedScrollView nestedScrollView;
    private String name;
    private String id_2;

    /**
     * True while the statusVideos sort is selected and false for statusVideos2; each sort button
     * only acts when it switches the state.
     */
    private Boolean flag=true;
    private LinearLayout neww,popul;
    private List<Category> tabs;

    private View include,include3;

    private LinearLayout allviewk;

    private RecyclerView recyclerView,recy;

    /**
     * Null until the first successful response; after that it is the list handed to the adapter
     * and to ShortVideo.
     */
    private List<ReelsDataItem.VideoStatus> category = null;

    /**
     * Rebuilt on every first-page response of the two sort endpoints: a tab with id "0" first,
     * then the server's categories. Tab positions therefore match its indexes.
     */
    private List<Category> category1 = new ArrayList<>();
    /**
     * Chooses the request in getData: statusVideos and statusVideos2 go to getReels,
     * statusVideoscategory goes to getReelsByCat with a category id, and any other value sends
     * nothing.
     */
    private String action;

    private boolean hasreachbottom = false;
    private int TOTAL_PAGES;
    /**
     * Set by callers before getData and cleared by both callbacks, so that a scroll or refresh
     * cannot start a second request while one is running.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * The next page to request; it only advances after a successful response has been passed to
     * setData.
     */
    private int page = 1;
    private String eng;

    private SingletonAdmob adManger ;

    GridLayoutManager grid;

    private AdopterVideos adop1;

    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;


    @Override
    public void onResume() {
        super.onResume();
        //for rewarded ad load
        adManger.LoadRewardedAd ();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);

        LinearLayout  Banner_layout =findViewById (R.id.adView);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adManger = new SingletonAdmob (this);
        // The banner ad is loaded into the adView container from the layout.
        adManger.LoadBannerAd (Banner_layout);

        recyclerView=findViewById(R.id.recycleview);
        refreshlayout=findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        include3 = findViewById(R.id.include3);
        include3.setVisibility(View.VISIBLE);
        include=findViewById(R.id.include);
        recy=findViewById(R.id.recy);
        include.setVisibility(View.VISIBLE);
        nestedScrollView=findViewById(R.id.nestedscroll);

        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);
        id_2="7";
        name="Bhajan";
        eng="Bhajan";
        action="statusVideos";
        // The category strip is a single-row grid that scrolls sideways.
        GridLayoutManager grid1 = new GridLayoutManager(this,1,RecyclerView.HORIZONTAL,false);
        recy.setLayoutManager(grid1);

        CardView shareww1=findViewById(R.id.shareww1);
        CardView sharew1=findViewById(R.id.sharew1);
        neww=findViewById(R.id.neww);

        popul=findViewById(R.id.pop);


        allviewk=findViewById(R.id.allviewk);
        TextView allviewktxt=findViewById(R.id.allviewktxt);
        TextView buty=findViewById(R.id.textView110ww3);
        TextView butyn=findViewById(R.id.textView110w3);
        SharedPreferences shareda;
        boolean change1=false;
        // The boolean "flag" in the "lang" preferences chooses between the two sets of title and
        // label strings.
        shareda = getSharedPreferences("lang", MODE_PRIVATE);
        //lang
        change1 = shareda.getBoolean("flag",false);
        if(!change1){
            getSupportActionBar().setTitle(getResources().getString(R.string.reels));

            allviewktxt.setText(R.string.view_all);
            buty.setText(R.string.buty2);
            butyn.setText(R.string.buty1);

        }else{
            getSupportActionBar().setTitle(getResources().getString(R.string.reelse));

            allviewktxt.setText(R.string.view_alle);
            buty.setText(R.string.buty2e);
            butyn.setText(R.string.buty1e);

        }
        // Opens ViewAllRingtone with mode "reels" for the full list.
        allviewk.setOnClickListener(v -> {

            Intent intent=new Intent(God_Fragment1.this, ViewAllRingtone.class);
            intent.putExtra("mode","reels");
            startActivity(intent);

        });

        // Switches back to statusVideos: paging restarts at page 1, a fresh first page is
        // requested, and the two button backgrounds swap.
        shareww1.setOnClickListener(v -> {

            if(!flag){
                action="statusVideos";
                page=1;
                isLastPage=false;
                getData("statusVideos",id_2,1);
                popul.setBackground(getDrawable(R.drawable.new_butl));
                neww.setBackground(getDrawable(R.drawable.buttonlog));
                flag=true;
            }

        });

        // Mirror of the other button, for the statusVideos2 ordering.
        sharew1.setOnClickListener(v -> {

            if(flag){
                action="statusVideos2";
                page=1;
                isLastPage=false;
                getData("statusVideos2",id_2,1);
                popul.setBackground(getDrawable(R.drawable.buttonlog));
                neww.setBackground(getDrawable(R.drawable.new_butl));
                flag=false;

            }
        });

        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when the content's bottom edge fits inside the visible area.
            // For example, content 3000 px tall in an 800 px view is at the bottom once scrollY
            // reaches 2200, because 3000 <= 800 + 2200.
            if(v.getChildAt(0).getBottom() <= (nestedScrollView.getHeight() + scrollY)) {
                        // Posting with zero delay runs the check on a later pass of the main loop,
                        // after the scroll callback has returned.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                        //scroll view is at bottom
                        if(!isLoading && !isLastPage){
                            isLoading = true;

                            // In category mode the next page is fetched for the selected tab's id;
                            // the sort modes pass an empty id.
                            if(action.equals("statusVideoscategory")){
                                getData(action,category1.get(pos).getId(),page);

                            }else{
                                getData(action,"",page);

                            }
                        }}
                        }, 0);

            }
        });

        try {

            // On a new instance category is still null, so this branch makes the first request.
            // Without a connection the retry dialog is shown instead.
            if (category == null) {

                if (utility.isInternetAvailable(this)) {

                   if (!isLoading){

                            isLoading = true;

                       getData(action,id_2,page);
                    }

                } else {
                    noInternet ();
                }

                } else {

                if (utility.isInternetAvailable(this)) {
                    category.clear();
                    if (!isLoading){

                            isLoading = true;

                       getData(action,id_2,page);
                    }
                } else {
                    noInternet ();
                }
            }
        } catch (Exception ignored) {}

    }

    /**
     * Sends the request chosen by action for page pages. On success each callback either replaces
     * or extends category, passes it to setData and advances the paging fields. Both callbacks run
     * on the main thread, so they change views and fields directly.
     */
    private   void getData(String action,String id,int pages){

        if(action.equals("statusVideos")||action.equals("statusVideos2")) {

            progressBar.setVisibility(View.VISIBLE);

            Call<ReelsDataItem> call;
            call = API.getClient(utility.BASE_URL).getReels(action, pages, utility.appid);


            call.enqueue(new Callback<ReelsDataItem>() {
                @Override
                public void onResponse(@NonNull Call<ReelsDataItem> call, @NonNull Response<ReelsDataItem> response) {


                    try {

                        progressBar.setVisibility(View.GONE);

                        // isLoading and the refresh spinner are cleared before the body is read. A
                        // null body or missing field therefore only ends up in the catch block and
                        // does not block later requests.
                        isLoading = false;

                        refreshlayout.setRefreshing(false);

                        // The page as a whole: a page may hold no video.
                        Log.d("response",""+response.body().getStatusvideo());

                        // Any status other than "Success" leaves the list and paging as they were.
                        if(response.body().getStatus().equals("Success")){

                            // Only a first page rebuilds the tab strip. Appended pages leave the
                            // tabs and the selected position alone.
                            if(pages==1){
                                category1.clear();
                                Category ca=new Category();
                                ca.setCategory("मिश्रण");
                                ca.setId("0");

                                category1.add(ca);

                                if(category!=null){

                                    category.clear();
                                }

                                category1.addAll(response.body().getCategorylist());



                                // The tab adapter gets its own list, tabs, filled from category1.
                                tabs = new ArrayList<>();
                                tabs.addAll(category1);
                                tab1Adop adop = new tab1Adop(God_Fragment1.this, tabs);


                                recyclerView.scheduleLayoutAnimation();

                                recy.setAdapter(adop);
                                adop.setClickListener(God_Fragment1.this);

                                // The first page replaces the list object; setData then builds a
                                // new grid adapter around it.
                                category= response.body().getStatusvideo();
                            }
                            else{
                                // append next page
                                category.addAll(response.body().getStatusvideo());
                            }

                            // setData runs before page is increased, so on a first response it
                            // still sees page 1 and takes its rebuild path.
                            setData(category);

                            int mcount= response.body().getCount();
                            // Pages are assumed to hold ten items. With a count of 25, TOTAL_PAGES
                            // is 2: page 1 moves to 2, page 2 moves to 3, and the response for
                            // page 3 sets isLastPage. A count under 10 gives 0, so the first
                            // response already ends paging.
                            TOTAL_PAGES=mcount/10;
                            if(page<=TOTAL_PAGES){
                                page++;

                            }else{
                                isLastPage = true;
                            }

                        }

                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ReelsDataItem> call, @NonNull Throwable t) {

                    progressBar.setVisibility(View.GONE);

                    // Clearing isLoading lets the next scroll or refresh try again, as onResponse
                    // does.
                    isLoading = false;

                    refreshlayout.setRefreshing(false);

                }
            });


        }else if(action.equals("statusVideoscategory")){

            progressBar.setVisibility(View.VISIBLE);

            Call<ReelsDataItem> call;
            // Same as the sort request, plus the id of the category being paged.
            call = API.getClient(utility.BASE_URL).getReelsByCat(action, pages, utility.appid,id);


            call.enqueue(new Callback<ReelsDataItem>() {
                @Override
                public void onResponse(@NonNull Call<ReelsDataItem> call, @NonNull Response<ReelsDataItem> response) {


                    try {

                        progressBar.setVisibility(View.GONE);

                        isLoading = false;

                        refreshlayout.setRefreshing(false);



                        if(response.body().getStatus().equals("Success")){

                            // A category's first page replaces only the videos; the tabs stay as
                            // built by the sort request.
                            if(pages==1){
                                category= response.body().getStatusvideo();
                            }
                            else{
                                // append next page
                                category.addAll(response.body().getStatusvideo());
                            }

                            setData(category);

                            int mcount= response.body().getCount();
                            TOTAL_PAGES=mcount/10;
                            if(page<=TOTAL_PAGES){
                                page++;

                            }else{
                                isLastPage = true;
                            }

                        }

                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(@NonNull Call<ReelsDataItem> call, @NonNull Throwable t) {

                    progressBar.setVisibility(View.GONE);

                    isLoading = false;

                    refreshlayout.setRefreshing(false);

                }
            });
        }



    }



    /**
     * Reads the field page, not the requested page number. At page 1 it puts in a new three-column
     * grid and adapter and scrolls back to the top; on later pages it tells the existing adapter
     * about the added rows.
     */
    private void setData(List<ReelsDataItem.VideoStatus> category){

        try{

            if(page==1){

                 grid = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(grid);
                adop1 = new AdopterVideos(this, category);
                recyclerView.setAdapter(adop1);
                shown = category.size();
                adop1.setClickListener(this);
                nestedScrollView.scrollTo(0,0);

            }else{

                // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
                // 20 to 26.
                adop1.notifyItemRangeInserted(shown, category.size() - shown);
                shown = category.size();

            }
            // Clears isLoading again on the main thread after the grid has been updated.
            isLoading = false;


        }catch (Exception e){

            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onRefresh() {

        try{


            // Without a connection the spinner is simply stopped and no request is sent.
            if(utility.isInternetAvailable(this)){

                refreshlayout.setRefreshing(true);
                // Once data has loaded, a refresh restarts from page 1. Before any success, page
                // is still 1 because it only advances after a successful response, so the current
                // value is reused.
                if(category!=null){

                    Log.i("hhhhh", id_2+page+action);

                    if(!isLoading){
                        page=1;
                        isLastPage=false;

                        isLoading = true;

                        if(action.equals("statusVideoscategory")){
                            getData(action,category1.get(pos).getId(),page);

                        }else{
                            getData(action,"",page);

                        }

                    }

                }else{
                    if(!isLoading){

                        isLoading = true;

                        if(action.equals("statusVideoscategory")){
                            getData(action,category1.get(pos).getId(),page);

                        }else{
                            getData(action,"",page);

                        }
                    }

                }

            }else{

                refreshlayout.setRefreshing(false);

            }


        }catch (Exception ignored){}


    }

    @Override
    public void itemclickme2(View view, int position) {



     // When a rewarded ad is ready, the tapped position goes along with it, so adDismissed can
     // open the same video once the ad closes.
     if (adManger.isRewardedAdLoad ()){
          adManger.ShowRewardedAd (God_Fragment1.this,this,position);
      }else {

         try {
             Intent intent = new Intent(this, ShortVideo.class);
             intent.putExtra("pos",position);
             intent.putExtra("where",0);
             // The current list is shared through utility.reelList, and the start index is passed
             // as the "pos" extra.
             utility.reelList=category;
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             startActivity(intent);
         } catch (Exception e) {
             e.printStackTrace();
         }
     }


    }

    /**
     * Shows a custom dialog on a transparent background. Its yes button checks the connection
     * again: if it is back it reloads as onRefresh does, otherwise it opens a new dialog. Either
     * way the current dialog is dismissed.
     */
    private void noInternet() {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setCancelable(true);
            View view = getLayoutInflater().inflate(R.layout.no_internet, null);
            dialog.setView(view);

            final Button btn_yes = view.findViewById(R.id.btn_yes);
            final Button btn_no = view.findViewById(R.id.btn_no);
            final TextView txt1 = view.findViewById(R.id.txt1);
            dialog.getWindow ().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(utility.isInternetAvailable(God_Fragment1.this)){

                        refreshlayout.setRefreshing(true);
                        if(category!=null){

                            Log.i("hhhhh", id_2+page+action);
                            page=1;
                            isLastPage=false;

                            if(!isLoading){

                                isLoading = true;

                                if(action.equals("statusVideoscategory")){
                                    getData(action,category1.get(pos).getId(),page);

                                }else{
                                    getData(action,"",page);

                                }

                            }

                        }else{
                            if(!isLoading){

                                isLoading = true;

                                if(action.equals("statusVideoscategory")){
                                    getData(action,category1.get(pos).getId(),page);

                                }else{
                                    getData(action,"",page);

                                }

                            }

                        }


                    }else{
                        refreshlayout.setRefreshing(false);

                        noInternet ();

                    }

                    dialog.dismiss();
                }
            });
            // Showing a dialog for an activity that is already finishing raises an error on
            // Android, so it is skipped then.
            if(!isFinishing()){
                dialog.show();
            }
        }catch (Exception ignored){}

    }

    @Override
    public void itemclickme3(View view, int position) {
        // Stored so that scroll paging and refresh can look up the same category id later.
        pos=position;

        // Tab 0 is the "0" entry added locally, which maps to the plain statusVideos listing. Any
        // other tab pages that category's videos by its server id.
        if(position==0){
            action="statusVideos";
            page=1;
            isLastPage=false;

            getData(action,"",page);
        }else{
            action="statusVideoscategory";
            page=1;
            isLastPage=false;
            getData(action,category1.get(position).getId(),page);
        }
    }

    /**
     * Runs after the rewarded ad closes and opens ShortVideo exactly as itemclickme2 does when no
     * ad is ready.
     */
    @Override
    public void adDismissed(int position) {
        try {
            Intent intent = new Intent(this, ShortVideo.class);
            intent.putExtra("pos",position);
            intent.putExtra("where",0);
            utility.reelList=category;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);        } catch (Exception e) {
        }
    }
}
