package com.lanveto.schemas.pdmc;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 
 *                     Returns connectionID for PDM
 *                 
 *             
 * 
 * <p>pdmLoginResult complex type의 Java 클래스입니다.
 * 
 * <p>다음 스키마 단편이 이 클래스에 포함되는 필요한 콘텐츠를 지정합니다.
 * 
 * <pre>
 * &lt;complexType name="pdmLoginResult">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.lanveto.com/pdmc}pdmLoginResultSType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}schemaVersion"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pdmLoginResult", propOrder = {
    "schemaVersion"
})
public class PdmLoginResult
    extends PdmLoginResultSType
{

    // schemaVersion follows the inherited sessionID in the output because extension content is
    // appended after the base sequence. As a BigDecimal, compare it with compareTo, not equals:
    // 1.0 and 1.00 are unequal under equals.
    @XmlElement(required = true)
    protected BigDecimal schemaVersion;

    /**
     *                                         schema version of the request
     *                                     
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * schemaVersion 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setSchemaVersion(BigDecimal value) {
        this.schemaVersion = value;
    }

}
