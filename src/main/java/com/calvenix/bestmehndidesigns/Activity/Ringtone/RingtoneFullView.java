/*
 * Shows one ringtone and, from one of three buttons, sets it as the default sound of that
 * RingtoneManager type. setAs either downloads at once or opens the system grant screen, whose
 * return comes back through onActivityResult before the download. When the download succeeds, its
 * onEnd writes the setting through a FileProvider URI. The chosen type is kept in a field because
 * it must survive that round trip to the grant screen.
 */
package com.calvenix.bestmehndidesigns.Activity.Ringtone;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.Ashync.DownloadRingtone;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * One ringtone ("title", its category picture "image" and its sound "url" under BASE_URL): sets it
 * as the phone's ringtone, notification sound or alarm sound. Changing those needs the "modify
 * system settings" grant, which only the system's settings screen gives.
 */
public class RingtoneFullView extends AppCompatActivity {

    /**
     * Request code that tells the grant screen's result apart in onActivityResult.
     */
    private static final int WRITE_SETTINGS = 1023;
    private String title, url;
    /** The RingtoneManager type waiting for the settings grant. */
    private int type;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_full_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayout adView = findViewById(R.id.adView);
        new SingletonAdmob(this).LoadBannerAd(adView);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        getSupportActionBar().setTitle(title);
        ((TextView) findViewById(R.id.textView37)).setText(title);
        Picasso.get().load(utility.BASE_URL + getIntent().getStringExtra("image"))
                .placeholder(R.drawable.logos).into((ImageView) findViewById(R.id.imageView));
        progressBar = findViewById(R.id.progressBar4);

        // The three buttons differ only in the RingtoneManager type they pass to setAs.
        findViewById(R.id.ringtoneset).setOnClickListener(v -> setAs(RingtoneManager.TYPE_RINGTONE));
        findViewById(R.id.notificationset).setOnClickListener(v -> setAs(RingtoneManager.TYPE_NOTIFICATION));
        findViewById(R.id.alarmset).setOnClickListener(v -> setAs(RingtoneManager.TYPE_ALARM));
    }

    private void setAs(int type) {
        this.type = type;
        if (Settings.System.canWrite(this)) {
            download();
        } else {
            // The grant belongs to one app, so the screen is opened for this package. The user's
            // answer is checked in onActivityResult.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getPackageName())), WRITE_SETTINGS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WRITE_SETTINGS) {
            // The grant itself is checked again rather than resultCode, so only an actual grant
            // leads to the download. Backing out without allowing ends in the toast.
            if (Settings.System.canWrite(this)) {
                download();
            } else {
                Toast.makeText(this, "Please allow the required permission for Set Ringtone.", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void download() {
        // The DownloadRingtone constructor calls onStart before execute is reached, so the
        // progress bar shows before the request is queued. The url extra is relative and gets
        // BASE_URL in front.
        new DownloadRingtone(new DownloadRingtone.ContactListenner() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(File file) {
                // onEnd runs on the main thread and only after a successful download. type is
                // whatever the last setAs stored.
                progressBar.setVisibility(View.GONE);
                // The file lies in the app's files directory, so it is handed to the system as a
                // content URI under the utility.providerid authority.
                RingtoneManager.setActualDefaultRingtoneUri(RingtoneFullView.this, type,
                        FileProvider.getUriForFile(RingtoneFullView.this, utility.providerid, file));
                Toast.makeText(RingtoneFullView.this, "Ringtone Set Successfully.", Toast.LENGTH_LONG).show();
            }
        }, this, title).execute(utility.BASE_URL + url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
