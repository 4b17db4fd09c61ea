package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.bravonex.pridavio.data.event.DoodleTextEvent;
import com.bravonex.pridavio.databinding.FragmentDoodleTextBinding;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The doodle's text entry page (fragment_doodle_text), opened over the editor by the doodle
 * screen with the current text, font, colour and colour position ("key_text", "key_text_font",
 * "key_text_color", "key_color_pos"). Apply posts the text as a DoodleTextEvent, which the doodle
 * screen takes for its text brush, and closes the page; blank text falls back to the default hint.
 * Cancel and the back key close it unchanged.
 */
public class TextEditFragment extends BaseFragment<FragmentDoodleTextBinding> {
    public String textFont;
    public int textColor;
    public int colorPosition;

    @Override
    public String getFragmentTag() {
        return "TextEditFragment";
    }

    @Override
    public HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDoodleTextBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String text = null;
        if (arguments != null) {
            text = arguments.getString("key_text");
            textFont = arguments.getString("key_text_font");
            textColor = arguments.getInt("key_text_color", 0xFFFFFFFF);
            colorPosition = arguments.getInt("key_color_pos", -2);
        }
        binding.editText.setText(text);
        if (text != null) {
            binding.editText.setSelection(text.length());
        }
        binding.editText.setTextColor(textColor);
        if (!TextUtils.isEmpty(textFont)) {
            binding.editText.setTypeface(FontFileUtils.createTypeface(localeContext, textFont));
        }
        binding.layoutApplyCancel.ivBtnApply.setOnClickListener(v -> apply());
        binding.layoutApplyCancel.ivBtnCancel.setOnClickListener(v -> onBackPressed());
        binding.editText.requestFocus();
        setKeyboardShown(true);
    }

    public final void setKeyboardShown(boolean shown) {
        InputMethodManager manager = (InputMethodManager) localeContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null || binding == null) {
            return;
        }
        if (shown) {
            manager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
        }
    }

    public final void apply() {
        setKeyboardShown(false);
        String text = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            text = localeContext.getString(R.string.default_text_hint);
        }
        AppEventBus.post(new DoodleTextEvent(text, textColor, textFont, colorPosition));
        AppUtils3.popBackStackToFragment(host, TextEditFragment.class);
    }

    @Override
    public boolean onBackPressed() {
        setKeyboardShown(false);
        AppUtils3.popBackStackToFragment(host, TextEditFragment.class);
        return true;
    }
}
