package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * The date dialog of the time sticker (TimePickerClickListener mode 0): the platform date picker
 * whose two buttons show the texts set before it is shown (the caller upper-cases "OK" and
 * "Cancel" from the app's strings); an empty text keeps the platform's own label.
 */
public final class DatePickerDialog extends android.app.DatePickerDialog {
    public Context context;
    public String positiveText;
    public String negativeText;

    public DatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, themeResId, listener, year, month, dayOfMonth);
        this.context = context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setButtonText(DialogInterface.BUTTON_POSITIVE, positiveText);
        setButtonText(DialogInterface.BUTTON_NEGATIVE, negativeText);
    }

    private void setButtonText(int which, String text) {
        Button button = getButton(which);
        if (button != null && text != null && !text.isEmpty()) {
            button.setText(text);
        }
    }
}
