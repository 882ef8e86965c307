package unnamed;

/**
 * The context a {@link Logger2} message is logged under.
 */
public interface LogContext {
}
