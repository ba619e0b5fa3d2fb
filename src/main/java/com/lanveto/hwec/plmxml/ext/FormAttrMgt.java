/*
 * Holds process-wide settings for copying form attributes from one item revision type to another
 * in one shared instance. The instance is created when the class loads and is returned by
 * getInstance. Every accessor is synchronized on it. The defaults are action "copy", overwrite off
 * and an empty form type list.
 */
package com.lanveto.hwec.plmxml.ext;

import java.util.ArrayList;
import java.util.List;

public class FormAttrMgt {
	private String m_sourceItemRevType;
	private String m_action;
	private List<String> m_srcFormTypes;
	private String m_targetItemRevType;
	private boolean m_attrOverwrite;
	private String m_srcProdIdAttrName;
	private String m_targetProdIdAttrName;
	private static final FormAttrMgt m_instance = new FormAttrMgt();


	protected FormAttrMgt() {
		m_srcFormTypes = new ArrayList<String>();
		m_action = "copy";
		m_attrOverwrite = false;
	}
	
    /**
     * Returns the instance.
     */
    public static FormAttrMgt getInstance() {
        return m_instance;
    }
    
	
	public synchronized void setSourceItemRevType(String name) {
		m_sourceItemRevType = name;
	}
	public synchronized String getSourceItemRevType() {
		return m_sourceItemRevType;
	}
	
	public synchronized void setAction(String action) {
		m_action = action;
	}
	public synchronized String getAction() {
		return m_action;
	}

	/**
	 * Keeps the caller's list itself, so later setSrcFormType calls add to that list.
	 */
	public synchronized void setSrcFormTypeList(List<String> formList) {
		m_srcFormTypes = formList;
	}

	/**
	 * Returns the live list rather than a copy.
	 */
	public synchronized List<String> getSrcFormTypeList() {
		return m_srcFormTypes;
	}
	
	/**
	 * Adds the type only if it is absent, so calling this twice with "A" leaves one entry.
	 */
	public synchronized void setSrcFormType(String formType) {
		if(!m_srcFormTypes.contains(formType))
			m_srcFormTypes.add(formType);
	}

	public synchronized void setTargetItemRevType(String name) {
		m_targetItemRevType = name;
	}
	public synchronized String getTargetItemRevType() {
		return m_targetItemRevType;
	}

	public synchronized void setAttrOverwrite(boolean attr) {
		m_attrOverwrite = attr;
	}
	public synchronized boolean getAttrOverwrite() {
		 return m_attrOverwrite;
	}
	 
    public synchronized void setSourceProductIdAttribute(String attrName) {
    	m_srcProdIdAttrName = attrName;
    }
    public synchronized String getSourceProductIdAttribute() {
    	return m_srcProdIdAttrName;
    }
    
    public synchronized void setTargetProductIdAttribute(String attrName) {
    	m_targetProdIdAttrName = attrName;
    }
    public synchronized String getTargetProductIdAttribute() {
    	return m_targetProdIdAttrName;
    }
 }
