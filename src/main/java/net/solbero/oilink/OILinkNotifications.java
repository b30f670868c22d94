package net.solbero.oilink;

/**
 * Callback interface for events raised during OILink processing.
 */
public interface OILinkNotifications {
	
	/**
	 * Invoked when a temporary file is created.
	 *
	 * @param fileName Created temp file path.
	 */
	
	public void OnTempFileCreated(String fileName);

}
