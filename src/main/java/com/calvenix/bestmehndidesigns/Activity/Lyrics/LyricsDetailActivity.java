/*
 * Shows one lyrics entry fetched from the server by id and gives the reader a set of controls. The
 * controls are an auto-scroll whose speed a seek bar sets, a light/dark toggle saved in shared
 * preferences, font size steps, copy to clipboard, and share, which may first show a rewarded ad.
 * onCreate wires the views and listeners, then calls getData. Its network callback fills the text
 * and, based on the returned pdf id field, turns one hidden button into either a YouTube toggle or
 * a PDF opener. Many controls stop auto-scroll in the same way: they cancel the shared timer tc,
 * clear sctatus, hide the speed bar and restore the scroll icon tint.
 */
package com.calvenix.bestmehndidesigns.Activity.Lyrics;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Lyrics.DataItem.LyricsDetailDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LyricsDetailActivity extends AppCompatActivity implements SingletonAdmob.CallWhaenAdClosed {

    private ImageButton imgb19,imgb20,imgb21,imgb22,imgb23;
    private TextView Details;
    private String title;
    private String id_2 ;
    private SingletonAdmob adManger;
    private ProgressBar progressBar;
    private YouTubePlayerView youTubePlayerView;
    /**
     * Assigned only in the YouTube player's onReady callback, so it stays null until the player is
     * ready, and the video button then toggles visibility without touching playback.
     */
    private YouTubePlayer mPlayer;
    private ImageButton butf;
    private SharedPreferences sharedPreferences;
    private ConstraintLayout constf;
    private ImageView scrollm;
    /**
     * The one auto-scroll timer; every place that starts a new timer cancels this one first so two
     * timers never drive the scroll position at once.
     */
    private CountDownTimer tc;
    /**
     * True while auto-scroll is running; the scroll icon's click handler toggles on it and the
     * timer's onFinish clears it.
     */
    private boolean sctatus=false;
    private ScrollView sc;
    /**
     * Timer milliseconds per pixel of content height; starts at 10 and becomes 102 minus the seek
     * bar progress when the bar is released, so more progress means a shorter timer and a faster
     * scroll (progress 2 gives 100, progress 92 gives 10).
     */
    private int multiplyer=10;
    private LinearLayout seekspeed;
    private SeekBar seekBar;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManger.LoadRewardedAd();
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_details);

         LinearLayout bannerContainer = findViewById(R.id.adView);
         adManger = new SingletonAdmob(this);
         adManger.LoadBannerAd(bannerContainer);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title becomes the action bar title and leads the copied and shared text; the id is
        // passed to getData.
        title = getIntent().getStringExtra("title");
        id_2 = getIntent().getStringExtra("id");
        // Concatenating with an empty string means a missing title extra shows as the text null
        // instead of passing null to setTitle.
        getSupportActionBar().setTitle(""+title);

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Registering the player view as a lifecycle observer lets it follow the activity's
        // lifecycle events.
        getLifecycle().addObserver(youTubePlayerView);
        Details = findViewById(R.id.textView48);
        progressBar=findViewById(R.id.load_video24);

        imgb23=findViewById(R.id.imageButton23);
        imgb22=findViewById(R.id.imageButton22);
        imgb20=findViewById(R.id.imageButton20);
        imgb21=findViewById(R.id.imageButton21);
        imgb19=findViewById(R.id.imageButton19);
        butf=findViewById(R.id.imageButton2);
        // The video/PDF button stays hidden unless the server response carries a pdf id that is
        // not empty.
        butf.setVisibility(View.GONE);

        constf=findViewById(R.id.constf);

        scrollm=findViewById(R.id.imageButton30);
        sc=findViewById(R.id.scrollView3);
        seekspeed=findViewById(R.id.seekspeed);
        seekBar=findViewById(R.id.seekBar2);

        scrollm.setColorFilter( ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        seekspeed.setVisibility(View.GONE);
        sctatus=false;

        if (tc!=null){
            tc.cancel();
        }

    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Log.i("ssssk",""+seekBar.getProgress());
            // Changing speed restarts the scroll with the new multiplier rather than adjusting the
            // running timer.
            multiplyer=102-seekBar.getProgress();
            if (tc!=null){
                tc.cancel();
            }
            // The total duration scales with content height, e.g. 2000 px at multiplier 10 gives a
            // 20000 ms run, with ticks requested every millisecond.
            tc=new CountDownTimer(sc.getChildAt(0).getHeight()*multiplyer,1) {
                @Override
                public void onTick(long l) {
                    // Remaining milliseconds divided by the multiplier give the remaining pixels,
                    // so the target Y climbs from 0 to the full height; with height 2000,
                    // multiplier 10 and l = 15000, the view scrolls to 2000 - 1500 = 500, which
                    // means every restart begins again from the top.
                    sc.smoothScrollTo(0, (int) (sc.getChildAt(0).getHeight() -l / multiplyer));
                }

                @Override
                public void onFinish() {
                    // When the run ends on its own, the UI returns to the idle state: flag
                    // cleared, accent tint back, speed bar hidden.
                    sctatus=false;
                    scrollm.setColorFilter( ContextCompat.getColor(LyricsDetailActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    seekspeed.setVisibility(View.GONE);
                }
            };
            tc.start();
        }


    });
        scrollm.setOnClickListener( v -> {
            // Starting auto-scroll shows the speed bar and tints the icon with transp3 to mark the
            // active state; the same duration and position formula as the seek bar handler is
            // used.
            if (!sctatus){
                sctatus=true;
                seekspeed.setVisibility(View.VISIBLE);
                scrollm.setColorFilter( ContextCompat.getColor(LyricsDetailActivity.this, R.color.transp3), PorterDuff.Mode.SRC_IN);
                if(tc!=null){
                    tc.cancel();
                }
                tc= new CountDownTimer(sc.getChildAt(0).getHeight()*multiplyer,1) {

                    @Override
                    public void onTick(long l) {
                        sc.smoothScrollTo(0, (int) (sc.getChildAt(0).getHeight() -l / multiplyer));
                        Log.i("height",""+sc.getChildAt(0).getHeight()+ "  "+sc.getScrollY()+" "+sc.getY());
                    }

                    @Override
                    public void onFinish() {
                        sctatus=false;
                        scrollm.setColorFilter( ContextCompat.getColor(LyricsDetailActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                        seekspeed.setVisibility(View.GONE);
                    }
                }.start();
            }
            else {
                // A second tap stops the scroll by cancelling the timer and restoring the idle
                // look.
                scrollm.setColorFilter( ContextCompat.getColor(LyricsDetailActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                seekspeed.setVisibility(View.GONE);
                sctatus=false;
                if (tc!=null){
                    tc.cancel();
                }
            }

        });

        // Only a stored mode of dark selects the black background, white text and lig1 icon; any
        // other value, including a missing key, falls to the light branch.
        sharedPreferences = getSharedPreferences("darkmode", MODE_PRIVATE);
        String strt=sharedPreferences.getString("mode","");
        if(strt.equals("dark")){
            constf.setBackground(getDrawable(R.color.black));
            imgb23.setImageResource(R.drawable.lig1);
            Details.setTextColor(getResources().getColor(R.color.white));
        }
        else {
            constf.setBackground(getDrawable(R.color.white));
            imgb23.setImageResource(R.drawable.lig);
            Details.setTextColor(getResources().getColor(R.color.black));
        }
        imgb23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedPreferences =getSharedPreferences("darkmode",MODE_PRIVATE);

                // The current theme is read from the text colour, not from preferences; the
                // handler flips it and saves the new mode so the next onCreate starts in it.
                if (Details.getCurrentTextColor() == getResources().getColor(R.color.white)){
                    constf.setBackground(getDrawable(R.color.white));
                    imgb23.setImageResource(R.drawable.lig);

                    Details.setTextColor(getColor(R.color.black));
                    SharedPreferences.Editor editor;
                    editor=sharedPreferences.edit();
                    editor.putString("mode","light");
                    editor.apply();
                }
                else {
                    constf.setBackground(getDrawable(R.color.black));
                    imgb23.setImageResource(R.drawable.lig1);
                    Details.setTextColor(getResources().getColor(R.color.white));
                    SharedPreferences.Editor editor;
                    editor=sharedPreferences.edit();
                    editor.putString("mode","dark");
                    editor.apply();
                }
                // Changing theme also stops any running auto-scroll.
                scrollm.setColorFilter( ContextCompat.getColor(LyricsDetailActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                 seekspeed.setVisibility(View.GONE);
                sctatus=false;
                if (tc!=null){
                    tc.cancel();
                }
            }
        });

        imgb22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getTextSize returns pixels, so the unit must be COMPLEX_UNIT_PX for the 2 px
                // step to add to the current size instead of reinterpreting it in sp.
                Details.setTextSize(TypedValue.COMPLEX_UNIT_PX, Details.getTextSize() + 2);
                seekspeed.setVisibility(View.GONE);
                sctatus=false;
                if (tc!=null){
                    tc.cancel();
                }
                scrollm.setColorFilter( ContextCompat.getColor(LyricsDetailActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            }
        });
        imgb20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Details.setTextSize(TypedValue.COMPLEX_UNIT_PX, Details.getTextSize() - 2);
                seekspeed.setVisibility(View.GONE);
                sctatus=false;
                if (tc!=null){
                    tc.cancel();
                }
                scrollm.setColorFilter( ContextCompat.getColor(LyricsDetailActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            }
        });
        imgb21.setOnClickListener(view ->{
            // With a rewarded ad ready, the ad is shown and sharing waits until adDismissed calls
            // setShare; otherwise the share starts at once.
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(this,this,0);
            }
            else {
                setShare();
            }

        });
        imgb19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets the title, the full lyrics text and the store link built from
                // this package name.
                ClipData clipData = ClipData.newPlainText("Jai Shree Shyam", title + "\n" + Details.getText().toString() + "\nShare via "+getString(R.string.app_name)+" - " + "http://play.google.com/store/apps/details?id=" + getPackageName());
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(LyricsDetailActivity.this, "This Text is Copy into clipboard.", Toast.LENGTH_LONG).show();
                seekspeed.setVisibility(View.GONE);
                sctatus=false;
                if (tc!=null){
                    tc.cancel();
                }
                scrollm.setColorFilter( ContextCompat.getColor(LyricsDetailActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            }
        });

        getData(id_2);
    }

    /**
     * Builds the share text from the title, at most the first 500 characters of the lyrics, a
     * language-dependent share line and the store link, then opens a chooser and stops
     * auto-scroll.
     */
    private void setShare() {
        SharedPreferences sharedPreferences=getSharedPreferences("lang",MODE_PRIVATE);
        // The lang preference flag picks between two share strings; a missing flag counts as false
        // and uses R.string.share.
        boolean check=sharedPreferences.getBoolean("flag",false);
        String extraShare,Spares;
        if (!check){
            extraShare= getString(R.string.share);
        }
        else {
            extraShare= getString(R.string.sharee);
        }
        String vkp = Details.getText().toString();
        // Longer lyrics are cut, e.g. an 800-character text keeps characters 0 to 499.
        if (vkp.length()>500){
            Spares = vkp.substring( 0 , 500);
        }
        else
            Spares=vkp;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,  getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT,title + "\n" + Spares + "\n"+extraShare+"\nShare via "+getString(R.string.app_name)+" - " + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(sendIntent, "Share via"));
        seekspeed.setVisibility(View.GONE);
        sctatus=false;
        if (tc!=null){
            tc.cancel();
        }
        scrollm.setColorFilter( ContextCompat.getColor(LyricsDetailActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }

    @SuppressLint("SetTextI18n")
    private void getData(String id) {
        // The progress bar stays visible until the callback's success, exception or failure path
        // hides it.
        progressBar.setVisibility(View.VISIBLE);

        //Creating an object of our api interface
        Call<LyricsDetailDataItem> call = API.getClient(utility.BASE_URL).getSingleLyrics("hanumanlyricssingle",id);


        call.enqueue(new Callback<LyricsDetailDataItem>() {
            @Override
            public void onResponse(@NonNull Call<LyricsDetailDataItem> call, @NonNull  final Response<LyricsDetailDataItem> response) {

                try {
                    progressBar.setVisibility(View.INVISIBLE);
                    // Only a Success status fills the text; a null body or any other exception in
                    // this block lands in the catch, which logs it and hides the progress bar.
                    if (response.body().getStatus().equals("Success")) {

                        Log.i("hgvxdfghjkl1", "" + response.body().getBhajanvideo().getLyrics());
                        // Lyrics arrive as HTML and are rendered as styled text.
                        Details.setText(Html.fromHtml(response.body().getBhajanvideo().getLyrics()));

                        utility.setContentView(id,"lyrics");
                                    // An 11-character pdf id is handled as a YouTube video id, an
                                    // empty one leaves the button hidden, and any other value is
                                    // passed on as a PDF url.
                                    if (response.body().getBhajanvideo().getPdfid().length()==11) {
                                        butf.setVisibility(View.VISIBLE);
                                        butf.setImageDrawable(getDrawable(R.drawable.ic_baseline_video_library_24));
                                        ColorStateList colorStateList=ColorStateList.valueOf(Color.BLACK);
                                        butf.setImageTintList(colorStateList);
                                        // The button's tint doubles as its state: black means the
                                        // player is hidden and red means it is shown and playing.
                                        butf.setOnClickListener(view -> {
                                            ColorStateList colorStateList1=butf.getImageTintList() ;
                                            // A missing tint list gives 0, which matches neither
                                            // branch, so the click then does nothing.
                                            int col= colorStateList1 != null ? colorStateList1.getDefaultColor() : 0;
                                            if (col==Color.RED) {
                                                ColorStateList colorStateList3=ColorStateList.valueOf(Color.BLACK);
                                                butf.setImageTintList(colorStateList3);
                                                youTubePlayerView.setVisibility(View.GONE);
                                                if (mPlayer != null) {
                                                    mPlayer.pause();
                                                }
                                            }else if (col==Color.BLACK){
                                                ColorStateList colorStateList4=ColorStateList.valueOf(Color.RED);
                                                butf.setImageTintList(colorStateList4);
                                                youTubePlayerView.setVisibility(View.VISIBLE);
                                                // Scrolling to the top brings the now visible player
                                                // into view.
                                                sc.smoothScrollTo(0,0);
                                                if (mPlayer != null) {
                                                    String idv = response.body().getBhajanvideo().getPdfid();
                                                    // The video id is read again from the response
                                                    // captured by this callback; loading restarts the
                                                    // video from second 0 on each open.
                                                    mPlayer.loadVideo(idv, 0);
                                                    mPlayer.play();
                                                }
                                            }
                                        });
                                        // The player is initialized with controls and fullscreen
                                        // enabled, and onReady stores the player for the click
                                        // handler above.
                                        IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build();
                                        youTubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                                            @Override
                                            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                                                mPlayer = youTubePlayer;
                                            }
                                        },options);


                                    }
                                        else if (response.body().getBhajanvideo().getPdfid().isEmpty()){

                            } else {
                                        butf.setVisibility(View.VISIBLE);
                                        butf.setImageDrawable(getDrawable(R.drawable.ic_baseline_video_library_24));
                                        // The second drawable replaces the first, so the PDF icon
                                        // is what shows.
                                        butf.setImageDrawable(getDrawable(R.drawable.baseline_picture_as_pdf_24));
                                            ColorStateList colorStateList=ColorStateList.valueOf(Color.BLACK);
                                            butf.setImageTintList(colorStateList);
                                            butf.setOnClickListener(view -> {
                                                try {
                                                    Intent intent=new Intent( LyricsDetailActivity.this , ReadPdfPreview.class);
                                                    // ReadPdfPreview reads these url and title extras in
                                                    // its onCreate to load and label the document.
                                                    intent.putExtra("url",response.body().getBhajanvideo().getPdfid());
                                                    intent.putExtra("title",response.body().getBhajanvideo().getLyricsTitle());
                                                    startActivity(intent);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            });

                            }

                        }

                } catch (Exception e) {
                    Log.i("hgvxdfghjkl2", "" + e.getMessage());
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onFailure(@NonNull Call<LyricsDetailDataItem> call, @NonNull Throwable t) {
                // On a network failure the progress bar is hidden and the error is only logged;
                // the text stays empty.
                progressBar.setVisibility(View.INVISIBLE);
                Log.i("hgvxdfghjkl3", "" + t.getMessage());

            }
        });
    }
    @Override
    public void adDismissed(int i) {
        setShare();
    }
}
