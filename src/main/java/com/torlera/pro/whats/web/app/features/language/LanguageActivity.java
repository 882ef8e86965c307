/*
 * Shows a list of supported languages for the user to pick, preselecting one derived from the
 * app's current locale settings. onCreate builds the list sorted by English name, works out which
 * language code to highlight, and hands both to the adapter together with a listener. The confirm
 * and back buttons get their own listeners. The close container appears only when the screen was
 * opened with FROM_SETTINGS set. Pending handler work is cleared on destroy, and focus is cleared
 * on stop.
 */
package com.torlera.pro.whats.web.app.features.language;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;

import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlera.pro.whats.web.app.databinding.ActivityLanguageSelectionBinding;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.LanguageClickListener;
import unnamed.LanguageItem;
import unnamed.LanguageListAdapter;
import unnamed.LocaleManager;
import unnamed.PricingListener;

import kotlin.collections.CollectionsKt;

public final class LanguageActivity extends BaseActivity {

    public static final int defaultIndex = 0;
    /**
     * Starts as en and is replaced in onCreate with the preselected code.
     */
    public String selectedLanguage = "en";
    public boolean fromSettings;
    public ActivityLanguageSelectionBinding binding;
    public boolean localeApplied;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLanguageSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        fromSettings = getIntent().getBooleanExtra("FROM_SETTINGS", false);

        // Sorting on the English name gives the order Arabic, Chinese, English, Hindi, Indonesian,
        // Malay, Russian, so English is not first in the list.
        final List<LanguageItem> languages = CollectionsKt.sortedWith(
                Arrays.asList(new LanguageItem[] {
                        new LanguageItem("English", "en", "English"),
                        new LanguageItem("Arabic", "ar", "العربية"),
                        new LanguageItem("Hindi", "hi", "हिन्दी"),
                        new LanguageItem("Indonesian", "in", "Bahasa Indonesia"),
                        new LanguageItem("Malay", "ms", "Bahasa Melayu"),
                        new LanguageItem("Russian", "ru", "Русский"),
                        new LanguageItem("Chinese", "zh", "中文")
                }),
                Comparator.comparing(item -> item.name)
        );

        // Application locales: from the system service on API 33+, otherwise the requested ones
        LocaleListCompat configured;
        if (Build.VERSION.SDK_INT >= 33) {
            final Object localeService = getSystemService(android.app.LocaleManager.class);
            if (localeService != null) {
                final LocaleList localeList = ((android.app.LocaleManager) localeService).getApplicationLocales();
                configured = LocaleListCompat.wrap(localeList);
            } else {
                configured = LocaleListCompat.getEmptyLocaleList();
            }
        } else {
            // requestedLocales may be null here; that case is treated the same as having no
            // configured locales.
            configured = LocaleManager.requestedLocales;
            if (configured == null) {
                configured = LocaleListCompat.getEmptyLocaleList();
            }
        }
        final String systemLang;
        // Only the first configured locale counts; when none is configured, the device default
        // language is used instead.
        if (!configured.isEmpty()) {
            final Locale locale = configured.get(0);
            systemLang = locale != null ? locale.getLanguage() : null;
        } else {
            systemLang = Locale.getDefault().getLanguage();
        }

        String defaultCode = "en";
        if (!languages.isEmpty()) {
            for (final LanguageItem item : languages) {
                // A null systemLang never equals a code, so on a match it is non-null and the
                // fallback in the ternary is not taken. Example: device language ru selects ru,
                // while fr matches no item and leaves en.
                if (item.code.equals(systemLang)) {
                    defaultCode = systemLang != null ? systemLang : defaultCode;
                    break;
                }
            }
        }
        selectedLanguage = defaultCode;

        final LanguageListAdapter adapter =
                new LanguageListAdapter(
                        languages,
                        defaultCode,
                        new PricingListener(6, this)
                );

        binding.languagesList.setLayoutManager(new LinearLayoutManager(this));
        binding.languagesList.setAdapter(adapter);

        binding.btnConfirm.setOnClickListener(new LanguageClickListener(this, 0));
        binding.btnBack.setOnClickListener(new LanguageClickListener(this, 1));

        if (fromSettings) {
            // The values 0 and 8 are View.VISIBLE and View.GONE, so when the screen is not opened
            // from settings the close controls take no layout space.
            binding.closeContainer.setVisibility(0);
        } else {
            binding.closeContainer.setVisibility(8);
        }
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message, so nothing posted to the
        // main-thread handler runs after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        try {
            // Any exception from the focus lookup or from clearing focus is swallowed, so
            // super.onStop is still reached.
            final View view = getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }
        } catch (Exception ignore) {
            // Ignored
        }
        super.onStop();
    }
}
