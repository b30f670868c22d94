package com.oracle.outsidein;

import java.io.File;
import java.io.IOException;

import net.solbero.oilink.OILink;
import net.solbero.oilink.OILinkStatus;

/**
 * Contains static methods that are the entry point to get an instance of {@link Exporter} and to manage the
 * location of the native OutsideIn export processes.
 */
public class OutsideIn 
{
	/**
	 * Evaluated once at class load; only the run-as-user overload consults it, rejecting that
	 * option on any OS whose name starts with "Windows".
	 */
	private static final boolean isWindows = System.getProperty("os.name").startsWith("Windows");

	/**
	 * Can not create an instance of this
	 */
	private OutsideIn()
	{
		
	}
	
    /**
     * Method that creates an initializes a new instance of the Exporter interface that will
     * run locally on this machine.
     * 
     * @return instance of {@link Exporter} 
     * @throws OutsideInException Thrown if there is an error as part of creating the instance
     */
    public static Exporter newLocalExporter() throws OutsideInException
    {
        // OILink.init is called on every exporter request; when it reports the engine unavailable
        // its problem text becomes the exception message and no exporter is created.
        OILinkStatus status = OILink.init();
        if(status.isAvailable() == false)
        {
            throw new OutsideInException(status.getProblem());
        }
        
        return new ExporterImpl();
    }
    
    /**
     * Method that creates an initializes a new instance of the Exporter interface that will
     * run locally on this machine.  Takes an argument of oilinkProcessResetCount.  OILink 
     * will automatically reset with every x amount of completed document.
     * 
     * @param oilinkProcessResetCount Integer value of how many successful conversions before oilink resets.
     * @return instance of {@link Exporter} 
     * @throws OutsideInException Thrown if there is an error as part of creating the instance
     */
    public static Exporter newLocalExporter(int oilinkProcessResetCount) throws OutsideInException
    {
        // Passes a null install location so OILink resolves its own default, together with the
        // caller's reset count taken as given with no range check.
        OILinkStatus status = OILink.init(null, oilinkProcessResetCount);
        if(status.isAvailable() == false)
        {
            throw new OutsideInException(status.getProblem());
        }
        
        return new ExporterImpl();
    }

    /**
     * Method that creates an initializes a new instance of the Exporter interface that will
     * run locally on this machine.
     * 
     * Takes an argument of username.  The current java process must be running under the same
     * user or as root.  As part of initializing the oilink processes. will first su to the 
     * username so that the entire content processing will run under that username.
     * Only supported on unix platforms.
     * 
     * @param runAsUserName The name of the user that oilink processes will run under.
     * @return instance of {@link Exporter} 
     * @throws OutsideInException Thrown if there is an error as part of creating the instance
     */
    public static Exporter newLocalExporter(String runAsUserName) throws OutsideInException
    {
    	// Checked before OILink.init so a Windows caller gets this error without the engine being
    	// started.
    	if (isWindows)
    		throw new OutsideInException("Running oilink as a different user is only supported on unix platforms");

    	OILinkStatus status = OILink.init();
        if(status.isAvailable() == false)
        {
            throw new OutsideInException(status.getProblem());
        }
        
        // The null second argument is passed straight to ExporterImpl alongside the user name.
        return new ExporterImpl(runAsUserName, null);
    }

	/**
	 * Method that creates an initializes a new instance of the Exporter interface that will
	 * run locally on this machine.
	 * 
	 * Takes an argument of exporter.  The exporter will be used to notify with status updates on
	 * about a document being converted.  
	 * 
	 * @param exporter Class that implemented the {@link Exporter} interface 
	 * @return instance of {@link Exporter} 
	 * @throws OutsideInException Thrown if there is an error as part of creating the instance
	 */
    public static Exporter newLocalExporter(Exporter exporter) throws OutsideInException
    {
        OILinkStatus status = OILink.init();
        if(status.isAvailable() == false)
        {
            throw new OutsideInException(status.getProblem());
        }
        
        return new ExporterImpl(exporter);
    }

