/*
 * Shows a paged three-column grid of singers fetched from the server, with a search box that
 * filters the loaded singers locally. getData requests one page. On success, page 1 replaces temp1
 * and later pages are appended to it; showMatching then rebuilds category from temp1. setData
 * either builds the grid and adapter on page 1 or announces the rows that were appended. Scrolling
 * near the end asks for the next page, while isLoading keeps one request in flight and isLastPage
 * stops the paging. Pull-to-refresh and the no-internet dialog restart from page 1. A tap shows a
 * rewarded ad when one is loaded; otherwise it opens SingersAllVideos directly, and after an ad
 * adDismissed opens it.
 */
package com.calvenix.bestmehndidesigns.Activity.Singer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Singer.Adop.SingerAdopter;
import com.calvenix.bestmehndidesigns.Activity.Singer.DataItem.SingerDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingersActivity extends AppCompatActivity implements SingerAdopter.ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SingletonAdmob.CallWhaenAdClosed {
    private String categoryId;
    private String action, name, eng;
    private ImageView clearText;
    private SwipeRefreshLayout refreshlayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Created on every page-1 response, so a refresh replaces the adapter instead of reusing it.
     */
    private SingerAdopter adop1;
    /** Rows the adapter has been told of; a later page is announced as inserted after them. */
    private int shown;
    private EditText searchText;
    private SingletonAdmob adManger;

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    protected void hideSoftKeyboard(EditText input) {


        // Hides the keyboard from the search box's window, using its token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

    }

    /**
     * The list the adapter shows. It is only cleared and refilled, never reassigned, so the
     * adapter keeps seeing the same object.
     */
    private List<SingerDataItem.Singers> category = new ArrayList<>();
    /**
     * Every singer loaded so far across all pages, unfiltered; category is derived from it.
     */
    List<SingerDataItem.Singers> temp1 = new ArrayList<>();
    private boolean hasreachbottom = false;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES;
    /**
     * The next page to request. It starts at 1 and is advanced only after a successful response.
     */
    private int page = 1;
    StaggeredGridLayoutManager grid;
    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a rewarded ad on each resume, so one may be ready for the next tap.
        adManger.LoadRewardedAd();

    }

    /**
     * Refills the shown list in place, because the adapter references it, with the loaded singers
     * whose name holds the lower-case search text: all of them when it is empty.
     */
    private void showMatching(String userInput) {
        category.clear();
        for (SingerDataItem.Singers item : temp1) {
            // Matching is case-insensitive only because callers pass text that is already
            // lower-cased.
            if (item.getSingername().toLowerCase().contains(userInput)) {
                category.add(item);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singer_activity);
        LinearLayout mAdViewLayout = findViewById(R.id.adView);
        adManger= new SingletonAdmob(this);
        adManger.LoadBannerAd(mAdViewLayout);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences sp = getSharedPreferences("lang", Context.MODE_PRIVATE);
        // A stored "lang" flag chooses which of two title strings is shown.
        boolean abc = sp.getBoolean("flag", false);
        if (!abc) {
            getSupportActionBar().setTitle(getResources().getString(R.string.singer));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.singere));
        }

        recyclerView = findViewById(R.id.recycleview);
        refreshlayout = findViewById(R.id.refreshlayout);
        progressBar = findViewById(R.id.load_video3);
        searchText = findViewById(R.id.editTextTextPersonName3);
        clearText = findViewById(R.id.imageView94);
        clearText.setColorFilter(getResources().getColor(R.color.gray));
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets empty text, which fires onTextChanged, so the full loaded list
                // comes back through showMatching.
                if (searchText.getText().length() > 0) {
                    searchText.setText("");
                    clearText.setColorFilter(getResources().getColor(R.color.gray));
                    if (utility.isInternetAvailable(SingersActivity.this)) {
                        hideSoftKeyboard(searchText);
                    } else {
                        showToast("No Internet.");
                    }
                }

            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String userInput = s.toString().trim().toLowerCase();
                Log.d("nammmm1","User typed: " + userInput);
                showMatching(userInput);
                Log.d("nammmm","Filtered items: " + category.size());
                // Before the first page has come there is no adapter yet; that page comes filtered.
                if (adop1 != null) {
                    // The whole list has been rebuilt, so individual row changes cannot be
                    // announced.
                    adop1.notifyDataSetChanged();
                }
                // Resets the base for setData, so the next page's inserted range begins after the
                // rows now shown.
                shown = category.size();

                // The clear icon is gray while the box is empty and black while it holds text.
                clearText.setColorFilter(getResources().getColor(userInput.isEmpty() ? R.color.gray : R.color.black));


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (utility.isInternetAvailable(SingersActivity.this)) {
                        hideSoftKeyboard(searchText);
                    } else {
                        showToast("No Internet.");
                    }

                    // Both paths return false, so the keyboard's own handling of the action still
                    // runs.
                    return false;
                }
                return false;
            }
        });











        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);

        // Fixed values. action goes to getData's request, while categoryId is passed along but
        // only written to the log.
        categoryId = "7";
        name = "Bhajan";
        eng = "Bhajan";
        action = "totalsingers";


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = grid.getChildCount();
                int totalItemCount = grid.getItemCount();
                // A staggered grid gives one first-visible position per span. The loop keeps the
                // last span's value.
                int[] firstVisibleItemPosition = grid.findFirstVisibleItemPositions(null);
                int firstVisibleItemPosition1 = 0;
                for (int i = 0; i < firstVisibleItemPosition.length; i++) {
                    firstVisibleItemPosition1 = firstVisibleItemPosition[i];
                }

                // For example, with spans at 21, 22 and 23, 9 children and 30 items, the check is
                // 23 + 9 = 32 ≥ 30, so a load is posted.
                if ((firstVisibleItemPosition1 + visibleItemCount) >= totalItemCount) {

                    // isLoading and isLastPage are checked inside the posted task, so repeated
                    // scroll events start at most one request while one is running.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isLoading && !isLastPage) {
                                isLoading = true;

                                getData(action, categoryId, page);

                            }
                        }
                    }, 0);
                }


            }
        });

        // category is set at declaration and never reassigned, so the else branch is the one
        // taken. It clears the list and loads page 1, or shows the no-internet dialog.
        if (category == null) {
            if (utility.isInternetAvailable(this)) {
                if (!isLoading) {
                    isLoading = true;

                    getData(action, categoryId, page);

                }
            } else {
                noInternet();
            }
        } else {
            if (utility.isInternetAvailable(this)) {
                category.clear();
                if (!isLoading) {

                    isLoading = true;
                    getData(action, categoryId, page);

                }
            }
            else {
                noInternet();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }



    /**
     * The request is sent asynchronously; the callbacks update the lists, the flags and the
     * spinners on completion.
     */
    private void getData(String action, String id, int page) {
        progressBar.setVisibility(View.VISIBLE);

// The id parameter is only logged; the request is built from action and page.
Log.i("hjjj",id);
        API.getClient(utility.BASE_URL).getSingers(action, page, utility.appid).enqueue(new Callback<SingerDataItem>() {
            @Override
            public void onResponse(Call<SingerDataItem> call, Response<SingerDataItem> response) {
                try {
                    // Loading flags and spinners are reset before the status check, so a response
                    // without "Success" still lets scrolling or refresh try again.
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    refreshlayout.setRefreshing(false);
                    if (response.body().getStatus().equals("Success")) {
                        // This is the page captured for this request, not the field. A page-1
                        // response replaces everything loaded so far.
                        if (page == 1) {
                            temp1 = response.body().getTotalsingers();
                        } else {
                            temp1.addAll(response.body().getTotalsingers());
                        }
                        // Reapplies the current search text, so newly arrived singers obey the
                        // active filter.
                        showMatching(searchText.getText().toString().trim().toLowerCase());

                        // Runs before page is advanced, so setData still sees the page just
                        // loaded.
                        setData();
                        int pp = response.body().getCount();
                        // Integer division. For example, a count of 47 gives 4: the responses to
                        // pages 1 to 4 each advance page, and the response to page 5 sets
                        // isLastPage, so five requests are made in all. A count of 0 ends after
                        // page 1.
                        TOTAL_PAGES = pp / 10;


                        if (SingersActivity.this.page <= TOTAL_PAGES) {
                            SingersActivity.this.page++;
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
            public void onFailure(Call<SingerDataItem> call, Throwable t) {
                Log.d("response1", t.toString());
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                refreshlayout.setRefreshing(false);
            }
        });
    }

    private void setData() {
        try {
            if (page == 1) {
                // Three columns, scrolling vertically. The adapter is built on category itself, so
                // later refills only need notifications.
                grid = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(grid);
                adop1 = new SingerAdopter(this, category);
                recyclerView.setAdapter(adop1);
                shown = category.size();
                // The activity receives item taps through itemclickme2.
                adop1.setClickListener(this);
            } else {
                // Announces the rows appended after those shown, e.g. 7 more after 20 are positions
                // 20 to 26.
                adop1.notifyItemRangeInserted(shown, category.size() - shown);
                shown = category.size();

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void itemclickme2(View v, int position, List<SingerDataItem.Singers> category) {

        // The position is handed to the ad, and adDismissed later uses it to open the same singer.
        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(this, SingersActivity.this,position);
        }
        else {
        try {

                Intent inz = new Intent(SingersActivity.this, SingersAllVideos.class);
                // Passes id, the getSingernamehn value as "name" and the avatar as "profile" to
                // the videos screen.
                inz.putExtra("id", category.get(position).getId());
                inz.putExtra("name", category.get(position).getSingernamehn());
                inz.putExtra("profile", category.get(position).getImgavatar());
                startActivity(inz);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    }


    private void noInternet() {

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        View dialogview = SingersActivity.this.getLayoutInflater().inflate(R.layout.no_internet, null);
        dialog.setView(dialogview);
        Button yesbtn = dialogview.findViewById(R.id.btn_yes);
        Button no = dialogview.findViewById(R.id.btn_no);
        TextView txt1 = dialogview.findViewById(R.id.txt1);

        // Gives the dialog window a fully transparent background, so only the inflated layout is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the retry button has a listener; any other way of closing just dismisses
                // the dialog.
                if (utility.isInternetAvailable(SingersActivity.this)) {

                    refreshlayout.setRefreshing(true);

                   if (category != null) {
                        Log.i("hhhhh", categoryId + page + action);
                        // Paging restarts from the first page, and the last-page mark is cleared
                        // so scrolling can load again.
                        page = 1;
                        isLastPage = false;
                        if (!isLoading) {
                            isLoading = true;

                            getData(action, categoryId, page);

                        }
                    } else {
                        if (!isLoading) {
                            isLoading = true;

                            getData(action, categoryId, page);
                        }
                    }

                } else {
                    refreshlayout.setRefreshing(false);

                    // Still offline, so a fresh dialog is shown before this one is dismissed
                    // below.
                    noInternet();

                }
                dialog.dismiss();
            }
        });


        // Keeps the dialog from being shown on an activity that is already closing.
        if (SingersActivity.this.isFinishing() == false) {
            dialog.show();
        }
    }

    @Override
    public void onRefresh() {
        if (utility.isInternetAvailable(this)) {

            refreshlayout.setRefreshing(true);

           if (category != null) {
                Log.i("hhhhh", categoryId + page + action);
                if (!isLoading) {
                    // The reset happens only when no load is running. A refresh during a load just
                    // shows the spinner until that load's callback hides it.
                    page = 1;
                    isLastPage = false;
                    isLoading = true;

                    getData(action, categoryId, 1);

                }
            } else {
                if (!isLoading) {
                    isLoading = true;

                    getData(action, categoryId, page);
                }
            }

        } else {
            // When offline, a refresh only stops the spinner; no dialog is shown here.
            refreshlayout.setRefreshing(false);



        }
    }

    @Override
    public void adDismissed(int pos) {
        try {

            Intent inz = new Intent(SingersActivity.this, SingersAllVideos.class);
            inz.putExtra("id", category.get(pos).getId());
            inz.putExtra("name", category.get(pos).getSingernamehn());
            inz.putExtra("profile", category.get(pos).getImgavatar());
            startActivity(inz);




        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
