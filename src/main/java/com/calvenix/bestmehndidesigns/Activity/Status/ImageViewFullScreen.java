/*
 * Shows one image full screen and offers four actions on it: set as, share to WhatsApp, share
 * through any app, and save. The image comes from BASE_URL plus the "url" intent extra and goes
 * into a zoomable view whose background is tinted from the image's palette. Each action button
 * first offers a rewarded ad with a flag from 0 to 3 when one is loaded, and otherwise runs the
 * action at once; adDismissed maps the same flag back to the same action. Downloads run through
 * DownloadWallpaper, which yields a Uri, or ShareWallpaper, which yields a Bitmap, and shared
 * bitmaps are written to a JPEG by getContentUri and exposed through FileProvider. The id_2 and
 * url fields set in onCreate are read by every action, so they must be set before any button is
 * tapped.
 */
package com.calvenix.bestmehndidesigns.Activity.Status;

import static com.calvenix.bestmehndidesigns.util.utility.BASE_URL;
import static com.calvenix.bestmehndidesigns.util.utility.providerid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.palette.graphics.Palette;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Ashync.DownloadWallpaper;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.Ashync.ShareWallpaper;
import com.calvenix.bestmehndidesigns.Fragment.Interface.whatsappchooserCallback;
import com.calvenix.bestmehndidesigns.Fragment.WhatsappChooser;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.TouchImageView;
import com.calvenix.bestmehndidesigns.util.utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Acts as its own chooser callback, so the WhatsApp chooser sheet reports back through
 * whatsapChoose, and as the ad-closed callback, so a shown rewarded ad ends in adDismissed.
 */
public class ImageViewFullScreen extends AppCompatActivity implements whatsappchooserCallback, SingletonAdmob.CallWhaenAdClosed {
    /**
     * Zoomable view that gets the bitmap from Picasso; its zoom is capped at 4x in onCreate.
     */
    TouchImageView imageView;
    /**
     * Spinner shared by the first image load and every download; each path shows it on start and
     * hides it on its end callback.
     */
    ProgressBar progressBar1;

