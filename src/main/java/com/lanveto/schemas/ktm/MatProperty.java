/*
 * Holds one material's scalar attributes and a set of per-property string lists, all exposed
 * through plain getters and setters with no validation. Setters store the caller's list reference
 * and getters return that same reference, so edits made on either side show up in this object.
 * Every list stays null until its setter runs.
 */
package com.lanveto.schemas.ktm;

import java.util.ArrayList;

public class MatProperty {
	//material condition
	protected String condition;
	//material name
	protected String materialName;
	//material standard
	protected String standard;
	//material id
	protected String materialId ;
	//property value
	protected ArrayList<String> propValueList;
	//property type
	protected ArrayList<String> propTypeList;
	//property name
	protected ArrayList<String> propNameList;
	//property unique identification id
	protected ArrayList<String> propIdList;
	//property mark
	protected ArrayList<String> propMarkList;
	//property unit
	protected ArrayList<String> propUnitList;
	//property note
	protected ArrayList<String> propNoteList;
	//property export flag
	protected ArrayList<String> propExportList;

	/**
	 * The fields are protected, so subclasses and classes in the same package can read and write
	 * them without these accessors.
	 */
	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getMaterialId() {
		return materialId;
	}

	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}

	/**
	 * Nothing here keeps the property lists the same length or aligned by index. A caller pairing
	 * entries across them must check sizes itself.
	 */
	public ArrayList<String> getPropValueList() {
		return propValueList;
	}

	/**
	 * Passing null clears the list, and a later getter then returns null rather than an empty
	 * list.
	 */
	public void setPropValueList(ArrayList<String> propValueList) {
		this.propValueList = propValueList;
	}

	public ArrayList<String> getPropTypeList() {
		return propTypeList;
	}

	public void setPropTypeList(ArrayList<String> propTypeList) {
		this.propTypeList = propTypeList;
	}

	public ArrayList<String> getPropNameList() {
		return propNameList;
	}

	public void setPropNameList(ArrayList<String> propNameList) {
		this.propNameList = propNameList;
	}

	public ArrayList<String> getPropIdList() {
		return propIdList;
	}

	public void setPropIdList(ArrayList<String> propIdList) {
		this.propIdList = propIdList;
	}

	public ArrayList<String> getPropMarkList() {
		return propMarkList;
	}

	public void setPropMarkList(ArrayList<String> propMarkList) {
		this.propMarkList = propMarkList;
	}

	public ArrayList<String> getPropUnitList() {
		return propUnitList;
	}

	public void setPropUnitList(ArrayList<String> propUnitList) {
		this.propUnitList = propUnitList;
	}

	public ArrayList<String> getPropNoteList() {
		return propNoteList;
	}

	public void setPropNoteList(ArrayList<String> propNoteList) {
		this.propNoteList = propNoteList;
	}

	public ArrayList<String> getPropExportList() {
		return propExportList;
	}

	/**
	 * Export flags are kept as strings and no boolean parsing happens here, so readers must
	 * interpret the values themselves.
	 */
	public void setPropExportList(ArrayList<String> propExportList) {
		this.propExportList = propExportList;
	}

}
