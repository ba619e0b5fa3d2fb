package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VaultType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="VaultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.plmxml.org/Schemas/PLMXMLSchema}AttribOwnerBase">
 *       &lt;attribute name="nodeName" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}PLM_string" />
 *       &lt;attribute name="machineType" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}MachineTypesType" />
 *       &lt;attribute name="path" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}Path" />
 *       &lt;attribute name="shadowNodeName" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}PLM_string" />
 *       &lt;attribute name="shadowMachineType" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}MachineTypesType" />
 *       &lt;attribute name="shadowPath" type="{http://www.plmxml.org/Schemas/PLMXMLSchema}Path" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VaultType")
public class VaultType
    extends AttribOwnerBase
{

    /**
     * PLM_string maps to a plain String. No length or pattern rule is checked here. It is null
     * when absent.
     */
    @XmlAttribute(name = "nodeName")
    protected String nodeName;
    /**
     * This is null when the attribute is absent. No default is applied.
     */
    @XmlAttribute(name = "machineType")
    protected MachineTypesType machineType;
    /**
     * The schema's Path type maps to a plain String. No path syntax is checked.
     */
    @XmlAttribute(name = "path")
    protected String path;
    /**
     * The shadow fields are separate from the primary ones. Nothing links a shadow node, machine
     * type and path to each other or to their primary counterparts, so each must be set on its
     * own.
     */
    @XmlAttribute(name = "shadowNodeName")
    protected String shadowNodeName;
    /**
     * This is null when absent, independent of machineType.
     */
    @XmlAttribute(name = "shadowMachineType")
    protected MachineTypesType shadowMachineType;
    /**
     * This is an unchecked String like path, and is null when absent.
     */
    @XmlAttribute(name = "shadowPath")
    protected String shadowPath;

    /**
     * nodeName, optional, string
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNodeName() {
        return nodeName;
    }

    /**
     * Sets the value of the nodeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNodeName(String value) {
        this.nodeName = value;
    }

    /**
     * machineType, optional, MachineTypesType
     * 
     * @return
     *     possible object is
     *     {@link MachineTypesType }
     *     
     */
    public MachineTypesType getMachineType() {
        return machineType;
    }

    /**
     * Sets the value of the machineType property.
     * 
     * @param value
     *     allowed object is
     *     {@link MachineTypesType }
     *     
     */
    public void setMachineType(MachineTypesType value) {
        this.machineType = value;
    }

    /**
     * path, optional, string
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * shadowNodeName, optional, string
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShadowNodeName() {
        return shadowNodeName;
    }

    /**
     * Sets the value of the shadowNodeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShadowNodeName(String value) {
        this.shadowNodeName = value;
    }

    /**
     * shadowMachineType, optional, MachineTypesType
     * 
     * @return
     *     possible object is
     *     {@link MachineTypesType }
     *     
     */
    public MachineTypesType getShadowMachineType() {
        return shadowMachineType;
    }

    /**
     * Sets the value of the shadowMachineType property.
     * 
     * @param value
     *     allowed object is
     *     {@link MachineTypesType }
     *     
     */
    public void setShadowMachineType(MachineTypesType value) {
        this.shadowMachineType = value;
    }

    /**
     * shadowPath, optional, string
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShadowPath() {
        return shadowPath;
    }

    /**
     * Sets the value of the shadowPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShadowPath(String value) {
        this.shadowPath = value;
    }

}
