package com.calvenix.bestmehndidesigns.Activity.Singer.DataItem;

import java.util.List;

/**
 * Reply of the singers list: one page of singers and the count of all of them.
 */
public class SingerDataItem {

    private String status;
    private int count;
    private List<Singers> totalsingers;

    public String getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<Singers> getTotalsingers() {
        return totalsingers;
    }

    /**
     * One singer: id, name in English (used to filter), name in Hindi and picture.
     */
    public static class Singers {
        private String id;
        private String singername;
        private String singernamehn;
        private String imgavatar;

        public String getId() {
            return id;
        }

        public String getSingername() {
            return singername;
        }

        public String getSingernamehn() {
            return singernamehn;
        }

        public String getImgavatar() {
            return imgavatar;
        }
    }
}
