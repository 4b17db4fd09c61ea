/*
 * Moves a month view by one step on click. Direction 0 reads the first visible position and steps
 * forward; any other direction reads the last visible position and steps back. The new position
 * becomes a month by copying the base Calendar from monthHolder and adding that many months, and
 * the result is passed to calendar.k1 as a CalendarMonth.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavigationListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.a_2 calendar;
    public final com.google.android.material.datepicker.d monthHolder;

    public MonthNavigationListener(com.google.android.material.datepicker.a_2 calendar, com.google.android.material.datepicker.d monthHolder, int direction) {
        this.direction = direction;
        this.calendar = calendar;
        this.monthHolder = monthHolder;
    }

    // 0 moves one month forward, any other value one month back.
    public final int direction;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    int i;
    switch (this.direction) {
        case 0:
            i = ((LinearLayoutManager) this.calendar.h0.getLayoutManager()).findFirstVisibleItemPosition();
            break;
        default:
            i = ((LinearLayoutManager) this.calendar.h0.getLayoutManager()).findLastVisibleItemPosition();
            break;
    }
    switch (this.direction) {
        case 0:
            int i2 = i + 1;
            // Stepping past the last item does nothing; for example, first visible 11 of 12 items
            // gives 12 and the click is ignored.
            if (i2 < this.calendar.h0.getAdapter().getItemCount()) {
                Calendar calendarA = CalendarUtils.copy(this.monthHolder.i.a.a);
                // Field 2 is Calendar.MONTH, so position i means i months after the base month.
                calendarA.add(2, i2);
                this.calendar.k1(new CalendarMonth(calendarA));
                break;
            }
            return;
        default:
            int i3 = i - 1;
            // Stepping back from position 0 gives -1 and is ignored.
            if (i3 >= 0) {
                Calendar calendarA2 = CalendarUtils.copy(this.monthHolder.i.a.a);
                calendarA2.add(2, i3);
                this.calendar.k1(new CalendarMonth(calendarA2));
                break;
            }
            return;
        }
    }
}
