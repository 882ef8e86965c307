/*
 * Wraps ObjectAnimator.ofObject so that a target's property is animated along the points of a
 * Path, with no type converter passed.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

/**
 * Not instantiable.
 */
public abstract class AnimatorFactory {

    public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }
}
