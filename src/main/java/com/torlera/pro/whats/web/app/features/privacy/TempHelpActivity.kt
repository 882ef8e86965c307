package com.torlera.pro.whats.web.app.features.privacy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torlera.pro.whats.web.app.R
import unnamed.BackPressedCallback

/** The how-to-connect help screen of the help sheet. */
class TempHelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temp_help)
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 8))
    }
}
