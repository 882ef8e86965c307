/*
 * Shows one scan result in a bottom sheet. onCreate reads a QRItemResult from the "s_result"
 * argument. onViewCreated puts its fields into three text views, then hands four clickable views
 * to ScanResultClickListener. CameraScannerActivity.isResultSheetOpen is shared with the activity:
 * it is set true when the view is inflated and false when the sheet is dismissed.
 */
package unnamed

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.FragmentResultBottomSheetBinding
import com.torlera.pro.whats.web.app.qrscanner.CameraScannerActivity
import com.torlera.pro.whats.web.app.qrscanner.QRItemResult

@Suppress("DEPRECATION")
class ScanResultBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: FragmentResultBottomSheetBinding
    /**
     * Null when the arguments hold no "s_result" entry. onViewCreated then reaches its error
     * branch through the !! below.
     */
    var scanResult: QRItemResult? = null
    lateinit var check: ImageView
    lateinit var copyResult: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and later the read uses the typed getParcelable. Older versions use the
        // deprecated getParcelable, which is why the class carries @Suppress. Both read the same
        // argument.
        scanResult = if (Build.VERSION.SDK_INT >= 33) requireArguments().getParcelable("s_result", QRItemResult::class.java) else
            requireArguments().getParcelable("s_result")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // Inflates with attachToRoot false, because the dialog fragment attaches the returned root
        // itself.
        binding = FragmentResultBottomSheetBinding.bind(inflater.inflate(R.layout.fragment_result_bottom_sheet, container, false))
        CameraScannerActivity.isResultSheetOpen = true
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        CameraScannerActivity.isResultSheetOpen = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        check = binding.check
        copyResult = binding.copyResult

        var result: String
        var source: SpannableStringBuilder
        var title: SpannableStringBuilder

        // Any exception here, including the NullPointerException from a null scanResult, switches
        // to the error texts. In that case the source shows encode_error, the type shows the
        // exception text and the result shows "Error". With rawValue "abc" and displayText "xyz"
        // the result reads "abc xyz".
        try {
            result = scanResult!!.rawValue + " " + scanResult!!.displayText
            source = SpannableStringBuilder(scanResult!!.source)
            title = SpannableStringBuilder(scanResult!!.scanType)
        }catch (e: Exception) {
            source = SpannableStringBuilder(resources.getString(R.string.encode_error))
            title = SpannableStringBuilder(e.toString())
            result = "Error"
        }
        with(binding) {
            resultText.text = result
            sourceText.text = source
            typeText.text = title
        }
        bindClicks()
    }
    private fun bindClicks() {
        // Each listener gets the fragment and an index: 0 for check, 1 for copyResult, 2 for
        // actionButton and 3 for the header root.
        check.setOnClickListener(ScanResultClickListener( this,0))
        copyResult.setOnClickListener(ScanResultClickListener( this,1))
        binding.actionButton.setOnClickListener(ScanResultClickListener( this,2))
        binding.header.root.setOnClickListener(ScanResultClickListener( this,3))

    }
}
