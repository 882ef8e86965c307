package com.torlera.pro.whats.web.app.statussaver;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.ActivityStatusSaverBinding;
import com.torlera.pro.whats.web.app.statussaver.frag.DownloadedStatusFragment;
import com.torlera.pro.whats.web.app.statussaver.frag.StatusFragment;

import unnamed.BackPressedCallback;

/**
 * Two tabs: the recent statuses and the saved ones. The "businessStatus" extra makes the recent
 * tab read the business app's folder.
 */
public final class StatusSaverActivity extends AppCompatActivity {
    public static int tabCount = 2;
    public ActivityStatusSaverBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStatusSaverBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 4));

        binding.viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new StatusFragment() : new DownloadedStatusFragment();
            }

            @Override
            public int getItemCount() {
                return tabCount;
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager2, (tab, position) ->
                tab.setText(getString(position == 0 ? R.string.text_recent : R.string.text_downloaded))).attach();
    }
}
