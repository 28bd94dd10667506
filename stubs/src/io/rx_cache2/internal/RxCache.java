// Stand-in for RxCache (not served): the configured cache directory and converter; no caching provider is used by the app.
package io.rx_cache2.internal;

import java.io.File;

import io.victoralbertos.jolyglot.JolyglotGenerics;

public final class RxCache {
    private final File cacheDirectory;
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final JolyglotGenerics jolyglot;

    private RxCache(Builder builder, File cacheDirectory, JolyglotGenerics jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
        this.jolyglot = jolyglot;
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            if (cacheDirectory == null || jolyglot == null) {
                throw new IllegalArgumentException("cacheDirectory and jolyglot are required");
            }
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                throw new IllegalArgumentException("cannot create " + cacheDirectory);
            }
            return new RxCache(this, cacheDirectory, jolyglot);
        }
    }
}
