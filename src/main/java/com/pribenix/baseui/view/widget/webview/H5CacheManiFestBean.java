package com.pribenix.baseui.view.widget.webview;

import java.util.List;

/**
 * manifest.json of an offline web package: the files it holds. A page request for a resource's
 * url is answered from the file at its path.
 */
public class H5CacheManiFestBean {

    public List<ResourcesBean> resources;

    public static class ResourcesBean {
        /** file name inside the package */
        public String name;
        /** the file on the phone (set after the package is unpacked) */
        public String path;
        /** the address pages request it by */
        public String url;
    }
}
