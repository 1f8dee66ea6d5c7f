/*
 * Shows one singer's header and pages through that singer's videos from the server as the scroll
 * view reaches its end. getData uses isLoading and isLastPage to stop parallel or needless
 * requests. Its callback creates the adapter on the first page, appends to the same list
 * afterwards, and advances page from the reply's total count. A tap shares that list through
 * utility.videoList and opens Read_Activity at the tapped position.
 */
package com.calvenix.bestmehndidesigns.Activity.Singer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Singer.DataItem.SingerVideosDataItem;
import com.calvenix.bestmehndidesigns.Activity.Video.Adop.AdopterHomeVideos;
import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import com.calvenix.bestmehndidesigns.Activity.Video.Read_Activity;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One singer ("id", "name", "profile" picture) and the singer's videos, ten a page as the user
 * scrolls; a video opens in the player with this list below it.
 */
public class SingersAllVideos extends AppCompatActivity implements AdopterHomeVideos.ItemClickListener {

    /**
     * The list the adapter shows. Later pages are appended into this same object, so the adapter
     * and the list must stay paired.
     */
    private List<VideoDataItem.VideoBhajan> category;
    private AdopterHomeVideos adop1;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private int singerid;
    /**
     * Next page to request, starting at 1. It only grows after a successful reply.
     */
    private int page = 1;
    private boolean isLoading = false, isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singers_all_videos);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayout adView = findViewById(R.id.adView);
        new SingletonAdmob(this).LoadBannerAd(adView);

        // The id extra must be a decimal string, because Integer.parseInt throws otherwise.
        singerid = Integer.parseInt(getIntent().getStringExtra("id"));
        String name = getIntent().getStringExtra("name");
        getSupportActionBar().setTitle(name);
        ((TextView) findViewById(R.id.textView303)).setText(name);
        Picasso.get().load(utility.BASE_URL + getIntent().getStringExtra("profile"))
                .placeholder(R.drawable.logos).into((ImageView) findViewById(R.id.imageView));

        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressBar = findViewById(R.id.load_video3);
        NestedScrollView ns = findViewById(R.id.ns);
        ns.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // True once the bottom of the content is inside the visible area. It fires on every
            // scroll step there, and the guards in getData absorb the repeats.
            if (v.getChildAt(0).getBottom() <= v.getHeight() + scrollY) {
                getData();
            }
        });
        // The first page loads at once, without waiting for a scroll.
        getData();
    }

    /** Loads the next page, unless a request is running or the last page is in. */
    private void getData() {
        // With no connection nothing is sent and no flag changes, so a later scroll tries again.
        if (isLoading || isLastPage || !utility.isInternetAvailable(this)) {
            return;
        }
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        // pageNumber is fixed for the callback. page cannot move meanwhile because isLoading turns
        // away other calls.
        final int pageNumber = page;
        API.getClient(utility.BASE_URL).getAllVideosSinger("singervideos", pageNumber, singerid, utility.appid)
                .enqueue(new Callback<SingerVideosDataItem>() {
                    @Override
                    public void onResponse(Call<SingerVideosDataItem> call, Response<SingerVideosDataItem> response) {
                        // The flags are cleared before the status check, so a null body or a
                        // status other than Success leaves page unchanged. The next scroll then
                        // asks for the same page again.
                        isLoading = false;
                        progressBar.setVisibility(View.INVISIBLE);
                        SingerVideosDataItem body = response.body();
                        if (body == null || !"Success".equals(body.getStatus())) {
                            return;
                        }
                        // Page 1 builds a fresh adapter over the reply's list. Later pages keep
                        // that adapter and only announce the inserted range.
                        if (pageNumber == 1) {
                            category = body.getBhajanvideo();
                            adop1 = new AdopterHomeVideos(SingersAllVideos.this, category);
                            adop1.setClickListener(SingersAllVideos.this);
                            recyclerView.setAdapter(adop1);
                        } else {
                            int start = category.size();
                            category.addAll(body.getBhajanvideo());
                            // start is the old size, so only the new rows are inserted. For
                            // example, 10 old rows and 10 new ones give start 10 and a count of
                            // 10.
                            adop1.notifyItemRangeInserted(start, body.getBhajanvideo().size());
                        }
                        // There are ten videos a page. With a count of 25, page 1 gives 10<25 and
                        // page becomes 2, and page 2 gives 20<25 and page becomes 3. Page 3 gives
                        // 30<25 false and sets isLastPage.
                        if (page * 10 < body.getCount()) {
                            page++;
                        } else {
                            isLastPage = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<SingerVideosDataItem> call, Throwable t) {
                        // page is not advanced, so the same page is requested on the next scroll.
                        isLoading = false;
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
    }

    @Override
    public void itemclickme2(View v, int position) {
        // The list is handed over by reference through the shared utility.videoList field, so
        // pages appended here later are in that same list.
        utility.videoList = category;
        Intent intent = new Intent(this, Read_Activity.class);
        intent.putExtra("position", position);
        intent.putExtra("mode1", 0);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
