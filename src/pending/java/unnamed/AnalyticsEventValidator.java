/*
 * Checks a trace event before it is accepted. It first checks the name, duration, start time, the
 * frame counter on _st_ traces, the subtraces and the custom attributes. It then checks counters,
 * but only when the root or a direct subtrace has any. Both recursive checks allow one level of
 * nesting: depth 0 is the root, depth 1 a subtrace, and a subtrace with subtraces of its own
 * fails. Most rejections call logger.debug() with no arguments and return false.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class AnalyticsEventValidator extends MetricValidator {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final TraceEvent event;

    public AnalyticsEventValidator(TraceEvent event) {
        this.event = event;
    }

    /**
     * Each counter key must be non-null, non-blank after trimming and at most 100 characters, and
     * each value must be non-null. For example, key " hits " trims to 4 characters and passes with
     * a value, while a blank key, a 101-character key or a null value fails.
     */
    public static boolean hasValidParams(TraceEvent event, int depth) {

        if (event == null) {
            return false;
        }

        if (depth > 1) {
            logger.debug();
            return false;
        }

        // Only a valid key with a non-null value continues the loop; every other path returns
        // false.
        for (Map.Entry<String, Long> entry : event.getCounters().entrySet()) {
            String key = entry.getKey();

            if (key != null) {
                String trimmed = key.trim();
                if (trimmed.isEmpty()) {
                    logger.debug();
                } else {
                    if (trimmed.length() <= 100) {
                        Long value = entry.getValue();
                        if (value != null) {
                            continue;
                        }
                        Objects.toString(entry.getValue());
                        logger.debug();
                        return false;
                    }
                    logger.debug();
                }
            }

            entry.getKey();
            logger.debug();
            return false;
        }

        for (TraceEvent subTrace : event.getSubtraces()) {
            if (!hasValidParams(subTrace, depth + 1)) {
                return false;
            }
        }

        return true;
    }

    /**
     * The name length limit applies after trimming, so 100 letters with surrounding spaces pass
     * while 101 letters fail.
     */
    public static boolean isValidEventTree(TraceEvent event, int depth) {

        if (event == null) {
            logger.debug();
            return false;
        }
        if (depth > 1) {
            logger.debug();
            return false;
        }
        String eventName = event.getName();
        if (eventName == null) {
            logger.debug();
            return false;
        }

        String trimmedEventName = eventName.trim();
        if (trimmedEventName.isEmpty() || trimmedEventName.length() > 100) {
            logger.debug();
            return false;
        }

        if (event.getDuration() <= 0) {
            logger.debug();
            return false;
        }

        if (!event.hasStartTime()) {
            logger.debug();
            return false;
        }

        // Tests the untrimmed name, so a name with leading spaces before _st_ skips this frame
        // check; otherwise _fr_tot must be present and above 0.
        if (event.getName().startsWith("_st_")) {
            Long totalFrames = event.getCounters().get("_fr_tot");
            if (totalFrames == null || totalFrames.compareTo(0L) <= 0) {
                logger.debug();
                return false;
            }
        }

        for (TraceEvent subTrace : event.getSubtraces()) {
            if (!isValidEventTree(subTrace, depth + 1)) {
                return false;
            }
        }

        // Attributes are checked only after all subtraces pass; an IllegalArgumentException from
        // validateAttribute fails the whole tree.
        for (Map.Entry<String, String> attrEntry : event.getCustomAttributes().entrySet()) {
            try {
                MetricValidator.validateAttribute(attrEntry.getKey(), attrEntry.getValue());
            } catch (IllegalArgumentException e) {
                e.getLocalizedMessage();
                logger.debug();
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean isValid() {
        TraceEvent event = this.event;
        if (!isValidEventTree(event, 0)) {
            event.getName();
            logger.debug();
            return false;
        }

        // Counters are only validated when the trace or one of its subtraces has any.
        if (event.getCounterCount() <= 0) {
            // The do-while returns true when no direct subtrace has a positive counter count. It
            // stops at the first that has one, so hasValidParams runs below.
            Iterator<TraceEvent> iterator = event.getSubtraces().iterator();
            do {
                if (!iterator.hasNext()) return true;
            } while (iterator.next().getCounterCount() <= 0);
        }

        if (!hasValidParams(event, 0)) {
            logger.debug();
            return false;
        }

        return true;
    }
}
