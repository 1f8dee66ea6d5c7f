/*
 * Displays a PDF named by a url extra and lets the user share it as a file. onCreate passes the
 * url to LoadBook and renders the returned stream in a PDFView, or shows a toast if no stream
 * comes back. The share menu item either shows a rewarded ad first, with adDismissed then sharing,
 * or shares directly. Sharing downloads the file with DownloadPdfBook, turns it into a content URI
 * through FileProvider and sends it through a chooser.
 */
package com.calvenix.bestmehndidesigns.Activity.Lyrics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calvenix.bestmehndidesigns.Activity.Admob.SingletonAdmob;
import com.calvenix.bestmehndidesigns.Activity.Lyrics.Asynch.DownloadPdfBook;
import com.calvenix.bestmehndidesigns.Activity.Lyrics.Asynch.LoadBook;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.utility;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.InputStream;
import java.util.Objects;

public class ReadPdfPreview extends AppCompatActivity implements SingletonAdmob.CallWhaenAdClosed {

    //initializing object for PDFView
    PDFView pdfView;
    private String urlw,title;
    private SingletonAdmob adManger;
    private ProgressBar progressBar;

    @Override
    protected void onResume() {
        super.onResume();
        // Loads a rewarded ad on each resume so the share item can offer one again after a
        // previous ad was shown.
        adManger.LoadRewardedAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_pdf_preview);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both extras are set by LyricsDetailActivity's PDF button; the url drives loading and
        // download, and the title names the action bar and the shared text.
        urlw=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("title");

        LinearLayout bannerContainer = findViewById(R.id.adView);
        adManger = new SingletonAdmob(this);
        adManger.LoadBannerAd(bannerContainer);

        getSupportActionBar().setTitle(title);

        //getting our pdf view from xml file by its id
        pdfView = findViewById(R.id.idPDFView);
        progressBar=findViewById(R.id.load_video3);

        // LoadBook reports through onStart, which shows the progress bar, and onEnd, which
        // receives the opened stream or null.
        LoadBook task = new LoadBook(new LoadBook.ContactListenner() {
            @Override
            public void onStart() {

                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(InputStream response) {
                // A book that could not be had leaves nothing to render.
                if (response == null) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ReadPdfPreview.this, "Something Wrong, Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Pages are rendered from the stream with 10 units of spacing between them.
                pdfView.fromStream(response)
                        .spacing(10)
                        .load();
                Handler handler=new Handler();
                // The progress bar is hidden on a fixed 3-second delay after load() is called, not
                // when the PDF view finishes rendering.
                handler.postDelayed(() -> progressBar.setVisibility(View.GONE), 3000);
            }
        });
        task.execute(urlw);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId()== R.id.share){
            // With a rewarded ad ready, sharing is deferred until adDismissed; otherwise the
            // download and share start now.
            if (adManger.isRewardedAdLoad()){
                adManger.ShowRewardedAd(this,this,0);
            }
            else {
                sharePdf();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    private void sharePdf() {
        // The download starts from the url and title each time share is chosen; onEnd receives the
        // saved file or null.
        DownloadPdfBook task=new DownloadPdfBook(new DownloadPdfBook.ContactListenner() {
            @Override
            public void onStart() {

                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd(File file) {
                // A failed download leaves nothing to share.
                if (file == null) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ReadPdfPreview.this, "Something Wrong, Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                // getUriForFile builds a content URI under the authority in utility.providerid, so
                // the file must lie inside the paths configured for that provider.
                Uri path=FileProvider.getUriForFile(ReadPdfPreview.this, utility.providerid,file);
                shareDownloadedPdf(path,title);
                progressBar.setVisibility(View.GONE);
            }
        },this);
        task.execute(urlw,title);

    }

    private void shareDownloadedPdf(Uri path,String title) {
        SharedPreferences sharedPreferences=getSharedPreferences("lang",MODE_PRIVATE);
        // The same lang flag as in LyricsDetailActivity picks the share line; a missing flag
        // counts as false.
        boolean check=sharedPreferences.getBoolean("flag",false);
        String extraShare;
        if (!check){
            extraShare= getString(R.string.share);
        }
        else {
            extraShare= getString(R.string.sharee);
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,  getResources().getString(R.string.app_name)+" Pdf");
        shareIntent.putExtra(Intent.EXTRA_TEXT,  title + "\n" + extraShare + " via "+ getResources().getString(R.string.app_name)+ " - " + "http://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM,path);
        // The read grant lets the receiving app open the content URI passed in EXTRA_STREAM.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(shareIntent, "Share Pdf"));
    }

    @Override
    public void adDismissed(int i) {
        sharePdf();
    }
}
