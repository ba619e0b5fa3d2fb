/*
 * Base for wizard-services implementations that keeps the id, home directory and services
 * definition given at construction. Log events go first to a DebugLogWrapper and then to every
 * registered LogListener. Service resources are found on the classpath through this class.
 * Resource-location changes are passed straight to the services definition, so that definition
 * must not be null when they are called.
 */
package com.installshield.wizard.service;

import com.installshield.boot.streamhandler.ArchiveURLStreamHandler;
import com.installshield.util.LogListener;
import com.zerog.interfaces.util.DebugLog;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

public abstract class AbstractWizardServices implements WizardServicesImpl
{	
	private String id = null;
	private String home = null;
	private ServicesDefinition servicesDef = null;
	
	private Vector logListeners = new Vector();
	/**
	 * The wrapper exists from construction on, so logging works before any DebugLog is set.
	 */
	private DebugLogWrapper logWrapper = new DebugLogWrapper();
	
	protected AbstractWizardServices( String id, String home, String manifest, ServicesDefinition servicesDef )
	{
		this.id = id;
		this.home = home;
		this.servicesDef = servicesDef;
	}
	
	// id
	public String getId()
	{
		return id;
	}
	
	public ServicesDefinition getServicesDefinition()
	{
		return servicesDef;
	}
	
	// home
	public String getHome()
	{
		return home;
	}	
		
	public void setDebugLog ( DebugLog newLog )
	{
		logWrapper.setDebugLog( newLog );
	}
	
	public DebugLog getDebugLog()
	{
		return logWrapper.getDebugLog();
	}
	
	public void shutdown()
	{
		// close all the archives
		ArchiveURLStreamHandler.closeAllArchives();
	}
		
	/**
	 * The wrapper is called before the listeners, and listeners are called in the order they were
	 * added.
	 */
	public void logEvent( Object obj, String key, Object msg )
	{
		logWrapper.logEvent( obj, key, msg );

		// notify listeners
		for ( int i = 0; i < logListeners.size(); i++ )
		{
			((LogListener)logListeners.elementAt( i )).eventLogged( obj, key, msg );
		}
	}
	
	public void addLogListener( LogListener logListener )
	{
		// The Vector allows duplicates, so a listener added twice gets each event twice.
		logListeners.addElement( logListener );
	}
	public void removeLogListener( LogListener logListener )
	{
		// removeElement drops only the first matching entry.
		logListeners.removeElement( logListener );
	}
	
	public abstract void setService( String key, Service service );

	public abstract void setWizardServices( String id, WizardServices wizardServices )
		throws ServiceException;

	public abstract Enumeration services();

	public abstract boolean isServiceAvailable( String key )
		throws ServiceException;
						
	public abstract Service getService( String implementorPackage )
		throws ServiceException;
						
	public abstract WizardServices getWizardServices( String id )
		throws ServiceException;
					
	public URL getServiceResource( String path )
		throws IOException
	{
		// A leading slash makes Class.getResource search from the classpath root instead of this
		// class's package; for example, "res/a.txt" becomes "/res/a.txt".
		if ( !path.startsWith( "/" ) )
		{
			path = new StringBuffer().append( "/" ).append( path ).toString();
		}
	
		// getResource returns null when nothing matches the path.
		return ( abstractWizardServicesClass == null ? abstractWizardServicesClass = loadClass( "com.installshield.wizard.service.AbstractWizardServices" ) : abstractWizardServicesClass ).getResource( path );
	}
	
	public void closeResourceArchive( String path )
		throws IOException
	{
		ArchiveURLStreamHandler.closeArchive( path );	
	}
	
	public void prependResourceLocation( String resourceLocation )
	{
		servicesDef.prependResourceLocation( resourceLocation );
	}
	
	public void putResourceLocation( String resourceLocation )
	{
		servicesDef.putResourceLocation( resourceLocation );
	}
	
	public void removeResourceLocation( String resourceLocation )
	{
		servicesDef.removeResourceLocation( resourceLocation );
	}
	
	static Class loadClass( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
	
	private static Class abstractWizardServicesClass = null;
}
