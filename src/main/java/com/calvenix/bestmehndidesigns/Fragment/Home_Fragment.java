/*
 * Builds the app's home screen and fetches its content from a remote API. The home screen sets its
 * labels from one of two string sets, picked by the "flag" boolean in the "lang" preferences. Each
 * tile either opens its screen at once or, when a rewarded ad is loaded, shows the ad with an
 * integer code that adDismissed later maps back to the same screen. getData stores the reply's ad
 * settings in the "admob" preferences. It also fills the horizontal banner list and the
 * auto-advancing slider, and may show an update dialog. The banners, sliderBanners, templeImage
 * and templeVideo fields are filled by the reply and read later by the click handlers, so taps
 * made before the reply arrives see them unset.
 */
package com.calvenix.bestmehndidesigns.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Darshan.DarshanActivity;
import com.calvenix.bestmehndidesigns.Activity.Reels.God_Fragment1;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.RingtoneActivity;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.ViewAllRingtone;
import com.calvenix.bestmehndidesigns.Activity.Status.ImageStatusActivity;
import com.calvenix.bestmehndidesigns.Activity.Status.TextStatusListActivity;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.VirtualTempleActivity;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DP.DPActivity;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Live.LiveWallpaper;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.WallpaperActivity;
import com.calvenix.bestmehndidesigns.Activity.live.LiveAartiActivity;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.adop.Home_Adop5;
import com.calvenix.bestmehndidesigns.adop.SliderAdapter1;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.HomeData1;
import com.calvenix.bestmehndidesigns.util.utility;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for three sources: the pull-to-refresh gesture, the ad manager's close
 * event, and taps on items in the banner list.
 */
