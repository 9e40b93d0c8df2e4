/*
 * Stand-in for XBanner's SimpleBannerInfo (com.stx.xhb.xbanner), which no registry serves: one page
 * of a banner, named by its image address.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    /** What the page shows, usually an image's address; the code's loader reads it. */
    public abstract Object getXBannerUrl();
}
