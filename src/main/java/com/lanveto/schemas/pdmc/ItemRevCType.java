package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 ItemRev type
 *             
 * 
 * <p>itemRevCType complex type의 Java 클래스입니다.
 * 
 * <p>다음 스키마 단편이 이 클래스에 포함되는 필요한 콘텐츠를 지정합니다.
 * 
 * <pre>
 * &lt;complexType name="itemRevCType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}itemId"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}revision"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}itemUId"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}itemType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "itemRevCType", propOrder = {
    "itemId",
    "revision",
    "itemUId",
    "itemType"
})
public class ItemRevCType {

    // itemId, revision and itemUId are required and are written in propOrder sequence, whatever
    // the Java field order. JAXB does not check "required", so a null one is silently left out and
    // the output no longer matches the schema.
    @XmlElement(required = true)
    protected String itemId;
    @XmlElement(required = true)
    protected String revision;
    @XmlElement(required = true)
    protected String itemUId;
    // itemType is optional (minOccurs 0). Null means the element is absent, not an empty string.
    protected String itemType;

    /**
     * itemId 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * itemId 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemId(String value) {
        this.itemId = value;
    }

    /**
     * revision 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRevision() {
        return revision;
    }

    /**
     * revision 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRevision(String value) {
        this.revision = value;
    }

    /**
     * itemUId 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemUId() {
        return itemUId;
    }

    /**
     * itemUId 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemUId(String value) {
        this.itemUId = value;
    }

    /**
     * itemType 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemType() {
        return itemType;
    }

    /**
     * itemType 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemType(String value) {
        this.itemType = value;
    }

}
