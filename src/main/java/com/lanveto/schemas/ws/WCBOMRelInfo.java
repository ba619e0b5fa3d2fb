/*
 * Holds the settings for expanding a structure along one relationship: object class, link class,
 * direction word, whether to expand downward, and a type identifier. DefaultValues supplies a
 * built-in link class and direction word for three object classes, with one table for each
 * direction.
 */
package com.lanveto.schemas.ws;

import java.util.HashMap;

public class WCBOMRelInfo {

	private String objectClass;
	private String relClass;
	private String direction;
	private boolean b_expandDown;
	private String typeIdentifier;

	public String getObjectClass() {
		return objectClass;
	}

	public void setObjectClass(String objectClass) {
		this.objectClass = objectClass;
	}

	public String getRelClass() {
		return relClass;
	}

	public void setRelClass(String relClass) {
		this.relClass = relClass;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}
	
	public boolean isExpandDown() {
		return b_expandDown;
	}

	public void setExpandDown(boolean b_expandDown) {
		this.b_expandDown = b_expandDown;
	}
	
	public void setTypeIdentifier(String typeIdentifier) {
		this.typeIdentifier = typeIdentifier;
	}

	public String getTypeIdentifier() {
		return this.typeIdentifier;
	}
	
	public static class DefaultValues {

		/**
		 * Each value array holds the link class at index 0 and the direction word at index 1. Both
		 * tables are filled once in static initializers and shared by all instances, so every
		 * DefaultValues object gives the same answers.
		 */
		private final static HashMap<String, String[]> expDownMap;
		private final static HashMap<String, String[]> expUpMap;
		
		static {
			expDownMap = new HashMap<String, String[]>();
			expDownMap.put("wt.epm.EPMDocument", new String[] {"wt.epm.structure.EPMMemberLink", "uses"});
			expDownMap.put("wt.part.WTPart", new String[] {"wt.part.WTPartUsageLink", "uses"});
			expDownMap.put("wt.doc.WTDocument", new String[] {"wt.doc.WTDocumentUsageLink", "uses"});
		}
		
		
		static {
			expUpMap = new HashMap<String, String[]>();			
			expUpMap.put("wt.epm.EPMDocument", new String[] {"wt.epm.structure.EPMMemberLink", "usedBy"});
			expUpMap.put("wt.part.WTPart", new String[] {"wt.part.WTPartUsageLink", "usedBy"});
			expUpMap.put("wt.doc.WTDocument", new String[] {"wt.doc.WTDocumentUsageLink", "usedBy"});
		}

		public DefaultValues() {
		}
		
		/**
		 * An unknown class gives null. For example, "wt.part.WTPart" gives
		 * "wt.part.WTPartUsageLink" here and "uses" from getExpandDownDirection.
		 */
		public String getExpandDownRelClass(String objectClass) {
			String expDownRelClass = null;
				
			if (expDownMap.containsKey(objectClass)) {
				expDownRelClass = expDownMap.get(objectClass)[0];
			}
			 
			return expDownRelClass;
		}
		
		public String getExpandDownDirection(String objectClass) {
			String expDownDirection = null;
			
			if (expDownMap.containsKey(objectClass)) {
				expDownDirection = expDownMap.get(objectClass)[1];
			}
							
			return expDownDirection;
		}
		
		/**
		 * Same lookup in the upward table, so "wt.part.WTPart" gives the same link class with the
		 * direction "usedBy".
		 */
		public String getExpandUpRelClass(String objectClass) {
			String expUpRelClass = null;
				
			if (expUpMap.containsKey(objectClass)) {
				expUpRelClass = expUpMap.get(objectClass)[0];
			}
			
			return expUpRelClass;
		}
		
		public String getExpandUpDirection(String objectClass) {
			String expUpDirection = null;
			
			if (expUpMap.containsKey(objectClass)) {
				expUpDirection = expUpMap.get(objectClass)[1];
			}
							
			return expUpDirection;
		}				 
	}
}
