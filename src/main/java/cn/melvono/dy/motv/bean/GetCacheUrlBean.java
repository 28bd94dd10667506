/*
 * Holds the response that gives a film's playback addresses, one entry per codec and resolution,
 * plus the saved play progress and the order number. FilmUrlInfoBean splits into H264Bean and
 * H265Bean. Each of these has three slots, keyed by the JSON names "4K", "2K" and "1080P". Each
 * slot's class carries a size, an item id, a video URL, a map URL, a kid string and an isNarrator
 * flag. All fields are public, so callers read them directly; any slot the response leaves out
 * stays null.
 */
package cn.melvono.dy.motv.bean;

import com.google.gson.annotations.SerializedName;

public class GetCacheUrlBean {
    public FilmUrlInfoBean filmUrlInfo;
    public int playProgress;
    public String orderNo;

    /**
     * Either codec branch can be null when the response omits it, so check h264 and h265
     * separately before going down to a resolution.
     */
    public static class FilmUrlInfoBean {
        public H264Bean h264;
        public H265Bean h265;

        public static class H265Bean {
            @SerializedName("4K")
            public _$4KBeanX _$4K;
            @SerializedName("2K")
            public _$2KBeanX _$2K;
            @SerializedName("1080P")
            public _$1080PBeanX _$1080P;

            public static class _$4KBeanX {
                public double filmSize;
                public int    filmItemId;

                public int  isNarrator;
                public String kid;
                public String mapUrl;
                public String videoUrl;
            }


            /**
             * Of the three resolution classes, only the 2K one declares kdmContent, so that value
             * can be read only from this slot.
             */
            public static class _$2KBeanX {
                public double filmSize;
                public int filmItemId;
                public String videoUrl;

                public int  isNarrator;
                public String kdmContent;
                public String kid;
                public String mapUrl;
            }


            public static class _$1080PBeanX {
                public double  filmSize;
                public int     filmItemId;
                public String  kid;
                public int     isNarrator;
                public String  videoUrl;
                public String  mapUrl;
            }
        }


        /**
         * Mirrors H265Bean field for field, with its own separately named nested classes; a change
         * to one branch's shape has to be repeated in the other.
         */
        public static class H264Bean {
            @SerializedName("4K")
            public _$4KBean _$4K;
            @SerializedName("2K")
            public _$2KBean _$2K;
            @SerializedName("1080P")
            public _$1080PBean _$1080P;

            public static class _$4KBean {
                public double filmSize;
                public int    filmItemId;

                public int  isNarrator;
                public String kid;
                public String mapUrl;
                public String videoUrl;
            }


            public static class _$2KBean {
                public double filmSize;
                public int filmItemId;
                public String videoUrl;

                public int  isNarrator;
                public String kdmContent;
                public String kid;
                public String mapUrl;
            }


            public static class _$1080PBean {
                public double  filmSize;
                public int     filmItemId;
                public String  kid;
                public int     isNarrator;
                public String  videoUrl;
                public String  mapUrl;
            }
        }
    }
}
