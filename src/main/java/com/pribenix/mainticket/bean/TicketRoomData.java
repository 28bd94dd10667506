/*
 * Holds lists of screening rooms, each room described by a RoomDataSecondBean that can move
 * through either Java serialization or an Android Parcel. The outer object only groups three lists
 * of the same element type. The nested bean carries the room, film and schedule fields. Parceling
 * writes a fixed subset of those fields in a fixed order, and the Parcel constructor reads them
 * back in that same order, so the two sequences have to stay aligned.
 */
package com.pribenix.mainticket.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable only, so a whole instance with its three lists is sent through Java serialization
 * rather than a Parcel.
 */
public class TicketRoomData implements Serializable{

    /**
     * A fixed id keeps earlier serialized copies readable after compatible changes, such as adding
     * a field, as long as the id itself is left unchanged.
     */
    private static final long serialVersionUID = -32039439330268715L;

    public List<RoomDataSecondBean> currentRoomData;
    public List<RoomDataSecondBean> fullRoomData;
    public List<RoomDataSecondBean> allRoomData;

    /**
     * The two transport paths carry different data: a Parcel round trip carries only the sixteen
     * fields written in writeToParcel, from roomId through curDay, while Java serialization
     * carries every non-transient field.
     */
    public static class RoomDataSecondBean implements Parcelable,Serializable {
        public static final int EMPTY = -1;
        public String roomId;
        public int roomType;
        public String roomName;
        public String filmName;
        public String roomBeignTime;
        public int maxUserNum;
        public int currentUserNum;
        public int roomStatus;//1:创建中；2:已创建
        public int remainingUserNum;
        public String nickName;
        public String image;
        public String price;
        public String skuId;
        public String spuId;
        public String description;
        public String hasTicket;
        public String scheduleCode;

        public String filmId;
        public String filmLength;
        public String filmHeadImg;// 一级影片封面图
        public String filmPremiereImg;// 首映礼影片封面图

        public String jumpLink;
        public String showText;// 预告片的线上播放地址
        public String startTime;// 漫画板塊的播放開始時間
        public String endTime;// 曼画板塊的播放結束時間
        public String curDay;// 后台当前时间 用于自动刷新的判断

        public String filmType;//首映礼电影的类型 巨幕/真3D等
        public String filmLanguages;//首映礼的语言内容 国语/英语等

        public static final int FRISTTYPE = 100;// 首映礼列表栏意思
        public static final int SPECIALTYPE = 1;// 特映礼类型 强制类型用
        public static final int PREMIERETYPE = 3;// 首映礼类型
        private static final long serialVersionUID = 8549783739052529770L;
        public List<RoomDataSecondBean> castData;// 放映厅 演员内容

        /**
         * Reads in exactly the order writeToParcel writes. Strings and ints are interleaved, so
         * moving or inserting one read shifts every later value. Fields not read here, such as
         * roomStatus, price, skuId, filmType or castData, keep their Java defaults of 0 or null on
         * the rebuilt object, not EMPTY.
         */
        protected RoomDataSecondBean(Parcel in) {
            roomId = in.readString();
            roomType = in.readInt();
            roomName = in.readString();
            filmName = in.readString();
            roomBeignTime = in.readString();
            maxUserNum = in.readInt();
            currentUserNum = in.readInt();
            remainingUserNum = in.readInt();
            nickName = in.readString();
            image = in.readString();
            hasTicket = in.readString();
            jumpLink = in.readString();
            showText = in.readString();
            startTime = in.readString();
            endTime = in.readString();
            curDay = in.readString();
        }

        /**
         * Any field added here needs a matching read at the same position in the Parcel
         * constructor, or every later field comes back wrong.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(roomId);
            dest.writeInt(roomType);
            dest.writeString(roomName);
            dest.writeString(filmName);
            dest.writeString(roomBeignTime);
            dest.writeInt(maxUserNum);
            dest.writeInt(currentUserNum);
            dest.writeInt(remainingUserNum);
            dest.writeString(nickName);
            dest.writeString(image);
            dest.writeString(hasTicket);
            dest.writeString(jumpLink);
            dest.writeString(showText);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeString(curDay);
        }

        @Override
        public int describeContents() {
            // 0 because none of the written fields is a file descriptor.
            return 0;
        }

        /**
         * Android finds this static field by its name to rebuild instances; newArray only
         * allocates an array of nulls of the given size.
         */
        public static final Creator<RoomDataSecondBean> CREATOR = new Creator<RoomDataSecondBean>() {
            @Override
            public RoomDataSecondBean createFromParcel(Parcel in) {
                return new RoomDataSecondBean(in);
            }

            @Override
            public RoomDataSecondBean[] newArray(int size) {
                return new RoomDataSecondBean[size];
            }
        };
    }
}
