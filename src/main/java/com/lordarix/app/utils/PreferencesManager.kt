/*
 * Wraps one private SharedPreferences file in a process-wide singleton with typed getters and
 * setters. setSharedPreference must run before any other call: until then mSharedPref is null, so
 * setters silently do nothing and getters return their defaults. Writes use apply, which updates
 * the in-memory values at once and saves to disk asynchronously.
 */
package com.lordarix.app.utils

import android.content.Context
import android.content.SharedPreferences

// ---- Preference Manager ------
object PreferencesManager {
    private const val LORDARIX_SP_FILE = "lordarix_sp_file"
    private var mSharedPref: SharedPreferences? = null

    /**
     * Calling this again only swaps the handle, since Android returns the same instance for the
     * same file name within a process.
     */
    fun setSharedPreference(context: Context) {
        // Only this app can read the file.
        mSharedPref = context.getSharedPreferences(LORDARIX_SP_FILE, Context.MODE_PRIVATE)
    }

    fun setString(key: String, value: String) {
        mSharedPref?.let {
            it.edit()?.let { editor ->
                editor.putString(key, value)
                editor.apply()
            }
        }
    }

    fun getString(key: String): String {
        // An absent key and an uninitialised manager both give an empty string, indistinguishable
        // from a stored empty value.
        return mSharedPref?.getString(key, "") ?: ""
    }

    fun getJsonString(key: String): String {
        // Defaults to the text of an empty JSON object, so a parser still gets valid input when
        // nothing is stored.
        return mSharedPref?.getString(key, "{}") ?: "{}"
    }

    fun setFloat(key: String, value: Float) {
        mSharedPref?.let {
            it.edit()?.let { editor ->
                editor.putFloat(key, value)
                editor.apply()
            }
        }
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return mSharedPref?.getFloat(key, defaultValue) ?: defaultValue
    }

    fun setBoolean(key: String, value: Boolean) {
        mSharedPref?.let {
            it.edit()?.let { editor ->
                editor.putBoolean(key, value)
                editor.apply()
            }
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mSharedPref?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun putStringSet(key: String, set: Set<String?>) {
        mSharedPref?.let {
            it.edit()?.let { editor ->
                editor.putStringSet(key, set)
                editor.apply()
            }
        }
    }

    fun getStringSet(key: String): Set<String> {
        // An absent key gives a new empty HashSet instead of null.
        return mSharedPref?.getStringSet(key, null) ?: HashSet()
    }

    fun remove(key: String) {
        mSharedPref?.let {
            it.edit()?.let { editor ->
                editor.remove(key)
                editor.apply()
            }
        }
    }
}
