/*
 * Generated-style lite message with field numbers 1 to 3, two nested messages and an int that
 * defaults to 1000. The static block registers the single default instance. dynamicMethod answers
 * the base class by method kind: it returns schema info, new instances, builder state, the default
 * instance or a lazily created parser.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageLite2 {
   public static final int FIRST_FIELD_NUMBER = 1;
   public static final int SECOND_FIELD_NUMBER = 2;
   public static final int THIRD_FIELD_NUMBER = 3;
   private static volatile MessageParser PARSER;
   private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
   private int bitField0;
   private NestedMessageA nestedMessageA;
   private NestedMessageB nestedMessageB;
   /**
    * New instances, including DEFAULT_INSTANCE, start with intValue 1000.
    */
   private int intValue = 1000;

   static {
      GeneratedMessageLite2.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite2 other) {
      // Kind 0 returns byte 1, kind 2 schema info, kind 3 a fresh message, kind 4 builder state,
      // kind 5 the default and kind 6 the parser.
      int kind = BuilderHelper.getMethodKind(method);
      switch(kind) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", FieldTypes.VERIFIER, "", ""};
         return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ConfigMessage3();
      case 4:
         return new NewMessageState(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the volatile PARSER makes every caller share one LazyParser.
         MessageParser parser = PARSER;
         if(parser == null) {
            synchronized(ConfigMessage3.class) {
               parser = PARSER;
               if(parser == null) {
                  parser = new LazyParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         // Any other kind throws a NullPointerException.
         throw null;
      }
   }
}
