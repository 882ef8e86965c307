/*
 * Shows a scanned code's raw value in a bottom sheet and lets the user either save it to history
 * under a label or copy it to the clipboard. onCreate reads the parcelable "s_result" argument and
 * starts loading an interstitial ad. onViewCreated binds the views and wires the two click
 * handlers, both of which show that ad. The argument must be set before the fragment is created,
 * because every later read of result uses !!.
 */
package com.torlera.pro.whats.web.app.qrscanner

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlera.pro.whats.web.app.databinding.FragmentResultBottomSheetBinding
import com.torlera.pro.whats.web.app.qrscanner.QRHistoryRoom.HistoryItem
import com.torlera.pro.whats.web.app.qrscanner.QRHistoryRoom.HistoryVM
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper
import java.text.SimpleDateFormat
import java.util.Calendar

class ResultFragmentBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentResultBottomSheetBinding
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper

    private lateinit var labelEdit: AppCompatEditText
    private lateinit var resultText: TextView
    var result: QRItemResult? = null
    private lateinit var check: ImageView
    private lateinit var copyResult: ImageView

    var TAG = "alam_"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        interstitialAdsHelper =
            InterstitialAdsHelper(activity, WhatsWebHelper.isPurchased(requireActivity()))
        // Loading starts here so the ad may already be ready by the time either button is tapped.
        interstitialAdsHelper.loadInterstitialAd(null)

        result =
            if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelable("s_result", QRItemResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable("s_result")
            }

        Log.d(TAG, "onCreate: ${result!!.rawValue}")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResultBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        check = binding.imgVBackPressedResultFrag
        copyResult = binding.imgCopyResult
        labelEdit = binding.edtxtAssignLabel
        resultText = binding.txtvResultRawData

        resultText.text = result!!.rawValue

        check.setOnClickListener {
            var label: String = labelEdit.text.toString()
            // A blank label falls back to "Scan_" followed by the current epoch milliseconds, so
            // each saved item still gets a label.
            if (label.isEmpty()) {
                label = "Scan_${System.currentTimeMillis()}"
            }
            val dateObject = Calendar.getInstance().time
            // Only the day, month and year are stored, formatted with the default locale; the time
            // of the scan is lost.
            val date = SimpleDateFormat("dd-MM-yyyy").format(dateObject).toString()
            // Scoping the ViewModel to the activity lets this sheet share its HistoryVM instance
            // with other fragments of the same activity.
            ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))[HistoryVM::class.java].insertHistory(
                HistoryItem(
                    result!!.rawValue, label, date
                )
            )
            // The history insert runs before this try, so the item is saved even if showing the ad
            // or dismissing throws.
            try {
                interstitialAdsHelper.showInterstitial(null)
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        copyResult.setOnClickListener {
            try {
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip's label is "result" and its text is the same raw value shown in
                // resultText.
                val clip = ClipData.newPlainText("result", result!!.rawValue)
                clipboard.setPrimaryClip(clip)
                interstitialAdsHelper.showInterstitial(null)
                Toast.makeText(requireContext(), "Copy to clipboard!", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
