/*
 * Static helpers in a companion object check for an active network, read and write flags and one
 * string in the shared preferences file named by MyPREFERENCES, and show a dialog that leads to
 * this app's system details screen. The preference methods share state only through that file:
 * updateRatingValue turns the value checkRatingValue reads from its default true to false, and
 * setPurchasedValue writes the flag isPurchased reads. The other mutable flags are process-wide
 * and nothing here reads or writes them.
 */
package com.torlera.pro.whats.web.app.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.torlera.pro.whats.web.app.R

class WhatsWebHelper {
    companion object {
        var KEY_VIDEO_FILE_URI = "key_video_file_uri"
        var KEY_PLAY_VIDEO_FILE_NAME = "KEY_PLAY_VIDEO_FILE_NAME"
        var WHATSDIR_URI = "whats_dir_uri"
        /**
         * Every preference method opens the file by this name, so changing it moves all stored
         * values to a new, empty file.
         */
        var MyPREFERENCES = "PREFS_3"

        var exitButtonClicked = false
        var mainActivityOnResumeCalled = false

        var inAppCallFromSplash = false

        fun isNetworkConnected(context: Context): Boolean {
            // If no connectivity service is returned, the result is false.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false

            // API 23 and up inspect the active network's capabilities; older levels fall back to
            // the deprecated NetworkInfo type.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork ?: return false
                val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
                // Only the transport type decides: for example, a network with only Bluetooth
                // transport yields false.
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo ?: return false
                // Before API 23, only Wi-Fi and mobile count, so an Ethernet or VPN network gives
                // false here.
                @Suppress("DEPRECATION")
                networkInfo!!.type == ConnectivityManager.TYPE_WIFI || networkInfo!!.type == ConnectivityManager.TYPE_MOBILE
            }
        }

        fun checkRatingValue(context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE)

            // Defaults to true, so a fresh install reads true until updateRatingValue stores
            // false.
            return sharedPreferences.getBoolean("RATING_VALUE_3", true)
        }

        fun updateRatingValue(context: Context) {
            // Mode 0 is MODE_PRIVATE, the same file checkRatingValue reads.
            val sharedPreference = context.getSharedPreferences(MyPREFERENCES, 0)
            val editor = sharedPreference.edit()
            editor.putBoolean("RATING_VALUE_3", false)
            editor.apply()
        }

        private fun openSettings(context: Context) {
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI holding this app's name makes the intent open this app's own details
            // screen.
            val uri = Uri.fromParts("package", context.packageName, null)
            i.setData(uri)
            context.startActivity(i)
        }

        fun showSettingsDialog(context: Context) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle("Need Permissions")
            builder.setMessage(
                "This app needs permission to use this feature. You can grant them in app settings."
            )


            builder.setPositiveButton(
                "GOTO SETTINGS"
            ) { dialog, which ->
                dialog.cancel()
                // The dialog is dismissed before the settings screen starts.
                openSettings(context)
            }

            builder.setNegativeButton(
                "Cancel",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        dialog!!.cancel()
                    }
                })
                // Any exception from show is printed instead of propagating to the caller.
                try {
                    builder.show()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }


        fun setCSS(context: Context, css: String) {

            val sharedPreference = context.getSharedPreferences(MyPREFERENCES, 0)
            val editor = sharedPreference.edit()
            // Stored under a fixed key that no method here reads back.
            editor.putString("ONLINE_CSS_FIREBASE_DATA", css)
            editor.apply()
        }

        fun setPurchasedValue(context: Context, isPurchased: Boolean) {
            val sharedPreference = context.getSharedPreferences(MyPREFERENCES, 0)
            val editor = sharedPreference.edit()
            // The key comes from a string resource, so the writer and isPurchased stay paired only
            // while both use the same resource.
            editor.putBoolean(context.getString(R.string.adsubscribed), isPurchased)
            editor.apply()
        }

        fun isPurchased(context: Context): Boolean {
            val sharedPreference = context.getSharedPreferences(MyPREFERENCES, 0)
            // Returns false until setPurchasedValue has stored a value.
            return sharedPreference.getBoolean(context.getString(R.string.adsubscribed),false)
        }
    }
}
