/*
 * Shows a paged, scrolling list of lyrics items fetched with Retrofit, in one of three modes held
 * in the action string: the unfiltered list, a single category, or a text search. Every load goes
 * through getData, which queues the matching call. Its reply either replaces listItem (first page)
 * or appends to it, then setData builds or refreshes the adapter, and the page counter moves on
 * until isLastPage is set. The fields page, isLastPage, isLoading, action and pos are shared by
 * the scroll listener, search box, voice input, category tabs, swipe refresh and offline dialog,
 * and each entry point that switches mode resets page and isLastPage before loading. Tapping an
 * item opens LyricsDetailActivity, passing through a rewarded ad first when one is loaded.
 */
package com.calvenix.bestmehndidesigns.Activity.Lyrics;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Lyrics.Adop.LyricsAdop;
import com.calvenix.bestmehndidesigns.Activity.Lyrics.DataItem.LyricsListDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.adop.tabAdop;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for item taps (LyricsAdop), swipe refresh, category tab taps (tabAdop)
 * and the ad-closed callback (SingletonAdmob).
 */
public class LyricsBhajanList extends AppCompatActivity implements LyricsAdop.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, tabAdop.ItemClickListener, SingletonAdmob.CallWhaenAdClosed {
    private RecyclerView recyclerView;

