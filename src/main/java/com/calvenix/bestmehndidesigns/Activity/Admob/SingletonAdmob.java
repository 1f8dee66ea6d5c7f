package com.calvenix.bestmehndidesigns.Activity.Admob;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the app's link to its ad service, which is not part of this project: no ad is ever
 * loaded, so the banner area stays empty, isRewardedAdLoad() is false and every gated action runs
 * at once.
 */
public class SingletonAdmob {

    public SingletonAdmob(Context context) {
    }

    public void LoadBannerAd(LinearLayout adView) {
    }

    public void LoadRewardedAd() {
    }

    public boolean isRewardedAdLoad() {
        return false;
    }

    /** With no ad to show, the caller's action runs straight away. */
    public void ShowRewardedAd(Activity activity, CallWhaenAdClosed callback, int code) {
        callback.adDismissed(code);
    }

    public interface CallWhaenAdClosed {
        void adDismissed(int code);
    }
}
