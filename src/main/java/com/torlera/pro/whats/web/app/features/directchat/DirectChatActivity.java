/*
 * Runs the direct-chat screen. onCreate inflates the layout, registers back handling, sets up the
 * action bar and loads a banner according to a stored premium flag. It then wires the country
 * picker and two buttons, each button getting a DirectChatClickListener with a different mode
 * number. Any exception during that wiring shows a toast and closes the task's activities. The
 * action bar's home item is routed through the back dispatcher, so it takes the same path as the
 * back key.
 */
package com.torlera.pro.whats.web.app.features.directchat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.databinding.ActivityDirectChatBinding;

import unnamed.AdBannerLoader;
import unnamed.BackPressedCallback;
import unnamed.BaseBillingActivity;
import unnamed.DirectChatClickListener;

public final class DirectChatActivity extends BaseBillingActivity {

    public ActivityDirectChatBinding binding;
    public CountryCodePicker codePicker;
    public TextInputEditText carrierNumberInput;
    public TextInputEditText phoneInput;
    public CardView sendBtn;
    public ImageView removeBtn;

    public final BackPressedCallback backPressedCallback =
            new BackPressedCallback(this, 2);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDirectChatBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // The activity is registered as lifecycle owner, so the dispatcher drops this callback
        // automatically once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.title_direct_chat);

        final SharedPreferences prefs = getSharedPreferences("PREFS_3", MODE_PRIVATE);
        // The flag defaults to false when it was never stored; AdBannerLoader receives it together
        // with the ad container view.
        final boolean isPremium = prefs.getBoolean(getString(R.string.adsubscribed), false);
        AdBannerLoader.load(isPremium, this, binding.nativeAdTemplateView);

        try {
            codePicker = binding.codePicker;
            carrierNumberInput = binding.numberInput;
            phoneInput = binding.messageTxt;
            sendBtn = binding.sendCardView;
            removeBtn = binding.removeMessage;

            // Linking the number field lets the picker read the typed carrier number together with
            // the selected country code.
            codePicker.registerCarrierNumberEditText(carrierNumberInput);
            codePicker.showFlag(true);

            sendBtn.setOnClickListener(new DirectChatClickListener(this, 1));
            removeBtn.setOnClickListener(new DirectChatClickListener(this, 0));
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.text_something_went_wrong), Toast.LENGTH_LONG).show();
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity, rather than leaving a half-wired screen open.
            finishAffinity();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        // Returns true for every item, including items the superclass did not handle.
        super.onOptionsItemSelected(item);
        return true;
    }
}
