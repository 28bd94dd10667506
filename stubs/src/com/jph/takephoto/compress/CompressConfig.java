// Stand-in for TakePhoto (not served): the size limits a picked image is compressed to.
package com.jph.takephoto.compress;

/**
 * Defaults to 102400 bytes, 1200 pixels and quality compression on. Builder.create returns its
 * single config, not a copy.
 */
public class CompressConfig {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enableQualityCompress = true;

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public void enableQualityCompress(boolean enable) {
        this.enableQualityCompress = enable;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    /** Bytes. */
    public int getMaxSize() {
        return maxSize;
    }

    /** Longest side, in pixels. */
    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
