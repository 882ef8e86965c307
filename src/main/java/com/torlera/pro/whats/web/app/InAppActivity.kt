/*
 * Shows a purchase screen with three plans (one one-time product and two subscriptions) and buys
 * the chosen one through BillingHelper. Plan taps in onClick store the chosen product ID in
 * selectSubscription and move the check mark; the pay button starts the purchase only after the
 * BILLING_CONNECTED event gives it a listener that calls launchBilling. Once a purchase is
 * acknowledged, the purchased flag is saved, the task's activities are closed and NewMainActivity
 * is opened. onCreate also records when the screen was opened and styles the price and policy
 * texts with fixed character ranges.
 */
package com.torlera.pro.whats.web.app

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.vojtkovszky.billinghelper.BillingEvent
import com.vojtkovszky.billinghelper.BillingHelper
import com.vojtkovszky.billinghelper.BillingListener
import com.torlera.pro.whats.web.app.databinding.ActivityInAppBinding
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

class InAppActivity : AppCompatActivity(), View.OnClickListener, BillingListener {

    companion object {
        init {
            // Runs once, when the class is first loaded, so it takes effect before any instance
            // inflates its layout and lets AppCompat load vector drawables from resources on older
            // platforms.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }


    private lateinit var binding: ActivityInAppBinding
    private lateinit var oneMonthCheckImageView: ImageView
    private lateinit var oneYearCheckImageView: ImageView
    private lateinit var oneTimeCheckImageView: ImageView
    private lateinit var billing: BillingHelper
    /**
     * Holds the product ID that launchBilling buys; onCreate sets it to the yearly ID, and onClick
     * replaces it with the monthly, yearly or one-time ID.
     */
    private var selectSubscription: String = ""
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper

    private fun setTime() {
        // Saves the current time in milliseconds under saved_time_key each time the screen is
        // created; apply() writes to disk in the background, so the call does not block onCreate.
        val setSharedPreferences = getSharedPreferences(WhatsWebHelper.MyPREFERENCES, MODE_PRIVATE)
        val editor = setSharedPreferences.edit()
        editor.putLong(getString(R.string.saved_time_key), System.currentTimeMillis())
        editor.apply()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectSubscription = getString(R.string.per_year_subscription)
        // One-time and subscription product IDs go in separate lists, and the activity is its own
        // listener, so billing results arrive in onBillingEvent.
        billing = BillingHelper(
            this,
            listOf(getString(R.string.one_time_purchase)),
            listOf(
                getString(R.string.per_month_subscription),
                getString(R.string.per_year_subscription)
            ),
            billingListener = this
        )
        interstitialAdsHelper = InterstitialAdsHelper(
            this,
            WhatsWebHelper.isPurchased(this)
        )
        // The love-ads button is passed to the helper; its clicks reach onClick below.
        interstitialAdsHelper.loadInterstitialAd(arrayListOf(binding.loveAdsButton))
        setTime()
        val oneMonthTextView = binding.oneMonthTextView
        val oneYearTextView = binding.oneYearTextView
        val oneTimeTextView = binding.oneTimeTextView
        val policyTextView = binding.policyTextView
        oneMonthCheckImageView = binding.oneMonthCheckImageView
        oneYearCheckImageView = binding.oneYearCheckImageView
        oneTimeCheckImageView = binding.oneTimeCheckImageView
        val loveAdsButton = binding.loveAdsButton
        loveAdsButton.setOnClickListener(this)
        val oneMonthConstraintLayout = binding.oneMonthConstraintLayout
        val oneYearConstraintLayout = binding.oneYearConstraintLayout
        val oneTimeConstraintLayout = binding.oneTimeConstraintLayout
        val payNowButton = binding.payNowButton
        // onClick has no branch for the pay button, so until billing connects a tap does nothing;
        // BILLING_CONNECTED then replaces this listener.
        payNowButton.setOnClickListener(this)
        oneMonthConstraintLayout.setOnClickListener(this)
        oneYearConstraintLayout.setOnClickListener(this)
        oneTimeConstraintLayout.setOnClickListener(this)
        // Span ranges are hard-coded character offsets, so they must match the string resource
        // text; an end past the string's length makes setSpan throw. Example: characters 0 to 4
        // become white and 1.2 times larger, and characters 5 to 15 become 0.8 times the size.
        val spannableMonthString = SpannableString(getString(R.string.per_month_cost))
        spannableMonthString.setSpan(
            ForegroundColorSpan(Color.WHITE), 0, 5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableMonthString.setSpan(
            StyleSpan(Typeface.BOLD), 0, 15,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableMonthString.setSpan(RelativeSizeSpan(1.2f), 0, 5, 0)
        spannableMonthString.setSpan(RelativeSizeSpan(0.8f), 5, 16, 0)
        val spannableYearString = SpannableString(getString(R.string.per_year_cost_text))
        spannableYearString.setSpan(
            ForegroundColorSpan(Color.WHITE), 0, 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableYearString.setSpan(
            StyleSpan(Typeface.BOLD), 0, 15,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableYearString.setSpan(RelativeSizeSpan(1.2f), 0, 6, 0)
        spannableYearString.setSpan(RelativeSizeSpan(0.8f), 6, 15, 0)
        val spannableOneString = SpannableString(getString(R.string.one_time_cost_text))
        spannableOneString.setSpan(
            ForegroundColorSpan(Color.WHITE), 0, 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableOneString.setSpan(
            StyleSpan(Typeface.BOLD), 0, 18,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableOneString.setSpan(RelativeSizeSpan(1.2f), 0, 6, 0)
        spannableOneString.setSpan(RelativeSizeSpan(0.8f), 6, 19, 0)
        val termsLink = SpannableString(getString(R.string.subscription_policy))
        val termsClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val policyIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.privacy_web_link))
                )
                startActivity(policyIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val termsBoldSpan = StyleSpan(Typeface.BOLD)
        // The clickable and bold ranges both cover characters 411 to 425, so the policy string
        // must be at least 426 characters long.
        termsLink.setSpan(termsClickSpan, 411, 426, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsLink.setSpan(termsBoldSpan, 411, 426, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        policyTextView.text = termsLink
        // LinkMovementMethod is needed for taps to reach the ClickableSpan, and a transparent
        // highlight hides the press background.
        policyTextView.movementMethod = LinkMovementMethod.getInstance()
        policyTextView.highlightColor = Color.TRANSPARENT
        oneMonthTextView.text = spannableMonthString
        oneYearTextView.text = spannableYearString
        oneTimeTextView.text = spannableOneString
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing client connection when the screen is destroyed.
        billing.endClientConnection()
    }

    override fun onBillingEvent(billingEvent: BillingEvent, message: String?, responseCode: Int?) {
        when (billingEvent) {
            // The pay button only starts a purchase from this point on, so launchPurchaseFlow is
            // never called before billing connects.
            BillingEvent.BILLING_CONNECTED -> binding.payNowButton.setOnClickListener {
                launchBilling()
            }

            BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS -> {
                WhatsWebHelper.setPurchasedValue(this, true)
                Toast.makeText(this, "Enjoy Pro Version!!", Toast.LENGTH_LONG).show()

                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so NewMainActivity starts fresh with the purchased flag already
                // saved.
                finishAffinity()
                startActivity(Intent(this@InAppActivity, NewMainActivity::class.java))
            }

            BillingEvent.PURCHASE_ACKNOWLEDGE_FAILED ->
                Toast.makeText(this, "Something happened wrong, try later!", Toast.LENGTH_LONG)
                    .show()

            BillingEvent.PURCHASE_CANCELLED ->
                Toast.makeText(this, "You have cancelled purchase setup!", Toast.LENGTH_LONG).show()

            else -> Unit
        }
    }

    private fun launchBilling() {
        // Buys whichever product ID is selected when the pay button is pressed; if no plan was
        // tapped, that is the yearly subscription.
        billing.launchPurchaseFlow(this, selectSubscription)
    }

    override fun onClick(view: View) {
        val viewId = view.id
        // Each plan branch sets one check image to checked and the other two to unchecked, so only
        // one plan shows as selected.
        if (R.id.one_month_constraint_layout == viewId) {
            selectSubscription = getString(R.string.per_month_subscription)
            oneMonthCheckImageView.setImageResource(R.drawable.ic_deal_checked)
            oneYearCheckImageView.setImageResource(R.drawable.ic_deal_unchecked)
            oneTimeCheckImageView.setImageResource(R.drawable.ic_deal_unchecked)
        } else if (R.id.one_year_constraint_layout == viewId) {
            selectSubscription = getString(R.string.per_year_subscription)
            oneMonthCheckImageView.setImageResource(R.drawable.ic_deal_unchecked)
            oneYearCheckImageView.setImageResource(R.drawable.ic_deal_checked)
            oneTimeCheckImageView.setImageResource(R.drawable.ic_deal_unchecked)
        } else if (R.id.one_time_constraint_layout == viewId) {
            selectSubscription = getString(R.string.one_time_purchase)
            oneMonthCheckImageView.setImageResource(R.drawable.ic_deal_unchecked)
            oneYearCheckImageView.setImageResource(R.drawable.ic_deal_unchecked)
            oneTimeCheckImageView.setImageResource(R.drawable.ic_deal_checked)
        } else if (R.id.love_ads_button == viewId) {
            // When the screen was opened from the splash screen, the flag is cleared and the
            // screen closes; otherwise the helper gets an intent for NewMainActivity.
            if (WhatsWebHelper.inAppCallFromSplash) {
                WhatsWebHelper.inAppCallFromSplash = false
                finish()
            } else {
                interstitialAdsHelper.showInterstitial(
                    Intent(
                        this,
                        NewMainActivity::class.java
                    )
                )
            }
        }
    }

}
