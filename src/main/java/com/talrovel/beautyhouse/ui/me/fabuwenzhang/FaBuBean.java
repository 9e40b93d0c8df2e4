package com.talrovel.beautyhouse.ui.me.fabuwenzhang;

/**
 * Row type of this package's Adapter, which reads no member of it.
 */
public class FaBuBean {
}
