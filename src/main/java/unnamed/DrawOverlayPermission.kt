package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.torlera.pro.whats.web.app.R

/** Where the permission dialog's window sits on the screen. */
const val TYPE_BOTTOM = Gravity.BOTTOM

/**
 * Asks for the "display over other apps" permission and opens its settings page.
 */
object DrawOverlayPermission {
    fun build(context: Context, gravity: Int): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setMessage(R.string.text_draw_overlay_permission)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.window?.setGravity(gravity)
        return dialog
    }
}
