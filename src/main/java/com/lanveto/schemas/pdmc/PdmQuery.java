package com.lanveto.schemas.pdmc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 
 *                     Query PDM site to get info based on item id or item name pattern
 *                 
 *             
 * 
 * <p>pdmQuery complex type의 Java 클래스입니다.
 * 
 * <p>다음 스키마 단편이 이 클래스에 포함되는 필요한 콘텐츠를 지정합니다.
 * 
 * <pre>
 * &lt;complexType name="pdmQuery">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.lanveto.com/pdmc}genericRequest">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}itemIdPattern" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}itemNamePattern" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}itemRevisionPattern" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}cbQuery" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}properties" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{http://schemas.lanveto.com/pdmc}outputToXml"/>
 *       &lt;attribute ref="{http://schemas.lanveto.com/pdmc}outputFilePath"/>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pdmQuery", propOrder = {
    "itemIdPattern",
    "itemNamePattern",
    "itemRevisionPattern",
    "cbQuery",
    "properties"
})
public class PdmQuery
    extends GenericRequest
{

    // All three patterns are optional, and null omits the element. Their elements follow whatever
    // GenericRequest contributes, because extension content comes after the base sequence.
    protected String itemIdPattern;
    protected String itemNamePattern;
    protected String itemRevisionPattern;
    // cbQuery is a Boolean, so null (element absent) is distinct from false. Unboxing it without a
    // null check throws.
    protected Boolean cbQuery;
    // properties may occur zero or more times. Use the getter, which creates the list on demand.
    protected List<Property> properties;
    // outputToXml and outputFilePath are XML attributes, so they are not in propOrder. Both are
    // optional, and nothing in this class requires outputFilePath when outputToXml is true.
    @XmlAttribute
    protected Boolean outputToXml;
    @XmlAttribute
    protected String outputFilePath;

    /**
     *           Item id search pattern
     *           - Wildcard character: *
     *         
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemIdPattern() {
        return itemIdPattern;
    }

    /**
     * itemIdPattern 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemIdPattern(String value) {
        this.itemIdPattern = value;
    }

    /**
     *           Item name search pattern
     *           - Wildcard character: *
     *         
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemNamePattern() {
        return itemNamePattern;
    }

    /**
     * itemNamePattern 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemNamePattern(String value) {
        this.itemNamePattern = value;
    }

    /**
     *           Item Revision search pattern
     *           - Wildcard character: *
     *         
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemRevisionPattern() {
        return itemRevisionPattern;
    }

    /**
     * itemRevisionPattern 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemRevisionPattern(String value) {
        this.itemRevisionPattern = value;
    }

    /**
     *           Classification based query option
     *         
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCbQuery() {
        return cbQuery;
    }

    /**
     * cbQuery 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCbQuery(Boolean value) {
        this.cbQuery = value;
    }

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
        // The list is created on first access, so this getter never returns null, even after
        // unmarshalling a request that has no properties.
        if (properties == null) {
            properties = new ArrayList<Property>();
        }
        return this.properties;
    }

    /**
     *                             Generate the query result in an XML file.
     *                         
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isOutputToXml() {
        return outputToXml;
    }

    /**
     * outputToXml 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOutputToXml(Boolean value) {
        this.outputToXml = value;
    }

    /**
     *                             Path of the XML file to store query result
     *                         
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputFilePath() {
        return outputFilePath;
    }

    /**
     * outputFilePath 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputFilePath(String value) {
        this.outputFilePath = value;
    }

}
