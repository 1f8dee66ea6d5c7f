/*
 * Swaps fragments into fragment_container for the home and shorts tabs. The singers tab starts an
 * activity and any other tab opens the language sheet; both of those return false, so the bar
 * keeps its current selection. The language is stored as a boolean under "flag" in the "lang"
 * preferences, which other screens also read.
 */
package com.calvenix.bestmehndidesigns;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvenix.bestmehndidesigns.Activity.Shorts.ShortFragment;
import com.calvenix.bestmehndidesigns.Activity.Singer.SingersActivity;
import com.calvenix.bestmehndidesigns.Fragment.Home_Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The launcher: hosts the home screen and, from the bottom navigation, the shorts, the singers
 * and the language choice. The language ("lang"/"flag": false Hindi, true English) is asked for on
 * the first start.
 */
public class MainActivity extends AppCompatActivity {

    private BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.page_1) {
                show(new Home_Fragment());
            } else if (id == R.id.page_2) {
                show(new ShortFragment());
            } else if (id == R.id.page_4) {
                startActivity(new Intent(this, SingersActivity.class));
                // Returning false keeps the tab unselected, because the user leaves for another
                // activity.
                return false;
            } else {
                // Any item other than the three ids above ends up here.
                chooseLanguage();
                return false;
            }
            return true;
        });

        // On recreation the fragment manager restores the fragment that was shown, so a new one is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            show(new Home_Fragment());
            // The check is on whether the key exists, not on its value, so once either language is
            // picked the sheet no longer appears at start.
            if (!getSharedPreferences("lang", MODE_PRIVATE).contains("flag")) {
                chooseLanguage();
            }
        }
    }

    private void show(Fragment fragment) {
        // commit schedules the replace to run on the main thread shortly after, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /** Stores the chosen language and shows the home screen again in it. */
    private void chooseLanguage() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.lang_bottomsheet, null);
        view.findViewById(R.id.Elang).setOnClickListener(v -> setLanguage(dialog, true));
        view.findViewById(R.id.Hlang).setOnClickListener(v -> setLanguage(dialog, false));
        dialog.setContentView(view);
        dialog.show();
    }

    private void setLanguage(BottomSheetDialog dialog, boolean english) {
        // apply writes to disk in the background, but the in-memory value is already updated for
        // the home fragment created below.
        getSharedPreferences("lang", MODE_PRIVATE).edit().putBoolean("flag", english).apply();
        dialog.dismiss();
        // Home is marked in the bar because the language item never takes the selection.
        navigation.getMenu().findItem(R.id.page_1).setChecked(true);
        show(new Home_Fragment());
    }
}
