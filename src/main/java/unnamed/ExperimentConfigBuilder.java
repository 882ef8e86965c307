/*
 * Builder for an ExperimentConfig message. Each mutator first calls copyOnWrite, then passes the
 * builder's current instance to a static setter on ExperimentConfig. Setters that take a nested
 * builder call build() on it at call time and store the resulting message. getSettings only reads,
 * so it skips copyOnWrite.
 */
package unnamed;

public final class ExperimentConfigBuilder extends GeneratedMessageBuilder implements ExperimentConfigOrBuilder
{
    /**
     * Returns the instance's Details, not a Settings value, and reads it without calling
     * copyOnWrite.
     */
    public final Details getSettings() {
        return ((ExperimentConfig)this.instance).getDetails();
    }

    /**
     * The cast instance is fetched after copyOnWrite, so it refers to the object that is actually
     * modified. Keep this order in any new setter.
     */
    public final void setPayload(final ItemListBuilder itemListBuilder) {
        this.copyOnWrite();
        final ExperimentConfig instance = (ExperimentConfig)this.instance;
        // Argument order differs between static setters: here the value comes first and the target
        // second, while setEnabled takes the target first.
        ExperimentConfig.setPayload((ItemList)itemListBuilder.build(), instance);
    }

    public final void setPayloadValue(final ItemList itemList) {
        this.copyOnWrite();
        ExperimentConfig.setPayload(itemList, (ExperimentConfig)this.instance);
    }

    public final void setEnabled(final boolean enabled) {
        this.copyOnWrite();
        ExperimentConfig.setEnabled((ExperimentConfig)this.instance, enabled);
    }

    public final void setData(final BundleProgressEvent bundleProgressEvent) {
        this.copyOnWrite();
        ExperimentConfig.setData((ExperimentConfig)this.instance, bundleProgressEvent);
    }

    public final void setRatio(final double ratio) {
        this.copyOnWrite();
        ExperimentConfig.setRatio((ExperimentConfig)this.instance, ratio);
    }

    public final void setName(final String name) {
        this.copyOnWrite();
        ExperimentConfig.setName(name, (ExperimentConfig)this.instance);
    }

    public final void setFormat(final FormatBuilder formatBuilder) {
        this.copyOnWrite();
        final ExperimentConfig instance = (ExperimentConfig)this.instance;
        ExperimentConfig.setFormat((Format)formatBuilder.build(), instance);
    }

    public final void setSettingsBuilder(final SettingsBuilder settingsBuilder) {
        this.copyOnWrite();
        // The nested Settings is built at call time; to change it later, call this again with the
        // updated builder.
        ExperimentConfig.setSettings((ExperimentConfig)this.instance, (Settings)settingsBuilder.build());
    }

    public final void setTimestamp(final long timestamp) {
        this.copyOnWrite();
        ExperimentConfig.setTimestamp((ExperimentConfig)this.instance, timestamp);
    }

    /**
     * Both setDetailsBuilder and setDetails write through ExperimentConfig.setDetails; the only
     * difference is whether the value is built here or passed in already built.
     */
    public final void setDetailsBuilder(final DetailsBuilder detailsBuilder) {
        this.copyOnWrite();
        ExperimentConfig.setDetails((ExperimentConfig)this.instance, (Details)detailsBuilder.build());
    }

    public final void setDetails(final Details details) {
        this.copyOnWrite();
        ExperimentConfig.setDetails((ExperimentConfig)this.instance, details);
    }

    public final void clearDetails() {
        this.copyOnWrite();
        ExperimentConfig.clearDetails((ExperimentConfig)this.instance);
    }

    public final void setAdapter(final AdapterInfo adapter) {
        this.copyOnWrite();
        ExperimentConfig.setAdapter((ExperimentConfig)this.instance, adapter);
    }

    public final void setMessageId(final String messageId) {
        this.copyOnWrite();
        ExperimentConfig.setMessageId(messageId, (ExperimentConfig)this.instance);
    }

    public final void setTitle(final String title) {
        this.copyOnWrite();
        ExperimentConfig.setTitle(title, (ExperimentConfig)this.instance);
    }

    /**
     * setFormatBuilder and setFormatValue both write a FormatSpec through setFormatSpec, while
     * setFormat stores a separate Format through setFormat.
     */
    public final void setFormatBuilder(final FormatSpecBuilder formatSpecBuilder) {
        this.copyOnWrite();
        ExperimentConfig.setFormatSpec((ExperimentConfig)this.instance, (FormatSpec)formatSpecBuilder.build());
    }

    public final void setFormatValue(final FormatSpec formatSpec) {
        this.copyOnWrite();
        ExperimentConfig.setFormatSpec((ExperimentConfig)this.instance, formatSpec);
    }

    public final void setLabel(final String label) {
        this.copyOnWrite();
        ExperimentConfig.setLabel(label, (ExperimentConfig)this.instance);
    }

    /**
     * The default instance goes to the superclass, which holds the instance field that every
     * setter mutates.
     */
    public ExperimentConfigBuilder(final MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
