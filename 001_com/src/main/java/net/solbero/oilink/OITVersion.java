package net.solbero.oilink;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OITVersion {

	String m_versionString;
	Date   m_buildDateTime;
	
	public OITVersion(String version, String date, String time) throws OILinkException {
		m_versionString = version;
		// Pattern expects the date and time joined by one space, e.g. "Mar 05 2015 02:30:00"; "hh"
		// is the 1-12 hour field and "MMM" month names follow the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy hh:mm:ss");
		try {
			m_buildDateTime = sdf.parse(date + " " + time);
		} catch (ParseException e) {
			// Any parse failure, including null date or time text, surfaces as OILinkException
			// with the original cause kept.
			throw new OILinkException("Unexpected version date format", e);
		}
	}
	
	public String getVersionString() { return m_versionString; }
	public Date   getBuildDateTime() { return m_buildDateTime; }
	
	@Override 
	public String toString() {
		return  "Version = " + m_versionString + "   Build Time = " + m_buildDateTime.toString();
	}
	
}
