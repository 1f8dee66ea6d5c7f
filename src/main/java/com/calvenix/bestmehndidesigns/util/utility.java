package com.calvenix.bestmehndidesigns.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvenix.bestmehndidesigns.Activity.Reels.DataItem.ReelsDataItem;
import com.calvenix.bestmehndidesigns.Activity.Status.DataItem.StatusDataItem;
import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App-wide settings and the lists handed from a list screen to its viewer.
 */
public class utility {

    /**
     * Address of the backend and prefix of every media path; it ends with '/'. It is a setting:
     * the system property "bestmehndi.base_url" points it at another server.
     */
    public static String BASE_URL = System.getProperty("bestmehndi.base_url", "http://localhost:8080/");
    public static int appid = 1;
    /** Folders of full-size wallpapers, their thumbnails and the live wallpaper thumbnails. */
    public static String wall = "uploads/wallpapers/";
    public static String wall_thumbs = "uploads/wallpapers/thumbs/";
    public static String wall_thumbsw = "uploads/wallpapers/thumbsw/";
    /** Authority of the app's FileProvider (manifest). */
    public static String providerid = "com.calvenix.bestmehndidesigns.provider";

    public static List<ReelsDataItem.VideoStatus> reelList = new ArrayList<>();
    public static List<StatusDataItem.Festival> statusImageList = new ArrayList<>();
    public static List<WallpaperDataItem.Festival> wallpaperList = new ArrayList<>();
    public static List<VideoDataItem.VideoBhajan> videoList = new ArrayList<>();

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Counts a view or share of a post; mode names the content type. The reply is not read. */
    public static void setContentView(String postid, String mode) {
        send("contentview", postid, mode);
    }

    /** Counts a reaction ("em1" to "em5") on a post. */
    public static void setContentViewEmoji(String postid, String emoji) {
        send("contentviewemoji", postid, emoji);
    }

    private static void send(String action, String postid, String mode) {
        API.getClient(BASE_URL).setContentView(action, appid, postid, mode).enqueue(new Callback<ConnectWithUsApi>() {
            @Override
            public void onResponse(Call<ConnectWithUsApi> call, Response<ConnectWithUsApi> response) {
            }

            @Override
            public void onFailure(Call<ConnectWithUsApi> call, Throwable t) {
            }
        });
    }
}
