/*
 * Wraps a single suspend call to SynapseCollector.collect using the stored context, search params
 * and collector config. The result is returned untyped.
 */
package com.inmobi.media

import android.content.Context
import com.inmobi.media.core.config.models.SignalsConfig

class SynapseCollectWork(
    private val context: Context,
    private val source: AdSearchParams,
    private val config: SignalsConfig.SynapseCollectorConfig,
) {
    suspend fun run(): Any {
        return SynapseCollector.collect(context, source, config)
    }
}
