/*
 * Shows a paged two-column grid of status images under a horizontal strip of category tabs, and
 * opens a tapped image full screen, after a rewarded ad when one is loaded. Every load goes
 * through getData, which picks an endpoint from action ("statusImages", "statusImages2" or
 * "statusImagescategory"). Its callbacks feed the shared category list to setData, which builds
 * the grid for page 1 and announces appended rows after that. The scroll listener,
 * pull-to-refresh, the two list buttons and tab taps all share page, isLastPage and isLoading. A
 * page-1 response for either unfiltered action also rebuilds the tab strip, with a fixed tab of id
 * "0" first.
 */
package com.calvenix.bestmehndidesigns.Activity.Status;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Status.Adop.AdopterImages;
import com.calvenix.bestmehndidesigns.Activity.Status.DataItem.StatusDataItem;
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
 * Serves as the listener for image taps (itemclickme2), tab taps (itemclickme3), pull-to-refresh
 * and the closing of the rewarded ad (adDismissed).
 */
public class ImageStatusActivity extends AppCompatActivity implements AdopterImages.ItemClickListener, tab1Adop.ItemClickListener , SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed
{
    private RecyclerView recy,recyclerView;
    private AdopterImages adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private View include,include3;
    /**
     * Holds the images loaded across all pages so far. It is null until the first successful
     * response, is replaced on page 1 and is appended to on later pages. It is also handed to the
     * full-screen viewer.
     */
    private List<StatusDataItem.Festival> category=null;

    private SwipeRefreshLayout refreshlayout;
    private boolean hasreachbottom=false;
    private NestedScrollView nestedScrollView;
    /**
     * True while the "statusImages" list is active and false for "statusImages2"; each of the two
     * buttons reloads only when it switches to the other list.
     */
    private Boolean flag=true;
    private SingletonAdmob adManger;
    private LinearLayout neww,popul,allviewk;
    /**
     * Holds the tab entries: the fixed entry with id "0", then the server's categories, rebuilt on
     * each page-1 unfiltered load; index pos picks the filter id for category loads.
     */
    private List<Category> category1=new ArrayList<>();
    private List<Category> tabs;

    //Paginagtion
    private ProgressBar progressBar;
    private boolean isLoading=false;
    private boolean isLastPage=false;
    /**
     * page is the next page to request, starting at 1, and TOTAL_PAGES is recomputed from each
     * response's count.
     */
    private int TOTAL_PAGES,page=1;
    private String action,id_2,name,eng;
    /**
     * Index of the selected tab in category1; 0 means the unfiltered list.
     */
    int pos=0;