    private LinearLayout newLayout;
    private RecyclerView recy;
    private LyricsAdop lyricsAdapter;
    private GridLayoutManager gridLayoutManager;
    private ProgressBar progressBar;
    /**
     * Tab data. After a first-page unfiltered load, index 0 is an entry added locally with id "0"
     * and the rest come from the server, so a tab position indexes this list directly.
     */
    private List<LyricsListDataItem.Category> category = new ArrayList<>();
    private SwipeRefreshLayout refreshlayout;
    /**
     * Rows of the main list. A first-page reply replaces it and later pages append to it, and item
     * taps index into it by adapter position.
     */
    private List<LyricsListDataItem.Bhajan> listItem = new ArrayList<>();
    /**
     * Taken from the intent extra "id" and sent with both the unfiltered and the category
     * requests.
     */
    private String id_2;
    private String title, img;
    private boolean hasreachbottom = false;
    private Boolean flag = true;
    private NestedScrollView scrollView;
    /**
     * Derived from the reply count by integer division by 10, so any remainder does not add a
     * page.
     */
    private int TOTAL_PAGES;
    /**
     * Guard checked by the scroll listener, refresh, startup and retry paths so they start one
     * request at a time. The callbacks in getData clear it.
     */
    private boolean isLoading = false;
    /**
     * Set once page passes TOTAL_PAGES, and from then on it stops scroll paging until a mode
     * switch or refresh resets it.
     */
    private boolean isLastPage = false;
    private LinearLayout popul;
    private ImageView imgclose, imgvoice;
    /**
     * page is the next page number to request, and getData reads this field for the request
     * itself. pos is the last tapped tab index, used to look up the category id again when paging
     * or refreshing.
     */
    private int page = 1, pos;
    private EditText editTextTextPersonName;
    /**
     * One of the three mode strings. getData and every dispatch block branch on it.
     */
    private String action;
    private LinearLayout sinlin;
    private List<String> categoryTitles;
    private View viewallk;
    private SingletonAdmob adManger;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return (true);
        }

        return (super.onOptionsItemSelected(item));
    }

    /**
     * Hides the soft keyboard attached to the given view's window.
     */
    private void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a rewarded ad can be ready for the next item
        // tap.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_lay);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout frameLayout = findViewById(R.id.adView);
        // The banner goes into the adView container. This same instance later loads and shows the
        // rewarded ads.
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(frameLayout);




        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        recy = findViewById(R.id.recy);
        imgvoice = findViewById(R.id.imageView51);
        imgclose = findViewById(R.id.imageView58);
        editTextTextPersonName = findViewById(R.id.editTextTextPersonName);
        scrollView = findViewById(R.id.ns);
        sinlin = findViewById(R.id.sinlin);
        viewallk = findViewById(R.id.viewkl);

        // These layout sections stay hidden for the whole life of this screen, and nothing below
        // shows them again.
        findViewById(R.id.include2).setVisibility(View.GONE);


        sinlin.setVisibility(View.GONE);
        viewallk.setVisibility(View.GONE);


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Returns early unless the content's bottom edge is inside the viewport. For
                // example, with content bottom 2400 and view height 1800, scrollY 600 gives 2400 >
                // 2400, which is false, so paging goes ahead, while scrollY 500 returns.
                if (v.getChildAt(0).getBottom() > (scrollView.getHeight() + scrollY))
                    return;

                // Posted on the main-thread handler with zero delay, so the check runs after the
                // current scroll callback. The guards then stop repeated bottom events from
                // stacking up requests.
                new Handler().postDelayed(() -> {

                    if (!isLoading && !isLastPage) {
                        // Set before the call so that further scroll events at the bottom do
                        // nothing until a reply or failure clears it.
                        isLoading = true;

                        if (action.equals("hanumanlyrics")) {
                            getData(action, page, "", "", "");

                        } else if (action.equals("hanumanlyricsbycat")) {
                            // Uses pos from the last tab tap to look up the same category id for
                            // the next page.
                            getData(action, page, id_2, category.get(pos).getId(), "");

                        } else if (action.equals("hanumanlyricssearch")) {
                            // Later search pages read the text in the field at scroll time.
                            getData(action, page, "", "", editTextTextPersonName.getText().toString());
                        }
                    }
                }, 0);

            }
        });

        // Category tabs sit in one horizontal row.
        GridLayoutManager gridLayoutManag = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(gridLayoutManag);


        editTextTextPersonName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs only on the keyboard's search action. Typing alone just recolors
                // the close icon through afterTextChanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {


                    // Switching the mode before the request makes later scroll paging and refresh
                    // continue the search instead of the previous listing.
                    action = "hanumanlyricssearch";
                    page = 1;
                    isLastPage = false;

                    getData(action, page, "", "", editTextTextPersonName.getText().toString());

                    hideKeyboardFrom(LyricsBhajanList.this, editTextTextPersonName);

                    return true;
                }
                return false;
            }
        });

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Resets to the unfiltered listing. Clearing the text triggers afterTextChanged,
                // which reloads it.
                action = "hanumanlyrics";
                page = 1;
                isLastPage = false;
                editTextTextPersonName.setText("");
                hideKeyboardFrom(LyricsBhajanList.this, editTextTextPersonName);

            }
        });


        // Voice input fills the field and runs a search from onActivityResult.
        imgvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSpeechInput();
            }
        });


        editTextTextPersonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves the field empty, such as backspacing or the close button,
                // reloads the unfiltered list from page 1. A non-empty field only darkens the
                // close icon.
                if (s.toString().length() > 0) {

                    imgclose.setColorFilter(ContextCompat.getColor(LyricsBhajanList.this, R.color.black));
                } else if (s.toString().length() == 0) {
                    imgclose.setColorFilter(ContextCompat.getColor(LyricsBhajanList.this, R.color.smallText));


                    action = "hanumanlyrics";
                    page = 1;
                    isLastPage = false;

                    getData(action, page, "", "", "");

                    hideKeyboardFrom(LyricsBhajanList.this, editTextTextPersonName);
                }


            }
        });


        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);
        // Intent extras: id is used in requests and title goes into the action bar.
        id_2 = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
        // Startup mode. With action set here, the dispatch below picks the unfiltered call for
        // page 1.
        action = "hanumanlyrics";

        // category is created at declaration, so it is non-null here. The list is cleared before
        // the first reply rebuilds it.
        if (category != null) {
            if (utility.isInternetAvailable(this)) {
                category.clear();
                if (!isLoading) {
                    isLoading = true;
                    if (action.equals("hanumanlyrics")) {


                        getData(action, page, "", "", "");

                    } else if (action.equals("hanumanlyricsbycat")) {
                        getData(action, page, id_2, category.get(pos).getId(), "");

                    } else if (action.equals("hanumanlyricssearch")) {
                        getData(action, page, "", "", editTextTextPersonName.getText().toString());
                    }
                }
            } else {
                // When offline, shows a dialog whose Yes button retries the load.
                noInternet();
            }
        } else {
            if (utility.isInternetAvailable(this)) {
                if (!isLoading) {

                    if (action.equals("hanumanlyrics")) {


                        getData(action, page, "", "", "");

                    } else if (action.equals("hanumanlyricsbycat")) {
                        getData(action, page, id_2, category.get(pos).getId(), "");

                    } else if (action.equals("hanumanlyricssearch")) {
                        getData(action, page, "", "", editTextTextPersonName.getText().toString());
                    }
                    isLoading = true;
                }
            } else {
                noInternet();
            }
        }

    }


    // requestedPage only decides whether the list is replaced; the request itself uses the page field
    private void getData(String action, int requestedPage, String ids,
                         String catid, String search) {


        // Each branch keeps the same reply handling: reset the UI, replace or append, call
        // setData, then advance page.
        if (action.equals("hanumanlyrics")) {

            progressBar.setVisibility(View.VISIBLE);
            // Sends id_2 and the page field, not requestedPage.
            Call<LyricsListDataItem> call = API.getClient(utility.BASE_URL).getLyricsList(action, id_2, page);

            // Retrofit on Android delivers these callbacks on the main thread, so views and fields
            // are touched directly.
            call.enqueue(new Callback<LyricsListDataItem>() {
                @Override
                public void onResponse(Call<LyricsListDataItem> call, Response<LyricsListDataItem> response) {

                    try {
                        // The UI reset comes before the body is read, so the spinner, refresh
                        // indicator and isLoading are cleared even if parsing throws below.
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        scrollView.setVisibility(View.VISIBLE);
                        // A null body throws and lands in the catch. A status other than "Success"
                        // leaves the list and page unchanged.
                        if (response.body().getStatus().equals("Success")) {
                            if (requestedPage == 1) {

                                // Tabs are rebuilt only on the first page of the unfiltered mode,
                                // so category and search loads keep the existing tab positions
                                // matched to this list.
                                category.clear();
                                LyricsListDataItem.Category category1 = new LyricsListDataItem.Category();

                                // The locally added entry with id "0" takes index 0, which
                                // itemclickme3 maps back to the unfiltered listing, keeping server
                                // categories at their tab positions.
                                category1.setTitle("मिश्रण");
                                category1.setId("0");
                                category.add(category1);
                                category.addAll(response.body().getCategorylist());
                                listItem = response.body().getBhajanvideo();

                                categoryTitles = new ArrayList<>();
                                // The loop variable shadows the category field inside this loop.
                                for (LyricsListDataItem.Category category : category) {
                                    categoryTitles.add(category.getTitle());
                                }

                                // A new tab adapter is created on each rebuild, so its click
                                // listener must be attached again.
                                tabAdop tabAd = new tabAdop(LyricsBhajanList.this, categoryTitles);
                                recyclerView.scheduleLayoutAnimation();
                                recy.setAdapter(tabAd);
                                tabAd.setClickListener(LyricsBhajanList.this);


                            } else {
                                // Appends into the list object that setData handed to the adapter
                                // on page 1. Later pages only call notifyDataSetChanged, so new
                                // rows reach the adapter through that shared list.
                                listItem.addAll(response.body().getBhajanvideo());
                            }

                            // Called before page is advanced, so setData sees the page just loaded
                            // and knows whether to build a new adapter.
                            setData(listItem);
                            int count = response.body().getCount();

                            // Example: count 25 gives 2. After page 1, 1 <= 2 so page becomes 2.
                            // After page 2 it becomes 3. After page 3, 3 <= 2 fails and isLastPage
                            // is set, so three requests are made in all.
                            TOTAL_PAGES = count / 10;

                            if (page <= TOTAL_PAGES) {

                                page += 1;

                            } else
                                isLastPage = true;
                        }
                    } catch (Exception e) {
                        // A parse or null failure leaves page unchanged, so the next trigger asks
                        // for the same page again.
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onFailure(Call<LyricsListDataItem> call, Throwable t) {
                    // page is not advanced, so the next scroll to the bottom or a refresh retries
                    // the same page.
                    Log.d("response1", t.toString());
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                }

            });


        } else if (action.equals("hanumanlyricsbycat")) {

            progressBar.setVisibility(View.VISIBLE);
            // Uses the catid argument together with id_2 and the page field.
            Call<LyricsListDataItem> call = API.getClient(utility.BASE_URL).getLyricsByCat(action, id_2, catid, page);

            call.enqueue(new Callback<LyricsListDataItem>() {
                @Override
                public void onResponse(Call<LyricsListDataItem> call, Response<LyricsListDataItem> response) {

                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        scrollView.setVisibility(View.VISIBLE);
                        refreshlayout.setRefreshing(false);
                        if (response.body().getStatus().equals("Success")) {
                            // The first page of a category replaces the rows but keeps the current
                            // tabs.
                            if (requestedPage == 1) {

                                listItem = response.body().getBhajanvideo();
                            } else {
                                listItem.addAll(response.body().getBhajanvideo());
                            }

                            setData(listItem);
                            int count = response.body().getCount();

                            // Same paging rule as the unfiltered mode: integer count/10, then
                            // advance or stop.
                            TOTAL_PAGES = count / 10;

                            if (page <= TOTAL_PAGES) {

                                page += 1;

                            } else
                                isLastPage = true;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onFailure(Call<LyricsListDataItem> call, Throwable t) {
                    Log.d("response1", t.toString());
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                }

            });


        } else if (action.equals("hanumanlyricssearch")) {

            progressBar.setVisibility(View.VISIBLE);
            // Sends the search text passed in plus the page field. id_2 is not part of this
            // request.
            Call<LyricsListDataItem> call = API.getClient(utility.BASE_URL).getLyricsSearch(action, search, page);

            call.enqueue(new Callback<LyricsListDataItem>() {
                @Override
                public void onResponse(Call<LyricsListDataItem> call, Response<LyricsListDataItem> response) {

                    try {
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        refreshlayout.setRefreshing(false);
                        scrollView.setVisibility(View.VISIBLE);
                        if (response.body().getStatus().equals("Success")) {
                            if (requestedPage == 1) {

                                // The first page of a search replaces the rows, and the tabs stay
                                // as they were.
                                listItem = response.body().getBhajanvideo();
                            } else {
                                listItem.addAll(response.body().getBhajanvideo());
                            }

                            setData(listItem);
                            int count = response.body().getCount();

                            TOTAL_PAGES = count / 10;

                            if (page <= TOTAL_PAGES) {

                                page += 1;

                            } else
                                isLastPage = true;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onFailure(Call<LyricsListDataItem> call, Throwable t) {
                    Log.d("response1", t.toString());
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                }

            });

        }


    }

    /**
     * On page 1 it attaches a new vertical layout manager and a new adapter built on the given
     * list. Otherwise it only asks the existing adapter to redraw, which assumes page 1 has
     * already created lyricsAdapter.
     */
    private void setData(List<LyricsListDataItem.Bhajan> listItem) {

        // onResponse and onFailure clear isLoading as well. The scroll listener, refresh and
        // startup load start no other request until a reply or a failure reaches one of them.
        isLoading = false;
        // Reads the page field, which the callers have not yet advanced for this reply.
        if (page == 1) {
            gridLayoutManager = new GridLayoutManager(LyricsBhajanList.this, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            lyricsAdapter = new LyricsAdop(LyricsBhajanList.this, listItem);
            recyclerView.setAdapter(lyricsAdapter);
            lyricsAdapter.setClickListener(LyricsBhajanList.this);
        } else {
            lyricsAdapter.notifyDataSetChanged();
        }


    }


    @Override
    public void itemclickme2(View view, int position) {

        // When a rewarded ad is ready, the tap goes through the ad, and adDismissed below opens
        // the same detail screen for this position.
        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(LyricsBhajanList.this, LyricsBhajanList.this, position);
        } else {

            // The try block keeps a tap from crashing if the position no longer exists in
            // listItem.
            try {
                Log.i("hgvxdfghjkl5", "" + listItem.get(position).getId());

                Intent intent = new Intent(LyricsBhajanList.this, LyricsDetailActivity.class);
                intent.putExtra("id", listItem.get(position).getId());
                intent.putExtra("title", listItem.get(position).getLyricsTitle());


                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {

                e.printStackTrace();

            }
        }


    }

    @Override
    public void onRefresh() {
        // When offline, the indicator is stopped without showing the dialog.
        if (utility.isInternetAvailable(this)) {
            refreshlayout.setRefreshing(true);
            if (listItem != null) {
                Log.i("hhhhh", id_2 + page + action);
                // While a load is running nothing new starts, and that load's callbacks stop the
                // refresh indicator.
                if (!isLoading) {
                    // A refresh always restarts the current mode from page 1 and allows paging
                    // again.
                    page = 1;
                    isLastPage = false;
                    isLoading = true;
                    if (action.equals("hanumanlyrics")) {


                        getData(action, page, "", "", "");

                    } else if (action.equals("hanumanlyricsbycat")) {
                        getData(action, page, id_2, category.get(pos).getId(), "");

                    } else if (action.equals("hanumanlyricssearch")) {
                        getData(action, page, "", "", editTextTextPersonName.getText().toString());
                    }
                }
            } else {
                // This branch keeps the current page instead of resetting it.
                if (!isLoading) {
                    isLoading = true;
                    if (action.equals("hanumanlyrics")) {


                        getData(action, page, "", "", "");

                    } else if (action.equals("hanumanlyricsbycat")) {
                        getData(action, page, id_2, category.get(pos).getId(), "");

                    } else if (action.equals("hanumanlyricssearch")) {
                        getData(action, page, "", "", editTextTextPersonName.getText().toString());
                    }
                }
            }
        } else {
            refreshlayout.setRefreshing(false);

        }
    }

    private void noInternet() {


        // Builds a custom no_internet layout. Only the Yes button gets a listener here.
        AlertDialog alertDialog = new AlertDialog.Builder(LyricsBhajanList.this).create();
        alertDialog.setCancelable(true);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.no_internet, null);
        alertDialog.setView(dialogView);
        Button ok = dialogView.findViewById(R.id.btn_yes);
        Button no = dialogView.findViewById(R.id.btn_no);
        TextView txt_done = dialogView.findViewById(R.id.txt1);

        // A transparent window background lets the inflated layout's own background show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry checks connectivity again before loading.
                if (utility.isInternetAvailable(LyricsBhajanList.this)) {
                    refreshlayout.setRefreshing(true);
                    if (category != null) {
                        Log.i("hhhhh", id_2 + page + action);
                        // page and isLastPage are reset even when isLoading blocks the request
                        // below.
                        page = 1;
                        isLastPage = false;
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("hanumanlyrics")) {


                                getData(action, page, "", "", "");

                            } else if (action.equals("hanumanlyricsbycat")) {
                                getData(action, page, id_2, category.get(pos).getId(), "");

                            } else if (action.equals("hanumanlyricssearch")) {
                                getData(action, page, "", "", editTextTextPersonName.getText().toString());
                            }
                        }
                    } else {
                        if (!isLoading) {
                            isLoading = true;
                            if (action.equals("hanumanlyrics")) {


                                getData(action, page, "", "", "");

                            } else if (action.equals("hanumanlyricsbycat")) {
                                getData(action, page, id_2, category.get(pos).getId(), "");

                            } else if (action.equals("hanumanlyricssearch")) {
                                getData(action, page, "", "", editTextTextPersonName.getText().toString());
                            }
                        }
                    }
                } else {
                    refreshlayout.setRefreshing(false);
                    // If still offline, a new dialog opens, and this one is dismissed just below.
                    noInternet();

                }


                // The dialog is dismissed in both outcomes, retry or reopen.
                alertDialog.dismiss();
            }

        });
        // Avoids showing a dialog for an activity that is already being closed.
        if (!isFinishing()) {
            alertDialog.show();
        }


    }

    private void getSpeechInput() {
        try {

            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
            // Request code 11 is matched in onActivityResult. Starting the intent throws when no
            // speech recognizer is installed, and the catch absorbs that.
            startActivityForResult(intent, 11);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 11: {
                if (resultCode == RESULT_OK) {
                    // The recognizer returns its candidates best match first, and only the first
                    // is used.
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (!result.isEmpty()) {


                        String spokenText = result.get(0);
                        // setText with non-empty text only recolors the close icon through
                        // afterTextChanged. The search itself is started explicitly below.
                        editTextTextPersonName.setText(spokenText);
                        action = "hanumanlyricssearch";
                        page = 1;
                        isLastPage = false;
                        // Passes the literal 1, which matches the page field reset just above, so
                        // the reply replaces the rows.
                        getData("hanumanlyricssearch", 1, "", "",editTextTextPersonName.getText().toString());
                        hideKeyboardFrom(LyricsBhajanList.this, editTextTextPersonName);
                        return;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void itemclickme3(View view, int pos) {
        // pos is stored so that later scroll paging and refresh in category mode look up the same
        // category.
        this.pos=pos;
        // Tab 0 is the locally added entry, so it switches back to the unfiltered listing instead
        // of sending id "0" as a category.
        if(pos==0){
            action = "hanumanlyrics";
            page = 1;
            isLastPage = false;

            getData(action, 1, "", "","");


        }else {
            action = "hanumanlyricsbycat";
            page = 1;
            isLastPage = false;

            // The category id at the tapped index is sent, because category holds the tab entries
            // in the same order.
            getData(action, 1, id_2, category.get(pos).getId(),"");
        }
    }



    @Override
    public void adDismissed(int pos) {
        try {
            Log.i("hgvxdfghjkl5", "" + listItem.get(pos).getId());

            Intent intent = new Intent(LyricsBhajanList.this, LyricsDetailActivity.class);
            intent.putExtra("id", listItem.get(pos).getId());
            intent.putExtra("title", listItem.get(pos).getLyricsTitle());


            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {

            e.printStackTrace();

        }

    }
}
