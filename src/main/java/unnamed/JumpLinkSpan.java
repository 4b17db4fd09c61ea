/*
 * A tap on this help-text link asks the adapter for its host context and opens jumpUrl through a
 * view intent in a new task. When no installed app can handle the link, the tap only logs it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bravonex.pridavio.ui.adapter.recyclerview.setting.QAAdapter;

/** The link in a help text (QAAdapter): a tap opens jumpUrl in the browser. */
public final class JumpLinkSpan extends ClickableSpan {
    public final QAAdapter adapter;
    public final String jumpUrl;

    public JumpLinkSpan(QAAdapter adapter, String jumpUrl) {
        this.adapter = adapter;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void onClick(View widget) {
        Context context = QAAdapter.getHostContext(adapter);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
        // The new-task flag lets startActivity work even when the host context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.log("JumpLinkSpan", "no app for " + jumpUrl);
        }
    }
}
