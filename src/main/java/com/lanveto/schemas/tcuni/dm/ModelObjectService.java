/*
 * Contract for wrappers that load their data from the server in process().
 */
package com.lanveto.schemas.tcuni.dm;

public interface ModelObjectService {

	public void process();
}
