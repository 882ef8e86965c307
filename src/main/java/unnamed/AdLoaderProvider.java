/*
 * Builds an asynchronous ad loader on demand from four injected sources: a context, version info,
 * an ad configuration and ad settings. Each get call fetches fresh values from every source,
 * creates a LoaderFactory tagged with this instance's variant, and wraps it in an AsyncLoader on a
 * shared background executor. The two constructors differ only in the variant they set.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class AdLoaderProvider implements Supplier2 {
    /**
     * Set to 0 by the constructor taking CsiReporterParams and to 1 by the other; the params
     * argument itself is not stored.
     */
    public final int variant;
    public final ValueProvider contextProvider;
    public final ValueProvider versionProvider;
    public final AdConfigurationModule requestProvider;
    public final ValueProvider settingsProvider;

    public AdLoaderProvider(CsiReporterParams params, Provider service, VersionInfoModule version, AdConfigurationModule request, AdSettingsModule settings) {
        this.variant = 0;
        this.contextProvider = service;
        this.versionProvider = version;
        this.requestProvider = request;
        this.settingsProvider = settings;
    }

    public AdLoaderProvider(Provider service, VersionInfoModule version, AdConfigurationModule request, AdSettingsModule settings) {
        this.variant = 1;
        this.contextProvider = service;
        this.versionProvider = version;
        this.requestProvider = request;
        this.settingsProvider = settings;
    }

    @Override
    public final Object get() {
        // Any variant other than 0 takes the default branch, and the branches differ only in the
        // last LoaderFactory argument.
        switch (variant) {
            case 0 -> {
                Context context = (Context) contextProvider.get();
                VersionInfoParcel version = ((VersionInfoModule) versionProvider).provideVersionInfo();
                AdConfiguration request = requestProvider.provideConfiguration();
                AdSettings settings = ((AdSettingsModule) settingsProvider).provideSettings();
                LoaderFactory factory = new LoaderFactory(context, version, request, settings, 0);
                return new AsyncLoader(factory, BackgroundExecutors2.executor);
            }
            default -> {
                Context context = (Context) contextProvider.get();
                VersionInfoParcel version = ((VersionInfoModule) versionProvider).provideVersionInfo();
                AdConfiguration request = requestProvider.provideConfiguration();
                AdSettings settings = ((AdSettingsModule) settingsProvider).provideSettings();
                LoaderFactory factory = new LoaderFactory(context, version, request, settings, 1);
                return new AsyncLoader(factory, BackgroundExecutors2.executor);
            }
        }
    }
}
