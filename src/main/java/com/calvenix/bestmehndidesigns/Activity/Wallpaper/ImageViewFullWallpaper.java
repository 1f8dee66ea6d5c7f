/*
 * Full-screen viewer for one wallpaper image, loaded with Picasso from utility.BASE_URL +
 * utility.wall + the "url" intent extra. Six buttons (home, lock screen, WhatsApp share, set-as
 * menu, share, save) each show a rewarded ad with a code from 0 to 5 when one is loaded, or else
 * run their action at once; adDismissed maps those same codes back to the same actions. Each
 * action downloads the image again through DownloadWallpaper with a listener whose onStart
 * disables a button and shows the spinner, and whose onEnd gets a Uri, hides the spinner, runs the
 * action, re-enables the button and calls utility.setContentView with the "id" extra and a tag
 * picked by the "where" extra. The rewarded ad is reloaded on every resume.
 */
package com.calvenix.bestmehndidesigns.Activity.Wallpaper;

import android.content.Context;
import android.content.Intent;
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
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.palette.graphics.Palette;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Ashync.DownloadWallpaper;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.TouchImageView;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Objects;

public class ImageViewFullWallpaper extends AppCompatActivity implements SingletonAdmob.CallWhaenAdClosed {

    /**
     * Path of the picture relative to utility.BASE_URL + utility.wall; the preview and every
     * download build the same full address from it.
     */
    private String url;
    /**
     * Compared with "1" after each action to choose the tag given to utility.setContentView.
     */
    private String where;
    /**
     * The "id" intent extra, passed unchanged to utility.setContentView after each action.
     */
    private String id_2;
    private ImageView imageView7,imageView32,imageView42,imageView8;
    TouchImageView images;
    ProgressBar progressBar1;
    /**
     * Shared by all button listeners and onResume; it is built in onCreate, which Android runs
     * before onResume.
     */
    private SingletonAdmob adManger;
    /** Picasso holds a target only weakly, so the screen keeps it until the picture arrives. */
    private Target target;
    @Override
    protected void onResume() {
        super.onResume();

        // Asks for a new rewarded ad each time the screen comes back, so another ad may be ready
        // for the next button press after one has been shown.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_image_view_full_screen);
        LinearLayout adView = findViewById(R.id.adView);
        // Must exist before any listener or onResume uses it, which is why it is the first thing
        // set up after the layout.
        adManger=new SingletonAdmob(this);
        adManger.LoadBannerAd(adView);
        Objects.requireNonNull(getSupportActionBar()).hide();
        ViewPager2 viewPager2 = findViewById(R.id.viewPager2);
        ImageView x = findViewById(R.id.imageView6);
        imageView8 = findViewById(R.id.imageView8);
        imageView7 = findViewById(R.id.imageView7);
        imageView32= findViewById(R.id.imageView32);
        imageView42= findViewById(R.id.imageView42);
        progressBar1 = findViewById(R.id.load_video2);
        images = findViewById(R.id.imageView9);
        LinearLayout lockk = findViewById(R.id.lockk);
        lockk.setVisibility(View.VISIBLE);
        LinearLayout setHome = findViewById(R.id.setHome);
        LinearLayout setLockScreen = findViewById(R.id.setLockScreen);
        // Code 0 is the one adDismissed turns into setImageAs(1) once the ad closes. Without a
        // loaded ad, the same call runs at once.
        setHome.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(ImageViewFullWallpaper.this,ImageViewFullWallpaper.this,0);
            }else{
                try {
                    setImageAs(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Code 1 leads to setImageAs(2) after the ad, matching the direct call in the else branch.
        setLockScreen.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(ImageViewFullWallpaper.this,ImageViewFullWallpaper.this,1);
            }else{
                try {
                    setImageAs(2);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        // The extras are read before the load because the request path needs url. Any exception in
        // this block is caught and ignored, and the screen stays open without a picture.
        try {
            id_2 = getIntent().getStringExtra("id");
            url = getIntent().getStringExtra("url");
            where = getIntent().getStringExtra("where");
            // For example, a url of "a.jpg" requests BASE_URL + wall + "a.jpg". The anonymous
            // Target is also stored in the field so it stays reachable while the request runs.
            Picasso.get()
                    .load(utility.BASE_URL + utility.wall + url)
                    .placeholder(R.drawable.logos)
                    .into(target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            images.setImageBitmap(bitmap);
                            // Palette.generate works in the background and calls back later, so
                            // the spinner stays visible until the bitmap is shown and its color
                            // has been picked.
                            Palette.from(bitmap)
                                    .generate(palette -> {
                                        // Use generated instance
                                        int color = palette.getDarkVibrantColor(0);
                                        progressBar1.setVisibility(View.GONE);
                                        // If the palette has no dark vibrant swatch, the color is
                                        // the fallback 0, which is fully transparent.
                                        images.setBackgroundColor(color);
                                    });
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // On failure only the spinner is hidden; images keeps whatever it
                            // already showed.
                            progressBar1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            // Shows the spinner as soon as Picasso starts the request.
                            progressBar1.setVisibility(View.VISIBLE);
                        }
                    });
        }catch (Exception ignored){}

        images.setMaxZoom(4f);
        images.setMaxZoom(4f);

        // Closes the screen the same way the system back action does.
        x.setOnClickListener(view -> onBackPressed());

        // share to WhatsApp
        imageView32.setOnClickListener(view -> {
            // Code 2 leads to downloadAndShareOnWhatsApp once the ad is dismissed.
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(ImageViewFullWallpaper.this,ImageViewFullWallpaper.this,2);
            }else{
                try {
                    downloadAndShareOnWhatsApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        imageView42.setOnClickListener(view -> {
            // Code 3 reopens the set-as menu after the ad, so the user picks the target only once
            // the ad has closed.
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(ImageViewFullWallpaper.this,ImageViewFullWallpaper.this,3);
            }else{
                showSetAsMenu(imageView42);
            }
        });

        imageView8.setOnClickListener(view -> {
            // Code 4 leads to downloadAndShare after the ad.
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(ImageViewFullWallpaper.this,ImageViewFullWallpaper.this,4);
            }else{
                try {
                    downloadAndShare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // save the wallpaper
        imageView7.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()){
                // Code 5 leads to saveImage after the ad; as in the direct path, any exception is
                // ignored.
                adManger.ShowRewardedAd(ImageViewFullWallpaper.this,ImageViewFullWallpaper.this,5);
            }else{
                try {
                    saveImage();
                } catch (Exception ignored) {
                }
            }

        });



    }

    /**
     * The message text depends on the "flag" boolean in the "lang" preferences: false or missing
     * gives R.string.share, and true gives R.string.sharee.
     */
    private void shareImage(Uri uri) {
        try {
            // Create the share intent
            String msg;
            if (!getSharedPreferences("lang",MODE_PRIVATE).getBoolean("flag",false)) {
                msg = getString(R.string.share);
            } else {
                msg = getString(R.string.sharee);
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "Images");
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg + " via " + getResources().getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the app that receives the share open the downloaded Uri.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Start the share Activity
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            imageView8.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same share message and intent as shareImage, but setPackage limits the send to
     * the com.whatsapp package.
     */
    private void shareImageOnWhatsApp(Uri uri){
        try {
            String msg;
            if (!getSharedPreferences("lang",MODE_PRIVATE).getBoolean("flag",false)){msg = getString(R.string.share); }else {
                msg = getString(R.string.sharee);
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name)+"Images");
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg+" via " +getResources().getString(R.string.app_name)+" - http://play.google.com/store/apps/details?id="+getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Start the share Activity
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            imageView8.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * The listener disables the share button and shows the spinner in onStart. In onEnd it passes
     * the received Uri to shareImage, which opens the chooser, then re-enables the button.
     */
    private void downloadAndShare(){
        new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                imageView8.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri imagePath) {
                progressBar1.setVisibility(View.GONE);
                shareImage(imagePath);
                imageView8.setEnabled(true);
                // Any value other than "1" gives the "wallpaper" tag; for example, where "1" with
                // id "7" calls setContentView("7", "darshanshare").
                if(where.equals("1")){
                    utility.setContentView(id_2,"darshanshare");
                }else {
                    utility.setContentView(id_2,"wallpaper");
                }
            }
        }, ImageViewFullWallpaper.this).execute(utility.BASE_URL + utility.wall + url);
    }

    /**
     * Only a toast reports the result here; the Uri passed to onEnd is not used. The toast text
     * follows the same "lang"/"flag" rule as the share message.
     */
    private void saveImage(){
        new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                imageView7.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri imagePath) {
                progressBar1.setVisibility(View.GONE);
                if(!getSharedPreferences("lang",MODE_PRIVATE).getBoolean("flag",false)){
                    Toast.makeText(ImageViewFullWallpaper.this, getString(R.string.savedmsg), Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(ImageViewFullWallpaper.this, getString(R.string.savedmsge), Toast.LENGTH_LONG).show();
                }
                imageView7.setEnabled(true);
                if(where.equals("1")){
                    utility.setContentView(id_2,"darshanshare");
                }else {
                    utility.setContentView(id_2,"wallpaper");
                }
            }
        }, this).execute(utility.BASE_URL + utility.wall + url);
    }

    /**
     * item1 maps to setImageAs(1). Every other menu item falls through to setImageAs(2).
     */
    private void showSetAsMenu(ImageView anchor) {
        // The theme wrapper applies the popup style to the menu without changing the activity's
        // own theme.
        final Context wrapper = new ContextThemeWrapper(this,R.style.YOURSTYLE_PopupMenu);
        PopupMenu popup = new PopupMenu(wrapper, anchor);
        popup.getMenuInflater().inflate(R.menu.pop_upmenue, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId()== R.id.item1){
                try {
                    setImageAs(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    setImageAs(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning true marks the click as handled for every item.
            return true;
        });

        popup.show();
    }

    /**
     * Downloads the image, then offers an ACTION_ATTACH_DATA chooser for the received Uri, so the
     * user picks which app applies the picture.
     */
    private void setImageAs(int intzro){
        new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                imageView7.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri imagePath) {
                progressBar1.setVisibility(View.GONE);
                // Let the user choose an app to set the image with
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(imagePath, "image/*");
                // Repeats the MIME type as a plain extra next to the one set with setDataAndType.
                intent.putExtra("mimeType", "image/*");
                // Lets the chosen app read the Uri it receives.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Set as:"));
                imageView7.setEnabled(true);
                if(where.equals("1")){
                    utility.setContentView(id_2,"darshanshare");
                }else {
                    utility.setContentView(id_2,"wallpaper");
                }
            }
        }, this).execute(utility.BASE_URL + utility.wall + url);
    }

