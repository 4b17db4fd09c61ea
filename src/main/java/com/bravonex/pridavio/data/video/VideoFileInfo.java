/*
 * Holds probe data for one media file: path, size, overall and per-stream timing, rotation, stream
 * flags, codecs, frame rate, bit rates, stream indices and colour values. It is serialised two
 * ways, through the short Gson keys on each field and through Parcelable, where writeToParcel and
 * the Parcel constructor must handle the same fields in the same order. Instances come from a
 * Parcel, from a TimedRequest (path, duration and size only) or empty, and clone copies every
 * field into a fresh instance. getOrgWidth and getOrgHeight swap the stored size when the rotation
 * is not a multiple of 180.
 */
package com.bravonex.pridavio.data.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import unnamed.TimedRequest;

public class VideoFileInfo implements Parcelable {

    /**
     * The keys are what Gson stores; changing one stops earlier JSON from filling its field, and a
     * Java rename does not affect them.
     */
    @SerializedName("VFI_1")
    private String filePath;   //文件路径
    @SerializedName("VFI_2")
    private int videoWidth = 0;
    @SerializedName("VFI_3")
    private int videoHeight = 0;
    /**
     * -1 until a value is set through setDuration, the TimedRequest constructor, a Parcel or
     * clone.
     */
    @SerializedName("VFI_4")
    private long duration = -1;   //输入文件时间
    @SerializedName("VFI_5")
    private double startTime = 0;  //开始解析的时间
    @SerializedName("VFI_6")
    private double videoStartTime = 0;  //视频流的开始时间
    @SerializedName("VFI_7")
    private double audioStartTime = 0;  //音频流的开始时间
    @SerializedName("VFI_8")
    private double videoDuration = 0;  //视频流的总时间
    @SerializedName("VFI_9")
    private double audioDuration = 0;  //音频流的总时间
    @SerializedName("VFI_10")
    private int rotation = 0;   //视频文件旋转角度
    @SerializedName("VFI_11")
    private boolean hasVideo = false;  //是否包含视频流
    @SerializedName("VFI_12")
    private boolean hasAudio = false; //是否包含音频流
    /**
     * Starts at 1 rather than 0, so an instance that is never probed still holds 1.
     */
    @SerializedName("VFI_13")
    private int gopSize = 1;      //i帧间距
    @SerializedName("VFI_14")
    private String videoCodecName;   //视频编解码器类型
    @SerializedName("VFI_15")
    private String audioCodecName;  //音频编解码器类型
    @SerializedName("VFI_16")
    private float fps = 0.0f;   //视频文件的帧率
    @SerializedName("VFI_17")
    private int videoBitRate;  //视频的比特率
    @SerializedName("VFI_18")
    private int audioBitRate;  //音频的比特率
    @SerializedName("VFI_19")
    private String detailInfo;//整个输入文件的信息
    @SerializedName("VFI_20")
    private boolean isImage = false;//是否是图片
    /**
     * Both stream indices start at -1 and stay there until a setter, a Parcel or clone supplies a
     * value.
     */
    @SerializedName("VFI_22")
    private int mAudioStreamIndex = -1;
    @SerializedName("VFI_23")
    private int mVideoStreamIndex = -1;
    @SerializedName("VFI_24")
    private boolean mSkipPreCache;
    @SerializedName("VFI_25")
    private boolean mIsPremultiplied = false;
    /**
     * Colour space and transfer values are kept as plain ints and passed through unchanged by the
     * Parcel code and clone.
     */
    @SerializedName("VFI_26")
    private int mColorSpace;
    @SerializedName("VFI_27")
    private int mColorTrc;
    @SerializedName("VFI_28")
    private boolean isGif = false;//是否是动图

