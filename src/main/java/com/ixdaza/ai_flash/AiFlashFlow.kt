/*
 * Runs one photo task as a flow. Each collection sends the params with the repository's domain
 * through a TaskRequester built on the gateway, emits that one result, and does the request on
 * Dispatchers.IO.
 */
package com.ixdaza.ai_flash

import androidx.annotation.Keep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.AiTaskFlow
import unnamed.PhotoParams
import unnamed.TaskApiGateway
import unnamed.TaskRequester

class AiFlashFlow @Keep constructor(
    private val repository: AiFlashPortRepository,
    private val apiGateway: TaskApiGateway,
) : AiTaskFlow<PhotoParams>(12) {

    private val taskRequester = TaskRequester(apiGateway)

    override fun createFlow(params: PhotoParams) = flow {
        emit(taskRequester.request(repository.domain, params))
    }.flowOn(Dispatchers.IO)

}
