/*
 * Shows one image passed in through the intent extras "name" and "path", loads it into
 * binding.imgView with Glide, fills an ad frame, and offers a share button. The path string is
 * read as a local file when a file exists there, and otherwise parsed as a URI. Sharing always
 * goes through one OnScanCompletedListener that builds an ACTION_SEND chooser from the URI it
 * receives. A content: path is handed to that listener at once, while any other path is first
 * scanned by MediaScannerConnection, whose callback supplies the URI.
 */
package com.torlera.pro.whats.web.app.utils.views

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.torlera.pro.whats.web.app.databinding.ActivityImageViewBinding
import com.torlera.pro.whats.web.app.utils.NativeAdsHelper
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

import java.io.File

class ImageViewActivity : AppCompatActivity() {

    /**
     * Both hold the raw extras and start empty, but extras.getString can overwrite them with null.
     */
    var name: String? = ""
    var file: String? = ""
    private lateinit var imageView: ImageView
    private lateinit var backPress: ImageView
    private lateinit var tvLoading: TextView
    private lateinit var title: TextView
    private lateinit var binding: ActivityImageViewBinding
    private lateinit var nativeAdsHelper: NativeAdsHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        nativeAdsHelper =
            NativeAdsHelper(this, WhatsWebHelper.isPurchased(this))
        nativeAdsHelper.refreshAd(
            binding.adFrame,
            true
        )
        try {
            // supportActionBar!! throws when the theme has no action bar, and the catch lets the
            // screen carry on without one.
            this.supportActionBar!!.hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val extras = this.intent.extras
        if (extras != null) {
            this.name = extras.getString("name")
            this.file = extras.getString("path")
        } else {
            this.onBackPressed()
        }

        this.backPress = binding.backPressImage
        this.imageView = binding.imgView
        this.title = binding.appbarTitle
        this.tvLoading = binding.tvLoading

        // The title is set only for a non-empty name, so an empty one keeps the layout's own text.
        if (name!!.isNotEmpty()) {
            this.title.text = this.name
        }

        if (file!!.isNotEmpty()) {
            val file = File(file!!)
            Glide.with(this@ImageViewActivity).load(if (file.exists()) Uri.fromFile(file) else Uri.parse(this.file)).into(imageView)
        } else {
            this.onBackPressed()
        }

        this.backPress.setOnClickListener {
            this.onBackPressed()
        }

        /**
         * Direct Share using Card Share Button
         */

        binding.shareImage.setOnClickListener {
            try {

                val share = MediaScannerConnection.OnScanCompletedListener { path, uri ->
                    val intentShare = Intent(Intent.ACTION_SEND)
                    intentShare.setType("image/*")
                    intentShare.putExtra(Intent.EXTRA_SUBJECT, name)
                    intentShare.putExtra(Intent.EXTRA_TITLE, name)
                    intentShare.putExtra(Intent.EXTRA_STREAM, uri)
                    intentShare.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    // The read-grant flag lets the receiving app open a content URI it was not
                    // otherwise given access to.
                    intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(intentShare, "Share Image"))

                }
                // A recent status's content URI is shared as given; a saved file is scanned first.
                if (file!!.startsWith("content:")) share.onScanCompleted(file, Uri.parse(file))
                else MediaScannerConnection.scanFile(this@ImageViewActivity, arrayOf(file), null, share)
            } catch (e: Exception) {
                // On the scan branch the listener runs after scanFile has returned, so failures
                // inside it are not caught here.
                e.printStackTrace()
                Toast.makeText(
                    this@ImageViewActivity,
                    "Something went wrong!",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

    }
}
