package com.oracle.outsidein;

import java.io.File;

import net.solbero.oilink.OILink;

/**
 * Contains the configuration options that can be used to initially configure the OutsideIn engine.
 */
public class OutsideInConfig 
{
    /**
     * Defines supported processes restart options to recycle oilink processed.
     * The option defines a range on oilink restart after x amount of converted
     * documents.   Restart options values of: LOW, MEDIUM, HIGH equates to:
     * ( LOW ) 50, ( MEDIUM ) 200, ( HIGH ) 400.  Default is MEDIUM set at 200
     * converted documents before recycling oilink processes.
     */
    public enum RestartThreshold 
    {
        /**
         * These ordinal values are not the reset counts; getOILinkProcessResetCount maps them to
         * 50, 200 and 400.
         */
        LOW(0),
        MEDIUM(1),
        HIGH(2);

        final long value;
        RestartThreshold(long value)
        {
            this.value = value;
        }

    }

    private File m_installLocationDirectory  = null;
    /**
     * Records whether a threshold was chosen explicitly; while false the reset count is 200
     * regardless of m_ProcessRestartThreshold.
     */
    private boolean m_bHasProcessRestartThreshold = false;
    private RestartThreshold m_ProcessRestartThreshold = RestartThreshold.MEDIUM;

    /**
     * Used to set the directory where the native processes exist.
     * @param dir The directory where the OutsideIn native processes exist.
     */
    public void setLocation(File dir)
    {
        m_installLocationDirectory = dir;
    }

    /**
     * Gets the directory of the OutsideIn installation, or null if a directory has not been set.
     * @return The oracle install directory.
     */
    public File getLocation()
    {
        return m_installLocationDirectory;
    }

    /**
     * Sets the option to restart oilink after x amount of conversions.  Restart
     * options values of: LOW, MEDIUM, HIGH equates to: ( LOW ) 50, ( MEDIUM ) 200, 
     * ( HIGH ) 400.  Default is MEDIUM set at 200 converted documents before 
     * recycling oilink processes.
     * 
     * @param restartOption Sets the restart options for recycling oilink processes.
     */
    public void setProcessRestartThreshold(RestartThreshold restartOption)
    {
        // A null option still sets the flag, which makes the switch in getOILinkProcessResetCount
        // throw a NullPointerException.
        m_ProcessRestartThreshold = restartOption;	
        m_bHasProcessRestartThreshold = true;
    }

    /**
     * Gets the restart options for recycling oilink processes. Restart
     * options values of: LOW, MEDIUM, HIGH equates to: ( LOW ) 50, ( MEDIUM ) 
     * 200, ( HIGH ) 400.  Default is MEDIUM set at 200 converted documents before 
     * recycling oilink processes.
     * 
     * @return The restart option for recycling oilink processes. 
     */
    public RestartThreshold getProcessRestartThreshold() 
    {
        return m_ProcessRestartThreshold;
    }


    /**
     * Constructor with default configuration settings.
     */
    public OutsideInConfig()
    {
    }

    /**
     * Constructor with options set for oilink.  The restartOption sets recycling
     * of oilink processes after a range of x amount of converted documents.
     * Restart options values of: LOW, MEDIUM, HIGH equates to: ( LOW ) 50, ( MEDIUM ) 200, 
     * ( HIGH ) 400.  Default is MEDIUM set at 200 converted documents before 
     * recycling oilink processes.
     * @param installLocationDir - The location to where the OutsideIn processes reside.
     * @param restartOption - The restart options range for restarting oilink.
     */
    public OutsideInConfig(File installLocationDir, RestartThreshold restartOption)
    {
        m_ProcessRestartThreshold = restartOption;	
        m_bHasProcessRestartThreshold = true;
        m_installLocationDirectory = installLocationDir;
    }
    /**
     * Internal use to translate restart options values of: LOW, MEDIUM, HIGH equates to: ( LOW ) 50, ( MEDIUM ) 200, 
     * ( HIGH ) 400.  Default is MEDIUM set at 200 converted documents before 
     * recycling oilink processes.
     */
    public int getOILinkProcessResetCount()
    {
        // Used when no threshold was set; for example a default-constructed config yields 200, and
        // HIGH set via the setter yields 400.
        int processResetValue = OILink.DEFAULT_PROCESSRESETTHRESHOLD;	//default
        if ( m_bHasProcessRestartThreshold )
        {
            switch (m_ProcessRestartThreshold)
            {
            case LOW:
                    processResetValue = 50;
            		break;
            case MEDIUM:
            		processResetValue = 200;
            		break;
            case HIGH:
            		processResetValue = 400;
            		break;
            }
        }
        
        return processResetValue;
    }
}
