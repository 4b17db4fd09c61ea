/*
 * Describes a failed algorithm-service response with optional prompt info, and resolves its
 * integer prompt type to an enum.
 */
package com.ixdaza.ai_task.entity.network

import kotlinx.serialization.Serializable

/**
 * 算法服务返回的失败结果。
 */
@Serializable
data class AiFailureResult(
    val code: Int,
    val promptInfo: PromptInfo?,
    val message: String,
) {
    @Serializable
    data class PromptInfo(
        // 0:不提示、1.toast、2.dialog、5.force update
        val type: Int,
        val title: String,
        val message: String,
        val okText: String,
        val cancelText: String,
    )

    enum class PromptType(
        val value: Int
    ) {
        Silence(0), Toast(1), Dialog(2), Update(5)
    }

    val promptType: PromptType
        get() {
            // A null promptInfo or a type with no matching value, e.g. 3 or 4, falls back to
            // Silence.
            return promptInfo?.type?.let { type ->
                PromptType.entries.firstOrNull { it.value == type }
            } ?: PromptType.Silence
        }
}
