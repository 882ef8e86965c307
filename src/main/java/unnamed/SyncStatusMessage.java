/*
 * Lite-protobuf-style message with three int-coded fields: status, type and mode. Setters store
 * numbers and getters translate them back. Status goes through SyncStatus, with UNRECOGNIZED for
 * unknown numbers, while type and mode go through fixed offset tables. One default instance is
 * created and registered when the class loads. dynamicMethod hands the base class that instance,
 * new instances, builders and a shared parser created on first request.
 */
package unnamed;

public final class SyncStatusMessage extends GeneratedMessageLite2 {
	private static final SyncStatusMessage DEFAULT_INSTANCE;
	/**
	 * volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
	 * other threads.
	 */
	private static volatile MessageParser parser;

	static {
		SyncStatusMessage instance = new SyncStatusMessage();
		DEFAULT_INSTANCE = instance;
		GeneratedMessageLite2.registerDefaultInstance(SyncStatusMessage.class, instance);
	}

	private int status_ = 0;
	private int type_ = 0;
	private int mode_ = 0;

	public static SyncStatusMessageBuilder newBuilder() {
		return (SyncStatusMessageBuilder)DEFAULT_INSTANCE.createBuilder();
	}

	public static SyncStatusMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final void setStatus(SyncStatus value) {
		status_ = value.getNumber();
	}

	// Maps the stored value to its enum constant; unknown values map to 1.
	public final int getType() {
		int result = type_;
		int mapped;
		// Example: a stored 3 maps to 5, and setType(5) stores 5 - 2 = 3, so setter and getter
		// round-trip for values 2 through 7.
		if (result != 0) {
			if (result != 2) {
				if (result != 3) {
					if (result != 4) {
						if (result != 5) {
							mapped = result == 1 ? 3 : 0;
						} else {
							mapped = 7;
						}
					} else {
						mapped = 6;
					}
				} else {
					mapped = 5;
				}
			} else {
				mapped = 4;
			}
		} else {
			mapped = 2;
		}

		int value = mapped;
		if (mapped == 0) {
			value = 1;
		}

		return value;
	}

	public final int getMode() {
		int result = mode_;
		int mapped;
		// Stored 0, 1 and 2 map to 2, 3 and 4. Any other stored value returns 1, the same fallback
		// as getType.
		if (result != 0) {
			if (result != 1) {
				if (result != 2) {
					mapped = 0;
				} else {
					mapped = 4;
				}
			} else {
				mapped = 3;
			}
		} else {
			mapped = 2;
		}

		int value = mapped;
		if (mapped == 0) {
			value = 1;
		}

		return value;
	}

	public final void setType(int value) {
		// Value 1 is the fallback the getters return and cannot be stored. Any other value is
		// stored minus 2, so 4 becomes 2.
		if (value != 1) {
			type_ = value - 2;
		} else {
			ProtoErrors.invalidValue();
			throw null;
		}
	}

	public final void setMode(int value) {
		if (value != 1) {
			// Same encoding as setType: 3 is stored as 1, and 1 is rejected.
			mode_ = value - 2;
		} else {
			ProtoErrors.invalidValue();
			throw null;
		}
	}

	@Override
	public final Object dynamicMethod(int funcType, GeneratedMessageLite2 arg) {
		switch(BuilderHelper.indexOf(funcType)) {
			case 0:
				return Byte.valueOf((byte)1);
			case 1:
			default:
				throw null;
			case 2:
				Object[] objs = new Object[]{"", "", ""};
				return new MessageLayoutInfo(DEFAULT_INSTANCE, "", objs);
			case 3:
				return new SyncStatusMessage();
			case 4:
				return new SyncStatusMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// Double-checked locking. The unlocked read skips the lock once the parser exists,
				// and the second read under the lock stops two threads from each creating one.
				MessageParser result = parser;
				if (result == null) {
					synchronized (SyncStatusMessage.class) {
						result = parser;
						if (result == null) {
							result = new LazyParser(DEFAULT_INSTANCE);
							parser = result;
						}
					}

					return result;
				}

				return result;
		}
	}

	public final SyncStatus getStatus() {
		SyncStatus status = SyncStatus.forNumber(status_);
		SyncStatus result = status;
		// forNumber returns null for numbers with no constant, and those are reported as
		// UNRECOGNIZED rather than null.
		if (status == null) {
			result = SyncStatus.UNRECOGNIZED;
		}

		return result;
	}
}
