/*
 * Shows saved status media from a folder on external storage in a three-column grid, with two tabs
 * that switch between images and videos. onResume and swipe-to-refresh both call getFiles.
 * getFiles picks the folder, lists and sorts its files on a worker thread and splits them into
 * images and videos. It then posts back to the main looper, which refills the two shared lists and
 * installs a fresh StatusAdapter over the images. The tabs build a new adapter over whichever list
 * was last filled, so before the first scan finishes they show an empty grid and the no-media
 * layout.
 */
package com.torlera.pro.whats.web.app.statussaver.frag

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.FragmentDownloadStatusBinding
import com.torlera.pro.whats.web.app.statussaver.WhatsDirUtils
import com.torlera.pro.whats.web.app.statussaver.adapt.StatusAdapter
import com.torlera.pro.whats.web.app.statussaver.adapt.StatusType
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems

import java.io.File
import java.util.Arrays

class DownloadedStatusFragment : Fragment() {

    private lateinit var binding: FragmentDownloadStatusBinding
    private var refreshLayout: SwipeRefreshLayout? = null

    var downloadedStatusMainAdapter: StatusAdapter? = null
    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var noMediaFoundLayout: ConstraintLayout

    private var downloadedMediaRecyclerview: RecyclerView? = null
    /**
     * Bound to the main looper so the worker thread in getFiles can hand results back to the
     * thread that may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * These lists are changed only inside getFiles' posted blocks on the main thread; each tab
     * passes one of them to a new StatusAdapter.
     */
    var savedImagesList: MutableList<StatusItems> = ArrayList()
    var savedVideoList: MutableList<StatusItems> = ArrayList()

    var imagesFilter: TextView? = null
    var videosFilter: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Must run before any listener or getFiles uses the view fields, which are otherwise still
     * null or unset.
     */
    private fun initViews() {
        downloadedMediaRecyclerview = binding.recyclerViewDownloadedStatus
        constraintLayout = binding.rootConstriantDownloadedMedia
        refreshLayout = binding.swipeRefreshLayoutDownloadedStatus

        imagesFilter = binding.statusImages
        videosFilter = binding.statusVideos

        noMediaFoundLayout = binding.noMediaFoundLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        val gridLayoutManager =  GridLayoutManager(requireContext(),3)
        downloadedMediaRecyclerview!!.layoutManager = gridLayoutManager
        downloadedMediaRecyclerview!!.setHasFixedSize(true)

        refreshLayout!!.setColorSchemeColors(
            ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark),
            ContextCompat.getColor(requireActivity(), android.R.color.holo_green_dark),
            ContextCompat.getColor(requireActivity(), R.color.black),
            ContextCompat.getColor(requireActivity(), android.R.color.holo_blue_dark)
        )
        // getFiles returns as soon as its thread starts, so the spinner is cleared here at once;
        // the worker thread also posts a reset when it ends.
        refreshLayout!!.setOnRefreshListener {
            getFiles()
            refreshLayout!!.isRefreshing = false

        }

