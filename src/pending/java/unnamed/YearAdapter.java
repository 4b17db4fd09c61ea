/*
 * RecyclerView adapter with one text row per year for the date picker host, where row i shows a
 * base year plus i. Row count and base year come from the host's c0 fields. Each row gets
 * locale-formatted digits, a content description from a string resource, and a style picked by
 * comparing the year with today's.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0;

import com.google.android.material.datepicker.a_2;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Locale;

public final class YearAdapter extends m0 {
    public final a_2 host;

    public YearAdapter(a_2 calendar) {
        this.host = calendar;
    }

    @Override
    public final int getItemCount() {
        return this.host.c0.e;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        YearViewHolder viewHolder = (YearViewHolder) holder;
        a_2 calendar = this.host;
        // Example: if c0.a.c is 2000, position 5 binds the year 2005.
        int year = calendar.c0.a.c + i;
        String string = viewHolder.textView.getContext().getString(R.string.mtrl_picker_navigate_to_year_description);
        TextView textView = viewHolder.textView;
        // Formatting with the default locale renders the number in that locale's digits.
        textView.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(year)));
        textView.setContentDescription(String.format(string, Integer.valueOf(year)));
        Solver solver = calendar.f0;
        CalendarItemStyle style;
        // The row matching today's year gets the solver's todayStyle; every other row gets
        // yearStyle.
        if (UtcCalendars.today().get(1) == year) {
            style = solver.todayStyle;
        } else {
            style = solver.yearStyle;
        }
        style.styleItem(textView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new YearViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_year, viewGroup, false));
    }
}
