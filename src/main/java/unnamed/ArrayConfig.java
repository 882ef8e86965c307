/*
 * Enum constants carry their wire numbers; UNRECOGNIZED holds -1.
 */
package unnamed;

public enum ArrayConfig implements ProtoEnum {
  ARRAY_CONFIG_UNSPECIFIED(0),
  CONTAINS(1),
  UNRECOGNIZED(-1);
  public final int number;

  private ArrayConfig(int number) {
    this.number = number;
  }

  /**
   * UNRECOGNIZED never reports -1 here; it goes to Assertions.fail instead.
   */
  @Override
  public final int getNumber() {
    if (this != UNRECOGNIZED) {
      return this.number;
    } else {
      Assertions.fail("Can't get the number of an unknown enum value.");
      return 0;
    }
  }
}
