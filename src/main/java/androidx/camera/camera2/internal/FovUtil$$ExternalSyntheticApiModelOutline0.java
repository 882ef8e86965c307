/*
 * Gathers static helpers that each build one camera or utility object or read one exception field,
 * so callers reach these framework types through a single call. No state is kept, so calls need no
 * order.
 */
package androidx.camera.camera2.internal;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

public final class FovUtil$$ExternalSyntheticApiModelOutline0 {
    public static InputConfiguration newInputConfiguration(int i, int i2, int i3) {
        return new InputConfiguration(i, i2, i3);
    }

    /**
     * The weight is passed through unchecked here; the MeteringRectangle constructor rejects a
     * weight outside its allowed range with an IllegalArgumentException.
     */
    public static MeteringRectangle newMeteringRectangle(Rect rect, int i) {
        return new MeteringRectangle(rect, i);
    }

    public static Range newRange(Comparable comparable, Comparable comparable2) {
        return new Range<>(comparable, comparable2);
    }

    public static Rational newRational(int i, int i2) {
        return new Rational(i, i2);
    }

    public static Size newSize(int i, int i2) {
        return new Size(i, i2);
    }

    public static String getMessage(CameraAccessException cameraAccessException) {
        return cameraAccessException.getMessage();
    }

    public static void noOp() {
    }

    public static void noOp1() {
    }

    public static void noOp2() {
    }

    public static void noOp3() {
    }

    public static void noOp4() {
    }
}
