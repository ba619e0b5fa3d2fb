package com.lanveto.schemas.pdmc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Results for a list of files
 *             
 * 
 * <p>pdmFileResultsCType complex type의 Java 클래스입니다.
 * 
 * <p>다음 스키마 단편이 이 클래스에 포함되는 필요한 콘텐츠를 지정합니다.
 * 
 * <pre>
 * &lt;complexType name="pdmFileResultsCType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}pdmFileResult" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pdmFileResultsCType", propOrder = {
    "pdmFileResults"
})
public class PdmFileResultsCType {

    // Results may occur zero or more times. A null field and an empty list both marshal to no
    // child elements.
    protected List<PdmFileResultCType> pdmFileResults;

    /**
     * Gets the value of the pdmFileResults property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pdmFileResults property.
     * 
     * <p>
     * 예를 들어 다음과 같이 합니다.
     * <pre>
     *    getPdmFileResults().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 다음 Java 형식의 오브젝트가 포함되었습니다.
     * {@link PdmFileResultCType }
     * 
     * 
     */
    public List<PdmFileResultCType> getPdmFileResults() {
        // The list is created on first access, so this getter never returns null.
        if (pdmFileResults == null) {
            pdmFileResults = new ArrayList<PdmFileResultCType>();
        }
        return this.pdmFileResults;
    }

}
