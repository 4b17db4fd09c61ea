/*
 * Models the algorithm service's common response and turns its raw strings and numbers into enums.
 * taskStatus first calls verify, so only a zero code gets a parsed status and any other code gives
 * ParseError. handleStatus reads data directly without calling verify.
 */
package com.ixdaza.ai_task.entity.network

import java.util.Locale

/**
 * 算法服务返回的通用结果。
 */
data class AiCommonResult(
    val code: Int,
    val data: Data,
    val message: String,
) {

    enum class TaskStatus {
        Success, Failure, Cancel, Calc, Waiting, ParseError;

        val isSuccess: Boolean
            get() = this == Success
    }

    enum class HandleStatus {
        Normal, LowSpeed;

        val isLowSpeed: Boolean
            get() = this == LowSpeed
        val isNormal: Boolean
            get() = this == Normal
    }

    fun verify(): Boolean {
        // Only a zero code counts as valid; taskStatus relies on this check before it reads data.
        return code == 0 && data != null
    }

    data class Data(
        // 计算间隔时间
        val caluInterval: Int,
        val resMd5: String,
        val resUrl: String,
        val resultUrl: String,

        // SUCCESS\NEW\CALU\QUEUE\FAILURE\CANCEL
        val taskStatus: String,
        // 等待间隔时间
        val waitingInterval: Int,

        val handleStatus: Int? = null,
        val resultMd5: String? = null,
    )

    // SUCCESS\NEW\CALU\QUEUE\FAILURE\CANCEL
    val taskStatus: TaskStatus
        get() {
            return if (verify()) {
                // Upper-cased with Locale.ENGLISH, so "calu" maps to Calc whatever the device
                // locale is; NEW, QUEUE and any unknown string all map to Waiting.
                when (data.taskStatus.uppercase(Locale.ENGLISH)) {
                    "SUCCESS" -> TaskStatus.Success
                    "FAILURE" -> TaskStatus.Failure
                    "NEW" -> TaskStatus.Waiting
                    "CALU" -> TaskStatus.Calc
                    "QUEUE" -> TaskStatus.Waiting
                    "CANCEL" -> TaskStatus.Cancel
                    else -> TaskStatus.Waiting
                }
            } else {
                // Reached for any nonzero code, e.g. code 500 gives ParseError without looking at
                // data.taskStatus.
                TaskStatus.ParseError
            }
        }

    // 1:走低速队列
    val handleStatus: HandleStatus
        get() {
            // Only the value 1 means low speed; null (the default) or any other number, e.g. 2,
            // gives Normal.
            return if (data.handleStatus == 1) {
                HandleStatus.LowSpeed
            } else {
                HandleStatus.Normal
            }
        }
}
