/*
 * Exception for a failed audio track write, holding the error code, its Dimensions config and a
 * recoverable flag.
 */
package unnamed;

public final class AudioWriteException extends Exception {
    public final boolean isRecoverable;
    public final Dimensions config;
    public final int errorCode;

    public AudioWriteException(int errorCode, Dimensions config, boolean isRecoverable) {
        // The builder is sized for the 25-character prefix plus the code's digits, for example 27
        // for code 42.
        super(ProtoBuilder2.i(errorCode, "AudioTrack write failed: ", new StringBuilder(String.valueOf(errorCode).length() + 25)));
        this.isRecoverable = isRecoverable;
        this.errorCode = errorCode;
        this.config = config;
    }
}
