package com.lanveto.schemas.pdmc_tc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ToolCTypeResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ToolCTypeResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.lanveto.com/pdmc_tc}ToolCType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ToolCTypeResponse")
public class ToolCTypeResponse
    extends ToolCType
{


}
