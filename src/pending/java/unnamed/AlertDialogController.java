/*
 * Holds the state for building an alert dialog. The constructor reads layout ids and a title flag
 * from the dialog style attributes and creates a dispatcher that reaches the dialog only through a
 * weak reference. setButton records each button's text and, when a listener is given, a Message
 * for it, chosen by the button constant. The two static helpers check a view tree for a text
 * editor and choose between a custom view and a stub, inflating whichever is used.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import lornenor.pictureeditor.photoeditor.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public final Context context;
    public final AlertDialogHost dialog;
    public final ClickDispatcher handler = new ClickDispatcher(2, this);
    public View mCustomTitleView;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public ListAdapter listAdapter;
    public AlertController$RecycleListView listView;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public String titleText;
    public TextView titleView;
    public TextView messageView;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;
    public final int alertDialogLayout;
    public final int listLayout;
    public final boolean showTitle;
    public final int listItemLayout;
    public final int singleChoiceItemLayout;
    public View customView;
    public final MessageDispatcher buttonHandler;
    public CharSequence title;
    public final Window window;
    public boolean forceInverted = false;
    /**
     * -1 means no list item is checked.
     */
    public int checkedItem = -1;

    public AlertDialogController(Context context, AlertDialogHost dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        MessageDispatcher dispatcher = new MessageDispatcher();
        // The weak reference lets the dispatcher point at the dialog without keeping it alive.
        dispatcher.target = new WeakReference<>(dialog);
        this.buttonHandler = dispatcher;
        // Each index below is a position in StyleableIds.AlertDialog; a missing resource id reads
        // as 0.
        TypedArray array = context.obtainStyledAttributes(null, StyleableIds.AlertDialog, R.attr.alertDialogStyle, 0);
        this.alertDialogLayout = array.getResourceId(0, 0);
        array.getResourceId(2, 0);
        this.listLayout = array.getResourceId(4, 0);
        array.getResourceId(5, 0);
        this.singleChoiceItemLayout = array.getResourceId(7, 0);
        this.listItemLayout = array.getResourceId(3, 0);
        this.showTitle = array.getBoolean(6, true);
        array.getDimensionPixelSize(1, 0);
        // Recycled once every value is read, so the array must not be touched after this.
        array.recycle();
        dialog.c().g(1);
    }

    public static boolean containsTextEditor(View view) {
        // Returns true at the first view in the tree that reports itself as a text editor.
        if (view.onCheckIsTextEditor()) {
            return true;
        } else if (!(view instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();

            // Children are visited from the last index down to 0, recursing depth-first; a group
            // with no children returns false.
            do {
                if (childCount <= 0) {
                    return false;
                }

                --childCount;
            } while (!containsTextEditor(group.getChildAt(childCount)));

            return true;
        }
    }

    // Prefers the custom view over the stub, inflating stubs and detaching the unused stub from its parent
    public static ViewGroup inflateAndReplace(View customView, View stubView) {
        if (customView == null) {
            ViewGroup result;
            if (stubView instanceof ViewStub) {
                // A ViewStub inflates in place of itself, and the result is cast to ViewGroup, so
                // a root that is not a group throws ClassCastException.
                result = (ViewGroup) ((ViewStub) stubView).inflate();
            } else {
                result = (ViewGroup) stubView;
            }

            return result;
        } else {
            // The stub is removed only when its parent is a ViewGroup, so that the custom view
            // takes its place.
            if (stubView != null) {
                ViewParent parent = stubView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(stubView);
                }
            }

            ViewGroup result;
            if (customView instanceof ViewStub) {
                result = (ViewGroup) ((ViewStub) customView).inflate();
            } else {
                result = (ViewGroup) customView;
            }

            return result;
        }
    }

    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message message;
        if (listener != null) {
            // The message carries whichButton and the listener, ready to be sent when the button
            // is clicked.
            message = this.buttonHandler.obtainMessage(whichButton, listener);
        } else {
            message = null;
        }

        // -3, -2 and -1 are DialogInterface BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE; a
        // later call for the same button overwrites the earlier text and message.
        switch (whichButton) {
            case -3:
                this.neutralText = text;
                this.neutralMessage = message;
                break;
            case -2:
                this.negativeText = text;
                this.negativeMessage = message;
                break;
            case -1:
                this.positiveText = text;
                this.positiveMessage = message;
                break;
            default:
                // Any other value goes to throwIllegalArgumentMessage, and the message obtained
                // above is not stored.
                MultiFunctionAdapter.throwIllegalArgumentMessage("Button does not exist");
        }

    }
}
