/*
 * Shows status media thumbnails in a RecyclerView and changes each row's buttons by statusType.
 * RECENT rows get a download button that passes the item to WhatsDirUtils.copyFile. SAVED rows get
 * a play button for videos and an options menu to delete or share. Tapping any row opens
 * ImageViewActivity. imagesList is the single source for rows: setImagesList replaces it and
 * deleteFile shrinks it, and both call notifyDataSetChanged so getItemCount matches.
 * constraintLayout supplies the context for delete toasts and MediaScanner, and is passed to
 * copyFile.
 */
package com.torlera.pro.whats.web.app.statussaver.adapt

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.StatusItemsLayoutBinding
import com.torlera.pro.whats.web.app.statussaver.MediaScanner
import com.torlera.pro.whats.web.app.statussaver.WhatsDirUtils
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems
import com.torlera.pro.whats.web.app.utils.views.ImageViewActivity
import com.torlera.pro.whats.web.app.utils.views.PlayerActivity
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

class StatusAdapter(
    var constraintLayout: ConstraintLayout,
    requireContext: Context,
    private var imagesList: MutableList<StatusItems>,
    var statusType: StatusType
) :
    RecyclerView.Adapter<StatusAdapter.ImagesHolder>() {

    /**
     * Log tag, used by playVideo.
     */
    var TAG = "al_stadapt"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ImagesHolder {
        val binding =
            StatusItemsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagesHolder(binding)
    }

    /**
     * Picks the thumbnail source by API level. On 30 and up it prefers uri and falls back to path
     * when uri is null. Below 30 it always loads file. For example, on API 29 an item with a
     * non-null uri still loads from file.
     */
    override fun onBindViewHolder(holder: ImagesHolder, position: Int) {
        val currenItem = imagesList[position]
        if (Build.VERSION.SDK_INT >= 30) {
            if (currenItem.uri != null) {
                Glide.with(holder.itemView.context).asBitmap()
                    .load(currenItem.uri)
                    .into(holder.imageView)
            } else {
                Glide.with(holder.itemView.context).asBitmap()
                    .load(currenItem.path)
                    .into(holder.imageView)
            }

        } else {
            Glide.with(holder.itemView.context).asBitmap()
                .load(currenItem.file)
                .into(holder.imageView)
        }

        // Rows are recycled, so each branch sets visibility and listeners on both buttons again.
        // Otherwise a row reused from a SAVED item would keep its options button in a RECENT list.
        // A statusType that is neither RECENT nor SAVED leaves both buttons as the recycled view
        // had them.
        if (statusType == StatusType.RECENT) {
            holder.optionImageView.visibility = View.GONE
            holder.downloadOrPlayButton.visibility = View.VISIBLE
            holder.downloadOrPlayButton.setImageResource(R.drawable.ic_baseline_download_24)
            holder.downloadOrPlayButton.setOnClickListener {
                WhatsDirUtils.copyFile(
                    currenItem,
                    it.context,
                    constraintLayout
                )
            }
        } else if (statusType == StatusType.SAVED) {
            // Videos show a play button. For images the button is GONE, so images open through the
            // row click set below, which starts the same ImageViewActivity that showImage does.
            if (currenItem.isVideo) {
                holder.downloadOrPlayButton.visibility = View.VISIBLE
                holder.downloadOrPlayButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
                holder.downloadOrPlayButton.setOnClickListener {
                    playVideo(currenItem, holder.itemView.context)
                }
            } else {
                holder.downloadOrPlayButton.visibility = View.GONE
                holder.downloadOrPlayButton.setImageResource(R.drawable.ic_baseline_play_circle_filled_24)
                holder.downloadOrPlayButton.setOnClickListener {
                    showImage(currenItem, holder.itemView.context)
                }
            }
            holder.optionImageView.visibility = View.VISIBLE
            holder.optionImageView.setImageResource(R.drawable.ic_baseline_more_vert_24)
            // Opens the delete/share menu for the item bound to this row.
            holder.optionImageView.setOnClickListener {
                showPopUpMenu(currenItem, holder, position, it)
            }
        }

        // Set for every row in both modes. It passes path even when the thumbnail was loaded from
        // uri.
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.imageView.context, ImageViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("name", currenItem.title)
            bundle.putString("path", currenItem.path)
            intent.putExtras(bundle)
            holder.imageView.context.startActivity(intent)
        }
    }

    /**
     * The player receives the item's path under the video URI key, not a content URI.
     */
    private fun playVideo(currenItem: StatusItems, context: Context) {
        val intent = Intent(context, PlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putString(WhatsWebHelper.KEY_PLAY_VIDEO_FILE_NAME, currenItem.title)
        Log.d(TAG, "playVideo: ${currenItem.path}")
        bundle.putString(WhatsWebHelper.KEY_VIDEO_FILE_URI, currenItem.path)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    private fun showImage(currenItem: StatusItems, context: Context) {
        val intent = Intent(context, ImageViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("name", currenItem.title)
        bundle.putString("path", currenItem.path)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * The menu is anchored to the tapped options button. The listener returns true for delete and
     * share so the click counts as handled, and false for any other menu id.
     */
    private fun showPopUpMenu(items: StatusItems, holder: ImagesHolder, position: Int, view: View) {
        val popupMenu = PopupMenu(holder.itemView.context, view)
        popupMenu.inflate(R.menu.status_items_menu)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_delete -> {
                    deleteFile(items)
                    true
                }

                R.id.item_share -> {
                    shareItem(items, holder.itemView.context)
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to it show up
     * after the next rebind. The whole list is redrawn.
     */
    fun setImagesList(imagesList: MutableList<StatusItems>) {
        this.imagesList = imagesList
        this.notifyDataSetChanged()
    }

    /**
     * Caches the three views from the binding so binding does not look them up again.
     */
    inner class ImagesHolder(binding: StatusItemsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var imageView: ImageView
        var downloadOrPlayButton: ImageButton
        var optionImageView: ImageButton

        init {
            imageView = binding.statusImageView
            downloadOrPlayButton = binding.playOrDownloadBtn
            optionImageView = binding.statusOptions
        }


    }

    private fun shareItem(items: StatusItems, context: Context) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = if (items.isVideo) "video/*" else "image/jpg"
        val contentUri =
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                items.file
            )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share.putExtra(Intent.EXTRA_STREAM, contentUri)
            share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        } else {
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + items.file.absolutePath))
        }
        context.startActivity(Intent.createChooser(share, "Share image"))
    }

    /**
     * Does nothing when the file is already missing, so the item then stays in the list. After a
     * successful delete, MediaScanner is told about the path and the item is removed from
     * imagesList by equality. The list is then fully redrawn.
     */
    private fun deleteFile(items: StatusItems) {
        if (items.file.exists()) {
            if (items.file.delete()) {
                MediaScanner(constraintLayout.context, items.file)
                Toast.makeText(
                    constraintLayout.context,
                    "Delete file successfully",
                    Toast.LENGTH_SHORT
                ).show()
                MediaScanner(constraintLayout.context, items.file)
                imagesList.remove(items)
                notifyDataSetChanged()
            } else {
                Toast.makeText(constraintLayout.context, "Unable to delete file", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Always reflects the current imagesList, including removals made by deleteFile.
     */
    override fun getItemCount(): Int {
        return imagesList.size
    }
}
