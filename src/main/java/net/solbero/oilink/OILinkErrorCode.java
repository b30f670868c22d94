/*
 * Carries an OILinkSccErr alongside the message, so callers that catch IOException can still read
 * the code.
 */
package net.solbero.oilink;

public class OILinkErrorCode extends OILinkException {
	private static final long serialVersionUID = 1082144424412039136L;
	private final OILinkSccErr sccerr;

	OILinkErrorCode(String msg, OILinkSccErr err) {
		super(msg);
		sccerr = err;
	}

	public OILinkSccErr getSccErr() {
		return sccerr;
	}
}
