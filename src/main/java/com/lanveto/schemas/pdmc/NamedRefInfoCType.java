package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Named references type
 *             
 * 
 * <p>namedRefInfoCType complex type의 Java 클래스입니다.
 * 
 * <p>다음 스키마 단편이 이 클래스에 포함되는 필요한 콘텐츠를 지정합니다.
 * 
 * <pre>
 * &lt;complexType name="namedRefInfoCType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}namedRefUID"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}serverPrefix" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}isDownloadStarted" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}isDownloadCompleted" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}namedRefLocation" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}fileName" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}namedRefType" minOccurs="0"/>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}datasetRefType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "namedRefInfoCType", propOrder = {
    "namedRefUID",
    "serverPrefix",
    "isDownloadStarted",
    "isDownloadCompleted",
    "namedRefLocation",
    "fileName",
    "namedRefType",
    "datasetRefType"
})
public class NamedRefInfoCType {

    // namedRefUID is the only required child. The other seven are optional and stay null when
    // their elements are absent. Their output order comes from propOrder (UID, serverPrefix, both
    // flags, location, fileName, then both types), not from the field order.
    @XmlElement(required = true)
    protected String namedRefUID;
    protected String serverPrefix;
    // Both download flags are Boolean rather than boolean, so they have three states. Null means
    // the element was absent, which is different from false. Unboxing either into a boolean throws
    // NullPointerException when the element was missing.
    protected Boolean isDownloadStarted;
    protected Boolean isDownloadCompleted;
    protected String namedRefLocation;
    protected String fileName;
    // namedRefType and datasetRefType are free strings. This class checks no set of allowed
    // values.
    protected String namedRefType;
    protected String datasetRefType;

    /**
     * namedRefUID 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamedRefUID() {
        return namedRefUID;
    }

    /**
     * namedRefUID 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamedRefUID(String value) {
        this.namedRefUID = value;
    }

    /**
     * serverPrefix 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServerPrefix() {
        return serverPrefix;
    }

    /**
     * serverPrefix 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServerPrefix(String value) {
        this.serverPrefix = value;
    }

    /**
     * isDownloadStarted 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsDownloadStarted() {
        // This is an is-getter that returns Boolean, not primitive boolean. Standard JavaBeans
        // introspection only recognises is-getters for primitive boolean, so bean tools may not
        // list this property even though JAXB reads the field directly.
        return isDownloadStarted;
    }

    /**
     * isDownloadStarted 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDownloadStarted(Boolean value) {
        this.isDownloadStarted = value;
    }

    /**
     * isDownloadCompleted 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsDownloadCompleted() {
        return isDownloadCompleted;
    }

    /**
     * isDownloadCompleted 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDownloadCompleted(Boolean value) {
        this.isDownloadCompleted = value;
    }

    /**
     * namedRefLocation 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamedRefLocation() {
        return namedRefLocation;
    }

    /**
     * namedRefLocation 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamedRefLocation(String value) {
        this.namedRefLocation = value;
    }

    /**
     * fileName 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * fileName 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * namedRefType 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNamedRefType() {
        return namedRefType;
    }

    /**
     * namedRefType 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNamedRefType(String value) {
        this.namedRefType = value;
    }

    /**
     * datasetRefType 속성의 값을 가져옵니다.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDatasetRefType() {
        return datasetRefType;
    }

    /**
     * datasetRefType 속성의 값을 설정합니다.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDatasetRefType(String value) {
        this.datasetRefType = value;
    }

}
