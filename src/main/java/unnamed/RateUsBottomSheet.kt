/*
 * Shows a rate-us bottom sheet with a banner ad, five star icons and two buttons. onViewCreated
 * loads the banner using the subscription flag from the PREFS_3 preferences. It gives each star a
 * StarClickListener that holds the star's index and the whole star list, and routes binding.j
 * through a ClickDispatcher with code 2. binding.b closes the sheet through onClick.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.BottomSheetDialogRateUsBinding

class RateUsBottomSheet : BaseBottomSheetDialogFragment(), View.OnClickListener {

    @JvmField
    var selectedIndex: Int = 0

    override fun onClick(view: View) {
        // Any exception from dismissSheet is caught and dropped, so a failed dismiss leaves the
        // sheet open rather than crashing.
        try {
            dismissSheet()
        } catch (ex: Exception) {
        }
    }

    lateinit var binding: BottomSheetDialogRateUsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetDialogRateUsBinding.bind(
            inflater.inflate(
                R.layout.bottom_sheet_dialog_rate_us, container, false
            )
        )
        return binding.a
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context: Context = requireActivity()
        // A missing flag counts as not subscribed.
        val isSubscribed: Boolean = context.getSharedPreferences("PREFS_3", Context.MODE_PRIVATE)
            .getBoolean(context.getString(R.string.adsubscribed), false)
        AdBannerLoader.load(isSubscribed, requireActivity(), binding.c)


        binding.b.setOnClickListener(this)

        val starList: List<ImageView> = listOf(
            binding.e,
            binding.f,
            binding.g,
            binding.h,
            binding.i
        )

        // Indices run from 0 to 4 in the order e, f, g, h, i, so binding.e gets 0 and binding.i
        // gets 4.
        starList.forEachIndexed { index, star ->
            star.setOnClickListener(
                StarClickListener(
                    this,
                    index,
                    starList
                )
            )
        }


        binding.j.setOnClickListener(
            ClickDispatcher(2, this)
        )
    }


}