        imagesFilter!!.setOnClickListener {

            // The empty-state layout follows only the selected tab's list, e.g. three images and
            // no videos shows it on the video tab alone.
            if (savedImagesList.size == 0){
                noMediaFoundLayout.visibility = View.VISIBLE
            }
            else{ noMediaFoundLayout.visibility = View.GONE }

            imagesFilter!!.setBackgroundResource(R.drawable.bg_active_img)
            videosFilter!!.setBackgroundResource(R.drawable.bg_select_vid)
            // Each tap creates a new adapter instead of changing the data of the current one.
            downloadedStatusMainAdapter = null
            downloadedStatusMainAdapter =
                StatusAdapter(constraintLayout,requireContext(), savedImagesList, StatusType.SAVED)
            downloadedMediaRecyclerview!!.adapter = downloadedStatusMainAdapter
            downloadedStatusMainAdapter!!.notifyDataSetChanged()

        }
        videosFilter!!.setOnClickListener {

            if (savedVideoList.size == 0){
                noMediaFoundLayout.visibility = View.VISIBLE
            }
            else{ noMediaFoundLayout.visibility = View.GONE }

            imagesFilter!!.setBackgroundResource(R.drawable.bg_select_imgs)
            videosFilter!!.setBackgroundResource(R.drawable.bg_active_vid)

            downloadedStatusMainAdapter = null

            downloadedStatusMainAdapter =
                StatusAdapter(constraintLayout,requireContext(), savedVideoList, StatusType.SAVED)
            downloadedMediaRecyclerview!!.adapter = downloadedStatusMainAdapter
            downloadedStatusMainAdapter!!.notifyDataSetChanged()

        }




    }

    /**
     * Rescanning on every resume picks up files saved while the fragment was not shown.
     */
    override fun onResume() {
        super.onResume()

        getFiles()

    }

    private fun getFiles() {
        val directory: File
        // On Android 11+ saved statuses are read from the DCIM folder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WhatsDirUtils.appDir =
                Environment.getExternalStorageDirectory().path + File.separator + "DCIM" + "/TorleRa Status"
            directory = File(WhatsDirUtils.appDir)
        } else {
            directory = File(WhatsDirUtils.appDir)
        }


        // Below API 30, a missing folder switches appDir to the DCIM path, but the local directory
        // still holds the old path, so the check below skips the scan this time and the next call
        // uses the new path.
        if (!directory.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return

            } else {
                WhatsDirUtils.appDir =
                    Environment.getExternalStorageDirectory().path + File.separator + "DCIM" + "/TorleRa Status"
            }

        }


        if (directory.exists()) {
            Thread {
                // listFiles gives null when the path is not a readable directory; that case and an
                // empty folder both go to the else branch.
                val files = directory.listFiles()
                val foundImages: MutableList<StatusItems> = ArrayList()
                val foundVideos: MutableList<StatusItems> = ArrayList()

                if (files != null && files.isNotEmpty()) {
                    // File sorts by pathname, and all entries share one parent, so the grid is in
                    // file-name order, e.g. a.jpg before b.jpg.
                    Arrays.sort(files)
                    for (file in files) {
                        val statusObject = StatusItems(file, file.name, file.absolutePath)
                        // Non-video files count as images only if the name ends in lowercase
                        // ".jpg", so "x.png" or "x.JPG" appears in neither list.
                        if (!statusObject.isVideo && statusObject.title.endsWith(".jpg")) {
                            foundImages.add(statusObject)
                        }
                        if (statusObject.isVideo) {
                            foundVideos.add(statusObject)
                        }
                    }
                    // Results are built in local lists and swapped in on the main thread, so an
                    // adapter never sees a half-filled list.
                    handler.post {
                        // The fragment may have been detached while the thread ran; requireContext
                        // would then throw.
                        if (!isAdded || view == null) return@post
                        savedImagesList.clear()
                        savedImagesList.addAll(foundImages)
                        savedVideoList.clear()
                        savedVideoList.addAll(foundVideos)
                        if (savedImagesList.size == 0 && savedVideoList.size == 0){
                            noMediaFoundLayout.visibility = View.VISIBLE
                        }
                        else{ noMediaFoundLayout.visibility = View.GONE }

                        // After every scan the grid shows images, whichever tab was last selected.
                        downloadedStatusMainAdapter =
                            StatusAdapter(constraintLayout,requireContext(), savedImagesList, StatusType.SAVED)
                        downloadedMediaRecyclerview!!.adapter = downloadedStatusMainAdapter

                        downloadedStatusMainAdapter!!.notifyDataSetChanged()
                    }

                } else {
                    // With no files, both lists are emptied, any existing adapter is told to
                    // redraw, and a toast is shown.
                    handler.post {
                        if (!isAdded || view == null) return@post
                        savedImagesList.clear()
                        savedVideoList.clear()
                        downloadedStatusMainAdapter?.notifyDataSetChanged()
                        Toast.makeText(activity, "Dir doest not exists", Toast.LENGTH_SHORT).show()
                    }
                }
                // This is queued after the result post on the same looper, so the spinner stops
                // only after the lists are updated.
                handler.post { refreshLayout!!.isRefreshing = false }
            }.start()
        }

    }

}
