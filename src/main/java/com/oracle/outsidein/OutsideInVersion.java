package com.oracle.outsidein;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.solbero.oilink.OITVersion;

public class OutsideInVersion {

    // Identifies the components of the dotted version string returned from oilink,
    // in the order they appear.
    private enum VersionID 
    {
        /**
         * The declaration order must match the dot-separated order of the version string, since
         * the constructor maps parts[0..4] in this order.
         */
        MAJORVERSION,   // Index = 0
        MINORVERSION,   // Index = 1
        DOTVERSION,     // Index = 2
        PATCHVERSION,
        BUILDVERSION 
    }


    String m_versionString;
    Date m_buildDateTime;
    Map<VersionID, String> m_versionComponents = null;


    OutsideInVersion(OITVersion internalVersion)
    {
        m_versionString = internalVersion.getVersionString();
        m_buildDateTime = internalVersion.getBuildDateTime();

        // we are only parsing if we know what to parse
        String[] parts = m_versionString.split("\\.");

        // checking to make sure the size matches our enum size and parsing
        if (VersionID.values().length == parts.length )
        {
            m_versionComponents = new HashMap<VersionID,String>();
            m_versionComponents.put(VersionID.MAJORVERSION, parts[0]) ;
            m_versionComponents.put(VersionID.MINORVERSION, parts[1]) ;
            m_versionComponents.put(VersionID.DOTVERSION, parts[2]) ;
            m_versionComponents.put(VersionID.PATCHVERSION, parts[3]) ;
            m_versionComponents.put(VersionID.BUILDVERSION, parts[4]) ;
        }
    }

    /**
     * The version and build date and time.
     * 
     * @return The verion of the OutsideIn engine.
     */
    public String toString()
    {
        // getBuildDateTime may be null here, which would make toString throw.
        return "Version: "+this.getMajorVersion()+"."+this.getMinorVersion()+"."+this.getDotVersion()+", BuildDateTime: "+ m_buildDateTime.toString(); 
    }

    /**
     * Returns the version number of the OutsideIn engine. The version will be in the following format: <Major>.<Minor>.<Dot>
     * For example: 8.3.0 
     * 
     * @see getMajorVersion()
     * @see getMinorVersion()
     * @see getDotVersion()
     * @see getPatchVersion()
     * @see getBuildVersion()
     * 
     * @return the version of the OutsideIn engine.
     */
    public String getVersion()
    {
        return this.getMajorVersion()+"."+this.getMinorVersion()+"."+this.getDotVersion(); 
    }

    /**
     * Returns the major version number of the OutsideIn engine. For example for version 8.3.0 it will be 8
     * 
     * @see getMinorVersion()
     * @see getDotVersion()
     * @see getPatchVersion()
     * @see getBuildVersion()
     * 
     * @return the major version of the OutsideIn engine.
     */
    public int getMajorVersion()
    {
        return getVersionComponent(VersionID.MAJORVERSION);
    }

    /**
     * Returns the minor version number of the OutsideIn engine. For example for version 8.3.0 it will be 3
     * 
     * @see getMajorVersion()
     * @see getDotVersion()
     * @see getPatchVersion()
     * @see getBuildVersion()
     * 
     * @return the minor version of the OutsideIn engine.
     */
    public int getMinorVersion()
    {
        return getVersionComponent(VersionID.MINORVERSION);
    }

    /**
     * Returns the dot version number of the OutsideIn engine. For example for version 8.3.0 it will be 0
     * 
     * @see getMajorVersion()
     * @see getMinorVersion()
     * @see getPatchVersion()
     * @see getBuildVersion()
     * 
     * @return the dot version of the OutsideIn engine.
     */
    public int getDotVersion()
    {
        return getVersionComponent(VersionID.DOTVERSION);
    }

    /**
     * Returns the patch revision of the OutsideIn engine. For example if the full version is 8.3.0.1.0 then
     * the patch revision is 1.
     * 
     * @see getBuildVersion()
     * @see getMajorVersion()
     * @see getMinorVersion()
     * @see getDotVersion()
     * 
     * @return patch Revision of the OutsideIn engine.
     */
    int getPatchVersion()
    {
        return getVersionComponent(VersionID.PATCHVERSION);
    }

    /**
     * Returns the build revision of the OutsideIn engine. For example if the full version string is 8.3.0.1.0 then
     * the build revision is 0.
     * 
     * @see getPatchVersion()
     * @see getMajorVersion()
     * @see getMinorVersion()
     * @see getDotVersion()
     * 
     * @return build revision of the OutsideIn engine.
     */
    int getBuildVersion()
    {
        return getVersionComponent(VersionID.BUILDVERSION);
    }

    /**
     * Returns the build date and time of the OutsideIn engine.
     * 
     * @return the build date and time of the OutsideIn engine.
     */
    public Date getBuildDateTime()
    {
        return m_buildDateTime;
    }

    /*
     * Helper function to extract a version component based on the table lookup.
     */
    private int getVersionComponent( VersionID id )
    {
        int componentValue = 0;

        if ( m_versionComponents == null)
        {
            return componentValue;
        }

        String stringValue = m_versionComponents.get(id);
        // Throws NumberFormatException if a part is not a plain integer, e.g. "1a".
        componentValue = Integer.parseInt(stringValue);

        return componentValue;
    }
}
