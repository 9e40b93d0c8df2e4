package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

/**
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer, the caching proxy between the player and
 * a video's address. It runs no proxy: getProxyUrl hands back the cached file (in the app's cache,
 * "video-cache", named by the generator) when there is one, else the address itself, which the
 * player can play directly.
 */
public class HttpProxyCacheServer {

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        File cached = fileNameGenerator == null ? null : new File(cacheRoot, fileNameGenerator.generate(url));
        return cached != null && cached.isFile() ? Uri.fromFile(cached).toString() : url;
    }

    public static final class Builder {

        private final File cacheRoot;
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        /** The cache's size limit; this stand-in writes no cache, so nothing grows to it. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
