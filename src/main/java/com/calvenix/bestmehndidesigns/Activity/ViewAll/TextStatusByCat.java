/*
 * Shows the text statuses of one category, named by intent extras, as a paged list that loads more
 * as the user scrolls and lets each item be shared as an image. getData asks the server for one
 * page through Retrofit; its callback stores or appends the items, calls setData to bind or extend
 * the adapter, then moves page forward or sets isLastPage. The scroll listener, onCreate, swipe
 * refresh and the offline dialog each check and raise isLoading before calling getData, so
 * overlapping requests are not sent. Refresh resets page to 1 so that the first page replaces the
 * list. Sharing stamps a scaled logo into the item's bottom-right corner, saves it as a JPEG and
 * hands a FileProvider URI to a share chooser.
 */
package com.calvenix.bestmehndidesigns.Activity.ViewAll;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Status.Adop.textAdop;
import com.calvenix.bestmehndidesigns.Activity.Status.DataItem.QuotesDataItem;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as both the swipe-refresh listener and the adapter's click listener; onCreate and setData
 * register it as each.
 */
public class TextStatusByCat extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, textAdop.ItemClickListener {

    StaggeredGridLayoutManager grid;
    private String id_2, img, title, subtitle;
    /**
     * page is the next page number to request, starting at 1; TOTAL_PAGES is the item count from
     * the last response divided by 10 with integer division.
     */
    private int TOTAL_PAGES, page, pos;
    private List<Category> wallpaperCategories;
    private SingletonAdmob adManger;
    private RecyclerView recyclerView, recy;
    /**
     * Null until the first successful response; a page-1 response replaces it with the server's
     * list, and later pages are appended to it.
     */
    private List<QuotesDataItem.TextStatus> category = null;
    private textAdop adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    /**
     * isLoading is cleared in both callbacks so the next scroll or refresh can request again;
     * isLastPage stops the scroll listener from asking for more.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * onCreate sets only this value, and each call site sends a request only when it matches.
     */
    private String action;
    private SwipeRefreshLayout refreshlayout;
    private ProgressBar progressBar;
    private NestedScrollView nestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_text_status_list);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        page = 1;

        LinearLayout fl_adplaceholder = findViewById(R.id.adView);
        adManger = new SingletonAdmob(TextStatusByCat.this);
        adManger.LoadBannerAd(fl_adplaceholder);
        recy = findViewById(R.id.recy);
        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        nestedScrollView = findViewById(R.id.nestedscroll);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        // The category id sent with every request; title and subtitle fill the action bar.
        id_2 = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");
        subtitle = getIntent().getStringExtra("subtitle");

        getSupportActionBar().setTitle(title);

        getSupportActionBar().setSubtitle(subtitle);

        action = "bscategorywise";


        LinearLayoutManager horizontalLayoutManager = new GridLayoutManager(TextStatusByCat.this, 1, LinearLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(horizontalLayoutManager);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The content's end is visible when the first child's bottom is at or above the
                // viewport's bottom edge, e.g. a child bottom of 2400 with height 1000 and scrollY
                // 1400 triggers a load.
                if (v.getChildAt(0).getBottom() <= nestedScrollView.getHeight() + scrollY) {
                    //scroll view is at bottom
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (!isLoading && !isLastPage) {
                                isLoading = true;

                                if(action.equals("bscategorywise")){
                                    getData(action,id_2,page);}
                            }

                        }
                    }, 0);
                }
            }
        });



        if (category == null) {
            // When offline at start, the retry dialog is shown instead of a request.
            if (utility.isInternetAvailable(this)) {

            if (!isLoading) {
                isLoading = true;

                if(action.equals("bscategorywise")){
                    getData(action,id_2,page);

            }
            }
        }
            else {
                noInternet();
            }

        }
        else {
            if (utility.isInternetAvailable(this)) {

            category.clear();
            if (!isLoading) {
                isLoading = true;

                if(action.equals("bscategorywise")){
                    getData(action, id_2,page);}
          }}
            else {
                noInternet();
            }
        }
    }



    private void getData(String action,String cat_id, final int pageNumber) {

        progressBar.setVisibility(View.VISIBLE);

        // The API takes the page before the category id, the reverse of this method's parameter
        // order.
        Call<QuotesDataItem> call = API.getClient(utility.BASE_URL).getQuotes(action,pageNumber, cat_id);
        call.enqueue(new Callback<QuotesDataItem>() {
            @Override
            public void onResponse(Call<QuotesDataItem> call, Response<QuotesDataItem> response) {
                // A null body or status throws inside this block and lands in the catch, which
                // only hides the progress bar; isLoading and the refresh spinner are already reset
                // by then.
                try {
                    progressBar.setVisibility(View.INVISIBLE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);

                    // Any status other than this exact string leaves the list and page unchanged.
                    if (response.body().getStatus().equals("Success")) {

                        if(pageNumber==1) {
                            category = response.body().getStatustext();

                        }
                        else {
                            category.addAll(response.body().getStatustext());
                        }
                        // setData runs before page moves on, so its page == 1 test still sees the
                        // page just loaded.
                        setData();

                        int TOTAL_COUNT = response.body().getCount();
                        // Integer division: a count of 25 gives 2, so page becomes 2 after page 1
                        // and 3 after page 2, and isLastPage is set after page 3, so three pages
                        // are fetched in all.
                        TOTAL_PAGES = TOTAL_COUNT / 10;
                        if (page <= TOTAL_PAGES) {
                            page = page+1;
                        } else {
                            isLastPage = true;
                        }

                    }
                } catch (Exception e) {
                    progressBar.setVisibility(View.INVISIBLE);

                }

            }

            @Override
            public void onFailure(Call<QuotesDataItem> call, Throwable t) {

                // Clearing isLoading lets a later scroll or refresh retry, and since page is not
                // advanced, the same page is requested again.
                progressBar.setVisibility(View.INVISIBLE);

                isLoading = false;

                refreshlayout.setRefreshing(false);


            }
        });


    }

    private void setData() {

        // On the first page, a fresh single-column layout and adapter are bound to the current
        // list, so a refresh rebinds to the replaced list instead of notifying.
        if (page == 1) {


            grid = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            grid.setSpanCount(1);
            recyclerView.setLayoutManager(grid);

            adop1 = new textAdop(TextStatusByCat.this, category);
            recyclerView.setAdapter(adop1);
            shown = category.size();
            adop1.setClickListener(TextStatusByCat.this);

        } else {
            // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
            // 20 to 26.
            adop1.notifyItemRangeInserted(shown, category.size() - shown);
            shown = category.size();

        }
    }

    /**
     * Shows a custom offline dialog whose yes button rechecks connectivity and, if the network is
     * back, starts a load; if still offline, it opens a new dialog, repeating until the network
     * returns or the dialog is cancelled.
     */
    private void noInternet() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.no_internet, null);
        alertDialog.setView(alertLayout);

        final Button yes = alertLayout.findViewById(R.id.btn_yes);
        final Button no = alertLayout.findViewById(R.id.btn_no);
        final TextView textView = alertLayout.findViewById(R.id.txt1);

        // A transparent window background lets the inflated layout show without the default dialog
        // frame behind it.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (utility.isInternetAvailable(TextStatusByCat.this)) {
                    refreshlayout.setRefreshing(true);

                    if (category != null) {

                        Log.i("hhhhh", id_2+page+action);


                        // These resets happen before the isLoading check, so they apply even when
                        // a request is already in flight.
                        page = 1;
                        isLastPage = false;


                        if (!isLoading) {
                            isLoading = true;

                            if(action.equals("bscategorywise")){
                                getData(action, id_2, page);}
                        }
                    } else {


                        if (!isLoading) {
                            isLoading = true;

                            if(action.equals("bscategorywise")){
                                getData(action, id_2,page);}
                        }
                    }
                } else {
                    refreshlayout.setRefreshing(false);

                    noInternet();

                }

                alertDialog.dismiss();
            }
        });

        // Showing is skipped while the activity is finishing, since a dialog cannot attach to a
        // window that is going away.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Runs on the swipe gesture; with data already shown, it restarts from page 1 so the response
     * replaces the list, otherwise it retries the current page; offline, it only stops the
     * spinner.
     */
    @Override
    public void onRefresh() {

        if (utility.isInternetAvailable(TextStatusByCat.this)) {
            refreshlayout.setRefreshing(true);
            if (category != null) {

                if (!isLoading) {
                    page = 1;
                    isLastPage = false;
                    isLoading = true;

                    if(action.equals("bscategorywise")){
                        getData(action, id_2, page);}
                }
            } else {


                if (!isLoading) {
                    isLoading = true;

                    if(action.equals("bscategorywise")){
                        getData(action, id_2,page);}
                }
            }
        } else {
            refreshlayout.setRefreshing(false);

        }
    }


    // write the bitmap to app storage and return a shareable content uri
    public Uri  getContentUri(Context context, Bitmap bitmap, String name) {
        // FileOutputStream truncates an existing file of this name, so each share overwrites the
        // previous one; getUriForFile throws unless the authority in utility.providerid names a
        // FileProvider that exposes the files directory.
        FileOutputStream outstream = null;
        Uri contentUri;
        try {
            File outfile = new File(context.getFilesDir(), name);
            outstream = new FileOutputStream(outfile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.flush();
            outstream.close();
            contentUri = FileProvider.getUriForFile(context, utility.providerid, outfile);

        } catch (IOException e) {
            // When writing fails, null is returned and the share intent then carries a null
            // stream.
            return null;
        } finally {
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (IOException e) {
                }
            }
        }

        return contentUri;
    }

  /**
   * Takes the bitmap passed by the adapter's click and shares it with the app logo stamped on.
   */
  @Override
    public void itemclickme2(View view, int position, Bitmap bitmap) {



    SharedPreferences sharedPreferences = getSharedPreferences(
            "lang", Context.MODE_PRIVATE);
    // The boolean "flag" in the "lang" preferences picks which of two share strings is used.
    boolean languageToLoad = sharedPreferences.getBoolean("flag", false);
    String share ;

    if(languageToLoad){
        share = TextStatusByCat.this.getString(R.string.sharee);
    }
    else {
        share = TextStatusByCat.this.getString(R.string.share);
    }


      Bitmap mBitmap = BitmapFactory.decodeResource(TextStatusByCat.this.getResources(), R.drawable.rs300);

    // Fits the logo within 200 by 200 keeping its ratio, matching the 200-pixel corner offset that
    // mergeBitmap uses.
    Bitmap scaledBitmap = scaleBitmapAndKeepRation(mBitmap, 200, 200);

     Bitmap finalBitmap = mergeBitmap(scaledBitmap, bitmap);


        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, TextStatusByCat.this.getResources().getString(R.string.app_name) + "Images");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, share + " via " + TextStatusByCat.this.getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + TextStatusByCat.this.getPackageName());

        // The file name comes from a string resource, so every share writes to the same file.
        intent.putExtra(Intent.EXTRA_STREAM, getContentUri(TextStatusByCat.this, finalBitmap, TextStatusByCat.this.getString(R.string.status_share_text)+".jpg"));

        TextStatusByCat.this.startActivity(Intent.createChooser(intent, "Share via"));


    }

    /**
     * Copies bigBitmap into a new bitmap of the same size and config, then draws smallBitmap with
     * its top-left corner 200 pixels in from the right and bottom edges, e.g. at (520, 1080) on a
     * 720 by 1280 image. A logo under 200 on a side leaves space to its right or below, and an
     * image under 200 on a side puts the logo partly off the canvas, where it is clipped.
     */
    public Bitmap mergeBitmap(Bitmap smallBitmap, Bitmap bigBitmap){

        Bitmap result = Bitmap.createBitmap(bigBitmap.getWidth(), bigBitmap.getHeight(), bigBitmap.getConfig());
        Canvas canvas = new Canvas(result);
        int widthBig = bigBitmap.getWidth();
        int heightBig = bigBitmap.getHeight();

        float xx;
        float yy;

        xx = widthBig-200;
        yy = heightBig-200;

        canvas.drawBitmap(bigBitmap, 0f, 0f, null);
        canvas.drawBitmap(smallBitmap, xx, yy, null);

        return  result;

    }

    /**
     * Maps the source rectangle into the requested one with ScaleToFit.CENTER, keeping the aspect
     * ratio; createBitmap sizes the output to the scaled bounds and drops the centring offset, so
     * 300 by 150 becomes 200 by 100. Height comes before width in the parameters.
     */
    public Bitmap scaleBitmapAndKeepRation(Bitmap targetBmp,int reqHeightInPixels,int reqWidthInPixels)
    {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, targetBmp.getWidth(), targetBmp.getHeight()), new RectF(0, 0, reqWidthInPixels, reqHeightInPixels), Matrix.ScaleToFit.CENTER);
        // Passing true filters the pixels so the scaled logo is smoothed.
        Bitmap scaledBitmap = Bitmap.createBitmap(targetBmp, 0, 0, targetBmp.getWidth(), targetBmp.getHeight(), m, true);
        return scaledBitmap;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The action-bar up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
