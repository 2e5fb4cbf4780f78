/*
 * Holds mobile settings in a process-wide companion list and maps numeric setting ids to enum
 * constants.
 */
package si.garleno.trackis.preferences

import java.util.ArrayList

import si.garleno.trackis.data.models.GetMobileSettingsResponse

class Session {

    companion object {

        var mobileSettings: ArrayList<GetMobileSettingsResponse>? = null
    }

    enum class MobileSettingsEnum(val value: Int) {
        START_PAGE_URL(1001),
        WEB_PAGE_SCALE(1002),
        ALLOW_INVALID_HTTPS(1003),
        TRANSLATE_TAG(1004),
        TEXT_ZOOM(1005),
        STORE_DEBUG_HTML(1006);

        companion object {
            /**
             * Returns null for an id with no matching constant, for example fromInt(1007).
             */
            fun fromInt(value: Int) = values().firstOrNull { it.value == value }
        }
    }
}
