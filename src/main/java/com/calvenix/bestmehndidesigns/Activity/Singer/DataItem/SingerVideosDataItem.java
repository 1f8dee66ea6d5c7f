package com.calvenix.bestmehndidesigns.Activity.Singer.DataItem;

import com.calvenix.bestmehndidesigns.Activity.Video.DataItem.VideoDataItem;
import java.util.List;

/**
 * Reply of one singer's videos: one page of videos and the count of all of them.
 */
public class SingerVideosDataItem {

    private String status;
    private int count;
    private List<VideoDataItem.VideoBhajan> bhajanvideo;

    public String getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<VideoDataItem.VideoBhajan> getBhajanvideo() {
        return bhajanvideo;
    }
}
