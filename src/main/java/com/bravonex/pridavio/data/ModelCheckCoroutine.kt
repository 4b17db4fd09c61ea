/*
 * Chooses an AiModelChecker factory based on the check type and returns the result of its
 * suspending requireNeedModel call. The checker is built fresh from the stored context on each
 * call.
 */
package com.bravonex.pridavio.data

import android.content.Context

class ModelCheckCoroutine(
    private val context: Context,
    private val checkType: Int
) {
    // Picks the model checker for the check type; unknown types need no model
    suspend fun checkModel(): Any? {
        return when (checkType) {
            30 -> {
                AiModelChecker.aiRetouchChecker(context).requireNeedModel()
            }
            // Types 46 and 48 share the same hair-colour checker.
            46, 48 -> {
                AiModelChecker.hairColorChecker(context).requireNeedModel()
            }
            50 -> {
                AiModelChecker.skinToneChecker(context).requireNeedModel()
            }
            33 -> {
                AiModelChecker.faceAdjustChecker(context).requireNeedModel()
            }
            31 -> {
                AiModelChecker.cartoonChecker(context).requireNeedModel()
            }
            47 -> {
                AiModelChecker.headshotChecker(context).requireNeedModel()
            }
            else -> null
        }
    }
}
