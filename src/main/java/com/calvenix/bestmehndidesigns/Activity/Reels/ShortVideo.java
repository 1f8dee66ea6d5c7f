package com.calvenix.bestmehndidesigns.Activity.Reels;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenix.bestmehndidesigns.Activity.Reels.Adop.ViewPager2FragmentAdopter;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;

/**
 * The reels player: the reels of utility.reelList one per page, swiped up and down, starting
 * at "pos". Only the page on screen is resumed, so only it plays.
 */
public class ShortVideo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);
        ViewPager2 viewPager2 = findViewById(R.id.viewPager2);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(new ViewPager2FragmentAdopter(this, utility.reelList));
        viewPager2.setCurrentItem(getIntent().getIntExtra("pos", 0), false);
        findViewById(R.id.imageView6).setOnClickListener(v -> onBackPressed());
    }
}
