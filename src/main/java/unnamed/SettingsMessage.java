/*
 * Lite message holding a string and a long with presence bits; dynamicMethod maps an operation
 * index to the init flag, schema, new instance, builder, default instance or parser.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite2 {
  private static final SettingsMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  private int bitField0;
  private long lastUpdated;
  private String value = "";

  @Override
  public final Object dynamicMethod(int i, GeneratedMessageLite2 generatedMessageLite) {
    int i2 = ProtoMethods.toIndex(i);
    if (i2 == 0) {
      return (byte) 1;
    }
    if (i2 == 2) {
      Object[] objArr = {"", "", ""};
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
    }
    if (i2 == 3) {
      return new SettingsMessage();
    }
    if (i2 == 4) {
      return new MessageWrapper(DEFAULT_INSTANCE);
    }
    if (i2 == 5) {
      return DEFAULT_INSTANCE;
    }
    // Index 1, negatives and anything above 6 throw.
    if (i2 != 6) {
      throw null;
    }
    // Double-checked locking: the volatile read skips the lock once the parser is set, and the
    // second check inside the lock lets only one thread build it.
    MessageParser messageParser = PARSER;
    if (messageParser == null) {
      synchronized (SettingsMessage.class) {
        messageParser = PARSER;
        if (messageParser == null) {
          messageParser = new LazyParser(DEFAULT_INSTANCE);
          PARSER = messageParser;
        }
      }
    }
    return messageParser;
  }

  static {
    SettingsMessage settingsMessage = new SettingsMessage();
    DEFAULT_INSTANCE = settingsMessage;
    GeneratedMessageLite2.registerDefaultInstance(SettingsMessage.class, settingsMessage);
  }
}
