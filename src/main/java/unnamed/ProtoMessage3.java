/*
 * Protobuf-lite message type with no fields of its own beyond an unknown-fields list;
 * dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoMessage3 extends LiteMessage {
  private static final ProtoMessage3 DEFAULT_INSTANCE;
  private ProtoList unknownFields = ProtoList.EMPTY;

  /**
   * Copy-on-write: a frozen list, such as the shared EMPTY, is swapped for a mutable copy before
   * being returned.
   */
  public static ProtoList mutableFields(ProtoMessage3 protoMessage3) {
    ProtoList fields = protoMessage3.unknownFields;
    if (!fields.isMutable) {
      protoMessage3.unknownFields = fields.mutableCopy();
    }
    return protoMessage3.unknownFields;
  }

  public static ProtoMessage3Builder newBuilder() {
    return (ProtoMessage3Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(int i) {
    // Codes are 1-based: 1 returns the byte 1, 3 the schema, 4 a new message, 5 a builder and 6
    // the default instance; anything else throws.
    int i2 = i - 1;
    if (i2 == 0) {
      return (byte) 1;
    }
    if (i2 == 2) {
      Object[] objArr = {"", ElementMessage.TYPE};
      return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
    }
    if (i2 == 3) {
      return new ProtoMessage3();
    }
    if (i2 == 4) {
      return new ProtoMessage3Builder(DEFAULT_INSTANCE);
    }
    if (i2 != 5) {
      throw null;
    }
    return DEFAULT_INSTANCE;
  }

  static {
    // Registered at class load, before newBuilder can use it.
    ProtoMessage3 protoMessage3 = new ProtoMessage3();
    DEFAULT_INSTANCE = protoMessage3;
    LiteMessage.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
  }
}
