/*
 * Holds the setup for wizard services, namely the home, services definition, ServicesInf and debug
 * log. It builds the local WizardServicesImpl lazily on the first getServices call and keeps that
 * object until shutdownServices. Setters must run before that first call, since creation reads
 * their values only once. After creation, only setDebugLog is passed on to the services object.
 * Once shut down, getServices and therefore getService throw IllegalStateException.
 */
package com.installshield.wizard.service;

import com.installshield.qjml.PropertyAccessible;
import com.zerog.interfaces.service.ServiceManager;
import com.zerog.interfaces.util.DebugLog;
import com.zerog.interfaces.util.StringResolver;

public class ServiceManagerImpl implements ServiceManager, PropertyAccessible {

// Final Static Class Data Members
    public static final String ENGINE_VERSION=  "1.0";
    public static final int ENGINE_UPDATE_VERSION = 1;
    private static final String DEFAULT_LOGGING_CONTEXT = "ServicesManager";
 
// Private Data
    private ServicesInf servicesInf = new ServicesInf( ( serviceManagerLoaderClass == null ? serviceManagerLoaderClass = loadClass( "com.installshield.wizard.service.ServiceManagerLoader" ) : serviceManagerLoaderClass ).getName().getBytes() );
    private DebugLog     debugLog = null;
    private StringResolver resolver = null;
    private boolean servicesShutdown = false;
    private String home = null;
    private ServicesDefinition servicesDef = null;

    private WizardServicesImpl services = null;

    private static Class serviceManagerLoaderClass = null;
      
// Constructors 
    public ServiceManagerImpl(){}
    
// Public Methods

    public boolean isServicesShutdown()
    {
        return servicesShutdown;
    }
	
// shutdown WizardServicesImpl instance, all subsequent access to WizardServices will result in an Exception thrown
    public void shutdownServices()
    {
    	// The flag is set even when no services exist, and a second call skips services.shutdown()
    	// because the flag is already true.
    	if ( ( services != null ) && ( !isServicesShutdown() ) )
    	{
    		services.shutdown();
    	}
		servicesShutdown = true;
    }
    			
    public void setHome( String home )
    {
        this.home = home;
    }

    public String getHome()
    {
        return home;
    }

    public void setServicesDefinition( ServicesDefinition servicesDef )
    {
        this.servicesDef = servicesDef;
    }
                
    public ServicesDefinition getServicesDefinition()
    {
        return servicesDef;
    }
                
    public void setServicesInf( ServicesInf inf )
    {
        servicesInf = inf;
    }

    public ServicesInf getServicesInf()
    {
        return servicesInf;
    }
    
// Log api
    public void setDebugLog ( DebugLog newLog )
	{
		this.debugLog = newLog;
		
		
        // newLog must be non-null because its logging context is read at once.
        String loggingContext = debugLog.getLoggingContext();
        
        // A null or empty context is replaced with "ServicesManager", while an existing context is
        // kept.
        if ( loggingContext == null || loggingContext.length() == 0 )
            debugLog.setLoggingContext( DEFAULT_LOGGING_CONTEXT );
	
		if ( services != null )
		{
			services.setDebugLog( newLog );
		}
    }
    
	public DebugLog getDebugLog()
	{
		return debugLog;
	}

    public void setServices ( WizardServicesImpl services )
    {
        this.services = services;
    }
    
	public WizardServices getServices()
	{
		if ( isServicesShutdown () )
		{
			throw new IllegalStateException( "WizardService have already been shutdown and cannot be utilized." );
		}
	
		if ( services == null )
		{
			// A missing definition is replaced by an empty one and kept in the field, so
			// getServicesDefinition returns it afterwards.
			if (servicesDef == null )
                servicesDef = new ServicesDefinition();
		     // The debug log passed here is whatever is set at this moment and may still be null.
		     services = WizardServicesFactory.createLocalWizardServices( servicesInf.getResId(), getHome(), servicesDef, debugLog );
		}
				
		return services;
	}
	
// Getter for Services
    public Object getService(Class requestedServiceClass) {
        // The result stays null for a null class, for an unavailable service, or when a
        // ServiceException occurs; the exception is logged under the key "dbg".
        Object retValue = null;
        try {
            if (requestedServiceClass != null) {
                String className = requestedServiceClass.getName();
                if (getServices().isServiceAvailable(className)) {
                    retValue = getServices().getService(requestedServiceClass.getName());
                }
            }
        } catch (com.installshield.wizard.service.ServiceException svcErr) {
            getServices().logEvent(this,"dbg",svcErr);
        }
        return retValue;
    }
    
// Private Methods

 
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
}
