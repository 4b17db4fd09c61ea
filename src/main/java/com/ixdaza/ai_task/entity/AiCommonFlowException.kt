/*
 * Groups the task flow's failure types. The two service exceptions build their message from their
 * fields, for example "code: 500; desc: null". The Firebase exception wraps a possibly null cause
 * together with a direction.
 */
package com.ixdaza.ai_task.entity

import com.ixdaza.code.analytics.UtAnalyticsException
import unnamed.OutcomeType
import unnamed.TransferDirection

open class AiCommonFlowException {

    data class ServiceException(val type: OutcomeType, val body: String) : UtAnalyticsException(
        "type: $type;body: $body"
    )

    data class ServiceCodeException(val code: Int, val desc: String?) : UtAnalyticsException(
        "code: $code; desc: $desc"
    )

    data class FirebaseException(val type: TransferDirection, val throwable: Throwable?) : Throwable(throwable)

}
