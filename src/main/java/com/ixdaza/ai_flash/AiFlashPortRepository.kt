/*
 * Carries the domain that AiFlashFlow sends requests to, along with a port tool.
 */
package com.ixdaza.ai_flash

import androidx.annotation.Keep
import unnamed.AiTaskConfig
import unnamed.PortTool

class AiFlashPortRepository @Keep constructor(
    val domain: String,
    config: AiTaskConfig,
    val portTool: PortTool,
)
