package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour StatusRuleEntryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusRuleEntryType")
public class StatusRuleEntryType extends RuleEntryBase {

	/**
	 * Both attributes are optional, and null leaves them out when marshalling. status is free
	 * text, while type can only hold StatusConfigType constants.
	 */
	@XmlAttribute(name = "status")
	protected String status;
	@XmlAttribute(name = "type")
	protected StatusConfigType type;

	/**
	 * Obtient la valeur de la propriété status.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Définit la valeur de la propriété status.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setStatus(final String value) {
		this.status = value;
	}

	/**
	 * Obtient la valeur de la propriété type.
	 * 
	 * @return possible object is {@link StatusConfigType }
	 *         
	 */
	public StatusConfigType getType() {
		return type;
	}

	/**
	 * Définit la valeur de la propriété type.
	 * 
	 * @param value
	 *            allowed object is {@link StatusConfigType }
	 *            
	 */
	public void setType(final StatusConfigType value) {
		this.type = value;
	}

}
