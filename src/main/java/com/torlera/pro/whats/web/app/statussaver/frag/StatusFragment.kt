/*
 * Shows the image and video files of a status media folder in a three-column grid, with two tabs
 * switching between the .jpg list and the video list. Each resume and each pull-to-refresh calls
 * getDATA. On API 30 and up it reads a saved document-tree URI from UPrefManager; when none is
 * stored, a dialog's button opens the system folder picker, and the picked URI comes back through
 * onActivityResult, gets a persistable read grant and is scanned by loadStatusAboveR. Below API
 * 30, getStatus scans one of two WhatsDirUtils directories as plain files through execute. Both
 * scans list files on a new thread and post the results to the main-thread handler, the only place
 * that refills imagesList and videoList and rebuilds the adapter.
 */
package com.torlera.pro.whats.web.app.statussaver.frag

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.FragmentStatusBinding
import com.torlera.pro.whats.web.app.statussaver.WhatsDirUtils
import com.torlera.pro.whats.web.app.statussaver.adapt.StatusAdapter
import com.torlera.pro.whats.web.app.statussaver.adapt.StatusType
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems
import com.torlera.pro.whats.web.app.utils.UPrefManager
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper
import java.io.File
import java.util.Arrays

class StatusFragment : Fragment() {
    private lateinit var binding: FragmentStatusBinding
    private var statusRecyclerView: RecyclerView? = null
    /**
     * Both lists are changed only inside handler posts on the main thread, cleared and refilled in
     * place, so every adapter built from them and both filter tabs work on the same two list
     * objects.
     */
    private val imagesList: ArrayList<StatusItems> = ArrayList()
    private val videoList: ArrayList<StatusItems> = ArrayList()
    private lateinit var constraintLayout: ConstraintLayout

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var noMediaFoundLayout: ConstraintLayout? = null

    /**
     * Replaced by a new StatusAdapter on every scan result and every tab click rather than updated
     * with new data.
     */
    var mainStatusAdapter: StatusAdapter? = null

    /**
     * Bound to the main looper so the worker threads in loadStatusAboveR and execute can hand
     * results and dialogs to the UI thread; posts run in the order they were made.
     */
    private val handler = Handler(Looper.getMainLooper())
    var imagesFilter: TextView? = null
    var videosFilter: TextView? = null
    /**
     * Holds the last folder-permission dialog so showAlertDialog can dismiss it before making
     * another and onActivityResult can close it once a folder is picked.
     */
    var dialog: Dialog? = null
    /**
     * A document id under the external-storage documents provider, used only to build the picker's
     * starting location in openDirectory.
     */
    var whatsDir = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"
    var pref: UPrefManager? = null
    /**
     * Preference key under which the chosen tree URI string is stored; the business variant uses
     * its own key, so each folder keeps its own saved grant.
     */
    var dirKey = WhatsWebHelper.WHATSDIR_URI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pref = UPrefManager(requireContext())
        // The extra on the host activity's intent switches both the starting folder and the
        // preference key, and this happens before any scan because onResume comes after onCreate.
        if (requireActivity().intent.getBooleanExtra("businessStatus", false)) {
            whatsDir = "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/"
            dirKey = "business_status_dir_uri"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatusBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        swipeRefreshLayout!!.setColorSchemeColors(
            ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark),
            ContextCompat.getColor(requireActivity(), android.R.color.holo_green_dark),
            ContextCompat.getColor(requireActivity(), R.color.black),
            ContextCompat.getColor(requireActivity(), android.R.color.holo_blue_dark)
        )

        // getDATA only starts a background scan and returns, so the spinner is cleared at once
        // instead of when the results arrive.
        swipeRefreshLayout!!.setOnRefreshListener {
            getDATA()
            swipeRefreshLayout!!.isRefreshing = false
        }

        // Each tab click builds a fresh three-column grid and adapter over that tab's list, and
        // shows the empty-state view only when that list is empty; with five images and zero
        // videos, it appears on the videos tab only.
        imagesFilter!!.setOnClickListener {
            Log.d(TAG, "onViewCreated: images filter")
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            if (imagesList.size == 0) {
                noMediaFoundLayout!!.visibility = View.VISIBLE
            } else {
                noMediaFoundLayout!!.visibility = View.GONE
            }
            statusRecyclerView!!.layoutManager = gridLayoutManager
            mainStatusAdapter = null
            imagesFilter!!.setBackgroundResource(R.drawable.bg_active_img)
            videosFilter!!.setBackgroundResource(R.drawable.bg_select_vid)
            mainStatusAdapter = StatusAdapter(
                constraintLayout,
                requireContext(),
                imagesList,
                StatusType.RECENT
            )
            statusRecyclerView!!.adapter = mainStatusAdapter
            mainStatusAdapter!!.notifyDataSetChanged()
        }

