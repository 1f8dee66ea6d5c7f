/*
 * Declares the Retrofit endpoints the app calls on its content server, each returning a Call that
 * the caller must execute or enqueue to get the parsed reply. Every method targets the same
 * relative path, resolved against the base URL of the Retrofit instance that creates this
 * interface, and sends an action string first, so requests differ only in their query parameters.
 * Most list methods fetch one page at a time through an int page and narrow results by appid,
 * catid, keyword or singerid. Each reply is converted into the data-item type named in its Call.
 */
package com.calvenix.bestmehndidesigns.Fragment.Interface;

import com.calvenix.bestmehndidesigns.Activity.Lyrics.DataItem.LyricsDetailDataItem;
import com.calvenix.bestmehndidesigns.Activity.Lyrics.DataItem.LyricsListDataItem;
import com.calvenix.bestmehndidesigns.Activity.Reels.DataItem.ReelsDataItem;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.DataItem.CatDataItem;
import com.calvenix.bestmehndidesigns.Activity.Ringtone.DataItem.RingtonePojo;
import com.calvenix.bestmehndidesigns.Activity.Singer.DataItem.SingerDataItem;
import com.calvenix.bestmehndidesigns.Activity.Singer.DataItem.SingerVideosDataItem;
import com.calvenix.bestmehndidesigns.Activity.Status.DataItem.QuotesDataItem;
import com.calvenix.bestmehndidesigns.Activity.Status.DataItem.StatusDataItem;
import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.CalendarItem;
import com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item.TempleDataItem;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.WallpaperDataItem;
import com.calvenix.bestmehndidesigns.util.ConnectWithUsApi;
import com.calvenix.bestmehndidesigns.util.HomeData1;
import com.calvenix.bestmehndidesigns.util.Home_Data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIInterface {
    @GET("API/newapiw.php")
    Call<HomeData1> getHome(
            @Query("action") String action,
            @Query("appid") int appid);

    /**
     * Fetches one page of videos for the given appid and parses it into VideoDataItem, the same
     * type the shorts, search and category video calls return.
     */
    @GET("API/newapiw.php")
    Call<VideoDataItem> getVideos(
            @Query("action") String action,
            @Query("page") int page,
            @Query("appid") int appid

    );
    /**
     * This has the same parameters and result as getVideosByCat, so the action string passed in is
     * the only thing that tells the two requests apart.
     */
    @GET("API/newapiw.php")
    Call<VideoDataItem> getShortsByCat(
            @Query("action") String action,
            @Query("page") int page,
            @Query("catid") String catid

    );
    @GET("API/newapiw.php")
    Call<VideoDataItem> getVideosByCat(
            @Query("action") String action,
            @Query("page") int page,
            @Query("catid") String catid

    );

    /**
     * Sends the token string together with appid, and the reply is read as Home_Data.
     */
    @GET("API/newapiw.php")
    Call<Home_Data> sendToken(
            @Query("action") String action,
            @Query("token") String token,
            @Query("appid") int appid);

    /**
     * Unlike getVideos, this sends no appid, only action and page.
     */
    @GET("API/newapiw.php")
    Call<VideoDataItem> getShorts(
            @Query("action") String action,
            @Query("page") int page);

    /**
     * Adds a keyword to the paged appid request, and a null keyword drops that key from the URL.
     */
    @GET("API/newapiw.php")
    Call<VideoDataItem> searchVideos(
            @Query("action") String action,
            @Query("page") int page,
            @Query("appid") int appid,
            @Query("keyword") String keyword

    );
    /**
     * For reels in one category, catid goes as a String while appid stays an int, as in the other
     * calls that carry both.
     */
    @GET("API/newapiw.php")
    Call<ReelsDataItem> getReelsByCat(
            @Query("action") String action,
            @Query("page") int page,
            @Query("appid") int appid,
            @Query("catid") String catid

    );

    /**
     * Sends only the action, with no page, appid or id alongside it.
     */
    @GET("API/newapiw.php")
    Call<CalendarItem> getPanchangData(
            @Query("action") String action
    );

    @GET("API/newapiw.php")
    Call<SingerDataItem> getSingers(
            @Query("action") String action,
            @Query("page") int page,
            @Query("appid") int appid
    );


    /**
     * Selects a singer by an int singerid, rather than by the String ids the category calls use.
     */
    @GET("API/newapiw.php")
    Call<SingerVideosDataItem> getAllVideosSinger(
            @Query("action") String action,
            @Query("page") int page,
            @Query("singerid") int singerid,
            @Query("appid") int appid
    );

    @GET("API/newapiw.php")
    Call<RingtonePojo> getRingtone(
            @Query("action") String action,
            @Query("page") int page,
            @Query("appid") int appid
    );

    /**
     * Category ringtones are requested without appid, unlike getRingtone.
     */
    @GET("API/newapiw.php")
    Call<RingtonePojo> getRingtoneCat(
            @Query("action") String action,
            @Query("page") int page,
            @Query("catid") String catid
    );

    @GET("API/newapiw.php")
    Call<WallpaperDataItem> getWallpaper(
            @Query("action") String action,
            @Query("page") int page,
            @Query("appid") int appid
    );



    @GET("API/newapiw.php")
    Call<WallpaperDataItem> getWallpaperByCat(
            @Query("action") String action,
            @Query("page") int page,
            @Query("appid") int appid,
            @Query("catid") String catid
    );
    @GET("API/newapiw.php")
    Call<StatusDataItem> getStatusImageByCat(
            @Query("action") String action,
            @Query("page") int page,
            @Query("appid") int appid,
            @Query("catid") String catid
    );
    @GET("API/newapiw.php")
    Call<StatusDataItem> getStatusImage(
            @Query("action") String action,
            @Query("page") int page,
            @Query("appid") int appid

    );
    @GET("API/newapiw.php")
    Call<ReelsDataItem> getReels(
            @Query("action") String action,
            @Query("page") int page,
            @Query("appid") int appid

    );
    /**
     * A POST whose values all travel in the URL query, so the request has no body. postid and mode
     * identify the content, and the reply is read as ConnectWithUsApi.
     */
    @POST("API/newapiw.php")
    Call<ConnectWithUsApi> setContentView(
            @Query("action") String action,
            @Query("appid") int appid,
            @Query("postid") String postid,
            @Query("mode") String mode
    );

    /**
     * Also a POST with URL-only parameters, and its reply is parsed into the same Home_Data type
     * as sendToken.
     */
    @POST("API/newapiw.php")
    Call<Home_Data> getAbout(
            @Query("action") String action,
            @Query("mode") String mode,
            @Query("appid") int appid

    );

    @GET("API/newapiw.php")
    Call<TempleDataItem> getTempleData(
            @Query("action") String action
    );
    @GET("API/newapiw.php")
    Call<LyricsListDataItem> getLyricsList(
            @Query("action") String action,
            @Query("catid") String catid,
            @Query("page") int page
    );

    /**
     * The search text is sent under the query name keywor, not keyword as in searchVideos.
     */
    @GET("API/newapiw.php")
    Call<LyricsListDataItem> getLyricsSearch(
            @Query("action") String action,
            @Query("keywor") String keywor,
            @Query("page") int page
    );
    /**
     * Java picks this overload when a catid is passed. The two-argument getQuotes below leaves
     * catid out of the URL entirely.
     */
    @GET("API/newapiw.php")
    Call<QuotesDataItem> getQuotes(
            @Query("action") String action,
            @Query("page") int page,
            @Query("catid") String catid
    );

    @GET("API/newapiw.php")
    Call<QuotesDataItem> getQuotes(
            @Query("action") String action,
            @Query("page") int page
    );
    @GET("API/newapiw.php")
    Call<WallpaperDataItem> getWallpaperCatId(
            @Query("action") String action,
            @Query("page") int page,
            @Query("catid") String catid
    );
    /**
     * Returns the category list in one reply with no page parameter, and likemode is sent as a
     * String.
     */
    @GET("API/newapiw.php")
    Call<CatDataItem> getAllRingtoneCat(
            @Query("action") String action,
            @Query("likemode") String likemode
    );

    @GET("API/newapiw.php")
    Call<LyricsDetailDataItem> getSingleLyrics(
            @Query("action") String action,
            @Query("id") String id
    );

    /**
     * Narrows the lyrics list by both catid and subcat, with page as the last argument as in
     * getLyricsList.
     */
    @GET("API/newapiw.php")
    Call<LyricsListDataItem> getLyricsByCat(
            @Query("action") String action,
            @Query("catid") String catid,
            @Query("subcat") String subcat,
            @Query("page") int page
    );


}