    /**
     * Same flow as downloadAndShare, but the share goes to WhatsApp and the WhatsApp button is the
     * one disabled.
     */
    private void downloadAndShareOnWhatsApp(){
        new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                imageView32.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri imagePath) {
                progressBar1.setVisibility(View.GONE);
                // Runs before the button is re-enabled, so the button stays disabled until the
                // chooser has been started.
                shareImageOnWhatsApp(imagePath);
                imageView32.setEnabled(true);
                if(where.equals("1")){
                    utility.setContentView(id_2,"darshanshare");
                }else {
                    utility.setContentView(id_2,"wallpaper");
                }
            }
        }, ImageViewFullWallpaper.this).execute(utility.BASE_URL + utility.wall + url);
    }

    @Override
    public void adDismissed(int AdId) {
        if (AdId==0){
            try {
                setImageAs(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (AdId==1){
            try {
                setImageAs(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (AdId==2){
            try {
                downloadAndShareOnWhatsApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (AdId==3){
            // Unlike the other codes, this one opens a menu instead of starting a download, so no
            // try block is used here.
            showSetAsMenu(imageView42);
        }else if (AdId==4){
            try {
                downloadAndShare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (AdId==5){
            try {
                saveImage();
            } catch (Exception ignored) {
            }
        }
    }
}
