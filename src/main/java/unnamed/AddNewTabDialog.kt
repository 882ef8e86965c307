/*
 * Shows a bottom sheet for adding a tab. Its layout is inflated through view binding, a banner ad
 * is loaded into the ad container, and two buttons are wired up. The add button reaches onClick,
 * which hands the view to a ClickDispatcher built with this dialog. The overlay button asks for
 * the draw-over-apps permission.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.BottomSheetDialogAddNewTabBinding

class AddNewTabDialog : BaseBottomSheetDialogFragment(),
    View.OnClickListener {

    lateinit var binding: BottomSheetDialogAddNewTabBinding
    var callbacks: Callbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetDialogAddNewTabBinding.bind(inflater.inflate(R.layout.bottom_sheet_dialog_add_new_tab, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = requireActivity()
        // The flag defaults to false when the key is absent and is passed as the first argument to
        // AdBannerLoader.load.
        val isAdSubscribed = context.getSharedPreferences("PREFS_3", Context.MODE_PRIVATE).getBoolean(
            context.getString(R.string.adsubscribed), false
        )
        AdBannerLoader.load(
            isAdSubscribed,
            requireActivity(),
            binding.adContainer
        )
        binding.run {
            addButton.setOnClickListener(this@AddNewTabDialog)
            overlayButton.setOnClickListener { checkOverlayPermission() }
            inputField.requestFocus()
        }
    }

    private fun checkOverlayPermission() {
        if (!Settings.canDrawOverlays(requireActivity()))DrawOverlayPermission.build(requireContext(), TYPE_BOTTOM).show()
    }


    override fun onClick(view: View) {
        try {
            // Exceptions thrown during dispatch are caught and dropped.
            ClickDispatcher(1, this).onClick(view)
        } catch (e: Exception) {}
    }
}
