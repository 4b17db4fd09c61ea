/*
 * Callback contract for an item operation: state changes, byte progress, the saved file with its
 * source URL and group, and failure with cause, message id and error code.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;

import java.io.File;

public interface ItemOperationCallback {
        void onItemStateChanged(int newState, BaseItemElement item, String itemId);
        void onProgressUpdate(long downloadedBytes, long totalBytes, BaseItemElement item);
        void onFileSaved(File outputFile, String downloadUrl, int groupId, BaseItemElement item);
        void onItemFailed(Throwable cause, String errorMessageId, int errorCode, BaseItemElement item);
    }