    /**
     * Returns the version of the OutsideIn core. If there is an issue getting the version information
     * null will be returned. Use the toString() method of the returned value to return the full information
     * string.
     * 
     * @return the version information of the OutsideIn core. 
     */
    public static OutsideInVersion getCoreVersion()
    {
        // Unlike the exporter factories, an unavailable engine is reported here by returning null
        // rather than throwing, so callers must null-check.
        OILinkStatus linkStatus = OILink.init();
        if(linkStatus.isAvailable() == false)
        {
            return null;
        }

        return new OutsideInVersion(linkStatus.getVersionInfo());
    }

    /**
     * Sets the directory where the oilink executables are installed to.
     * 
     * <p>NOTE: It is recommended that if this functionality is to be used then it should be called before any other
     * calls to the library are made in the process lifetime.
     * 
     * <p>NOTE: An OutsideInException is thrown if OILink has already been initialized, either by setting the
     * location before or by invoking the library prior to having its location set.
     * 
     * @param oracleInstallDirectory is the directory where oilink executables reside.
     * @throws OutsideInException is returned if the location has already been set.
     * @throws IllegalArgumentException is thrown if the directory does not exist or it is not a directory.
     */
    public static void setLocation(File oracleInstallDirectory) throws OutsideInException
    {
        // Only the location is set, so the reset count falls back to the config default of 200.
        OutsideInConfig configOptions = new OutsideInConfig();
        configOptions.setLocation(oracleInstallDirectory);
        init(configOptions);
    }

    /**
     * Sets the configuration options that will be used for control the OutsideIn engine. If this method 
     * is not called then the defaults specified for {@link OutsideInConfig} will be used.
     * 
     * <p>NOTE: It is recommended that if this functionality is to be used then it should be called before any other
     * calls to the library are made in the process lifetime.
     * 
     * <p>NOTE: An OutsideInException is thrown if OILink has already been initialized, either by setting the
     * location or configuration before or by invoking the library prior to having its configuration set.
     * 
     * @param configOptions contains the configuration options that will be used when invoking OutsideIn components.
     * @throws OutsideInException is returned if the location has already been set.
     * @throws IllegalArgumentException is thrown if the directory does not exist or it is not a directory.
     */
    public static void setConfiguration(OutsideInConfig configOptions) throws OutsideInException
    {
        init(configOptions);
    }

    /*
     * Helper method to initialize OILink with the specified configuration.
     * 
     * @param configOptions holds the directory where oilink executables are loaded from and the
     *        process reset count.
     * @throws OutsideInException if OILink is already initialized, or if the initialization fails.
     * @throws IllegalArgumentException if determining canonical location of the file fails, or if the
     *                     specified directory does not exist (or is not a directory).
     */
    private static void init(OutsideInConfig configOptions) throws OutsideInException
    {
        // Check if OILink already has been initialized.
        OILinkStatus initStatus = OILink.getStatus();
        
        // A null status is treated as not yet initialized; only an available status blocks
        // reconfiguration, so a failed earlier init can be retried with new options.
        if ( initStatus  != null && initStatus.isAvailable() )
        {
            throw new OutsideInException("The location has already been set.");
        }

        File installLocationDir = configOptions.getLocation();
        String installLocationPathAsString = null;
        
        if ( installLocationDir != null )
        {
            try
            {
                // The canonical path is resolved before the existence check so the error message
                // below shows the resolved path; an IOException here surfaces as
                // IllegalArgumentException, not OutsideInException.
                installLocationPathAsString = installLocationDir.getCanonicalPath();
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
            // A path that exists but is a regular file is rejected with the same "does not exist"
            // message.
            if ( !installLocationDir.exists() || ! installLocationDir.isDirectory() )
            {
                throw new IllegalArgumentException("The directory (" + installLocationPathAsString+ ") does not exist.");
            }
        }
        
        // A null location (none configured) is passed through so OILink picks its own default
        // directory.
        initStatus = OILink.init( installLocationPathAsString, configOptions.getOILinkProcessResetCount() );
        if(initStatus.isAvailable() == false)
        {
            throw new OutsideInException(initStatus.getProblem());
        }
    }
}
