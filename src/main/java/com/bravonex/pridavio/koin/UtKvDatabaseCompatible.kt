/*
 * Key-value store contract that adds Boolean, Int, string-set and expiring-string access to
 * KeyValueStore; every getter is nullable, so callers must handle a missing value.
 */
package com.bravonex.pridavio.koin

import androidx.annotation.Keep
import unnamed.KeyValueStore

@Keep
interface UtKvDatabaseCompatible : KeyValueStore {
    /**
     * Takes an expireDuration in addition to the plain putString override below.
     */
    fun putString(key: String, value: String, expireDuration: Int)
    fun getBoolean(key: String): Boolean?
    fun getInt(key: String): Int?
    fun getStringSet(key: String): Set<String>?
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putStringSet(key: String, value: Set<String>)
    /**
     * These Float, Long and String accessors and remove restate KeyValueStore's members.
     */
    override fun getFloat(key: String): Float?
    override fun getLong(key: String): Long?
    override fun getString(key: String): String?
    override fun putFloat(key: String, value: Float)
    override fun putLong(key: String, value: Long)
    override fun putString(key: String, value: String)
    override fun remove(key: String)
}
