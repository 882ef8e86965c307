package com.torlera.pro.whats.web.app.features.privacy

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.ActivityPrivacyWebViewBinding

/** The privacy policy's web page, with a progress bar until it has loaded. */
class PrivacyWebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyWebViewBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.loadUrl(getString(R.string.privacy_web_link))
    }
}
