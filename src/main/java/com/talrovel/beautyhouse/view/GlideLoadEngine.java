package com.talrovel.beautyhouse.view;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine handed to Matisse (its thumbnails would load through Glide). The picker in use
 * shows no screen and asks its engine for nothing, so there is nothing to load here.
 */
public class GlideLoadEngine implements ImageEngine {
}
