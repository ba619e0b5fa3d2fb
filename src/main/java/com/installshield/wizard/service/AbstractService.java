/*
 * Forwards service operations, named by method, to an ImplementorProxy and checks that each
 * returned object has the expected type. Every operation method builds a one-element
 * parameter-type array for OperationKey and passes the key to invokeImpl. It then casts the result
 * or unboxes it to a boolean. setImplementorProxy must be called before any operation, or the call
 * fails. Class objects are looked up by name on first use and cached in static fields that all
 * instances share.
 */
package com.installshield.wizard.service;

import com.installshield.util.Progress;

public abstract class AbstractService implements Service
{	
	/* noop mode */
	private boolean noopMode = false;
	
	/* proxy */
	private ImplementorProxy proxy = null;
	
	/* constructor */
	public AbstractService(){}

	public void setNoopMode ( boolean enabled )
	{
		this.noopMode = enabled;
	}

	public boolean isNoopMode()
	{
		return noopMode;
	}

	void setImplementorProxy ( ImplementorProxy proxy )
	{
		this.proxy = proxy;
	}
	
	ImplementorProxy getImplementorProxy()
	{
		return proxy;
	}
	
	/**
	 * A null result skips the type check, so operations that expect Void succeed when the proxy
	 * returns null. A non-null result of the wrong type raises error 308 with a message such as
	 * "unexpected return type from <implementor type>.<signature>: expected java.lang.Boolean but
	 * received java.lang.String".
	 */
	protected Object invokeImpl ( String methodName, Class[] argTypes, Object[] args, Class expectedReturnType ) throws ServiceException
	{
		if ( proxy == null )
		{
			// With no proxy, the call fails with error 302 before anything is invoked.
			throw new ServiceException ( 302 );
		}
		
		Object ret = proxy.invoke( methodName, argTypes, args );
		
		if ( ( ret != null ) && ( !expectedReturnType.isInstance( ret ) ) )
		{
			StringBuffer msg = new StringBuffer();
			msg.append( "unexpected return type from " );
			msg.append( new StringBuffer()
				.append(proxy.getImplementorType())
				.append(".").append(ServiceUtils.methodSignature(methodName,argTypes)).toString());
			msg.append( ": expected " );
			msg.append( expectedReturnType.getName() );
			msg.append( " but received " );
			msg.append( ret.getClass().getName() );
			
			throw new ServiceException ( 308, msg.toString() );
		}

		return ret;
	}

    public abstract String getName();
    public abstract Class getServiceImplementorType();
			 
    public Progress getOperationProgress( OperationKey operationKey ) throws ServiceException
    {
        // The first call loads OperationKey by name and stores it in the static field, and later
        // calls reuse the stored Class; every operation method shares this lookup pattern.
        Class type  = ( operationKeyClass == null ? operationKeyClass = loadClass( "com.installshield.wizard.service.OperationKey" ) : operationKeyClass );
        
        return (Progress)invokeImpl(
            "getOperationProgress", 
            new Class[]{ type },
            new Object[]{ operationKey },
			( progressClass == null ? progressClass = loadClass( "com.installshield.util.Progress" ) : progressClass )
        );
    }
			 
    public void suspendOperation( OperationKey operationKey ) throws ServiceException
    {
        Class type  = ( operationKeyClass == null ? operationKeyClass = loadClass( "com.installshield.wizard.service.OperationKey" ) : operationKeyClass );
        
        // The result is discarded; the Void expectation only rejects a non-null result that is not
        // a Void.
        invokeImpl(
            "suspendOperation", 
            new Class[]{ type },
            new Object[]{ operationKey },
			( voidClass == null ? voidClass = loadClass( "java.lang.Void" ) : voidClass )
       );
    }
			 
    public boolean isOperationSuspended( OperationKey operationKey ) throws ServiceException
    {
        Class type  = ( operationKeyClass == null ? operationKeyClass = loadClass( "com.installshield.wizard.service.OperationKey" ) : operationKeyClass );
        
        // invokeImpl lets a null result through, so a null from the proxy reaches booleanValue()
        // and throws NullPointerException here.
        return ((Boolean)invokeImpl(
            "isOperationSuspended", 
            new Class[]{ type },
            new Object[]{ operationKey },
			( booleanClass == null ? booleanClass = loadClass( "java.lang.Boolean" ) : booleanClass )
       )).booleanValue();
    }
			 
    public void cancelOperation( OperationKey operationKey ) throws ServiceException
    {
        Class type  = ( operationKeyClass == null ? operationKeyClass = loadClass( "com.installshield.wizard.service.OperationKey" ) : operationKeyClass );
        
        invokeImpl(
            "cancelOperation", 
            new Class[]{ type },
            new Object[]{ operationKey },
			( voidClass == null ? voidClass = loadClass( "java.lang.Void" ) : voidClass )
       );
    }
			 
    public boolean isOperationCanceled( OperationKey operationKey ) throws ServiceException
    {
        Class type  = ( operationKeyClass == null ? operationKeyClass = loadClass( "com.installshield.wizard.service.OperationKey" ) : operationKeyClass );
        
        return ((Boolean)invokeImpl(
            "isOperationCanceled", 
            new Class[]{ type },
            new Object[]{ operationKey },
			( booleanClass == null ? booleanClass = loadClass( "java.lang.Boolean" ) : booleanClass )
       )).booleanValue();
    }
			 
    public void resumeOperation( OperationKey operationKey ) throws ServiceException
    {
        Class type  = ( operationKeyClass == null ? operationKeyClass = loadClass( "com.installshield.wizard.service.OperationKey" ) : operationKeyClass );
        
        invokeImpl(
            "resumeOperation", 
            new Class[]{ type },
            new Object[]{ operationKey },
			( voidClass == null ? voidClass = loadClass( "java.lang.Void" ) : voidClass )
       );
    }
			 
    public boolean isOperationEnded( OperationKey operationKey ) throws ServiceException
    {
        Class type  = ( operationKeyClass == null ? operationKeyClass = loadClass( "com.installshield.wizard.service.OperationKey" ) : operationKeyClass );
        
        return ((Boolean)invokeImpl(
            "isOperationEnded", 
            new Class[]{ type },
            new Object[]{ operationKey },
			( booleanClass == null ? booleanClass = loadClass( "java.lang.Boolean" ) : booleanClass )
       )).booleanValue();
    }
						 
	/**
	 * A ClassNotFoundException becomes a NoClassDefFoundError, which is unchecked, so the
	 * operation methods and field initializers need no catch.
	 */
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
	
	/**
	 * These caches stay null until their first lookup.
	 */
	private static Class operationKeyClass = null;
	private static Class progressClass     = null;	
	private static Class voidClass         = null;
	private static Class booleanClass      = null;
}
