/*
 * Holds a list response: status, message, a count, a category list and a list of Bhajan entries.
 * Each Bhajan has an id, image path, pdfid, title and view count, exposed through getters only.
 * LyricsAdop reads Bhajan entries to fill its rows.
 */
package com.calvenix.bestmehndidesigns.Activity.Lyrics.DataItem;

import java.util.List;

public class LyricsListDataItem {
  private String status;
  private String msg;
  private int count;
  private List<Category>categorylist;
    private List<Bhajan> bhajanvideo;

    public String getStatus() {
        return status;
    }
    public String getMsg() {
        return msg;
    }

    public int getCount()
    {
        return count;
    }

    public List<Category> getCategorylist()
    {
        return categorylist;
    }
    public List<Bhajan> getBhajanvideo() {
        return bhajanvideo;
    }
    /**
     * Bhajan is an inner class, so each instance is tied to an enclosing LyricsListDataItem; views
     * is kept as a string, not a number.
     */
    public class Bhajan
    {
        private String id ;
        private String imgavatar ;
        private String  pdfid ;
        private String lyricsTitle ;
        private String  views ;

        public String getViews() {
            return views;
        }

        public String getId() {
            return id;
        }

        public String getLyricsTitle() {
            return lyricsTitle;
        }

        public String getImgavatar() {
            return imgavatar;
        }

        public String getPdfid() {
            return pdfid;
        }
    }
    /**
     * Unlike Bhajan, Category is static and has setters, so it can be created and filled directly.
     */
    public static class Category{
        private String id;
        private String title;
        public String getId() {
            return id;
        }
        public String getTitle() {
            return title;
        }
        public void setId(String s)
        {
            id =s;
        }
        public void setTitle(String s)
        {
            title =s;
        }

    }



}
