/*
 * Holds shared byte constants and a static two-way map between hash algorithm ids and hash
 * algorithms for SHA-256, SHA-384 and SHA-512.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class DigestAlgorithms implements DigestAlgorithm
{
	public static final byte[] EMPTY_BYTES = new byte[0];
	public static final byte[] ZERO_BYTE_ARRAY = new byte[] {0};
	public static final BiMap algorithmMap;

	static
	{
		// Each pair is put into both maps so that lookup works in either direction, so a new
		// algorithm needs both puts.
		HashMap forward = new HashMap();
		HashMap backward = new HashMap();
		forward.put(HashAlgorithmId.SHA256, HashAlgorithm.SHA256);
		backward.put(HashAlgorithm.SHA256, HashAlgorithmId.SHA256);
		forward.put(HashAlgorithmId.SHA384, HashAlgorithm.SHA384);
		backward.put(HashAlgorithm.SHA384, HashAlgorithmId.SHA384);
		forward.put(HashAlgorithmId.SHA512, HashAlgorithm.SHA512);
		backward.put(HashAlgorithm.SHA512, HashAlgorithmId.SHA512);

		// Both directions are wrapped read-only before the BiMap is built.
		algorithmMap = new BiMap(Collections.unmodifiableMap(forward), Collections.unmodifiableMap(backward));
	}
}
