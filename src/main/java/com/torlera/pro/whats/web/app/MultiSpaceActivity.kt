/*
 * Hosts the web client in a WebView: onCreate configures the view, attaches three JavaScript
 * bridges, a file chooser and a blob download hook, then loads WEB_URL. The page reports its login
 * state through WebAppInterface. Those callbacks and showWebView each hand a numbered
 * ActivityStepRunnable to the UI thread. File uploads pass through the single pending callback in
 * filePathCallback: onShowFileChooser fills it and handleActivityResult answers it. The "PREFS_3"
 * preferences hold the keyboard switch, which the menu flips and applyKeyboardSetting applies, and
 * the subscription flag that shows or hides the incognito icon.
 */
package com.torlera.pro.whats.web.app

import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.torlera.pro.whats.web.app.databinding.ActivityMainBinding
import com.torlera.pro.whats.web.app.downloads.JavaScriptInterface
import com.torlera.pro.whats.web.app.features.premium.PurchaseActivity
import com.torlera.pro.whats.web.app.features.privacy.AppHelp
import com.torlera.pro.whats.web.app.multispace.downloads.BlobDownloader
import unnamed.ActivityStepRunnable
import unnamed.MoreOptionsMenuDialogFragment
import unnamed.MoreOptionsMenuListener
import unnamed.MultiSpaceBaseActivity
import unnamed.MultiSpaceWebViewClient
import unnamed.PhoneLinkingDialogFragment

/**
 * One multi-space tab: the web site in a WebView. Each MultiSpaceProcess$MultiSpaceN subclass runs
 * it in its own process, so every tab keeps its own login.
 */
open class MultiSpaceActivity : MultiSpaceBaseActivity(), MoreOptionsMenuListener {

    /**
     * Set first thing in onCreate; being lateinit, reading it earlier throws.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Same view as binding.webView, and the one that loads, reloads, clears its cache and becomes
     * visible.
     */
    lateinit var webView: WebView

    @JvmField var userLoggedIn = false
    @JvmField var userLoginTime: Long = 0
    /**
     * Kept so onDestroy can take the pending runnable off this handler.
     */
    @JvmField var rateUsHandler: Handler? = null
    @JvmField var rateUsRunnable: Runnable? = null
    /**
     * Points at the dialog last opened by showPhoneLinkingDialog.
     */
    @JvmField var activePhoneLinkingDialog: PhoneLinkingDialogFragment? = null

    // Set when the user closes the phone-linking dialog, so it is not offered again in this screen.
    var userDismissedPhoneLinking = false

