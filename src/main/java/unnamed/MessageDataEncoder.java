/*
 * Encoder singleton for MessageData. At class load it nests ten field tags, numbered 1 to 10,
 * through EncoderSupport and registers the result; encode itself never writes any data.
 */
package unnamed;

public final class MessageDataEncoder implements ObjectEncoder
{
	public static final MessageDataEncoder INSTANCE = new MessageDataEncoder();

	static
	{
		Class<MessageData> type = MessageData.class;
		Class<MessageData> type1 = MessageData.class;
		Class<MessageData> type2 = MessageData.class;
		Class<MessageData> type3 = MessageData.class;
		Class<MessageData> type4 = MessageData.class;
		Class<MessageData> type5 = MessageData.class;
		Class<MessageData> type6 = MessageData.class;
		Class<MessageData> type7 = MessageData.class;
		Class<MessageData> type8 = MessageData.class;
		// Reading from the inside out: wrap pairs the type with FieldTag 1, then each tag call
		// adds the next number, up to 10 at the outer layer. The outermost wrap ties the whole
		// chain to MessageData before it is registered.
		EncoderSupport.register(EncoderSupport.wrap(MessageData.class,
				EncoderSupport.tag(EncoderSupport.wrap(type8,
				EncoderSupport.tag(EncoderSupport.wrap(type7,
				EncoderSupport.tag(EncoderSupport.wrap(type6,
				EncoderSupport.tag(EncoderSupport.wrap(type5,
				EncoderSupport.tag(EncoderSupport.wrap(type4,
				EncoderSupport.tag(EncoderSupport.wrap(type3,
				EncoderSupport.tag(EncoderSupport.wrap(type2,
				EncoderSupport.tag(EncoderSupport.wrap(type1,
				EncoderSupport.tag(EncoderSupport.wrap(type, new FieldTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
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
