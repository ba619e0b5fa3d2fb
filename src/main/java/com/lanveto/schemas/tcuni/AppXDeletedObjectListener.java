package com.lanveto.schemas.tcuni;

import com.teamcenter.soa.client.model.DeleteListener;

/**
* Listener for object delete notifications from the Teamcenter SOA server.
* The notifications are not processed.
**/
public class AppXDeletedObjectListener implements DeleteListener
{

	/**
	 * Receives the UIDs of deleted objects; nothing is done with them.
	 **/
    @Override
	public void modelObjectDelete( String[] deletedUUID )
    {
		// deletedUUID must not be null; an empty array returns here.
		if (deletedUUID.length == 0)
	        return;

		for (int i=0; i<deletedUUID.length; i++)
		{
			;
		}
	}
}
