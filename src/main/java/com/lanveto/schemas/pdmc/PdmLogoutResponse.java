package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 
 *                     Returns a boolean flag to indication whether connection is closed successfully or not
 *                 
 *             
 * 
 * <p>pdmLogoutResponse complex type의 Java 클래스입니다.
 * 
 * <p>다음 스키마 단편이 이 클래스에 포함되는 필요한 콘텐츠를 지정합니다.
 * 
 * <pre>
 * &lt;complexType name="pdmLogoutResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.lanveto.com/pdmc}faultInfo">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pdmLogoutResponse", propOrder = {
    "_return"
})
public class PdmLogoutResponse
    extends FaultInfo
{

    // A primitive boolean is always written. A response built without calling setReturn reports
    // false, which looks the same as a real failed logout.
    @XmlElement(name = "return")
    protected boolean _return;

    /**
     *                                         OUT: Flag indicating success or failure of above operation
     *                                     
     * 
     */
    public boolean isReturn() {
        return _return;
    }

    /**
     * return 속성의 값을 설정합니다.
     * 
     */
    public void setReturn(boolean value) {
        this._return = value;
    }

}
