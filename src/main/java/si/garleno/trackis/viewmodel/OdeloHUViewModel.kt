package si.garleno.trackis.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import si.garleno.trackis.data.models.OdeloGateHUCheck
import si.garleno.trackis.data.models.OdeloGateHUCheckResult
import si.garleno.trackis.ui.component.CardState

class OdeloHUViewModel : ViewModel() {
    private val _postData = MutableLiveData<OdeloGateHUCheckResult>()
    val postData: MutableLiveData<OdeloGateHUCheckResult>
        get() = _postData

    // The latest result, also while postValue has not delivered it yet.
    private var latestData: OdeloGateHUCheckResult? = null


    /**
     * New HUs go at the top of the list. Tags arriving without HUs become their own entry with
     * the Failure state and a timestamp. Tags arriving with HUs are merged into each HU instead.
     */
    @Synchronized
    fun addPostData(newData: OdeloGateHUCheckResult) {
        try {
            // Obtain the current list of HUs or create an empty list if null
            val currentData = latestData ?: OdeloGateHUCheckResult(mutableListOf(), mutableListOf())

            // Convert the immutable list to mutable list
            val mutableList = currentData.items.toMutableList()

            // Add the new objects at the beginning of the mutable list
            mutableList.addAll(0, newData.items)

            // if new data is a single tag
            if (newData.items.isEmpty() && newData.singleTagList.isNotEmpty()) {
                // create a new OdeloGateHUCheck for the single tag
                val newOdeloGateHUCheck = OdeloGateHUCheck(
                    orderNumber = "",
                    items = listOf(),
                    messageCode = CardState.Failure.id,
                    orderDate = SimpleDateFormat(
                        "dd/MM/yyyy HH:mm:ss",
                        Locale.getDefault()
                    ).format(Date()),
                    singleTagList = newData.singleTagList
                )
                // add the new object at the beginning of the mutable list
                mutableList.add(0, newOdeloGateHUCheck)
            } else {
                // if new data is a list of HUs
                if (newData.items.isNotEmpty() && newData.singleTagList.isNotEmpty()) {
                    // add the singleTagList to each HU
                    newData.items.forEach {
                        if (it.singleTagList == null){
                            it.singleTagList = ArrayList()
                        }
                        // plus returns a new list, so each HU gets its own list rather than a
                        // shared one.
                        it.singleTagList = it.singleTagList?.plus(newData.singleTagList)
                    }

                    // remove the singleTagList
                    newData.singleTagList = ArrayList()
                }
            }

            // refresh singletag list
            val newSingleTagList = currentData.singleTagList.toMutableList()
            // The published tag list is replaced rather than accumulated. It is empty whenever HUs
            // and tags arrived together, because newData's tag list was reset above.
            newSingleTagList.clear()
            newSingleTagList.addAll(newData.singleTagList)

            val newDataList = currentData.copy(items = mutableList, newSingleTagList)

            // Publish the updated list
            latestData = newDataList
            _postData.postValue(newDataList)
        } catch (e: Exception) {
            // On failure the LiveData keeps its previous value.
            Log.e("OdeloHUViewModel", "Error adding new data: " + e.message)
        }
    }

    @Synchronized
    fun clearPostData() {
        // After posting null, the next addPostData starts from an empty result.
        latestData = null
        _postData.postValue(null)
    }

}
