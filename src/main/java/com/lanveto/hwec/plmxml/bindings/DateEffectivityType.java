/*
 * Binds DateEffectivityType; it declares no fields, so its XML content comes from EffectivityType.
 */
package com.lanveto.hwec.plmxml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateEffectivityType")
public class DateEffectivityType
    extends EffectivityType
{

}
