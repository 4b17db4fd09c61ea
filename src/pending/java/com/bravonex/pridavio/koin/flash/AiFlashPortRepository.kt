/*
 * Holds a domain string, a PortConfig and a PortTool as public read-only properties.
 */
package com.bravonex.pridavio.koin.flash

import androidx.annotation.Keep

import task.PortConfig

import tool.PortTool

class AiFlashPortRepository @Keep constructor(
    val domain: String,
    val config: PortConfig,
    val portTool: PortTool,
)
