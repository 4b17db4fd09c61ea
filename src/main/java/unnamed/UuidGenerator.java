/*
 * Makes UUIDs by XORing bits from a thread-safe linear congruential generator into a base UUID
 * that is created once for the static instance.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UuidGenerator {
    public static final UuidGenerator instance;
    public final UUID baseUuid;
    public final AtomicLong seed;

    static {
        // Permits disk reads on this thread while the base UUID and SecureRandom seed are made,
        // and restores the old policy even if that throws.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            instance = new UuidGenerator(UUID.randomUUID(), new SecureRandom().nextLong());
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public UuidGenerator(UUID uuid, long seedValue) {
        this.baseUuid = uuid;
        // Scrambles the seed with the multiplier and keeps 48 bits (mask 2^48−1), as
        // java.util.Random does.
        this.seed = new AtomicLong((seedValue ^ 25214903917L) & 281474976710655L);
    }

    public final long nextRandomBits() {
        long current;
        long first;
        long second;
        do {
            AtomicLong atomicLong = this.seed;
            current = atomicLong.get();
            first = ((current * 25214903917L) + 11) & 281474976710655L;
            second = ((25214903917L * first) + 11) & 281474976710655L;
        } while (!this.seed.compareAndSet(current, second));
        return (((long) (int) (first >>> 16)) << 32) + ((int) (second >>> 16));
    }

    public final UUID nextUuid() {
        // -61441 is ~0xF000, which clears the version nibble, and >>> 2 clears the variant bits,
        // so both fields come from baseUuid.
        return new UUID((nextRandomBits() & (-61441)) ^ this.baseUuid.getMostSignificantBits(), (nextRandomBits() >>> 2) ^ this.baseUuid.getLeastSignificantBits());
    }
}
