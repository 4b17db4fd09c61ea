package unnamed;

import java.util.Locale;

/**
 * The labels of the time sticker's wheel (TimePickerClickListener mode 1, after the unit labels
 * H, Min and s are set beside the wheels): hours, minutes and seconds as two digits, 5 giving "05".
 */
public final class TimeFormatter implements LabelProvider {
    public final int kind;

    public TimeFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String getLabel(int hour) {
        return twoDigits(hour);
    }

    @Override
    public String getDescription(int minute) {
        return twoDigits(minute);
    }

    @Override
    public String getHint(int second) {
        return twoDigits(second);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
