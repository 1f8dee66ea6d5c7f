/*
 * Opens a bottom sheet with a three-column grid of twelve content shortcuts and passes a tapped
 * tile back to the caller. onCreateView chooses the heading and tile titles by the "lang"
 * preference, taking each title from a string resource and pairing it with an icon drawable. It
 * gives that list to MultipleAdop with this fragment as the click listener. itemclickme2 relays
 * the adapter's click values unchanged to the MultipleBackListener passed to the constructor.
 * Unlike the garland and instrument sheets, this one passes no play position to its adapter.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Adop.MultipleAdop;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.DataItem;
import com.calvenix.bestmehndidesigns.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class Multiplefeatures extends BottomSheetDialogFragment implements MultipleAdop.ItemClickListener {
    private static Dialog dialog;
    private RecyclerView recy;
    MultipleAdop adop11;

    /**
     * Filled in onCreateView. The order of the add calls fixes each tile's index, which is how a
     * receiver can tell the tiles apart.
     */
    List<DataItem> category = new ArrayList<>();

    /**
     * The framework uses this constructor when it recreates the fragment, which leaves
     * multipleBackListener null so taps are ignored.
     */
    public Multiplefeatures() {

    }

    /**
     * Set only by the one-argument constructor.
     */
    private MultipleBackListener multipleBackListener;

    public Multiplefeatures(MultipleBackListener multipleBackListener) {
        this.multipleBackListener = multipleBackListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the other sheets; only the layout manager and the list contents differ.
        View view = inflater.inflate(R.layout.audio_bottom_sheet, container, false);
        recy = view.findViewById(R.id.recy);
        ImageView cross = view.findViewById(R.id.imageView108);
        TextView textView = view.findViewById(R.id.textView258);
        cross.setOnClickListener(v -> dismiss());

        // Lays out three columns filled top to bottom. Twelve entries make four full rows, and
        // index i lands in row i / 3 and column i % 3, counting from 0. So index 11 is row 3,
        // column 2, the last tile of the fourth row.
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        recy.setLayoutManager(linearLayoutManager1);

        // A false "flag", including when it has never been stored, selects the Hindi heading and
        // the plain string resources. True selects the English heading and the resources whose
        // names end in e.
        SharedPreferences preferences = getContext().getSharedPreferences("lang", Context.MODE_PRIVATE);

        if (!preferences.getBoolean("flag", false)) {
            textView.setText("भक्ति का सागर");

            // Titles come from string resources through getString, which needs the fragment
            // attached to a context, as it is during onCreateView.
            DataItem item = new DataItem();
            item.setTitle(getString(R.string.ringtone));
            item.setPath(R.drawable.ringt);
            category.add(item);

            DataItem item1 = new DataItem();
            item1.setTitle(getString(R.string.wallpaper));
            item1.setPath(R.drawable.wallpap);
            category.add(item1);

            DataItem item2 = new DataItem();
            item2.setTitle(getString(R.string.livewallpaper));
            item2.setPath(R.drawable.livwall);
            category.add(item2);

            DataItem item3 = new DataItem();
            item3.setTitle(getString(R.string.dp));
            item3.setPath(R.drawable.dp);
            category.add(item3);

            DataItem item4 = new DataItem();
            item4.setTitle(getString(R.string.status));
            item4.setPath(R.drawable.statusd);
            category.add(item4);

            DataItem item5 = new DataItem();
            item5.setTitle(getString(R.string.quotes));
            item5.setPath(R.drawable.qutesy);
            category.add(item5);

            DataItem item6 = new DataItem();
            item6.setTitle(getString(R.string.lyrics));
            item6.setPath(R.drawable.textd);
            category.add(item6);

            DataItem item7 = new DataItem();
            item7.setTitle(getString(R.string.lived1darshan));
            item7.setPath(R.drawable.darshann);
            category.add(item7);

            DataItem item8 = new DataItem();
            item8.setTitle(getString(R.string.livearti));
            item8.setPath(R.drawable.aarti);
            category.add(item8);

            DataItem item9 = new DataItem();
            item9.setTitle(getString(R.string.reels));
            item9.setPath(R.drawable.reelsd);
            category.add(item9);

            DataItem item10 = new DataItem();
            item10.setTitle(getString(R.string.shorts));
            item10.setPath(R.drawable.playw);
            category.add(item10);

            DataItem item11 = new DataItem();
            item11.setTitle(getString(R.string.video));
            item11.setPath(R.drawable.videod);
            category.add(item11);

        } else {
            // Uses the same twelve icons in the same order as the Hindi branch, so a given index
            // points at the same shortcut in either language.
            textView.setText("Ocean of Devotion");

            DataItem item = new DataItem();
            item.setTitle(getString(R.string.ringtonee));
            item.setPath(R.drawable.ringt);
            category.add(item);

            DataItem item1 = new DataItem();
            item1.setTitle(getString(R.string.wallpapere));
            item1.setPath(R.drawable.wallpap);
            category.add(item1);

            DataItem item2 = new DataItem();
            item2.setTitle(getString(R.string.livewallpapere));
            item2.setPath(R.drawable.livwall);
            category.add(item2);

            DataItem item3 = new DataItem();
            item3.setTitle(getString(R.string.dpe));
            item3.setPath(R.drawable.dp);
            category.add(item3);

            DataItem item4 = new DataItem();
            item4.setTitle(getString(R.string.statuse));
            item4.setPath(R.drawable.statusd);
            category.add(item4);

            DataItem item5 = new DataItem();
            item5.setTitle(getString(R.string.quotese));
            item5.setPath(R.drawable.qutesy);
            category.add(item5);

            DataItem item6 = new DataItem();
            item6.setTitle(getString(R.string.lyricse));
            item6.setPath(R.drawable.textd);
            category.add(item6);

            DataItem item7 = new DataItem();
            item7.setTitle(getString(R.string.lived1darshane));
            item7.setPath(R.drawable.darshann);
            category.add(item7);

            DataItem item8 = new DataItem();
            item8.setTitle(getString(R.string.liveartie));
            item8.setPath(R.drawable.aarti);
            category.add(item8);

            DataItem item9 = new DataItem();
            item9.setTitle(getString(R.string.reelse));
            item9.setPath(R.drawable.reelsd);
            category.add(item9);

            DataItem item10 = new DataItem();
            item10.setTitle(getString(R.string.shortse));
            item10.setPath(R.drawable.playw);
            category.add(item10);

            DataItem item11 = new DataItem();
            item11.setTitle(getString(R.string.videoe));
            item11.setPath(R.drawable.videod);
            category.add(item11);

        }

        // MultipleAdop takes only the context and the list. The listener is attached right after
        // the adapter is set on the RecyclerView, before any tap can arrive.
        adop11 = new MultipleAdop(getContext(), category);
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

            if (multipleBackListener != null) {
                this.multipleBackListener.multipleCallBackMethod(position, isChecking, positionFa, slectedPos);

            }
    }

    /**
     * Implemented by the opener to act on the chosen shortcut. Its positionF parameter receives
     * the adapter's positionFa.
     */
    public interface MultipleBackListener {
        void multipleCallBackMethod(int position, boolean isChecking, int positionF, int slectedPos);
    }
}