    /**
     * Both come from intent extras in onCreate; url is a path that is appended to BASE_URL for
     * every download, and its last segment names the cached share file.
     */
    private String id_2, url;
    private ImageView imageView8;
    private ImageView imageView7;
    /**
     * Holds this activity from onCreate on and is handed to WhatsappChooser, so the bottom sheet's
     * choice comes back to whatsapChoose here.
     */
    whatsappchooserCallback chooserCallback;
    /**
     * Created in onCreate; onCreate always runs before onResume in the activity lifecycle, so
     * onResume finds it set.
     */
    private SingletonAdmob adManger;
    int page = 2;
    @Override
    protected void onResume() {
        super.onResume();
       // Requests a rewarded ad each time the activity comes to the foreground, so the buttons can
       // offer an ad again after one has been shown.
       adManger.LoadRewardedAd();
    }
    /**
     * Wires the views and ads, starts the image load and gives each action button the same rule:
     * show a rewarded ad with the action's flag if one is loaded, otherwise run the action
     * directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_full_screen);
        LinearLayout adContainer = findViewById(R.id.adView);
         adManger=new SingletonAdmob(this);
        adManger.LoadBannerAd(adContainer);

        // requireNonNull throws if the theme provides no action bar, so this screen needs a theme
        // that has one.
        Objects.requireNonNull(getSupportActionBar()).hide();
        ViewPager2 photoPreview = findViewById(R.id.viewPager2);
        ImageView back_btn = findViewById(R.id.imageView6);

        imageView = findViewById(R.id.imageView9);
        imageView8 = findViewById(R.id.imageView8);
        imageView7 = findViewById(R.id.imageView7);
        ImageView imageView0 = findViewById(R.id.imageView32);
        ImageView imageView1 = findViewById(R.id.imageView42);
         progressBar1 = findViewById(R.id.load_video2);

        // imageView1 is the set-as button and uses flag 0, which adDismissed maps back to setAs.
        imageView1.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(ImageViewFullScreen.this, ImageViewFullScreen.this, 0);
            } else {
                setAs();
            }

        });
        // The lock layout stays hidden on this screen.
        LinearLayout linearLayout = findViewById(R.id.lockk);
        linearLayout.setVisibility(View.GONE);
        chooserCallback=this;


        // A failure while reading the extras or starting Picasso is swallowed, and the screen then
        // shows no image.
        try {
            id_2 = getIntent().getStringExtra("id");
            url = getIntent().getStringExtra("url");

            Picasso.get().load(BASE_URL+url)
                    .placeholder(R.drawable.logos)
                    .into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            imageView.setImageBitmap(bitmap);
                            // Palette generation runs asynchronously, so the spinner is hidden
                            // only when the swatch is ready and not as soon as the bitmap is set.
                            // The default 0x000000 has an alpha of 0, so an image with no dark
                            // vibrant swatch leaves the background transparent.
                            Palette.from(bitmap).generate(palette -> {
                                int defaultValue = 0x000000;
                                int vibrant = palette.getDarkVibrantColor(defaultValue);
                                progressBar1.setVisibility(View.GONE);
                                imageView.setBackgroundColor(vibrant);
                            });

                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // Only the spinner is cleared here. The placeholder drawable given to
                            // onPrepareLoad is never set on a view, so a failed load leaves
                            // imageView empty.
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
        imageView.setMaxZoom(4f);
        imageView.setMaxZoom(4f);
        back_btn.setOnClickListener(view -> onBackPressed());
        // Flag 1 runs downloadAndShareOnWhatsApp, the WhatsApp-only share.
        imageView0.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(ImageViewFullScreen.this, ImageViewFullScreen.this, 1);
            } else {
                try {
                    downloadAndShareOnWhatsApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });

        // Flag 2 runs downloadAndShare, the share through any app.
        imageView8.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(ImageViewFullScreen.this, ImageViewFullScreen.this, 2);
            } else {
                try {
                    downloadAndShare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // Flag 3 runs saveImage, which saves the image to the device.
        imageView7.setOnClickListener(view -> {
            if (adManger.isRewardedAdLoad()) {
                adManger.ShowRewardedAd(ImageViewFullScreen.this, ImageViewFullScreen.this, 3);
            } else {

                try {
                    saveImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


    }

    /**
     * Writes the bitmap to a file through getContentUri and opens the system chooser for an image
     * send. The "flag" boolean in the "lang" preferences selects the text: false uses
     * R.string.share and true uses R.string.sharee. If getContentUri fails it returns null, and
     * the intent then carries no stream.
     */
    private void shareImage(Bitmap bitmap, String imagepath) {

        try {
            String status_share = null;

            if (!(getSharedPreferences("lang", MODE_PRIVATE).getBoolean("flag", false))) {
                status_share = getString(R.string.share);
            } else {
                status_share = getString(R.string.sharee);
            }

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");

            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "Images");
            share.putExtra(Intent.EXTRA_TEXT, status_share + " via " + getResources().getString(R.string.app_name) +
                    " - http://play.google.com/store/apps/details?id=" + getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, getContentUri(getBaseContext(), bitmap, imagepath));
            // Grants read access so that the receiving app can open the FileProvider uri.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share via"));

            imageView8.setEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same preference-based text as shareImage but sends only to WhatsApp packages. When
     * both packages are installed, the downloaded bitmap is not used: the sheet gets the full
     * image URL and whatsapChoose loads the image again.
     */
    private void shareImageOnWhatsApp(Bitmap bitmap) {

        try {
            String status_share = null;

            if (!(getSharedPreferences("lang", MODE_PRIVATE).getBoolean("flag", false))) {
                status_share = getString(R.string.share);
            } else {
                status_share = getString(R.string.sharee);
            }

            // This check has to come first, because each single-package branch below would also
            // match when both apps are installed.
            if (isAppInstalled("com.whatsapp") && isAppInstalled("com.whatsapp.w4b")) {
                // Both apps installed: let the user pick one
                WhatsappChooser whatsappChooser=new WhatsappChooser(chooserCallback);
                Bundle bundle1=new Bundle();
                bundle1.putString("url",BASE_URL+url);
                whatsappChooser.setArguments(bundle1);
                whatsappChooser.show(getSupportFragmentManager(),"ModalBottomSheet");
            } else if (isAppInstalled("com.whatsapp")) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setAction(Intent.ACTION_SEND);
                // setPackage limits the send to this app, so the chooser shows only that target.
                share.setPackage("com.whatsapp");
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "Images");
                share.putExtra(Intent.EXTRA_TEXT, status_share + " via " + getResources().getString(R.string.app_name) +
                        " - http://play.google.com/store/apps/details?id=" + getPackageName());
                // Passes url, the relative path, so that the cached file is named after its last
                // segment.
                share.putExtra(Intent.EXTRA_STREAM, getContentUri(getBaseContext(), bitmap, url));
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share via"));
                imageView8.setEnabled(true);
            } else if (isAppInstalled("com.whatsapp.w4b")) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setAction(Intent.ACTION_SEND);
                share.setPackage("com.whatsapp.w4b");
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "Images");
                share.putExtra(Intent.EXTRA_TEXT, status_share + " via " + getResources().getString(R.string.app_name) +
                        " - http://play.google.com/store/apps/details?id=" + getPackageName());
                share.putExtra(Intent.EXTRA_STREAM, getContentUri(getBaseContext(), bitmap, url));
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share via"));
                imageView8.setEnabled(true);

            } else {
                Toast.makeText(this, "App not available.", Toast.LENGTH_LONG).show();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that is the only
     * case that returns false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Downloads the image with DownloadWallpaper and confirms with a toast. The Uri passed to
     * onEnd is not used here. imageView7 stays disabled between onStart and onEnd to block
     * repeated taps while the download runs.
     */
    private void saveImage() {
        DownloadWallpaper downloadWallpaper = new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                imageView7.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri value) {

                progressBar1.setVisibility(View.GONE);

                // The same "lang"/"flag" preference chooses between the two saved messages, as it
                // does for the share text.
                if (!(getSharedPreferences("lang", MODE_PRIVATE).getBoolean("flag", false))) {
                    Toast.makeText(ImageViewFullScreen.this, getString(R.string.savedmsg), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ImageViewFullScreen.this, getString(R.string.savedmsge), Toast.LENGTH_LONG).show();
                }

                imageView7.setEnabled(true);
                // Runs only after a completed download, with this image's id and the "imagestatus"
                // tag. downloadAndShare, downloadAndShareOnWhatsApp and setAs do the same.
                utility.setContentView(id_2, "imagestatus");
            }
        }, ImageViewFullScreen.this);
        downloadWallpaper.execute(BASE_URL+url);
    }

    /**
     * Downloads the bitmap with ShareWallpaper and passes it to shareImage. imageView8 is disabled
     * while the download runs and enabled again when it ends.
     */
    private void downloadAndShare() {
        ShareWallpaper shareWallpaper = new ShareWallpaper(new ShareWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                imageView8.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Bitmap value) {
                // The chooser is started before the spinner is hidden. url supplies the cached
                // file name.
                shareImage(value, url);
                progressBar1.setVisibility(View.GONE);
                imageView8.setEnabled(true);
                utility.setContentView(id_2, "imagestatus");
            }
        }, ImageViewFullScreen.this);
        shareWallpaper.execute(BASE_URL+url);
    }

    /**
     * Downloads the bitmap, then hands it to shareImageOnWhatsApp for the WhatsApp-only share.
     */
    private void downloadAndShareOnWhatsApp() {
        // Like downloadAndShare, this disables imageView8 during the load.
        ShareWallpaper shareWallpaper = new ShareWallpaper(new ShareWallpaper.ContactListenner() {
            @Override
            public void onStart() {

                imageView8.setEnabled(false);
                progressBar1.setVisibility(View.VISIBLE);

            }

            @Override
            public void onEnd(Bitmap value) {
                shareImageOnWhatsApp(value);
                progressBar1.setVisibility(View.GONE);
                imageView8.setEnabled(true);
                utility.setContentView(id_2, "imagestatus");

            }

        }, ImageViewFullScreen.this);
        shareWallpaper.execute(BASE_URL+url);
    }


    /**
     * Called by the WhatsApp chooser sheet with the full image URL: b false targets com.whatsapp
     * and b true targets com.whatsapp.w4b. Glide loads sharelink again; onLoadStarted shows the
     * spinner, and onResourceReady writes the file, sends the image to the chosen package and
     * hides the spinner.
     */
    @Override
    public void whatsapChoose(boolean b, String sharelink) {
        try {

            if (!b) {
                Glide.with(this)
                        .asBitmap()
                        .load(sharelink)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setAction(Intent.ACTION_SEND);
                                share.setPackage("com.whatsapp");
                                share.setType("image/*");
                                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "Images");
                                // This path uses a fixed English text instead of the
                                // preference-selected R.string.share or sharee.
                                share.putExtra(Intent.EXTRA_TEXT, "Download and Share HD Status  via " + getResources().getString(R.string.app_name) +
                                        " - http://play.google.com/store/apps/details?id=" + getPackageName());
                                share.putExtra(Intent.EXTRA_STREAM, getContentUri(getBaseContext(), resource, sharelink));
                                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(share, "Share via"));
                                progressBar1.setVisibility(View.GONE);
                                imageView8.setEnabled(true);
                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                                progressBar1.setVisibility(View.VISIBLE);
                            }
                        });
            } else {

                Glide.with(this)
                        .asBitmap()
                        .load(sharelink)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setAction(Intent.ACTION_SEND);
                                share.setPackage("com.whatsapp.w4b");
                                share.setType("image/*");
                                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "Images");
                                share.putExtra(Intent.EXTRA_TEXT, "Download and Share HD Status  via " + getResources().getString(R.string.app_name) +
                                        " - http://play.google.com/store/apps/details?id=" + getPackageName());
                                share.putExtra(Intent.EXTRA_STREAM, getContentUri(getBaseContext(), resource, sharelink));
                                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(share, "Share via"));
                                progressBar1.setVisibility(View.GONE);
                                imageView8.setEnabled(true);

                            }

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                                progressBar1.setVisibility(View.VISIBLE);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap to the app's private files directory and returns a FileProvider uri with
     * the providerid authority. For example, imagepath "designs/abc.jpg" gives namefile "abc.jpg"
     * and a file named R.string.status_share_text followed by "abc.jpg". A path with no '/' gives
     * lastIndexOf -1 and a start of 0, so the whole string is used. Repeated shares of the same
     * image overwrite one file. The method returns null on an IOException.
     */
    public Uri getContentUri(Context context, Bitmap bitmap, String imagepath) {
        FileOutputStream output = null;
        try {
            String namefile = imagepath.substring(imagepath.lastIndexOf('/') + 1);
            File filePath = new File(context.getFilesDir(), getString(R.string.status_share_text) + namefile);

            output = new FileOutputStream(filePath);

            // Always encodes as JPEG at quality 100, whatever the source format, so any
            // transparency in the image is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
            output.close();

            return FileProvider.getUriForFile(context, providerid, filePath);
        } catch (IOException e) {

            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {

                }
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {

                }
            }
        }
        return null;
    }

    /**
     * Downloads the image with DownloadWallpaper and opens an ACTION_ATTACH_DATA chooser for the
     * resulting Uri, letting the user pick an app to use the image with. No button is disabled
     * during this download.
     */
    private void setAs() {

        new DownloadWallpaper(new DownloadWallpaper.ContactListenner() {
            @Override
            public void onStart() {
                progressBar1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(Uri uri) {
                progressBar1.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.setDataAndType(uri, "image/*");
                intent.putExtra("mimeType", "image/*");
                // The read grant lets the chosen app open the downloaded image's uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Set as:"));
                utility.setContentView(id_2, "imagestatus");
            }

        }, this).execute(BASE_URL+url);

    }

    /**
     * Runs the action that matches the flag its button passed to ShowRewardedAd: 0 setAs, 1
     * WhatsApp share, 2 general share and 3 save. Any other value does nothing.
     */
    @Override
    public void adDismissed(int Flags) {
        if (Flags == 0) {
            setAs();
        } else if (Flags == 1) {

            try {
                downloadAndShareOnWhatsApp();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (Flags == 2) {

            try {
                downloadAndShare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Flags == 3) {
            try {
                saveImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
