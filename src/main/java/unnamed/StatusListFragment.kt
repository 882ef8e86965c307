/*
 * Lists status media files split into images and videos and shows one group in a three-column
 * grid. onResume calls loadStatuses. On API 30 and above it reads through a document-tree URI
 * saved in the "PREFS_3" preferences. Below that it lists a File directory directly. If no usable
 * grant exists, showPermissionDialog asks the user to pick the folder through dirPickerLauncher,
 * and saveTreeUri stores the chosen URI under the same key. Both loaders clear and refill
 * imageItems and videoItems, then call refreshList, which passes the list chosen by imagesSelected
 * to the adapter. The loaders end by stopping the swipeRefresh spinner, including on early
 * returns.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.FragmentStatusBinding
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects

class StatusListFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the !! uses below assume the view
     * exists.
     */
    var binding: FragmentStatusBinding? = null
    var statusAdapter: MediaGalleryAdapter? = null
    var permissionDialog: AlertDialog? = null
    val imageItems = ArrayList<StatusItems>()
    val videoItems = ArrayList<StatusItems>()
    /**
     * Read by refreshList to pick the list and by updateTabHighlight to pick the drawables.
     */
    var imagesSelected = true
    val whatsStatusDirPath = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/"
    val businessStatusDirPath = "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/"

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    val dirPickerLauncher =
        registerForActivityResult(OpenDocumentTreeContract(1), PermissionResultListener(this))

    //region Status Loading and Action Functionalities
    fun loadStatuses() {
        // The "businessStatus" extra picks both the directory and the preference key. saveTreeUri
        // reads the same extra, so a saved URI is found again by the matching load.
        val isBusiness = requireActivity().intent.getBooleanExtra("businessStatus", false)

        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above the File is only tested for existence. Its contents are read
            // through the saved tree URI instead.
            val dir = (if (isBusiness) StatusDirectories.businessDir.value else StatusDirectories.whatsDir.value) as File
            if (!dir.exists()) {
                Toast.makeText(requireContext(), getString(R.string.cant_find_status_dir), Toast.LENGTH_SHORT).show()
                binding!!.swipeRefresh.isRefreshing = false
                return
            }
            val key = (if (isBusiness) "business_status_dir_uri" else "whats_dir_uri")
            // The empty default and the ?: "" make a missing key and a null value both count as no
            // grant.
            val savedUri = requireContext().getSharedPreferences("PREFS_3", Context.MODE_PRIVATE).getString(key, "") ?: ""
            if (savedUri.isEmpty()) {
                showPermissionDialog()
                return
            }
            loadFromTreeUri(Uri.parse(savedUri))
        } else {
            // The legacy directory is tried first, then the other one. The first that exists is
            // loaded.
            val oldStatusDir = (if (isBusiness) StatusDirectories.legacyBusinessDir.value else StatusDirectories.legacyWhatsDir.value) as File
            val loadedStatusDir = (if (isBusiness) StatusDirectories.businessDir.value else StatusDirectories.whatsDir.value) as File
            if (oldStatusDir.exists()) {
                loadFromFileSystem(oldStatusDir)
                return
            }
            if (loadedStatusDir.exists()) {
                loadFromFileSystem(loadedStatusDir)
                return
            }
            Toast.makeText(requireContext(), getString(R.string.cant_find_status_dir), Toast.LENGTH_SHORT).show()
            binding!!.swipeRefresh.isRefreshing = false
        }
    }

    fun loadFromFileSystem(statusDir: File) {
        // listFiles gives null when the path is not a listable directory. The method then returns
        // before clearing the lists, so the previous items stay shown.
        val toArray = statusDir.listFiles() ?: run {
            binding!!.swipeRefresh.isRefreshing = false
            return
        }
        imageItems.clear()
        videoItems.clear()

        // The lists are already cleared at this point, so refreshList shows the empty view for an
        // empty folder.
        if (toArray.isEmpty()) {
            refreshList()
            Toast.makeText(requireContext(), getString(R.string.no_files_found), Toast.LENGTH_SHORT).show()
            binding!!.swipeRefresh.isRefreshing = false
            return
        }

        // File sorts by its abstract pathname, which within one directory means by name, so
        // "a.jpg" comes before "b.mp4".
        Arrays.sort(toArray)

        toArray.forEach { file ->
            val statusItem = StatusItems(file, null,
                Objects.requireNonNull(file.name),
                Objects.requireNonNull(file.absolutePath))
            // isImage is checked before isVideo. Files that are neither are dropped.
            when {
                statusItem.isImage() -> {
                    imageItems.add(statusItem)
                    file.name
                    file.absolutePath
                    file.exists()
                }
                statusItem.isVideo() -> {
                    videoItems.add(statusItem)
                    file.name
                    file.absolutePath
                    file.exists()
                }
            }
        }

        imageItems.size
        videoItems.size
        refreshList()
        binding!!.swipeRefresh.isRefreshing = false
    }

    fun loadFromTreeUri(uri: Uri) {
        val context = requireContext()
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
        // The grant counts as lost if read permission on the tree document is missing or no
        // mime_type can be queried. TextUtils.isEmpty treats null as empty. In either case the
        // dialog is shown again.
        if (context.checkCallingOrSelfUriPermission(documentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED || TextUtils.isEmpty(
                DocumentUtils.queryString(context, documentUri, "mime_type"))){
            showPermissionDialog()
            return
        }
        // The lists are cleared only after the permission check passes, so a lost grant leaves the
        // old items in place.
        imageItems.clear()
        videoItems.clear()
        val rootId = DocumentsContract.getDocumentId(documentUri)
        val buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(documentUri, rootId)
        val arrayList = java.util.ArrayList<Uri>()
        var cursor: Cursor? = null
        try {
            // Only document_id is projected. Each child id is rebuilt below into a document URI
            // under the same tree.
            cursor = context.contentResolver.query(buildChildDocumentsUriUsingTree, arrayOf("document_id"), null, null, null)
            // A null cursor throws here and is caught below. arrayList then stays empty and both
            // lists end empty.
            while (cursor!!.moveToNext()) {
                arrayList.add(DocumentsContract.buildDocumentUriUsingTree(documentUri, cursor.getString(0)))
            }
        } catch (e: java.lang.Exception) {
            // A failed query is only logged. Loading continues with whatever URIs were collected
            // before the failure.
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            // Close quietly: runtime exceptions are rethrown, checked ones are ignored
            if (cursor != null) {
                try {
                    IoUtils.close(cursor)
                } catch (rethrown: RuntimeException) {
                    throw rethrown
                } catch (ignored: Exception) {
                }
            }
        }
        // Each child URI is wrapped together with the context. entry.uri and entry.context are
        // read back in the next loop.
        val documentEntries = arrayList.toTypedArray().map { DocumentEntry(13, context, it, false) }.toTypedArray()
        documentEntries.forEach { entry ->
            val entryUri = entry.uri as Uri
            val displayName = DocumentUtils.queryString(entry.context as Context, entryUri, "_display_name")
            // Children whose display name comes back null are skipped. The item path falls back to
            // "" when the URI has no path.
            if (displayName != null) {
                val statusItem = StatusItems(null, entryUri, displayName, entryUri.path ?: "")
                when {
                    statusItem.isImage() -> {
                        imageItems.add(statusItem)
                        statusItem.path
                        Objects.toString(entryUri)
                    }
                    statusItem.isVideo() -> {
                        videoItems.add(statusItem)
                        statusItem.path
                        Objects.toString(entryUri)
                    }
                }
            }
        }
        imageItems.size
        videoItems.size
        refreshList()
        binding!!.swipeRefresh.isRefreshing = false
    }

    fun saveTreeUri(uri: Uri) {
        // The key choice mirrors loadStatuses, so the next load reads the URI saved here.
        val key = if (requireActivity().intent.getBooleanExtra("businessStatus", false))
            "business_status_dir_uri" else "whats_dir_uri"
        requireContext().getSharedPreferences("PREFS_3", Context.MODE_PRIVATE)
            .edit()
            .putString(key, uri.toString())
            .apply()
    }
    /**
     * Each call builds a new dialog and overwrites permissionDialog, which is the reference
     * onPause dismisses. The ?. on binding makes the spinner reset do nothing when the view is
     * gone.
     */
    fun showPermissionDialog() {
        val view = layoutInflater.inflate(R.layout.status_save_dialog_helper, null)
        binding?.swipeRefresh?.isRefreshing = false
        permissionDialog = AlertDialog.Builder(requireActivity()).setView(view).setTitle(getString(R.string.text_allow_permissions)).create()
        // Index 0 marks the folder-picker button. The tabs use indices 1 and 2.
        view.findViewById<Button>(R.id.open_docs)?.setOnClickListener(StatusClickListener(this,0))
        permissionDialog?.show()
    }
    fun setEmptyViewVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the empty view takes no layout space when hidden.
        binding!!.emptyView.visibility = if (visible) View.VISIBLE else View.GONE
    }
    //endregion

    //region Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        val binding = FragmentStatusBinding.bind(inflater.inflate(R.layout.fragment_status, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both references lets a rebuilt view get a fresh binding and adapter in
        // onCreateView and onViewCreated.
        binding = null
        statusAdapter = null
    }

    override fun onPause() {
        super.onPause()
        // onResume runs loadStatuses again, which can show the dialog anew if the grant is still
        // missing.
        permissionDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, including after the folder picker closes.
        loadStatuses()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            imagesTab.setOnClickListener(StatusClickListener(this@StatusListFragment,1))
            videosTab.setOnClickListener(StatusClickListener(this@StatusListFragment,2))
            // Three columns. setItemViewCacheSize keeps up to 20 off-screen item views before
            // recycling them.
            statusRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            statusRecyclerView.setHasFixedSize(false)
            statusRecyclerView.setItemViewCacheSize(20)
            // The adapter starts with an empty list. The loaders fill it through refreshList.
            statusAdapter = MediaGalleryAdapter(statusContainer,requireContext(), ArrayList(), DisplayMode.RECENT)
            statusRecyclerView.adapter = statusAdapter
            swipeRefresh.setColorSchemeColors(requireContext().getColor(android.R.color.holo_orange_dark),
                requireContext().getColor(android.R.color.holo_green_dark), requireContext().getColor(
                R.color.black),requireContext().getColor(android.R.color.holo_blue_dark))
            // Pull-to-refresh uses PermissionResultListener over this fragment, the same class
            // passed as the picker's result callback.
            swipeRefresh.setOnRefreshListener(PermissionResultListener(this@StatusListFragment))
            updateTabHighlight()
        }
    }
    //endregion

    //region UI Updates
    fun updateTabHighlight() {
        with(binding!!) {
            // The selected tab gets the active drawable and the other gets the selectable one.
            if (imagesSelected) {
                imagesTab.setBackgroundResource(R.drawable.bg_active_img)
                videosTab.setBackgroundResource(R.drawable.bg_select_vid)
            } else {
                imagesTab.setBackgroundResource(R.drawable.bg_select_imgs)
                videosTab.setBackgroundResource(R.drawable.bg_active_vid)
            }
        }
    }
    fun updateAdapter(statusDirList: List<StatusItems>) {
        statusDirList.size
        statusDirList.forEachIndexed { _, item ->
            item.title
            item.file?.absolutePath
            val uri = item.uri
            item.path
            Objects.toString(uri)
        }
        val adapter = statusAdapter
        // With no adapter, a new one is built over a copy of the list. An existing adapter gets
        // applyDiff followed by a full notifyDataSetChanged.
        if (adapter == null) {
            statusAdapter = MediaGalleryAdapter(binding!!.statusContainer, requireContext(), ArrayList(statusDirList), DisplayMode.RECENT)
            binding!!.statusRecyclerView.adapter = statusAdapter
        } else {
            adapter.applyDiff(statusDirList)
            statusAdapter?.notifyDataSetChanged()
        }
        statusDirList.size
    }
    fun refreshList() {
        // For example, with imagesSelected false and no videos, the adapter gets an empty list and
        // the empty view becomes visible.
        val imageStickerList = if (imagesSelected) imageItems else videoItems
        val adapter = statusAdapter
        if (adapter == null) {
            updateAdapter(imageStickerList)
        } else {
            // This path calls only applyDiff, without the notifyDataSetChanged that updateAdapter
            // adds.
            adapter.applyDiff(imageStickerList)
        }
        setEmptyViewVisible(imageStickerList.isEmpty())
    }

    //endregion

}
