/*
 * Shows a modal time picker built in code: a header row with cancel, title and confirm text views
 * sits above a time wheel. Confirm takes the picked hour and minute and rebuilds a millisecond
 * time from the TimeItem carried in editTarget. It writes that time into the presenter's current
 * item and refreshes the fragment before dismissing. Cancel only dismisses. For confirm to change
 * anything, editTarget has to be set with a TimeEditFragment target and a TimeItem payload.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.libtextsticker.data.TimeItem;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Calendar;

public final class TimePickerDialog extends BaseModalDialog implements View.OnClickListener {

    /**
     * When this is null, confirm just closes the dialog. Otherwise its target and payload are cast
     * to TimeEditFragment and TimeItem.
     */
    public MultiplexHandler editTarget;

    public TimeWheelLayout timePicker;

    public TextView headerView;
    public TextView titleView;
    public TextView contentView;
    public View rootView;
    public View cancelButton;
    public View confirmButton;

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The two buttons are told apart by the ids that the constructor sets on headerView and
        // contentView.
        if (id == R.id.dialog_modal_cancel) {
            dismiss();
        } else if (id == R.id.dialog_modal_ok) {
            int selectedHour = this.timePicker.getSelectedHour();
            int selectedMinute = this.timePicker.getSelectedMinute();
            this.timePicker.getSelectedSecond();
            MultiplexHandler multiplexHandler = this.editTarget;
            if (multiplexHandler != null) {
                TimeEditFragment timeEditFragment = (TimeEditFragment) multiplexHandler.target;
                TimeItem timeItem = (TimeItem) multiplexHandler.payload;
                // Starting from the payload's mTime keeps its day, seconds and milliseconds, and
                // only the hour and minute change. For example, a time of 09:15:30 with 18:40
                // picked becomes 18:40:30 on the same day.
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(timeItem.mTime);
                instance.set(Calendar.HOUR_OF_DAY, selectedHour);
                instance.set(Calendar.MINUTE, selectedMinute);
                long timeInMillis = instance.getTimeInMillis();
                StickerEditPresenter stickerEditPresenter = timeEditFragment.presenter;
                ViewRef viewRef = stickerEditPresenter.view;
                // The new value goes to the presenter's current item, not to the payload. When
                // there is no current item, the time is dropped and the dialog still closes. The
                // presenter's view is cast to both RenderHost and TimeEditFragment, so it has to
                // be both.
                TimeItem timeItem2 = stickerEditPresenter.getCurrentItem();
                if (timeItem2 != null) {
                    timeItem2.mTime = timeInMillis;
                    timeItem2.buildText();
                    ((RenderHost) viewRef).requestRender();
                    ((TimeEditFragment) viewRef).showDateTime(timeItem2);
                }
            }
            dismiss();
        }
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        // Once titleView exists, the text is set through post, so the change waits on the view's
        // queue instead of running at once. Before titleView exists, the base dialog handles the
        // title.
        View view = this.titleView;
        if (view != null) {
            view.post(() -> this.titleView.setText(charSequence));
        } else {
            super.setTitle(charSequence);
        }
    }

    @Override
    public final void setTitle(int i) {
        View view = this.titleView;
        if (view != null) {
            view.post(() -> this.titleView.setText(i));
        } else {
            super.setTitle(i);
        }
    }

    public TimePickerDialog(Activity activity, int i) {
        super(activity, i);
        // A header row (cancel, title, ok) over the time wheels. Callers restyle the header
        // views before show().
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        this.headerView = new TextView(activity);
        this.headerView.setId(R.id.dialog_modal_cancel);
        this.titleView = new TextView(activity);
        this.titleView.setGravity(Gravity.CENTER);
        this.contentView = new TextView(activity);
        this.contentView.setId(R.id.dialog_modal_ok);
        // Each of the three header views has width 0 and weight 1, which splits the row into equal
        // thirds.
        header.addView(this.headerView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        header.addView(this.titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        header.addView(this.contentView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        root.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.timePicker = new TimeWheelLayout(activity);
        root.addView(this.timePicker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.rootView = root;
        // cancelButton and confirmButton are the same objects as headerView and contentView, and
        // this dialog is the click listener for both.
        this.cancelButton = this.headerView;
        this.confirmButton = this.contentView;
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        setContentView(root);
    }
}
