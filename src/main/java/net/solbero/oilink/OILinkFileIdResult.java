package net.solbero.oilink;

/**
 * The raw and the normalized file identifier of an open document.
 */
public class OILinkFileIdResult {
	public final int rawId;
	public final int normalId;

	/**
	 * Package-private, so only this package creates results.
	 */
	OILinkFileIdResult(int rawId, int normalId) {
		this.rawId = rawId;
		this.normalId = normalId;
	}
}
