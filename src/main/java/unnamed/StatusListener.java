package unnamed;

/** Told of the queue's status codes (7/8 transform result, 10005 read failure). */
public interface StatusListener {
    void onStatusChanged(int status, int count);
}
