/*
 * Lets a page expose its navigation trail: path, current page and source page.
 */
package com.jess.arms.base;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.Map;

public interface IPath {
     String getPath();

     void setPath(String path);

     String getCurrentPage();

     void setCurrentPage(String currentPage);

     String getSourcePage();

    void setSourcePage(String sourcePage);

    /**
     * Fills the given map in place and returns that same map. The values come from the top
     * activity, not from this object. If there is no top activity, or it does not implement IPath,
     * the map comes back unchanged.
     */
    default Map warpMap(Map map){
         Activity activity=ActivityUtils.getTopActivity();
         if(null!=activity && activity instanceof IPath){
              IPath path=(IPath) activity;
              map.put("current_page",path.getCurrentPage());
              map.put("page_path",path.getPath());
              map.put("source_page",path.getSourcePage());
         }
        return map;
    }

}
