/*
 * Runs a virtual temple screen in which a horizontally snapping strip of deity icons chooses which
 * temple page a ViewPager2 shows. Toggle controls start and stop looping sounds with matching
 * pulse animations: bells, flute, streamed music, a chosen instrument, falling flowers and a
 * garland. Temple data arrives once through Retrofit in getData, and setData then wires the strip
 * and the first page. Bottom sheets report picks back through the listener interfaces this
 * activity implements, and a pick from the feature sheet may first show a rewarded ad, with
 * navigation resumed in adDismissed. The selected index, the toggle flags and the media players
 * are shared state, touched by the click handlers, the sheet callbacks and the lifecycle methods.
 */
package com.calvenix.bestmehndidesigns.Activity.VirtualTemple;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Lyrics.LyricsBhajanList;
import com.calvenix.bestmehndidesigns.Activity.Neww.InfiniteRecyclerAdapter;
import com.calvenix.bestmehndidesigns.Activity.Reels.Ashync.DownloadReels;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.RingtoneActivity;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.AartiByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.DPByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.DarshanByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.LiveWallByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.ReelsByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.ShortsByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.StatusImagesByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.TextStatusByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.VideoByCat;
import com.calvenix.bestmehndidesigns.Activity.ViewAll.WallByCat;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Adop.ViewAdoptorw;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Anim.MyAnimation;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Anim.Rose.FlowerFall;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Fragment.DailyCalender;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Fragment.FlowerBottomSheet;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Fragment.GarlandBottomSheet;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Fragment.InstrumentBottomSheet;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Fragment.Multiplefeatures;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.TempleDataItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One object serves as the touch handler, ad-close receiver, pager callback target and listener
 * for every bottom sheet, so every callback below runs on the main thread and reads and writes the
 * same fields.
 */
public class VirtualTempleActivity extends AppCompatActivity implements InfiniteRecyclerAdapter.ItemClickListener, View.OnTouchListener, InstrumentBottomSheet.InstrumentBackListener, Multiplefeatures.MultipleBackListener, FlowerBottomSheet.FlowerBackListener, GarlandBottomSheet.GarlandBackListener, ViewAdoptorw.MyViewInterface, SingletonAdmob.CallWhaenAdClosed {
    /**
     * These listener fields all hold this activity (assigned in onCreate); they exist so lambdas
     * and sheet constructors can receive the callback under its interface type.
     */
    FlowerBottomSheet.FlowerBackListener flowerBackListener;
    InstrumentBottomSheet.InstrumentBackListener instrumentBackListener;
    private ViewAdoptorw.MyViewInterface myViewInterface;
    Multiplefeatures.MultipleBackListener multipleBackListener;
    GarlandBottomSheet.GarlandBackListener garlandBackListener;
    private GifImageView mImageView;
    private ProgressBar progressBar;
    RecyclerView recyclerView;
    InfiniteRecyclerAdapter adapter;
    /**
     * Holds the last position of the deity strip whose item was centred; -1 means none has been
     * centred yet.
     */
    int startPosition;
    /**
     * Category entries from the server response, fed to the strip adapter and read by index in the
     * navigation methods for avatar and title.
     */
    private List<TempleDataItem.Categorylist> gods = null;
    /**
     * Temple details from the same response. The navigation methods index it with the same
     * selected_postion as gods, so the two lists are used as if parallel.
     */
    private List<TempleDataItem.Temple> godsdetails = null;
    private FlowerFall flowerFall;
    private GifImageView flowerfall;
    private ImageView flute_back;
    private ImageView attar_back;
    private ImageView bottomflo;
    private ImageView phoolparda;
    private ImageView bellright;
    private ImageView bellleft;
    private ImageView instru;
    private ImageView parda;
    private ImageView music_back;
    private ImageView rose_back;
    private ConstraintLayout ring_bell;
    private ImageView ring_back;
    private ImageView sunlight;
    private ConstraintLayout roseRain;
    private LinearLayout music_list;
    private LinearLayout donation;
    private ConstraintLayout multiple;
    private ImageView swipePic;
    private ConstraintLayout const_artiplay;
    private ConstraintLayout attar_rain;
    private ConstraintLayout flute_sound;
    private ImageView artiplay;
    private ViewGroup mRrootLayout;
    private ViewPager2 viewPager2;
    private MediaPlayer flutePlayer;
    private MediaPlayer instrumentPlayer;
    private MediaPlayer bellPlayer;
    private MediaPlayer rightBellPlayer;
    private MediaPlayer leftBellPlayer;
    private MediaPlayer musicPlayer;
    /**
     * Latches after the first out-of-bounds report so the toast shows once per exit, not on every
     * move event; it resets when the view is back inside.
     */
    private boolean isOutReported = false;
    /**
     * Screen centre in pixels, filled by MyDrag from display metrics.
     */
    private double screenCenterX;
    private double screenCenterY;
    /**
     * Offset from the finger's raw position to the dragged view's top-left, recorded on
     * ACTION_DOWN so the view does not jump to the finger on the first move.
     */
    private float xCoOrdinate;
    private float yCoOrdinate;
    /**
     * Position bookkeeping: -1 means nothing selected. playpost, playinst and garpost are passed
     * into the flower, instrument and garland sheets so each can show what is currently active.
     */
    private int playPosition = -1;
    private int playpost = -1;
    private int playinst = -1;
    private int garpost = -1;
    /**
     * Image and video paths taken from the launching intent; ImageW goes to every pager adapter
     * and VideoW is appended to the base URL when sharing.
     */
    private String ImageW="";
    private String VideoW="";
    /**
     * Finger offsets used by the activity-level onTouch handler to keep a dragged view under the
     * finger.
     */
    private int _xDelta;
    private int _yDelta;
    /**
     * Bounds used by onTouch and isOut to compute right and bottom margins and edge overflow.
     */
    int windowwidth;
    int windowheight;
    /**
     * One flag per toggle control: true means that effect is running, so the next tap on the
     * control stops it. playAarti, pauseAarti and the lifecycle methods also set these, so the
     * flags must change together with the animations and players.
     */
    private boolean arti_flag = false;
    private boolean rose_flag = false;
    private boolean ring_flag = false;
    private boolean music_flag = false;
    private boolean flute_flag = false;
    private boolean shank_flag = false;
    private boolean attar_flag = false;


