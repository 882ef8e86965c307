/*
 * Lists the files in the saved-chat folder that are neither videos nor .jpg, .jpeg or .png images,
 * in a three-column grid, and reloads them on every resume. onCreateView inflates the binding.
 * onViewCreated takes its views and sets up the grid and the pull-to-refresh spinner. loadMedia
 * reads the folder path from StoragePaths.appDir, sorts and filters the files into mediaList, and
 * hands that list to a new MediaGalleryAdapter. The refresh listener is a DelegatingCallback2
 * built with code 10 and this fragment.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.FragmentChatOthersBinding
import com.torlera.pro.whats.web.app.multispace.downloads.gallery.model.ChatModel
import java.io.File

class OthersMediaFragment : Fragment() {

    var recyclerView: RecyclerView? = null
    lateinit var constraintLayout: ConstraintLayout
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var adapter: MediaGalleryAdapter? = null
    lateinit var noMediaFoundLayout: ConstraintLayout
    lateinit var binding: FragmentChatOthersBinding

    /**
     * The same list object is passed to every adapter, and each load clears and refills it.
     */
    val mediaList = ArrayList<ChatModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatOthersBinding.bind(inflater.inflate(R.layout.fragment_chat_others, container, false))
        return binding.a
    }

    /**
     * onResume runs after onViewCreated, so the lateinit views that loadMedia touches are set by
     * then.
     */
    override fun onResume() {
        super.onResume()
        loadMedia()
    }


    fun loadMedia() {

        // On API 30 (R) and above, the path is rebuilt from the external storage root plus
        // DCIM/Saved Chat on every load, replacing any earlier value.
        if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
            StoragePaths.appDir =
                StringFormatter.join(
                    Environment.getExternalStorageDirectory().path,
                    File.separator,
                    "DCIM/Saved Chat"
                )
        }
        val folder = File(StoragePaths.appDir)

        // A missing folder empties the list, shows a toast and stops the refresh spinner; on API 30
        // and above the load then ends. Below that, the stored path is also reset; folder still
        // refers to the path read earlier.
        if (!folder.exists()) {
            mediaList.clear()
            adapter?.notifyDataSetChanged()
            noMediaFoundLayout.visibility = View.VISIBLE
            swipeRefreshLayout?.isRefreshing = false
            Toast.makeText(
                requireContext(),
                getString(R.string.text_folder_directory_doest_not_exists),
                Toast.LENGTH_SHORT
            ).show()
            if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) return
            StoragePaths.appDir =
                StringFormatter.join(
                    Environment.getExternalStorageDirectory().path,
                    File.separator,
                    "DCIM/Saved Chat"
                )
        }

        if (folder.exists()) {
            // listFiles returns null when the path is not a readable directory, and that case
            // falls to the else branch like an empty folder.
            val files = folder.listFiles()
            // The list is cleared here before the files are read; a missing folder clears it
            // above.
            mediaList.clear()
            if (files != null && files.isNotEmpty()) {
                // File arrays sort by pathname, and since every entry shares one folder, this
                // orders them by name.
                files.sort()
                files.forEach { file ->
                    val media = ChatModel(file, file.name, file.absolutePath)
                    // A file is kept only if it is not a video and its title ends with none of
                    // .jpg, .jpeg or .png. The check is case-sensitive, so notes.pdf and PHOTO.JPG
                    // are kept while photo.jpg is dropped.
                    if (!media.isVideo && !media.title?.endsWith(
                            ".jpg", ignoreCase = false
                        )!!
                    ) {
                        if (!media.title?.endsWith(".jpeg", ignoreCase = false)!!) {
                            if (!media.title?.endsWith(".png", ignoreCase = false)!!) {
                                mediaList.add(media)
                            }
                        }
                    }
                }
                // The empty-state layout shows when every file was filtered out, for example in a
                // folder holding only .png files.
                noMediaFoundLayout.visibility =
                    if (mediaList.size == 0) View.VISIBLE else View.GONE
                adapter =
                    MediaGalleryAdapter(
                        constraintLayout,
                        requireContext(),
                        mediaList,
                        MediaType.OTHERS
                    )
                adapter =
                    MediaGalleryAdapter(
                        constraintLayout,
                        requireContext(),
                        mediaList,
                        MediaType.OTHERS
                    )
                // Setting the new adapter replaces whatever adapter the RecyclerView held before.
                recyclerView?.adapter = adapter
                adapter?.notifyDataSetChanged()
            } else {
                // This branch covers an empty or unreadable folder. The list was already cleared,
                // so notifying the current adapter, if there is one, empties the grid, and
                // noMediaFoundLayout keeps its earlier visibility.
                adapter?.notifyDataSetChanged()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_folder_directory_doest_not_exists),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // The spinner is stopped here when the folder exists, and above when it is missing.
            swipeRefreshLayout!!.isRefreshing = false
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = binding.c
        constraintLayout = binding.d
        swipeRefreshLayout = binding.e
        noMediaFoundLayout = binding.b
        // setHasFixedSize tells RecyclerView that item changes don't alter its own size, so it can
        // skip re-measuring itself.
        recyclerView!!.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView!!.setHasFixedSize(true)
        // While refreshing, the spinner cycles through these four colours in order.
        swipeRefreshLayout!!.setColorSchemeColors(
            requireContext().getColor(android.R.color.holo_orange_dark),
            requireContext().getColor(android.R.color.holo_green_dark),
            requireContext().getColor(R.color.black),
            requireContext().getColor(android.R.color.holo_blue_dark)
        )
        swipeRefreshLayout!!.setOnRefreshListener(
            DelegatingCallback2(
                10,
                this@OthersMediaFragment
            )
        )

    }
}
