/*
 * Builds the navigation action from the login screen to the action menu, carrying a
 * GetMenuResponse under the key "menu"; callers obtain it only through the companion factory and
 * pass it to a NavController, which reads actionId and arguments.
 */
package si.garleno.trackis

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import si.garleno.trackis.data.models.GetMenuResponse

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToFragmentActionMenu(menu: GetMenuResponse): NavDirections =
            ActionLoginFragmentToFragmentActionMenu(menu)
    }

    private data class ActionLoginFragmentToFragmentActionMenu(
        val menu: GetMenuResponse
    ) : NavDirections {
        override val actionId = R.id.action_loginFragment_to_fragmentActionMenu

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class rather than the runtime object, and
                // Parcelable is tried first, so a type implementing both is stored as a parcel.
                if (Parcelable::class.java.isAssignableFrom(GetMenuResponse::class.java)) {
                    result.putParcelable("menu", this.menu as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GetMenuResponse::class.java)) {
                    result.putSerializable("menu", this.menu as Serializable)
                } else {
                    // Raised only when the arguments are read, not when the action is created.
                    throw UnsupportedOperationException(GetMenuResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
