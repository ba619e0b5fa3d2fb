package com.lanveto.schemas.tcuni;

import com.teamcenter.soa.client.model.ChangeListener;
import com.teamcenter.soa.client.model.ModelObject;

/**
* Listener for object update notifications from the Teamcenter SOA server; updates are ignored.
*/
public class AppXUpdateObjectListener implements ChangeListener
{
	/**
	 * Called on model object updates; does nothing.
	 **/
    @Override
	public void modelObjectChange( ModelObject[] objects )
    {
	}
}