    /**
     * Reads fields in exactly the order writeToParcel writes them, with each boolean read as one
     * byte where non-zero means true; a field added or moved on one side must be matched on the
     * other, or every later value is read from the wrong place.
     */
    public VideoFileInfo(Parcel parcel) {
        filePath = parcel.readString();
        videoWidth = parcel.readInt();
        videoHeight = parcel.readInt();
        duration = parcel.readLong();
        startTime = parcel.readDouble();
        videoStartTime = parcel.readDouble();
        audioStartTime = parcel.readDouble();
        videoDuration = parcel.readDouble();
        audioDuration = parcel.readDouble();
        rotation = parcel.readInt();
        hasVideo = parcel.readByte() != 0;
        hasAudio = parcel.readByte() != 0;
        gopSize = parcel.readInt();
        videoCodecName = parcel.readString();
        audioCodecName = parcel.readString();
        fps = parcel.readFloat();
        videoBitRate = parcel.readInt();
        audioBitRate = parcel.readInt();
        detailInfo = parcel.readString();
        isImage = parcel.readByte() != 0;
        mAudioStreamIndex = parcel.readInt();
        mVideoStreamIndex = parcel.readInt();
        mSkipPreCache = parcel.readByte() != 0;
        mIsPremultiplied = parcel.readByte() != 0;
        mColorSpace = parcel.readInt();
        mColorTrc = parcel.readInt();
        isGif = parcel.readByte() !=0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; both methods only delegate.
     */
    public static final Creator<VideoFileInfo> CREATOR = new Creator<VideoFileInfo>() {
        @Override
        public VideoFileInfo createFromParcel(Parcel in) {
            return new VideoFileInfo(in);
        }

        @Override
        public VideoFileInfo[] newArray(int size) {
            return new VideoFileInfo[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSkipPreCache() {
        return mSkipPreCache;
    }

    public boolean isGif() {
        return isGif;
    }

    /**
     * Nothing links this flag to isImage; each is set on its own.
     */
    public void setIsGif(boolean gif) {
        isGif = gif;
    }

    /**
     * Copies only path, duration, width and height, so everything else keeps its default: no
     * streams, gopSize 1, stream indices -1, rotation 0 and null codec names.
     */
    public VideoFileInfo(TimedRequest request) {
        filePath = request.path;
        duration = request.duration;
        videoWidth = request.width;
        videoHeight = request.height;
    }

    /**
     * Leaves every field at its declared default; clone starts from here.
     */
    public VideoFileInfo() {
    }

    public int getAudioBitRate() {
        return audioBitRate;
    }

    public void setAudioBitRate(int audioBitRate) {
        this.audioBitRate = audioBitRate;
    }

    public String getAudioCodecName() {
        return audioCodecName;
    }

    public void setAudioCodecName(String audioCodecName) {
        this.audioCodecName = audioCodecName;
    }

    public double getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(double audioDuration) {
        this.audioDuration = audioDuration;
    }

    public double getAudioStartTime() {
        return audioStartTime;
    }

    public void setAudioStartTime(double audioStartTime) {
        this.audioStartTime = audioStartTime;
    }

    public int getColorSpace() {
        return mColorSpace;
    }

    public void setColorSpace(int colorspace) {
        mColorSpace = colorspace;
    }

    public int getColorTrc() {
        return mColorTrc;
    }

    public void setColorTrc(int colorTrc) {
        mColorTrc = colorTrc;
    }

    //视频显示宽度
    public int getDisplayWidth() {
        return videoWidth;
    }

    //视频显示高度
    public int getDisplayHeight() {
        return videoHeight;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public float getFps() {
        return fps;
    }

    public void setFps(float fps) {
        this.fps = fps;
    }

    public int getGopSize() {
        return gopSize;
    }

    public void setGopSize(int gopSize) {
        this.gopSize = gopSize;
    }

    public boolean hasAudio() {
        return this.hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setIsImage(boolean isImage) {
        this.isImage = isImage;
    }

    /**
     * Example: width 1920, height 1080 and rotation 90 give getOrgHeight 1920 and getOrgWidth
     * 1080. Rotations of 0 or 180 keep the stored values, while 270 (270 % 180 = 90) and -90 swap
     * them.
     */
    public int getOrgHeight() {
        if (getRotation() % 180 == 0) {
            return videoHeight;
        }
        return videoWidth;
    }

    public int getOrgWidth() {
        if (getRotation() % 180 == 0) {
            return videoWidth;
        }
        return videoHeight;
    }

    public String getPath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    //视频文件需要旋转的角度
    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public double getStartTime() {
        return startTime;
    }

    /**
     * Negative input is clamped, e.g. -2.5 is stored as 0, but the Parcel constructor and clone
     * write the field directly without this clamp.
     */
    public void setStartTime(double startTime) {
        this.startTime = Math.max(0d, startTime);
    }

    public int getVideoBitRate() {
        return videoBitRate;
    }

    public void setVideoBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
    }

    public String getVideoCodecName() {
        return videoCodecName;
    }

    public void setVideoCodecName(String videoCodecName) {
        this.videoCodecName = videoCodecName;
    }

    public boolean isPremultiplied() {
        return mIsPremultiplied;
    }

    public void setIsPremultiplied(boolean isPremultiplied) {
        this.mIsPremultiplied = isPremultiplied;
    }

    /**
     * Returns a multi-line text with one labelled value per line; it leaves out the path, start
     * times, bit rates, stream indices and colour values.
     */
    public String getVideoDescription() {
        return "[宽, 高]=[" + videoWidth + "," + videoHeight + "], \n" +
                "时长=" + duration + ", \n" +
                "旋转=" + rotation + ", \n" +
                "是否包含视频流=" + (hasVideo ? "包含" : "不包含") + ", \n" +
                "是否包含音频流=" + (hasAudio ? "包含" : "不包含") + ", \n" +
                "视频编解码=" + videoCodecName + ", \n" +
                "音频编解码=" + audioCodecName + ", \n" +
                "帧率FPS=" + fps + ", \n" +
                "完整视频信息=" + detailInfo;
    }

    /**
     * Builds through the no-argument constructor rather than Object.clone and copies each of the
     * 27 fields by hand, so a new field must be added here or the copy keeps its default. String
     * fields share their references, which is harmless because strings are immutable.
     */
    @Override
    public VideoFileInfo clone() {
        VideoFileInfo videoFileInfo = new VideoFileInfo();

        videoFileInfo.videoWidth = this.videoWidth;
        videoFileInfo.videoHeight = this.videoHeight;
        videoFileInfo.duration = this.duration;
        videoFileInfo.filePath = this.filePath;
        videoFileInfo.videoStartTime = this.videoStartTime;
        videoFileInfo.videoDuration = this.videoDuration;
        videoFileInfo.audioStartTime = this.audioStartTime;
        videoFileInfo.audioDuration = this.audioDuration;
        videoFileInfo.startTime = this.startTime;
        videoFileInfo.rotation = this.rotation;
        videoFileInfo.hasVideo = this.hasVideo;
        videoFileInfo.hasAudio = this.hasAudio;
        videoFileInfo.videoCodecName = this.videoCodecName;
        videoFileInfo.audioCodecName = this.audioCodecName;
        videoFileInfo.fps = this.fps;
        videoFileInfo.gopSize = this.gopSize;
        videoFileInfo.detailInfo = this.detailInfo;
        videoFileInfo.videoBitRate = this.videoBitRate;
        videoFileInfo.audioBitRate = this.audioBitRate;
        videoFileInfo.isImage = this.isImage;
        videoFileInfo.mAudioStreamIndex = this.mAudioStreamIndex;
        videoFileInfo.mVideoStreamIndex = this.mVideoStreamIndex;
        videoFileInfo.mSkipPreCache = this.mSkipPreCache;
        videoFileInfo.isGif = this.isGif;
        videoFileInfo.mIsPremultiplied = this.mIsPremultiplied;
        videoFileInfo.mColorSpace = this.mColorSpace;
        videoFileInfo.mColorTrc = this.mColorTrc;

        return videoFileInfo;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(double videoDuration) {
        this.videoDuration = videoDuration;
    }

    public double getVideoStartTime() {
        return videoStartTime;
    }

    public void setVideoStartTime(double videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoStreamIndex() {
        return mVideoStreamIndex;
    }

    public void setVideoStreamIndex(int mVideoStreamIndex) {
        this.mVideoStreamIndex = mVideoStreamIndex;
    }

    public int getAudioStreamIndex() {
        return mAudioStreamIndex;
    }

    public void setAudioStreamIndex(int audioStreamIndex) {
        this.mAudioStreamIndex = audioStreamIndex;
    }

    public void setSkipPreCache(boolean skipPreCache) {
        this.mSkipPreCache = skipPreCache;
    }

    /**
     * Write order is the format: it must match the Parcel constructor field for field, and each
     * boolean is written as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeInt(videoWidth);
        dest.writeInt(videoHeight);
        dest.writeLong(duration);
        dest.writeDouble(startTime);
        dest.writeDouble(videoStartTime);
        dest.writeDouble(audioStartTime);
        dest.writeDouble(videoDuration);
        dest.writeDouble(audioDuration);
        dest.writeInt(rotation);
        dest.writeByte((byte) (hasVideo ? 1 : 0));
        dest.writeByte((byte) (hasAudio ? 1 : 0));
        dest.writeInt(gopSize);
        dest.writeString(videoCodecName);
        dest.writeString(audioCodecName);
        dest.writeFloat(fps);
        dest.writeInt(videoBitRate);
        dest.writeInt(audioBitRate);
        dest.writeString(detailInfo);
        dest.writeByte((byte) (isImage ? 1 : 0));
        dest.writeInt(mAudioStreamIndex);
        dest.writeInt(mVideoStreamIndex);
        dest.writeByte((byte) (mSkipPreCache?1:0));
        dest.writeByte((byte) (mIsPremultiplied?1:0));
        dest.writeInt(mColorSpace);
        dest.writeInt(mColorTrc);
        dest.writeByte((byte) (isGif?1:0));
    }
}
