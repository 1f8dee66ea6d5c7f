package com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem;

/**
 * One category chip: its id, label and icon. The list screens also build a local first chip.
 */
public class Category {

    private String id;
    private String category;
    private String imgavatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImgavatar() {
        return imgavatar;
    }
}
