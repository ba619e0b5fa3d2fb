package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Plmxml element for PLM and PDM system
 *             
 * 
 * <p>IPlmxml complex type의 Java 클래스입니다.
 * 
 * <p>다음 스키마 단편이 이 클래스에 포함되는 필요한 콘텐츠를 지정합니다.
 * 
 * <pre>
 * &lt;complexType name="iPlmxml">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}validate"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "iPlmxml", propOrder = {
    "validate"
})
public class IPlmxml {

    // The schema requires validate, but JAXB does not check "required" when marshalling. A null
    // value simply leaves the element out. The type is Object, so any value the JAXB context can
    // bind may be set.
    @XmlElement(required = true)
    protected Object validate;

    /**
     * validate 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getValidate() {
        return validate;
    }

    /**
     * validate 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setValidate(Object value) {
        this.validate = value;
    }

}
