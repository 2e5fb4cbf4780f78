/*
 * Keeps a few typed app settings in a private preferences file named TrackIS.prefs. Each setting
 * is a property that delegates to a Key constant whose name is the stored key. Reads return null
 * when the key was never written, and writing null removes the key, so absent and null are treated
 * alike.
 */
package si.garleno.trackis.preferences

import android.content.Context
import android.content.SharedPreferences

object AppPreferences {
    /**
     * Null until setup runs; every Key accessor dereferences it with !!, so reading or writing any
     * property before setup throws NullPointerException.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Calling setup again opens the same named file, so values already stored are kept.
     */
    fun setup(context: Context) {
        this.sharedPreferences =
            context.getSharedPreferences("TrackIS.prefs", Context.MODE_PRIVATE)
    }

    /**
     * Each constant's name is the stored key, so renaming a constant leaves values saved under the
     * old name unreachable.
     */
    private enum class Key {
        URL_SERVER,
        RFID_POWER,
        LANGUAGE,
        MONITOR_READ_POINT_ID,
        MONITOR_READ_POINT_NAME,
        EPC_SCAN_DEMO_SHOW_ONLY_PAIRED,
        CHECK_TAGS_ONLINE;

        /**
         * Checking contains first lets a missing key read as null instead of the fallback default,
         * so getInt on a never-set key gives null, not 0.
         */
        fun getBoolean(): Boolean? {
            return if (sharedPreferences!!.contains(name)) sharedPreferences!!.getBoolean(name, false) else null
        }

        fun getFloat(): Float? {
            return if (sharedPreferences!!.contains(name)) sharedPreferences!!.getFloat(name, 0f) else null
        }

        fun getInt(): Int? {
            return if (sharedPreferences!!.contains(name)) sharedPreferences!!.getInt(name, 0) else null
        }

        fun getLong(): Long? {
            return if (sharedPreferences!!.contains(name)) sharedPreferences!!.getLong(name, 0) else null
        }

        fun getString(): String? {
            return if (sharedPreferences!!.contains(name)) sharedPreferences!!.getString(name, "") else null
        }

        fun setBoolean(value: Boolean?) {
            if (value != null) {
                // apply writes to disk asynchronously, but the new value is visible to reads in
                // memory at once.
                sharedPreferences!!.edit().putBoolean(name, value).apply()
            } else {
                remove()
            }
        }

        fun setFloat(value: Float?) {
            if (value != null) {
                sharedPreferences!!.edit().putFloat(name, value).apply()
            } else {
                remove()
            }
        }

        fun setInt(value: Int?) {
            if (value != null) {
                sharedPreferences!!.edit().putInt(name, value).apply()
            } else {
                remove()
            }
        }

        fun setLong(value: Long?) {
            if (value != null) {
                sharedPreferences!!.edit().putLong(name, value).apply()
            } else {
                remove()
            }
        }

        fun setString(value: String?) {
            if (value != null) {
                sharedPreferences!!.edit().putString(name, value).apply()
            } else {
                remove()
            }
        }

        fun remove() {
            sharedPreferences!!.edit().remove(name).apply()
        }
    }

    var language: String?
        get() = Key.LANGUAGE.getString()
        set(value) = Key.LANGUAGE.setString(value)

    var serverAddressUrl: String
        get() = Key.URL_SERVER.getString().toString()
        set(value) = Key.URL_SERVER.setString(value)
    var rfidPower: Int?
        get() = Key.RFID_POWER.getInt()
        set(value) = Key.RFID_POWER.setInt(value)

    var monitorReadPointId: Int?
        get() = Key.MONITOR_READ_POINT_ID.getInt()
        set(value) = Key.MONITOR_READ_POINT_ID.setInt(value)

    var monitorReadPointName: String?
        get() = Key.MONITOR_READ_POINT_NAME.getString()
        set(value) = Key.MONITOR_READ_POINT_NAME.setString(value)

    var EPCScanDemoShowOnlyPaired: Boolean?
        get() = Key.EPC_SCAN_DEMO_SHOW_ONLY_PAIRED.getBoolean()
        set(value) = Key.EPC_SCAN_DEMO_SHOW_ONLY_PAIRED.setBoolean(value)
    var checkTagsOnline: Boolean?
        get() = Key.CHECK_TAGS_ONLINE.getBoolean()
        set(value) = Key.CHECK_TAGS_ONLINE.setBoolean(value)
}
