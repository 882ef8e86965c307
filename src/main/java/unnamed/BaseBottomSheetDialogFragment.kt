package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the home screen's bottom sheets. */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /** Closes the sheet, also after the host has saved its state. */
    fun dismissSheet() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
