package com.torlera.pro.whats.web.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.hbb20.CountryCodePicker
import com.torlera.pro.whats.web.app.databinding.ActivityDirectChatBinding
import com.torlera.pro.whats.web.app.utils.BaseActivity
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.NativeAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 *
 * This is chat activity where it is actually go to chat. Here it has couple of text that you can modify
 * for e.g "No whatsapp".
 *
 */
class DirectChatActivity : BaseActivity() {
    private var sentAction: Boolean = false

    /**
     * Declarations of views in layout
     */
    lateinit var messageTxt: EditText
    private lateinit var numberTxt: EditText
    private lateinit var sendBtn: CardView
    private lateinit var removeBtn: ImageView
    private lateinit var codePicker: CountryCodePicker

    private var nativeAdsHelper: NativeAdsHelper? = null
    private lateinit var binding: ActivityDirectChatBinding
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper

    /**
     * Enabled from creation, so it replaces the default back behaviour. The toolbar Up button also
     * reaches it through the dispatcher. The activity finishes first, and the interstitial is then
     * shown with null, where the privacy screen passes the next Intent.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            interstitialAdsHelper.showInterstitial(null)
        }
    }


    /**
     *
     * Define some properies on creating this activity
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        nativeAdsHelper = NativeAdsHelper(
            this,
            WhatsWebHelper.isPurchased(this)
        )

        nativeAdsHelper?.refreshAd(
            binding.appBarDirectChat.contentDirectChat.adFrame,
            true
        )

        // Any exception in the block below, such as supportActionBar!! failing when no toolbar is
        // set, goes to the catch branch instead of leaving half-wired views.
        try {
            val myToolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(myToolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(R.string.title_direct_chat)

            interstitialAdsHelper = InterstitialAdsHelper(this, WhatsWebHelper.isPurchased(this))
            interstitialAdsHelper.loadInterstitialAd(null)


            // Tied to this activity's lifecycle, so the callback is removed automatically when the
            // activity is destroyed.
            onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

            /**
             * Getting views by id for defined variables
             */
            codePicker = binding.appBarDirectChat.contentDirectChat.codePicker
            numberTxt = binding.appBarDirectChat.contentDirectChat.number
            messageTxt = binding.appBarDirectChat.contentDirectChat.messageTxt
            sendBtn = binding.appBarDirectChat.contentDirectChat.sendWhatsapp
            removeBtn = binding.appBarDirectChat.contentDirectChat.removemsg
            // Links the number field to the picker, so codePicker.fullNumber later joins the
            // selected country code with the digits typed here.
            codePicker.registerCarrierNumberEditText(numberTxt)
            codePicker.showFlag(true)


            sendBtn.setOnClickListener(OnClickSend())
            removeBtn.setOnClickListener(OnClickRemove())

        } catch (ex: Exception) {
            Toast.makeText( this,"Your device is not supported, try again later or restart app!", Toast.LENGTH_LONG)
                .show()
            // Closes this activity and the ones below it with the same task affinity, not just
            // this screen.
            finishAffinity()
        }
    }

    override fun onDestroy() {
        // Frees the loaded native ad, if any, before the base class tears down.
        nativeAdsHelper?.let {
            it.currentNativeAd?.destroy()
        }
        super.onDestroy()
    }

    /**
     *
     * Specify what action should be triggered on clicking of options
     *
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar Up arrow. Routing it through the dispatcher runs the
        // same callback as the system back key.
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else if (item.itemId == R.id.ads) {
            removeAds()
            true
        } else super.onOptionsItemSelected(item)
    }


    /**
     *
     * Send message to what's app.
     *
     */
    fun sendMsg() {
        sentAction = true
        try {
            // isEmpty is true only for null or zero length, so a number of spaces passes this
            // check. An empty field sets an error on it, and no intent is sent.
            if (TextUtils.isEmpty(numberTxt.text)) {
                numberTxt.error = "Please enter number"
            } else {
                // Form-encodes the text so it cannot break the query string. For example, "hi &
                // bye" becomes "hi+%26+bye".
                val message = URLEncoder.encode(messageTxt.text.toString(), "UTF-8")
                val url = "whatsapp://send/?text=$message&phone=" + codePicker.fullNumber
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }

        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this@DirectChatActivity,
                getString(R.string.no_whats_app_warning),
                Toast.LENGTH_LONG
            ).show()
        } catch (e: UnsupportedEncodingException) {
            Toast.makeText(
                this@DirectChatActivity,
                getString(R.string.encode_error),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    inner class OnClickSend : View.OnClickListener {
        override fun onClick(v: View) {
            sendMsg()

        }
    }

    inner class OnClickRemove : View.OnClickListener {
        override fun onClick(view: View) {
            // Only the message is cleared. The number and the selected country stay as they are.
            messageTxt.text.clear()
        }
    }

}
