/*
 * Shows the videos of one category, given by the starting Intent, in a one-column list that grows
 * a page at a time, and lets the user switch to a text or voice search over videos. Every load
 * goes through getData, which picks the category or search endpoint from action; its Retrofit
 * callbacks replace the list on page 1 or append to it, then call setData to build or extend the
 * adapter. The fields mode, action, page, isLastPage and isLoading are shared by the scroll
 * listener, the search box, the close and voice buttons, pull-to-refresh and the no-internet
 * dialog. Tapping a video shows a rewarded ad when one is loaded and opens the player from
 * adDismissed, otherwise it opens the player at once.
 */
package com.calvenix.bestmehndidesigns.Activity.ViewAll;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Video.Adop.AdopterHomeVideos;
import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import com.calvenix.bestmehndidesigns.Activity.Video.Read_Activity;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoByCat extends AppCompatActivity implements AdopterHomeVideos.ItemClickListener,SwipeRefreshLayout.OnRefreshListener , SingletonAdmob.CallWhaenAdClosed{
   /**
    * Videos loaded so far across all pages; a page-1 response replaces it, later pages are
    * appended, and the player receives it through utility.videoList.
    */
   private List<VideoDataItem.VideoBhajan> category = new ArrayList<>();
    private GridLayoutManager hlay;
    private SwipeRefreshLayout refreshlayout;
    private RecyclerView recyclerView;
    private AdopterHomeVideos adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private ProgressBar progressBar;
    private String id_2;
    private String img;
    private String title;
    /**
     * True while the list shows the category id_2, false while it shows search results for the
     * text in the search box; this decides which id the scroll listener and refresh pass to
     * getData.
     */
    private  boolean mode=true;
    /**
     * Guards against starting a second request while one is in flight; it is set before a load
     * starts and cleared in every callback path and in setData.
     */
    private boolean isLoading = false;
    private ImageView imgvoice;
    private ImageView imgclose;
    private EditText editTextTextPersonName;
    /**
     * Set once a response finds the current page beyond TOTAL_PAGES, which stops the scroll
     * listener from asking for more until something resets it with page 1.
     */
    private boolean isLastPage = false;
    /**
     * Server count divided by 10 with integer division, e.g. a count of 25 gives 2.
     */
    private int TOTAL_PAGES;
    /**
     * Next page to request; the response callbacks advance it, and search, clear, refresh and the
     * retry dialog set it back to 1.
     */
    private int page = 1;
    /**
     * Either allVideocategory or searchVideos; getData uses it to choose the endpoint and starts
     * no request for any other value.
     */
    private String action;
    /**
     * Position of the tapped video, kept so adDismissed can open it after the rewarded ad closes.
     */
    private int videopos;
    private NestedScrollView ns;
    private LinearLayout singlin;
    private SingletonAdmob adManger;
    @Override
    public void onResume() {
        super.onResume();
        // Requests a rewarded ad on each resume so one may be ready by the time a video is tapped.
        adManger.LoadRewardedAd();
    }

    private void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's up arrow acts like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_lay);
         LinearLayout adv=findViewById(R.id.adView);
        adManger=new SingletonAdmob(this);
        // The ad manager is created here, before any click or resume can reach it; the banner goes
        // into the adView layout.
        adManger.LoadBannerAd(adv);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView=findViewById(R.id.recycleview);
        refreshlayout=findViewById(R.id.refreshlayout);

        progressBar=findViewById(R.id.load_video3);
        imgvoice=findViewById(R.id.imageView51);
        imgclose=findViewById(R.id.imageView58);
        editTextTextPersonName=findViewById(R.id.editTextTextPersonName);
        ns=findViewById(R.id.ns);
        singlin=findViewById(R.id.sinlin);
        // These three sections stay hidden for the whole life of this screen; nothing here shows
        // them again.
        singlin.setVisibility(View.GONE);
        findViewById(R.id.viewkl).setVisibility(View.GONE);
        findViewById(R.id.include2).setVisibility(View.GONE);
        ns.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i2, i3, i4) -> {
            // Load the next page once the bottom of the content is reached
            View view1 = view.getChildAt(0);
            // True when the child's bottom edge is inside the visible window, e.g. a 2000 px child
            // in an 800 px view scrolled by 1200 gives 2000 <= 2000.
            if (view1.getBottom() <= (ns.getHeight() + i2)) {
                // Posting with no delay runs the check on a later pass of the main loop, after the
                // current scroll event is handled.
                new Handler().postDelayed(() -> {
                    if (!isLoading && !isLastPage) {

                        isLoading = true;
                        if(mode){
                            // In category mode the next page of id_2 is fetched; in search mode
                            // the next page of the current query.
                            getData(action, page,id_2);
                        }
                        else{

                            getData(action, page, editTextTextPersonName.getText().toString());
                        }

                    }
                }, 0);
            }
        });

        editTextTextPersonName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search, from page 1 with paging reset so
                // the response replaces the list; other editor actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mode=false;
                    action="searchVideos";
                    page = 1;
                    isLastPage = false;
                    getData(action, page,editTextTextPersonName.getText().toString());
                    hideKeyboardFrom(VideoByCat.this, editTextTextPersonName);

                    return true;
                }
                return false;
            }

        });
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches back to category mode before clearing the text, so the listener sees an
                // empty field in category mode and reloads it.
                mode=true;
                action="allVideocategory";
                page = 1;
                isLastPage = false;
                hideKeyboardFrom(VideoByCat.this, editTextTextPersonName);
                editTextTextPersonName.setText("");
            }
        });
        imgvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSpeechInput();
            }
        });
        editTextTextPersonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty field only darkens the close icon; emptying it, by the user or by
                // the close button, greys the icon and reloads page 1 of the category.
                if(editable.toString().length()>0) {
                  imgclose.setColorFilter(ContextCompat.getColor(VideoByCat.this,R.color.black));
                }
                else if(editable.toString().length()==0){
                    imgclose.setColorFilter(ContextCompat.getColor(VideoByCat.this,R.color.smallText));
                    mode=true;
                    action="allVideocategory";
                    page = 1;
                    isLastPage = false;
                    getData(action, page,id_2);
                    hideKeyboardFrom(VideoByCat.this, editTextTextPersonName);
                }
            }
        });

        refreshlayout.setOnRefreshListener(this);
        // Configure the refreshing colors
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        // The category id, image and title come from the starting Intent; id_2 goes into every
        // category request and title into the action bar.
        id_2=getIntent().getStringExtra("id");
        img=getIntent().getStringExtra("img");
        title=getIntent().getStringExtra("title");


        action="allVideocategory";
        getSupportActionBar().setTitle(title);


        if(category==null){
            if (utility.isInternetAvailable(VideoByCat.this)) {
                if (!isLoading) {
                    if(mode) {
                        getData(action, page,id_2);
                    }

                    isLoading = true;

                }
            } else {
                noInternet();
            }

        }
        else {
            // Online, the list is emptied and page 1 of the category is requested; offline, the
            // no-internet dialog offers a retry.
            if (utility.isInternetAvailable(VideoByCat.this)) {
                category.clear();
                if (!isLoading) {
                    isLoading = true;
                    if(mode) {
                        getData(action, page,id_2);
                    }

                }
            }
            else{
                noInternet();
            }

        }
    }


    /**
     * Starts an asynchronous request for one page: of the category when action is
     * allVideocategory, of a search when it is searchVideos, with id_ holding the category id or
     * the query text. The Retrofit callbacks run on the main thread, hide the progress bar, clear
     * isLoading and stop the refresh spinner; a Success response then replaces or extends the
     * list, updates the view through setData and advances page.
     */
    private void getData(String action, int page, String id_) {


        if(action.equals("allVideocategory")) {
            progressBar.setVisibility(View.VISIBLE);
            Call<VideoDataItem> call = API.getClient(utility.BASE_URL).getVideosByCat(action,page,id_);
            call.enqueue(new Callback<VideoDataItem>() {
                @Override
                public void onResponse(@NonNull Call<VideoDataItem> call, @NonNull Response<VideoDataItem> response) {

                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {
                            // The page parameter, fixed when the request started, decides between
                            // replacing and appending.
                            if (page == 1)
                                category = response.body().getBhajanvideo();

                            else
                                category.addAll(response.body().getBhajanvideo());



                            // setData runs before the field page advances, so it still sees the
                            // page just loaded.
                            setData();

                            // Paging example: with a count of 25, TOTAL_PAGES is 2; after page 1
                            // the field moves to 2, after page 2 to 3, and after page 3 isLastPage
                            // is set because 3 > 2.
                            int events = response.body().getCount() / 10;
                            TOTAL_PAGES = events;
                            if (VideoByCat.this.page <= TOTAL_PAGES)
                                VideoByCat.this.page += 1;
                            else
                                isLastPage = true;

                        }
                    } catch (Exception e) {
                        // A response with no body throws on the status read above and lands here.
                        e.printStackTrace();
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onFailure(@NonNull Call<VideoDataItem> call, @NonNull Throwable t) {
                    Log.d("response1", t.toString());
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                }
            });
        }
        else if(action.equals("searchVideos")){

            progressBar.setVisibility(View.VISIBLE);

            Log.i("hjjj",id_2);
            // Search requests also send utility.appid, and id_ carries the query text.
            Call<VideoDataItem> call = API.getClient(utility.BASE_URL).searchVideos(action,page, utility.appid,id_);
            call.enqueue(new Callback<VideoDataItem>() {
                @Override
                public void onResponse(@NonNull Call<VideoDataItem> call, @NonNull Response<VideoDataItem> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {
                            if (page == 1)
                                category = response.body().getBhajanvideo();

                            else
                                category.addAll(response.body().getBhajanvideo());

                            Log.i("size",category.size()+"");
                            setData();

                            int events = response.body().getCount() / 10;
                            TOTAL_PAGES = events;
                            if (VideoByCat.this.page <= TOTAL_PAGES)
                                VideoByCat.this.page += 1;
                            else
                                isLastPage = true;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onFailure(@NonNull Call<VideoDataItem> call, @NonNull Throwable t) {
                    Log.d("response1", t.toString());
                    isLoading = false;
                    // A failed search also tells the user with a long Toast.
                    Toast.makeText(VideoByCat.this,"No Data Found",Toast.LENGTH_LONG).show();
                    progressBar.setVisibility(View.GONE);
                    refreshlayout.setRefreshing(false);
                }
            });
        }

    }

    /**
     * On page 1 a new layout manager and adapter are built over category and shown is set to its
     * size; on later pages the existing adapter is only told of the appended rows. It depends on
     * page still holding the page just loaded, which the callbacks give it by calling it before
     * they advance page.
     */
    private void setData() {

        isLoading = false;

                ns.setVisibility(View.VISIBLE);
                if (page == 1) {
                    // A grid of one span stacks the items vertically like a plain list.
                    hlay = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(hlay);
                    adop1 = new AdopterHomeVideos(VideoByCat.this, category);
                    recyclerView.setAdapter(adop1);
                    shown = category.size();
                    adop1.setClickListener(this);

                }
                else {
                    // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
                    // 20 to 26.
                    adop1.notifyItemRangeInserted(shown, category.size() - shown);
                    shown = category.size();
                }




    }


    private void ShowSnackbar(String toast) {
        // Shows the text as a long Toast.
        Toast.makeText(VideoByCat.this, toast, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onStop() {
        super.onStop();


    }



    @Override
    public void itemclickme2(View view, int position) {
        // The position is stored because, on the ad path, the player opens only later in
        // adDismissed.
        videopos=position;
        if(adManger.isRewardedAdLoad()) {
            // When a rewarded ad is ready, opening the video waits until adDismissed is called.
            adManger.ShowRewardedAd(this,VideoByCat.this,2);
        }
        else {
            try {

                // The player reads the list through utility.videoList and gets the index as
                // position, with mode1 set to 0.
                utility.videoList=category;
                Intent i=new Intent(VideoByCat.this, Read_Activity.class);
                i.putExtra("position",position);
                i.putExtra("mode1",0);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }







    }
    @Override
    public void onRefresh() {


        // Offline, the spinner is only stopped; unlike at start-up, no dialog is shown.
        if (utility.isInternetAvailable(VideoByCat.this)) {

                refreshlayout.setRefreshing(true);
                if (category != null) {
                    Log.i("hhhhh",id_2+page+action);
                    // Refresh restarts paging from page 1, of the category or, in search mode, of
                    // the search, when no other load is in progress.
                    if (!isLoading) {
                        page = 1;
                        isLastPage = false;
                        isLoading = true;
                        if(mode) {
                            getData(action, 1,id_2);
                        } else {
                            getData(action, 1, editTextTextPersonName.getText().toString());
                        }

                    }

                } else {
                    // With no list, the current page is requested as it stands.
                    if (!isLoading) {
                        isLoading = true;
                        if(mode) {
                            getData(action, page,id_2);
                        } else {
                            getData(action, page, editTextTextPersonName.getText().toString());
                        }

                    }

                }

        } else
            refreshlayout.setRefreshing(false);

    }

    /**
     * Shows a cancelable dialog whose btn_yes retries the load when the connection is back, or
     * opens a new copy of this dialog if it is still down; either way the current dialog is
     * dismissed. Any exception while building it is swallowed.
     */
    private void noInternet() {
        try {

            final AlertDialog dialog = new AlertDialog.Builder(VideoByCat.this).create();
            dialog.setCancelable(true);
            LayoutInflater mInflater = (LayoutInflater) getLayoutInflater();
            View mView = mInflater.inflate(R.layout.no_internet, null);
            dialog.setView(mView);
            Button cont = mView.findViewById(R.id.btn_yes);
            Button Exit = mView.findViewById(R.id.btn_no);
            TextView txt1 = mView.findViewById(R.id.txt1);
            // A transparent window background leaves only the inflated no_internet layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            cont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (utility.isInternetAvailable(VideoByCat.this)) {
                        //set refreshing to "true"

                        refreshlayout.setRefreshing(true);

                        if (category != null) {
                            Log.i("hhhhh",id_2+page+action);
                            page = 1;
                            isLastPage = false;
                            if (!isLoading) {
                                isLoading = true;
                                // The retry only requests data in category mode.
                                if(mode) {
                                    getData(action, page,id_2);
                                }

                            }

                        } else {
                            if (!isLoading) {
                                isLoading = true;
                                if(mode) {
                                    getData(action, page,id_2);
                                }

                            }

                        }
                    } else {
                        refreshlayout.setRefreshing(false);
                        noInternet();

                    }
                    dialog.dismiss();

                }
            });

            // Skips showing the dialog while the activity is finishing.
            if (!isFinishing())
                dialog.show();
        } catch (Exception e) {
        }
    }
    //Voice
    private void getSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");

        try {
            // The 11 is the request code onActivityResult matches; if no activity can handle
            // speech recognition, the thrown exception is caught and printed.
            startActivityForResult(intent, 11);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receiving speech input
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 11: {
                if (resultCode == RESULT_OK) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognized phrase is used as the query.
                    if (!result.isEmpty()) {

                        String string = result.get(0);
                        // Setting the text fires the TextWatcher while the old mode still holds,
                        // but a non-empty result only darkens the close icon there, so the search
                        // below is the only load started.
                        editTextTextPersonName.setText(string);
                        mode=false;
                        action="searchVideos";
                        page = 1;
                        isLastPage = false;

                        getData(action, 1,editTextTextPersonName.getText().toString());
                        hideKeyboardFrom(VideoByCat.this, editTextTextPersonName);
                    }
                }
                break;
            }

        }
    }

    @Override
    public void adDismissed(int show) {
        try {

            utility.videoList=category;
            Intent i=new Intent(VideoByCat.this, Read_Activity.class);
            i.putExtra("position",videopos);
            i.putExtra("mode1",0);
            startActivity(i);
        } catch (Exception e) {
        }
    }
}
