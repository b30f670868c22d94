package net.solbero.oilink;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Outside In version info
 */
public class OITVersion {

	/**
	 * The Outside In human-readable version number.
	 */
	String m_versionString;

	/**
	 * The build date and time of the Outside In libraries.
	 */
	Date m_buildDateTime;

	/**
	 * The build date and time are joined with one space and parsed together. A bad or null-derived
	 * string throws OILinkException, so a successfully built object always has a non-null build
	 * date.
	 */
	public OITVersion(String versionString, String buildDate, String buildTime) throws OILinkException {
		m_versionString = versionString;

		// Fixed English locale, so abbreviated month names parse the same whatever the JVM's
		// default locale is.
		Locale enLocale = new Locale("en", "US");
		// The pattern uses HH, the 0–23 hour field: the build time is on a 24-hour clock.
		SimpleDateFormat ft = new SimpleDateFormat("MMM dd yyyy HH:mm:ss", enLocale);

		try {
			this.m_buildDateTime = ft.parse(buildDate + " " + buildTime);
		} catch (ParseException e) {
			throw new OILinkException("Unexpected version date format", e);
		}

	}

	/**
	 * @return the m_versionString
	 */
	public String getVersionString() {
		return m_versionString;
	}

	/**
	 * @return the m_buildDateTime
	 */
	public Date getBuildDateTime() {
		return m_buildDateTime;
	}

	@Override
	public String toString() {
		// Only the build date is dereferenced here; a null version string prints as "null".
		return "Version = " + m_versionString + "   Build Time = " + m_buildDateTime.toString();
	}

}
