/*
 * Holds a mode, an int and two objects whose meaning depends on the interface method called.
 * accept reads them as a GoogleCloudFileOperator, an expected upload count and a CacheIndexStore:
 * when the number of results with a URL equals that count and the request is not cancelled, it
 * records local-file-to-URL mappings, fills the store's CloudAITaskParams and starts the task
 * through its CloudAiTaskOperator, failing the task on error. invoke reads them as old and new
 * player positions and a discontinuity reason and reports them to the listener it is given.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.net.service.cloud.CloudImageMapper;
import com.bravonex.pridavio.net.service.data.CloudAITaskParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;
import com.google.android.exoplayer2.Player;

public final class UploadTaskHandler implements ResultCallback4, Consumer1, Consumer, GuardedWork {

   public final int mode;
   /**
    * In accept the number of uploads that must carry a URL; in invoke the discontinuity reason.
    */
   public final int index;
   public final Object owner;
   public final Object payload;

   public UploadTaskHandler(SettingsData settingsData, BufferAllocator allocator, int index) {
      this.mode = 3;
      this.owner = settingsData;
      this.payload = allocator;
      this.index = index;
   }

   @Override
   public void accept(Object value) {
      GoogleCloudFileOperator request = (GoogleCloudFileOperator) this.owner;
      int expected = this.index;
      CacheIndexStore store = (CacheIndexStore) this.payload;
      List results = (List) value;
      request.getClass();
      int uploaded = 0;

      // Expecting 2 with one empty URL counts 1, so nothing starts and upload failed is logged
      // unless cancelled.
      for(UploadResult result : (List<UploadResult>) results) {
         if(!TextUtils.isEmpty(result.url)) {
            ++uploaded;
         }
      }

      // A cancelled request gets neither the task start nor the failure log.
      boolean canceled = request.cancelled;
      if(uploaded == expected) {
         if(!canceled) {
            CloudAiTaskOperator operator = (CloudAiTaskOperator) store.target;
            ArrayList files = (ArrayList) store.source;
            if(results != null) {
               for(UploadResult result : (List<UploadResult>) results) {
                  if(result != null) {
                     String url = result.url;
                     if(TextUtils.isEmpty(url)) {
                        continue;
                     }

                     // The URL is recorded in CloudImageMapper for the first upload item with a
                     // file whose tag equals the result key.
                     for(UploadItem uploadFile : (ArrayList<UploadItem>) files) {
                        if(uploadFile != null) {
                           File localFile = uploadFile.file;
                           if(localFile != null && TextUtils.equals(uploadFile.tag, result.key)) {
                              CloudImageMapper.put(localFile.getAbsolutePath(), url);
                              break;
                           }
                        }
                     }
                  }
               }
            }

            CloudAITaskParams params = (CloudAITaskParams) store.buffer;
            String taskId = (String) store.cache;
            if(results != null && !results.isEmpty()) {
               try {
                  for(UploadResult result : (List<UploadResult>) results) {
                     String key = result.key;
                     String url = result.url;
                     // A result keyed mask sets the mask URL, creating ExpandData if the params
                     // have none; every other key overwrites the result URL, so the last such
                     // result wins.
                     if(TextUtils.equals(key, "mask")) {
                        CloudAITaskParams.ExpandData expand = params.getExpand();
                        if(expand == null) {
                           expand = new CloudAITaskParams.ExpandData();
                           params.setExpand(expand);
                        }

                        expand.setMaskUrl(url);
                        continue;
                     }

                     params.setResUrl(url);
                  }

                  operator.startTask(taskId, params);
               } catch (Exception ex) {
                  // Any exception while filling params or starting the task sets state 3, records
                  // it and fails the task with its message.
                  operator.taskState = 3;
                  Analytics.recordException(new IllegalStateException("upload file failed:", ex), null, "");
                  operator.failTask(3, taskId, "upload file failed:" + ex.getMessage());
               }
            } else {
               // An empty list only reaches here when the expected count is 0, and it fails the
               // task too.
               operator.taskState = 3;
               operator.failTask(3, taskId, "upload file failed");
            }
            return;
         }
      } else if(!canceled) {
         store.logEvent("upload failed");
      }
   }

   @Override
   public Object execute() {
      SettingsData settings = (SettingsData) this.owner;
      BufferAllocator allocator = (BufferAllocator) this.payload;
      // Android datatransport internals, not reachable from outside it; nothing in the app creates this kind.
      return null;
   }

   /**
    * Mode 0 calls both onPositionDiscontinuity overloads on a Player.Listener, single-argument
    * first; any other mode calls only the three-argument form on a PlayerEventListener.
    */
   @Override
   public void invoke(Object value) {
      int mode = this.mode;
      Object payload = this.payload;
      Object owner = this.owner;
      int reason = this.index;
      switch(mode) {
      case 0:
         Player.PositionInfo oldPosition = (Player.PositionInfo) owner;
         Player.PositionInfo newPosition = (Player.PositionInfo) payload;
         Player.Listener listener = (Player.Listener) value;
         listener.onPositionDiscontinuity(reason);
         listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
         return;
      default:
         Player.PositionInfo oldMediaPosition = (Player.PositionInfo) owner;
         Player.PositionInfo newMediaPosition = (Player.PositionInfo) payload;
         PlayerEventListener eventListener = (PlayerEventListener) value;
         eventListener.getClass();
         eventListener.onPositionDiscontinuity(oldMediaPosition, newMediaPosition, reason);
         return;
      }
   }

   public UploadTaskHandler(GoogleCloudFileOperator owner, int index, CacheIndexStore store) {
      this.mode = 2;
      this.owner = owner;
      this.index = index;
      this.payload = store;
   }

   public UploadTaskHandler(Object owner, int index, Object payload, int mode) {
      this.mode = mode;
      this.index = index;
      this.owner = owner;
      this.payload = payload;
   }
}
