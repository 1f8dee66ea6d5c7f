/*
 * Read-only holder for a status, a message and one SingleLyrics entry carrying id, image path,
 * pdfid, lyrics text and title. Only getters are defined, and @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.calvenix.bestmehndidesigns.Activity.Lyrics.DataItem;

import androidx.annotation.Keep;

@Keep
public class LyricsDetailDataItem {

    private String status;
    private String msg;
    private SingleLyrics bhajanvideo;


    public SingleLyrics getBhajanvideo() {
        return bhajanvideo;
    }

    public String getStatus() {
        return status;
    }
    public String getMsg() {
        return msg;
    }

    /**
     * As an inner, non-static class, a SingleLyrics instance needs an enclosing
     * LyricsDetailDataItem.
     */
    public class SingleLyrics
    {
        private String id ;
        private String imgavatar ;
        private String  pdfid ;
        private String  lyrics ;
        private String  lyricsTitle ;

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

        public String getLyrics() {
            return lyrics;
        }
    }




}
