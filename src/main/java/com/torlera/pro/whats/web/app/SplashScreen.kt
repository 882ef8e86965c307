package com.torlera.pro.whats.web.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

class SplashScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Purchased users skip ad initialization. Others stay here until MobileAds reports it has
        // finished initializing.
        if (WhatsWebHelper.isPurchased(this)) {
            startActivity(Intent(this, NewMainActivity::class.java))
            finish()
        } else {
            MobileAds.initialize(this) {
                val intent = Intent(this, NewSplashActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }
}
