package com.torlera.pro.whats.web.app.features.privacy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torlera.pro.whats.web.app.R
import unnamed.BackPressedCallback

/** The help sheet's prompt before the app's help: No closes it as back does, Yes opens AppHelp. */
class TempHelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temp_help)
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 8))
        findViewById<View>(R.id.no_button).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<View>(R.id.yes_button).setOnClickListener {
            startActivity(Intent(this, AppHelp::class.java))
            finish()
        }
    }
}
