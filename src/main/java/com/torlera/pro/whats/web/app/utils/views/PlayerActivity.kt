/*
 * Plays one video with a Media3 ExoPlayer in a full-screen PlayerView. onCreate reads the video
 * URI and name from extras keyed by WhatsWebHelper constants and builds the player through
 * initializePlay. onPause and onStop release it, first saving position, item index and
 * playWhenReady into fields. onResume rebuilds the player only when it is null, and setMediaSource
 * starts it again at the saved position. A Player.Listener shows the progress bar while idle or
 * buffering and hides it when ready. An exception in onCreate opens a dialog whose OK button
 * finishes the activity.
 */
package com.torlera.pro.whats.web.app.utils.views

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.common.util.Util
import com.torlera.pro.whats.web.app.databinding.ActivityPlayerBinding
import com.torlera.pro.whats.web.app.utils.WhatsWebHelper

import java.io.File

/**
 * The suppression covers the deprecated systemUiVisibility flags and onBackPressed used below.
 */
@Suppress("DEPRECATION")
class PlayerActivity : AppCompatActivity() {
    // PlayerView
    private lateinit var playerView: PlayerView

    // Progress Bar
    private lateinit var progressBar: ProgressBar

    // Player
    private var player: ExoPlayer? = null
    /**
     * These three fields outlive each player: releasePlayer writes them, and initializePlay reads
     * playWhenReady and playbackPosition back, so a rebuilt player resumes where the old one
     * stopped.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    private lateinit var binding: ActivityPlayerBinding
    private lateinit var videoUrl: String
    private var isPlaying = false
    private var mCurrentMilis: Long = 0
    /**
     * Kept in a field so releasePlayer can remove the same listener instance that initializePlay
     * added.
     */
    private var eventListener: Player.Listener? = null
    private var videoName: String? = null
    private var isResume = false
    var context: Context? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        try {
            this.supportActionBar?.hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        context = this@PlayerActivity

        // PlayerView
        this.playerView = binding.playerView
        // Progress bar
        this.progressBar = binding.exoProgressbar

        try {
            hideStatusBar()
            val extras = this.intent.extras
            if (extras != null) {
                // toString() turns a missing extra into the literal string "null" rather than
                // leaving videoUrl unset.
                videoUrl = extras.getString(WhatsWebHelper.KEY_VIDEO_FILE_URI).toString()
                videoName = extras.getString(WhatsWebHelper.KEY_PLAY_VIDEO_FILE_NAME)
                initializePlay(videoUrl)
            }

        } catch (e: Exception) {
            val dialog = AlertDialog.Builder(this@PlayerActivity)
                .setTitle("Error!")
                .setMessage("Can't play video.")
                .setPositiveButton(
                    "OK"
                ) { dialog, _ ->
                    dialog.cancel()
                    this@PlayerActivity.finish()
                }
            dialog.show()
            Toast.makeText(this@PlayerActivity, e.message, Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }


    }

    private fun hideStatusBar() {
        val decorView = window.decorView
        // Hide the status bar.
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
    }


    // Initializing Player
    private fun initializePlay(videoUrl: String) {
        // A new player is built on every call. onResume calls this only after releasePlayer has
        // set player to null, so two players never coexist.
        player = ExoPlayer.Builder(this).build()
        // Create event listener

        eventListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        Log.d("IDLE", "Player Has idle state")
                        progressBar.visibility = View.VISIBLE
                    }

                    Player.STATE_ENDED -> {}
                    Player.STATE_BUFFERING -> {
                        progressBar.visibility = View.VISIBLE
                    }

                    Player.STATE_READY -> {
                        progressBar.visibility = View.GONE
                    }

                    else -> {}
                }
            }
        }
        try {
            // Passing null as the callback means the scan is only started, and nothing waits for
            // it before the video loads.
            MediaScannerConnection.scanFile(
                this@PlayerActivity,
                arrayOf(videoUrl),
                null,
                null
            )
            val videoUri: Uri = if (Build.VERSION.SDK_INT >= 29) {
                Uri.parse(videoUrl)
            } else {
                Uri.fromFile(File(this.videoUrl))
            }

            val mediaItem = MediaItem.fromUri(videoUri)
            val player = this.player!!
            player.addListener(eventListener!!)
            player.playWhenReady = playWhenReady
            // The position is 0 on the first build and the saved value after a pause or stop.
            player.setMediaSource(buildMediaSourceNew(mediaItem), playbackPosition)
            playerView.player = player
            player.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    // Build MediaSource
    private fun buildMediaSourceNew(mediaItem: MediaItem): MediaSource {
        // DefaultDataSource chooses its reader from the URI scheme, so both file and content URIs
        // load through this one factory.
        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(this)
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
    }

    // Release Player
    private fun releasePlayer() {
        // onPause and onStop both call this, and the second call does nothing because player is
        // already null.
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            currentWindow = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.removeListener(eventListener!!)
            exoPlayer.release()
            player = null
        }
    }

    fun stopPlayer() {
        player?.stop()
    }

    /**
     * isPlaying records whether playback was requested before pausing. gotoForeground does not
     * read it and always resumes.
     */
    fun goToBackground() {
        player?.let { exoPlayer ->
            isPlaying = exoPlayer.playWhenReady
            exoPlayer.playWhenReady = false
        }

    }

    fun gotoForeground() {
        player?.let { exoPlayer ->
            exoPlayer.playWhenReady = true
            progressBar.visibility = View.INVISIBLE
        }
    }

    private fun startPlayer() {
        player!!.playWhenReady = true
        player!!.playbackState
    }

    private fun pausePlayer() {
        player!!.playbackState
        player!!.playWhenReady = false
    }

    // Handle on Start State
    override fun onStart() {
        super.onStart()
    }

    // hide System UI
    private fun hideSystemUi() {
        playerView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    // Handle on onStop
    override fun onStop() {
        super.onStop()
        // From API 24 the player is released again on stop. On older versions onPause has already
        // released it.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // After onCreate the player already exists, so the first onResume does not rebuild it.
        // Later resumes follow a release and rebuild from videoUrl.
        if (player == null) {
            initializePlay(videoUrl)
        }
    }

    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    /**
     * Takes a View to fit a click-handler signature. It ignores the view and runs the normal back
     * action.
     */
    fun backPress(view: View) {
        this.onBackPressed()
    }
}
