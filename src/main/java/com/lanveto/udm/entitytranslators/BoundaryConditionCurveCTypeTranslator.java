/*
 * Translates a udm1 boundary-condition curve into a udm2 one. The parent fills the common item
 * fields, then each of the X, Y and Z axis data blocks is rebuilt independently through one shared
 * helper. An axis missing in the source stays unset on the target.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.BoundaryConditionCurveCType;
import com.lanveto.udm.schema.udm2.CurveDataCType;

public final class BoundaryConditionCurveCTypeTranslator extends ItemCtypeTranslator
		implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType sourceBase,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		BoundaryConditionCurveCType targetME = (BoundaryConditionCurveCType) super.translate(sourceBase, target);

		// sourceBase must be a udm1 BoundaryConditionCurveCType; any other item type fails here
		// with ClassCastException.
		com.lanveto.udm.schema.udm1.BoundaryConditionCurveCType source = (com.lanveto.udm.schema.udm1.BoundaryConditionCurveCType) sourceBase;
		if (source.getDataXAxis() != null) {
			targetME.setDataXAxis(translateCurveDataCType(source.getDataXAxis()));
		}
		if (source.getDataYAxis() != null) {
			targetME.setDataYAxis(translateCurveDataCType(source.getDataYAxis()));
		}
		if (source.getDataZAxis() != null) {
			targetME.setDataZAxis(translateCurveDataCType(source.getDataZAxis()));
		}
		return targetME;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new BoundaryConditionCurveCType());
	}

	/**
	 * Used for all three axes despite the parameter name. Copies the equation when present and
	 * appends the data points, in source order, to the new object's list.
	 */
	private static CurveDataCType translateCurveDataCType(
			com.lanveto.udm.schema.udm1.CurveDataCType dataXAxis) {
		CurveDataCType c = new CurveDataCType();
		if (dataXAxis.getEquation() != null) {
			c.setEquation(dataXAxis.getEquation());
		}
		if (dataXAxis.getDataPoint() != null) {
			c.getDataPoint().addAll(dataXAxis.getDataPoint());
		}

		return c;
	}

}
