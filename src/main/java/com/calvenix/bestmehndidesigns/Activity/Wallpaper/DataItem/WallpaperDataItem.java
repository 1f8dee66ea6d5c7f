package com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem;

import java.util.List;

/**
 * Reply of the wallpaper, DP, live wallpaper, darshan and aarti lists: the category chips (first page)
 * and one page of entries; count is the number of all matching entries.
 */
public class WallpaperDataItem {

    private String status;
    private int count;
    private List<Category> category;
    private List<Festival> wallpapers;

    public String getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<Festival> getWallpapers() {
        return wallpapers;
    }

    /**
     * One entry: its picture (imgavatar, or a YouTube id for aarti), the live thumbnail, title,
     * date, view count and the five reaction counts.
     */
    public static class Festival {
        private String id;
        private String imgavatar;
        private String thumb;
        private String title;
        private String views;
        private String em1;
        private String em2;
        private String em3;
        private String em4;
        private String em5;
        private String date_time;

        public String getId() {
            return id;
        }

        public String getImgavatar() {
            return imgavatar;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getViews() {
            return views;
        }

        public String getEm1() {
            return em1;
        }

        public String getEm2() {
            return em2;
        }

        public String getEm3() {
            return em3;
        }

        public String getEm4() {
            return em4;
        }

        public String getEm5() {
            return em5;
        }

        public String getDate_time() {
            return date_time;
        }
    }
}
