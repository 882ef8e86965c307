/*
 * Lite message with one string field. dynamicMethod answers requests by ordinal, returning the
 * default instance, a new instance, layout info, a GuardedTaskFuture over the default instance, or
 * a parser created on first use.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite2 {

	private int bitField0;

	private String stringValue = "";

	@Override
	public final Object dynamicMethod(int what, GeneratedMessageLite2 msg) {
		switch (BuilderHelper.toOrdinal(what)) {
		case 0: {
			return (byte) 1;
		}
		case 2: {
			return new MessageLayoutInfo(ProtoMessage.DEFAULT_INSTANCE, "", new Object[] { "", "" });
		}
		case 3: {
			return new ProtoMessage();
		}
		case 4: {
			return new GuardedTaskFuture(ProtoMessage.DEFAULT_INSTANCE);
		}
		case 5: {
			return DEFAULT_INSTANCE;
		}
		case 6: {
			MessageParser p = PARSER;
			// The parser is built once, using double-checked locking on the class object; PARSER
			// is volatile, so other threads see the fully built object.
			if(p == null) {
				Class klazz = ProtoMessage.class;
				synchronized(klazz) {
					p = PARSER;
					if(p == null) {
						p = new LazyParser(ProtoMessage.DEFAULT_INSTANCE);
						PARSER = p;
					}
				}
			}
			return p;
		}
		default:
			// Any other ordinal, including 1, throws a NullPointerException through throw null.
			throw null;
		}
	}

	private static volatile MessageParser PARSER;
	private static final ProtoMessage DEFAULT_INSTANCE;

	static {
		// The default instance is created and registered when the class loads, before
		// dynamicMethod can return it.
		ProtoMessage holder = new ProtoMessage();
		DEFAULT_INSTANCE = holder;
		GeneratedMessageLite2.registerDefaultInstance(ProtoMessage.class, holder);
	}
}
