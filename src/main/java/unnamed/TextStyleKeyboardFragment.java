/*
 * Text entry screen shown over the image editor with the soft keyboard. While its view exists, the
 * editor's touch control is in loading state; the input is filled from the Key.Edit.TextString
 * argument. On resume it runs one KeyboardShowTask at once and posts the shared one after twice
 * IME_ANIMATION_DURATION_KEY. Apply posts the typed text as an InputStringEvent and pops back;
 * cancel hides the keyboard and pops back, telling the activity only when ClassHelper.hasFragment
 * finds no TextFragment. If the view goes away without either button, onDestroyView still applies
 * the input.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.event.InputStringEvent;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentTextStyleKeybordBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

import lornenor.pictureeditor.photoeditor.R;

public class TextStyleKeyboardFragment extends BaseFragment<FragmentTextStyleKeybordBinding> implements View.OnClickListener {
    /**
     * Cleared in onPause; when still false in onViewCreated, the keyboard is shown there.
     */
    public boolean keyboardShown;
    /**
     * Set by any button click that gets past the click block, so onDestroyView doesn't apply the
     * text again or after a cancel.
     */
    public boolean actionClicked;
    public String hintText;
    public String defaultText;

    /**
     * One shared instance, so onPause and onResume can remove its pending post by reference.
     */
    public final KeyboardShowTask keyboardShowTask = new KeyboardShowTask(this, 0);

    @Override
    public final String getFragmentTag() {
        return "TextKeybordStyleFragment";
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentTextStyleKeybordBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // A non-null bundle means the fragment is being recreated from saved state; it then pops
        // the back stack with its own class before the normal onCreate.
        if (bundle != null) {
            AppUtils3.popBackStackToFragment(this.host, getClass());
        }
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Leaving without pressing apply or cancel still commits the typed text
        if (!actionClicked) {
            applyInput();
        }
        // The host must be an ImageEditActivity or the cast throws; a null activity binding is
        // skipped.
        HasRootView activityBinding = ((ImageEditActivity) this.host).binding;
        if (activityBinding != null) {
            ((ActivityEditBinding) activityBinding).layoutControl.touchControlView.setLoading(false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dropping the pending post keeps the task from running while paused.
        this.mainHandler.removeCallbacks(this.keyboardShowTask);
        this.keyboardShown = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((FragmentTextStyleKeybordBinding) this.binding).etInput.requestFocus();
        ((FragmentTextStyleKeybordBinding) this.binding).etInput.setVisibility(View.VISIBLE);
        new KeyboardShowTask(this, 1).run();
        Handler handler = this.mainHandler;
        KeyboardShowTask keyboardShowTask = this.keyboardShowTask;
        // Removing first keeps at most one post of the shared task pending.
        handler.removeCallbacks(keyboardShowTask);
        handler.postDelayed(keyboardShowTask, ImeAnimationController.IME_ANIMATION_DURATION_KEY * 2L);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BaseActivity activity = (ImageEditActivity) this.host;
        HasRootView activityBinding = activity.binding;
        if (activityBinding != null) {
            ((ActivityEditBinding) activityBinding).layoutControl.touchControlView.setLoading(true);
        }
        activity.stateHolder.insetsState.observe(getViewLifecycleOwner(), new MultiTypeObserver(3, this));
        if (!this.keyboardShown) {
            EditorProUtils.showKeyboard(((FragmentTextStyleKeybordBinding) this.binding).etInput);
        }
        ((FragmentTextStyleKeybordBinding) this.binding).etInput.setBackKeyListener(new MultiTypeHandler(17, this));
        ((FragmentTextStyleKeybordBinding) this.binding).ivBtnApply.setOnClickListener(this);
        ((FragmentTextStyleKeybordBinding) this.binding).ivBtnCancel.setOnClickListener(this);
        // The hint is empty, so an argument equal to the default placeholder shows an empty field
        // rather than the placeholder.
        this.hintText = "";
        this.defaultText = this.localeContext.getString(R.string.default_textstring);
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            String string = baseBundle.getString("Key.Edit.TextString", "");
            // An argument equal to the localized default text counts as no text; any other value,
            // including a missing key read as empty, is put in the field.
            if (TextUtils.equals(this.defaultText, string)) {
                ((FragmentTextStyleKeybordBinding) this.binding).etInput.setHint(this.hintText);
            } else {
                ((FragmentTextStyleKeybordBinding) this.binding).etInput.setText(string);
                // For example, "Hello" has length 5, so the cursor lands after the last character.
                int length = string.length();
                ((FragmentTextStyleKeybordBinding) this.binding).etInput.setSelection(length);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // While clicks are blocked the click does nothing and actionClicked stays false.
        if (!Animator2.getInstance().isClickBlocked()) {
            this.actionClicked = true;
            ((FragmentTextStyleKeybordBinding) this.binding).etInput.clearFocus();
            int id = view.getId();
            if (id == R.id.iv_btn_apply) {
                applyInput();
                AppUtils3.popBackStackToFragment(this.host, TextStyleKeyboardFragment.class);
            } else if (id == R.id.iv_btn_cancel) {
                cancelEdit();
            }
        }
    }

    public final void cancelEdit() {
        // The activity hears of the cancel only when no TextFragment is found on the host.
        if (!ClassHelper.hasFragment(this.host, TextFragment.class)) {
            ((ImageEditActivity) this.host).onTextInputCancelled();
        }
        EditorProUtils.hideKeyboard(((FragmentTextStyleKeybordBinding) this.binding).etInput);
        AppUtils3.popBackStackToFragment(this.host, TextStyleKeyboardFragment.class);
    }

    public final void applyInput() {
        Editable editable = ((FragmentTextStyleKeybordBinding) binding).etInput.getText();
        // A null Editable skips everything, including hiding the keyboard.
        if (editable != null) {
            String string = editable.toString();
            // Input made only of whitespace is replaced by the default text before posting.
            if (TextUtils.isEmpty(string.trim())) {
                string = this.defaultText;
            }
            AppEventBus.getInstance();
            InputStringEvent inputStringEvent = new InputStringEvent(string);
            AppEventBus.post(inputStringEvent);
            EditorProUtils.hideKeyboard(((FragmentTextStyleKeybordBinding) binding).etInput);
        }
    }
}
