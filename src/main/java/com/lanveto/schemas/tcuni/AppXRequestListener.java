package com.lanveto.schemas.tcuni;

import com.teamcenter.soa.client.RequestListener;

/**
* Request listener for SOA service requests and responses; both are ignored.
*/
public class AppXRequestListener implements RequestListener
{
	/**
	 * Called on a service request; does nothing.
	 **/
    @Override
	public void serviceRequest( Info requestInfo )
    {
	}

	/**
	 * Called on a service response; does nothing.
	 **/
    @Override
	public void serviceResponse( Info responseInfo )
    {
	}
}
