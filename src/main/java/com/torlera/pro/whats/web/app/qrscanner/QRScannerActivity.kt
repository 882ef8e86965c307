/*
 * Runs the QR scanner screen: it lists saved scan history from HistoryVM, launches
 * CameraScannerActivity for a scan, and opens ResultFragmentBottomSheet with the returned extras
 * when a scan succeeds. onCreate sets up the ad helpers and the toolbar. It then calls initView
 * before it wires the scan button and observes history, and it can start a scan at once when the
 * launching intent asks for one. Back presses, including the toolbar home button, end in the
 * dispatcher callback, which finishes the screen and then shows an interstitial ad.
 */
package com.torlera.pro.whats.web.app.qrscanner

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.ActivityQrscannerBinding
import com.torlera.pro.whats.web.app.qrscanner.QRHistoryRoom.HistoryItem
import com.torlera.pro.whats.web.app.qrscanner.QRHistoryRoom.HistoryVM
import com.torlera.pro.whats.web.app.utils.BaseActivity
import com.torlera.pro.whats.web.app.utils.InterstitialAdsHelper
import com.torlera.pro.whats.web.app.utils.NativeAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

class QRScannerActivity : BaseActivity(){
    var TAG :String = "QR_Scanner"
    var history_recyclerView: RecyclerView? = null
    var historyVM: HistoryVM? = null
    var historyItemList: List<HistoryItem>? = null
    var adaper:QRResultAdapter? = null
    var no_history_text: TextView? = null
    var scanBtn: FloatingActionButton? = null

    var resultFragmentBottomSheet: ResultFragmentBottomSheet? = null
    private var nativeAdsHelper: NativeAdsHelper? = null
    lateinit var tvBannerLoading: TextView
    private lateinit var interstitialAdsHelper: InterstitialAdsHelper

