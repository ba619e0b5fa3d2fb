/*
 * Converts a JAXB-wrapped udm1 COS slot entity into a wrapped udm2 entity under the same element
 * name. It copies the id and, when present, the fallback transformation matrix.
 */
package com.lanveto.udm.entitytranslators;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;

public class COSSlotCOSEntityCTypeTranslator implements ISerializableEntityTranslator {

	@Override
	public Serializable translate(Serializable source) {
		// Throws ClassCastException unless source is a JAXBElement wrapping a udm1
		// COSSlotCOSCType.Entity.
		com.lanveto.udm.schema.udm1.COSSlotCOSCType.Entity sourceEntity = ((JAXBElement<com.lanveto.udm.schema.udm1.COSSlotCOSCType.Entity>) source)
				.getValue();

		// init fields
		com.lanveto.udm.schema.udm2.COSSlotCOSCType.Entity entity = new com.lanveto.udm.schema.udm2.COSSlotCOSCType.Entity();
		entity.setId(sourceEntity.getId());
		// A fallback is created only when the source has both a fallback and a matrix list. A
		// source fallback with a null matrix leaves the target without a fallback. Matrix values
		// are appended in source order.
		if (sourceEntity.getFallback() != null && sourceEntity.getFallback().getTransformationMatrix() != null) {
			com.lanveto.udm.schema.udm2.COSSlotCOSCType.Entity.Fallback fallback = new com.lanveto.udm.schema.udm2.COSSlotCOSCType.Entity.Fallback();
			fallback.getTransformationMatrix().addAll(sourceEntity.getFallback().getTransformationMatrix());
			entity.setFallback(fallback);
		}

		// The new wrapper keeps the source QName but declares the udm2 Entity class as its type.
		return new JAXBElement<>(
				((JAXBElement<com.lanveto.udm.schema.udm1.COSSlotCOSCType.Entity>) source).getName(),
				(Class<com.lanveto.udm.schema.udm2.COSSlotCOSCType.Entity>) entity.getClass(), entity);
	}

}
