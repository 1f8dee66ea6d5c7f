/*
 * Holds one response of the reels listing: a status and message, paging numbers, a category list
 * and the page of video statuses. The outer class offers getters only, while VideoStatus has
 * setters and getters for an id, a thumbnail path, a video path and a view count, all kept as
 * strings. The thumbnail and video paths are relative: the adapters append them to
 * utility.BASE_URL before loading.
 */
package com.calvenix.bestmehndidesigns.Activity.Reels.DataItem;

import com.calvenix.bestmehndidesigns.Activity.Wallpaper.DataItem.Category;

import java.util.List;

public class ReelsDataItem {

private List<Category> categorylist;
private String status;
private String msg;
private int paginationlimit;
private int count;
private List<VideoStatus> statusvideo;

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

    public List<VideoStatus> getStatusvideo() {
        return statusvideo;
    }

    public static class VideoStatus {
        private String id;
        private String statusthumb;
        private String statusvideo;
        private String views;

        public void setId(String id) {
            this.id = id;
        }

        public void setStatusthumb(String statusthumb) {
            this.statusthumb = statusthumb;
        }

        public void setStatusvideo(String statusvideo) {
            this.statusvideo = statusvideo;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getId() {
            return id;
        }

        public String getStatusthumb() {
            return statusthumb;
        }

        public String getStatusvideo() {
            return statusvideo;
        }

        public String getViews() {
            return views;
        }
    }
}
