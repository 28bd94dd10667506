package com.pribenix.baseui.view.widget.webview;

import java.util.List;

/**
 * Server list of offline web packages (/preload/scapp): one entry per web app whose files the
 * phone keeps, each described by its manifest (see H5CacheManiFestBean).
 */
public class H5CacheConfigBean {

    public List<AppsBean> apps;

    public static class AppsBean {
        /** name of the web app */
        public String name;
        /** version of its package */
        public String version;
        /** where its zip package is fetched from */
        public String url;

        /**
         * The app's identity text; its MD5 names the app's cache folder, so any change of name,
         * version or address gives a new folder.
         */
        @Override
        public String toString() {
            return "AppsBean{name='" + name + "', version='" + version + "', url='" + url + "'}";
        }
    }
}
