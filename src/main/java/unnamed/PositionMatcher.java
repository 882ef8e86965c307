/*
 * Tests x and y against minX and minY using four 3-bit groups packed into flags.
 */
package unnamed;

public final class PositionMatcher {
	
	public int flags;
	
	public int x;
	
	public int y;
	
	public int minX;
	
	public int minY;
	
	public final boolean matchesFlags() {
		// A group of zero is skipped. Otherwise the comparison bit must be set: 1 for greater, 2
		// for equal, 4 for less. For example, flags 0x3 with x and minX both 5 gives 2, so the
		// test passes.
		if ((flags & 0x7) != 0 && (flags & (x > minX ? 1 : (x == minX ? 2 : 4))) == 0) return false;
		if ((flags & 0x70) != 0 && (flags & ((x > minY ? 1 : (x == minY ? 2 : 4)) << 4)) == 0) return false;
		if ((flags & 0x700) != 0 && (flags & ((y > minX ? 1 : (y == minX ? 2 : 4)) << 8)) == 0) return false;
		if ((flags & 0x7000) != 0 && (flags & ((y > minY ? 1 : (y == minY ? 2 : 4)) << 12)) == 0) return false;
		return true;
	}
	
}
