/*
 * Immutable value for one stack frame. toString labels its fields pc, symbol, file, offset and
 * importance, and equals and hashCode use all five fields.
 */
package unnamed;

public final class CrashlyticsFrame extends j41 {
    public final long a;
    public final String b;
    public final String c;
    public final long d;
    public final int e;

    public CrashlyticsFrame(long a, String b, String c, long d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof j41) {
            CrashlyticsFrame other = (CrashlyticsFrame) o;
            long a = other.a;
            // b is dereferenced directly, while c is compared null-safely, with two nulls counting
            // as equal.
            if (this.a == a && b.equals(other.b)) {
                String c = other.c;
                String c1 = this.c;
                if ((c1 == null ? c == null : c1.equals(c)) && d == other.d && e == other.e) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long a = this.a;
        // Each field is folded in by xor and then multiplied by 1000003. Longs are reduced to int
        // by xoring their upper and lower 32 bits, and a null c adds 0.
        int i = (((int) (a ^ a >>> 32) ^ 1000003) * 1000003 ^ b.hashCode()) * 1000003;
        String c = this.c;
        int i1 = (i ^ (c == null ? 0 : c.hashCode())) * 1000003;
        long d = this.d;
        return e ^ (i1 ^ (int) (d >>> 32 ^ d)) * 1000003;
    }

    @Override
    public final String toString() {
        return TextOutlines.appendAndFinish(new StringBuilder("Frame{pc=").append(a).append(", symbol=").append(b).append(", file=").append(c)
                .append(", offset=").append(d).append(", importance="), e, "}");
    }
}