    /**
     * flo holds falling-flower images and flof the matching bottom images; both are indexed by the
     * same flower-sheet position, so they must stay the same length and order (nine entries,
     * positions 0 to 8).
     */
    private int[] flo = {R.drawable.roseleaf, R.drawable.merigold1, R.drawable.lotus1, R.drawable.bluelotus, R.drawable.gudhal1, R.drawable.pinklili, R.drawable.lajvanti1, R.drawable.chameli1, R.drawable.bellpatra1};
    private int[] flof = {R.drawable.ulp, R.drawable.dul1, R.drawable.lotusdul, R.drawable.bluelotusdul, R.drawable.gudahaldul, R.drawable.pinklilidul, R.drawable.lajwantidul, R.drawable.chamelidul, R.drawable.bellpatradul};
    /**
     * Backdrop images for the sunlight view; one is chosen at random on each pager page change.
     */
    private int[] mand = {R.drawable.mand1, R.drawable.mand2, R.drawable.mand3, R.drawable.mand4, R.drawable.mand5, R.drawable.mand6, R.drawable.mand7, R.drawable.mand8};
    /**
     * Index into godsdetails and gods of the temple being shown. It starts at 2 to match the
     * godsdetails.get(2) page that setData shows first, and onCenterItemChanged updates it.
     */
    int selected_postion = 2;


    /**
     * Keeps a settle on the item already centred from rebuilding the pager adapter.
     */
    private int lastCenterIndex = -1;

    /**
     * Makes the centred strip item the current temple by building a fresh ViewAdoptorw for that
     * entry and swapping it into the pager. If godsdetails is still null or the position has no
     * entry, the exception is swallowed and the pager keeps showing the previous temple, although
     * selected_postion has already changed.
     */
    private void onCenterItemChanged(int position) {
        try {
            selected_postion = position;

            TempleDataItem.Temple temple = godsdetails.get(selected_postion);
            ViewAdoptorw pager2Adapter = new ViewAdoptorw(this, temple, myViewInterface, ImageW);
            viewPager2.setAdapter(pager2Adapter);
            // The transformer is set again with every new adapter so swapped pages keep the
            // cross-fade.
            viewPager2.setPageTransformer(new FadeOutTransformation());
            Log.d("CenterItem", "New center position: " + position);
        }catch (Exception e){

        }

    }


