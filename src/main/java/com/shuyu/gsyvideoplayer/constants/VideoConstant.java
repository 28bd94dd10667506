/*
 * Shared constants for the video player: three-digit string type codes, stream type and result
 * integers, decoder and resolution option strings, and numeric error codes from the ffmpeg-based
 * playback layer.
 */
package com.shuyu.gsyvideoplayer.constants;

public class VideoConstant {

    /**
     * These codes are strings, not numbers, so the leading zero is part of each value and
     * comparisons must use equals.
     */
    public static final String PLAYER_CERT_TYPE = "021";//播放器证书
    public static final String PLAYER_VIDEO_CHECK_IN_TYPE = "022";//播放器用户录入证书
    public static final String PLAYER_PUB_GEN_TYPE = "023";//播放器公私钥生成
    public static final String PLAYER_PUB_UPLOAD_TYPE = "024";//播放器公私钥获取
    public static final String PLAYER_ERROR_TYPE = "025";//播放器播放异常
    public static final String FILM_CACHE_ERROR_TYPE = "026";//本地免征节目缓存文件异常
    public static final String CREATE_PRI_PUB_TYPE ="027";//生成密钥异常

    // 区分流类型
    public static final int STREAM_NORMAL = 0;// 正常流
    /**
     * The two stream types pair with SwitchVideoModel.streamType, which defaults to STREAM_NORMAL.
     */
    public static final int STREAM_LIVE = 1;// 专线流
    public static final int DEF_CODE_FAIL = -1;// 示例代码为"默认失败" 即处理过程失败
    /**
     * Success shares the value 0 with STREAM_NORMAL, so these codes and stream types are told
     * apart only by context.
     */
    public static final int DEF_CODE_SUCCESE = 0;// 0代表处理没有异常

    /**
     * Decoder names are lowercase while the TYPE_ resolution values are uppercase, so any exact
     * string match must keep that case.
     */
    public static final String DECODER = "decoder";
    public static final String DECODER_H265 = "h265";
    public static final String DECODER_H264 = "h264";
    public static final String TYPE_2K = "2K";//2K
    public static final String TYPE_1080P = "1080P";//1080P
    public static final String TYPE_SAVE = "saveflow";

    /*
     * ffmpeg定义的错误码******/
    /**
     * 6000系列错误码为codec统一定义的错误码
     */
    public static final int FFP_ERROR_CODE_READ_THREAD_ERROR = 500006000;//比较特殊的错误码，值为上层框架提示的错
    /**
     * The first two error codes carry a 50000 prefix (500006001) while the rest are plain 6002 to
     * 6013, so checks must compare against the constant and not against 6000 + n.
     */
    public static final int FFP_ERROR_CODE_READ_FRAME_FAILED = 500006001;//读取音视频数据失败
    public static final int FFP_ERROR_CODE_OPEN_INPUT_FAIlED = 6002;//打开输入流失败
    public static final int FFP_ERROR_CODE_VIDEO_DECODER_OPEN_FAIlED = 6003;//打开视频解码器失败
    public static final int FFP_ERROR_CODE_AUDIO_DECODER_OPEN_FAIlED = 6004;//打开音频解码器失败
    public static final int FFP_ERROR_CODE_SUBTITLE_COMP_OPEN_FAIlED = 6005;//打开字幕组件失败
    public static final int FFP_ERROR_CODE_COLUR_SPACE_NON_YUV420 = 6006;// 编码包非420p
    public static final int FFP_ERROR_CODE_FIND_STREAM_INFO_FAILED = 6007;//通过avformat_find_stream_info探测流信息失败
    public static final int FFP_ERROR_CODE_VIDEO_DECODE_FRAME_FAILED = 6008;//视频帧解码错误
    public static final int FFP_ERROR_CODE_AUDIO_DECODE_FRAME_FAILED = 6009;//音频帧解码错误
    public static final int FFP_ERROR_CODE_VIDEO_DECODE_ONE_FRAME_FAILED = 6010;
    public static final int FFP_ERROR_CODE_VIDEO_DROP_FRAMES = 6011;// 丢帧
    public static final int FFP_ERROR_CODE_AV_SYNC_DIFF = 6012;//音画同步差值超限
    public static final int FFP_ERROR_CODE_VIDEO_DECODER_USE_SWDECODER = 6013;//视频使用软解


}
