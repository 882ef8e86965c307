/*
 * Sells pro access through an in-app purchase or one of two subscriptions, and shows whether it is
 * owned in the options menu. onCreate must run first: it creates the billing helper and a bottom
 * sheet, and every other method depends on both. A billing connection event wires the sheet's
 * continue button to the purchase flow. removeAds styles the sheet's texts and shows it, and
 * checkButton records the chosen product. Purchase events write a stored flag through
 * WhatsWebHelper, and onCreateOptionsMenu reads that flag.
 */
package com.torlera.pro.whats.web.app.utils

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vojtkovszky.billinghelper.BillingEvent
import com.vojtkovszky.billinghelper.BillingHelper
import com.vojtkovszky.billinghelper.BillingListener
import com.torlera.pro.whats.web.app.NewMainActivity
import com.torlera.pro.whats.web.app.R

open class BaseActivity : AppCompatActivity(), BillingListener {
    /**
     * Product id passed to launchPurchaseFlow. onCreate sets it to the yearly subscription, and
     * only checkButton changes it, so continuing without touching the radio group buys the yearly
     * plan.
     */
    private var selectSubscription=""
    private var radioGroup:RadioGroup?=null
    private var radioButton2:RadioButton?=null
    /**
     * lateinit: onDestroy and the billing callbacks throw if onCreate has not assigned it yet.
     */
    private lateinit var billing: BillingHelper
    private var bottomSheetSubscription: BottomSheetDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectSubscription=getString(R.string.per_year_subscription)
        // The ids in these two lists are the same three ids checked in
        // QUERY_OWNED_PURCHASES_COMPLETE, split into one-time and subscription products.
        val inAppSKUs = listOf(
            getString(R.string.one_time_purchase)
        )

        val subscriptionsSKUS = listOf(
            getString(R.string.per_month_subscription),
            getString(R.string.per_year_subscription)
        )
        billing = BillingHelper(this, inAppSKUs, subscriptionsSKUS, billingListener = this)

        // The sheet is built once per activity and reused by every removeAds call. Its radio views
        // are looked up only once, here.
        bottomSheetSubscription= BottomSheetDialog(this)
        bottomSheetSubscription!!.setContentView(R.layout.subscription_layout)
        radioGroup=bottomSheetSubscription!!.findViewById<RadioGroup?>(R.id.rgRight)
        radioButton2=bottomSheetSubscription!!.findViewById(R.id.radio2)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing connection opened for this activity.
        billing.endClientConnection()
    }

    override fun onBillingEvent(event: BillingEvent, message: String?, responseCode: Int?) {
        when (event) {
            BillingEvent.BILLING_CONNECTED -> {
                // This code attaches the continue button's listener only after billing connects,
                // and never before. Tapping it starts the purchase and closes the sheet.
                val subscribeBTN = bottomSheetSubscription!!.findViewById<Button>(R.id.buttonContinue)!!
                subscribeBTN.setOnClickListener {
                    launchBilling()
                    bottomSheetSubscription!!.dismiss()
                }
            }
            BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS -> {
                WhatsWebHelper.setPurchasedValue(this,true)
                Toast.makeText(this, "Enjoy Pro Version!!", Toast.LENGTH_LONG).show()
                // Closes every activity in this task, then opens NewMainActivity fresh after the
                // flag is set.
                finishAffinity()
                startActivity(Intent(this,NewMainActivity::class.java))
            }
            BillingEvent.PURCHASE_ACKNOWLEDGE_FAILED -> {
                Toast.makeText(this, "Something happened wrong, try later!", Toast.LENGTH_LONG).show()

            }
            BillingEvent.PURCHASE_CANCELLED-> {
                Toast.makeText(this, "You have cancelled purchase setup!", Toast.LENGTH_LONG).show()

            }
            BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE -> {
                val purchases = arrayOf(
                    getString(R.string.per_month_subscription),
                    getString(R.string.per_year_subscription),
                    getString(R.string.one_time_purchase)
                )
                // Owning any one of the three ids counts as purchased. Otherwise the flag is
                // written false, so the stored value follows the latest query.
                if (billing.isPurchasedAnyOf(*purchases)) {
                    WhatsWebHelper.setPurchasedValue(this,true)
                } else {
                    WhatsWebHelper.setPurchasedValue(this,false)
                }
                // Rebuilds the menu so onCreateOptionsMenu reads the updated flag.
                invalidateOptionsMenu()
            }
            else -> {
            }
        }
    }

    private fun launchBilling() {
        billing.launchPurchaseFlow(this, selectSubscription)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.top_right_menu, menu)
        // Once purchased, the ads item gets the purchased icon and is disabled, so removeAds
        // cannot be reached from the menu.
        if (WhatsWebHelper.isPurchased(this)) {
            menu.findItem(R.id.ads).icon = ContextCompat.getDrawable(this, R.drawable.ic_purchased)
            menu.findItem(R.id.ads).isEnabled = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home->{
                finish()
            }
            R.id.ads->{
                removeAds()
            }
        }
        // Returns true for every item, including ids not handled above.
        return true
    }

    fun removeAds() {
        // The span offsets are character positions in per_year_cost. The text must be at least 52
        // characters long, or setSpan throws.
        val strike = SpannableString(getString(R.string.per_year_cost))
        strike.setSpan(
            ForegroundColorSpan(Color.GRAY),
            16,
            34,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        strike.setSpan(
            ForegroundColorSpan(Color.parseColor("#5ED9EF")),
            34,
            52,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        strike.setSpan(AbsoluteSizeSpan(28), 33, 51, 0)
        radioButton2!!.text=strike
        // The offsets 412 to 426 likewise require subscription_policy to be at least 426
        // characters long.
        val spannableString = SpannableString(getString(R.string.subscription_policy))
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Tapping characters 412 to 426 opens privacy_web_link in a viewing app. If starting the
        // activity throws, the exception is printed and nothing else happens.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.privacy_web_link))
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 412, 426, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The bold and black spans cover the same range as the clickable span, while
        // updateDrawState removes its underline.
        spannableString.setSpan(
            boldSpan,
            412,
            426,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.BLACK),
            412,
            426,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val subTv = bottomSheetSubscription!!.findViewById<TextView>(R.id.tv_ad_terms)!!
        subTv.setText(spannableString)
        subTv.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        // A transparent highlight keeps the tapped link from showing a colored background.
        subTv.highlightColor = Color.TRANSPARENT
        bottomSheetSubscription!!.show()

    }

    /**
     * The View argument is not used. The choice comes only from the radio group's checked button.
     */
    fun checkButton(v: View?) {
        val radioId: Int = radioGroup!!.getCheckedRadioButtonId()
        val radio = radioGroup!!.findViewById<View>(radioId)
        // Maps the checked button's position in the group to a product. For example, index 0 gives
        // monthly and 1 gives yearly, while 2 or anything else gives the one-time purchase. With
        // nothing checked, the id is -1, the lookup finds no view and the index is -1, which also
        // gives the one-time purchase.
        val index = radioGroup!!.indexOfChild(radio)
        selectSubscription=when(index){
            0->   getString(R.string.per_month_subscription)
            1->   getString(R.string.per_year_subscription)
            else-> getString(R.string.one_time_purchase)
        }



    }
}
