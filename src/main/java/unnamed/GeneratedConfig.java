/*
 * Protobuf-lite message with two title strings, four repeated lists, a label and an optional
 * Details submessage. A shared default instance is created and registered at class load, and the
 * method dispatcher m answers the runtime's requests.
 */
package unnamed;

public final class GeneratedConfig extends GeneratedMessageLite implements ProtoMessageOr
{
	private static final GeneratedConfig DEFAULT_INSTANCE;
	/**
	 * 2 means not yet computed; m later stores 0 or 1 here.
	 */
	private byte memoizedIsInitialized = 2;
	private int bitField0;
	private String title = "";
	private String subtitle = "";
	private ProtoList primaryList = EmptyList.EMPTY;
	/**
	 * All four lists start as the same shared empty list.
	 */
	private ProtoList secondaryList = primaryList;
	private ProtoList tertiaryList = secondaryList;
	private ProtoList quaternaryList = tertiaryList;
	private String label = "";
	private Details details;

	public static GeneratedConfig getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	public Details getDetails()
	{
		Details details = this.details;
		// An unset details field reads as the default Details instead of null.
		if(details == null) return Details.getDefaultInstance();
		return details;
	}

	public String getTitle()
	{
		return title;
	}

	public String getSubtitle()
	{
		return subtitle;
	}

	public ProtoList getQuaternaryList()
	{
		return quaternaryList;
	}

	public ProtoList getSecondaryList()
	{
		return secondaryList;
	}

	public ProtoList getPrimaryList()
	{
		return primaryList;
	}

	public ProtoList getTertiaryList()
	{
		return tertiaryList;
	}

	@Override
	public Object m(int methodId, GeneratedMessageLite arg)
	{
		// methodId 1 returns the stored initialization byte, 3 the raw message info, 4 a new
		// instance, 5 a builder and 6 the default instance. Any other id, such as 2 (byteSize 1),
		// stores 1 if arg is non-null or 0 if null and returns null.
		int byteSize = methodId - 1;
		if(byteSize != 0)
		{
			if(byteSize != 2)
			{
				if(byteSize != 3)
				{
					if(byteSize != 4)
					{
						if(byteSize != 5)
						{
							byte valid = arg == null ? (byte)0:(byte)1;
							memoizedIsInitialized = valid;
							return null;
						}
						return DEFAULT_INSTANCE;
					}
					BuilderWrap buildMsg = new BuilderWrap(DEFAULT_INSTANCE);
					return buildMsg;
				}
				GeneratedConfig conf = new GeneratedConfig();
				return conf;
			}
			Object[] objects = new Object[] {"", "", "", "", "", PrimaryEntry.class, "", SecondaryEntry.class, "", "", QuaternaryEntry.class, ""};
			RawMessageInfo info = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
			return info;
		}
		return memoizedIsInitialized;
	}

	static
	{
		// The default must be created and registered here, before m can return it or build a
		// builder from it.
		GeneratedConfig config = new GeneratedConfig();
		DEFAULT_INSTANCE = config;
		h(GeneratedConfig.class, config);
	}
}
