package com.torlera.pro.whats.web.app.multispace.tab

import android.content.ContentValues
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.ActivityMultiSpaceListBinding
import com.torlera.pro.whats.web.app.multispace.MultiProcessPreferences
import com.torlera.pro.whats.web.app.multispace.tab.db.Tab
import com.torlera.pro.whats.web.app.multispace.tab.db.ViewModel
import unnamed.AddNewTabDialog
import unnamed.Callbacks
import unnamed.PreferencesCompanion
import unnamed.ProcessLauncher

/**
 * The multi-space tabs: the default tab (process 0) on its card, the added ones in the list. A tab
 * is added from the floating button, switched to by a click, renamed or deleted by a long click.
 */
class ListActivity : AppCompatActivity() {

    lateinit var binding: ActivityMultiSpaceListBinding
    lateinit var viewModel: ViewModel
    private var tabs: List<Tab> = emptyList()
    private val adapter = TabAdapter()

    val tabCount: Int
        get() = tabs.size

    /** The tab stored as the current one (the one under this list), -1 when none is. */
    val currentProcess: Int
        get() = contentResolver.query(PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, this, getString(R.string.multi_space_key_current_process), "integer"), null, null, null, null)
            ?.use { if (it.moveToFirst()) it.getInt(0) else -1 } ?: -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultiSpaceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[ViewModel::class.java]
        val recyclerView = ActivityCompat.requireViewById<RecyclerView>(this, R.id.tabs_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        viewModel.allTabs.observe(this) { list ->
            tabs = list?.filterNotNull() ?: emptyList()
            adapter.notifyDataSetChanged()
            // At most 50 tabs, one per tab process.
            binding.addTabButton.visibility = if (tabCount + 1 > 50) View.GONE else View.VISIBLE
        }
        binding.addTabButton.setOnClickListener {
            val dialog = AddNewTabDialog()
            dialog.callbacks = Callbacks(this)
            dialog.show(supportFragmentManager, "ADD_NEW_TAB")
        }
        binding.defaultItem.root.setOnClickListener { selectTab(0) }
    }

    /**
     * Opens the tab running in the given process, as the current one.
     */
    fun selectTab(processNumber: Int) {
        val values = ContentValues()
        putCurrentTab(values, processNumber)
        contentResolver.insert(PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, this, "key", "type"), values)
        startActivity(ProcessLauncher.createIntent(this, processNumber))
        finish()
    }

    /** The current tab's process number and title, as the web screens read them. */
    private fun putCurrentTab(values: ContentValues, processNumber: Int) {
        values.put(getString(R.string.multi_space_key_current_process), processNumber)
        tabs.firstOrNull { it.processNumber == processNumber }?.let {
            values.put(getString(R.string.multi_space_key_current_title_tab), it.title)
        }
    }

    private fun showTabOptions(tab: Tab) {
        AlertDialog.Builder(this)
            .setTitle(tab.title)
            .setItems(arrayOf(getString(R.string.text_rename_tab), getString(R.string.text_delete_tab))) { _, which ->
                if (which == 0) showRenameDialog(tab) else deleteTab(tab)
            }
            .show()
    }

    private fun showRenameDialog(tab: Tab) {
        val nameInput = TextInputEditText(this)
        nameInput.setText(tab.title)
        AlertDialog.Builder(this)
            .setTitle(R.string.text_rename_tab)
            .setView(nameInput)
            .setPositiveButton(android.R.string.ok, unnamed.RenameTabListener(nameInput, this, tab))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The deleted tab's process number goes to the idle list, where the next added tab takes it.
     */
    private fun deleteTab(tab: Tab) {
        viewModel.delete(tab)
        val idleKey = getString(R.string.multi_space_key_idle_process)
        val cursor = contentResolver.query(PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, this, idleKey, "string"), null, null, null, null)
        val idle = cursor?.use { if (it.moveToFirst()) it.getString(0) else "" } ?: ""
        val values = ContentValues()
        values.put(idleKey, idle + tab.processNumber + ",")
        values.put(getString(R.string.multi_space_key_total_tab_count_new), (tabCount - 1).toString())
        // Deleting the current tab makes the default one current again, as selectTab(0) stores it.
        if (tab.processNumber == currentProcess) putCurrentTab(values, 0)
        contentResolver.insert(PreferencesCompanion.buildUri(MultiProcessPreferences.Companion, this, "key", "type"), values)
    }

    private inner class TabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val listed: List<Tab>
            get() = tabs.filter { it.processNumber != 0 }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tab = listed[position]
            (holder.itemView as TextView).text = tab.title
            holder.itemView.setOnClickListener { selectTab(tab.processNumber) }
            holder.itemView.setOnLongClickListener { showTabOptions(tab); true }
        }

        override fun getItemCount(): Int = listed.size
    }

    companion object {
        @JvmField var mode = 0
    }
}
