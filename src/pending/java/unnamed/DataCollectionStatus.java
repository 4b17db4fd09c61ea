/*
 * Immutable value that pairs the performance and crashlytics collection states with a session
 * sampling rate, with structural equality, hashing and a readable toString.
 */
package unnamed;

public final class DataCollectionStatus {
    public final DataCollectionState performance;
    public final DataCollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataCollectionStatus)) return false;
        DataCollectionStatus that = (DataCollectionStatus) other;
        // The states are compared by reference. The rate uses Double.compare, so NaN equals NaN
        // while 0.0 and -0.0 differ, which agrees with Double.hashCode below.
        return performance == that.performance &&
               crashlytics == that.crashlytics &&
               Double.compare(sessionSamplingRate, that.sessionSamplingRate) == 0;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both states, so neither may be null here, even though equals accepts
        // null states.
        int result = performance.hashCode();
        result = 31 * result + crashlytics.hashCode();
        result = 31 * result + Double.hashCode(sessionSamplingRate);
        return result;
    }

    @Override
    public String toString() {
        return "DataCollectionStatus(performance=" + performance + ", crashlytics=" + crashlytics + ", sessionSamplingRate=" + sessionSamplingRate + ")";
    }
}
