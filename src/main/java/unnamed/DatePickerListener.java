/*
 * Applies a date picked in a date dialog to the presenter's current time item, keeps its earlier
 * time of day, rebuilds the item's text and refreshes the edit fragment's display.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.example.libtextsticker.data.TimeItem;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final TimeItem timeItem;
    public final TimeEditFragment fragment;

    public DatePickerListener(TimeEditFragment fragment, TimeItem timeItem) {
        this.fragment = fragment;
        this.timeItem = timeItem;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeItem.mTime);
        // The calendar starts from the stored millis, so set(year, month, day) changes only the
        // date and keeps hour, minute and second; month arrives zero-based from the picker.
        c.set(year, month, day);
        final long timestamp = c.getTimeInMillis();
        StickerEditPresenter presenter = fragment.presenter;

        final BaseView ref = presenter.view;
        TimeItem timeItem = presenter.getCurrentItem();
        // The presenter's current item is updated, not the one captured in the constructor; if
        // nothing is selected, the picked date is dropped.
        if (timeItem == null) {
            return;
        }
        timeItem.mTime = timestamp;
        timeItem.buildText();
        ViewContract view = (ViewContract) ref;
        ((BaseEditFragment) view).invalidateView();
        var fragment = (TimeEditFragment) view;
        fragment.showDateTime(timeItem);
    }
}
