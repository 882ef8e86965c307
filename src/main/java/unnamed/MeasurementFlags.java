/*
 * Declares one boolean measurement flag, off by default, built by the shared flag factory.
 */
package unnamed;

public final class MeasurementFlags {
    public static final BooleanFlag sgtmUploadOnBackgrounded = FlagFactory.instance.createBooleanFlag("measurement.sgtm.client.upload_on_backgrounded.dev", false);
}
