/*
 * Decides which on-device AI model items a feature still needs and starts their downloads.
 * Companion factory methods check files or ModelUtils results and build an AiModelChecker whose
 * six flags are true for each missing model group. Callers use requireNeedModel to get null when
 * nothing is missing. getLoadingModelNames then lists the names of the needed items, and
 * downloadAiModel queues those same items on DownloadManager2 and returns an estimated byte total.
 * check runs this flow on the IO dispatcher through ModelCheckCoroutine.
 */
package com.bravonex.pridavio.data

import android.content.Context
import android.widget.Toast
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import com.bravonex.pridavio.data.itembean.downloadItem.AiBeautyModeItem
import com.bravonex.pridavio.data.itembean.downloadItem.AiBeautySkinV2ModeItem
import com.bravonex.pridavio.data.itembean.downloadItem.FaceDetectModeItem
import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem
import com.bravonex.pridavio.data.itembean.downloadItem.SkinColorEffectItem
import com.bravonex.pridavio.data.itembean.downloadItem.SkinToneModelItem
import lornenor.pictureeditor.photoeditor.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ModelConfig
import unnamed.CommonUtils
import unnamed.DownloadManager2
import unnamed.FaceDetectManager
import unnamed.Preferences
import unnamed.ItemOperationCallback
import unnamed.ModelUtils
import unnamed.StringUtils
import kotlinx.coroutines.rx2.await
import unnamed.fileExists

/**
 * Estimated combined size of both face-landmark model files: 2,650,000 bytes.
 */
private const val FACE_LANDMARKS_MODEL_LENGTH = 1900000L + 750000L

/**
 * Estimated combined size of both skin-tone model files: 4,600,000 bytes.
 */
private const val SKIN_TONE_MODEL_LENGTH = 3000000L + 1600000L

/**
 * Each flag is true when that model group is missing and must be downloaded. The last three
 * default to false so callers that only care about the first three can omit them.
 */
