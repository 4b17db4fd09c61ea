/*
 * Dialog button handler that reads a typed day offset, stores it in preferences and redraws one
 * settings row to show it. Empty text, a lone "-" and text that fails to parse all store 0.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.bravonex.pridavio.data.itembean.setting.TestItemBean;

public final class DebugCohortOffsetListener implements DialogInterface.OnClickListener {
    public final ToolsFragment owner;
    public final EditText input;
    public final TestItemBean item;
    public final int position;

    public DebugCohortOffsetListener(ToolsFragment owner, EditText input, TestItemBean item, int position) {
        this.owner = owner;
        this.input = input;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int buttonIndex) {
        // Trimming lets " 5 " parse as 5 instead of failing and falling back to 0.
        String content = this.input.getText().toString().trim();
        int v2 = 0;
        int d1;
        // A lone "-" would make parseInt throw, so it is mapped to 0 directly, like empty text;
        // "-3" still parses to -3.
        if (!TextUtils.isEmpty(content) && !"-".equals(content)) {
            try {
                d1 = Integer.parseInt(content);
            } catch (NumberFormatException e) {
                d1 = 0;
            }
        } else {
            d1 = 0;
        }
        // The offset is saved before the label is built, so the read below sees the new value.
        Preferences.putInt("DebugCohortDayOffset", d1);
        // The label shows the stored offset only while debugEnabled is set. Otherwise it reads
        // "0 day(s)", even though the offset was saved.
        String updatedContent = new StringBuilder().append(TrustedTimeHolder.debugEnabled ? Preferences.getInt(
                "DebugCohortDayOffset", 0
        ) : v2).append(" day(s)").toString();
        this.item.setContent(updatedContent);
        // Only the row at position is rebound, so the adapter must still hold this item at that
        // index.
        this.owner.adapter.notifyItemChanged(this.position);
    }
}
