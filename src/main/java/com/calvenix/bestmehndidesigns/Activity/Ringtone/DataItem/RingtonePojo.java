package com.calvenix.bestmehndidesigns.Activity.Ringtone.DataItem;

import java.util.List;

/**
 * Reply of the ringtone lists: one page of ringtones and the count of all of them.
 */
public class RingtonePojo {

    private String status;
    private int count;
    private List<ringtone> ringtone;

    public String getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<ringtone> getRingtone() {
        return ringtone;
    }

    /**
     * One ringtone; imgavatar is the path of its sound under BASE_URL.
     */
    public static class ringtone {
        private String title;
        private String imgavatar;

        public String getTitle() {
            return title;
        }

        public String getImgavatar() {
            return imgavatar;
        }
    }

    /**
     * A ringtone category; no reply carries these yet.
     */
    public static class Category {
    }
}
