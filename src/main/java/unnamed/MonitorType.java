/*
 * Enumerates three monitor kinds as plain constants with no data.
 */
package unnamed;

public enum MonitorType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
