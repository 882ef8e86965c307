/*
 * Concrete builder that hands the given message instance straight to GeneratedMessageBase.
 */
package unnamed;

public final class BuilderWrapper2 extends GeneratedMessageBase {
  public BuilderWrapper2(GeneratedMessageLite2 instance) {
    super(instance);
  }
}
