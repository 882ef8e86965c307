/*
 * Encoder singleton for SessionData. At class load it registers two nested proto tags, numbered 1
 * and 2; encode itself never writes any data.
 */
package unnamed;

public final class SessionDataEncoder implements ObjectEncoder
{
	public static final SessionDataEncoder INSTANCE = new SessionDataEncoder();

	static
	{
		Class<SessionData> type = SessionData.class;
		// Tag 1 is wrapped first and tag 2 is added around it, and the outer wrap ties the pair to
		// SessionData.
		EncoderSupport.register(ProtoSupport.wrap(SessionData.class, ProtoSupport.tag(ProtoSupport.wrap(type, new ProtoTag(1)), 2)));
	}

	// Always fails: null input throws a NullPointerException, anything else a ClassCastException
	@Override
	public final void encode(Object o, Object obj)
	{
		if(o == null)
		{
			ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)obj;
			throw null;
		}
		throw new ClassCastException();
	}
}
