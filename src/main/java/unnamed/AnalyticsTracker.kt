package unnamed

/**
 * The ad load listener set by the Application: formats each event with its format and tier, as
 * the Application's own listener does, and reports nothing further.
 */
class AnalyticsTracker(val kind: Int) : (AdEvent, AdFormat, AdTier) -> Unit {
    override fun invoke(event: AdEvent, format: AdFormat, tier: AdTier) {
        "$event $format $tier"
    }
}
