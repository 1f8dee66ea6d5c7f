/*
 * Shows one image full-screen with pinch zoom and offers WhatsApp share, set-as, general share and
 * save buttons. Picasso loads the picture from utility.BASE_URL plus utility.wall plus the "url"
 * extra, and Palette tints the view's background from it. Each of the four buttons shows a
 * rewarded ad with a code from 0 to 3 if one is loaded, and adDismissed maps that code back to the
 * action; otherwise the action runs at once. Every action downloads the image through
 * DownloadWallpaper, whose listener disables a button and shows the progress bar on start, then
 * finishes the action and reports id_2 with "dp" to utility.setContentView on end.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper.DP;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.palette.graphics.Palette;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Ashync.DownloadWallpaper;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.TouchImageView;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Objects;

public class DPViewActivity extends AppCompatActivity implements SingletonAdmob.CallWhaenAdClosed {

    TouchImageView images;
    private String url;
    private ImageView imageView7;
    private ImageView imageView8;
    private CardView setDP;
    private ImageView imageView32;
    private ImageView imageView42;
    int page = 2;
    /**
     * Taken from the "id" extra and passed to utility.setContentView in every download's onEnd.
     */
    private String id_2;
    /**
     * Built in onCreate, which runs before the first onResume that uses it.
     */
    private SingletonAdmob adManger;
    ProgressBar progressBar1;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first right after onCreate, so another rewarded ad
        // is requested after the activity comes back to the front.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_full_screen);
        LinearLayout adView = findViewById(R.id.adView);
        adManger = new SingletonAdmob((this));
        adManger.LoadBannerAd(adView);
        // requireNonNull throws if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        ImageView imageView6 = findViewById(R.id.imageView6);
        imageView8 = findViewById(R.id.imageView8);
        imageView7 = findViewById(R.id.imageView7);
        imageView32 = findViewById(R.id.imageView32);
        imageView42 = findViewById(R.id.imageView42);
        progressBar1 = findViewById(R.id.load_video2);
        setDP = findViewById(R.id.setdp);
        images = findViewById(R.id.imageView9);
        // The setdp card calls setImageAs directly, with no rewarded ad in front of it, unlike the
        // imageView42 button.
        setDP.setVisibility(View.VISIBLE);
        setDP.setOnClickListener(v -> setImageAs());
        // Only reading the extras and starting the Picasso request are guarded, and any exception
        // here is dropped, leaving the image view empty; a missing "url" extra is concatenated as
        // the text "null".
        try {
            id_2 = getIntent().getStringExtra("id");
            url = getIntent().getStringExtra("url");

            // The same address is downloaded again by each action, so a change here must be
            // repeated in every action that downloads it.
            Picasso.get().load(utility.BASE_URL + utility.wall + url).placeholder(R.drawable.logos).into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The bitmap is shown at once, while the background colour follows later,
                    // because Palette.generate with a listener works asynchronously.
                    images.setImageBitmap(bitmap);
                    Palette.from(bitmap)
                            .generate(palette -> {
                                // Falls back to 0, a fully transparent colour, when the image has
                                // no dark vibrant swatch.
                                int intColor = palette.getDarkVibrantColor(0);

                                // The progress bar is hidden only once the palette result arrives,
                                // so it stays visible while the colours are extracted.
                                progressBar1.setVisibility(View.GONE);
                                images.setBackgroundColor(intColor);
                            });
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // The placeholder given to Picasso reaches onPrepareLoad but is never set on
                    // the view, so on failure the view stays empty.
                    progressBar1.setVisibility(View.GONE);

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    progressBar1.setVisibility(View.VISIBLE);

                }
            });
        } catch (Exception ignored) {
        }

        // Caps pinch zoom at four times the fitted size.
        images.setMaxZoom(4);
        images.setMaxZoom(4);
        imageView6.setOnClickListener(v -> onBackPressed());
        // Code 0 stands for the WhatsApp share; with an ad shown, the share runs only later in
        // adDismissed.
        imageView32.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(this, this, 0);
            } else {
                try {
                    downloadAndShareOnWhatsApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Code 1 stands for set-as.
        imageView42.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(this, this, 1);
            } else {
                try {
                    setImageAs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Code 2 stands for the general share.
        imageView8.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(this, this, 2);
            } else {
                try {
                    downloadAndShare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Code 3 stands for saving; any exception from saveImage is dropped here and in
        // adDismissed.
        imageView7.setOnClickListener(v -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(this, this, 3);
            } else {
                try {
                    saveImage();
                } catch (Exception ignored) {
                }
            }
        });
    }


    private void shareImage(Uri uri) {
        try {
            // The "flag" key in the "lang" preferences picks the text: false or absent gives
            // R.string.share, true gives R.string.sharee.
            SharedPreferences sharedPreferences1 = getSharedPreferences("lang", MODE_PRIVATE);
            boolean flag_value = sharedPreferences1.getBoolean("flag", false);
            String asd;
            if (!flag_value)
                asd = getString(R.string.share);
            else
                asd = getString(R.string.sharee);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name)
                    + "Images");
            // Builds the message as the chosen text, " via ", the app name, then a store page
            // address ending in this app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, asd +" via "+ getResources().getString(R.string.app_name)
                    + " - http://play.google.com/store/apps/details?id="
                    + getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Grants the receiving app read access to the content uri; setFlags replaces the
            // intent's flags rather than adding to them.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share via"));
            imageView8.setEnabled(true);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same message as shareImage, but setPackage limits the matching activities to the WhatsApp
     * package.
     */
    private void shareImageOnWhatsApp(Uri uri) {
        try {
            SharedPreferences sharedPreferences1 = getSharedPreferences("lang", MODE_PRIVATE);
            boolean flag_value = sharedPreferences1.getBoolean("flag", false);
            String asd;
            if (!flag_value)
                asd = getString(R.string.share);
            else
                asd = getString(R.string.sharee);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name)
                    + "Images");
            intent.putExtra(Intent.EXTRA_TEXT, asd +" via "+ getResources().getString(R.string.app_name)
                    + " - http://play.google.com/store/apps/details?id="
                    + getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share via"));
            imageView8.setEnabled(true);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only delegates to the default behaviour; the imageView6 back icon calls it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Disables the general share button while its download runs, so repeated taps can't start a
     * second download before onEnd.
     */
    private void downloadAndShare() {
        DownloadWallpaper task = new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                imageView8.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri uri) {
                progressBar1.setVisibility(View.GONE);
                // shareImage also re-enables imageView8 itself, so the button is enabled again
                // even if starting the chooser fails.
                shareImage(uri);
                imageView8.setEnabled(true);
                // Reports id_2 with the "dp" tag only after a download delivers a uri, not when
                // the button is tapped.
                utility.setContentView(id_2, "dp");
            }
        }, DPViewActivity.this);
        // The download address is rebuilt here the same way as in the Picasso request in onCreate.
        task.execute(utility.BASE_URL + utility.wall + url);
    }

    private void saveImage() {
        DownloadWallpaper task = new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                imageView7.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri uri) {
                progressBar1.setVisibility(View.GONE);
                SharedPreferences sharedPreferences1 = getSharedPreferences("lang", MODE_PRIVATE);
                boolean flag_value = sharedPreferences1.getBoolean("flag", false);
                // Uses the same "lang"/"flag" choice as the share text, between R.string.savedmsg
                // and R.string.savedmsge.
                if (!flag_value)
                    Toast.makeText(DPViewActivity.this, getString(R.string.savedmsg), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(DPViewActivity.this, getString(R.string.savedmsge), Toast.LENGTH_LONG).show();
                imageView7.setEnabled(true);
                utility.setContentView(id_2, "dp");
            }
        }, DPViewActivity.this);
        task.execute(utility.BASE_URL + utility.wall + url);
    }

    /**
     * Shares imageView7 with saveImage for its enabled state, so while a set-as download runs, the
     * save button is disabled too.
     */
    private void setImageAs() {
        DownloadWallpaper task = new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                imageView7.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri uri) {
                progressBar1.setVisibility(View.GONE);
                // ACTION_ATTACH_DATA with a chooser lets the user pick any app that accepts an
                // image to attach, such as a wallpaper or contact photo picker.
                Intent myIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                myIntent.setDataAndType(uri, "image/*");
                // The "mimeType" extra repeats the type already set on the intent, for receivers
                // that read the extra instead.
                myIntent.putExtra("mimeType", "image/*");
                myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(myIntent, "Set as:"));
                imageView7.setEnabled(true);
                utility.setContentView(id_2, "dp");
            }
        }, DPViewActivity.this);
        task.execute(utility.BASE_URL + utility.wall + url);
    }

    /**
     * Disables the WhatsApp button while its download runs; onEnd re-enables it after handing the
     * uri to shareImageOnWhatsApp.
     */
    private void downloadAndShareOnWhatsApp() {
        DownloadWallpaper task = new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                imageView32.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri uri) {
                progressBar1.setVisibility(View.GONE);
                shareImageOnWhatsApp(uri);
                imageView32.setEnabled(true);
                utility.setContentView(id_2, "dp");
            }
        }, DPViewActivity.this);
        task.execute(utility.BASE_URL + utility.wall + url);
    }

    /**
     * Reverses the codes given to ShowRewardedAd: 0 WhatsApp share, 1 set-as, 2 general share, 3
     * save; any other value does nothing.
     */
    @Override
    public void adDismissed(int callback) {

        if (callback == 0) {
            try {
                downloadAndShareOnWhatsApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (callback == 1) {
            try {
                setImageAs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (callback == 2) {
            try {
                downloadAndShare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (callback == 3) {
            try {
                saveImage();
            } catch (Exception ignored) {
            }
        }

    }
}
