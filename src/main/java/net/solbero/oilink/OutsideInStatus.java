package net.solbero.oilink;

import java.io.File;

/**
 * Read-only view of the result of probing for the OILink native process.
 */
public interface OutsideInStatus {
	/**
	 * Only getters are declared, so this view cannot change the probe result.
	 */
	boolean isAvailable();

	File getExecutable();

	OITVersion getVersionInfo();

	String getProblem();
}