class AiModelChecker(
    val mNeedFaceMode: Boolean, val mNeedAiBeautyModels: Boolean,
    val mNeedAiBeautySkinModels: Boolean, val mNeedFaceLandmarksModel: Boolean = false,
    val mNeedSkinToneModels: Boolean = false,
    val mNeedSkinColorEffectItem: Boolean = false,
) {
    companion object {
        /**
         * Only jumpType 30 can return true, and only when the face-detect cache is valid and both
         * buffing and beauty-skin models are ready. Every other jumpType returns false.
         */
        fun isKnownAvailable(context: Context, jumpType: Int): Boolean {
            return when (jumpType) {
                30 -> {
                    FaceDetectManager.getInstance(context).cacheValid
                            && ModelConfig.getInstance(context).buffingReady && ModelConfig.getInstance(context).beautySkinReady
                }

                else -> {
                    return false
                }
            }
        }

        /**
         * True only for the six download item types this class can queue. Any other item type
         * returns false.
         */
        @JvmStatic
        fun isProgressReportItem(item: BaseItemElement) = when (item) {
            is FaceDetectModeItem,
            is AiBeautyModeItem,
            is AiBeautySkinV2ModeItem,
            is FaceLandmarksModelItem,
            is SkinToneModelItem,
            is SkinColorEffectItem,
                -> true
            else -> false
        }

        /**
         * Each flag is the negation of an awaited ModelUtils result, so a true result (models
         * present) means no download. The cast throws ClassCastException if the result is not a
         * Boolean.
         */
        internal suspend fun aiRetouchChecker(context: Context): AiModelChecker {
            return AiModelChecker(
                mNeedFaceMode = !(ModelUtils.faceModels(context).await() as Boolean),
                mNeedAiBeautyModels = !(ModelUtils.buffingModels(context).await() as Boolean),
                mNeedAiBeautySkinModels = !(ModelUtils.beautySkinModel(context).await() as Boolean)
            )
        }

        /**
         * The landmark flag is set unless both landmark files exist, and the skin-tone flag is set
         * unless both segmentation model files exist. The three AI retouch flags are always false
         * here.
         */
        internal suspend fun skinToneChecker(context: Context): AiModelChecker {
            val faceLandmarksModelFile =
                FaceLandmarksModelItem.getModelPath(context, "face_det_picture.model")
            val shapeModelFile =
                FaceLandmarksModelItem.getModelPath(context, "face_lmks2.model")
            val mNeedFaceLandmarksModel =
                !(faceLandmarksModelFile.fileExists() && shapeModelFile.fileExists())
            val mNeedSkinToneModels =
                !(File(SkinToneModelItem.getModelPath(context, "skin_v3_3.0.0.model")).exists() &&
                        File(
                            SkinToneModelItem.getModelPath(
                                context,
                                "face_skin_seg_v2.model"
                            )
                        ).exists())
            val mNeedSkinColorEffectItem = !SkinColorEffectItem.isReady(context)
            return AiModelChecker(
                mNeedFaceMode = false,
                mNeedAiBeautyModels = false,
                mNeedAiBeautySkinModels = false,
                mNeedFaceLandmarksModel = mNeedFaceLandmarksModel,
                mNeedSkinToneModels = mNeedSkinToneModels,
                mNeedSkinColorEffectItem = mNeedSkinColorEffectItem
            )
        }

        /**
         * Needs only the two face-landmark files. The flag is false only when both exist.
         */
        internal suspend fun cartoonChecker(context: Context): AiModelChecker {
            val faceLandmarksModelFile =
                FaceLandmarksModelItem.getModelPath(context, "face_det_picture.model")
            val shapeModelFile =
                FaceLandmarksModelItem.getModelPath(context, "face_lmks2.model")
            val mNeedFaceLandmarksModel =
                !(faceLandmarksModelFile.fileExists() && shapeModelFile.fileExists())
            return AiModelChecker(
                mNeedFaceMode = false,
                mNeedAiBeautyModels = false,
                mNeedAiBeautySkinModels = false,
                mNeedFaceLandmarksModel = mNeedFaceLandmarksModel
            )
        }

        /**
         * Uses the same landmark-only rule as cartoonChecker: the flag is set if either file is
         * absent.
         */
        internal suspend fun faceAdjustChecker(context: Context): AiModelChecker {
            val faceLandmarksModelFile =
                FaceLandmarksModelItem.getModelPath(context, "face_det_picture.model")
            val shapeModelFile =
                FaceLandmarksModelItem.getModelPath(context, "face_lmks2.model")
            val mNeedFaceLandmarksModel =
                !(faceLandmarksModelFile.fileExists() && shapeModelFile.fileExists())
            return AiModelChecker(
                mNeedFaceMode = false,
                mNeedAiBeautyModels = false,
                mNeedAiBeautySkinModels = false,
                mNeedFaceLandmarksModel = mNeedFaceLandmarksModel
            )
        }

        /**
         * Uses the same landmark-only rule as cartoonChecker.
         */
        internal suspend fun headshotChecker(context: Context): AiModelChecker {
            val faceLandmarksModelFile =
                FaceLandmarksModelItem.getModelPath(context, "face_det_picture.model")
            val shapeModelFile =
                FaceLandmarksModelItem.getModelPath(context, "face_lmks2.model")
            val mNeedFaceLandmarksModel =
                !(faceLandmarksModelFile.fileExists() && shapeModelFile.fileExists())
            return AiModelChecker(
                mNeedFaceMode = false,
                mNeedAiBeautyModels = false,
                mNeedAiBeautySkinModels = false,
                mNeedFaceLandmarksModel = mNeedFaceLandmarksModel
            )
        }

        /**
         * Uses the same landmark-only rule as cartoonChecker.
         */
        internal suspend fun hairColorChecker(context: Context): AiModelChecker {
            val faceLandmarksModelFile =
                FaceLandmarksModelItem.getModelPath(context, "face_det_picture.model")
            val shapeModelFile =
                FaceLandmarksModelItem.getModelPath(context, "face_lmks2.model")
            val mNeedFaceLandmarksModel =
                !(faceLandmarksModelFile.fileExists() && shapeModelFile.fileExists())
            return AiModelChecker(
                mNeedFaceMode = false,
                mNeedAiBeautyModels = false,
                mNeedAiBeautySkinModels = false,
                mNeedFaceLandmarksModel = mNeedFaceLandmarksModel
            )
        }


        /**
         * Moves the model check onto Dispatchers.IO and casts its result to a nullable
         * AiModelChecker.
         */
        suspend fun check(context: Context, jumpType: Int) =
            withContext(
                Dispatchers.IO,
                { ModelCheckCoroutine(context, jumpType).checkModel() as AiModelChecker? }
            )
    }

    /**
     * Returns this when at least one flag is set, otherwise null, so a null result means nothing
     * needs downloading.
     */
    fun requireNeedModel(): AiModelChecker? {
        return if (mNeedFaceMode || mNeedAiBeautyModels || mNeedAiBeautySkinModels || mNeedFaceLandmarksModel || mNeedSkinToneModels || mNeedSkinColorEffectItem) {
            this
        } else null
    }

    /**
     * The items are added in a fixed order: face detect, AI beauty, beauty skin, both landmark
     * files, both skin-tone files, then the colour effect. Each flag can add one or two entries.
     */
    fun getLoadingModelNames(): ArrayList<String> {
        val needModels = buildList<BaseItemElement> {
            if (mNeedFaceMode) {
                add(FaceDetectModeItem())
            }
            if (mNeedAiBeautyModels) {
                add(AiBeautyModeItem())
            }
            if (mNeedAiBeautySkinModels) {
                add(AiBeautySkinV2ModeItem())
            }
            // Two items are added, matching the two files that skinToneChecker and the other
            // landmark checks test for.
            if (mNeedFaceLandmarksModel) {
                add(
                    FaceLandmarksModelItem(
                        "face_det_picture.model.zip",
                        "face_det_picture.model"
                    )
                )
                add(
                    FaceLandmarksModelItem(
                        "face_lmks2.model.zip",
                        "face_lmks2.model"
                    )
                )
            }

            if (mNeedSkinToneModels) {
                add(SkinToneModelItem.skinSeg())
                add(SkinToneModelItem.faceSkinSeg())
            }

            if (mNeedSkinColorEffectItem) {
                add(SkinColorEffectItem())
            }
        }

        // Each item's name is its mUrl with a trailing ".zip" removed, or the item's simple class
        // name when mUrl is null. A URL with no ".zip" suffix is kept whole.
        return needModels
            .mapTo(ArrayList()) {
                val url = it.mUrl
                if (url != null) {
                    url.removeSuffix(".zip")
                } else {
                    it.javaClass.simpleName
                }
            }
    }

    /**
     * The callback is registered before the network check, so it stays added even when this
     * returns 0 early. 0 is also returned when no flag is set.
     */
    fun downloadAiModel(context: Context, callBack: ItemOperationCallback): Long {
        val downloadManager = DownloadManager2.getInstance(context)
        downloadManager.addListener(callBack)
        if (!StringUtils.isNetworkAvailable(context)) {
            CommonUtils.showCenterToast(
                Toast.LENGTH_SHORT,
                context.getString(R.string.network_error)
            )
            return 0L
        }

        // Estimated download size in bytes of the required models
        var totalDownloadSize = 0L

        // The queueing order here differs from getLoadingModelNames. Each needed group adds its
        // estimated size to the total.
        if (mNeedFaceMode) {
            downloadManager.queueDownload(
                false, FaceDetectModeItem(), callBack, 2,
                false, false
            )
            // 3,871,734 + 314,734 + 272,388 = 4,458,856 bytes. The Int sum is widened when added
            // to the Long total.
            totalDownloadSize += (3871734 + 314734 + 272388)
        }
        if (mNeedFaceLandmarksModel) {
            downloadManager.queueDownload(
                false, FaceLandmarksModelItem(
                    "face_det_picture.model.zip",
                    "face_det_picture.model"
                ), callBack, 2, false, false
            )
            downloadManager.queueDownload(
                false, FaceLandmarksModelItem(
                    "face_lmks2.model.zip",
                    "face_lmks2.model"
                ), callBack, 2, false, false
            )
            // Both landmark files count as one combined estimate.
            totalDownloadSize += FACE_LANDMARKS_MODEL_LENGTH
        }
        if (mNeedSkinToneModels) {
            downloadManager.queueDownloadSimple(
                false, SkinToneModelItem.skinSeg(), callBack,
                2
            )
            downloadManager.queueDownloadSimple(
                false, SkinToneModelItem.faceSkinSeg(), callBack,
                2
            )
            // Both skin-tone files count as one combined estimate.
            totalDownloadSize += SKIN_TONE_MODEL_LENGTH
        }

        if (mNeedSkinColorEffectItem) {
            downloadManager.queueDownloadBasic(
                false, SkinColorEffectItem(), callBack,
                2
            )
            totalDownloadSize += 380000L
        }

        if (mNeedAiBeautyModels) {
            downloadManager.queueDownload(
                false, AiBeautyModeItem(), callBack, 2,
                false, false
            )
            // 7,992,012 + 79,005 + 8,034,444 = 16,105,461 bytes.
            totalDownloadSize += (7992012 + 79005 + 8034444)
        }
        if (mNeedAiBeautySkinModels) {
            downloadManager.queueDownload(
                false, AiBeautySkinV2ModeItem(), callBack,
                2, false, false
            )
            totalDownloadSize += 2905840L
        }

        // With every flag set, the total is 4,458,856 + 2,650,000 + 4,600,000 + 380,000 +
        // 16,105,461 + 2,905,840 = 31,100,157 bytes.
        return totalDownloadSize
    }
}
