/*
 * Carries the one required "menu" argument of the actions menu screen, converting between a typed
 * object and a Bundle or SavedStateHandle. The write methods store the GetMenuResponse under the
 * key "menu". The read methods require that key to be present and non-null, or they throw
 * IllegalArgumentException. Each method first uses reflection to check whether GetMenuResponse is
 * Parcelable or Serializable and chooses the matching storage; if it is neither, it throws
 * UnsupportedOperationException.
 */
package si.garleno.trackis

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import si.garleno.trackis.data.models.GetMenuResponse

data class ActionsMenuFragmentArgs(
  val menu: GetMenuResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is always stored as a
    // parcelable.
    if (Parcelable::class.java.isAssignableFrom(GetMenuResponse::class.java)) {
      result.putParcelable("menu", this.menu as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GetMenuResponse::class.java)) {
      result.putSerializable("menu", this.menu as Serializable)
    } else {
      throw UnsupportedOperationException(GetMenuResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(GetMenuResponse::class.java)) {
      result.set("menu", this.menu as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GetMenuResponse::class.java)) {
      result.set("menu", this.menu as Serializable)
    } else {
      throw UnsupportedOperationException(GetMenuResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ActionsMenuFragmentArgs {
      // Sets the app's class loader so the bundle can rebuild GetMenuResponse when it unparcels
      // it.
      bundle.classLoader = ActionsMenuFragmentArgs::class.java.classLoader
      val __menu : GetMenuResponse?
      if (bundle.containsKey("menu")) {
        if (Parcelable::class.java.isAssignableFrom(GetMenuResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(GetMenuResponse::class.java)) {
          // get returns the stored object in either form, and one cast covers both.
          __menu = bundle.get("menu") as GetMenuResponse?
        } else {
          throw UnsupportedOperationException(GetMenuResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__menu == null) {
          throw IllegalArgumentException("Argument \"menu\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"menu\" is missing and does not have an android:defaultValue")
      }
      // __menu is known to be non-null here, because every other path has thrown.
      return ActionsMenuFragmentArgs(__menu)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActionsMenuFragmentArgs {
      val __menu : GetMenuResponse?
      if (savedStateHandle.contains("menu")) {
        if (Parcelable::class.java.isAssignableFrom(GetMenuResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(GetMenuResponse::class.java)) {
          // Read from the handle the same way the bundle path reads.
          __menu = savedStateHandle.get<GetMenuResponse?>("menu")
        } else {
          throw UnsupportedOperationException(GetMenuResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__menu == null) {
          throw IllegalArgumentException("Argument \"menu\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"menu\" is missing and does not have an android:defaultValue")
      }
      return ActionsMenuFragmentArgs(__menu)
    }
  }
}
