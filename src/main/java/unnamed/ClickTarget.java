package unnamed;

/**
 * What runs after an ad: the navigation or action the user asked for.
 */
public interface ClickTarget {
    void invoke();
}
