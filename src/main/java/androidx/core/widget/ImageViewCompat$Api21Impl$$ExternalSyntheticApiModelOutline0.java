/*
 * Collects static helpers that each construct one accessibility, animation, input or edge-effect
 * object, plus one that fills an EditorInfo field. Nothing is stored between calls, so each helper
 * stands alone.
 */
package androidx.core.widget;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Path;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;
import android.widget.EdgeEffect;

import java.util.Map;

public final class ImageViewCompat$Api21Impl$$ExternalSyntheticApiModelOutline0 {
    public static AccessibilityNodeInfo.AccessibilityAction newAccessibilityAction(int i, CharSequence charSequence) {
        return new AccessibilityNodeInfo.AccessibilityAction(i, charSequence);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * The two floats are the single control point of a quadratic curve that runs from (0,0) to
     * (1,1).
     */
    public static PathInterpolator newPathInterpolator(float f, float f2) {
        return new PathInterpolator(f, f2);
    }

    /**
     * The PathInterpolator constructor throws IllegalArgumentException if the path does not start
     * at (0,0) and end at (1,1).
     */
    public static PathInterpolator newPathInterpolatorFromPath(Path path) {
        return new PathInterpolator(path);
    }

    public static InputContentInfo newInputContentInfo(Uri uri, ClipDescription clipDescription, Uri uri2) {
        return new InputContentInfo(uri, clipDescription, uri2);
    }

    public static EdgeEffect newEdgeEffect(Context context, AttributeSet attributeSet) {
        return new EdgeEffect(context, attributeSet);
    }

    public static void noOp() {
    }

    /**
     * Stores the caller's array itself, not a copy, so later edits to strArr show up in
     * editorInfo.contentMimeTypes.
     */
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }

    public static void noOp1() {
    }

    public static void noOp2() {
    }

    public static void noOp3() {
    }
}
