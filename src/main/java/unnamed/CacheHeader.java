/*
 * Holds a fixed 24-byte cache file header made of two ints and two longs, in the order version,
 * flags, timestamp, expiryTime. read and write use that same big-endian DataStream layout, so a
 * header that is written reads back equal. Equality and hashing cover all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {

	public static CacheHeader read(File file) throws IOException {
		try (DataInputStream dis = new DataInputStream(new FileInputStream(file))) {
			int version = dis.readInt();
			// The second int is the flags value. The constructor takes timestamp first, so the
			// arguments are reordered when the header is built.
			int key = dis.readInt();
			long timestamp = dis.readLong();
			long expiryTime = dis.readLong();
			return new CacheHeader(timestamp, version, key, expiryTime);
		}
	}

	public final void write(File file) throws IOException {
		// The result of delete is ignored; FileOutputStream then creates the file or truncates it.
		file.delete();
		try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(file))) {
			dos.writeInt(version);
			dos.writeInt(flags);
			dos.writeLong(timestamp);
			dos.writeLong(expiryTime);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null && obj instanceof CacheHeader) {
			CacheHeader other = (CacheHeader) obj;
			if (this.flags == other.flags
					&& this.timestamp == other.timestamp
					&& this.version == other.version
					&& this.expiryTime == other.expiryTime) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(flags, timestamp, version, expiryTime);
	}

	public final int flags;

	public final long timestamp;

	public final int version;

	public final long expiryTime;

	public CacheHeader(long timestamp, int version, int flags, long expiryTime) {
		this.version = version;
		this.flags   = flags;
		this.timestamp  = timestamp;
		this.expiryTime = expiryTime;
	}
}
