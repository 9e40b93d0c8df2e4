/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh), which no registry
 * serves: the layout as its listeners and the header and footer creators see it.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

public interface RefreshLayout {

    /** Colours of the header and footer: the background first, then the text. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
