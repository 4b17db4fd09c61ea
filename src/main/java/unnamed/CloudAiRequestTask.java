/*
 * Builds the JSON request body for a cloud image task and returns what
 * ImageServerRouter.decryptOrWrap makes of its serialized text. taskType picks the fields: types 0
 * and 1 send a style id with face-detection data, and any other type maps styleKey to fixed
 * enhancement options. Each branch reads owner.lastRequest when call runs, takes the resource URL
 * from params, and adds the storage bucket name. Exceptions while filling the object are
 * swallowed, so a partly filled body can still be returned.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.net.service.data.CloudAITaskParams;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CloudAiRequestTask implements Callable {
    /**
     * Branch selector for call: 0 and 1 build style requests, and every other value builds an
     * enhancement request.
     */
    public final int taskType;
    public final CloudAiTaskOperator owner;
    public final CloudAITaskParams params;
    /**
     * For types 0 and 1 the part after the first "##" is the style id, so "x##42##y" gives "42";
     * for other types the whole key is matched as an operation name.
     */
    public final String styleKey;

    public CloudAiRequestTask(CloudAiTaskOperator owner, CloudAITaskParams params, String styleKey, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.params = params;
        this.styleKey = styleKey;
    }

    @Override
    public final Object call() {
        switch (taskType) {
            case 0:
                {
                    // Read at call time rather than at construction, so it reflects whatever the
                    // owner last stored.
                    FaceDetectionResult config = owner.lastRequest;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("image_name", params.getResUrl());
                        // The style id follows the "##" separator in the style key
                        String styleId;
                        String[] parts;
                        // Guards null and keys without a separator: "abc" splits into one part and
                        // yields an empty style id.
                        if (styleKey != null && (parts = styleKey.split("##")).length > 1) {
                            styleId = parts[1];
                        } else {
                            styleId = "";
                        }
                        object.put("style_id", styleId);
                        JSONArray faceDetections;
                        // With no prior request or no detections an empty array is sent, which
                        // serializes as "[]".
                        if (config == null || (faceDetections = config.faceDetections) == null) {
                            faceDetections = new JSONArray();
                        }
                        int faceIndex = config != null ? config.faceIndex : 0;
                        // The detections go in as a JSON string, not as a nested array.
                        object.put("face_detections", faceDetections.toString());
                        object.put("choose_face_index", faceIndex);
                        object.put("nb", StorageConfigManager.getInstance().getBucketName().replace("gs://", ""));
                        String purchaseToken = params.getPurchaseToken();
                        // The "pro_t" key is added only for a non-empty token; a null or empty
                        // token leaves it out.
                        if (!TextUtils.isEmpty(purchaseToken)) {
                            object.put("pro_t", purchaseToken);
                        }
                    } catch (Exception e) {
                        // ignored: the request is sent with whatever was filled in
                    }
                    return ImageServerRouter.decryptOrWrap(object.toString());
                }
            case 1:
                {
                    FaceDetectionResult config = owner.lastRequest;
                    // Unlike type 0, this split has no null check on styleKey.
                    String[] parts = styleKey.split("##");
                    String styleId;
                    if (parts.length > 1) {
                        styleId = parts[1];
                    } else {
                        styleId = "";
                    }
                    JSONObject object = new JSONObject();
                    try {
                        object.put("image_name", params.getResUrl());
                        // The same id is sent under both "style_name" and "style_id".
                        object.put("style_name", styleId);
                        object.put("style_id", styleId);
                        JSONArray faceDetections;
                        if (config == null || (faceDetections = config.faceDetections) == null) {
                            faceDetections = new JSONArray();
                        }
                        int faceIndex = config != null ? config.faceIndex : 0;
                        object.put("face_detections", faceDetections.toString());
                        object.put("choose_face_index", faceIndex);
                        object.put("nb", StorageConfigManager.getInstance().getBucketName().replace("gs://", ""));
                    } catch (Exception e) {
                        // ignored: the request is sent with whatever was filled in
                    }
                    return ImageServerRouter.decryptOrWrap(object.toString());
                }
            default:
                {
                    FaceDetectionResult config = owner.lastRequest;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("image_name", params.getResUrl());
                        switch (styleKey) {
                            case "enhance_ultra_hd":
                                object.put("process_type", "1");
                                break;
                            case "enhance_restore":
                                object.put("use_mask", "1");
                                object.put("process_type", "");
                                break;
                            case "upscale_enhance":
                                // Falls back to 0.0 when there is no prior request to take a scale
                                // from.
                                object.put("scales", config != null ? config.scale : 0.0);
                                break;
                            case "enhance_portrait":
                                object.put("process_type", "0");
                                break;
                            case "ai_remove":
                                CloudAITaskParams.ExpandData expand = params.getExpand();
                                // Without expand data an empty mask name is sent.
                                object.put("mask_name", expand != null ? expand.getMaskUrl() : "");
                                break;
                            // Unrecognized keys still send both option fields, each as an empty
                            // string.
                            default:
                                object.put("use_mask", "");
                                object.put("process_type", "");
                                break;
                        }
                        object.put("nb", StorageConfigManager.getInstance().getBucketName().replace("gs://", ""));
                    } catch (Exception e) {
                        // ignored: the request is sent with whatever was filled in
                    }
                    return ImageServerRouter.decryptOrWrap(object.toString());
                }
        }
    }
}
