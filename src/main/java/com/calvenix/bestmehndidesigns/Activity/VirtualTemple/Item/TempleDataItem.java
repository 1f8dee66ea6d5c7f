/*
 * Holds the temple reply and exposes getters only, each returning its field unchanged. Any field
 * never filled reads as null, and in that case the lists are null rather than empty, so callers
 * must check before use.
 */
package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item;

import java.util.List;

/**
 * Reply of the temple request: the gods of the strip and, at the same index, each one's temple.
 */
public class TempleDataItem {

    /**
     * The status text of the reply; callers decide which value counts as success.
     */
    private String status;
    /**
     * Entries pair by index with temple, so a lookup by strip position needs both lists to be at
     * least that long.
     */
    private List<Categorylist> categorylist;
    private List<Temple> temple;

    public String getStatus() {
        return status;
    }

    public List<Categorylist> getCategorylist() {
        return categorylist;
    }

    public List<Temple> getTemple() {
        return temple;
    }

    /**
     * One god of the strip: picture and name.
     */
    public static class Categorylist {
        private String imgavatar;
        private String category;

        public String getImgavatar() {
            return imgavatar;
        }

        public String getCategory() {
            return category;
        }
    }

    /**
     * One temple: its pictures (img1 to img8 end at the first absent one), its music and the
     * category id of each content type for this god.
     */
    public static class Temple {
        private String imgavatar;
        /**
         * There are eight separate fields rather than a list, so adding a ninth picture needs a
         * new field and getter, plus a change wherever the pictures are walked.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String img6;
        private String img7;
        private String img8;
        private String audiourl;
        /**
         * Each field from here to videos is a category id kept as a String; a god without some
         * content type leaves that field null.
         */
        private String ringtone;
        private String wallpaper;
        private String livewallpaper;
        private String dp;
        private String imagestatus;
        private String quotes;
        private String bhajan;
        private String livedarshan;
        private String liveaarti;
        private String reels;
        private String shorts;
        private String videos;

        /**
         * Like every getter here, it returns the stored reference, which may be null.
         */
        public String getImgavatar() {
            return imgavatar;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getImg4() {
            return img4;
        }

        public String getImg5() {
            return img5;
        }

        public String getImg6() {
            return img6;
        }

        public String getImg7() {
            return img7;
        }

        public String getImg8() {
            return img8;
        }

        public String getAudiourl() {
            return audiourl;
        }

        public String getRingtone() {
            return ringtone;
        }

        public String getWallpaper() {
            return wallpaper;
        }

        public String getLivewallpaper() {
            return livewallpaper;
        }

        public String getDp() {
            return dp;
        }

        public String getImagestatus() {
            return imagestatus;
        }

        public String getQuotes() {
            return quotes;
        }

        public String getBhajan() {
            return bhajan;
        }

        public String getLivedarshan() {
            return livedarshan;
        }

        public String getLiveaarti() {
            return liveaarti;
        }

        public String getReels() {
            return reels;
        }

        public String getShorts() {
            return shorts;
        }

        public String getVideos() {
            return videos;
        }
    }
}
