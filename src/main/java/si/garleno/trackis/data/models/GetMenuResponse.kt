/*
 * Holds a menu reply: titled items with action types, plus a result message and its details. The
 * reply and each item are both Parcelable. The reply writes the item count, then each item's title
 * and type, then both strings. Its Parcel constructor reads them back in that order through
 * readMenuItems.
 */
package si.garleno.trackis.data.models

import android.os.Parcel
import android.os.Parcelable

data class GetMenuResponse(
    val menuItems: List<MenuItem>, val resultMessage: String?, val resultMessageDetails: String?
) : Parcelable {
    /**
     * readMenuItems must run first, so that the read position has passed all items when the two
     * message strings are read.
     */
    constructor(parcel: Parcel) : this(
        readMenuItems(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Item count followed by each item's own fields, without null markers
        parcel.writeInt(menuItems.size)
        for (item in menuItems) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(resultMessage)
        parcel.writeString(resultMessageDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class MenuItem(val title: String, val action_type: Int) : Parcelable {

        /**
         * The title is read with !!, so a null title in the parcel throws. The int is read after
         * the string, just as it was written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(title)
                writeInt(action_type)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MenuItem> {
            override fun createFromParcel(parcel: Parcel): MenuItem {
                return MenuItem(parcel)
            }

            override fun newArray(size: Int): Array<MenuItem?> {
                return arrayOfNulls(size)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<GetMenuResponse> {
        override fun createFromParcel(parcel: Parcel): GetMenuResponse {
            return GetMenuResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetMenuResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the count, then exactly that many items. A count of 0 gives an empty list, and a
         * count of 2 reads two title/int pairs.
         */
        private fun readMenuItems(parcel: Parcel): List<MenuItem> {
            val count = parcel.readInt()
            val list = ArrayList<MenuItem>(count)
            for (i in 0 until count) {
                list.add(MenuItem.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
