package com.lanveto.schemas.pdmc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 oneTimerGetFromPDM type
 *             
 * 
 * <p>oneTimerGetFromPDM complex type의 Java 클래스입니다.
 * 
 * <p>다음 스키마 단편이 이 클래스에 포함되는 필요한 콘텐츠를 지정합니다.
 * 
 * <pre>
 * &lt;complexType name="oneTimerGetFromPDM">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}properties" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{http://schemas.lanveto.com/pdmc}isLatest use="required""/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "oneTimerGetFromPDM", propOrder = {
    "properties"
})
public class OneTimerGetFromPDM {

    // properties may occur zero or more times. The getter creates the list on first use and never
    // returns null.
    protected List<Property> properties;
    // isLatest is a required attribute held as a primitive boolean, so it is always written. An
    // instance where it was never set sends isLatest="false" rather than leaving it out.
    @XmlAttribute(name = "isLatest", required = true)
    protected boolean isLatest;

    /**
     * Gets the value of the properties property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the properties property.
     * 
     * <p>
     * 예를 들어 다음과 같이 합니다.
     * <pre>
     *    getProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 다음 Java 형식의 오브젝트가 포함되었습니다.
     * {@link Property }
     * 
     * 
     */
    public List<Property> getProperties() {
        if (properties == null) {
            properties = new ArrayList<Property>();
        }
        return this.properties;
    }

    /**
     * isLatest 속성의 값을 가져옵니다.
     * 
     */
    public boolean isIsLatest() {
        return isLatest;
    }

    /**
     * isLatest 속성의 값을 설정합니다.
     * 
     */
    public void setIsLatest(boolean value) {
        this.isLatest = value;
    }

}
