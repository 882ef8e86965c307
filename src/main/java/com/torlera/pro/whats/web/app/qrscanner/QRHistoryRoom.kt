package com.torlera.pro.whats.web.app.qrscanner

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.torlera.pro.whats.web.app.utils.UPrefManager

/**
 * The saved scan history. The rows are kept as one JSON list in the scanner's preferences, since
 * no annotation processor generates a Room database here.
 */
class QRHistoryRoom {

    data class HistoryItem(val data: String?, val label: String, val timeStamp: String)

    class HistoryVM(application: Application) : AndroidViewModel(application) {
        private val pref = UPrefManager(application)
        val historyData = MutableLiveData<List<HistoryItem>>(
            Gson().fromJson(pref.getString(KEY), Array<HistoryItem>::class.java)?.toList() ?: emptyList()
        )

        fun insertHistory(item: HistoryItem) = save(historyData.value!! + item)

        fun deleteSingleItem(item: HistoryItem) = save(historyData.value!! - item)

        private fun save(list: List<HistoryItem>) {
            pref.setString(KEY, Gson().toJson(list))
            historyData.value = list
        }
    }

    companion object {
        private const val KEY = "scanner_history"
    }
}
