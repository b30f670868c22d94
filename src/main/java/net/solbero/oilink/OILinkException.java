/*
 * IOException subtype for link failures. The cause-only constructor leaves the message null
 * instead of copying the cause's text.
 */
package net.solbero.oilink;

import java.io.IOException;

public class OILinkException extends IOException {
	private static final long serialVersionUID = -4112896763753267184L;

	public OILinkException() {
		super();
	}

	public OILinkException(String message) {
		super(message);
	}

	public OILinkException(Throwable cause) {		
		super();
		initCause(cause);
	}

	public OILinkException(String message, Throwable cause) {		
		super(message);
		initCause(cause);
	}
}
