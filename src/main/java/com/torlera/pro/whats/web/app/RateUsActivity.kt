/*
 * Shows a smiley rating widget and reacts to the face the user picks. The three lowest ratings
 * open an email draft whose subject names the rating, and the two highest open the app's store
 * listing page. The activity then closes. A failed setup or a back press calls finishAffinity,
 * which ends this task's activities, not just this screen.
 */
package com.torlera.pro.whats.web.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.hsalf.smileyrating.SmileyRating
import com.hsalf.smileyrating.SmileyRating.Type
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

class RateUsActivity : AppCompatActivity() {
    private lateinit var smileyRating: SmileyRating
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_us)
        try {
            smileyRating = findViewById(R.id.smile_rating)
            // The listener runs once for each selection. It reports the rating through
            // WhatsWebHelper, then branches on the type, then calls finish(), even for a type that
            // matches no branch.
            smileyRating.setSmileySelectedListener { type ->
                WhatsWebHelper.updateRatingValue(this)
                when (type) {
                    // TERRIBLE, BAD and OKAY all go to openEmail with the app name plus a fixed
                    // suffix, for example "<app name>: Bad App!".
                    Type.TERRIBLE -> openEmail(getString(R.string.app_name) + ": Terrible App!")
                    Type.BAD -> openEmail(getString(R.string.app_name) + ": Bad App!")
                    Type.OKAY -> openEmail(getString(R.string.app_name) + ": Okay but need to be changed!")
                    // GOOD and GREAT build the same VIEW intent, with a details URL keyed by this
                    // app's package name.
                    Type.GOOD -> startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                        )
                    )

                    Type.GREAT -> startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                        )
                    )

                    else -> {
                    }
                }
                finish()
            }
        } catch (e: Exception) {
            // If the view lookup or listener setup throws, finishAffinity closes this activity and
            // the ones below it in the task.
            finishAffinity()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }

    /**
     * SENDTO with a mailto URI lets only apps registered for that scheme handle the draft. If no
     * such app exists, startActivity throws and the catch ends the task.
     */
    private fun openEmail(subject: String) {
        try {
            val intent = Intent("android.intent.action.SENDTO")
            intent.putExtra("android.intent.extra.SUBJECT", subject)
            intent.putExtra("android.intent.extra.TEXT", "Write us now!")
            intent.data = Uri.parse("mailto:" + getString(R.string.email))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            finishAffinity()
        }
    }
}
