package unnamed;

public interface SampleMuxer {
    void writeHeader(Callback cb, int version, int rate);

    void writeSample(long timeUs, int track, int offset, int length, ImageFrame frame);

    void setOutputFormat(MediaFormat2 format);

    /**
     * Returns an int per added track. writeSample addresses tracks by an int as well.
     */
    int addTrack(DataReader format, int type, boolean loop);
}
