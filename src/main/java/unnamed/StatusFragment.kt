/*
 * Lists saved status media from a storage folder in a three-column grid, with one tab for images
 * and one for videos. loadStatuses picks the folder from the activity's "businessStatus" extra and
 * the API level, splits its files into imageItems and videoItems, and installs a new
 * MediaGalleryAdapter for the chosen list. It runs on every resume, on swipe-to-refresh and on
 * every tab change. The views it touches are cached by onViewCreated, so it must not run before
 * that.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Environment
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
import com.torlera.pro.whats.web.app.databinding.FragmentStatusBinding
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems
import java.io.File

class StatusFragment : Fragment() {

    private lateinit var binding: FragmentStatusBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var primaryButton: TextView
    private lateinit var secondaryButton: TextView
    private lateinit var noMediaFoundLayout: ConstraintLayout
    private lateinit var adapter: MediaGalleryAdapter
    /**
     * Both lists are cleared and refilled on each load that finds the folder, and they are
     * readable from outside the fragment.
     */
    val imageItems = ArrayList<StatusItems>()
    val videoItems = ArrayList<StatusItems>()
    /**
     * Chooses which list the adapter receives; changeCategory sets it, and it starts on images.
     */
    private var showImages = true

    /**
     * On API 30 (R) and above, StatusSaver.statusDir is overwritten with external storage plus the
     * business or the standard folder, depending on the extra. Below R, whatever
     * StatusSaver.statusDir already holds is used.
     */
    private fun loadStatuses() {
        var statusDir: File
        if (requireActivity().intent.getBooleanExtra(
                "businessStatus",
                false
            )
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                StatusSaver.statusDir =
                    Environment.getExternalStorageDirectory().path + File.separator + "DCIM/W Status for Business"
                statusDir = File(StatusSaver.statusDir)
            } else {
                statusDir = File(StatusSaver.statusDir)
            }

            // A missing folder always stops the refresh spinner; on R and above the load ends
            // here.
            if (!statusDir.exists()) {
                swipeRefreshLayout.isRefreshing = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return
                }
                // Only the shared StatusSaver.statusDir changes; the local statusDir still points
                // at the missing folder, so the exists check below skips listing on this call.
                StatusSaver.statusDir =
                    Environment.getExternalStorageDirectory().path + File.separator + "DCIM/W Status for Business"
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                StatusSaver.statusDir =
                    Environment.getExternalStorageDirectory().path + File.separator + "DCIM/W Status"
                statusDir = File(StatusSaver.statusDir)
            } else {
                statusDir = File(StatusSaver.statusDir)
            }
            if (!statusDir.exists()) {
                swipeRefreshLayout.isRefreshing = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return
                }
                StatusSaver.statusDir =
                    Environment.getExternalStorageDirectory().path + File.separator + "DCIM/W Status"
            }
        }

        if (statusDir.exists()) {
            // File.listFiles returns null when the path is not a readable directory, which the
            // check below handles together with an empty folder.
            val statuses = statusDir.listFiles()
            imageItems.clear()
            videoItems.clear()
            if (statuses != null && statuses.isNotEmpty()) {
                // Files compare by abstract pathname, and all of them share the parent folder, so
                // they end up ordered by name.
                statuses.sort()
                for (file in statuses) {
                    val statusItems = StatusItems(file = file, name = file.name, path = file.absolutePath)
                    // The image check wins when both match, and files that are neither image nor
                    // video go into no list.
                    when {
                        statusItems.isImage() -> imageItems.add(statusItems)
                        statusItems.isVideo() -> videoItems.add(statusItems)
                    }
                }
                // A fresh adapter is built on every successful load instead of updating the old
                // one.
                adapter =
                    if (showImages) MediaGalleryAdapter(
                        constraintLayout,
                        requireContext(),
                        imageItems,
                        DisplayMode.SAVED
                    )
                    else MediaGalleryAdapter(
                        constraintLayout,
                        requireContext(),
                        videoItems,
                        DisplayMode.SAVED
                    )
                recyclerView.adapter = adapter
                adapter.notifyDataSetChanged()

                // With showImages false and no video files, for example, the no-media layout
                // becomes visible even though images exist.
                setNoMediaVisible(
                    if (showImages) imageItems.isEmpty() else videoItems.isEmpty()
                )
                swipeRefreshLayout.isRefreshing = false
            } else {
                // Reached when listFiles gave null or no entries; the lists are already cleared at
                // this point, but the previous adapter stays attached.
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.text_folder_directory_doest_not_exists),
                    Toast.LENGTH_SHORT
                ).show()
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun setNoMediaVisible(visible: Boolean) {
        noMediaFoundLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatusBinding.bind(
            inflater.inflate(R.layout.fragment_status, container, false)
        )
        return binding.root
    }

    /**
     * Because onResume follows onViewCreated, this also performs the first load once the views are
     * cached.
     */
    override fun onResume() {
        super.onResume()
        loadStatuses()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The labels are needed because the binding's properties have the same names as these
            // fields; without them, each line would assign a binding property to itself.
            this@StatusFragment.recyclerView = recyclerView
            this@StatusFragment.constraintLayout = constraintLayout
            this@StatusFragment.swipeRefreshLayout = swipeRefreshLayout
            // tvImages becomes the image tab and tvVideos the video tab; the listeners below
            // depend on that mapping.
            primaryButton = tvImages
            secondaryButton = tvVideos
            this@StatusFragment.noMediaFoundLayout = noMediaFoundLayout
        }
        recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        recyclerView.setHasFixedSize(true)

        swipeRefreshLayout.setColorSchemeColors(
            requireContext().getColor(android.R.color.holo_orange_dark),
            requireContext().getColor(android.R.color.holo_green_dark),
            requireContext().getColor(R.color.black),
            requireContext().getColor(android.R.color.holo_blue_dark)
        )

        // Pulling to refresh reloads the current tab only; showImages is left unchanged.
        swipeRefreshLayout.setOnRefreshListener { loadStatuses() }
        primaryButton.setOnClickListener { changeCategory() }
        secondaryButton.setOnClickListener { changeCategory(showImages = false) }
    }

    /**
     * Resets both tabs to the dark background with white text, then highlights the chosen tab with
     * button_color and black text. It stores the choice and reloads, so the grid and the no-media
     * state follow the new tab.
     */
    private fun changeCategory(showImages: Boolean = true) {
        binding.tvImages.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.button_dark
            )
        )
        binding.tvImages.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.tvVideos.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.button_dark
            )
        )
        binding.tvVideos.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        if (showImages) {
            binding.tvImages.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.button_color
                )
            )
            binding.tvImages.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            this.showImages = true
        } else {
            binding.tvVideos.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.button_color
                )
            )
            binding.tvVideos.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            this.showImages = false
        }
        loadStatuses()
    }
}
