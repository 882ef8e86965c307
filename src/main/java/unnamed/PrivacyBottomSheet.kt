/*
 * Shows the privacy bottom sheet. onCreateView inflates the layout and stores its binding.
 * onViewCreated reads the subscription flag from preferences, asks AdBannerLoader to fill the
 * banner container, and wires the buttons. The close button is handled by this class's onClick.
 * The first and second buttons get PrivacyClickListener instances with codes 0 and 1.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.BottomSheetDialogPrivacyBinding

class PrivacyBottomSheet : BaseBottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: BottomSheetDialogPrivacyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetDialogPrivacyBinding.bind(
            inflater.inflate(
                R.layout.bottom_sheet_dialog_privacy,
                container,
                false
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireActivity()
        val prefs = ctx.getSharedPreferences("PREFS_3", Context.MODE_PRIVATE)
        // A missing preference counts as not subscribed, and the flag is passed to the banner
        // loader together with the container.
        val isSubscribed = prefs.getBoolean(ctx.getString(R.string.adsubscribed), false)

        AdBannerLoader.load(isSubscribed, requireActivity(), binding.bannerContainer)

        binding.closeButton.setOnClickListener(this)
        binding.firstButton.setOnClickListener(
            PrivacyClickListener(
                this,
                0
            )
        )

        binding.secondButton.setOnClickListener(
            PrivacyClickListener(
                this,
                1
            )
        )

    }

    override fun onClick(v: View) {
        try {
            // Any exception from dismissing is swallowed, so a close click cannot crash here.
            dismissSheet()
        } catch (e: Exception) {
            // Ignore
        }
    }
}
