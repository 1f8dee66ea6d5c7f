/*
 * Shows short videos in a vertical ViewPager2 whose pages are PlayerFragments built by PagerAdop
 * over the local list, opening at the position passed in the intent. Selecting a page starts that
 * page's player and stops every other fragment that already exists. A fragment lifecycle callback
 * starts a player whose view appears while its page is already current. When mode is 0 or 2,
 * selecting the last item calls getData, which appends the next server page to list and notifies
 * the adapter; page, isLoading and isLastPage carry this paging state between calls.
 */
package com.calvenix.bestmehndidesigns.Activity.Shorts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenix.bestmehndidesigns.Activity.Shorts.Adop.PagerAdop;
import com.calvenix.bestmehndidesigns.Activity.Shorts.Fragment.PlayerFragment;
import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Full-screen vertical pager of short videos. It plays a copy of the list held in
 * utility.videoList and appends further pages of ten items to that copy.
 */
public class ShortsPlayer extends AppCompatActivity {
    private ViewPager2 viewPager2;
    /**
     * Number of the next server page to request. onCreate overwrites this initial value from the
     * list size.
     */
    int page = 2;
    PagerAdop viewPager2FragmentAdopter;
    private ImageView imageView6, imageView8, imageView, img14;
    /**
     * Index of the page last selected. The share methods read the item at this index.
     */
    private int pos;
    private List<VideoDataItem.VideoBhajan> list;
    /**
     * isLoading blocks a second request while one is in flight. isLastPage stops further requests
     * once no more pages are expected.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * The server's item count divided by ten, truncated. Set by each successful response.
     */
    private int TOTAL_PAGES;
    ProgressBar progressBar1;
    /**
     * From the intent extra "where". Only the values 0 and 2 allow paging.
     */
    private int mode;
    private String action, itemId;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shorts_player);

        LinearLayout linearLayout = findViewById(R.id.adView);

        viewPager2 = findViewById(R.id.viewPager2);
        imageView6 = findViewById(R.id.imageView6);
        imageView8 = findViewById(R.id.imageView8);
        imageView = findViewById(R.id.imageView);
        img14 = findViewById(R.id.imageView14);
        progressBar1 = findViewById(R.id.load_video4);

        try {
            // Missing extras fall back to 0 for the ints and null for the strings.
            pos = getIntent().getIntExtra("pos", 0);
            mode = getIntent().getIntExtra("where", 0);
            action = getIntent().getStringExtra("action");
            itemId = getIntent().getStringExtra("id");

        } catch (Exception e) {
        }


        // A copy, so items that getData appends appear in the adapter built from it but not in
        // the list of the screen that opened the player.
        list = new ArrayList<>(utility.videoList);

        // Treats pages as ten items each: the next page follows the full pages already held, and a
        // partial last page means nothing more remains. For 25 items, page becomes 3 and 25 % 10 =
        // 5 sets isLastPage. For 20 items, page is also 3 but paging stays open.
        page = list.size() / 10 + 1;
        if (list.size() % 10 != 0) {
            isLastPage = true;
        }

        viewPager2FragmentAdopter = new PagerAdop(this, list);
        viewPager2.setAdapter(viewPager2FragmentAdopter);
        viewPager2.setCurrentItem(pos, true);
        // Keeps one neighbouring page on each side created, so those fragments exist and are
        // stopped when the selection moves.
        viewPager2.setOffscreenPageLimit(1);
        // Covers fragments whose view is created after their page is already selected, such as the
        // opening page. The true argument also reports fragments nested inside other fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof PlayerFragment) {
                    // Only the fragment shown on the current page starts playing
                    int fragmentPosition = viewPager2.getCurrentItem();
                    if (viewPager2FragmentAdopter.getFragmentPosition((PlayerFragment) f) == fragmentPosition) {
                        ((PlayerFragment) f).startPlayer();
                    }
                }
            }
        }, true);

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int pos) {
                super.onPageSelected(pos);

                // getFragmentAt returns null for pages with no fragment yet, and those are
                // skipped. Only the selected fragment plays; every other existing one is stopped.
                for (int i = 0; i < viewPager2FragmentAdopter.getItemCount(); i++) {
                    PlayerFragment fragment = viewPager2FragmentAdopter.getFragmentAt(i);
                    if (fragment != null) {
                        if (i == pos) {
                            fragment.startPlayer();
                        } else {
                            fragment.stopPlayer();
                        }
                    }
                }
                if (mode == 0 || mode == 2) {
                    // Reaching the last loaded item requests the next page, unless one is on its
                    // way already.
                    if (pos == list.size() - 1) {
                        // Both callbacks in getData clear isLoading. After a failed request,
                        // selecting the last page again retries.
                        if (!isLastPage && !isLoading) {
                            isLoading = true;
                            getData(action, itemId, page);
                        }
                    }
                }
                // Stored so the share buttons act on the page now shown.
                ShortsPlayer.this.pos = pos;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        img14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    shareVideoOnWhatsApp();
                } catch (Exception e) {
                }
            }
        });
        imageView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    shareVideo();
                } catch (Exception e) {

                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    // ADJUST_SAME leaves the volume level unchanged, so together with FLAG_SHOW_UI
                    // this only brings up the system volume panel.
                    audioManager.adjustVolume(AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inserts the bitmap into the device's media store under the title fname and returns the
     * location the store reports, parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage, String fname) {
        String path = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, fname, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.parse(path);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a plain-text message and offers it through a chooser. The message holds the current
     * item's title, its video link, a description chosen by the "flag" preference, the app name
     * and the app's store link. Any exception, such as pos outside list, is swallowed.
     */
    public void shareVideo() {

        try {

            String desc = getString(R.string.share);
            SharedPreferences sharedPreferences = getSharedPreferences("lang", Context.MODE_PRIVATE);
            boolean flag = sharedPreferences.getBoolean("flag", false);
            // A flag that is false or unset picks R.string.share; true picks R.string.sharee.
            if (flag == false) {
                desc = getString(R.string.share);
            } else {
                desc = getString(R.string.sharee);
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "Video");
            share.putExtra(Intent.EXTRA_TEXT, list.get(pos).getLyricsTitle() + "\n" + "https://www.youtube.com/watch?v=" + list.get(pos).getVideoId() + "\n" + desc + "\n" + " via " + getString(R.string.app_name) + " - " + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
            // Reached only if the chooser started without an exception.
            utility.setContentView(list.get(pos).getId(), "short");
        } catch (Exception e) {
        }
    }

    /**
     * Same message and preference lookup as shareVideo, but setPackage restricts the intent to a
     * single app's package.
     */
    public void shareVideoOnWhatsApp() {

        try {

            String desc = getString(R.string.share);
            SharedPreferences sharedPreferences = getSharedPreferences("lang", Context.MODE_PRIVATE);
            boolean flag = sharedPreferences.getBoolean("flag", false);
            if (flag == false) {
                desc = getString(R.string.share);
            } else {
                desc = getString(R.string.sharee);
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "Video");
            share.putExtra(Intent.EXTRA_TEXT, list.get(pos).getLyricsTitle() + "\n" + "https://www.youtube.com/watch?v=" + list.get(pos).getVideoId() + "\n" + desc + "\n" + " via " + getString(R.string.app_name) + " - " + "\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
            utility.setContentView(list.get(pos).getId(), "short");
        } catch (Exception e) {
        }
    }


    /**
     * Requests the given page and appends its items. "shortallVideosss" and "shortallVideosss2" go
     * through getShorts, "shortallVideocategory" goes through getShortsByCat with the category id,
     * and any other action sends no request. Replies arrive through callbacks, which is why the
     * caller sets isLoading before calling.
     */
    private void getData(String action, String id, int page) {

        if (action.equals("shortallVideosss")) {
            progressBar1.setVisibility(View.VISIBLE);
            Call<VideoDataItem> call = API.getClient(utility.BASE_URL).getShorts(action, page);
            call.enqueue(new Callback<VideoDataItem>() {
                @Override
                public void onResponse(Call<VideoDataItem> call, Response<VideoDataItem> response) {
                    try {
                        // The indicator is hidden and isLoading cleared before the status check. A
                        // non-success reply, or a missing body that throws into the catch,
                        // therefore still allows the next request.
                        progressBar1.setVisibility(View.GONE);
                        isLoading = false;
                        if (response.body().getStatus().equals("Success")) {

                            // list is the adapter's own list, so notifyDataSetChanged is what
                            // makes the pager add pages for the new items.
                            list.addAll(response.body().getBhajanvideo());
                            viewPager2FragmentAdopter.notifyDataSetChanged();

                            int total = response.body().getCount();


                            // For a count of 45, TOTAL_PAGES is 4. Loading page 3 moves page to 4,
                            // and loading page 4 moves it to 5. The reply for page 5 finds 5 above
                            // 4 and sets isLastPage.
                            TOTAL_PAGES = total / 10;

                            if (ShortsPlayer.this.page <= TOTAL_PAGES) {
                                ShortsPlayer.this.page = ShortsPlayer.this.page + 1;
                            } else {
                                isLastPage = true;
                            }
                        }
                    } catch (Exception e) {
                        // isLoading was already cleared above, so only the indicator needs
                        // resetting here.
                        progressBar1.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<VideoDataItem> call, Throwable t) {
                    // page is unchanged after a failure, so the next attempt asks for the same
                    // page again.
                    progressBar1.setVisibility(View.GONE);
                    isLoading = false;
                }
            });
        } else if (action.equals("shortallVideosss2")) {
            progressBar1.setVisibility(View.VISIBLE);
            // Same steps as the first branch; only the action string sent differs.
            Call<VideoDataItem> call2 = API.getClient(utility.BASE_URL).getShorts(action, page);
            call2.enqueue(new Callback<VideoDataItem>() {
                @Override
                public void onResponse(Call<VideoDataItem> call, Response<VideoDataItem> response) {
                    try {
                        progressBar1.setVisibility(View.GONE);
                        isLoading = false;
                        if (response.body().getStatus().equals("Success")) {

                            list.addAll(response.body().getBhajanvideo());
                            viewPager2FragmentAdopter.notifyDataSetChanged();

                            int total = response.body().getCount();


                            TOTAL_PAGES = total / 10;

                            if (ShortsPlayer.this.page <= TOTAL_PAGES) {
                                ShortsPlayer.this.page = ShortsPlayer.this.page + 1;
                            } else {
                                isLastPage = true;
                            }
                        }
                    } catch (Exception e) {
                        progressBar1.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<VideoDataItem> call, Throwable t) {
                    progressBar1.setVisibility(View.GONE);
                    isLoading = false;
                }
            });
        } else if (action.equals("shortallVideocategory")) {
            progressBar1.setVisibility(View.VISIBLE);
            // Same handling as the two actions above.
            Call<VideoDataItem> call3 = API.getClient(utility.BASE_URL).getShortsByCat(action, page, id);
            call3.enqueue(new Callback<VideoDataItem>() {
                @Override
                public void onResponse(Call<VideoDataItem> call, Response<VideoDataItem> response) {
                    try {
                        progressBar1.setVisibility(View.GONE);
                        isLoading = false;
                        if (response.body().getStatus().equals("Success")) {

                            list.addAll(response.body().getBhajanvideo());
                            viewPager2FragmentAdopter.notifyDataSetChanged();

                            int total = response.body().getCount();


                            TOTAL_PAGES = total / 10;

                            if (ShortsPlayer.this.page <= TOTAL_PAGES) {
                                ShortsPlayer.this.page = ShortsPlayer.this.page + 1;
                            } else {
                                isLastPage = true;
                            }
                        }
                    } catch (Exception e) {
                        // Only this branch prints the stack trace before hiding the indicator.
                        e.printStackTrace();
                        progressBar1.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<VideoDataItem> call, Throwable t) {
                    // Logs the failure under the tag "response1", then resets the same state as
                    // the other branches.
                    Log.d("response1", t.toString());
                    progressBar1.setVisibility(View.GONE);
                    isLoading = false;
                }
            });
        }

    }
}
