/*
 * Adapter for a row of weekday headers, one per day in the calendar's week, starting from the
 * calendar's first day of the week. getItem and getView both map a position to a Calendar day
 * number by adding the first day and wrapping past the week's length. getView shows the narrow day
 * name as text and puts the long name into the content description.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter extends BaseAdapter {
    public final Calendar calendar = CalendarUtils.createCalendar(null);
    /**
     * 7 is Calendar.DAY_OF_WEEK, so this is the highest day number, which also serves as the
     * column count.
     */
    public final int daysInWeek = calendar.getMaximum(7);
    public final int firstDayOfWeek = calendar.getFirstDayOfWeek();

    @Override
    public final int getCount() {
        return daysInWeek;
    }

    @Override
    public final Object getItem(int position) {
        if (position >= daysInWeek) {
            return null;
        }
        // Wraps with a single subtraction: with firstDayOfWeek 2 and 7 days, position 0 gives 2
        // and position 6 gives 8, wrapped to 1.
        int index = position + firstDayOfWeek;
        if (index > daysInWeek) {
            index -= daysInWeek;
        }
        return Integer.valueOf(index);
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Reuses a recycled view when one is given and inflates a new one only when convertView is
        // null.
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        int dayOfWeek = position + firstDayOfWeek;
        if (dayOfWeek > daysInWeek) {
            dayOfWeek -= daysInWeek;
        }
        // The shared calendar is moved to this day before each name is read, so both display names
        // below come from this one setting.
        calendar.set(7, dayOfWeek);
        // Style 4 is Calendar.NARROW_FORMAT, read in the view's configured locale; style 2 on the
        // next line is Calendar.LONG in the default locale.
        textView.setText(calendar.getDisplayName(7, 4, textView.getResources().getConfiguration().locale));
        textView.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), calendar.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }
}
