package com.calvenix.bestmehndidesigns.Activity.Status.DataItem;

import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;
import java.util.List;

/**
 * Reply of the image status lists: the category chips (first page) and one page of pictures.
 */
public class StatusDataItem {

    private String status;
    private int count;
    private List<Category> categorylist;
    private List<Festival> statusimages;

    public String getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<Category> getCategorylist() {
        return categorylist;
    }

    public List<Festival> getStatusimages() {
        return statusimages;
    }

    /**
     * One status picture; imgavatar is its path under BASE_URL.
     */
    public static class Festival {
        private String id;
        private String imgavatar;

        public String getId() {
            return id;
        }

        public String getImgavatar() {
            return imgavatar;
        }
    }
}