    /**
     * Used both as the "qr" extra value that asks for an immediate scan and as the request code
     * for CameraScannerActivity.
     */
    val runInstant = 200
    private lateinit var binding: ActivityQrscannerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrscannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The interstitial is loaded now so it is ready for onBackPressedCallback, which shows it
        // when the screen is left.
        interstitialAdsHelper =
            InterstitialAdsHelper(this@QRScannerActivity, WhatsWebHelper.isPurchased(this))
        interstitialAdsHelper.loadInterstitialAd(null)
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this,onBackPressedCallback)

        nativeAdsHelper= NativeAdsHelper(this@QRScannerActivity, WhatsWebHelper.isPurchased(this))
        nativeAdsHelper?.refreshAd(binding.qrScannerLayout.contentQrCode.adFrame,false)
        binding.qrScannerLayout.contentQrCode.bannerAdQrScanner.setOnClickListener {
            val appPackageName = "free.qr.code.scanner.generator"
            // The market: scheme targets the store app; if nothing handles it, the
            // ActivityNotFoundException branch opens the web store page for the same package.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
        // The native ad's call-to-action opens the same store listing as the banner, with the same
        // web fallback.
        binding.qrScannerLayout.contentQrCode.bannerLayout.adCallToAction.setOnClickListener {
            val appPackageName = "free.qr.code.scanner.generator"
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
        // If the loading label or toolbar setup throws, a toast is shown and finishAffinity closes
        // this activity along with those below it of the same affinity.
        try {
            tvBannerLoading = this.findViewById<View>(R.id.nativeTvLoading) as TextView
            setSupportActionBar(binding.qrScannerLayout.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(R.string.title_qr_scanner)
        }
        catch (e:Exception){
            e.printStackTrace()
            Toast.makeText(this,"Some thing went wrong!",Toast.LENGTH_LONG).show()
            finishAffinity()
        }

        Log.d(TAG, "onCreate: QRSCanner")
        // The default of -1 means the extra is absent; only 200 (runInstant) opens the camera at
        // once, and any other value waits for the scan button.
        val flag = intent.getIntExtra("qr", -1)
        Log.d(TAG, "onCreate: $flag")
        if (flag != -1) {
            if (flag == runInstant) {
                val intent = Intent(this@QRScannerActivity, CameraScannerActivity::class.java)
                startActivityForResult(intent, runInstant)
            }
        }
        // Must run before the next line, because scanBtn and historyVM stay null until initView
        // assigns them.
        initView()
        scanBtn!!.setOnClickListener {
            val intent = Intent(this@QRScannerActivity, CameraScannerActivity::class.java)
            startActivityForResult(intent, runInstant)
        }

        getScannerHistory()


    }
    private fun initView(){
        history_recyclerView = binding.qrScannerLayout.contentQrCode.recylerViewScannerHistory
        no_history_text = binding.qrScannerLayout.contentQrCode.tvNoScanResult
        scanBtn = binding.qrScannerLayout.contentQrCode.floatingButtonScanQr
        // Scoped to this activity through the application's AndroidViewModelFactory, so the same
        // HistoryVM survives configuration changes.
        historyVM = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[HistoryVM::class.java]
    }
    private fun getScannerHistory(){

        // The observer is bound to this activity's lifecycle and reruns on each emission of the
        // history list.
        historyVM!!.historyData.observe(this) { list ->
            if(list.isEmpty()){
                no_history_text!!.visibility = View.VISIBLE
                no_history_text!!.text = "Tap below icon to scan"
            }
            else{
                // For a non-empty list, each emission builds a new layout manager and a new
                // QRResultAdapter, which also receives the ViewModel.
                historyItemList = list
                history_recyclerView!!.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

                adaper = QRResultAdapter(historyItemList as MutableList<HistoryItem>, historyVM!!)
                no_history_text!!.visibility = View.GONE
                history_recyclerView!!.adapter =  adaper
            }

        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            // Home calls the dispatcher directly, so it reaches onBackPressedCallback without
            // passing through the onBackPressed override and its sheet dismissal.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            R.id.ads -> {
                removeAds()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Enabled from creation. It calls finish before showing the interstitial, so the ad appears as
     * this screen closes.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            interstitialAdsHelper.showInterstitial(null)
        }
    }
    /**
     * A visible result sheet is dismissed first, and any exception from it is only printed.
     * super.onBackPressed then forwards to the dispatcher, where onBackPressedCallback finishes
     * the activity.
     */
    override fun onBackPressed() {
        if (resultFragmentBottomSheet != null) {
            try {
                if (resultFragmentBottomSheet!!.isVisible) {
                    resultFragmentBottomSheet!!.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: ")
        // Only resultCode is checked, so any request that returns RESULT_OK is treated as a scan
        // result.
        when (resultCode) {
            RESULT_OK -> {
                Log.d(TAG, "onActivityResult: ")
                val bundle = data!!.extras
                if (bundle != null) {
                    resultFragmentBottomSheet = ResultFragmentBottomSheet()
                    val qrItemResult: QRItemResult?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        qrItemResult = bundle.getParcelable("s_result", QRItemResult::class.java)
                    }else {
                        qrItemResult = bundle.getParcelable<QRItemResult>("s_result");
                    }
                    if (qrItemResult != null) {
                        Log.d(TAG, "onActivityResult: ${qrItemResult.rawValue}")
                    }
                    // The whole extras bundle, "s_result" included, becomes the sheet's arguments.
                    resultFragmentBottomSheet!!.arguments = bundle
                    resultFragmentBottomSheet!!.show(
                        supportFragmentManager,
                        resultFragmentBottomSheet!!.tag
                    )
                    // Registers another history observer after the sheet is shown.
                    getScannerHistory()
                }
            }
        }
    }

    override fun onDestroy() {
        // Destroys the current native ad, if any, before super.onDestroy.
        nativeAdsHelper?.currentNativeAd?.destroy()
        super.onDestroy()
    }
}
