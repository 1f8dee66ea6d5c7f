package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item;

/**
 * One entry of a temple bottom sheet: its caption, its picture (path), a second picture (path1,
 * the garland curtain) and the address of its sound (url).
 */
public class DataItem {

    private String title;
    private int path;
    private int path1;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPath() {
        return path;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public int getPath1() {
        return path1;
    }

    public void setPath1(int path1) {
        this.path1 = path1;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
