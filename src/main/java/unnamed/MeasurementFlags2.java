/*
 * Holds two boolean measurement flags, both defaulting to true, which the lo3.c factory creates
 * when the class loads.
 */
package unnamed;

public final class MeasurementFlags2 {
    public static final ab8 storeNullSafelistFlag;
    public static final ab8 storeSafelistFlag;

    static {
        oq5 factory = lo3.c;
        storeNullSafelistFlag = factory.b("measurement.service.store_null_safelist", true);
        storeSafelistFlag = factory.b("measurement.service.store_safelist", true);
    }
}
