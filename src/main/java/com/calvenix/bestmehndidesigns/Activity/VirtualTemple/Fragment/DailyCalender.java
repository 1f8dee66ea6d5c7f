/*
 * Shows a bottom sheet with the day's panchang, fetched from the server, in Hindi or English.
 * onCreateView binds the text views and starts getData, which enqueues an asynchronous Retrofit
 * call and shows the progress bar until a reply or failure arrives. A reply whose status is
 * exactly "Success" is passed to setData. setData fills every field with a label in the language
 * chosen by the "flag" preference of the "lang" shared preferences, numbers the festival list, and
 * then makes the content container visible. Errors of either kind are only logged, and the sheet
 * then shows no data.
 */
package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.CalendarItem;
import com.calvenix.bestmehndidesigns.R;
import com.calvenix.bestmehndidesigns.util.API;
import com.calvenix.bestmehndidesigns.util.utility;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyCalender extends BottomSheetDialogFragment {
     private static Dialog dialog;
    private ProgressBar progressBar;
    /**
     * Filled only by setData; pairs such as sunrise and sunriset hold a caption and its time.
     */
    TextView txt4,datew,monthw,dayw,tithiw,pkshw,vsamvat,ssamvat,sunrashi,moonrashi,festivalw,festtitle,sunrise,sunriset,sunset,sunsett,moonrise,moonriset,moonset,moonsett;
    LinearLayout lin;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_daily_panchang, container, false);

        ImageView imageView108=view.findViewById(R.id.imageView108);
        progressBar=view.findViewById(R.id.load_video10);
        lin=view.findViewById(R.id.lin);
        txt4=view.findViewById(R.id.textView258);
        datew=view.findViewById(R.id.textView68);
        monthw=view.findViewById(R.id.textView70);
        dayw=view.findViewById(R.id.textView74);

        tithiw=view.findViewById(R.id.textView73);
        pkshw=view.findViewById(R.id.textView75);
        vsamvat=view.findViewById(R.id.textView73w2);
        ssamvat=view.findViewById(R.id.textView74w1);
        sunrashi=view.findViewById(R.id.textView74w2);
        moonrashi=view.findViewById(R.id.textView74w);
        festtitle=view.findViewById(R.id.textView72);
        festivalw=view.findViewById(R.id.textView77q13);
        sunrise=view.findViewById(R.id.textView66q3);
        sunriset=view.findViewById(R.id.textView67q5);
        sunset=view.findViewById(R.id.textView66q6);
        sunsett=view.findViewById(R.id.textView67q8);
        moonrise=view.findViewById(R.id.textView66q9);
        moonriset=view.findViewById(R.id.textView67q11);
        moonset=view.findViewById(R.id.textView66);
        moonsett=view.findViewById(R.id.textView67);
        imageView108.setOnClickListener((e)->dismiss());
        // The fetch runs once per view creation. The views it writes to must be bound above first,
        // because setData uses them when the reply arrives.
        getData("panchang");
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
    private  void  getData(String panchang1){
     // Only the "panchang" argument starts a request; any other value does nothing and leaves the
     // progress bar as it was.
     if(panchang1.equals("panchang")){
     progressBar.setVisibility(View.VISIBLE);

     Call<CalendarItem> contactCall = API
             .getClient(utility.BASE_URL)
             .getPanchangData(panchang1);

     contactCall.enqueue(new Callback<CalendarItem>() {
         @Override
         public void onResponse(@NonNull Call<CalendarItem> call, @NonNull Response<CalendarItem> response) {
             // Retrofit delivers this on the main thread, so views can be touched here. Any
             // exception, such as a null body or status, or a null field met in setData, lands in
             // the catch, which hides the progress bar and logs the message.
             try {
                 progressBar.setVisibility(View.GONE);
                 // The comparison is case-sensitive; any other status hides the spinner but leaves
                 // the content container untouched.
                 if (response.body().getStatus().equals("Success")) {

                     CalendarItem.Panchang data = response.body().getPanchang();

                     DailyCalender.this.setData(data);
                 }
             } catch (Exception e) {
                 progressBar.setVisibility(View.GONE);
                 Log.i("sizzzzz1", "" + e.getMessage());
             }
         }

         @Override
         public void onFailure(@NonNull Call<CalendarItem> call, @NonNull Throwable t) {
             // Network or conversion failures end the same way as a bad reply: the spinner is
             // hidden and the message logged.
             progressBar.setVisibility(View.GONE);
             Log.i("sizzzzz2", "" + t.getMessage());
         }
     });

 }}

    private void setData(CalendarItem.Panchang data){

        // A missing "flag" preference reads as false and selects the Hindi labels; true selects
        // English. Both branches write the same data fields to the same views and differ only in
        // label text.
        if (!getContext().getSharedPreferences("lang", Context.MODE_PRIVATE).getBoolean("flag", false)) {
            txt4.setText(getString(R.string.home11));
            datew.setText("तारीख : "+data.getAajkadin());
            monthw.setText("महीना : "+data.getPurnimaMonth());
            dayw.setText("दिन : "+data.getHindiVar());

            tithiw.setText("तिथि : "+data.getTithi());
            pkshw.setText("पक्ष : "+data.getPachh());
            vsamvat.setText("विक्रम सम्वत : "+data.getVikramSanavat());
            ssamvat.setText("शक सम्वत  : "+data.getShakSanavat());
            sunrashi.setText("सूर्य राशि : "+data.getSuryaRashi());
            moonrashi.setText("चंद्र राशि : "+data.getChandraRashi());

            sunrise.setText("सूर्य उदय");
            sunriset.setText(data.getSunRise());
            sunset.setText("सूर्यास्त");
            sunsett.setText(data.getSunRet());

            moonrise.setText("चंद्रोदय");
            moonriset.setText(data.getMoonRise());
            moonset.setText("चन्द्रास्त");
            moonsett.setText(data.getMoonSet());

            festtitle.setText("त्योहार सूची");
            String festivals = data.getFestivList();
            // The server's list is split on commas, with the spaces around each comma dropped. For
            // "A , B,C" this yields A, B and C, which the loop turns into "1. A", "2. B" and "3.
            // C" on separate lines, and trim drops the final newline. An empty list still gives
            // one empty entry, shown as "1.".
            String[] festivalArray = festivals.split("\\s*,\\s*");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < festivalArray.length; i++) {
                builder.append((i + 1) + ". " + festivalArray[i] + "\n");
            }
            String festivalText = builder.toString().trim();
            festivalw.setText(festivalText);

        }
        else {
            txt4.setText(getString(R.string.home11e));
            datew.setText("Date : "+data.getAajkadin());
            monthw.setText("Month : "+data.getPurnimaMonth());
            dayw.setText("Day : "+data.getHindiVar());



            tithiw.setText("Tithi : "+data.getTithi());
            pkshw.setText("Paksha : "+data.getPachh());
            vsamvat.setText("Vikram Samvat : "+data.getVikramSanavat());
            ssamvat.setText("Shank Samvat  : "+data.getShakSanavat());
            sunrashi.setText("Surya Rashi : "+data.getSuryaRashi());
            moonrashi.setText("Chandra Rashi : "+data.getChandraRashi());

            sunrise.setText("Sunrise");
            sunriset.setText(data.getSunRise());
            sunset.setText("Sunset");
            sunsett.setText(data.getSunRet());

            moonrise.setText("Moonrise");
            moonriset.setText(data.getMoonRise());
            moonset.setText("Moonset");
            moonsett.setText(data.getMoonSet());

            festtitle.setText("Festival List");
            String festivals = data.getFestivList();
            String[] festivalArray = festivals.split("\\s*,\\s*");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < festivalArray.length; i++) {
                builder.append((i + 1) + ". " + festivalArray[i] + "\n");
            }
            String festivalText = builder.toString().trim();
            festivalw.setText(festivalText);

        }

        // The container is revealed only after all fields are set; this is the only place in the
        // class that makes it visible.
        lin.setVisibility(View.VISIBLE);

    }
}
