/*
 * Keeps the quote list and its paging state in fields shared by the scroll listener, the swipe
 * refresh and the Retrofit callback. getData is the only method that sends a request, guarded by
 * isLoading and isLastPage, and its callback either builds a fresh adapter for page one or appends
 * to the same list for later pages. page holds the next page to request and moves forward only
 * after a successful reply. Tapping a row hands back that row's bitmap, which is stamped, written
 * to private storage and shared through a FileProvider Uri.
 */
package com.calvenix.bestmehndidesigns.Activity.Status;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Status.Adop.textAdop;
import com.calvenix.bestmehndidesigns.Activity.Status.DataItem.QuotesDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The daily quotes: every quote, newest first, ten a page as the user scrolls; the menu opens the
 * quote categories. A tapped quote is shared as a picture with the app's watermark.
 */
public class TextStatusListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, textAdop.ItemClickListener {

    private static final String ACTION = "quotes";
    /**
     * Replaced on each page-one reply and grown in place by later pages; it is null until the
     * first successful reply.
     */
    private List<QuotesDataItem.TextStatus> category;
    private textAdop adop1;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshlayout;
    private ProgressBar progressBar;
    /**
     * The next page to request, counted from 1; a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * isLoading stops repeated scroll events from starting overlapping requests; isLastPage stops
     * requests once count is reached, until a refresh clears it.
     */
    private boolean isLoading = false, isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_status);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("subtitle"));

        LinearLayout adView = findViewById(R.id.adView);
        new SingletonAdmob(this).LoadBannerAd(adView);
        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshlayout = findViewById(R.id.refreshlayout);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.RED, Color.GREEN);
        progressBar = findViewById(R.id.load_video3);
        NestedScrollView nestedScrollView = findViewById(R.id.nestedscroll);
        // The cast picks NestedScrollView's own listener type for the lambda, because View's
        // setOnScrollChangeListener also takes a five-argument lambda.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The end of the list is on screen: load the next page.
            if (v.getChildAt(0).getBottom() <= v.getHeight() + scrollY) {
                // This fires on every scroll event at the bottom, and getData's guards turn the
                // repeats into no-ops.
                getData();
            }
        });
        getData();
    }

    @Override
    public void onRefresh() {
        // A refresh starts over from page one, so its reply swaps in a new adapter rather than
        // appending.
        page = 1;
        isLastPage = false;
        getData();
    }

    /** Loads the next page, unless a request is running or the last page is in. */
    private void getData() {
        if (isLoading || isLastPage) {
            // The refresh spinner is stopped here too, so a swipe that arrives while a request
            // runs does not keep spinning.
            refreshlayout.setRefreshing(false);
            return;
        }
        // When offline, no request is sent and page is unchanged, so the next scroll or swipe
        // retries the same page.
        if (!utility.isInternetAvailable(this)) {
            refreshlayout.setRefreshing(false);
            Toast.makeText(this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            return;
        }
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        // This is captured so the callback knows which page the reply answers, even if a refresh
        // resets page in the meantime.
        final int pageNumber = page;
        API.getClient(utility.BASE_URL).getQuotes(ACTION, pageNumber).enqueue(new Callback<QuotesDataItem>() {
            @Override
            public void onResponse(Call<QuotesDataItem> call, Response<QuotesDataItem> response) {
                isLoading = false;
                progressBar.setVisibility(View.INVISIBLE);
                refreshlayout.setRefreshing(false);
                QuotesDataItem body = response.body();
                // A missing body or any status other than "Success" leaves the list and page as
                // they are, so the same page is requested next time.
                if (body == null || !"Success".equals(body.getStatus())) {
                    return;
                }
                if (pageNumber == 1) {
                    category = body.getStatustext();
                    adop1 = new textAdop(TextStatusListActivity.this, category);
                    adop1.setClickListener(TextStatusListActivity.this);
                    recyclerView.setAdapter(adop1);
                } else {
                    int start = category.size();
                    category.addAll(body.getStatustext());
                    adop1.notifyItemRangeInserted(start, body.getStatustext().size());
                }
                // count is the number of all quotes; ten come in a page.
                if (page * 10 < body.getCount()) {
                    // With count 25: after page 1, 10 < 25 makes page 2; after page 2, 20 < 25
                    // makes page 3; after page 3, 30 < 25 fails and isLastPage is set.
                    page++;
                } else {
                    isLastPage = true;
                }
            }

            @Override
            public void onFailure(Call<QuotesDataItem> call, Throwable t) {
                // A failed call leaves page unchanged, so the next scroll retries the same page.
                isLoading = false;
                progressBar.setVisibility(View.INVISIBLE);
                refreshlayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void itemclickme2(View view, int position, Bitmap bitmap) {
        try {
            // The watermark sits in the bottom-right corner, 200 px wide at the most.
            Bitmap mark = BitmapFactory.decodeResource(getResources(), R.drawable.rs300);
            // For a 900×600 picture, a third of the short side is 200, so the mark is 200 px at
            // (700, 400). For 450×300 it is 100 px at (350, 200).
            int size = Math.min(200, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 3);
            // The mark is drawn on a mutable ARGB_8888 copy, because a Canvas needs a mutable
            // bitmap and the bitmap passed in may not be one.
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(result).drawBitmap(Bitmap.createScaledBitmap(mark, size, size, true),
                    result.getWidth() - size, result.getHeight() - size, null);
            // The name comes from a string resource, so each share overwrites the previous picture
            // file.
            File file = new File(getFilesDir(), getString(R.string.status_share_text) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                result.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // getUriForFile throws unless the provider with this authority covers the files
            // directory; the catch below then ends the share with only a log entry.
            Uri uri = FileProvider.getUriForFile(this, utility.providerid, file);
            // The share text is sharee when the "flag" preference is true, otherwise share.
            String share = getSharedPreferences("lang", MODE_PRIVATE).getBoolean("flag", false)
                    ? getString(R.string.sharee) : getString(R.string.share);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, share + " via " + getString(R.string.app_name)
                    + " - http://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // This flag lets the app picked in the chooser read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_all, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.allviewk) {
            // The quote categories: the shared status list, shown for quotes.
            Intent intent = new Intent(this, ViewAllRingtone.class);
            intent.putExtra("mode", "status");
            intent.putExtra("dq", "text");
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
