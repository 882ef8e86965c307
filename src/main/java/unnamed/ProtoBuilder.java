/*
 * Builder for a generated lite message; it hands the message to its base class.
 */
package unnamed;

public final class ProtoBuilder extends GeneratedMessageBase {

	public ProtoBuilder(GeneratedMessageLite2 message) {
		super(message);
	}
}
