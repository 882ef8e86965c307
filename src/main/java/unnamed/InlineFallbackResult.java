/*
 * Value object pairing a format and a tier with an ad instance and a success flag, with data-class
 * style toString, equals and hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class InlineFallbackResult {

	public final AdFormat2 format;
	public final AdTier tier;
	public final Object adInstance;
	public final boolean success;

	public InlineFallbackResult(AdFormat2 format, AdTier tier, Object adInstance, boolean success) {
		this.format = format;
		this.tier = tier;
		this.adInstance = adInstance;
		this.success = success;
	}

	@Override
	public final String toString() {
		return "InlineFallbackResult(format=" + format + ", tier=" + tier + ", adInstance=" + adInstance + ", success=" + success + ")";
	}

	@Override
	public final int hashCode() {
		// Hash with a multiplier of 31, where a null field counts as 0. If every field is null and
		// success is false, the result is 0 plus Boolean.hashCode(false), which is 1237; with
		// success true it is 1231.
		int result = (format == null ? 0 : format.hashCode()) * 31;
		result = (result + (tier == null ? 0 : tier.hashCode())) * 31;
		result = (result + (adInstance != null ? adInstance.hashCode() : 0)) * 31;
		return Boolean.hashCode(success) + result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof InlineFallbackResult) {
				InlineFallbackResult other = (InlineFallbackResult) obj;
				// format and tier are compared by identity, and adInstance by null-tolerant
				// equality.
				if (format == other.format && tier == other.tier && Intrinsics.areEqual(adInstance, other.adInstance) && success == other.success) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
