package com.torlera.pro.whats.web.app.multispace.downloads.gallery

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlera.pro.whats.web.app.R
import com.torlera.pro.whats.web.app.databinding.ActivityGalleryBinding
import unnamed.BackPressedCallback
import unnamed.ChatVideosFragment
import unnamed.OthersMediaFragment

/**
 * The files saved from the web page (DCIM/Saved Chat): videos on one tab, everything else on the
 * other. Back goes through the ad, then TaskRunner's case 8 closes the screen.
 */
class ChatGalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_gallery, null)
        ActivityGalleryBinding.bind(root)
        setContentView(root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 5))
        val viewPager = findViewById<ViewPager2>(R.id.view_pager2)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) ChatVideosFragment() else OthersMediaFragment()
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.text_gallery_videos else R.string.text_gallery_others)
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
