/*
 * Wires two buttons of the sheet to choose, which closes the sheet and then passes the pick and
 * the "url" argument to the callback given in the constructor.
 */
package com.calvenix.bestmehndidesigns.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvenix.bestmehndidesigns.Fragment.Interface.whatsappchooserCallback;
import com.calvenix.bestmehndidesigns.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet shown when both WhatsApp and WhatsApp Business are installed: the user picks one,
 * and the callback gets the choice with the "url" argument.
 */
public class WhatsappChooser extends BottomSheetDialogFragment {

    private whatsappchooserCallback callback;

    /**
     * The fragment manager uses this empty constructor when it recreates the sheet; such a sheet
     * has no callback, so a pick just closes it.
     */
    public WhatsappChooser() {
    }

    public WhatsappChooser(whatsappchooserCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.whatsappchooser, container, false);
        // requireArguments throws if no arguments were set; a missing "url" key is passed on as
        // null.
        String url = requireArguments().getString("url");
        view.findViewById(R.id.whatsapp).setOnClickListener(v -> choose(false, url));
        view.findViewById(R.id.cardView3).setOnClickListener(v -> choose(true, url));
        return view;
    }

    private void choose(boolean business, String url) {
        // The sheet is closed before the callback runs, so the callback may open other screens
        // freely.
        dismiss();
        if (callback != null) {
            callback.whatsapChoose(business, url);
        }
    }
}
