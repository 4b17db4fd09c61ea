/*
 * Builds a cold Flow of State values from Params describing the source, the resolution, the output
 * directory, VIP status, access flags and the task config. createFlow hands the params and the
 * per-instance scope to flashFlowBlock each time the flow is collected. Results arrive either as
 * Success, holding the output file path, or as CommonStates, which emitStates uses to wrap
 * TaskStates.
 */
package com.bravonex.pridavio.koin.flash

import androidx.annotation.Keep

import base.BaseFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

import media.Resolution

import scope.FlowScope

import scopes.FlowScopes

import storage.Storage

import task.OriginSource
import task.TaskConfig
import task.TaskStates

import tool.FlowTool

class AiFlashFlow @Keep constructor(
    private val repository: AiFlashPortRepository,
    private val storage: Storage,
    private val flowTool: FlowTool,
) : BaseFlow<AiFlashFlow.Params, AiFlashFlow.State>(0) {
    /**
     * Created once per instance and shared by every flow that createFlow returns.
     */
    private val scope: FlowScope = FlowScopes.create(this)

    /**
     * The flow builder runs its block again for each collector, with the same scope each time.
     */
    override fun createFlow(params: Params): Flow<State> = flow { flashFlowBlock(params, scope) }

    data class Params(
        val originSource: OriginSource,
        val resolution: Resolution,
        val outputDir: String,
        val isVip: Boolean,
        val accessFlags: String?,
        val taskConfig: TaskConfig,
    )

    interface State

    data class Success(
        val outFile: String,
    ) : State

    data class CommonStates(
        val states: TaskStates,
    ) : State

    private suspend fun emitStates(
        collector: FlowCollector<State>,
        task: TaskStates,
    ) {
        collector.emit(CommonStates(task))
    }
}
