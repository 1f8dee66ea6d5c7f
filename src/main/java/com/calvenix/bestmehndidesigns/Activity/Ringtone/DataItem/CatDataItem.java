/*
 * Holds a status, a message and a list of categories kept under the name banners, each exposed
 * only through a getter.
 */
package com.calvenix.bestmehndidesigns.Activity.Ringtone.DataItem;

import java.util.List;

public class CatDataItem {

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Category> getBanners() {
        return banners;
    }

    private String status;
    private String msg;

    private List<Category>banners;

    /**
     * One category entry with an image path, an id and a category name, all read through getters.
     */
    public static class Category {

        public String getImgavatar() {
            return imgavatar;
        }

        public String getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        private String imgavatar;
        private String id;
        private String category;


    }


}
