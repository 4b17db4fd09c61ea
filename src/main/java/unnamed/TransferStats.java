package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Bytes done per block of a download; getTotal() is their sum as of the last refresh(). */
public class TransferStats {
    public final List<Long> entries = new ArrayList<>();
    public long total;

    public synchronized void refresh() {
        long sum = 0;
        for (Long n : entries) {
            sum += n;
        }
        total = sum;
    }

    public long getTotal() {
        return total;
    }
}
