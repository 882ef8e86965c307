/*
 * Shows saved chat videos in a three-column grid and reloads them on every resume and on every
 * swipe-to-refresh. loadVideos resolves the folder through the shared StoragePaths.appDir and
 * keeps only the entries that ChatModel marks as video. It installs a new MediaGalleryAdapter on
 * each load and ends with an empty-state layout or a toast when there is nothing to show. The view
 * fields are bound in onViewCreated, which runs before onResume, and loadVideos relies on that
 * order for its non-null view references.
 */
package unnamed

import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.FragmentChatVideosBinding
import com.torlera.pro.whats.web.app.multispace.downloads.gallery.model.ChatModel
import java.io.File

class ChatVideosFragment : Fragment() {

    private lateinit var binding: FragmentChatVideosBinding
    /**
     * Handed to each new adapter; it is cleared and refilled in place on every load.
     */
    private val items = ArrayList<ChatModel>()
    private var adapter: MediaGalleryAdapter? = null

    private var recyclerView: RecyclerView? = null
    private lateinit var constraintLayout: ConstraintLayout
    private var swipeRefresh: SwipeRefreshLayout? = null
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var noMediaFoundLayout: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatVideosBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        loadVideos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = binding.recyclerView
        constraintLayout = binding.constraintLayout
        swipeRefresh = binding.swipeRefresh
        noMediaFoundLayout = binding.noMediaFoundLayout

        val layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.setHasFixedSize(true)

        swipeRefresh!!.setColorSchemeColors(
            requireContext().getColor(android.R.color.holo_orange_dark),
            requireContext().getColor(android.R.color.holo_green_dark),
            requireContext().getColor(R.color.black),
            requireContext().getColor(android.R.color.holo_blue_dark)
        )

        swipeRefresh!!.setOnRefreshListener {
            loadVideos()
        }
    }

    fun loadVideos() {
        var file: File

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // On Android 11 and later, appDir is reset to DCIM/Saved Chat under external storage
            // before use, replacing whatever value it held.
            StoragePaths.appDir =
                StringFormatter.format(Environment.getExternalStorageDirectory().path, File.separator, "DCIM/Saved Chat")
            file = File(StoragePaths.appDir)
        } else {
            file = File(StoragePaths.appDir)
        }

        // A missing folder ends the load on Android 11 and later after the spinner is stopped. On
        // older versions, appDir is reset to the DCIM path and the existence check below decides.
        if (!file!!.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                swipeRefresh!!.isRefreshing = false
                return
            } else {
                StoragePaths.appDir =
                    StringFormatter.format(Environment.getExternalStorageDirectory().path, File.separator, "DCIM/Saved Chat")
            }
        }
        if (!file.exists()) {
            swipeRefresh!!.isRefreshing = false
            return
        }

        // listFiles returns null for a path that is not a readable directory; that case and an
        // empty folder both take the toast branch.
        val files = file.listFiles()
        items.clear()

        if (files != null && files.isNotEmpty()) {
            // Files sort by path name, for example a.mp4 before b.mp4, so the grid order stays the
            // same across reloads.
            files.sort()
            for (media in files) {
                val statusModel = ChatModel(media, media.name, media.absolutePath)
                if (statusModel.isVideo) items.add(statusModel)
            }

            // The empty-state layout appears when the folder has files but none of them is a
            // video.
            noMediaFoundLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE

            adapter = MediaGalleryAdapter(
                constraintLayout,
                requireContext(),
                items,
                MediaType.VIDEOS
            )
            recyclerView!!.adapter = adapter
            adapter!!.notifyDataSetChanged()
        } else {
            // The existing adapter, if any, is only notified here, and noMediaFoundLayout keeps
            // its last visibility.
            adapter?.notifyDataSetChanged()
            Toast.makeText(
                requireContext(),
                getString(R.string.text_folder_directory_doest_not_exists),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Every exit from loadVideos stops the refresh spinner.
        swipeRefresh!!.isRefreshing = false
    }
}
