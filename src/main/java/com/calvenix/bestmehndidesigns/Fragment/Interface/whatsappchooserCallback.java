package com.calvenix.bestmehndidesigns.Fragment.Interface;

/**
 * Told which WhatsApp the user picked in WhatsappChooser: business is true for WhatsApp Business.
 */
public interface whatsappchooserCallback {
    void whatsapChoose(boolean business, String url);
}
