package net.sf.oblatec.games.cb.v1.util;

import java.util.Arrays;

public class ArrayUtil {

	/** Default growth rate for arrays. */
	public static final int GROWTH_RATE = 5;
	
	public static interface SearchValue< T >
	{
		public int getValue( T obj );
	}
	
	public static < T > T[] ensureCapacity( T[] list, int requiredSize ) {
		return ArrayUtil.< T > ensureCapacity(list, requiredSize, GROWTH_RATE);
	}
	
	public static < T > T[] ensureCapacity( T[] list, int requiredSize,
			int growthRate) {
		// if increase needed, increase it
		if ( list.length < requiredSize ) {
			// Grows past the request so later calls can skip copying. For example, length 3,
			// required 4 and rate 5 give length 9. Callers must keep the returned array.
			list = Arrays.copyOf( list, requiredSize + growthRate );
		}
		return list;
	}
	
	/**
	 * Entries 0 to count-1 must be sorted ascending by sv. Returns count when all of them are
	 * below val.
	 */
	public static < T > int findInsertionPoint( int val, T[] list,
			int count, SearchValue< ? super T > sv ) {
		if ( count <= 0 ) {
			return 0;
		}
		
		int hi = count - 1;
		// check a few of the boundary conditions first
		if (sv.getValue(list[hi]) < val) {
			return count;
		}
				
		// perform a binary search
		int lo = 0;
		int loX = sv.getValue(list[lo]), midX, mid;
		while (loX < val) {
			// The unsigned shift keeps the midpoint right even if lo + hi overflows.
			mid = (lo + hi) >>> 1;
			midX = sv.getValue(list[mid]);
			if (midX < val) {
				lo = mid + 1;
				loX = sv.getValue(list[lo]);
				continue;
			}
			if (midX > val) {
				// if there exists no range,... 
				if (lo + 1 == mid) {
					return mid;
				}
				hi = mid;
				continue;
			}
			return mid;
		}
		return lo;
	}
	
	/**
	 * Requires list.length > count, because the element may be stored at list[count].
	 */
	public static < T > int insertIntoSorted( T obj, T[] list, int count,
			SearchValue< ? super T > sv ) {
		if ( count <= 0 ) {
			list[0] = obj;
			return 0;
		}
		
		// the value to compare
		int val = sv.getValue(obj);
		int hi = count - 1;
		// check a few of the boundary conditions first
		if (sv.getValue(list[hi]) < val) {
			list[count] = obj;
			return count;
		}
		
		// perform a binary search
		int lo = 0;
		int loX = sv.getValue(list[lo]), midX, mid;
		while (loX < val) {
			mid = (lo + hi) >>> 1;
			midX = sv.getValue(list[mid]);
			if (midX < val) {
				lo = mid + 1;
				loX = sv.getValue(list[lo]);
				continue;
			}
			if (midX > val) {
				// if there exists no range,... 
				if (lo + 1 == mid) {
					insertAt(obj, list, mid);
					return mid;
				}
				hi = mid;
				continue;
			}
			insertAt(obj, list, mid);
			return mid;
		}
		// insert at 'lo'.
		insertAt(obj, list, lo);
		return lo;
	}
	
	/**
	 * Shifts entries right by one and overwrites the last slot, so the array needs a free slot
	 * past the live entries.
	 */
	public static < T > void insertAt(T obj, T[] list, int index) {
		// open the slot up...
		System.arraycopy(list, index, list, index + 1,
				list.length - index - 1);
		list[index] = obj;
	}
	
}
