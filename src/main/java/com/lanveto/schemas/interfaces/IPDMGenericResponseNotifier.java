/*
 * Callback contract that receives a Property together with the GenericResponse passed alongside
 * it.
 */
package com.lanveto.schemas.interfaces;

import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.Property;

public interface IPDMGenericResponseNotifier {
	public void notify(Property property, GenericResponse res);

}
