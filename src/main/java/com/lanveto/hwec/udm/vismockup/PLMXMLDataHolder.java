/*
 * Per-build state for getProductDefInfo: the top-level ids set before the tree is built, the lists
 * of proto parts and instances already added to the instance graph, and a flag that tells whether
 * the root reference has been settled. buildProductDefTree reads and extends the lists on each
 * call.
 */
package com.lanveto.hwec.udm.vismockup;

import com.lanveto.hwec.plmxml.bindings.InstanceBase;
import com.lanveto.hwec.plmxml.bindings.ManagedBase;

import java.util.concurrent.CopyOnWriteArrayList;

public class PLMXMLDataHolder 
{
	private String m_productDefId;
	private String m_instanceGraphId;
	private String m_instanceGraphName;
	private String m_topOccurrenceId;
	private String m_instanceGraphRootRef;
	private String m_topPartInstanceId;
	private String m_topPartProtoId;
	
	/**
	 * Membership in these lists is what stops buildProductDefTree from emitting the same object
	 * twice; contains compares entries with their equals method.
	 */
	private CopyOnWriteArrayList<ManagedBase> m_createdProtoPartsL = new CopyOnWriteArrayList<ManagedBase>();
	private CopyOnWriteArrayList<InstanceBase> m_createdInstancePartsL = new CopyOnWriteArrayList<InstanceBase>();
	/**
	 * Defaults to false; while it is false, each instance that buildProductDefTree adds becomes a
	 * root reference.
	 */
	private boolean b_rootRef;

	/**
	 * Package-private, so only classes in this package can create a holder.
	 */
	PLMXMLDataHolder() {
		
	}

	public String getInstanceGraphId() {
		return m_instanceGraphId;
	}

	public void setInstanceGraphId(String m_instanceGraphId) {
		this.m_instanceGraphId = m_instanceGraphId;
	}

	public String getTopOccurrenceId() {
		return m_topOccurrenceId;
	}

	public void setTopOccurrenceId(String m_topOccurrenceId) {
		this.m_topOccurrenceId = m_topOccurrenceId;
	}

	public String getInstanceGraphName() {
		return m_instanceGraphName;
	}

	public void setInstanceGraphName(String m_instanceGraphName) {
		this.m_instanceGraphName = m_instanceGraphName;
	}

	public String getInstanceGraphRootRef() {
		return m_instanceGraphRootRef;
	}

	public void setInstanceGraphRootRef(String m_instanceGraphRootRef) {
		this.m_instanceGraphRootRef = m_instanceGraphRootRef;
	}

	public String getProductDefId() {
		return m_productDefId;
	}

	public void setProductDefId(String m_productDefId) {
		this.m_productDefId = m_productDefId;
	}

	public String getTopPartInstanceId() {
		return m_topPartInstanceId;
	}

	public void setTopPartInstanceId(String m_topPartInstanceId) {
		this.m_topPartInstanceId = m_topPartInstanceId;
	}

	public String getTopPartProtoId() {
		return m_topPartProtoId;
	}

	public void setTopPartProtoId(String m_topPartProtoId) {
		this.m_topPartProtoId = m_topPartProtoId;
	}

	public boolean isProtoPartCreated( ManagedBase plmxmlProtoPartType ) {

		if ( m_createdProtoPartsL == null ) return false;
		if ( m_createdProtoPartsL.contains( plmxmlProtoPartType ) ) return true;

        return false;
	}

	/**
	 * Duplicates are not rejected here; buildProductDefTree calls isProtoPartCreated before
	 * adding.
	 */
	public void add2CreatedProtoPartsL(ManagedBase plmxmlProtoPartType) {
		if ( m_createdProtoPartsL == null ) {
			m_createdProtoPartsL = new CopyOnWriteArrayList<ManagedBase>();
		}
		m_createdProtoPartsL.add( plmxmlProtoPartType );
	}

	public boolean isInstancePartCreated( InstanceBase plmxmlInstanceType ) {
		if ( m_createdInstancePartsL == null ) return false;
		if ( m_createdInstancePartsL.contains( plmxmlInstanceType ) ) return true;
		        	
        return false;
	}


	public void add2CreatedInstancePartsL(InstanceBase plmxmlInstanceType) {
		if ( m_createdInstancePartsL == null ) {
			m_createdInstancePartsL = new CopyOnWriteArrayList<InstanceBase>();
		}
		m_createdInstancePartsL.add( plmxmlInstanceType );

	}




	/**
	 * Once true, instances added later are no longer registered as root references.
	 */
	public void setRootRef(boolean b) {
		b_rootRef = b;
	}
	

	public boolean isRootRefSet() {
		return b_rootRef;
	}

}
