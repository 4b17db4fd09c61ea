/*
 * Configures each tab the mediator creates: inflates a custom view, labels it from the fragment's
 * titles and shows a red point per RedPointManager for the group at the same position. Both lists
 * are read by position with getOrNull, so a missing title gives an empty label and a missing group
 * keeps the point hidden.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravonex.pridavio.data.itembean.cutout.CutoutBgGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import lornenor.pictureeditor.photoeditor.R;

/**
 * The tabs of the cutout background page (kind 23): each tab shows its page title upper-cased and
 * a red point while its group is new (the gradient group under "Background", the others under
 * "CutoutBG").
 */
public final class TwoActivityResultCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final CutoutBgGroupFragment fragment;

    public TwoActivityResultCallback(int kind, CutoutBgGroupFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Inflated with the fragment's locale context and attachToRoot false, because
        // setCustomView adds the view to the tab itself.
        View view = LayoutInflater.from(this.fragment.localeContext).inflate(R.layout.fragment_tab_default, tab.view, false);
        tab.setCustomView(view);
        String title = CollectionsKt.getOrNull(this.fragment.tabTitles, position);
        ((TextView) view.findViewById(R.id.tv_tag)).setText(TextUtils.isEmpty(title) ? "" : title.toUpperCase(Locale.ROOT));
        CutoutBgGroup group = (CutoutBgGroup) CollectionsKt.getOrNull(this.fragment.presenter.groups, position);
        boolean showRedPoint = false;
        if (group != null) {
            // Only the group id "gradient" maps to the Background component; any other id, null
            // included, maps to CutoutBG.
            String component = Objects.equals(group.mGroupId, "gradient") ? "Background" : "CutoutBG";
            showRedPoint = RedPointManager.isShowRedPoint(group.mGroupId, group.mRedpointVersion, component);
        }
        view.findViewById(R.id.view_redpoint).setVisibility(showRedPoint ? View.VISIBLE : View.GONE);
    }
}