    private SingletonAdmob adManger;
    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a rewarded ad on every resume so one may be ready when multipleCallBackMethod
        // next checks isRewardedAdLoad.
        adManger.LoadRewardedAd();
        // The instrument chosen before the screen was left plays on where it paused.
        if (shank_flag) {
            instrumentPlayer.start();
            flute_back.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below; each lookup returns null
        // otherwise.
        setContentView(R.layout.activity_virtual_temple);

        adManger = new SingletonAdmob(this);
        // This activity implements each interface. The fields are passed to the bottom sheets and
        // the pager adapter.
        flowerBackListener = this;
        instrumentBackListener = this;
        myViewInterface = this;
        garlandBackListener= this;
        multipleBackListener = this;


        mImageView = findViewById(R.id.imageView222);

        flowerFall = findViewById(R.id.view40);
        bottomflo = findViewById(R.id.imageView35);

        bellleft = findViewById(R.id.imageView36);
        bellright = findViewById(R.id.imageView34);
         sunlight= findViewById(R.id.imageView37);


        instru = findViewById(R.id.imageView227);
        donation = findViewById(R.id.donation);
        multiple = findViewById(R.id.multiple);
        mRrootLayout = findViewById(R.id.constlayout);

        viewPager2 = findViewById(R.id.viewPager23);
        parda = findViewById(R.id.imageView216w3);
        phoolparda = findViewById(R.id.imageView216w2);
        artiplay = findViewById(R.id.imageView225);
        const_artiplay = findViewById(R.id.const_artiplay);
        roseRain= findViewById(R.id.rose_rain);
        rose_back = findViewById(R.id.imageView216w);
        ring_bell = findViewById(R.id.ring_bell);
        music_list = findViewById(R.id.music_list);
        flute_sound = findViewById(R.id.flute_sound);
        attar_rain = findViewById(R.id.attar_rain);
        swipePic = findViewById(R.id.imageView221);
        ring_back = findViewById(R.id.imageView229);
        music_back = findViewById(R.id.imageView228);
        flute_back = findViewById(R.id.imageView219);
        attar_back = findViewById(R.id.imageView216w4);
        flowerfall = findViewById(R.id.imageView218);
        progressBar = findViewById(R.id.load_video27);
        FloatingActionButton fab_option = findViewById(R.id.fab_option6);
        // The floating button acts like the back key.
        fab_option.setOnClickListener(v -> onBackPressed());

        // Either extra may be absent, giving null; ImageW is then passed on to ViewAdoptorw as
        // null and VideoW becomes the text "null" in the share URL.
        ImageW=getIntent().getStringExtra("image");
        VideoW=getIntent().getStringExtra("video");

        // getData acts only on this exact key. Its callback runs later on the main thread, after
        // onCreate has finished wiring the views it touches.
        String db="hanumantemple";
        getData(db);


        donation.setOnClickListener(v -> {
            // The calendar sheet gets no listener, so nothing comes back to this activity from it.
            DailyCalender myBottomSheet2 = new DailyCalender();
            myBottomSheet2.show(getSupportFragmentManager(), "ModalBottomSheet");
        });

        multiple.setOnClickListener(v -> {
            // Picks from this sheet return through multipleCallBackMethod.
            Multiplefeatures myBottomSheet3 = new Multiplefeatures(multipleBackListener);
            myBottomSheet3.show(getSupportFragmentManager(), "ModalBottomSheet");
        });


        recyclerView = findViewById(R.id.recyclerView);
        // Kept in a field because scrollToCenter asks it for the view at an adapter position.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);


        // A single tap on either bell plays one ring with a swing animation, independent of the
        // looping bell toggle.
        bellright.setOnClickListener(v -> {
            ringRightBell();
        });

        bellleft.setOnClickListener(v -> {
            ringLeftBell();
        });


        // Provisional side padding; setData replaces it once the RecyclerView width is known.
        // clipToPadding false lets items draw inside the padding, so neighbours stay visible
        // beside the centred item.
        recyclerView.setPadding(200, 0, 200, 0);
        recyclerView.setClipToPadding(false);

        // LinearSnapHelper settles a fling with an item's centre on the list's centre, so a centre
        // item exists whenever scrolling goes idle.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int screenWidth = recyclerView.getWidth();
                int center = screenWidth / 2;

                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View child = recyclerView.getChildAt(i);
                    float childCenter = (child.getLeft() + child.getRight()) / 2.0f;
                    float distance = Math.abs(center - childCenter);
                    float scale = 1 - Math.min(distance / center, 1);


                        float normalScale = 0.6f;
                        float centerScale = 1f;
                        float newScale = normalScale + (centerScale - normalScale) * scale;

                        child.setScaleX(newScale);
                        child.setScaleY(newScale);

                        child.setBackgroundResource(R.drawable.item_bg_default);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int screenWidth = recyclerView.getWidth();
                    int center = screenWidth / 2;

                    float minDistance = Float.MAX_VALUE;
                    View centerView = null;
                    int centerIndex = -1;

                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        View child = recyclerView.getChildAt(i);
                        float childCenter = (child.getLeft() + child.getRight()) / 2.0f;
                        float distance = Math.abs(center - childCenter);

                        if (distance < minDistance) {
                            minDistance = distance;
                            centerView = child;
                            centerIndex = recyclerView.getChildAdapterPosition(child);
                        }
                    }

                    if (centerView != null) {
                        centerView.setBackgroundResource(R.drawable.glow_background);
                    }


