/*
 * Holds one server reply for video screens: status and message text, a pagination limit, a total
 * count, and lists of videos, categories and singers. VideoBhajan is one video, with id, lyrics
 * title, YouTube video id and singer name. The adapters build thumbnail URLs from getVideoId.
 */
package com.calvenix.bestmehndidesigns.Activity.Video.DataItem;

import com.calvenix.bestmehndidesigns.Activity.Singer.DataItem.SingerDataItem;
import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;

import java.util.List;

public class VideoDataItem {

    /**
     * Outer fields have getters only, so code can read a reply but has no setter to change it.
     */
    private String status;
    private String msg;
    private int paginationlimit;
    private int count;
    private List<VideoBhajan> bhajanvideo;
    private List<Category> categorylist;
    private List<SingerDataItem.Singers> totalsingers;

    public List<SingerDataItem.Singers> getTotalsingers() {
        return totalsingers;
    }

    public List<Category> getCategorylist() {
        return categorylist;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getPaginationlimit() {
        return paginationlimit;
    }

    public int getCount() {
        return count;
    }

    public List<VideoBhajan> getBhajanvideo() {
        return bhajanvideo;
    }

    /**
     * Static nested class, so entries can be created without an outer VideoDataItem; unlike the
     * outer class it has setters.
     */
    public static class VideoBhajan {

        private String id;
        private String lyricsTitle;
        private String videoId;
        private String singerName;

        public String getId() {
            return id;
        }

        public String getLyricsTitle() {
            return lyricsTitle;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getSingerName() {
            return singerName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLyricsTitle(String lyricsTitle) {
            this.lyricsTitle = lyricsTitle;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setSingerName(String singerName) {
            this.singerName = singerName;
        }
    }
}
