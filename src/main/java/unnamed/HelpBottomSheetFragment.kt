/*
 * Shows a help bottom sheet with a banner ad slot and two options. The close button dismisses the
 * sheet, and each option gets a HelpClickListener tagged 0 or 1.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.BottomSheetDialogHelpBinding

class HelpBottomSheetFragment :
    BaseBottomSheetDialogFragment(),
    View.OnClickListener {
    private lateinit var binding: BottomSheetDialogHelpBinding

    override fun onClick(v: View) {
        // Only the close button is registered with this listener, and any exception from
        // dismissSheet is caught and dropped.
        try {
            dismissSheet()
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetDialogHelpBinding.bind(inflater.inflate(R.layout.bottom_sheet_dialog_help, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the subscription flag from the PREFS_3 file, defaulting to false when it is
        // absent, and hands it to AdBannerLoader together with the ad container.
        val adSubscribed =
            requireActivity().getSharedPreferences("PREFS_3", Context.MODE_PRIVATE).getBoolean(
                requireActivity().getString(R.string.adsubscribed), false
            )
        AdBannerLoader.load(adSubscribed, requireActivity(), binding.adContainer)
        binding.closeButton.setOnClickListener(this)
        binding.firstOption.setOnClickListener(
            HelpClickListener(
                this,
                0
            )
        )
        binding.secondOption.setOnClickListener(
            HelpClickListener(
                this,
                1
            )
        )
    }
}
