/*
 * Shows an overflow-style menu dialog anchored near the top end of the screen, with its window
 * sized and placed in onStart. Each of its nine items gets a MenuClickListener with an index from
 * 0 to 8. The purchase and theme icons reflect values stored in the PREFS_3 preferences. The host
 * context must implement MoreOptionsMenuListener, which onAttach stores in listener.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.MultiSpaceOptionMenuDialogBinding

class MoreOptionsMenuDialogFragment : DialogFragment() {

    @JvmField var listener: MoreOptionsMenuListener? = null
    private lateinit var binding: MultiSpaceOptionMenuDialogBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes attach fail with a RuntimeException.
        listener = context as? MoreOptionsMenuListener
            ?: throw RuntimeException("$context must implement MoreOptionsMenuDialogClickListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MultiSpaceOptionMenuDialogBinding.bind(
            inflater.inflate(R.layout.multi_space_option_menu_dialog, container, false)
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so the size and position are set again each time the dialog
        // becomes visible.
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            window?.let { window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val density = Resources.getSystem().displayMetrics.density
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                // Width is the smaller of 65% of the screen width and 250dp. For example, at
                // 1080px wide and density 2.75, 702 versus 687 gives 687px.
                val desiredWidth = minOf((screenWidth * 0.65).toInt(), (250 * density).toInt())

                val params= window.attributes.apply {
                    width = desiredWidth
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.TOP or Gravity.END
                    // Offsets are in pixels from the top and end edges: 56dp down (154px at
                    // density 2.75) and -8dp on x.
                    y = (56 * density).toInt()
                    x = (-8 * density).toInt()
                }
                window.attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Click Listeners
        binding.firstMenuItem.setOnClickListener(MenuClickListener(this, 0))
        binding.secondMenuItem.setOnClickListener(MenuClickListener(this, 1))

        val adSubscribed = requireContext()
            .getSharedPreferences("PREFS_3", Context.MODE_PRIVATE)
            .getBoolean(requireContext().getString(R.string.adsubscribed), false)

        // A subscribed user sees the purchased icon, and the listener with index 2 is attached
        // either way.
        if (adSubscribed) {
            binding.purchaseButton.setImageResource(R.drawable.ic_purchased)
        }
        binding.purchaseButton.setOnClickListener(MenuClickListener(this, 2))
        binding.fourthMenuItem.setOnClickListener(MenuClickListener(this, 3))
        binding.fifthMenuItem.setOnClickListener(MenuClickListener(this, 4))
        binding.sixthMenuItem.setOnClickListener(MenuClickListener(this, 5))
        binding.seventhMenuItem.setOnClickListener(MenuClickListener(this, 6))
        binding.eighthMenuItem.setOnClickListener(MenuClickListener(this, 7))
        val currentMode=requireContext().getSharedPreferences("PREFS_3", Context.MODE_PRIVATE).getInt(requireContext().getString(R.string.theme_mode_key), 0
        )

        // The stored mode defaults to 0, which matches neither MODE_NIGHT_NO (1) nor
        // MODE_NIGHT_YES (2). An unset preference therefore shows the auto icon, as does
        // MODE_NIGHT_FOLLOW_SYSTEM (-1).
        val iconRes = when (currentMode) {
            AppCompatDelegate.MODE_NIGHT_NO -> R.drawable.multi_space_theme_day_24
            AppCompatDelegate.MODE_NIGHT_YES -> R.drawable.multi_space_theme_night_24
            else -> R.drawable.multi_space_theme_auto_24
        }

        binding.themeIcon.setImageResource(iconRes)

        binding.themeMenuItem.setOnClickListener(MenuClickListener(this, 8))


    }
}
