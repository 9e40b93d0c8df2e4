package com.zhihu.matisse.engine;

/**
 * Stand-in for Matisse's ImageEngine, the loader the picker's screen shows its thumbnails with.
 * The stand-in picker has no screen, so it asks its engine for nothing.
 */
public interface ImageEngine {
}