    /**
     * The page's pending upload callback. At most one is held, and it is nulled once answered so
     * it is never answered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started; every result goes to handleActivityResult.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(this, it)
    }

    /**
     * Enabling JavaScript below raises the lint warning that this annotation silences.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = tabTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        webView = binding.webView
        // The page's scripts and all three bridges need JavaScript. DOM storage gives the page the
        // local storage that deleteLoginDataConstraintLayoutClicked later wipes.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.userAgentString = DESKTOP_USER_AGENT
        webView.webViewClient = MultiSpaceWebViewClient(this)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                // Any earlier request is answered with null before the new one is taken, so it is
                // cancelled rather than left waiting.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                fileChooserLauncher.launch(params.createIntent())
                // Returning true tells the WebView the app owns this chooser and will answer
                // callback later.
                return true
            }
        }
        // Page scripts reach each object under the given name, so these names must match the names
        // those scripts call.
        webView.addJavascriptInterface(WebAppInterface(), "AndroidWebAppInterface")
        webView.addJavascriptInterface(BlobDownloader(this), BlobDownloader.JsInstance)
        webView.addJavascriptInterface(JavaScriptInterface(this), "Android")
        // Blob downloads are read back by the page itself and handed to the "Android" bridge.
        webView.setDownloadListener { url, _, contentDisposition, mimeType, _ ->
            webView.loadUrl(JavaScriptInterface.getBase64StringFromBlobUrl(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType))
        }
        // The incognito hooks run only for subscribed users.
        binding.incognitoIcon.visibility = if (getSharedPreferences("PREFS_3", 0).getBoolean(getString(R.string.adsubscribed), false)) View.VISIBLE else View.GONE
        // Checked once, with no listener, so the notice keeps the state set here; the page load
        // below runs either way.
        if (getSystemService(ConnectivityManager::class.java).activeNetwork == null) binding.noInternetLayout.visibility = View.VISIBLE
        // Applied at creation so the stored switch holds from the first screen, not only after a
        // menu tap.
        applyKeyboardSetting()
        webView.loadUrl(WEB_URL)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.more_options -> MoreOptionsMenuDialogFragment().show(supportFragmentManager, "MORE_OPTIONS_MENU")
            R.id.keyboard -> {
                val prefs = getSharedPreferences("PREFS_3", 0)
                // Flips the stored switch and reads an absent value as true: the first tap on a
                // fresh install stores false, the next stores true.
                prefs.edit().putBoolean(getString(R.string.keyboard_key), !prefs.getBoolean(getString(R.string.keyboard_key), true)).apply()
                applyKeyboardSetting()
                // Rebuilds the menu so it can reflect the new keyboard state.
                invalidateOptionsMenu()
            }
            else -> return super.onOptionsItemSelected(menuItem)
        }
        // Both handled items report the event as consumed.
        return true
    }

    // Keyboard off: the window does not talk to the input method, so the page's fields bring no soft keyboard up.
    private fun applyKeyboardSetting() {
        val enabled = getSharedPreferences("PREFS_3", 0).getBoolean(getString(R.string.keyboard_key), true)
        // setFlags changes only the bits in the mask. When enabled it passes 0 and clears
        // FLAG_ALT_FOCUSABLE_IM; when disabled it passes the flag and sets it.
        window.setFlags(if (enabled) 0 else WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    override fun onDestroy() {
        // Stops a queued call from running against a destroyed activity; nothing happens if either
        // field is null.
        rateUsRunnable?.let { rateUsHandler?.removeCallbacks(it) }
        super.onDestroy()
    }

    fun showWebView() {
        // Posted to the WebView's queue, so step 0 runs on the UI thread after the work already
        // queued there.
        webView.post(ActivityStepRunnable(this, 0))
    }

    fun showPhoneLinkingDialog() {
        val dialog = PhoneLinkingDialogFragment()
        activePhoneLinkingDialog = dialog
        dialog.show(supportFragmentManager, "PHONE_LINKING_DIALOG")
    }

    fun showPurchaseDialog(activity: MultiSpaceActivity) {
        // Starts PurchaseActivity from the activity passed in, not from this.
        activity.startActivity(Intent(activity, PurchaseActivity::class.java))
    }

    override fun infoImageButtonClicked() {
        // The false extra tells AppHelp the screen was opened from the menu.
        startActivity(Intent(this, AppHelp::class.java).putExtra("clicked_from_notification", false))
    }

    override fun inAppPurchaseImageButtonClicked() {
        removeAds()
    }

    override fun refreshImageButtonClicked() {
        webView.reload()
    }

    override fun deleteLoginDataConstraintLayoutClicked() {
        // Removes cookies, then local storage, then cached files (true includes the disk cache),
        // and reloads WEB_URL so the page starts without the old session data.
        CookieManager.getInstance().removeAllCookies(null)
        WebStorage.getInstance().deleteAllData()
        webView.clearCache(true)
        webView.loadUrl(WEB_URL)
    }

    /**
     * Named AndroidWebAppInterface in the page: the login-state script calls it once it sees the
     * chat list or the QR code.
     */
    inner class WebAppInterface {
        /**
         * Bridge methods run on a WebView thread, not the main one, so each step goes through
         * runOnUiThread: step 2 for a logged-in page.
         */
        @JavascriptInterface
        fun onUserLoggedIn() {
            runOnUiThread(ActivityStepRunnable(this@MultiSpaceActivity, 2))
        }

        @JavascriptInterface
        fun onUserNotLoggedIn() {
            // Step 4 is sent when the page reports no login.
            runOnUiThread(ActivityStepRunnable(this@MultiSpaceActivity, 4))
        }
    }

    companion object {
        const val WEB_URL = "https://web.whatsapp.com/"

        // The site serves its web client only to desktop browsers.
        const val DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"

        /**
         * A companion field is static, so every instance in one process shares it; each process
         * keeps its own copy.
         */
        @JvmField var isRateUSFirstTimeCalled = false

        @JvmStatic
        fun makeWebViewVisible(activity: MultiSpaceActivity) {
            // Touches a view, so it must be called on the UI thread.
            activity.webView.visibility = View.VISIBLE
        }

        @JvmStatic
        fun handleActivityResult(activity: MultiSpaceActivity, result: ActivityResult) {
            // parseResult gives null for a cancelled chooser, and that null still answers the
            // page's request. A null filePathCallback skips the call.
            activity.filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
            // Cleared so the same request is never answered a second time.
            activity.filePathCallback = null
        }
    }
}
