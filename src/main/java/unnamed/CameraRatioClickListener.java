/*
 * Handles a tap in the camera ratio list by reading the tapped CameraRatioItem from the activity's
 * ratioAdapter at the tapped position. It hides the focus light, stores the ratio in the
 * presenter's session config, then swaps the ratio icon, applies the ratio and closes the list.
 * The listener holds only its activity and works through that activity's public fields.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.camera.CameraRatioItem;
import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;

/**
 * 相机比例点击事件监听器
 * 
 * 处理用户选择相机比例的点击事件，管理比例切换和UI更新
 * 
 * 功能：
 * - 处理比例选择点击事件
 * - 更新相机预览比例
 * - 管理比例相关UI状态
 * 
 * 业务逻辑：
 * - 点击回调：响应用户的比例选择操作
 * - 状态更新：更新相机的比例配置
 */

/**
 * 相机比例点击监听器
 * 作用：处理相机比例列表的项目点击事件
 * 说明：管理比例选择操作，更新UI和预览比例设置
 */
public final class CameraRatioClickListener implements OnItemClickListener {
    public final CameraActivity activity;

    public CameraRatioClickListener(CameraActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        CameraActivity cameraActivity = this.activity;
        final CameraRatioItem entity = cameraActivity.ratioAdapter.getData().get(i);
        cameraActivity.binding.focusLightView.setVisibility(View.INVISIBLE);
        CameraPreviewController presenter = cameraActivity.presenter;
        int mCameraRatioRatio = entity.mCameraRatioRatio;
        RecordingState mCameraInstance = presenter.session;
        // With no session, only the config update is skipped; the icon, applyRatio and hiding the
        // list still run.
        if (mCameraInstance != null) {
            mCameraInstance.config.ratio = mCameraRatioRatio;
        }
        cameraActivity.binding.ivRatio.setImageResource(entity.mResId);
        cameraActivity.applyRatio(entity.mCameraRatioRatio);
        cameraActivity.hideRatioList();
    }
}
