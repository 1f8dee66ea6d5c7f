/*
 * Shows one animated GIF full screen and offers four actions on it: set it as live wallpaper,
 * share it to WhatsApp, share it through any app, or save it. The GIF path comes from the "url"
 * intent extra and is appended to BASE_URL + wall, both for the Glide preview and for every
 * download. Most action buttons first check whether a rewarded ad is loaded; if so they show it
 * with a position code from 0 to 3, and adDismissed later runs the matching action, otherwise the
 * action runs at once. Every action downloads the file anew, and the download handlers pass the
 * "id" extra with the tag "live" to utility.setContentView.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper.Live;

import static com.calvenix.bestmehndidesigns.util.utility.BASE_URL;
import static com.calvenix.bestmehndidesigns.util.utility.providerid;
import static com.calvenix.bestmehndidesigns.util.utility.wall;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Status.Gif.Async.DownloadGifFromUrl;
import com.calvenix.bestmehndidesigns.Activity.Status.Gif.Async.DownloadLiveWallpaper;
import com.calvenix.bestmehndidesigns.Activity.Status.Gif.Async.GifWallpaperService;
import com.calvenix.bestmehndidesigns.Fragment.Interface.whatsappchooserCallback;
import com.calvenix.bestmehndidesigns.Fragment.WhatsappChooser;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class LiveFullViewActivity extends AppCompatActivity implements whatsappchooserCallback, SingletonAdmob.CallWhaenAdClosed {
    /**
     * Shown by the preview load and by each download's onStart, and hidden again when that load or
     * download ends.
     */
    ProgressBar progressBar1;
    private String url;
    /**
     * Target of the Glide GIF load; it is made visible only once the GIF is ready.
     */
    GifImageView images;
    private int pos;
    int page = 2;
    private ImageView imageView7;
    private ImageView imageView8;
    private CardView setDP;
    /**
     * Created in onCreate, which runs before onResume, so onResume can use it without a null
     * check.
     */
    private SingletonAdmob adManger;
    /**
     * Set to this activity in onCreate and handed to WhatsappChooser, so the dialog's choice comes
     * back to whatsapChoose.
     */
    whatsappchooserCallback whatsappCallback;
    /**
     * Read from the "id" extra; it is only passed on to utility.setContentView after a download.
     */
    private String wallpaperId;

    /**
     * Asks for a fresh rewarded ad each time the activity comes to the foreground, so an ad may be
     * ready for the next action click.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adManger.LoadRewardedAd();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view_gif_image_view);
        LinearLayout linearLayout = findViewById(R.id.adView);
        adManger = new SingletonAdmob(LiveFullViewActivity.this);
        adManger.LoadBannerAd(linearLayout);
        // requireNonNull throws here if the activity's theme gives no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        ImageView backButton = findViewById(R.id.imageView6);
        imageView8 = findViewById(R.id.imageView8);
        imageView7 = findViewById(R.id.imageView7);
        images = findViewById(R.id.imageView24);
        ImageView whatsappButton = findViewById(R.id.imageView32);
        ImageView setButton =  findViewById(R.id.imageView42);
        progressBar1 = findViewById(R.id.load_video2);
        setDP = findViewById(R.id.setdp);
        // This card sets the wallpaper directly, without the rewarded-ad check that setButton
        // applies.
        setDP.setVisibility(View.VISIBLE);
        setDP.setOnClickListener(v->{
            setAs();
        });
        // The code passed to ShowRewardedAd is handed back to adDismissed: 0 sets the wallpaper, 1
        // shares to WhatsApp, 2 shares through any app and 3 saves.
        setButton.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(this,this,0);
            }else{
                setAs();
            }
        });
        whatsappCallback = this;
        try {
            // Either extra can be null if the caller leaves it out; a null url still concatenates,
            // giving BASE_URL + wall + "null" as the address.
            wallpaperId = getIntent().getStringExtra("id");
            url = getIntent().getStringExtra("url");
            progressBar1.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
                    .asGif()
                    .load(BASE_URL + wall + url)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            progressBar1.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar1.setVisibility(View.GONE);
                            images.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(images);

        } catch (Exception ignored) {
        }


        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        // Without an ad, the GIF is downloaded and handed to shareImageOnWhatsApp; a null file
        // means the download failed, so only a toast is shown.
        whatsappButton.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(this,this,1);
            }else{
                   new DownloadGifFromUrl(new DownloadGifFromUrl.ContactListenner() {
                    @Override
                    public void onStart() {
                        progressBar1.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onEnd(File file) {
                        if (file != null) {
                            progressBar1.setVisibility(View.GONE);
                            shareImageOnWhatsApp(file);
                            utility.setContentView(wallpaperId,"live");
                        }else{
                            progressBar1.setVisibility(View.GONE);
                            Toast.makeText(LiveFullViewActivity.this, "Something Wrong, Please try again.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, LiveFullViewActivity.this).execute(BASE_URL +wall+ url);
            }
        });
        // General share: the downloaded file goes to shareImage, which opens the system chooser.
        imageView8.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(this,this,2);
            }else{
                new DownloadGifFromUrl(new DownloadGifFromUrl.ContactListenner() {
                    @Override
                    public void onStart() {
                        progressBar1.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onEnd(File file) {
                        if (file != null) {
                            progressBar1.setVisibility(View.GONE);
                            shareImage(file);
                            utility.setContentView(wallpaperId,"live");
                        }else{
                            progressBar1.setVisibility(View.GONE);
                            Toast.makeText(LiveFullViewActivity.this, "Something Wrong, Please try again.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, LiveFullViewActivity.this).execute(BASE_URL +wall+ url);
            }
        });
        // Save: the finished download is the save itself, so a non-null file only leads to the
        // saved message.
        imageView7.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(this,this,3);
            }else{
                new DownloadGifFromUrl(new DownloadGifFromUrl.ContactListenner() {
                    @Override
                    public void onStart() {
                        progressBar1.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onEnd(File file) {
                        if (file != null) {
                            progressBar1.setVisibility(View.GONE);
                            utility.setContentView(wallpaperId,"live");
                            // The "flag" key in the "lang" preferences picks between two message
                            // resources; a missing key reads as false and gives savedmsg.
                            SharedPreferences sharedPreff = LiveFullViewActivity.this.getSharedPreferences("lang", Context.MODE_PRIVATE);
                            boolean b = sharedPreff.getBoolean("flag", false);
                            if (b == false) {
                                Toast.makeText(LiveFullViewActivity.this, LiveFullViewActivity.this.getString(R.string.savedmsg), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(LiveFullViewActivity.this, LiveFullViewActivity.this.getString(R.string.savedmsge), Toast.LENGTH_LONG).show();
                            }
                        }else{
                            progressBar1.setVisibility(View.GONE);
                            Toast.makeText(LiveFullViewActivity.this, "Something Wrong, Please try again.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, LiveFullViewActivity.this).execute(BASE_URL +wall+ url);
            }
        });
    }
    /**
     * Sends the GIF with ACTION_SEND as image/gif through the system chooser. The text is the
     * share body, " via ", the app name and a store link built from this package name. Any
     * exception, such as a file FileProvider cannot map, is caught and only printed.
     */
    private void shareImage(File imagePath) {
        try {
            String shareBody;

            // An unset or false flag gives R.string.share, and true gives R.string.sharee; the
            // same choice is repeated in each share method.
            SharedPreferences sharedPreff = this.getSharedPreferences("lang", Context.MODE_PRIVATE);
            boolean b = sharedPreff.getBoolean("flag", false);
            if (b == false) {
                shareBody = this.getString(R.string.share);
            } else {
                shareBody = this.getString(R.string.sharee);
            }
            // getUriForFile needs providerid to match a FileProvider authority declared by the app
            // and the file to lie under its configured paths; otherwise it throws into the catch
            // below.
            Uri uri = FileProvider.getUriForFile(this, providerid, imagePath);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/gif");
            // The app name is followed directly by "Images" with no space, so an app name "X"
            // gives the subject "XImages".
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.app_name) + "Images");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " via " + getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + this.getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // setFlags replaces all flags with the read grant, which lets the receiving app open
            // the content URI.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
                imageView8.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the target by which WhatsApp packages are installed: both installed opens
     * WhatsappChooser, one installed sends straight to it, and neither shows a toast.
     */
    private void shareImageOnWhatsApp(File imagePath) {
        try {
            String shareBody;

            SharedPreferences sharedPreff = this.getSharedPreferences("lang", Context.MODE_PRIVATE);
            boolean b = sharedPreff.getBoolean("flag", false);
            if (b == false) {
                shareBody = this.getString(R.string.share);
            } else {
                shareBody = this.getString(R.string.sharee);
            }
            boolean value = isAppInstalled("com.whatsapp");
            boolean value1 = isAppInstalled("com.whatsapp.w4b");
            // In this branch imagePath is not used; the dialog gets the remote URL, and its choice
            // returns to whatsapChoose, which downloads the GIF again.
            if (value && value1){
                WhatsappChooser dialog = new WhatsappChooser(whatsappCallback);
                Bundle i = new Bundle();
                i.putString("url", BASE_URL +wall+ url);
                dialog.setArguments(i);
                dialog.show(getSupportFragmentManager(), "ModalBottomSheet");
            }else if (value) {
                Uri uri = FileProvider.getUriForFile(this, providerid, imagePath);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setAction(Intent.ACTION_SEND);
                // setPackage limits the chooser to this one app, so the user cannot pick a
                // different target.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.setType("image/gif");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.app_name) + "Images");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " via " + getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + this.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                imageView8.setEnabled(true);
            }else if (value1){
                Uri uri = FileProvider.getUriForFile(this, providerid, imagePath);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setPackage("com.whatsapp.w4b");
                shareIntent.setType("image/gif");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.app_name) + "Images");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " via " + getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + this.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                imageView8.setEnabled(true);
            }else{
                Toast.makeText(this, "App not available.", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not found, which maps to
     * false; on Android 11 and later, a package hidden by package-visibility rules also counts as
     * not installed.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }

    /**
     * Called by WhatsappChooser with the user's pick: business true targets com.whatsapp.w4b and
     * false targets com.whatsapp. The url comes from the dialog, whose arguments
     * shareImageOnWhatsApp filled with BASE_URL + wall + url.
     */
    @Override
    public void whatsapChoose(boolean business, String url) {
        new DownloadGifFromUrl(new DownloadGifFromUrl.ContactListenner() {
            @Override
            public void onStart() {
                progressBar1.setVisibility(View.VISIBLE);
            }
            @Override
            public void onEnd(File file) {
                // Unlike the button paths, this listener passes file on to
                // shareImageOnChosenWhatsApp without checking it for null first.
                progressBar1.setVisibility(View.GONE);
                utility.setContentView(wallpaperId,"live");
                shareImageOnChosenWhatsApp(file,business);
            }
        }, LiveFullViewActivity.this).execute(url);

    }
    /**
     * Same share as shareImageOnWhatsApp but with the target package already chosen; any failure,
     * such as a null file, ends in the catch and only prints the trace.
     */
    private void shareImageOnChosenWhatsApp(File imagePath, boolean business) {
        try {
            String shareBody;

            SharedPreferences sharedPreff = this.getSharedPreferences("lang", Context.MODE_PRIVATE);
            boolean b = sharedPreff.getBoolean("flag", false);
            if (b == false) {
                shareBody = this.getString(R.string.share);
            } else {
                shareBody = this.getString(R.string.sharee);
            }
           // The two branches differ only in the package set on the intent.
           if (!business){
               Uri uri = FileProvider.getUriForFile(this, providerid, imagePath);
               Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
               shareIntent.setAction(Intent.ACTION_SEND);
               shareIntent.setPackage("com.whatsapp");
               shareIntent.setType("image/gif");
               shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.app_name) + "Images");
               shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " via " + getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + this.getPackageName());
               shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
               shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               startActivity(Intent.createChooser(shareIntent, "Share via"));
               imageView8.setEnabled(true);
           }else{
               Uri uri = FileProvider.getUriForFile(this, providerid, imagePath);
               Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
               shareIntent.setAction(Intent.ACTION_SEND);
               shareIntent.setPackage("com.whatsapp.w4b");
               shareIntent.setType("image/gif");
               shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.app_name) + "Images");
               shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " via " + getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + this.getPackageName());
               shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
               shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               startActivity(Intent.createChooser(shareIntent, "Share via"));
               imageView8.setEnabled(true);
           }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses DownloadLiveWallpaper rather than DownloadGifFromUrl, then opens the system
     * live-wallpaper preview for GifWallpaperService once the file is there.
     */
    private void saveGifUri(){
        new DownloadLiveWallpaper(new DownloadLiveWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                progressBar1.setVisibility(View.VISIBLE);
            }
            @Override
            public void onEnd(File file) {
                // Runs on every end of the download; without a file there is nothing to set.
                progressBar1.setVisibility(View.GONE);
                if (file == null) {
                    Toast.makeText(LiveFullViewActivity.this, "Something Wrong, Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(LiveFullViewActivity.this);
                try {
                    // Clearing resets this app's own live wallpaper before the picker opens, so it
                    // is set afresh; a wallpaper of the user's own stays until the picker sets
                    // this one. Any failure here, such as a missing wallpaper permission, is
                    // ignored so that the picker still opens.
                    WallpaperInfo current = wallpaperManager.getWallpaperInfo();
                    if (current != null && getPackageName().equals(current.getPackageName())) {
                        wallpaperManager.clear();
                    }
                } catch (Exception ignored) {
                }

                // EXTRA_LIVE_WALLPAPER_COMPONENT opens the system preview straight on
                // GifWallpaperService, where the user confirms the change.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(LiveFullViewActivity.this, GifWallpaperService.class));
                // NEW_TASK starts the wallpaper preview in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // This call happens as soon as the preview opens, whether or not the user then
                // applies the wallpaper.
                utility.setContentView(wallpaperId,"live");
            }
        }, LiveFullViewActivity.this).execute(BASE_URL +wall+ url);
    }
    /**
     * Single entry point for setting the wallpaper, used by setDP, setButton and adDismissed with
     * code 0.
     */
    private void setAs(){
        saveGifUri();
    }

    /**
     * Called by SingletonAdmob when the rewarded ad closes, with the code given to ShowRewardedAd.
     * Each branch repeats the action of the button that sent that code, and any other value does
     * nothing.
     */
    @Override
    public void adDismissed(int pos) {
        if (pos == 0){
            setAs();
        }else if (pos == 1){
            // Code 1 repeats the WhatsApp button: download, then shareImageOnWhatsApp, or a toast
            // if the file is null.
            new DownloadGifFromUrl(new DownloadGifFromUrl.ContactListenner() {
                @Override
                public void onStart() {
                    progressBar1.setVisibility(View.VISIBLE);
                }
                @Override
                public void onEnd(File file) {
                    if (file != null) {
                        progressBar1.setVisibility(View.GONE);
                        shareImageOnWhatsApp(file);
                        utility.setContentView(wallpaperId,"live");
                    }else{
                        progressBar1.setVisibility(View.GONE);
                        Toast.makeText(LiveFullViewActivity.this, "Something Wrong, Please try again.", Toast.LENGTH_LONG).show();
                    }
                }
            }, LiveFullViewActivity.this).execute(BASE_URL +wall+ url);
        }else if (pos == 2){
            // Code 2 repeats the general share button through shareImage.
            new DownloadGifFromUrl(new DownloadGifFromUrl.ContactListenner() {
                @Override
                public void onStart() {
                    progressBar1.setVisibility(View.VISIBLE);
                }
                @Override
                public void onEnd(File file) {
                    if (file != null) {
                        progressBar1.setVisibility(View.GONE);
                        shareImage(file);
                        utility.setContentView(wallpaperId,"live");
                    }else{
                        progressBar1.setVisibility(View.GONE);
                        Toast.makeText(LiveFullViewActivity.this, "Something Wrong, Please try again.", Toast.LENGTH_LONG).show();
                    }
                }
            }, LiveFullViewActivity.this).execute(BASE_URL +wall+ url);
        }else if (pos == 3){
            // Code 3 repeats the save button: the download alone, then the saved message chosen by
            // the "lang" flag.
            new DownloadGifFromUrl(new DownloadGifFromUrl.ContactListenner() {
                @Override
                public void onStart() {
                    progressBar1.setVisibility(View.VISIBLE);
                }
                @Override
                public void onEnd(File file) {
                    if (file != null) {
                        progressBar1.setVisibility(View.GONE);
                        utility.setContentView(wallpaperId,"live");
                        SharedPreferences sharedPreff = LiveFullViewActivity.this.getSharedPreferences("lang", Context.MODE_PRIVATE);
                        boolean b = sharedPreff.getBoolean("flag", false);
                        if (b == false) {
                            Toast.makeText(LiveFullViewActivity.this, LiveFullViewActivity.this.getString(R.string.savedmsg), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(LiveFullViewActivity.this, LiveFullViewActivity.this.getString(R.string.savedmsge), Toast.LENGTH_LONG).show();
                        }
                    }else{
                        progressBar1.setVisibility(View.GONE);
                        Toast.makeText(LiveFullViewActivity.this, "Something Wrong, Please try again.", Toast.LENGTH_LONG).show();
                    }
                }
            }, LiveFullViewActivity.this).execute(BASE_URL +wall+ url);
        }
    }
}
