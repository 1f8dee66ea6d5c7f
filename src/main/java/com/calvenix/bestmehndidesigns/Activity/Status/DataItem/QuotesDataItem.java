package com.calvenix.bestmehndidesigns.Activity.Status.DataItem;

import java.util.List;

/**
 * Reply of the quote lists: one page of quotes and the count of all of them.
 */
public class QuotesDataItem {

    private String status;
    private int count;
    private List<TextStatus> statustext;

    public String getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<TextStatus> getStatustext() {
        return statustext;
    }

    /**
     * One quote and its text.
     */
    public static class TextStatus {
        private String quote;

        public String getQuote() {
            return quote;
        }
    }
}
