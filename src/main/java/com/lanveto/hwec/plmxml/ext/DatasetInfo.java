/*
 * Holds the values describing one dataset, which CreateProtoForRepType reads to name, type and
 * attach the entities it builds. Every accessor is synchronized on the instance, so each single
 * get or set is atomic but a sequence of calls is not. No value is validated, and every field
 * starts null.
 */
package com.lanveto.hwec.plmxml.ext;

import com.lanveto.hwec.plmxml.PLMXMLElements;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;

public class DatasetInfo {
	/**
	 * This id is the base for every id CreateProtoForRepType generates, and the dataset child refs
	 * are matched against it.
	 */
	private String id; //PLMXMLDataSet id
	private String dsetContentDef; //UDM content definition
	private String pdmSystemVersion; //PDM system and version
	private String dsetName; // name=

	private AbstractBaseEntity.Attributes dsetAttrs; //PLMXMLDataSet Attributes
	private PLMXMLElements.UserData userDataObj;
	private String plmxmlDSetEssential; // essential=true, yes/false
	
	/**
	 * CreateProtoForRepType splits this on whitespace and makes each token a child ref. Null means
	 * the dataset item gets no children.
	 */
	private String dsetMemberRefs; // whitespace-separated member references
	private String dsetType; // Dataset Type of PLMXMLDataset
	private String dsetVersion;
	
	/**
	 * Used as the content definition of the new prototype part, the product instance and the
	 * revision view.
	 */
	private String protoPContentDef; // UDM content definition of prototype part
	private String protoReprGrpName; // GroupName of Representation in Prototype Child
	/**
	 * Read and written through getOccurrencePContentDef and setOccurrencePContentDef, and used for
	 * the new occurrence part and the product instance's occurrence content definition.
	 */
	private String oContDefType;	// UDM content definition of occurrence part
	
	public synchronized void setId(String id) {
		this.id = id;
	}
	public synchronized String getId() {
		return id;
	}
	public synchronized String getDsetContentDef() {
		return dsetContentDef;
	}
	public synchronized void setDsetContentDef(String dsetContentDef) {
		this.dsetContentDef = dsetContentDef;
	}
	public synchronized String getPdmSystemVersion() {
		return pdmSystemVersion;
	}
	public synchronized void setPdmSystemVersion(String pdmSystemVersion) {
		this.pdmSystemVersion = pdmSystemVersion;
	}
	public synchronized String getDsetName() {
		return dsetName;
	}
	public synchronized void setDsetName(String dsetName) {
		this.dsetName = dsetName;
	}
	public synchronized AbstractBaseEntity.Attributes getDsetAttrs() {
		return dsetAttrs;
	}
	public synchronized void setDsetAttrs(AbstractBaseEntity.Attributes dsetAttrs) {
		this.dsetAttrs = dsetAttrs;
	}
	public synchronized PLMXMLElements.UserData getUserDataObj() {
		return userDataObj;
	}
	public synchronized void setUserDataObj(PLMXMLElements.UserData userDataObj) {
		this.userDataObj = userDataObj;
	}
	
	public synchronized String getPlmxmlDSetEssential() {
		return plmxmlDSetEssential;
	}
	public synchronized void setPlmxmlDSetEssential(String plmxmlDSetEssential) {
		this.plmxmlDSetEssential = plmxmlDSetEssential;
	}
	public synchronized String getDsetMemberRefs() {
		return dsetMemberRefs;
	}
	public synchronized void setDsetMemberRefs(String dsetMembers) {
		this.dsetMemberRefs = dsetMembers;
	}		

	public synchronized void setDsetType(String dsetType) {
		this.dsetType = dsetType;
	}
	public synchronized String getDsetType() {
		return dsetType;
	}
	public synchronized void setDsetVersion(String dsetVersion) {
		this.dsetVersion = dsetVersion;
	}
	public synchronized String getDsetVersion() {
		return dsetVersion;
	}

	public synchronized void setProtoPContentDef(String sProtoPContentDef) {
		this.protoPContentDef = sProtoPContentDef;
	}
	public synchronized String getProtoPContentDef() {
		return this.protoPContentDef;
	}

	public synchronized void setProtoReprGrpName(String grpName) {
		this.protoReprGrpName = grpName;
	}
	public synchronized String getProtoReprGrpName() {
		return this.protoReprGrpName;
	}

	public synchronized void setOccurrencePContentDef(String sOcontDef) {
		this.oContDefType = sOcontDef;
	}
	public synchronized String getOccurrencePContentDef() {
		return this.oContDefType;
	}

  }
