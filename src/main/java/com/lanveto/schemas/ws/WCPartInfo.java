/*
 * Holds an all-levels flag and a list of child obids, with every accessor synchronized on the
 * instance. The list is created on the first add and keeps duplicates; getChildObids returns that
 * same list, or null before any add.
 */
package com.lanveto.schemas.ws;

import java.util.ArrayList;

public class WCPartInfo 
{
	
	private boolean allLevels;
	private ArrayList<String> childObids;
	
	public synchronized boolean isAllLevels() {
		return allLevels;
	}
	public synchronized void setAllLevels(boolean allLevels) {
		this.allLevels = allLevels;
	}
	public synchronized ArrayList<String> getChildObids() {
		return childObids;
	}
	
	public synchronized boolean isChildObid( String obid ) {
		if( childObids == null )
			return false;
		return childObids.contains( obid );
	}
	
	public synchronized void addChildObid(String childObid) {
		if( childObids == null )
			childObids = new ArrayList<String>();
		
		childObids.add( childObid );
	}
	
	
}
