package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What runs after an ad: the navigation or action the user asked for (a Kotlin () -> Unit).
 */
public interface ClickTarget extends Function0 {
}