    @Override
    protected void onResume()
    {
        super.onResume();
        // A rewarded ad is requested each time the activity comes to the front, so one may be
        // ready when an image is tapped.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_status);

        LinearLayout adContainer=findViewById(R.id.adView);
        adManger=new SingletonAdmob(this);
        adManger.LoadBannerAd(adContainer);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recy=findViewById(R.id.recy);
        recyclerView=findViewById(R.id.recycleview);
        refreshlayout=findViewById(R.id.refreshlayout);
        progressBar=findViewById(R.id.load_video3);
        include3=findViewById(R.id.include3);
        include=findViewById(R.id.include);
        recy=findViewById(R.id.recy);

        include.setVisibility(View.VISIBLE);
        refreshlayout.setOnRefreshListener(this);
        nestedScrollView=findViewById(R.id.nestedscroll);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        // Starts on the "statusImages" list; getData does not send the id for the unfiltered
        // actions.
        id_2="7";
        name="Bhajan";
        eng="Bhajan";
        action="statusImages";

        // A single-row horizontal grid for the category tabs.
        GridLayoutManager layoutManager = new GridLayoutManager(ImageStatusActivity.this, 1, GridLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(layoutManager);

        include3.setVisibility(View.VISIBLE);
        CardView sharew=findViewById(R.id.shareww1);
        CardView shareww=findViewById(R.id.sharew1);
        neww=findViewById(R.id.neww);
        popul=findViewById(R.id.pop);
        allviewk=findViewById(R.id.allviewk);
        TextView allviewktxt=findViewById(R.id.allviewktxt);
        TextView textView110ww3=findViewById(R.id.textView110ww3);
        TextView textView110w3=findViewById(R.id.textView110w3);
        // The "flag" boolean in the "lang" preferences chooses between the two sets of string
        // resources; a false or missing value selects the first set.
        SharedPreferences prefs=getSharedPreferences("lang",0);
        boolean langs=prefs.getBoolean("flag",false);
        if (!langs)
        {
            getSupportActionBar().setTitle(getResources().getString(R.string.status));
            allviewktxt.setText(R.string.view_all);
            textView110ww3.setText(R.string.buty2);
            textView110w3.setText(R.string.buty1);
        }else
        {
            getSupportActionBar().setTitle(getResources().getString(R.string.statuse));
            allviewktxt.setText(R.string.view_alle);
            textView110ww3.setText(R.string.buty2e);
            textView110w3.setText(R.string.buty1e);
        }

        allviewk.setOnClickListener(v -> {
            Intent to=new Intent(ImageStatusActivity.this,ViewAllRingtone.class);
            to.putExtra("mode","status");
            to.putExtra("dq","img");
            startActivity(to);
        });

        // Switching lists restarts paging at page 1 and clears isLastPage before the request, so
        // the response takes the page-1 path and rebuilds both the tabs and the grid.
        sharew.setOnClickListener(v2 -> {
            if (!flag)
            {
                action="statusImages";
                page=1;
                isLastPage=false;
                getData("statusImages",id_2,1);
                popul.setBackground(getDrawable(R.drawable.new_butl));
                neww.setBackground(getDrawable(R.drawable.buttonlog));
                flag=true;
            }
        });
        shareww.setOnClickListener(v3 -> {
            if (flag)
            {
                action="statusImages2";
                page=1;
                isLastPage=false;
                getData("statusImages2",id_2,1);
                popul.setBackground(getDrawable(R.drawable.buttonlog));
                neww.setBackground(getDrawable(R.drawable.new_butl));
                flag=false;
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int i2, int ia3)
            {
                // Fires once the content's bottom edge is inside the viewport: with a child bottom
                // of 2400 and a height of 1800, it fires at a scrollY of 600 or more.
                if (nestedScrollView.getChildAt(0).getBottom() <= (nestedScrollView.getHeight() + scrollY))
                {
                    // The load is posted to the thread's message queue instead of running inside
                    // the scroll callback. isLoading is set before the request, so the many scroll
                    // events near the bottom start only one load.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (!isLoading && !isLastPage)
                            {
                                isLoading=true;
                                // A category load passes the selected tab's id; the unfiltered
                                // actions ignore the id.
                                if (action.equals("statusImagescategory"))
                                {
                                    getData(action,category1.get(pos).getId(),page);
                                }else
                                {
                                    getData(action,"",page);
                                }
                            }
                        }
                    }, 0);
                }
            }
        });
        // category is always null here, so this only starts the page-1 load when online; with no
        // connection, nothing loads until a refresh.
        if (category==null)
        {
            if (utility.isInternetAvailable(this) && !isLoading)
            {
                isLoading=true;
                getData(action,id_2,page);
            }
        }else
        {
            if (utility.isInternetAvailable(this))
            {
                category.clear();
                if (!isLoading)
                {
                    isLoading=true;
                    getData(action,id_2,page);
                }
            }
        }
    }

    /**
     * Requests one page for action and, on success, merges it into category and updates the paging
     * fields. id is sent only for "statusImagescategory", and any other action makes no request.
     */
    private void getData(String action,String id,int currentP)
    {
        if (action.equals("statusImages") || action.equals("statusImages2"))
        {
            progressBar.setVisibility(View.VISIBLE);
            API.getClient(utility.BASE_URL).getStatusImage(action, currentP, utility.appid).enqueue(new Callback<StatusDataItem>()
            {
                @Override
                public void onResponse(Call<StatusDataItem> call, Response<StatusDataItem> response)
                {
                    try
                    {
                        // The spinner, loading gate and refresh indicator are cleared before the
                        // body is checked, so a non-"Success" status or a parse exception still
                        // ends the load.
                        progressBar.setVisibility(View.GONE);
                        isLoading=false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success"))
                        {
                            // currentP is the page this request asked for: page 1 replaces the
                            // data and rebuilds the tabs, and later pages append.
                            if (currentP==1)
                            {
                                category1.clear();
                                // The first tab gets id "0", so tab index 0 maps back to the
                                // unfiltered list in itemclickme3.
                                Category categoryx = new Category();
                                categoryx.setCategory("मिश्रण");
                                categoryx.setId("0");
                                category1.add(categoryx);
                                if (category!=null)
                                {
                                    category.clear();
                                }
                                category1.addAll(response.body().getCategorylist());
                                // The tab adapter gets its own list in tabs, so a later clear of
                                // category1 does not change the rows it holds.
                                tabs=new ArrayList<>();
                                tabs.addAll(category1);
                                tab1Adop adop = new tab1Adop(ImageStatusActivity.this, tabs);
                                recyclerView.scheduleLayoutAnimation();
                                recy.setAdapter(adop);
                                adop.setClickListener(ImageStatusActivity.this);

                                // Page 1 takes the response list itself as category, and later
                                // pages append to it.
                                category=response.body().getStatusimages();
                            }else
                            {
                                category.addAll(response.body().getStatusimages());
                            }
                            setData(category);
                            // TOTAL_PAGES is count / 10 rounded down. For a count of 25 it is 2:
                            // responses with page at 1 and 2 move page on, and the response to
                            // page 3 sets isLastPage. The test uses the field page, not currentP.
                            int CT = response.body().getCount();
                            TOTAL_PAGES = CT / 10;
                            if (page <= TOTAL_PAGES)
                            {
                                page = page + 1;
                            } else
                            {
                                isLastPage = true;
                            }
                        }
                    }catch (Exception e)
                    {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<StatusDataItem> call, Throwable t)
                {
                    progressBar.setVisibility(View.GONE);
                    isLoading=false;
                    refreshlayout.setRefreshing(false);
                }
            });
        }else if (action.equals("statusImagescategory"))
        {
            progressBar.setVisibility(View.VISIBLE);
            API.getClient(utility.BASE_URL).getStatusImageByCat(action, currentP, utility.appid,id).enqueue(new Callback<StatusDataItem>()
            {
                @Override
                public void onResponse(Call<StatusDataItem> call, Response<StatusDataItem> response)
                {
                    try
                    {
                        progressBar.setVisibility(View.GONE);
                        isLoading=false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success"))
                        {
                            if (currentP==1)
                            {
                                // The category endpoint leaves the tab strip as it is and only
                                // replaces the grid's data.
                                category=response.body().getStatusimages();
                            }else
                            {
                                category.addAll(response.body().getStatusimages());
                            }
                            setData(category);
                            int CT = response.body().getCount();
                            // Same paging rule as the unfiltered branch: for a count of 25, page
                            // stops advancing after page 3 is loaded.
                            TOTAL_PAGES = CT / 10;
                            if (page <= TOTAL_PAGES)
                            {
                                page = page + 1;
                            } else
                            {
                                isLastPage = true;
                            }
                        }
                    }catch (Exception e)
                    {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<StatusDataItem> call, Throwable t)
                {
                    progressBar.setVisibility(View.GONE);
                    isLoading=false;
                    refreshlayout.setRefreshing(false);
                }
            });
        }
    }

    StaggeredGridLayoutManager grid;
    /**
     * For page 1 it builds a fresh two-column staggered grid and AdopterImages; otherwise it tells
     * the existing adapter about the rows appended since the last call. It runs before the
     * callback moves page on, so a page-1 response still sees page 1 here.
     */
    private void setData(List<StatusDataItem.Festival> category)
    {
        try
        {
            if (page == 1)
            {
                grid=new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
                grid.setSpanCount(2);
                recyclerView.setLayoutManager(grid);
                adop1=new AdopterImages(this,category);
                recyclerView.setAdapter(adop1);
                shown = category.size();
                adop1.setClickListener(this);
            }else
            {
                // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
                // 20 to 26.
                adop1.notifyItemRangeInserted(shown, category.size() - shown);
                shown = category.size();
            }
            // The loading gate is released in onResponse and onFailure as well.
            isLoading=false;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh()
    {
        if (utility.isInternetAvailable(this))
        {
            refreshlayout.setRefreshing(true);
            if (category!=null)
            {
                // A refresh during a load is ignored, but the indicator stays on until that load's
                // callback clears it.
                if (!isLoading)
                {
                    page=1;
                    isLastPage=false;
                    isLoading=true;
                    if (action.equals("statusImagescategory"))
                    {
                        getData(action,category1.get(pos).getId(),page);
                    }else
                    {
                        getData(action,"",page);
                    }
                }
            }else
            {
                if (!isLoading)
                {
                    isLoading=true;
                    if (action.equals("statusImagescategory"))
                    {
                        getData(action,category1.get(pos).getId(),page);
                    }else
                    {
                        getData(action,"",page);
                    }
                }
            }
        }else
        {
            refreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void itemclickme2(View view, int i)
    {
        if (adManger.isRewardedAdLoad())
        {
            adManger.ShowRewardedAd(this,this,i);
        }else
        {
            try
            {
                Intent to=new Intent(ImageStatusActivity.this,ImageViewFullScreen.class);
                to.putExtra("id",category.get(i).getId());
                to.putExtra("url",category.get(i).getImgavatar());
                // The whole list reaches the viewer through the static utility.statusImageList;
                // the tapped item's id and image path go as extras.
                utility.statusImageList=category;
                to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(to);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // The action-bar up arrow, enabled in onCreate, acts as Back.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void itemclickme3(View view, int pos)
    {
        this.pos=pos;
        if (pos==0)
        {
            action="statusImages";
            page=1;
            isLastPage=false;
            getData(action,"",page);
        }else
        {
            action="statusImagescategory";
            page=1;
            isLastPage=false;
            getData(action,category1.get(pos).getId(),page);
        }
    }

    @Override
    public void adDismissed(int pos)
    {
        try
        {
            Intent to=new Intent(ImageStatusActivity.this,ImageViewFullScreen.class);
            to.putExtra("id",category.get(pos).getId());
            to.putExtra("url",category.get(pos).getImgavatar());
            utility.statusImageList=category;
            to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(to);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
