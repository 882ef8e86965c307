/*
 * Presents a full-screen, cancelable phone-number linking dialog with a country code picker tied
 * to the number input, three buttons and a banner ad. The binding lives from onCreateView to
 * onDestroyView, where it is nulled together with the countdown timer, so anything that runs later
 * must cope with a null binding. Each button gets a DialogClickListener that differs only by index
 * 0, 1 or 2, and window insets go to DelegatingCallback2. resetContinueButton and hideKeyboard are
 * public helpers: one restores the continue button, the other dismisses the soft keyboard.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.DialogPhoneNumberLinkingBinding

class PhoneLinkingDialogFragment : DialogFragment() {

    @JvmField var binding: DialogPhoneNumberLinkingBinding? = null
    /**
     * Cancelled and cleared both in onDestroyView and in resetContinueButton, so a running
     * countdown does not outlive the view.
     */
    var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog theme, then marks the dialog (and its shown instance) as cancelable
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
        isCancelable = true
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPhoneNumberLinkingBinding.bind(
            inflater.inflate(R.layout.dialog_phone_number_linking, container, false)
        )
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The size is set here because the dialog window exists by onStart. Matching the parent on
        // both axes with a transparent background lets the layout fill the screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(requireNotNull(binding).root, DelegatingCallback2(11, this))

        requireNotNull(binding).countryCodePicker.registerCarrierNumberEditText(requireNotNull(binding).phoneNumberInput)
        requireNotNull(binding).closeButton.setOnClickListener(DialogClickListener(this, 0))
        requireNotNull(binding).cancelButton.setOnClickListener(DialogClickListener(this, 1))
        requireNotNull(binding).continueButton.setOnClickListener(DialogClickListener(this, 2))

        val isSubscribed = requireContext().getSharedPreferences("PREFS_3", Context.MODE_PRIVATE)
            .getBoolean(getString(R.string.adsubscribed), false)

        AdBannerLoader.load(isSubscribed, requireActivity(), requireNotNull(binding).adContainer)
    }

    fun hideKeyboard() {
        try {
            val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Failures are ignored, for example requireContext throwing once the fragment is
            // detached.
            inputManager?.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Because it uses binding?., calling this after onDestroyView only clears the timer and leaves
     * the button alone.
     */
    fun resetContinueButton() {
        timer?.cancel()
        timer = null

        binding?.continueButton?.apply {
            icon = null
            text = getString(R.string.phone_linking_continue)
            isEnabled = true
        }
    }
}
