/*
 * Click handler for a text editing panel, where mode picks the action. Mode 0 hides the keyboard
 * and goes back. Any other mode hides the keyboard, posts a DoodleTextEvent with the trimmed text
 * (or the default hint when empty), the text color, a tag (the edit field's tag if set, else the
 * panel default) and a color position, then removes the panel.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import android.view.View;

import com.bravonex.pridavio.data.event.DoodleTextEvent;
import com.bravonex.pridavio.databinding.FragmentDoodleTextBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;

import lornenor.pictureeditor.photoeditor.R;

public final class DoodleTextClickListener implements View.OnClickListener {
	
	public final int mode;
	public final TextEditFragment owner;
	
	public DoodleTextClickListener(TextEditFragment fragment, int mode) {
		this.mode = mode;
		this.owner = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		
		switch (mode) {
			default: {
				owner.setKeyboardShown(false);
				String text = owner.binding.editText.getText().toString().trim();
				if (TextUtils.isEmpty(text)) {
					text = owner.localeContext.getString(R.string.default_text_hint);
				}
				
				String textTag = owner.defaultTag;
				String editTag = (String) owner.binding.editText.getTag();
				if (!TextUtils.isEmpty(editTag)) {
					textTag = editTag;
				}
				
				ColorAdapter colorAdapter = owner.colorAdapter;
				int position = colorAdapter.selectedPosition;
				// Example: a selected position of 0 is sent as 2, while -1, meaning no selection,
				// is sent as -1.
				if (position >= 0) {
					position += 2;
				}
				
				AppEventBus eventBus = AppEventBus.getInstance();
				DoodleTextEvent event = new DoodleTextEvent(text, owner.binding.editText.getCurrentTextColor(), textTag, position);
				eventBus.post(event);
				owner.removeSelf();
				return;
			}
			case 0: {
				owner.setKeyboardShown(false);
				owner.onBackPressed();
				return;
			}
		}
	}
}
