/*
 * Holds the home reply as Gson builds it through the converter that API sets up. Gson fills each
 * private field by reflection from the JSON key of the same name, and the getters hand the values
 * back unchanged. A key the reply lacks leaves its field null, so any getter, the two lists
 * included, may return null. The nested classes describe the elements of the banners and slider
 * arrays in the same way.
 */
package com.calvenix.bestmehndidesigns.util;

import java.util.List;

/**
 * Reply of the home request: the ad settings, the ringtone categories (banners), the slider
 * banners and the update prompt.
 */
public class HomeData1 {
    /**
     * Field names are the JSON keys, with no annotation to map them, so renaming a field stops it
     * being filled without any error. Every setting is kept as a String, so a caller that compares
     * or computes with one must parse it and handle null.
     */
    private String status;
    private String publisherId;
    private String bannerAdMode;
    private String bannerAdType;
    private String bannerAdId;
    private String interAdMode;
    private String interAdType;
    private String interAdId;
    private String interAdClick;
    private String nativeAdMode;
    private String nativeAdType;
    private String nativeAdId;
    private String positionAds;
    private String popupAction;
    private String appvCode;
    private String appDescription;
    private String cancelOption;
    private String appUrl;
    private String templeimage;
    private String templevideo;
    private List<HomeBanners> banners;
    private List<Banners1> slider;

    public String getStatus() {
        return status;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getBannerAdMode() {
        return bannerAdMode;
    }

    public String getBannerAdType() {
        return bannerAdType;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public String getInterAdMode() {
        return interAdMode;
    }

    public String getInterAdType() {
        return interAdType;
    }

    public String getInterAdId() {
        return interAdId;
    }

    public String getInterAdClick() {
        return interAdClick;
    }

    public String getNativeAdMode() {
        return nativeAdMode;
    }

    public String getNativeAdType() {
        return nativeAdType;
    }

    public String getNativeAdId() {
        return nativeAdId;
    }

    public String getPositionAds() {
        return positionAds;
    }

    public String getPopupAction() {
        return popupAction;
    }

    public String getAppvCode() {
        return appvCode;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getCancelOption() {
        return cancelOption;
    }

    public String getAppUrl() {
        return appUrl;
    }

    /** The temple's picture and video, relative to BASE_URL. */
    public String getTempleimage() {
        return templeimage;
    }

    public String getTemplevideo() {
        return templevideo;
    }

    /**
     * Returns the list object Gson created, not a copy, so a caller that changes it changes what
     * every other holder of this reply sees.
     */
    public List<HomeBanners> getBanners() {
        return banners;
    }

    public List<Banners1> getSlider() {
        return slider;
    }

    /**
     * One ringtone category on the home row.
     */
    public static class HomeBanners {
        private String id;
        private String imgavatar;
        private String category;

        public String getId() {
            return id;
        }

        public String getImgavatar() {
            return imgavatar;
        }

        public String getCategory() {
            return category;
        }
    }

    /**
     * One slider banner; mode says what a tap opens and modeid is its target.
     */
    public static class Banners1 {
        /**
         * As in HomeBanners, each of these may be missing from an element and then reads as null;
         * Gson's String adapter keeps a JSON number here as its text.
         */
        private String id;
        private String imgavatar;
        private String mode;
        private String modeid;

        public String getId() {
            return id;
        }

        public String getImgavatar() {
            return imgavatar;
        }

        public String getMode() {
            return mode;
        }

        public String getModeid() {
            return modeid;
        }
    }
}