        videosFilter!!.setOnClickListener {
            Log.d(TAG, "onViewCreated: videos filter")
            imagesFilter!!.setBackgroundResource(R.drawable.bg_select_imgs)
            videosFilter!!.setBackgroundResource(R.drawable.bg_active_vid)
            if (videoList.size == 0) {
                noMediaFoundLayout!!.visibility = View.VISIBLE
            } else {
                noMediaFoundLayout!!.visibility = View.GONE
            }
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            statusRecyclerView!!.layoutManager = gridLayoutManager
            mainStatusAdapter = null
            mainStatusAdapter = StatusAdapter(
                constraintLayout,
                requireContext(),
                videoList,
                StatusType.RECENT
            )
            statusRecyclerView!!.adapter = mainStatusAdapter
            mainStatusAdapter!!.notifyDataSetChanged()
        }
    }

    private fun initViews() {
        statusRecyclerView = binding.recylerViewFragmentStatus
        constraintLayout = binding.constriantLayoutRoot
        swipeRefreshLayout = binding.swipeRefreshLayout
        imagesFilter = binding.statusImages
        videosFilter = binding.statusVideos
        noMediaFoundLayout = binding.noMediaFoundLayout
    }

    /**
     * Picks the scan path by API level; results arrive asynchronously, so the lists are unchanged
     * when this returns.
     */
    private fun getDATA() {
        // Android 11+ reads the statuses folder through a persisted document tree URI
        if (Build.VERSION.SDK_INT >= 30) {
            val uri_ = pref!!.getString(dirKey)
            // An empty stored value means no folder has been granted yet, so the user is asked to
            // pick one instead of scanning.
            if (uri_.isEmpty()) {
                showAlertDialog()
            } else {
                val uri = Uri.parse(uri_)
                loadStatusAboveR(uri)
            }
        } else {
            getStatus()
        }
    }

    private fun loadStatusAboveR(uri: Uri?) {
        try {
            // The URI is saved before the scan, so later calls to getDATA come straight here with
            // it; if it turns out unreadable, the dialog is offered again.
            pref!!.setString(dirKey, uri.toString())

            Thread {
                val documentFile = DocumentFile.fromTreeUri(requireContext(), uri!!)
                if (documentFile != null) {
                    Log.d(TAG, "run: ${documentFile.canRead()}")
                    // A stored URI whose grant is gone reads as unreadable; the dialog has to be
                    // built on the main thread, hence the post.
                    if (!documentFile.canRead()) {
                        handler.post { showAlertDialog() }
                        return@Thread
                    }
                    // Fresh lists are filled here and swapped in on the main thread, so each
                    // refresh replaces the old entries instead of adding to them.
                    val newImages = ArrayList<StatusItems>()
                    val newVideos = ArrayList<StatusItems>()
                    // Only names ending in .jpg or .mp4 are kept, and the match is case-sensitive,
                    // so a file named a.JPG or a .nomedia entry lands in neither list.
                    for (file in documentFile.listFiles()) {
                        if (file.name!!.endsWith(".jpg")) {
                            newImages.add(
                                StatusItems(
                                    file.uri,
                                    file.name!!,
                                    file.uri.toString()
                                )
                            )
                        } else if (file.name!!.endsWith(".mp4")) {
                            newVideos.add(StatusItems(file.uri, file.name!!, file.uri.toString()))
                        }
                    }

                    handler.post {
                        // requireContext throws if the fragment has been detached by the time this
                        // runs; the catch absorbs that along with any view errors.
                        try {
                            imagesList.clear()
                            imagesList.addAll(newImages)
                            videoList.clear()
                            videoList.addAll(newVideos)
                            noMediaFoundLayout!!.visibility = View.GONE
                            val mLayoutManager = GridLayoutManager(requireContext(), 3)
                            statusRecyclerView!!.layoutManager = mLayoutManager
                            // Every completed scan shows the image list, whichever tab was
                            // selected before.
                            mainStatusAdapter = StatusAdapter(
                                constraintLayout,
                                requireContext(),
                                imagesList,
                                StatusType.RECENT
                            )
                            statusRecyclerView!!.adapter = mainStatusAdapter
                            mainStatusAdapter!!.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val dialogView: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.status_save_dialog_helper, null)
        builder.setView(dialogView)
        // Closing the previous dialog first keeps repeated calls, such as one per onResume while
        // no folder is stored, from stacking dialogs.
        dialog?.dismiss()
        dialog = builder.create()
        dialog?.setTitle("Allow Permissions")
        val openDocs = dialogView.findViewById<Button>(R.id.open_docs)
        openDocs.setOnClickListener { openDirectory() }
        dialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1234 is the request code openDirectory passes to startActivityForResult; a cancelled
        // picker returns another result code and is ignored.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val uri = data.data
                Log.d(TAG, "onActivityResult: uri: $uri")
                try {
                    if (dialog != null) {
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                    }
                    try {
                        val copyFlags =
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // A persistable grant keeps read access to the tree after the process
                        // restarts, which the URI saved in preferences depends on; if this fails,
                        // the scan still runs with the grant the picker gave.
                        requireActivity().contentResolver.takePersistableUriPermission(
                            uri!!,
                            copyFlags
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    loadStatusAboveR(uri)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun openDirectory() {
        try {
            val intentNot_ = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intentNot_.setFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            intentNot_.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Builds a document URI from whatsDir so the picker opens at that folder;
            // EXTRA_INITIAL_URI is only a hint, and the user may still pick any folder.
            val uri =
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", whatsDir)
            intentNot_.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            startActivityForResult(intentNot_, 1234)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getStatus() {
        // STATUS_DIRECTORY is tried first and STATUS_DIRECTORY_NEW only when it does not exist;
        // with neither present, the user gets a toast and the spinner stops.
        if (WhatsDirUtils.STATUS_DIRECTORY.exists()) execute(WhatsDirUtils.STATUS_DIRECTORY) else if (WhatsDirUtils.STATUS_DIRECTORY_NEW.exists()) execute(
            WhatsDirUtils.STATUS_DIRECTORY_NEW
        ) else {
            Toast.makeText(activity, getString(R.string.cant_find_whatsapp_dir), Toast.LENGTH_SHORT)
                .show()
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        getDATA()
    }

    private fun execute(WAFolder: File) {
        try {
            Thread {
                // listFiles returns null when the folder can't be read or isn't a directory; that
                // case and an empty folder both take the else branch below.
                val fileArray: Array<File>? = WAFolder.listFiles()
                val newImages = ArrayList<StatusItems>()
                val newVideos = ArrayList<StatusItems>()
                if (fileArray != null && fileArray.size > 0) {
                    // Sorting uses File's natural order, a lexicographic comparison of the paths,
                    // so items appear by name, for example a.jpg before b.jpg.
                    Arrays.sort(fileArray)
                    for (file in fileArray) {
                        val statusItems = StatusItems(file, file.name, file.absolutePath)
                        Log.d(TAG, "execute: " + file.name)

                        // isVideo decides the video list; a non-video file counts as an image only
                        // when its title ends in .jpg, so other files land in neither list.
                        if (!statusItems.isVideo && statusItems.title.endsWith(".jpg")) {
                            newImages.add(statusItems)
                        }
                        if (statusItems.isVideo) {
                            newVideos.add(statusItems)
                        }
                    }

                    handler.post {
                        imagesList.clear()
                        imagesList.addAll(newImages)
                        videoList.clear()
                        videoList.addAll(newVideos)
                        if (imagesList.size == 0 && videoList.size == 0) {
                            noMediaFoundLayout!!.visibility = View.VISIBLE
                        } else {
                            noMediaFoundLayout!!.visibility = View.GONE
                        }
                        val mLayoutManager = GridLayoutManager(requireContext(), 3)
                        statusRecyclerView!!.layoutManager = mLayoutManager
                        mainStatusAdapter = StatusAdapter(
                            constraintLayout,
                            requireContext(),
                            imagesList,
                            StatusType.RECENT
                        )
                        statusRecyclerView!!.adapter = mainStatusAdapter
                        mainStatusAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // With nothing listed, both lists are emptied and the current adapter, if
                    // there is one, is told to redraw rather than being rebuilt.
                    handler.post {
                        imagesList.clear()
                        videoList.clear()
                        mainStatusAdapter?.notifyDataSetChanged()
                        Toast.makeText(
                            activity,
                            getString(R.string.no_files_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Posted after the result post, so the spinner stops only once the lists and grid
                // have been updated.
                handler.post { swipeRefreshLayout!!.isRefreshing = false }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "alam_staFrag"
    }
}
