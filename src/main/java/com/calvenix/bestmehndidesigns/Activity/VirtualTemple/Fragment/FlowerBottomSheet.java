/*
 * Shows a bottom sheet with a horizontal list of nine flowers and passes the chosen flower back to
 * the caller. onCreateView reuses the audio_bottom_sheet layout and fills the title and the list
 * in Hindi or English, chosen by the "flag" preference of the "lang" shared preferences. It hands
 * that list, with playPos, to a FlowerAdopBottomSheet adapter. The adapter reports a tap through
 * itemclickme2 with a resource id and an animation id, and this fragment relays them to the
 * FlowerBackListener given in the two-argument constructor. Built with the empty constructor, the
 * sheet has no listener and playPos stays 0.
 */
package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Adop.FlowerAdopBottomSheet;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.DataItem;
import com.calvenix.bestmehndidesigns.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class FlowerBottomSheet extends BottomSheetDialogFragment implements FlowerAdopBottomSheet.ItemClickListener {
     private static Dialog dialog;
    private RecyclerView recy;
    FlowerAdopBottomSheet adop11;
    List<DataItem> category=new ArrayList<>();
    private FlowerBackListener flowerBackListener;
    private int playPos;
    public FlowerBottomSheet() {
    }

    /**
     * Passes the position, press state and both ids through unchanged; the ids come from the
     * adapter, not from this fragment. Without a listener, as after the empty constructor or a
     * system recreation of the fragment, the tap is dropped.
     */
    @Override
    public void itemclickme2(int position, boolean isPressed, int resId, int animId) {
        if (flowerBackListener != null) {
            flowerBackListener.flowerCallBackMethod(position, isPressed,resId,animId);
        }
    }

    // Callback for a selected flower
    public interface FlowerBackListener {
        void flowerCallBackMethod(int position, boolean isPressed,int resId, int animId);
    }
    public  FlowerBottomSheet(FlowerBackListener flowerBackListener, int playPos) {
        // The listener receives every relayed tap; playPos is only handed on to the adapter in
        // onCreateView.
        this.flowerBackListener = flowerBackListener;
        this.playPos = playPos;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.audio_bottom_sheet, container, false);

        recy=view.findViewById(R.id.recy);

        ImageView imageView108=view.findViewById(R.id.imageView108);
        TextView textView258=view.findViewById(R.id.textView258);

        imageView108.setOnClickListener((e)->dismiss());

        // Horizontal, unlike the vertical audio list built on the same layout, so the nine flowers
        // scroll sideways.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recy.setLayoutManager(linearLayoutManager1);



        // A missing "flag" preference reads as false and gives the Hindi titles; only true gives
        // English. Both branches add nine items in the same order with the same drawables, so a
        // position maps to the same flower in either language; only the title text differs.
        if (!getContext().getSharedPreferences("lang", Context.MODE_PRIVATE).getBoolean("flag", false)) {
            textView258.setText("फूल का चयन करें");

            // Flower items set only a title and a drawable; unlike the audio items, they get no
            // url.
            DataItem dataItem=new DataItem();
            dataItem.setTitle("गुलाब");
            dataItem.setPath(R.drawable.rosew);
            category.add(dataItem);
            DataItem dataItem1=new DataItem();
            dataItem1.setTitle("गेंदा");
            dataItem1.setPath(R.drawable.attarw);
            category.add(dataItem1);
            DataItem dataItem2=new DataItem();
            dataItem2.setTitle("कमल");
            dataItem2.setPath(R.drawable.lotus);
            category.add(dataItem2);
            DataItem dataItem3=new DataItem();
            dataItem3.setTitle("नीलकमल");
            dataItem3.setPath(R.drawable.bluelotusgif);
            category.add(dataItem3);
            DataItem dataItem4=new DataItem();
            dataItem4.setTitle("गु\u095cहल");
            dataItem4.setPath(R.drawable.gudhel);
            category.add(dataItem4);
            DataItem dataItem5=new DataItem();
            dataItem5.setTitle("वैजयंती");
            dataItem5.setPath(R.drawable.vejanti);
            category.add(dataItem5);
            DataItem dataItem6=new DataItem();
            dataItem6.setTitle("लाजवंती");
            dataItem6.setPath(R.drawable.lajwanti);
            category.add(dataItem6);
            DataItem dataItem7=new DataItem();
            dataItem7.setTitle("चमेली");
            dataItem7.setPath(R.drawable.chameli);
            category.add(dataItem7);
            DataItem dataItem8=new DataItem();
            dataItem8.setTitle("बेलपत्र");
            dataItem8.setPath(R.drawable.belpatragif);
            category.add(dataItem8);
        } else {

            textView258.setText("Select Flower");
            DataItem dataItem=new DataItem();
            dataItem.setTitle("Rose");
            dataItem.setPath(R.drawable.rosew);
            category.add(dataItem);
            DataItem dataItem1=new DataItem();
            dataItem1.setTitle("Marigold");
            dataItem1.setPath(R.drawable.attarw);
            category.add(dataItem1);
            DataItem dataItem2=new DataItem();
            dataItem2.setTitle("Lotus");
            dataItem2.setPath(R.drawable.lotus);
            category.add(dataItem2);
            DataItem dataItem3=new DataItem();
            dataItem3.setTitle("Neelkamal");
            dataItem3.setPath(R.drawable.bluelotusgif);
            category.add(dataItem3);
            DataItem dataItem4=new DataItem();
            dataItem4.setTitle("hibiscus");
            dataItem4.setPath(R.drawable.gudhel);
            category.add(dataItem4);
            DataItem dataItem5=new DataItem();
            dataItem5.setTitle("Vyjayanti");
            dataItem5.setPath(R.drawable.vejanti);
            category.add(dataItem5);
            DataItem dataItem6=new DataItem();
            dataItem6.setTitle("Lajwanti");
            dataItem6.setPath(R.drawable.lajwanti);
            category.add(dataItem6);
            DataItem dataItem7=new DataItem();
            dataItem7.setTitle("Jasmine");
            dataItem7.setPath(R.drawable.chameli);
            category.add(dataItem7);
            DataItem dataItem8=new DataItem();
            dataItem8.setTitle("Belpatra");
            dataItem8.setPath(R.drawable.belpatragif);
            category.add(dataItem8);
        }


        // The adapter gets the list and playPos. Registering this fragment as its click listener
        // is what routes taps to itemclickme2.
        adop11 = new FlowerAdopBottomSheet(getContext(),category,playPos);
        recy.setAdapter(adop11);
        adop11.setClickListener(this);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
