/*
 * A Callable whose taskId picks the job. Id 0 asks AppUtils5.isLocaleAllowed whether the
 * poor-network region list applies and stores the answer in ObjectsUtil.poorNetwork. Any other id
 * returns ImageLoadUtils.loadCollageLayouts for the owner's context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bravonex.pridavio.AppApplication;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;
import java.util.concurrent.Callable;

public final class PoorNetworkTask implements Callable {
   public final int taskId;
   public final ShareUriTask owner;

   public PoorNetworkTask(ShareUriTask owner, int taskId) {
      this.taskId = taskId;
      this.owner = owner;
   }

   @Override
   public final Object call() {
      int taskId = this.taskId;
      ActivityHolder owner = this.owner;
      switch(taskId) {
      case 0: {
         Context appContext = AppApplication.getAppContext();
         int poorNetwork = 0;
         try {
            String regionList = RemoteConfigManager2.getInstance(owner.context).getString("poor_network_region_list");
            // fall back to the bundled list when remote config has none
            String json = TextUtils.isEmpty(regionList)
                  ? IoUtils.readStream(appContext.getResources().openRawResource(R.raw.poor_network_local_list)) : regionList;
            // The JSON is parsed as a list of strings through StringListToken; the flag becomes 1
            // only when isLocaleAllowed accepts that list, and case 0 returns 0 whatever the
            // outcome.
            poorNetwork = AppUtils5.isLocaleAllowed(appContext, (List)new Gson().fromJson(json, new StringListToken().type)) ? 1 : 0;
         } catch (Throwable e) {
            // keep 0 when the list cannot be read or parsed
         }

         ObjectsUtil.poorNetwork = poorNetwork;
         return 0;
      }
      default:
         return ImageLoadUtils.loadCollageLayouts(owner.context);
      }
   }
}