public class Home_Fragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener,
        SingletonAdmob.CallWhaenAdClosed,
        Home_Adop5.ItemClickListener {

    /**
     * Horizontal single-row list that shows banners through Home_Adop5 once the reply arrives.
     */
    private RecyclerView artist;
    private TextView viewall, textstatustxt;
    /**
     * Set only from a successful reply; adDismissed(6) and itemclickme2Artist both index into it
     * with pw.
     */
    private List<HomeData1.HomeBanners> banners;
    /**
     * Slider entries from the reply; the auto-advance runnable reads its size to know when to wrap
     * back to page 0.
     */
    private List<HomeData1.Banners1> sliderBanners;
    private ViewPager2 view2;
    private TabLayout tabLayout;
    private ProgressBar progressBar;
    /**
     * Content container, kept GONE until the first reply has been handled so the screen is not
     * shown half-filled.
     */
    private NestedScrollView ns;
    private SwipeRefreshLayout refreshlayout;

    private boolean isLoading = false;

    /**
     * Created without an explicit Looper, so it posts to the thread that builds the fragment; it
     * only ever carries sliderRunnable.
     */
    private final Handler sliderHandler = new Handler();
    /**
     * Advances the slider one page and wraps to page 0 after the last index. For example, with 3
     * entries in sliderBanners, index 2 goes to 0. It runs once per post; the page-change callback
     * from SetSlider posts it again.
     */
    private final Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (sliderBanners != null) {
                    if (view2.getCurrentItem() == sliderBanners.size() - 1) {
                        view2.setCurrentItem(0);
                    } else {
                        view2.setCurrentItem(view2.getCurrentItem() + 1);
                    }
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * Position of the last tapped item in banners. It is stored before a rewarded ad is shown so
     * adDismissed(6) can read it after the ad closes.
     */
    int pw = 0;
    /** The temple's picture and video from the home reply, handed on to the temple screen. */
    private String templeImage, templeVideo;

    /**
     * Built in onCreateView, which runs before onResume, so the LoadRewardedAd call in onResume
     * finds it set.
     */
    private SingletonAdmob adManger;


    /**
     * Main-thread handler used by SetSlider so the adapter and tabs are attached on the UI thread,
     * whatever thread the network callback used.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-advance while the fragment is not visible; without this the runnable could
        // fire against a paused screen.
        sliderHandler.removeCallbacks(sliderRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-advance with a 10 second first delay; after that, each page change queues
        // the next step.
        sliderHandler.postDelayed(sliderRunnable, 10000);
        // Loads a rewarded ad each time the screen returns, so a tile tapped after coming back can
        // show a fresh ad.
        adManger.LoadRewardedAd();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_layout1, container, false);

        // ================= Ad Manager =================
        LinearLayout adLayout = view.findViewById(R.id.adView);
        // The banner ad is requested at once into the adView container; the rewarded ad is loaded
        // later, in onResume.
        adManger = new SingletonAdmob(requireContext());
        adManger.LoadBannerAd(adLayout);

        // ================= RecyclerView =================
        artist = view.findViewById(R.id.artist);
        viewall = view.findViewById(R.id.textView292w4);

        // One span with HORIZONTAL orientation gives a single row that scrolls sideways.
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        artist.setLayoutManager(gridLayoutManager);

        // ================= Sliding =================
        view2 = view.findViewById(R.id.view2);

        // ================= TextViews =================
        TextView darshantxt = view.findViewById(R.id.darshantxt);
        LinearLayout darshan = view.findViewById(R.id.darshan);

        TextView mandirtxt = view.findViewById(R.id.mandirtxt);
        LinearLayout mandir = view.findViewById(R.id.mandir);

        TextView liveaartitext = view.findViewById(R.id.liveaartitext);
        LinearLayout liveaarti = view.findViewById(R.id.liveaarti);

        TextView statusheader = view.findViewById(R.id.statusheader);
        TextView ringtoneheader = view.findViewById(R.id.ringtoneheader);

        LinearLayout textstatus = view.findViewById(R.id.textstatus);
        textstatustxt = view.findViewById(R.id.textstatustxt);

        TextView utilityheader = view.findViewById(R.id.utilityheader);

        LinearLayout wallpaper = view.findViewById(R.id.wallpaper);
        TextView wallpapertxt = view.findViewById(R.id.wallpapertxt);

        LinearLayout livewallpaper = view.findViewById(R.id.livewallpaper);
        TextView livewallpapertxt = view.findViewById(R.id.livewallpapertxt);

        LinearLayout dp = view.findViewById(R.id.dp);
        TextView dptxt = view.findViewById(R.id.dptxt);

        LinearLayout reels = view.findViewById(R.id.reels);
        TextView reelstxt = view.findViewById(R.id.reelstxt);

        LinearLayout status = view.findViewById(R.id.status);
        TextView statustxt = view.findViewById(R.id.statustxt);

        TextView sharetxt = view.findViewById(R.id.sharetxt);
        LinearLayout share = view.findViewById(R.id.share);

        TextView followtxt = view.findViewById(R.id.followtxt);
        TextView sharetxtb = view.findViewById(R.id.sharetxtb);

        LinearLayout whatsappshare = view.findViewById(R.id.whatsappshare);
        TextView whatsappsharetxt = view.findViewById(R.id.whatsappsharetxt);

        LinearLayout telegramshare = view.findViewById(R.id.telegramshare);
        TextView telegramsharetxt = view.findViewById(R.id.telegramsharetxt);

        LinearLayout bhakti = view.findViewById(R.id.bhakti);
        TextView bhaktitext = view.findViewById(R.id.bhaktitext);

        // Opens ViewAllRingtone with mode "blogs" directly; unlike the other tiles, this one never
        // shows a rewarded ad first.
        bhakti.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ViewAllRingtone.class);
            intent.putExtra("mode", "blogs");
            startActivity(intent);
        });

        // Uses ad code 7, the same ViewAllRingtone screen that adDismissed opens with mode
        // "ringtone".
        viewall.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(requireActivity(), this, 7);
            } else {
                Intent intent = new Intent(requireContext(), ViewAllRingtone.class);
                intent.putExtra("mode", "ringtone");
                startActivity(intent);
            }
        });

        whatsappshare.setOnClickListener(v -> whatsappcall());
        telegramshare.setOnClickListener(v -> telegramcall());

        tabLayout = view.findViewById(R.id.tab);

        share.setOnClickListener(v -> {
            try {
                // Reads the same "lang" flag as the labels do, so the shared message matches the
                // language shown on screen.
                String s1 = getContext().getSharedPreferences("lang", Context.MODE_PRIVATE)
                        .getBoolean("flag", false) ? getString(R.string.sharee) : getString(R.string.share);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The text is the chosen message, a newline, then the app's store listing address
                // built from its own package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, s1 + "\n Link : "
                        + "https://play.google.com/store/apps/details?id="
                        + requireActivity().getApplicationContext().getPackageName());

                // The chooser lets the user pick a target app; any failure here is swallowed, so a
                // tap with no target does nothing.
                startActivity(Intent.createChooser(shareIntent, "choose one"));

            } catch (Exception e) {
            }
        });


        // A missing "flag" key reads as false and selects the first set of strings.
        boolean flag = (requireActivity().getSharedPreferences("lang", Context.MODE_PRIVATE)
                .getBoolean("flag", false));

        // Both branches set the same widgets, but the temple and aarti labels are set at different
        // points in each branch.
        if (!flag) {
            darshantxt.setText(getString(R.string.lived1darshan));
            statustxt.setText(getString(R.string.status));
            reelstxt.setText(getString(R.string.reels));
            mandirtxt.setText(getString(R.string.templeheader));
            liveaartitext.setText(getString(R.string.aartis));
            bhaktitext.setText(getString(R.string.bhakti));
            viewall.setText(getString(R.string.view_all));
            ringtoneheader.setText(getString(R.string.ringtone));
            textstatustxt.setText(getString(R.string.quotes));
            wallpapertxt.setText(getString(R.string.wallpaper));
            livewallpapertxt.setText(getString(R.string.livewallpaper));
            dptxt.setText(getString(R.string.dp));
            sharetxt.setText(getString(R.string.share));
            sharetxtb.setText(getString(R.string.sharebut));
            followtxt.setText(getString(R.string.dailyupdate));
            whatsappsharetxt.setText(getString(R.string.followwhatsapp));
            telegramsharetxt.setText(getString(R.string.followtelegram));
            statusheader.setText(getString(R.string.statusheader));
            utilityheader.setText(getString(R.string.utilityheader));
        } else {
            darshantxt.setText(getString(R.string.lived1darshane));
            statustxt.setText(getString(R.string.statuse));
            reelstxt.setText(getString(R.string.reelse));
            viewall.setText(getString(R.string.view_alle));
            ringtoneheader.setText(getString(R.string.ringtonee));
            bhaktitext.setText(getString(R.string.bhaktie));
            textstatustxt.setText(getString(R.string.quotese));
            mandirtxt.setText(getString(R.string.templeheadere));
            liveaartitext.setText(getString(R.string.aartise));
            wallpapertxt.setText(getString(R.string.wallpapere));
            livewallpapertxt.setText(getString(R.string.livewallpapere));
            dptxt.setText(getString(R.string.dpe));
            sharetxt.setText(getString(R.string.sharee));
            sharetxtb.setText(getString(R.string.sharebute));
            followtxt.setText(getString(R.string.dailyupdatee));
            whatsappsharetxt.setText(getString(R.string.followwhatsappe));
            telegramsharetxt.setText(getString(R.string.followtelegrame));
            statusheader.setText(getString(R.string.statusheadere));
            utilityheader.setText(getString(R.string.utilityheadere));
        }

        // Ad codes map to screens as follows: 0 darshan, 1 image status, 2 wallpaper, 3 quotes, 4
        // live wallpaper, 5 DP, 6 banner item, 7 all ringtones, 8 reels, 9 temple, 10 live aarti.
        darshan.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(requireActivity(), this, 0);
            } else {
                Intent intent = new Intent(requireContext(), DarshanActivity.class);
                startActivity(intent);
            }
        });

        mandir.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(requireActivity(), this, 9);
            } else {
                Intent intent = new Intent(requireContext(), VirtualTempleActivity.class);
                // templeImage and templeVideo stay null until getData's reply sets them, so a tap
                // before then passes null extras.
                intent.putExtra("image", templeImage);
                intent.putExtra("video", templeVideo);
                startActivity(intent);
            }
        });


        liveaarti.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(requireActivity(), this, 10);
            } else {
                Intent intent = new Intent(requireContext(), LiveAartiActivity.class);
                startActivity(intent);
            }
        });


        ns = view.findViewById(R.id.ns);
        progressBar = view.findViewById(R.id.load_video17);
        // Hidden until getData's onResponse makes it visible; if the request fails or no network
        // is available, it stays hidden.
        ns.setVisibility(View.GONE);


        textstatus.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(requireActivity(), this, 3);
            } else {
                Intent intent = new Intent(requireContext(), TextStatusListActivity.class);
                // The title passes on whatever text the label currently shows, so it follows the
                // language chosen above.
                intent.putExtra("title", textstatustxt.getText().toString());
                intent.putExtra("subtitle", "Daily Quotes");
                startActivity(intent);
            }
        });


        status.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(requireActivity(), this, 1);
            } else {
                Intent intent = new Intent(requireContext(), ImageStatusActivity.class);
                startActivity(intent);
            }
        });


        reels.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(requireActivity(), this, 8);
            } else {
                Intent intent = new Intent(requireActivity(), God_Fragment1.class);
                startActivity(intent);
            }
        });

        wallpaper.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(requireActivity(), this, 2);
            } else {
                Intent intent = new Intent(requireActivity(), WallpaperActivity.class);
                startActivity(intent);
            }
        });

        livewallpaper.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(requireActivity(), this, 4);
            } else {
                Intent intent = new Intent(requireActivity(), LiveWallpaper.class);
                startActivity(intent);
            }
        });

        dp.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(requireActivity(), this, 5);
            } else {
                Intent intent = new Intent(requireActivity(), DPActivity.class);
                startActivity(intent);
            }
        });


        refreshlayout = view.findViewById(R.id.refreshlayout);
        refreshlayout.setOnRefreshListener(this);
        // Clears any spinner so the layout does not start in the refreshing state.
        refreshlayout.setRefreshing(false);


        // ================= DATA LOAD =================
        if (utility.isInternetAvailable(getContext())) {
            // Guards against starting a second request while one is in flight. The flag is cleared
            // when a response or a failure arrives.
            if (!isLoading) {
                isLoading = true;
                getData(view);
            }
        } else {
            // With no connection, no request is made and the content stays hidden; nothing here
            // retries later.
            Toast.makeText(requireActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
        }


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setData() {
        // Builds a new adapter each time over the current banners list and registers this fragment
        // for item taps.
        Home_Adop5 adop1 = new Home_Adop5(getContext(), banners);
        artist.setAdapter(adop1);
        adop1.setClickListener(this);
    }

    private void getData(View view) {
        // Shown for the request's lifetime; both onResponse and onFailure hide it again.
        progressBar.setVisibility(View.VISIBLE);

        // The endpoint is chosen by the "homecontentnewapi" name together with the app id; the
        // reply is handled asynchronously on enqueue.
        Call<HomeData1> call = API.getClient(utility.BASE_URL)
                .getHome("homecontentnewapi", utility.appid);

        call.enqueue(new Callback<HomeData1>() {
            @Override
            public void onResponse(@NonNull Call<HomeData1> call, @NonNull Response<HomeData1> response) {
                try {
                    progressBar.setVisibility(View.INVISIBLE);
                    // The flag is cleared before the body is checked, so a bad or non-Success
                    // reply still allows a later load.
                    isLoading = false;

                    // A null body throws here; the outer catch then only hides the progress bar,
                    // and ns stays GONE.
                    if (response.body().getStatus().equals("Success")) {

                        // ================= SAVE ADS IN SHARED PREF =================
                        SharedPreferences.Editor admobPrefs = getContext().getSharedPreferences("admob", Context.MODE_PRIVATE).edit();
                        admobPrefs.putString("publisherId", response.body().getPublisherId());
                        admobPrefs.putString("bannerAdMode", response.body().getBannerAdMode());
                        admobPrefs.putString("bannerAdType", response.body().getBannerAdType());
                        admobPrefs.putString("bannerAdId", response.body().getBannerAdId());
                        admobPrefs.putString("interAdMode", response.body().getInterAdMode());
                        admobPrefs.putString("interAdType", response.body().getInterAdType());
                        admobPrefs.putString("interAdId", response.body().getInterAdId());
                        admobPrefs.putString("interAdClick", response.body().getInterAdClick());
                        admobPrefs.putString("nativeAdMode", response.body().getNativeAdMode());
                        admobPrefs.putString("nativeAdType", response.body().getNativeAdType());
                        admobPrefs.putString("nativeAdId", response.body().getNativeAdId());
                        admobPrefs.putString("positionAds", response.body().getPositionAds());
                        // apply writes asynchronously, so the values are in memory at once but may
                        // reach disk later.
                        admobPrefs.apply();

                        try {
                            // The inner catch means a failure while filling the list or slider
                            // does not stop the update check below.
                            banners = response.body().getBanners();
                            if (banners != null) setData();
                            templeImage = response.body().getTempleimage();
                            templeVideo = response.body().getTemplevideo();
                            sliderBanners = response.body().getSlider();
                            // SetSlider is only reached when the reply has a slider list; with no
                            // slider list, the pager keeps no adapter.
                            if (sliderBanners != null) SetSlider();
                        } catch (Exception ignored) {
                        }


                        String popupAction = response.body().getPopupAction();
                        String versionCode = response.body().getAppvCode();
                        String description = response.body().getAppDescription();
                        String cancelOption = response.body().getCancelOption();
                        String appUrl = response.body().getAppUrl();

                        try {

                            // The installed versionCode is turned into a string by concatenation
                            // so it can be compared with the server's string value.
                            String app = "" + requireActivity().getPackageManager()
                                    .getPackageInfo(requireActivity().getPackageName(), 0).versionCode;

                            // Any difference between the two values shows the dialog, not only a
                            // newer server value. For example, server "12" against installed 11
                            // gives "11" ≠ "12", so the dialog opens unless popupAction is "off".
                            if (!versionCode.equals(app)) {
                                if (!popupAction.equals("off")) showUpdateDialog(description, appUrl, cancelOption);
                            }

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    // Reached on any parsed reply, Success or not, so the content shows even when
                    // no data was filled in.
                    ns.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    // Any exception in handling, for example a null field compared with equals,
                    // ends up here, leaving ns hidden.
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<HomeData1> call, Throwable t) {
                // On a network failure, nothing is shown to the user and no retry happens.
                progressBar.setVisibility(View.INVISIBLE);
                isLoading = false;
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onRefresh() {
        // Only stops the spinner; no new request is made, so pulling down leaves the current data
        // in place.
        refreshlayout.setRefreshing(false);
    }

    private void showUpdateDialog(String description, String appUrl, String cancelOption) {

        // setCancelable(true) lets a back press or an outside tap close it, even when the no
        // button is hidden.
        AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
        alertDialog.setCancelable(true);

        View dialogView = getLayoutInflater().inflate(R.layout.update, null);
        alertDialog.setView(dialogView);

        Button btn_yes = dialogView.findViewById(R.id.btn_yes);
        Button btn_no = dialogView.findViewById(R.id.btn_no);
        TextView txt1 = dialogView.findViewById(R.id.txt1);

        // A transparent window background lets the custom update layout draw its own shape.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // When cancelOption is "off", only the yes button stays, though the dialog is still
        // cancelable as set above.
        if (cancelOption.equals("off")) {
            btn_no.setVisibility(View.GONE);
        }

        // Concatenation with an empty string turns a null description into the text "null" rather
        // than throwing.
        txt1.setText("" + description);

        btn_no.setOnClickListener(v -> alertDialog.dismiss());
        btn_yes.setOnClickListener(v -> {
            // Opens appUrl with ACTION_VIEW, so whichever app handles that URI, such as a browser
            // or a store app, is launched.
            Uri uri = Uri.parse(appUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            alertDialog.dismiss();
        });

        // Skips show when the host activity is finishing, since showing a dialog on a closing
        // window can throw.
        if (!requireActivity().isFinishing()) alertDialog.show();
    }

    private void telegramcall() {
        try {
            String telegramId = getString(R.string.social_tl);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(telegramId));
            // Pinning the package sends the URI to that one app first; if it is missing,
            // startActivity throws and the fallback below runs.
            intent.setPackage("org.telegram.messenger");

            try {
                startActivity(intent);
            } catch (Exception e) {
                // The fallback has no package, so the system picks any handler for the URI; a
                // failure here is caught by the outer catch.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramId));
                startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

    private void whatsappcall() {
        try {
            String whatsappId = getString(R.string.social_wp);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(whatsappId));
            // Same two-step launch as telegramcall: first the named app package, then any handler
            // for the URI.
            intent.setPackage("com.whatsapp");

            try {
                startActivity(intent);
            } catch (Exception e) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsappId));
                startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void adDismissed(int i) {
        // Called by the ad manager after a rewarded ad closes, with the code passed to
        // ShowRewardedAd. Each branch opens the same screen, with the same extras, as the tile's
        // direct path; codes outside 0 to 10 do nothing.
        if (i == 0) {
            Intent intent = new Intent(requireContext(), DarshanActivity.class);
            startActivity(intent);
        } else if (i == 1) {
            Intent intent = new Intent(requireContext(), ImageStatusActivity.class);
            startActivity(intent);
        } else if (i == 2) {
            Intent intent = new Intent(requireActivity(), WallpaperActivity.class);
            startActivity(intent);
        } else if (i == 3) {
            Intent intent = new Intent(requireContext(), TextStatusListActivity.class);
            intent.putExtra("title", textstatustxt.getText().toString());
            intent.putExtra("subtitle", "Daily Quotes");
            startActivity(intent);
        } else if (i == 4) {
            Intent intent = new Intent(requireActivity(), LiveWallpaper.class);
            startActivity(intent);
        } else if (i == 5) {
            Intent intent = new Intent(requireActivity(), DPActivity.class);
            startActivity(intent);
        } else if (i == 6) {
            Intent intent = new Intent(requireContext(), RingtoneActivity.class);
            // pw was stored by itemclickme2Artist before the ad; banners is not replaced by
            // pull-to-refresh, so the index still points into the same list.
            intent.putExtra("id", banners.get(pw).getId());
            intent.putExtra("img", banners.get(pw).getImgavatar());
            intent.putExtra("title", banners.get(pw).getCategory());
            startActivity(intent);
        } else if (i == 7) {
            Intent intent = new Intent(requireContext(), ViewAllRingtone.class);
            intent.putExtra("mode", "ringtone");
            startActivity(intent);
        } else if (i == 8) {
            Intent intent = new Intent(requireContext(), God_Fragment1.class);
            startActivity(intent);
        } else if (i == 9) {
            Intent intent = new Intent(requireContext(), VirtualTempleActivity.class);
            intent.putExtra("image", templeImage);
            intent.putExtra("video", templeVideo);
            startActivity(intent);
        } else if (i == 10) {
            Intent intent = new Intent(requireContext(), LiveAartiActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void itemclickme2Artist(View view, int pw) {
        // Stored before any ad is shown, because adDismissed(6) only receives the code and needs
        // the position to find the item.
        this.pw = pw;

        // The extras are the item's id, avatar image and category, read at position pw on either
        // path.
        if (adManger.isRewardedAdLoad()) {
            adManger.ShowRewardedAd(requireActivity(), this, 6);
        } else {
            Intent intent = new Intent(requireContext(), RingtoneActivity.class);
            intent.putExtra("id", banners.get(pw).getId());
            intent.putExtra("img", banners.get(pw).getImgavatar());
            intent.putExtra("title", banners.get(pw).getCategory());
            startActivity(intent);
        }
    }

    private void SetSlider() {
        // Runs on the main looper, so view work is safe even if the network callback came from
        // another thread.
        handler.post(() -> {
            try {
                // The adapter gets the child fragment manager, so slider pages are owned by this
                // fragment's lifecycle.
                SliderAdapter1 sliderAdapter = new SliderAdapter1(sliderBanners, getContext(), getChildFragmentManager());

                view2.setAdapter(sliderAdapter);
                view2.setClipToPadding(false);
                view2.setClipChildren(false);

                // A new callback is registered on each call, so each SetSlider call adds one more
                // listener to the pager.
                view2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Each page change, whether user swipe or auto-advance, cancels the
                        // pending step and queues a new one 10 seconds out, so a swipe resets the
                        // timer.
                        sliderHandler.removeCallbacks(sliderRunnable);
                        sliderHandler.postDelayed(sliderRunnable, 10000);
                    }
                });

                // The empty configure step leaves the tabs without text; they serve only as page
                // indicators, one per slider entry.
                new TabLayoutMediator(tabLayout, view2, (tab, position) -> {
                }).attach();

            } catch (Exception ignored) {
            }
        });
    }
}
