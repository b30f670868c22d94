/*
 * Holds a status reported through OutsideInStatus: whether it is available, which executable file
 * it refers to, a problem text, and version info. The setters are package-private, so only code in
 * this package fills it in. A new instance starts unavailable, with the other fields null.
 */
package net.solbero.oilink;

import java.io.File;

public class OILinkStatus implements OutsideInStatus {

	private boolean available;
	private File executable;
	private String problem;
	private OITVersion versionInfo = null;
	
	OILinkStatus() {
		this.available = false;
	}
	
	@Override
	public boolean isAvailable() {
		return available;
	}

	void setAvailable(boolean available) {
		this.available = available;
	}

	@Override
	public File getExecutable() {
		return executable;
	}

	void setExecutable(File executable) {
		this.executable = executable;
	}

	@Override
	public OITVersion getVersionInfo() {
		return versionInfo;
	}

	void setVersionInfo(OITVersion versionInfo) {
		this.versionInfo = versionInfo;
	}

	@Override
	public String getProblem() {
		return problem;
	}

	void setProblem(String problem) {
		this.problem = problem;
	}

}
