/*
 * Turns a udm1 boundary condition item into a udm2 one. super.translate runs first on the target,
 * then the curve, equation and value are copied across, each only when the source has it. Curve
 * and equation are rebuilt as new udm2 nested objects, and the equation's reference locations are
 * converted by TranslatorUtils.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.BoundaryConditionCType;

public final class BoundaryConditionCTypeTranslator extends ItemCtypeTranslator
		implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType sourceBase,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		// The cast holds only if super.translate returns a udm2 BoundaryConditionCType; the
		// one-argument translate passes a new one as the target.
		BoundaryConditionCType targetME = (BoundaryConditionCType) super.translate(sourceBase, target);

		// A source of any other udm1 item type fails here with a ClassCastException.
		com.lanveto.udm.schema.udm1.BoundaryConditionCType source = (com.lanveto.udm.schema.udm1.BoundaryConditionCType) sourceBase;
		// A null source field leaves the target's field as it was rather than clearing it.
		if (source.getCurve() != null) {
			targetME.setCurve(translateCurve(source.getCurve()));
		}
		if (source.getEquation() != null) {
			targetME.setEquation(translateEquation(source.getEquation()));
		}
		if (source.getValue() != null) {
			targetME.setValue(source.getValue());
		}
		return targetME;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new BoundaryConditionCType());
	}

	private static BoundaryConditionCType.Equation translateEquation(
			com.lanveto.udm.schema.udm1.BoundaryConditionCType.Equation equation) {
		BoundaryConditionCType.Equation e = new BoundaryConditionCType.Equation();

		// Each missing equation part stays unset. For example, an equation with only
		// referenceLocation1 yields a target with one location and no free-form text.
		if (equation.getFreeFormEquation() != null) {
			e.setFreeFormEquation(equation.getFreeFormEquation());

		}
		if (equation.getReferenceLocation1() != null) {
			e.setReferenceLocation1(TranslatorUtils.translateCOSSlotDefEntCType(equation.getReferenceLocation1()));
		}
		if (equation.getReferenceLocation2() != null) {
			e.setReferenceLocation2(TranslatorUtils.translateCOSSlotDefEntCType(equation.getReferenceLocation2()));

		}
		if (equation.getReferenceLocation3() != null) {
			e.setReferenceLocation3(TranslatorUtils.translateCOSSlotDefEntCType(equation.getReferenceLocation3()));

		}
		return e;
	}

	private static BoundaryConditionCType.Curve translateCurve(com.lanveto.udm.schema.udm1.BoundaryConditionCType.Curve curve) {
		BoundaryConditionCType.Curve c = new BoundaryConditionCType.Curve();
		if (curve.getCurveID() != null) {
			c.setCurveID(curve.getCurveID());
		}
		if (curve.getScale() != null) {
			c.setScale(curve.getScale());
		}
		return c;
	}

}
