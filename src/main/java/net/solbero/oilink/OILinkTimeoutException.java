/*
 * Lets callers catch this case separately from other OILinkException failures; it adds no state of
 * its own, and its package-private constructors pass their arguments straight to the matching
 * superclass constructors.
 */
package net.solbero.oilink;

public class OILinkTimeoutException extends OILinkException {

	private static final long serialVersionUID = -2730426686372289145L;

	OILinkTimeoutException() {
		super();
	}

	OILinkTimeoutException(String message, Throwable cause) {
		super(message, cause);
	}

	OILinkTimeoutException(String message) {
		super(message);
	}

	OILinkTimeoutException(Throwable cause) {
		super(cause);
	}

}
