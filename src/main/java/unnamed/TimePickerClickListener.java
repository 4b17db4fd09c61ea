/*
 * Click handler for a time-editing fragment, where mode picks the behaviour. Mode 0 opens a date
 * picker, mode 1 opens a styled time-wheel dialog, and any other mode forwards the apply or cancel
 * button to the presenter. Every branch does nothing while Animator2 reports blocked. Both pickers
 * start from the current TimeItem's mTime and get a handler built with the fragment and that item.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.libtextsticker.data.TimeItem;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Calendar;
import java.util.Date;
import androidx.appcompat.app.AppCompatActivity;

public final class TimePickerClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; any value other than 0 or 1 takes the button branch.
     */
    public final int mode;
    public final TimeEditFragment host;

    public TimePickerClickListener(TimeEditFragment timeEditFragment, int mode) {
        this.mode = mode;
        host = timeEditFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                TimeEditFragment timeEditFragment = this.host;
                // While Animator2 is blocked the tap is ignored and no dialog opens.
                if (!Animator2.getInstance().isBlocked()) {
                    TimeItem currentItem = timeEditFragment.presenter.getCurrentItem();
                    Context context = timeEditFragment.editor;
                    long mTime = currentItem.mTime;
                    DatePickerListener datePickerListener = new DatePickerListener(timeEditFragment, currentItem);
                    // The Calendar works in the default time zone and local date fields;
                    // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(mTime);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(
                            context,
                            R.style.CustomDatePickerDialog,
                            datePickerListener,
                            instance.get(Calendar.YEAR),
                            instance.get(Calendar.MONTH),
                            instance.get(Calendar.DAY_OF_MONTH)
                    );
                    // Context and button labels are set after construction; the empty labels are
                    // replaced at once by the upper-cased OK and Cancel strings.
                    datePickerDialog.context = context;
                    datePickerDialog.positiveText = "";
                    datePickerDialog.negativeText = "";
                    datePickerDialog.positiveText = context.getString(R.string.common_ok).toUpperCase();
                    datePickerDialog.negativeText = context.getString(R.string.common_cancel).toUpperCase();
                    Window window = datePickerDialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // The window is sized to 280 by 500 dp, converted to pixels for the current
                    // density, and centred; setAttributes applies the edited parameters.
                    attributes.width = DensityUtils.dpToPx(context, 280.0f);
                    attributes.height = DensityUtils.dpToPx(context, 500.0f);
                    attributes.gravity = Gravity.CENTER;
                    window.setAttributes(attributes);
                    datePickerDialog.show();
                    return;
                }
                return;
            }
            case 1: {
                TimeEditFragment timeEditFragment = this.host;
                if (!Animator2.getInstance().isBlocked()) {
                    TimeItem currentItem = timeEditFragment.presenter.getCurrentItem();
                    AppCompatActivity hostActivity2 = timeEditFragment.editor;
                    long mTime = currentItem.mTime;
                    MultiplexHandler multiplexHandler = new MultiplexHandler(8, timeEditFragment, currentItem);
                    // dialogStyle is a static field written just before it is read, so this dialog
                    // always gets the fade theme, and the write stays visible to any other code
                    // that reads the field.
                    ObjectsUtil.dialogStyle = 3;
                    TimePickerDialog timePickerDialog = new TimePickerDialog(
                            hostActivity2,
                            ObjectsUtil.dialogStyle == 3 ? R.style.DialogTheme_Fade : R.style.DialogTheme_Sheet
                    );
                    // Window animation and dimming are turned off, outside taps do not dismiss the
                    // dialog, and the window gets a rounded white background.
                    timePickerDialog.getWindow().setWindowAnimations(0);
                    timePickerDialog.getWindow().setDimAmount(0.0f);
                    timePickerDialog.setCanceledOnTouchOutside(false);
                    timePickerDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_rect_white_r16);
                    TimeWheelLayout timePicker = timePickerDialog.timePicker;
                    timePicker.setTimeMode(0);
                    timePicker.setTimeFormatter(new MultiRoleAdapter(13));
                    Date date = new Date(mTime);
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(date);
                    // The wheel starts at the item's local hour (0 to 23), minute and second; for
                    // example, an mTime at 14:05:30 local time gives TimeOfDay 14, 5, 30.
                    timePicker.setDefaultValue(TimeOfDay.of(
                            instance.get(Calendar.HOUR_OF_DAY),
                            instance.get(Calendar.MINUTE),
                            instance.get(Calendar.SECOND)
                    ));
                    timePicker.setResetWhenLinkage(false);
                    timePicker.setSelectedTextColor(Color.BLACK);
                    timePicker.setSelectedTextBold(true);
                    timePicker.setIndicatorEnabled(true);
                    timePicker.setTextColor(-1579033);
                    timePicker.getHourLabelView().setText("H");
                    timePicker.getMinuteLabelView().setText("Min       ");
                    timePicker.getSecondLabelView().setText("s");
                    timePicker.setCurtainRadius(DensityUtils.dpToPx(hostActivity2, 16.0f));
                    timePicker.setAtmosphericEnabled(false);
                    timePicker.setTimeFormatter(new TimeFormatter(23));
                    // headerView ends up showing the upper-cased Cancel text and contentView the
                    // OK text, both in bold blue 14dp type.
                    TextView headerView = timePickerDialog.headerView;
                    headerView.setGravity(Gravity.END);
                    headerView.setTypeface(ResourcesCompat.getFont(hostActivity2, R.font.outfit_bold));
                    headerView.setTextColor(hostActivity2.getColor(R.color.hsl_color_blue));
                    headerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    // The same 30dp pixel value serves as vertical padding for both views and as
                    // horizontal padding for contentView.
                    int verticalPadding = DensityUtils.dpToPx(hostActivity2, 30.0f);
                    headerView.setPadding(headerView.getPaddingLeft(), verticalPadding, headerView.getPaddingRight(), verticalPadding);
                    TextView contentView = timePickerDialog.contentView;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                    layoutParams.width = -2;
                    // A weight of 0 keeps the OK label at its own width instead of sharing spare
                    // space in the LinearLayout.
                    layoutParams.weight = 0.0f;
                    int horizontalPadding = DensityUtils.dpToPx(hostActivity2, 30.0f);
                    contentView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    contentView.setLayoutParams(layoutParams);
                    contentView.setTextColor(hostActivity2.getColor(R.color.hsl_color_blue));
                    contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    contentView.setTypeface(ResourcesCompat.getFont(hostActivity2, R.font.outfit_bold));
                    contentView.setText(hostActivity2.getString(R.string.common_ok).toUpperCase());
                    timePickerDialog.headerView.setText(hostActivity2.getString(R.string.common_cancel).toUpperCase());
                    // The handler built from the fragment and current item is attached as
                    // editTarget before the dialog is shown.
                    timePickerDialog.editTarget = multiplexHandler;
                    timePickerDialog.show();
                    return;
                }
                return;
            }
            default: {
                TimeEditFragment timeEditFragment = this.host;
                if (!Animator2.getInstance().isBlocked()) {
                    // Only the apply and cancel button ids trigger presenter calls; clicks from
                    // any other view fall through.
                    int id = view.getId();
                    if (id == R.id.iv_btn_apply) {
                        timeEditFragment.presenter.onApply();
                        return;
                    } else if (id == R.id.iv_btn_cancel) {
                        timeEditFragment.presenter.onCancel();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
        }
    }
}
