/*
 * Shows a bottom sheet with a vertical list of three audio tracks and passes a tap on any of them
 * back to the caller. onCreateView inflates the layout and builds the track list in Hindi or
 * English, chosen by the "flag" preference of the "lang" shared preferences. It hands that list,
 * with playPos, to an Adop_bottomsheet adapter. The adapter reports clicks to this fragment
 * through itemclickme2, which relays them unchanged to the AudioCallBack given in the constructor.
 * The callback and playPos are set only through the two-argument constructor; the empty
 * constructor leaves the callback null and playPos at 0.
 */
package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Adop.Adop_bottomsheet;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.DataItem;
import com.calvenix.bestmehndidesigns.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AudioBottomSheet extends BottomSheetDialogFragment implements Adop_bottomsheet.ItemClickListener  {
     private static Dialog dialog;
    private RecyclerView recy;
    Adop_bottomsheet adop11;
    List<DataItem> category=new ArrayList<>();
    private AudioCallBack profileEditCallBack;
    private int playPos;
    public AudioBottomSheet() {
    }

    /**
     * Relays the adapter's click as it is. The null check covers the empty constructor, which is
     * also the one Android uses when it recreates a fragment, so in that case clicks are dropped.
     */
    @Override
    public void itemclickme2(int position, boolean isPressed, String name, ProgressBar progressBar) {
        if (profileEditCallBack != null) {
            profileEditCallBack.callBackMethod(position, isPressed,name,progressBar);
        }
    }

    // Callback for a selected audio item
    public interface AudioCallBack {
        void callBackMethod(int position, boolean isPressed,String name, ProgressBar progressBar );
    }public  AudioBottomSheet(AudioCallBack profileEditCallBack, int playPos) {
        // Stores the listener that itemclickme2 forwards to and the position that onCreateView
        // passes to the adapter.
        this.profileEditCallBack = profileEditCallBack;
        this.playPos = playPos;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.audio_bottom_sheet, container, false);

        recy=view.findViewById(R.id.recy);

        ImageView imageView108=view.findViewById(R.id.imageView108);
        TextView textView258=view.findViewById(R.id.textView258);

        imageView108.setOnClickListener((e)->dismiss());

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(linearLayoutManager1);


         // A missing "flag" preference reads as false, so Hindi is the default and English appears
         // only when the flag is true. Both branches add the same three items in the same order,
         // with the same drawables and audio addresses. An item's position therefore means the
         // same track in either language; only the titles differ.
         if (!getContext().getSharedPreferences("lang", Context.MODE_PRIVATE).getBoolean("flag", false)) {
        textView258.setText("आरती का चयन करें");
            DataItem dataItem=new DataItem();
            dataItem.setTitle("श्याम बाबा आरती");
            dataItem.setPath(R.drawable.aarti);
            dataItem.setUrl("https://media.example/apps/newkhatushyam/mereshyam/uploads/audios/1727780844_3866_DVT_VNM_Khatu_Shyam_Aarti.mp3");
            category.add(dataItem);
            DataItem dataItem2=new DataItem();
            dataItem2.setTitle("श्याम बाबा चालीसा");
            dataItem2.setPath(R.drawable.mantrajaap1);
            dataItem2.setUrl("https://media.example/apps/newkhatushyam/mereshyam/uploads/audios/1727781298_1079_DVT_VNM_Shri_Khatu_Shyam_Chalisa.mp3");
            category.add(dataItem2);
            DataItem dataItem3=new DataItem();
            dataItem3.setTitle("श्याम बाबा महामंत्र");
            dataItem3.setPath(R.drawable.mantra);
            dataItem3.setUrl("https://media.example/apps/newkhatushyam/mereshyam/uploads/audios/1727781891_4223_DVT_VNM_Shree_Shyam_Baba_Maha_Mantra_108.mp3");
            category.add(dataItem3);
        } else {
            textView258.setText("Select Arti");
            DataItem dataItem=new DataItem();
             dataItem.setTitle("Shyam Baba Aarti");
             dataItem.setPath(R.drawable.aarti);
             dataItem.setUrl("https://media.example/apps/newkhatushyam/mereshyam/uploads/audios/1727780844_3866_DVT_VNM_Khatu_Shyam_Aarti.mp3");
             category.add(dataItem);
            DataItem dataItem2=new DataItem();
            dataItem2.setTitle("Shyam Baba Chalisa");
            dataItem2.setPath(R.drawable.mantrajaap1);
            dataItem2.setUrl("https://media.example/apps/newkhatushyam/mereshyam/uploads/audios/1727781298_1079_DVT_VNM_Shri_Khatu_Shyam_Chalisa.mp3");
            category.add(dataItem2);
            DataItem dataItem3=new DataItem();
            dataItem3.setTitle("Shyam Baba Mahamantra");
            dataItem3.setPath(R.drawable.mantra);
            dataItem3.setUrl("https://media.example/apps/newkhatushyam/mereshyam/uploads/audios/1727781891_4223_DVT_VNM_Shree_Shyam_Baba_Maha_Mantra_108.mp3");
            category.add(dataItem3);
        }


        // The adapter receives the list and playPos; setClickListener registers this fragment so
        // that item taps reach itemclickme2.
        adop11 = new Adop_bottomsheet(getContext(),category,playPos);
        recy.setAdapter(adop11);
        adop11.setClickListener(this);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
