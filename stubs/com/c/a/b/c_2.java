package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Stand-in for the image loader's display options: hands on to Universal Image Loader's DisplayImageOptions. */
public class c_2 {
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a {
        /** Image resources shown while loading, for an empty URL and on failure. */
        public int a, b, c;
        /** Reset the view before loading. */
        public boolean g;
        /** Cache in memory. */
        public boolean h;
        private boolean cacheOnDisk;

        /** Cache on disk. */
        public a a() {
            cacheOnDisk = true;
            return this;
        }

        public c_2 b() {
            return new c_2(new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b)
                    .showImageOnFail(c).resetViewBeforeLoading(g).cacheInMemory(h).cacheOnDisk(cacheOnDisk).build());
        }
    }
}
