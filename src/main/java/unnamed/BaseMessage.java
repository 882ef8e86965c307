/*
 * Abstract message base that adds nothing to AbstractMessage.
 */
package unnamed;

public abstract class BaseMessage extends AbstractMessage {
}
