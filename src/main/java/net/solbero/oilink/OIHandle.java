package net.solbero.oilink;

/**
 * Holds a handle value used by the link.
 */
public class OIHandle {
	long getHandle() {
		return handle;
	}

	/**
	 * The handle is set once at construction. Only code in this package can create it or read it.
	 */
	final private long handle;
	OIHandle(long h) {
		super();
		handle = h;
	}
}
