/*
 * Lists the ringtones of one category in a paged, pull-to-refresh list and lets the user open one,
 * sometimes after a rewarded ad. The category id, image and title arrive as intent extras. getData
 * fetches a page through Retrofit; its callback replaces the shared list for page 1 or appends to
 * it for later pages, then calls setData to bind or extend the adapter. Paging state lives in
 * page, isLoading and isLastPage: the scroll listener, the retry dialog and pull-to-refresh each
 * check and set isLoading before a request, and both callback paths clear it. Setting a ringtone
 * needs the write-settings grant, then downloads the file and points the chosen system default at
 * it.
 */
package com.calvenix.bestmehndidesigns.Activity.Ringtone;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.Adop.AdopterRingtone;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.Ashync.DownloadRingtone;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.DataItem.RingtonePojo;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RingtoneActivity extends AppCompatActivity implements AdopterRingtone.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {
    /**
     * Shared with the adapter: page 1 replaces this reference, and later pages append to the same
     * list object the adapter was built with.
     */
    private List<RingtonePojo.ringtone> category=null;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshlayout;

    private final List<RingtonePojo.Category> category1 = new ArrayList<>();
    private AdopterRingtone adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    /**
     * id_2 is the category id sent with every page request; img is passed unchanged to the adapter
     * and to the full view.
     */
    private String img, id_2;
    /**
     * Selects the target in downloadAndSetRingtone: 1 is ringtone, 2 is notification, 3 is alarm.
     * Any other value ends with an error message.
     */
    private int ty=1;
    /**
     * posww holds the row waiting for the write-settings grant; TOTAL_PAGES is the response count
     * divided by 10 in integer division.
     */
    private int posww, TOTAL_PAGES;
    private ProgressBar padop=null;

    GridLayoutManager grid;

    private SingletonAdmob adManger;
    private String title;


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Points the system default sound of type ty at the file through a FileProvider content URI
     * built with the utility.providerid authority; setActualDefaultRingtoneUri needs the
     * write-settings grant that youDesirePermissionCode checks.
     */
    private boolean SetAsRingtoneOrNotification(File k, int ty){
        ContentValues content_values = new ContentValues();

        content_values.put(MediaStore.MediaColumns.TITLE, k.getName());
        content_values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");

        if (RingtoneManager.TYPE_RINGTONE == ty) {
            content_values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        } else if (RingtoneManager.TYPE_NOTIFICATION == ty) {
            content_values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        } else if (RingtoneManager.TYPE_ALARM == ty) {
            content_values.put(MediaStore.Audio.Media.IS_ALARM, true);
        }
        content_values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());


        RingtoneManager.setActualDefaultRingtoneUri(this, ty,
                FileProvider.getUriForFile(this, utility.providerid, k));

        return true;

    }



    /**
     * Downloads the row's file from utility.BASE_URL plus its avatar path, passing its title, and
     * in onEnd maps ty to the matching RingtoneManager type before setting it.
     */
    private void downloadAndSetRingtone(int posww){


        new DownloadRingtone(new DownloadRingtone.ContactListenner() {
            @Override
            public void onStart() {
                padop.setVisibility(View.VISIBLE);
            }


            @Override
            public void onEnd(File image) {
                padop.setVisibility(View.GONE);
                boolean setstatus=false;
                if(ty==1) {
               setstatus= SetAsRingtoneOrNotification(image, RingtoneManager.TYPE_RINGTONE);
                }else if(ty==2){
                    setstatus=   SetAsRingtoneOrNotification(image, RingtoneManager.TYPE_NOTIFICATION);
                }else  if(ty==3){
                    setstatus=   SetAsRingtoneOrNotification(image, RingtoneManager.TYPE_ALARM);

                }else{
                    ShowSnackbar("Something wrong please try again!");
                    flagggw=false;
                    return;
                }

                if(setstatus){
                    ShowSnackbar("Ringtone Set Successfully.");
                }else {
                    ShowSnackbar("Something wrong please try again!");
                }
                flagggw=false;



            }


        }, RingtoneActivity.this, category.get(posww).getTitle()).execute(utility.BASE_URL+category.get(posww).getImgavatar());

    }


    /**
     * Entry point for setting row posr: with the write-settings grant it downloads at once,
     * otherwise it opens the system settings screen for this package and resumes in
     * onActivityResult.
     */
    public void youDesirePermissionCode(Activity context,int posr) {
        // Kept for onActivityResult, which sets the tapped ringtone once the grant is back.
        posww = posr;
        if (!Settings.System.canWrite(context.getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getPackageName()));
            // Request code 1023 ties the settings screen's return to onActivityResult.
            startActivityForResult(intent, 1023);
        } else {
            downloadAndSetRingtone(posr);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1023) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadAndSetRingtone(posww);
            } else {
                Toast.makeText(this, "Please allow the required permission for Set Ringtone.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1023) {
            // The settings screen returns no grant result, so the permission is read again; if the
            // user left it off, nothing happens.
            if (Settings.System.canWrite(getApplicationContext())) {
                downloadAndSetRingtone(posww);
            }
        }

    }


    private NestedScrollView ns;
    /**
     * isLoading blocks a second request while one is in flight; isLastPage stops scroll-triggered
     * loads once paging has ended.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Next page to request, starting at 1; onResponse advances it.
     */
    private int page = 1;
    private ProgressBar progressBar;
 @Override
    protected void onResume() {
        super.onResume();
     // A rewarded ad is requested on every resume, so one may be ready for the next tap.
     adManger.LoadRewardedAd();
        flagggw=false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone);

        LinearLayout adView=findViewById(R.id.adView);
        adManger=new SingletonAdmob(this);
        adManger.LoadBannerAd(adView);

        id_2 = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");

         title = getIntent().getStringExtra("title");




        // requireNonNull fails fast if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);


        recyclerView = findViewById(R.id.recycleview);
        ns = findViewById(R.id.ns);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);


        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        ns.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True when the child's bottom is at or above the visible bottom; with a child
                // bottom of 2000 and a height of 800, this holds once scrollY reaches 1200.
                if (v.getChildAt(0).getBottom() <= (ns.getHeight() + scrollY)) {
                    //scroll view is at bottom
                    new Handler().postDelayed(() -> {
                        if (!isLoading && !isLastPage) {
                            isLoading = true;
                            getData("ringtonecat",id_2, page);
                        }


                    }, 0);


                }
            }
        });


        // Starts the page-1 load, or shows the retry dialog when offline.
        if (category == null) {
            if (utility.isInternetAvailable(this)) {
                if (!isLoading) {
                    isLoading = true;
                    getData("ringtonecat",id_2, page);
                }

            } else {
                noInternet();
            }
        } else {
            if (utility.isInternetAvailable(this)) {
                category.clear();
                if (!isLoading) {
                    isLoading = true;
                    getData("ringtonecat",id_2, page);
                }
            } else {
                noInternet();
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void getData(String ss,String id,int page) {


        progressBar.setVisibility(View.VISIBLE);

        Call<RingtonePojo> call = API.getClient(utility.BASE_URL).getRingtoneCat(ss, page, id);

        call.enqueue(new Callback<RingtonePojo>() {
            @Override
            public void onResponse(@NonNull Call<RingtonePojo> call, @NonNull Response<RingtonePojo> response) {

                try {
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                    // With a non-"Success" status only the spinners and isLoading are reset; a
                    // null body throws into the catch below, after the same resets have run.
                    if (response.body().getStatus().equals("Success")) {
                        // Here page is the method parameter (the page just fetched), while
                        // RingtoneActivity.this.page is the field.
                        if (page == 1) {
                            category = response.body().getRingtone();
                        } else {
                            category.addAll(response.body().getRingtone());
                        }

                        // setData reads the field page, which has not been advanced yet, so it
                        // still equals the page just fetched.
                        setData();

                        int count = response.body().getCount();
                        // With a count of 25, TOTAL_PAGES is 2: loading page 1 moves the field to
                        // 2, and page 2 moves it to 3. After page 3 loads, 3 <= 2 fails and
                        // isLastPage is set, so paging ends after three requests.
                        TOTAL_PAGES = count/10;

                        if (RingtoneActivity.this.page <= TOTAL_PAGES) {
                            RingtoneActivity.this.page = RingtoneActivity.this.page + 1;
                        } else {
                            isLastPage = true;
                        }



                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(@NonNull Call<RingtonePojo> call, @NonNull Throwable t) {
                // A failure leaves page and the list unchanged, so the next scroll to the bottom
                // retries the same page.
                Log.d("response1", t.toString());
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                refreshlayout.setRefreshing(false);


            }
        });
    }

    private void setData() {
        // The first page creates a one-column grid and an adapter around the shared list. Later
        // pages are announced as inserted after the rows shown.
        if (page == 1) {
            grid = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(grid);

            adop1 = new AdopterRingtone(this, category,img);
            recyclerView.setAdapter(adop1);
            shown = category.size();
            adop1.setClickListener(this);
        } else {
            // With 20 rows shown and 10 appended, this announces 10 rows inserted at 20, and shown
            // becomes 30.
            adop1.notifyItemRangeInserted(shown, category.size() - shown);
            shown = category.size();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // The adapter's player is released each time the screen stops; an exception from the
        // release is logged, not thrown.
        try {
            if (adop1 != null) {
                adop1.PlayerRelease();
            }
        } catch (Exception e) {
e.printStackTrace();        }

    }

    boolean flagggw=false;
    private void ShowSnackbar(String s) {
        // Shows s as a long Toast.
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void itemclickme2(View v, int pos) {
        // With a rewarded ad ready, the ad is shown and the row position goes with it, so the full
        // view opens from adDismissed; otherwise the full view opens at once.
        if(adManger.isRewardedAdLoad()){
            adManger.ShowRewardedAd(RingtoneActivity.this,RingtoneActivity.this,pos);
        }else{
            Intent intent=new Intent(this,RingtoneFullView.class);
            // Extras for RingtoneFullView: the row's title and avatar path, plus the category
            // image.
            intent.putExtra("title",category.get(pos).getTitle());
            intent.putExtra("image",img);
            intent.putExtra("url",category.get(pos).getImgavatar());
            startActivity(intent);
        }
    }

    private void noInternet() {

        // Each call builds a new dialog; when the retry finds no connection, the yes button calls
        // noInternet again before dismissing the current dialog.
        AlertDialog dialog = new AlertDialog.Builder(RingtoneActivity.this).create();

        dialog.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.no_internet, null);
        dialog.setView(view);
        Button btn_yes = view.findViewById(R.id.btn_yes);
        Button btn_no = view.findViewById(R.id.btn_no);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btn_no.setOnClickListener(view1 -> {

        });


        btn_yes.setOnClickListener(view12 -> {
            try {
                if (utility.isInternetAvailable(RingtoneActivity.this)) {
                    refreshlayout.setRefreshing(true);
                    // A retry restarts paging at page 1 when a list exists; the page-1 response
                    // then replaces the list and builds a new adapter.
                    if (category != null) {
                        page = 1;
                        isLastPage = false;

                    }
                    if (!isLoading) {
                        isLoading = true;
                        getData("ringtonecat",id_2, page);
                    }
                } else {
                    refreshlayout.setRefreshing(false);
                    noInternet();
                }

                dialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }


        });
        // A dialog shown on a finishing activity could not attach its window, so it is skipped
        // then.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onRefresh() {
        if (utility.isInternetAvailable(this)) {

            try {
                // The adapter's player is released before the list is reloaded from page 1.
                if (adop1 != null) {
                    adop1.PlayerRelease();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshlayout.setRefreshing(true);

            // Pull-to-refresh restarts paging, also when the first load failed and there is no list
            // yet; a load in flight is left to end the spinner.
            if (!isLoading) {
                page = 1;
                isLastPage = false;
                isLoading = true;
                getData("ringtonecat",id_2, 1);
            }
        } else {

            refreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void adDismissed(int b) {
        // b is the position that itemclickme2 passed to ShowRewardedAd; the extras match the no-ad
        // branch.
        Intent intent=new Intent(this,RingtoneFullView.class);
        intent.putExtra("title",category.get(b).getTitle());
        intent.putExtra("image",img);
        intent.putExtra("url",category.get(b).getImgavatar());
        startActivity(intent);
    }




}
