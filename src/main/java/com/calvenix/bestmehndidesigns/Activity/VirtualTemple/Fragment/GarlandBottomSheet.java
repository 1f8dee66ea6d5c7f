/*
 * Shows a bottom sheet with four garland choices in a horizontal row and relays a tap back to
 * whoever opened it. onCreateView reads the "lang" preference to choose Hindi or English labels
 * and fills the category list. It then hands that list, together with playPos, to
 * GarlandAdopBottomSheet and registers this fragment as the adapter's click listener. When the
 * adapter reports a click through itemclickme2, the four values go unchanged to the
 * GarlandBackListener given to the constructor.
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

import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Adop.GarlandAdopBottomSheet;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.DataItem;
import com.calvenix.bestmehndidesigns.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class GarlandBottomSheet extends BottomSheetDialogFragment implements GarlandAdopBottomSheet.ItemClickListener {
    private static Dialog dialog;
    private RecyclerView recy;
    GarlandAdopBottomSheet adop11;

    /**
     * Position handed to the adapter when it is built. It stays 0 when the fragment is made
     * through the no-argument constructor.
     */
    private int playPos;

    /**
     * Backing list for the adapter, filled in onCreateView in display order, so index 0 is the
     * marigold entry and index 3 the belpatra entry in either language.
     */
    List<DataItem> category = new ArrayList<>();

    /**
     * The framework recreates fragments through this constructor, so after such a recreation the
     * listener is null and playPos is 0.
     */
    public GarlandBottomSheet() {

    }

    /**
     * Receives the forwarded clicks. It may be null, which itemclickme2 checks before calling it.
     */
    private GarlandBackListener garlandBackListener;

    public GarlandBottomSheet(GarlandBackListener garlandBackListener, int playPos) {
        this.garlandBackListener = garlandBackListener;
        this.playPos = playPos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.audio_bottom_sheet, container, false);
        recy = view.findViewById(R.id.recy);
        ImageView cross = view.findViewById(R.id.imageView108);
        TextView textView = view.findViewById(R.id.textView258);
        cross.setOnClickListener(v -> dismiss());

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recy.setLayoutManager(linearLayoutManager1);

        // The "flag" value picks the language. False, which is also the default when nothing is
        // stored, gives the Hindi heading and titles, and true gives English.
        SharedPreferences preferences = getContext().getSharedPreferences("lang", Context.MODE_PRIVATE);

        if (!preferences.getBoolean("flag", false)) {
            textView.setText("माला का चयन करें");

            // Each entry carries two drawable resources, set through setPath and setPath1. Both
            // branches use the same pairs in the same order, so only the titles differ by
            // language.
            DataItem item = new DataItem();
            item.setTitle("गेंदे की माला");

            item.setPath(R.drawable.dec1q);
            item.setPath1(R.drawable.dec1);

            category.add(item);
            DataItem item1 = new DataItem();
            item1.setTitle("गुलाब की माला");

            item1.setPath(R.drawable.dec2q);
            item1.setPath1(R.drawable.dec2);
            category.add(item1);
            DataItem item2 = new DataItem();
            item2.setTitle("पत्तों की माला");

            item2.setPath(R.drawable.hanumanoi3q);
            item2.setPath1(R.drawable.hanumanoi3);
            category.add(item2);
            DataItem item3 = new DataItem();
            item3.setTitle("बेलपत्र की माला");
            item3.setPath(R.drawable.dec3q);
            item3.setPath1(R.drawable.dec3);
            category.add(item3);
        } else {
            textView.setText("Select Garland");

            DataItem item = new DataItem();
            item.setTitle("Marigold Garland");

            item.setPath(R.drawable.dec1q);
            item.setPath1(R.drawable.dec1);

            category.add(item);
            DataItem item1 = new DataItem();
            item1.setTitle("Rose Garland");

            item1.setPath(R.drawable.dec2q);
            item1.setPath1(R.drawable.dec2);
            category.add(item1);
            DataItem item2 = new DataItem();
            item2.setTitle("Leaf Garland");

            item2.setPath(R.drawable.hanumanoi3q);
            item2.setPath1(R.drawable.hanumanoi3);
            category.add(item2);
            DataItem item3 = new DataItem();
            item3.setTitle("Belpatra Garland");
            item3.setPath(R.drawable.dec3q);
            item3.setPath1(R.drawable.dec3);
            category.add(item3);
        }

        // The adapter is created only after the list is complete, and this fragment is registered
        // as its listener so taps reach itemclickme2.
        adop11 = new GarlandAdopBottomSheet(getContext(), category, playPos);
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
            if (garlandBackListener != null) {
                this.garlandBackListener.garlandCallBackMethod(position, isChecking, positionFa, slectedPos);
            }
    }

    /**
     * Implemented by the opener to learn which garland was picked. Its parameters mirror
     * itemclickme2 in the same order.
     */
    public interface GarlandBackListener {
        void garlandCallBackMethod(int position, boolean isChecking, int positionF, int slectedPos);
    }
}
