/*
 * Record for one key of a DiskLruCache: a length per value, the clean and temporary file for each
 * value, the editor now working on it, and whether it is readable. File paths are either built
 * once in the constructor when the cache enables files, or built on each call by the getters.
 */
package unnamed;

import java.io.File;

public final class DiskLruEntry
{
	public final String key;
	public final long[] lengths;
	public final DiskLruCache cache;
	public File[] cleanFiles, dirtyFiles;
	public DiskLruEditor currentEditor;
	public boolean readable;

	public DiskLruEntry(DiskLruCache cache, String str)
	{
		this.cache = cache;
		key = str;
		int valueCount = cache.valueCount;
		File directory = cache.directory;
		lengths = new long[valueCount];
		if(cache.filesEnabled)
		{
			cleanFiles = new File[valueCount];
			dirtyFiles = new File[valueCount];
			// The builder keeps "key." as a prefix and is cut back to it after each index, so key
			// "a" gives a.0 and a.0.tmp, then a.1 and a.1.tmp.
			StringBuilder builder = new StringBuilder(str).append('.');
			int length = builder.length();
			for(int i = 0; i < valueCount; i++)
			{
				builder.append(i);
				cleanFiles[i] = new File(directory, builder.toString());
				builder.append(".tmp");
				dirtyFiles[i] = new File(directory, builder.toString());
				builder.setLength(length);
			}
		}

	}

	/**
	 * When the arrays exist, index must be below valueCount or the array access throws.
	 */
	public final File getCleanFile(int index)
	{
		File[] files = cleanFiles;
		if(files != null) return files[index];
		return new File(cache.directory, key + "." + index);
	}

	public final File getDirtyFile(int index)
	{
		File[] files = dirtyFiles;
		if(files != null) return files[index];
		return new File(cache.directory, key + "." + index + ".tmp");
	}

	/**
	 * Each length gets a leading space, so lengths {3, 10} give " 3 10" and zero values give an
	 * empty string.
	 */
	public final String getLengths()
	{
		StringBuilder s = new StringBuilder();
		for(long size : lengths) s.append(' ').append(size);
		return s.toString();
	}
}
