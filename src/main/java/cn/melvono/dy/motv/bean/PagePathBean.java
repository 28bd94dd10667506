/*
 * Records the current page, the page path and the source page for a navigation event.
 */
package cn.melvono.dy.motv.bean;

public class PagePathBean {


    /**
     * Defaults to empty strings, so an instance built with the no-arg constructor has no null
     * fields. The three-argument constructor stores whatever it is given, including null.
     */
    public String current_page ="";
    public String page_path ="";
    public String source_page = "";

    public PagePathBean(){

    }


    public PagePathBean(String current_page, String page_path, String source_page){
        this.current_page = current_page;
        this.page_path = page_path;
        this.source_page = source_page;
    }
}