                    if (centerIndex != -1 && centerIndex != lastCenterIndex) {
                        lastCenterIndex = centerIndex;
                        onCenterItemChanged(centerIndex);
                    }
                }
            }
        });


        // Sharing downloads the video first: DownloadReels fetches the base URL plus VideoW under
        // the given name, shows the progress bar while it runs and calls shareVideo with the saved
        // file.
        ImageView share = findViewById(R.id.imageView230);
        share.setOnClickListener(v -> {

            DownloadReels asyncInitiation = new DownloadReels(new DownloadReels.ContactListenner() {
                @Override
                public void onStart() {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onEnd(File fullpath) {
                    progressBar.setVisibility(View.GONE);
                    // A failed download leaves nothing to share.
                    if (fullpath != null) {
                        shareVideo(fullpath);
                    }
                }
            }, VirtualTempleActivity.this, "Mere_Ram_Virtual_Temple");

            asyncInitiation.execute(utility.BASE_URL +VideoW);

        });

        // Bell Ring
        ring_bell.setOnClickListener(v -> {
            // Turning the bells on creates a new looping player each time, since a stopped
            // MediaPlayer cannot be restarted without preparing it again, and swings both bells
            // with their own animations. Turning off clears the three animations and stops the
            // player without releasing it.
            if (!ring_flag) {
                Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
                ring_back.startAnimation(mAnimation);
                ring_flag = true;

                bellPlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.mandirghanti);
                bellPlayer.setLooping(true);
                bellPlayer.start();
                Animation bellring1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bell_ring1);
                bellright.startAnimation(bellring1);
                Animation bellring2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bell_ring3);
                bellleft.startAnimation(bellring2);
            } else {
                ring_back.clearAnimation();
                bellright.clearAnimation();
                bellleft.clearAnimation();
                ring_flag = false;
                if (bellPlayer!= null) {
                    bellPlayer.stop();
                }

            }
        });


        // Music List
        music_list.setOnClickListener(v -> {
            // Turning music on streams the selected temple's audio from the base URL. Any earlier
            // player is released first, since only one music player is kept. prepareAsync returns
            // at once, so the progress bar stays up until onPrepared starts playback. If
            // godsdetails has not loaded, or the data source fails, the catch leaves music_flag
            // true with no new playback.
            if (!music_flag) {
                Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
                music_back.startAnimation(mAnimation);
                music_flag = true;
                try {
                    if(musicPlayer!=null){
                        musicPlayer.release();
                    }

                    musicPlayer = new MediaPlayer();
                    musicPlayer.setDataSource(utility.BASE_URL + godsdetails.get(selected_postion).getAudiourl());
                    musicPlayer.prepareAsync();
                    musicPlayer.setLooping(true);
                    progressBar.setVisibility(View.VISIBLE);
                    musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            progressBar.setVisibility(View.GONE);

                        }
                    });
                    // On completion the whole aarti set is torn down through pauseAarti, not just
                    // the music.
                    musicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            artiplay.clearAnimation();
                            arti_flag = false;
                            mImageView.clearAnimation();
                            pauseAarti();


                        }
                    });
                } catch (Exception e) {
                }
            } else {
                // Stops without releasing; the next turn-on releases this player before creating
                // another.
                music_back.clearAnimation();
                music_flag = false;
                if (musicPlayer != null) {
                    musicPlayer.stop();
                }
                playPosition = -1;
                Log.i("jhffhjfhfjhfj","dkdk  s8 ");

            }
        });


        // Attar Dropdown
        attar_rain.setOnClickListener(v -> {
            // This control opens the flower sheet, not a separate attar sheet. The sheet gets the
            // current flower position, and its choice comes back through flowerCallBackMethod.
            FlowerBottomSheet myBottomSheet3 = new FlowerBottomSheet(flowerBackListener, playpost);
            myBottomSheet3.show(getSupportFragmentManager(), "ModalBottomSheet");
        });

        // Instrument Dropdown
        flute_sound.setOnClickListener(v -> {
            // The sheet gets the current instrument position, and its choice comes back through
            // instrumentCallBackMethod.
            InstrumentBottomSheet myBottomSheet3 = new InstrumentBottomSheet(instrumentBackListener, playinst);
            myBottomSheet3.show(getSupportFragmentManager(), "ModalBottomSheet");
        });


        roseRain.setOnClickListener(v -> {
            // The garland choice comes back through garlandCallBackMethod.
            GarlandBottomSheet myBottomSheet3 = new GarlandBottomSheet(garlandBackListener, garpost);
            myBottomSheet3.show(getSupportFragmentManager(), "ModalBottomSheet");
        });



        // MyDrag, called at the end of onCreate, sets a new touch listener on this same view; a
        // View holds one OnTouchListener, so the later one is the one in effect.
        mImageView.setOnTouchListener(this);

        const_artiplay.setOnClickListener(v -> {
            // Starting the aarti also starts the looping drag animation on mImageView and every
            // effect in playAarti. Stopping clears that animation and runs pauseAarti, which stops
            // all effects except the instrument and the garland image.
            if (!arti_flag) {
                Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
                artiplay.startAnimation(mAnimation);
                arti_flag = true;
                MyAutoDrag();
                playAarti();

            }  else {
                artiplay.clearAnimation();
                arti_flag = false;
                mImageView.clearAnimation();
                pauseAarti();

            }
        });


        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Each page change picks a random backdrop: nextInt(mand.length) returns 0 to 7 for
            // the eight entries.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    int tmp= new Random().nextInt(mand.length);

                    sunlight.setImageResource(mand[tmp]);

                } catch (Exception e) {

                }

            }
        });

        // Banner Change
        swipePic.setOnClickListener(v -> {
            // Advances the banner and wraps to the first page after the last. With no adapter yet
            // the count is taken as 2. For 3 pages, a tap on page 2 gives 2 + 1 == 3, so it goes
            // back to page 0.
            int totalItems = viewPager2.getAdapter() != null ? viewPager2.getAdapter().getItemCount() : 2;
            int currentItem = viewPager2.getCurrentItem();

            if (currentItem + 1 == totalItems) {
                // Last item se first item pe jao
                viewPager2.setCurrentItem(0);
            } else {
                // Next item pe jao
                viewPager2.setCurrentItem(currentItem + 1);

            }
        });


        // Sets the drag-and-spring-back touch handling on mImageView, using the screen centre
        // computed there.
        MyDrag();

    }

    private Uri getVideoUrl(String Url) {
        Uri videoUrl = null;
        try {
            Log.i("hjjj",Url);

            File videofile = new File(getExternalCacheDir(), "Mere_Ram_" + System.currentTimeMillis()+".mp4");
            URL url = new URL(Url);
            HttpURLConnection uCon = (HttpURLConnection) url.openConnection();
            uCon.setRequestMethod("GET");
            uCon.connect();
            FileOutputStream fos = new FileOutputStream(videofile);
            InputStream is = uCon.getInputStream();
            byte[] buffer = new byte[1024];
            int len1;
            while ((len1 = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
            }
            videoUrl = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()), getPackageName() + ".provider", videofile);
            fos.close();
            is.close();

        } catch (IOException e) {
            Log.d("Error....", e.toString());
        }
        return videoUrl;
    }


    /**
     * Cancels the pager's own horizontal slide by translating each page back by its offset, so
     * pages stay in place and cross-fade. Position runs from -1 to 1 while a page is leaving or
     * entering: at 0.5 the page is shifted back half its width and drawn at alpha 0.5; at 0 it is
     * fully opaque.
     */
    public class FadeOutTransformation implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(1 - Math.abs(position));
        }
    }


    /**
     * Starts the full aarti set at once: music (only if not already on, with the same setup as the
     * music toggle), the first flower pair falling, both bells looping and swinging, the flute
     * looping, and the rose and attar pulse animations. Each effect's flag is set so its own
     * toggle and pauseAarti can turn it off.
     */
    private void playAarti() {
        if (!music_flag) {
            Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
            music_back.startAnimation(mAnimation);
            music_flag = true;
            try {
                if(musicPlayer!=null){
                    musicPlayer.release();
                }

                musicPlayer = new MediaPlayer();
                musicPlayer.setDataSource(utility.BASE_URL + godsdetails.get(selected_postion).getAudiourl());
                musicPlayer.prepareAsync();
                musicPlayer.setLooping(true);
                progressBar.setVisibility(View.VISIBLE);
                musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        progressBar.setVisibility(View.GONE);

                    }
                });
                musicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        artiplay.clearAnimation();
                        arti_flag = false;
                        mImageView.clearAnimation();
                        pauseAarti();

                    }
                });
            } catch (Exception e) {
            }
        }

        // Index 0 is used for both flo and flof, so the falling and bottom images match, and
        // playpost = 0 below records the same choice for the flower sheet.
        Bitmap flower = BitmapFactory.decodeResource(getResources(), flo[0]);

        bottomflo.setImageDrawable(getDrawable(flof[0]));


        flowerFall.setFlowerBitmap(flower);


        flowerFall.setVisibility(View.VISIBLE);
        bottomflo.setVisibility(View.VISIBLE);
        flowerFall.startAnimation();

        phoolparda.setImageResource(R.drawable.rosew);

        attar_flag = true;
        playpost = 0;

        // Bell
        Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
        ring_back.startAnimation(mAnimation);
        ring_flag = true;
        Animation bellring1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bell_ring1);
        bellright.startAnimation(bellring1);
        Animation bellring2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bell_ring3);
        bellleft.startAnimation(bellring2);

        // A player that exists but is not playing (for example one stopped by its toggle or
        // pauseAarti) is replaced, because a stopped MediaPlayer cannot start again without
        // preparing; a player already playing is left alone so the sound does not double.
        if (bellPlayer != null) {
            if (!bellPlayer.isPlaying()) {
                bellPlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.mandirghanti);
                bellPlayer.setLooping(true);
                bellPlayer.start();
            }
        } else {
            bellPlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.mandirghanti);
            bellPlayer.setLooping(true);
            bellPlayer.start();
        }
        // The flute shares flute_back with the instrument control, so this animation also appears
        // on the instrument button.
        Animation mAnimation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
        flute_back.startAnimation(mAnimation1);
        flute_flag = true;

        if (flutePlayer != null) {
            if (!flutePlayer.isPlaying()) {
                flutePlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.flutew1);
                flutePlayer.setLooping(true);
                flutePlayer.start();
            }
        } else {
            flutePlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.flutew1);
            flutePlayer.setLooping(true);
            flutePlayer.start();
        }

        // Only shows the garland view with whatever image it already holds; the image is set in
        // garlandCallBackMethod.
        Animation rosbac = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
        rose_back.startAnimation(rosbac);
        flowerfall.setVisibility(View.VISIBLE);
        rose_flag = true;

        Animation attarbac = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
        attar_back.startAnimation(attarbac);
        attar_flag = true;
    }

    /**
     * Reverses playAarti: hides and stops the flower fall, stops music, bells and flute, clears
     * the pulse animations and resets the flags and playpost/playPosition to -1. The instrument
     * player and the garland view are not touched, so a chosen instrument keeps playing and the
     * garland image stays visible.
     */
    private void pauseAarti() {
        flowerFall.setVisibility(View.GONE);
        bottomflo.setVisibility(View.GONE);
        flowerFall.stopAnimation();
        attar_flag = false;
        playpost = -1;
        music_back.clearAnimation();
        music_flag = false;
        // Players are stopped, not released; later turn-ons create or re-prepare new ones, as the
        // toggles and playAarti do.
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
        playPosition = -1;
        //Bell
        ring_back.clearAnimation();
        bellleft.clearAnimation();
        bellright.clearAnimation();
        ring_flag = false;
        if (bellPlayer != null) {
            bellPlayer.stop();
        }

        //Flute
        flute_back.clearAnimation();
        flute_flag = false;
        if (flutePlayer != null) {
            flutePlayer.stop();
        }

        rose_back.clearAnimation();
        rose_flag = false;

        attar_back.clearAnimation();
        attar_flag = false;


    }

    /**
     * Runs MyAnimation on the deity image with a parameter of 110 and a 2000 ms cycle; a repeat
     * count of -1 is Animation.INFINITE, so it loops until clearAnimation in the aarti stop paths.
     */
    private void MyAutoDrag() {
        Animation mAnimation = new MyAnimation(mImageView, 110f);

        mAnimation.setRepeatCount(-1);
        mAnimation.setDuration(2000);
        mImageView.startAnimation(mAnimation);
    }


    /**
     * Records the screen centre and installs a touch listener that lets mImageView be dragged and
     * springs it back to where the drag began.
     */
    public void MyDrag() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Find the screen center
        screenCenterX = screenWidth / 2;
        screenCenterY = (screenHeight - 30) / 2;

        // calculate the max possible distance from the center to the edges
        double maxCircleRadius = Math.hypot(screenCenterX, screenCenterY);
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            // The view's position at ACTION_DOWN, kept per listener so ACTION_UP knows where to
            // return it.
            private double xc = 0, yc = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                double viewCenterY = mImageView.getY() + mImageView.getHeight() / 2;
                double viewCenterX = mImageView.getX() + mImageView.getWidth() / 2;

                double distanceFromCenterToView =
                        Math.hypot(
                                screenCenterX - viewCenterX, screenCenterY - viewCenterY);

                int action = event.getActionMasked();
                switch (action) {
                    // Returning true for DOWN and MOVE (via the break) keeps this listener
                    // receiving the rest of the gesture; a false on ACTION_DOWN would end
                    // delivery.
                    case MotionEvent.ACTION_DOWN: {
                        xCoOrdinate = mImageView.getX() - event.getRawX();
                        yCoOrdinate = mImageView.getY() - event.getRawY();
                        xc = mImageView.getX();
                        yc = mImageView.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // A duration of 0 makes the view follow the finger with no lag; the raw
                        // screen coordinate plus the DOWN offset keeps the grab point under the
                        // finger.
                        mImageView.animate()
                                .x(event.getRawX() + xCoOrdinate)
                                .y(event.getRawY() + yCoOrdinate)
                                .setDuration(0)
                                .start();
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // Animates back to the recorded start over 500 ms, so every drag is
                        // temporary.
                        int duration = 500;
                        mImageView.animate().x((float) xc).y((float) yc)
                                .setDuration(duration).start();
                        return false;
                    }

                    default:
                        return false;

                }

                return true;
            }

        });
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final int X = (int) motionEvent.getRawX();
        final int Y = (int) motionEvent.getRawY();
        if (isOut(view)) {
            //report outside event
            if (!isOutReported) {
                isOutReported = true;
                Toast.makeText(this, "OUT", Toast.LENGTH_SHORT).show();
            }
        } else
            isOutReported = false;
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                _xDelta = X - view.getLeft();
                _yDelta = Y - view.getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = X - _xDelta;
                layoutParams.topMargin = Y - _yDelta;
                layoutParams.rightMargin = view.getWidth() - layoutParams.leftMargin - windowwidth;
                layoutParams.bottomMargin = view.getHeight() - layoutParams.topMargin - windowheight;

                view.setLayoutParams(layoutParams);
                break;
        }

        return true;
    }

    /**
     * Treats the view as out once more than half its width or height lies beyond an edge: past the
     * left or top when the negative coordinate reaches the half size, past the right or bottom
     * when it overshoots windowwidth or windowheight. For a 200 px wide view, left = -100 counts
     * as out, and left = -99 does not.
     */
    private boolean isOut(View child) {
        int thresholdX = (int) (child.getWidth() * 0.5f);
        int thresholdY = (int) (child.getHeight() * 0.5f);
        return -child.getLeft() >= thresholdX
                || (child.getRight() - windowwidth) > thresholdX
                || -child.getTop() >= thresholdY
                || (child.getBottom() - windowheight) > thresholdY;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the music, bell and flute loops and clears their toggles. After returning, each
        // control must be tapped again, since onResume does not restart them. The instrument only
        // pauses, and onResume plays it on.
        music_back.clearAnimation();
        music_flag = false;
        if (musicPlayer != null) {
            musicPlayer.stop();
        }

        //Bell
        ring_back.clearAnimation();
        ring_flag = false;
        if (bellPlayer != null) {
            bellPlayer.stop();
        }

        //Flute
        flute_back.clearAnimation();
        flute_flag = false;
        if (flutePlayer != null) {
            flutePlayer.stop();
        }


        rose_back.clearAnimation();
        rose_flag = false;

        attar_back.clearAnimation();
        attar_flag = false;

        // The flag check matters: instrumentPlayer is null until an instrument has been picked.
        if (shank_flag) {
            instrumentPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Music List
        music_back.clearAnimation();
        music_flag = false;
        if (musicPlayer != null) {
            musicPlayer.stop();
        }

        //Bell
        ring_back.clearAnimation();
        ring_flag = false;
        if (bellPlayer != null) {
            bellPlayer.stop();
        }

        //Flute
        flute_back.clearAnimation();
        flute_flag = false;
        if (flutePlayer != null) {
            flutePlayer.stop();
        }

        //Shank
        flute_back.clearAnimation();
        shank_flag = false;
        if (instrumentPlayer != null) {
            instrumentPlayer.stop();
        }

        rose_back.clearAnimation();
        rose_flag = false;
        flowerfall.setVisibility(View.INVISIBLE);

        attar_back.clearAnimation();
        attar_flag = false;
    }

    @Override
    public void ProgressBarW(int progress) {
        if (progress==1){
            progressBar.setVisibility(View.GONE);
        }else {
            progressBar.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void flowerCallBackMethod(int position,boolean ch,int drawable,int parda) {
        if (ch){
            Animation attarbac = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
            attar_back.startAnimation(attarbac);
            Bitmap flower = BitmapFactory.decodeResource(getResources(), flo[position]);

            bottomflo.setImageDrawable(getDrawable(flof[position]));

            flowerFall.setFlowerBitmap(flower);

            flowerFall.setVisibility(View.VISIBLE);
            bottomflo.setVisibility(View.VISIBLE);
            flowerFall.startAnimation();

            phoolparda.setImageResource(parda);

            attar_flag = true;
            playpost = position;
        }else {
            flowerFall.setVisibility(View.GONE);
            attar_back.clearAnimation();
            bottomflo.setVisibility(View.GONE);
            flowerFall.stopAnimation();
            attar_flag = false;
            playpost = -1;

        }
    }

    @Override
    public void garlandCallBackMethod(int position,boolean ch,int drawable,int parda) {
        if (ch){
            Animation mAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
            rose_back.startAnimation(mAnimation3);
            flowerfall.setImageResource(drawable);
            flowerfall.setVisibility(View.VISIBLE);
            this.parda.setImageResource(parda);

            rose_flag = true;
            garpost = position;
        }else {
            rose_back.clearAnimation();
            rose_flag = false;
            flowerfall.setVisibility(View.INVISIBLE);
            garpost = -1;

        }
    }

    /**
     * Wraps the downloaded file in a FileProvider content URI under utility.providerid and sends
     * it through the system chooser. The read-permission flag lets the receiving app open that
     * URI. The message text follows the boolean "flag" in the "lang" preferences: false or unset
     * uses R.string.share, true uses R.string.sharee.
     */
    public void shareVideo(File playFile) {

        Uri videoUri = FileProvider.getUriForFile(this, utility.providerid, playFile);
        SharedPreferences prefs = getSharedPreferences("lang", 0);
        boolean flag = prefs.getBoolean("flag", false);
        String message = "";
        if (!flag) {
            message = getString(R.string.share);
        } else {
            message = getString(R.string.sharee);
        }
        // Create an intent for sharing the video
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4"); // Set the MIME type of the video
        shareIntent.putExtra(Intent.EXTRA_TEXT, message+ " via " +getResources().getString(R.string.app_name)+" - "+"https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Start the share activity
        startActivity(Intent.createChooser(shareIntent, "Share video"));
        utility.setContentView("2","virtualtemple");
    }
    LinearLayoutManager layoutManager;


    @Override
    public void itemclickme2(View view, int position) {
        if (recyclerView != null) {
            scrollToCenter(position);
        }
    }


    /**
     * Runs after pending layout through post. If the item is laid out, the scroll equals its
     * centre minus the list centre: an item spanning 620 to 780 in a 1080 px list gives 700 - 540
     * = 160 px to the right. If it is not laid out yet, it jumps to the position and posts itself
     * again to finish centring once the jump has laid the item out.
     */
    private void scrollToCenter(int position) {
        recyclerView.post(() -> {
            View targetView = layoutManager.findViewByPosition(position);
            if (targetView != null) {
                int scrollX = (targetView.getLeft() + targetView.getRight()) / 2
                        - recyclerView.getWidth() / 2;

                recyclerView.smoothScrollBy(scrollX, 0);
            } else {
                // View not laid out yet: jump there, then retry centering
                recyclerView.scrollToPosition(position);
                recyclerView.post(() -> scrollToCenter(position));
            }
        });
    }

    /**
     * Fetches temple data for a category; only the exact key hanumantemple makes a request, and
     * any other value does nothing. The progress bar is hidden on every outcome. A body whose
     * status is not exactly "Success" leaves the screen unfilled, and a null body or a setData
     * failure throws inside the try and is only logged.
     */
    private void getData(String categor) {
        if (categor.equals("hanumantemple")){
            progressBar.setVisibility(View.VISIBLE);
            Call<TempleDataItem> call = API.getClient(utility.BASE_URL).getTempleData(categor);
            call.enqueue(new Callback<TempleDataItem>() {
                @Override
                public void onResponse(Call<TempleDataItem> call, Response<TempleDataItem> response) {

                    try {
                        progressBar.setVisibility(View.GONE);

                        if (response.body().getStatus().equals("Success")) {
                            gods = response.body().getCategorylist();
                            godsdetails = response.body().getTemple();
                            // Both lists must be assigned before setData, which reads them right
                            // away.
                            setData();
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Log.i("sizzzzz1", "" + e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<TempleDataItem> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Log.i("sizzzzz2", "" + t.getMessage());
                }
            });
        }

    }





    /**
     * Each tap makes a new player, so quick taps overlap rings, and each player releases itself on
     * completion.
     */
    private void ringRightBell() {
        // One-shot ring: a new non-looping player on every tap, released once it has rung,
        // separate from the looping bell toggle held in bellPlayer.
        rightBellPlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.mandirghanti);
        rightBellPlayer.setOnCompletionListener(MediaPlayer::release);

        rightBellPlayer.start();
        Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bell_ring);
        bellright.startAnimation(mAnimation);

    }

    /**
     * Same one-shot ring for the left bell, released on completion, with its own swing animation.
     */
    private void ringLeftBell() {
        leftBellPlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.mandirghanti);
        leftBellPlayer.setOnCompletionListener(MediaPlayer::release);

        leftBellPlayer.start();
        Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bell_ring2);
        bellleft.startAnimation(mAnimation);
    }

    /**
     * Fills the screen from loaded data. The padding is computed inside post so the RecyclerView
     * has its measured width: with a 1080 px width and 100dp items at density 3 (300 px), padding
     * = 540 - 150 = 390 px on each side, enough for the first and last items to reach the centre.
     */
    private void setData() {
        recyclerView.post(() -> {
            // 100dp ko px me convert karo
            int itemWidth = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100,
                    getResources().getDisplayMetrics()
            );

            // Half padding is item ke half width ke barabar
            int padding = (recyclerView.getWidth() / 2) - (itemWidth / 2);

            recyclerView.setPadding(padding, 0, padding, 0);
        });
        adapter = new InfiniteRecyclerAdapter(gods);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);



        // The first page shows entry 2, matching the initial selected_postion. godsdetails must
        // hold at least three entries; fewer throws, and getData's catch logs it.
        TempleDataItem.Temple temple = godsdetails.get(2);
        ViewAdoptorw pager2Adapter = new ViewAdoptorw(this, temple,myViewInterface,ImageW);
        viewPager2.setAdapter(pager2Adapter);
        viewPager2.setPageTransformer(new FadeOutTransformation());



        Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
        sunlight.startAnimation(mAnimation);


        utility.setContentView("1","virtualtemple");
    }


    @Override
    public void instrumentCallBackMethod(int position, boolean ch, int dialog, int imageRes) {
        if (ch) {
            Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.linear_interpolator);
            flute_back.startAnimation(mAnimation);
            if (instrumentPlayer != null) {
                instrumentPlayer.stop();
            }

            if(position==0){
                instrumentPlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.shankw1);
            }else if(position==1){
                instrumentPlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.flutew1);
            }else if(position==2){
                instrumentPlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.shivdam);
            }else if(position==3){
                instrumentPlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.manjeeraw);
            }else if(position==4){
                instrumentPlayer = MediaPlayer.create(VirtualTempleActivity.this, R.raw.vinnaf);

            }


            shank_flag = true;
            instrumentPlayer.setLooping(true);
            instrumentPlayer.start();
            instru.setImageResource(imageRes);
            playinst = position;
        } else {
            flute_back.clearAnimation();
            shank_flag = false;
            if (instrumentPlayer != null) {
                instrumentPlayer.stop();
            }
            playinst = -1;
        }
    }

    @Override
    public void adDismissed(int id) {
        if (id==0) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, RingtoneActivity.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getRingtone());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            startActivity(mIntent);
        }else if (id==1) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, WallByCat.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getWallpaper());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            startActivity(mIntent);
        }else if (id==2) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, LiveWallByCat.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getLivewallpaper());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            startActivity(mIntent);
        }else if (id==3) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, DPByCat.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getDp());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            startActivity(mIntent);
        }else if (id==4) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, StatusImagesByCat.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getImagestatus());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            startActivity(mIntent);
        }else if (id==5) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, TextStatusByCat.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getQuotes());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            mIntent.putExtra("subtitle", "Daily Quotes");
            startActivity(mIntent);
        }else if (id==6) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, LyricsBhajanList.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getBhajan());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            mIntent.putExtra("subtitle", "Daily Darshan");
            startActivity(mIntent);
        }else if (id==7) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, DarshanByCat.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getLivedarshan());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            mIntent.putExtra("subtitle", "Live Darshan");
            startActivity(mIntent);
        }else if (id==8) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, AartiByCat.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getLiveaarti());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            mIntent.putExtra("subtitle", "Live Aarti");
            startActivity(mIntent);
        }else if (id==9) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, ReelsByCat.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getReels());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            startActivity(mIntent);
        }else if (id==10) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, ShortsByCat.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getShorts());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            startActivity(mIntent);
        }else if (id==11) {
            Intent mIntent = new Intent(VirtualTempleActivity.this, VideoByCat.class);
            mIntent.putExtra("id", godsdetails.get(selected_postion).getVideos());
            mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
            mIntent.putExtra("title", gods.get(selected_postion).getCategory());
            startActivity(mIntent);
        }
    }

    @Override
    public void multipleCallBackMethod(int id, boolean ch, int ic, int canIntent) {
        // Every screen needs the selected temple's ids: until the temple data has loaded, a pick
        // opens nothing.
        if (godsdetails == null) {
            return;
        }
        // Reads the selected entry before any screen opens, so a selected_postion with no entry
        // throws here.
        Log.i("gfdfghjshggfdgsh",godsdetails.get(selected_postion).getRingtone());


        if (adManger.isRewardedAdLoad()){
            adManger.ShowRewardedAd(this,this,id);

        }else {
            if (id==0) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, RingtoneActivity.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getRingtone());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                startActivity(mIntent);

            }else if (id==1) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, WallByCat.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getWallpaper());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                startActivity(mIntent);
            }else if (id==2) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, LiveWallByCat.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getLivewallpaper());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                startActivity(mIntent);
            }else if (id==3) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, DPByCat.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getDp());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                startActivity(mIntent);
            }else if (id==4) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, StatusImagesByCat.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getImagestatus());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                startActivity(mIntent);
            }else if (id==5) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, TextStatusByCat.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getQuotes());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                mIntent.putExtra("subtitle", "Daily Quotes");
                startActivity(mIntent);
            }else if (id==6) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, LyricsBhajanList.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getBhajan());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                mIntent.putExtra("subtitle", "Daily Darshan");
                startActivity(mIntent);
            }else if (id==7) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, DarshanByCat.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getLivedarshan());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                mIntent.putExtra("subtitle", "Live Darshan");
                startActivity(mIntent);
            }else if (id==8) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, AartiByCat.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getLiveaarti());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                mIntent.putExtra("subtitle", "Live Aarti");
                startActivity(mIntent);
            }else if (id==9) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, ReelsByCat.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getReels());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                startActivity(mIntent);
            }else if (id==10) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, ShortsByCat.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getShorts());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                startActivity(mIntent);
            }else if (id==11) {
                Intent mIntent = new Intent(VirtualTempleActivity.this, VideoByCat.class);
                mIntent.putExtra("id", godsdetails.get(selected_postion).getVideos());
                mIntent.putExtra("img", gods.get(selected_postion).getImgavatar());
                mIntent.putExtra("title", gods.get(selected_postion).getCategory());
                startActivity(mIntent);
            }
        }

    }
}
