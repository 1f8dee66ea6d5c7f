/*
 * Shows a bottom sheet listing five musical instruments in a horizontal row and relays a tap to
 * the caller. onCreateView reads the "lang" preference to choose Hindi or English text and builds
 * the category list. It passes that list with playPos to InstrumentAdop, which then reports clicks
 * to this fragment. itemclickme2 hands those click values straight to the InstrumentBackListener
 * supplied at construction.
 */
package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Adop.InstrumentAdop;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.DataItem;
import com.calvenix.bestmehndidesigns.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class InstrumentBottomSheet extends BottomSheetDialogFragment implements InstrumentAdop.ItemClickListener {
    private static Dialog dialog;
    private RecyclerView recy;
    InstrumentAdop adop11;

    /**
     * Passed to InstrumentAdop as given. It is 0 when the fragment was made through the
     * no-argument constructor.
     */
    private int playPos;

    /**
     * Filled in onCreateView, where the order of the add calls sets each instrument's index, from
     * 0 for the shankh to 4 for the veena.
     */
    List<DataItem> category = new ArrayList<>();

    /**
     * Used when the framework recreates the fragment. In that case no listener is set and clicks
     * go nowhere.
     */
    public InstrumentBottomSheet() {

    }

    private InstrumentBackListener instrumentBackListener;

    public InstrumentBottomSheet(InstrumentBackListener instrumentBackListener, int playPos) {
        this.instrumentBackListener = instrumentBackListener;
        this.playPos = playPos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same sheet layout as the other pickers: recy holds the list, imageView108
        // closes the sheet and textView258 shows the heading.
        View view = inflater.inflate(R.layout.audio_bottom_sheet, container, false);
        recy = view.findViewById(R.id.recy);
        ImageView cross = view.findViewById(R.id.imageView108);
        TextView textView = view.findViewById(R.id.textView258);
        cross.setOnClickListener(v -> dismiss());

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recy.setLayoutManager(linearLayoutManager1);

        // An unset "flag" reads as false and picks the Hindi branch, while true picks English.
        SharedPreferences preferences = getContext().getSharedPreferences("lang", Context.MODE_PRIVATE);

        if (!preferences.getBoolean("flag", false)) {

            textView.setText("संगीत वाद्ययंत्र चुनें");

            // Unlike the garland entries, each instrument sets only one drawable, through setPath.
            // The same drawable sequence appears in both branches, so an index means the same
            // instrument in either language.
            DataItem item = new DataItem();
            item.setTitle("शंख");
            item.setPath(R.drawable.shankw);

            category.add(item);
            DataItem item1 = new DataItem();
            item1.setTitle("बांसुरी");

            item1.setPath(R.drawable.flutew1);
            category.add(item1);
            DataItem item2 = new DataItem();
            item2.setTitle("डमरू");
            item2.setPath(R.drawable.damru1);
            category.add(item2);
            DataItem item3 = new DataItem();
            item3.setTitle("मंजीरा");
            item3.setPath(R.drawable.manjeera1);
            category.add(item3);
            DataItem item4 = new DataItem();
            item4.setTitle("वीना");
            item4.setPath(R.drawable.veena1);
            category.add(item4);
        } else {
            textView.setText("Select Music Instrument");

            DataItem item = new DataItem();
            item.setTitle("Shankh");
            item.setPath(R.drawable.shankw);

            category.add(item);
            DataItem item1 = new DataItem();
            item1.setTitle("Flute");

            item1.setPath(R.drawable.flutew1);
            category.add(item1);
            DataItem item2 = new DataItem();
            item2.setTitle("Damru");
            item2.setPath(R.drawable.damru1);
            category.add(item2);
            DataItem item3 = new DataItem();
            item3.setTitle("Manjeera");
            item3.setPath(R.drawable.manjeera1);
            category.add(item3);
            DataItem item4 = new DataItem();
            item4.setTitle("Veena");
            item4.setPath(R.drawable.veena1);
            category.add(item4);
        }

        // Built only after the list is complete. Registering this fragment as the listener routes
        // taps to itemclickme2.
        adop11 = new InstrumentAdop(getContext(), category, playPos);
        recy.setAdapter(adop11);
        adop11.setClickListener(this);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);

    }


    @Override
    public void itemclickme2(int position, boolean isChecking, int positionFa, int slectedPos) {
            if (instrumentBackListener != null) {
                this.instrumentBackListener.instrumentCallBackMethod(position, isChecking, positionFa, slectedPos);
            }
    }

    /**
     * Implemented by the opener. Its parameters arrive in the same order that itemclickme2
     * receives them.
     */
    public interface InstrumentBackListener {
        void instrumentCallBackMethod(int position, boolean isChecking, int positionF, int slectedPos);
    }
}
