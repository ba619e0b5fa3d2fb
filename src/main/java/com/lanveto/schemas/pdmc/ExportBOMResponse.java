package com.lanveto.schemas.pdmc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for exportBOMResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="exportBOMResponse">
 *   &lt;complexContent>
 *     &lt;extension base="exportGenericResponse">
 *       &lt;sequence>
 *         &lt;element ref="fileInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportBOMResponse", propOrder = {
    "fileInfo"
})
public class ExportBOMResponse
    extends ExportGenericResponse
{

    // Created on the first getFileInfo call, so the getter never returns null. An empty list
    // marshals to no elements, the same as null. These elements follow the inherited UDM and
    // pdmFileResults ones.
    protected List<NamedRefInfoCType> fileInfo;

    /**
     * Gets the value of the fileInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fileInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFileInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NamedRefInfoCType }
     * 
     * 
     */
    public List<NamedRefInfoCType> getFileInfo() {
        if (fileInfo == null) {
            fileInfo = new ArrayList<NamedRefInfoCType>();
        }
        return this.fileInfo;
    }

}
