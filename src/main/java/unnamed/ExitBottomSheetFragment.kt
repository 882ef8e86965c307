/*
 * Shows an exit confirmation bottom sheet that inflates its layout, loads a banner ad into its
 * container and sends both buttons to one click handler. Either button dismisses the sheet; only
 * the exit button also finishes every activity in the task's affinity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.BottomSheetDialogExitBinding

class ExitBottomSheetFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDialogExitBinding.bind(
            inflater.inflate(
                R.layout.bottom_sheet_dialog_exit,
                container, false
            )
        )
        return requireNotNull(binding).getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscribed flag from PREFS_3 decides how AdBannerLoader loads the banner, and a
        // missing key counts as false.
        if (requireActivity().getSharedPreferences("PREFS_3", 0)
                .getBoolean(getString(R.string.adsubscribed), false)
        ) {
            AdBannerLoader.load(true, requireActivity(), binding.adContainer)
        } else {
            AdBannerLoader.load(false, requireActivity(), binding.adContainer)
        }
        binding.cancelButton.setOnClickListener(this)
        binding.exitButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Exceptions from dismissing or finishing are swallowed, so a click on a detached fragment
        // does nothing.
        try {
            dismissSheet()
            if (v == binding.exitButton) {
                requireActivity().finishAffinity()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetDialogExitBinding
}
