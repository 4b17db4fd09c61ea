/*
 * File-private constants holding the free-only and pro-only type strings.
 */
package com.bravonex.pridavio.data.itembean.home

private const val PRO_TYPE_FREE_ONLY = "free"

private const val PRO_TYPE_PRO_ONLY = "pro"
