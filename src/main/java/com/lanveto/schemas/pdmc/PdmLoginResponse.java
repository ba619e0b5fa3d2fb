package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 
 *                     Returns session ID
 *                 
 *             
 * 
 * <p>pdmLoginResponse complex type의 Java 클래스입니다.
 * 
 * <p>다음 스키마 단편이 이 클래스에 포함되는 필요한 콘텐츠를 지정합니다.
 * 
 * <pre>
 * &lt;complexType name="pdmLoginResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.lanveto.com/pdmc}faultInfo">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pdmLoginResponse", propOrder = {
    "_return"
})
public class PdmLoginResponse
    extends FaultInfo
{

    // The field is named _return because return is a Java keyword. @XmlElement maps it back to the
    // element "return". With no required flag here, a null session ID is simply omitted.
    @XmlElement(name = "return")
    protected String _return;

    /**
     *                                         OUT: Generated sessionID
     *                                     
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturn() {
        return _return;
    }

    /**
     * return 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturn(String value) {
        this._return = value;
    }

}
