/*
 * Handles taps on debug-setting rows, choosing the action by the tapped item's key. Three keys
 * cycle a stored preference through a fixed sequence. Those branches write the new value through
 * Preferences, copy it into the item's content and notify the adapter at the same position so the
 * row redraws. The "DebugCohortDayOffset" key opens a signed-number dialog whose OK button hands
 * the input, item and position to DebugCohortOffsetListener.
 */
package unnamed;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.setting.TestItemBean;

public final class DebugItemClickListener implements OnItemClickListener {
    public final ToolsFragment host;

    public DebugItemClickListener(ToolsFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ToolsFragment self = host;

        // The item is looked up in the host fragment's adapter, not in the adapter passed in. A
        // missing item or an empty key ends the tap silently.
        TestItemBean item = self.adapter.getItem(position);
        if (item == null) return;

        String key = item.getKey();
        if (TextUtils.isEmpty(key)) return;

        switch (key) {
            // Cycle is empty, then Collage, then AdEnhance, then AIGC, then back to empty. Because
            // contains() is tested in that order, a stored value containing none of the three
            // words is written back unchanged. A value such as "Collage_AIGC" matches Collage
            // first and becomes AdEnhance.
            case "TestDeepLinkString": {
                String deepLink = Preferences.getString("TestDeepLinkString", "");
                if (TextUtils.isEmpty(deepLink)) {
                    deepLink = "Collage";
                } else if (deepLink.contains("Collage")) {
                    deepLink = "AdEnhance";
                } else if (deepLink.contains("AdEnhance")) {
                    deepLink = "AIGC";
                } else if (deepLink.contains("AIGC")) {
                    deepLink = "";
                }

                Preferences.putString(item.getKey(), deepLink);
                item.setContent(deepLink);
                self.adapter.notifyItemChanged(position);
                break;
            }

            case "DebugCohortDayOffset": {
                // The EditText and the dialog both need the host's host as their Context, so
                // nothing is shown when it is null.
                if (self.host == null) return;

                EditText editText = new EditText(self.host);
                // The signed flag lets the user enter negative offsets such as -3 as well as
                // positive ones.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                editText.setHint("+N / -N");

                // The prefilled text is the stored offset only when ObjectsUtil.isDebug is true;
                // otherwise the field starts at 0 whatever is stored.
                String currentOffset = String.valueOf(
                        ObjectsUtil.isDebug ? Preferences.getInt("DebugCohortDayOffset", 0) : 0
                );
                editText.setText(currentOffset);
                editText.setSelection(editText.getText().length());

                AlertDialog.Builder builder = new AlertDialog.Builder(self.host)
                        .setTitle("Cohort Day Offset");

                builder.setMessage("留存埋点在可信时间上叠加的天数偏移，仅非正式包生效");

                builder.setView(editText)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok,
                                new DebugCohortOffsetListener(self, editText, item, position))
                        .create()
                        .show();
                break;
            }

            case "TEST_FIXED_RES_MD5": {
                // This key keeps its value under "TEST_FIXED_RES_MD5_VALUE", not under the item's
                // own key, and the first tap stores prompt_1.
                String current = Preferences.getString("TEST_FIXED_RES_MD5_VALUE", "");
                if (TextUtils.isEmpty(current)) {
                    Preferences.putString("TEST_FIXED_RES_MD5_VALUE", "prompt_1");
                    item.setContent("prompt_1");
                } else {
                    // 循环切换 prompt_1 ~ prompt_6
                    String[] values = {"prompt_1", "prompt_2", "prompt_3", "prompt_4", "prompt_5", "prompt_6"};
                    for (int i = 0; i < values.length; i++) {
                        if (TextUtils.equals(current, values[i])) {
                            // The modulo wraps the last value around: for prompt_6, i is 5 and (5
                            // + 1) % 6 is 0, giving prompt_1.
                            String next = values[(i + 1) % values.length];
                            Preferences.putString("TEST_FIXED_RES_MD5_VALUE", next);
                            item.setContent(next);
                            break;
                        }
                    }
                }

                // If the stored value matches none of the six names, the loop changes nothing, but
                // the row is still notified.
                self.adapter.notifyItemChanged(position);
                break;
            }

            case "DebugHostType": {
                // The stored type grows by one on every tap with no upper bound: the default 0
                // becomes 1, then 2, and so on. The label comes from ToolsFragment.hostTypeName.
                int hostType = Preferences.getInt("DebugHostType", 0) + 1;
                Preferences.putInt(item.getKey(), hostType);
                item.setContent(ToolsFragment.hostTypeName(hostType));
                self.adapter.notifyItemChanged(position);
                break;
            }
        }
    }
}
