package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;
import com.bravonex.pridavio.databinding.FragmentDoodleTextBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextFontAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.List;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The doodle's text entry page (fragment_doodle_text), opened over the editor by the doodle
 * screen with the current text, font, colour and colour position ("key_text", "key_text_font",
 * "key_text_color", "key_color_pos"). Its tabs (ToolItemClickListener) show the colour list (the
 * doodle colours, without the doodle list's two picker tiles) or the font list (the font packs);
 * a colour goes on the edit text, a font too (downloaded first when it is not on the device,
 * DoodleTextPresenter). Apply (DoodleTextClickListener) posts the text, the edit text's colour,
 * its font and the colour's position in the doodle list as a DoodleTextEvent, which the doodle
 * screen takes for its text brush, and closes the page; blank text falls back to the default
 * hint. Cancel and the back key close it unchanged.
 */
public class TextEditFragment extends BaseMvpFragment<FragmentDoodleTextBinding, TextEditFragment, DoodleTextPresenter> {
    public String textFont;
    public int textColor;
    public int colorPosition;
    /** The font the page opened with: apply posts it unless a font was picked (the edit text's tag). */
    public String defaultTag;
    public ColorAdapter colorAdapter;
    public CenterLayoutManager colorLayoutManager;
    public TextFontAdapter fontAdapter;
    public int selectedFontPosition = -1;

    @Override
    public String getFragmentTag() {
        return "TextEditFragment";
    }

    @Override
    public HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDoodleTextBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public PresenterView createPresenter(BaseMvpFragment fragment) {
        return new DoodleTextPresenter(this);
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
        defaultTag = textFont;
        if (!TextUtils.isEmpty(textFont)) {
            binding.editText.setTypeface(FontFileUtils.createTypeface(localeContext, textFont));
        }
        colorAdapter = new ColorAdapter(false);
        colorAdapter.setNewData(SerializationHelper.loadFromRaw(localeContext, R.raw.local_doodle_color));
        // The doodle list's position less its two picker tiles; -1 (none) and -2 (default) stay.
        colorAdapter.selectedPosition = colorPosition >= 0 ? colorPosition - 2 : colorPosition;
        colorLayoutManager = new CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false);
        binding.recyclerColor.setLayoutManager(colorLayoutManager);
        binding.recyclerColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new ToolItemClickListener(this, 1));
        int size = DensityUtils.dpToPx(localeContext, 56.0f);
        fontAdapter = new TextFontAdapter(localeContext, size, size);
        List fonts = ConfigProvider.parseList(TextFontRvItem.class, IoUtils.readString(localeContext.getResources().openRawResource(R.raw.local_font_packs)));
        for (int i = 0; i < fonts.size(); i++) {
            if (TextUtils.equals(((TextFontRvItem) fonts.get(i)).mSourcePath, textFont)) {
                selectedFontPosition = i;
            }
        }
        fontAdapter.setNewData(fonts);
        fontAdapter.setSelectedPosition(selectedFontPosition);
        binding.recyclerFont.setLayoutManager(new CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false));
        binding.recyclerFont.setAdapter(fontAdapter);
        fontAdapter.setOnItemClickListener(new ToolItemClickListener(this, 2));
        binding.layoutApplyCancel.bottomTab.setOnTabSelectedChangeListener(new ToolItemClickListener(this, 0));
        setSecondPanelVisible(false);
        binding.layoutApplyCancel.ivBtnApply.setOnClickListener(new DoodleTextClickListener(this, 1));
        binding.layoutApplyCancel.ivBtnCancel.setOnClickListener(new DoodleTextClickListener(this, 0));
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

    /** The colour list (tab 0). */
    public final void setFirstPanelVisible(boolean visible) {
        binding.recyclerColor.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The font list (tab 1). */
    public final void setSecondPanelVisible(boolean visible) {
        binding.recyclerFont.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void applyTextColor(int color) {
        textColor = color;
        binding.editText.setTextColor(color);
    }

    @Override
    public boolean onBackPressed() {
        setKeyboardShown(false);
        AppUtils3.popBackStackToFragment(host, TextEditFragment.class);
        return true;
    }
}
