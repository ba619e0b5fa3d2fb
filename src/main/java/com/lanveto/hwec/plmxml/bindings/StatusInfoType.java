package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java pour StatusInfoType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusInfoType")
public class StatusInfoType extends StatusBase {

	/**
	 * Both dates bind as xs:dateTime attributes. With field access, a null calendar leaves its
	 * attribute out of the marshalled output.
	 */
	@XmlAttribute(name = "dateCreated")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dateCreated;
	@XmlAttribute(name = "dateModified")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dateModified;
	/**
	 * Plain text, not an IDREF, so JAXB never resolves it to another object in the document.
	 */
	@XmlAttribute(name = "lastModifiedBy")
	protected String lastModifiedBy;

	/**
	 * Obtient la valeur de la propriété dateCreated.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 *         
	 */
	public XMLGregorianCalendar getDateCreated() {
		return dateCreated;
	}

	/**
	 * Définit la valeur de la propriété dateCreated.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 *            
	 */
	public void setDateCreated(final XMLGregorianCalendar value) {
		// The calendar is stored by reference, so later changes to the passed object also change
		// this property.
		this.dateCreated = value;
	}

	/**
	 * Obtient la valeur de la propriété dateModified.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 *         
	 */
	public XMLGregorianCalendar getDateModified() {
		return dateModified;
	}

	/**
	 * Définit la valeur de la propriété dateModified.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 *            
	 */
	public void setDateModified(final XMLGregorianCalendar value) {
		this.dateModified = value;
	}

	/**
	 * Obtient la valeur de la propriété lastModifiedBy.
	 * 
	 * @return possible object is {@link String }
	 *         
	 */
	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	/**
	 * Définit la valeur de la propriété lastModifiedBy.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 *            
	 */
	public void setLastModifiedBy(final String value) {
		this.lastModifiedBy = value;
	}

}
