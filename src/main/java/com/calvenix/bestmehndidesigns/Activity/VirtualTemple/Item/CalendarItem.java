/*
 * Read-only holder for a response made of a message, a status and one nested Panchang record of
 * string values. Every method here is a getter and nothing in the class assigns a field, so each
 * value stays null until code outside the class fills it.
 */
package com.calvenix.bestmehndidesigns.Activity.VirtualTemple.Item;

public class CalendarItem {
    private String msg;
    private String status;
    /**
     * Non-static inner class, so an instance can only exist tied to an enclosing CalendarItem.
     * Every value is kept as a plain string with no parsing or checking.
     */
    public class  Panchang{
         private String id;
         private String sunRise;
         private String sunRet;
         private String moonRise;
         private String moonSet;
         private String shakSanavat;
         private String vikramSanavat;
         private String purnimaMonth;
         private String hindiVar;
         private String pachh;
         private String tithi;
         private String festivList;
         private String aajkadin;
         private String suryaRashi;
         private String chandraRashi;
         private String amritKaal;

        public String getId() {
            return id;
        }

        public String getSunRise() {
            return sunRise;
        }

        public String getSunRet() {
            return sunRet;
        }

        public String getMoonRise() {
            return moonRise;
        }

        public String getMoonSet() {
            return moonSet;
        }

        public String getShakSanavat() {
            return shakSanavat;
        }

        public String getVikramSanavat() {
            return vikramSanavat;
        }

        public String getPurnimaMonth() {
            return purnimaMonth;
        }

        public String getHindiVar() {
            return hindiVar;
        }

        public String getPachh() {
            return pachh;
        }

        public String getTithi() {
            return tithi;
        }

        public String getFestivList() {
            return festivList;
        }

        public String getAajkadin() {
            return aajkadin;
        }

        public String getSuryaRashi() {
            return suryaRashi;
        }

        public String getChandraRashi() {
            return chandraRashi;
        }

        public String getAmritKaal() {
            return amritKaal;
        }
    }
    /**
     * Stays null unless set from outside, so getPanchang can return null and callers should check
     * before reading its fields.
     */
    private Panchang panchang;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Panchang getPanchang() {
        return panchang;
    }
}
