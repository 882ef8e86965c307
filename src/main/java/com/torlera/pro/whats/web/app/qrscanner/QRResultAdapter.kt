/*
 * Binds saved QR scan history entries into list rows that show time stamp, label and data, each
 * row with a popup menu to view, copy, share, search or delete the entry. Delete removes the entry
 * from the adapter's list, notifies the RecyclerView, asks the view model to delete it, then
 * replaces the list with the view model's current history. Every bind creates and loads a fresh
 * interstitial helper into one shared field, so the dialog and delete actions show the ad from
 * whichever row was bound last.
 */
package com.torlera.pro.whats.web.app.qrscanner

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.LayoutItemChatHostryBinding
import com.torlera.pro.whats.web.app.qrscanner.QRHistoryRoom.HistoryItem
import com.torlera.pro.whats.web.app.qrscanner.QRHistoryRoom.HistoryVM
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

class QRResultAdapter(
    var HistoryItemList: List<HistoryItem>,
    var chatVM: HistoryVM
) : RecyclerView.Adapter<QRResultAdapter.QRHolderView>() {
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QRHolderView {
        val bind = LayoutItemChatHostryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return QRHolderView(bind)
    }

    override fun onBindViewHolder(holder: QRHolderView, position: Int) {
        // The row's context is cast to Activity, so the RecyclerView must live in an Activity's
        // view hierarchy, or this cast throws.
        val context = holder.itemView.context as Activity
        val isPurchased = WhatsWebHelper.isPurchased(holder.itemView.context)
        interstitialAdsHelper = InterstitialAdsHelper(context, isPurchased)
        interstitialAdsHelper.loadInterstitialAd(null)

        val current = HistoryItemList[position]

        holder.timeStamp.text = current.timeStamp
        holder.title.text = current.label
        holder.msg.text = current.data

        // current and position are captured at bind time, and the menu actions use these captured
        // values rather than looking the item up again.
        holder.menuImg.setOnClickListener { clickedView ->
            showPopMenu(holder, current, clickedView, position)
        }
    }

    private fun showPopMenu(holder: QRHolderView, item: HistoryItem, view: View?, pos: Int) {
        val popupMenu = PopupMenu(holder.itemView.context, view)
        popupMenu.inflate(R.menu.scanner_history_menu)
        // View, copy, share and delete report the click as handled; search and unknown ids return
        // false.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.scanner_view -> {
                    showViewMessageDialog(holder, item)
                    return@setOnMenuItemClickListener true
                }
                R.id.scanner_copy -> {
                    copyChat(holder, item)
                    return@setOnMenuItemClickListener true
                }
                R.id.scanner_share -> {
                    shareChat(holder, item)
                    return@setOnMenuItemClickListener true
                }
                R.id.scanner_search -> {
                    onSearch(holder, item)
                    return@setOnMenuItemClickListener false
                }
                R.id.scanner_delete -> {
                    deleteChat(holder, item, pos)
                    return@setOnMenuItemClickListener true
                }
            }
            false
        }
        popupMenu.show()
    }

    private fun onSearch(holderView: QRHolderView, item: HistoryItem) {
        try {
            // Uri.encode percent-escapes the scanned text so it stays one query value; for
            // example, a b&c becomes a%20b%26c. With no browser available, startActivity throws
            // and the toast appears.
            val searchQuery = "https://www.google.com.pk/search?q=${Uri.encode(item.data)}"
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(searchQuery)
            holderView.itemView.context.startActivity(browserIntent)
        } catch (e: Exception) {
            Toast.makeText(
                holderView.itemView.context, "Unable to Start Browser",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun deleteChat(holder: QRHolderView, item: HistoryItem, pos: Int) {
        // List minus removes the first element equal to item and builds a new list, leaving the
        // old list object unchanged.
        HistoryItemList = HistoryItemList - item
        notifyItemRemoved(pos)
        chatVM.deleteSingleItem(item)

        Toast.makeText(
            holder.itemView.context, "Delete Successfully",
            Toast.LENGTH_SHORT
        ).show()

        // The list is then replaced with the view model's current history; the !! requires
        // historyData to hold a value, or this throws.
        HistoryItemList = chatVM.historyData.value!!
        interstitialAdsHelper.showInterstitial(null)
    }

    private fun shareChat(holder: QRHolderView, item: HistoryItem) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share chat")
        // trimIndent drops the common indent and the blank first and last lines, so label Wi-Fi
        // and data abc give the two lines Wi-Fi and abc.
        val message = """
                     ${item.label}
                     ${item.data}
                     """.trimIndent()
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        holder.itemView.context.startActivity(sendIntent)
    }

    private fun showViewMessageDialog(holder: QRHolderView, item: HistoryItem) {
        try {
            val builder = AlertDialog.Builder(holder.itemView.context)
            builder.create()
            builder.setTitle(item.label)
            builder.setMessage(item.data)
            // The ad shows only when the dialog is closed with Okay; closing it any other way
            // shows none.
            builder.setPositiveButton("Okay") { di, _ ->
                di.dismiss()
                interstitialAdsHelper.showInterstitial(null)
            }
            builder.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun copyChat(holder: QRHolderView, item: HistoryItem) {
        try {
            val clipboard =
                holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The item's label becomes the clip's description label, and its data becomes the
            // copied text.
            val clip = ClipData.newPlainText(item.label, item.data)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                holder.itemView.context, "Copy to clipboard successfully!",
                Toast.LENGTH_SHORT
            ).show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // Reads the current list, which deleteChat reassigns.
        return HistoryItemList.size
    }

    inner class QRHolderView(binding: LayoutItemChatHostryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val title: TextView = binding.txtvChatHistoryTitle
        var msg: TextView = binding.txtvChatHistoryMsg
        var timeStamp: TextView = binding.txtviewTimestampOfChat
        var menuImg: ImageView = binding.imgChtHistoryMoreItems
    }
}
