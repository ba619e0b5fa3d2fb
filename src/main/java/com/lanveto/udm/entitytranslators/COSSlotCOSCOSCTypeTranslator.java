/*
 * Converts a JAXB-wrapped udm1 COS slot entry into a wrapped udm2 one. The result keeps the same
 * element name and carries only the source id.
 */
package com.lanveto.udm.entitytranslators;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;

public class COSSlotCOSCOSCTypeTranslator implements ISerializableEntityTranslator {

	@Override
	public Serializable translate(Serializable source) {
		// The input must be a JAXBElement holding a udm1 COS; anything else fails with
		// ClassCastException.
		com.lanveto.udm.schema.udm1.COSSlotCOSCType.COS sourceCos = ((JAXBElement<com.lanveto.udm.schema.udm1.COSSlotCOSCType.COS>) source)
				.getValue();

		// build the target COS carrying the same id
		com.lanveto.udm.schema.udm2.COSSlotCOSCType.COS genericItemCType = new com.lanveto.udm.schema.udm2.COSSlotCOSCType.COS();
		genericItemCType.setId(sourceCos.getId());

		// Reusing the source QName keeps the element name unchanged, while the declared type
		// becomes the udm2 COS class.
		return new JAXBElement<>(
				((JAXBElement<com.lanveto.udm.schema.udm1.COSSlotCOSCType.COS>) source).getName(),
				(Class<com.lanveto.udm.schema.udm2.COSSlotCOSCType.COS>) genericItemCType.getClass(), genericItemCType);
	}

}
