package com.lanveto.schemas.tcuni.info;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB root element of the cache files that hold a list of known elements,
 * such as the revision rules (JAXBElement&lt;RevisionRuleType&gt;) of RevisionRulesInfo.
 */
@XmlRootElement(name = "AnyLists")
@XmlAccessorType(XmlAccessType.FIELD)
public class AnyLists {

	@XmlAnyElement(lax = true)
	private List<Object> values = new ArrayList<Object>();

	public List<Object> getValues() {
		return values;
	}
}
