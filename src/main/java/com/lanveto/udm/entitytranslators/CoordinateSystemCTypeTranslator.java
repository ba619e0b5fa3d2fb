/*
 * Converts a udm1 coordinate system item into its udm2 form. The inherited item translation fills
 * the common fields first, then each optional part (type, parent slot, angle definition, three-
 * and four-point axis planes, universal joint) is copied only when the source has it. Each part is
 * rebuilt as a new udm2 object by a private static helper, and slot references are handed to
 * TranslatorUtils. Axis values are matched by their value() string and plane values by enum
 * constant name, so both schemas must use the same spellings.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.COSAngleAxisAnglePairCType;
import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.COSAngleCType;
import com.lanveto.udm.schema.udm2.COSAxisPlane3CType;
import com.lanveto.udm.schema.udm2.COSAxisPlane4CType;
import com.lanveto.udm.schema.udm2.COSAxisSType;
import com.lanveto.udm.schema.udm2.COSPlaneSType;
import com.lanveto.udm.schema.udm2.COSSlotCOSCType;
import com.lanveto.udm.schema.udm2.COSUJointCType;
import com.lanveto.udm.schema.udm2.COSVectorCType;
import com.lanveto.udm.schema.udm2.COSXYZCoordinatesCType;
import com.lanveto.udm.schema.udm2.CoordinateSystemCType;

import java.util.ArrayList;
import java.util.List;

public final class CoordinateSystemCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

    /**
     * Both casts are preconditions: the target must be a udm2 CoordinateSystemCType, as the public
     * overload supplies, and the source must be a udm1 CoordinateSystemCType, otherwise a
     * ClassCastException is thrown.
     */
    @Override
    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {

    	CoordinateSystemCType  dest= (CoordinateSystemCType)super.translate(source, target);
    	com.lanveto.udm.schema.udm1.CoordinateSystemCType sourceType = (com.lanveto.udm.schema.udm1.CoordinateSystemCType)source;
    	
    	// A part left null in the source is skipped, so the matching destination field keeps
    	// whatever value the fresh target object started with.
    	if(sourceType.getType() != null)
    		dest.setType(sourceType.getType());
    	if(sourceType.getParent() != null)
    		dest.setParent(translateParent(sourceType.getParent()));
    	if(sourceType.getAngle() != null)
    		dest.setAngle(translateAngle(sourceType.getAngle()));
    	if(sourceType.getAxisPlane3() != null)
    		dest.setAxisPlane3(translateAxisPlane3(sourceType.getAxisPlane3()));
    	if(sourceType.getAxisPlane4() != null)
    		dest.setAxisPlane4(translateAxisPlane4(sourceType.getAxisPlane4()));
    	if(sourceType.getUJoint() != null)
    		dest.setUJoint(translateCOSUJointCType(sourceType.getUJoint()));

        return dest;
    }

    /**
     * Entry point: creates an empty udm2 coordinate system and fills it through the protected
     * overload.
     */
    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
    	return translate(source, new CoordinateSystemCType());
    }    
    
    /**
     * Maps an axis enum across schemas by its serialized value string rather than by ordinal, so
     * reordering the enum constants does not change the mapping.
     */
    private static COSAxisSType translateAxis(com.lanveto.udm.schema.udm1.COSAxisSType sourceAxis)
    {
    	COSAxisSType destdAxis = COSAxisSType.fromValue(sourceAxis.value());
    	
    	return destdAxis;
    }
    
    /**
     * Builds a new three-point axis plane, copying the axis, the origin and points P1 to P3 as
     * slot references, and the plane, each only when present.
     */
    private static COSAxisPlane3CType translateAxisPlane3(com.lanveto.udm.schema.udm1.COSAxisPlane3CType sourceType)
    {
    	COSAxisPlane3CType destType = new COSAxisPlane3CType();
    	
    	if(sourceType.getAxis() != null)
    		destType.setAxis(translateAxis(sourceType.getAxis()));
    	if(sourceType.getOrigin() != null)
    		destType.setOrigin(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getOrigin()));
    	if(sourceType.getP1() != null)
    		destType.setP1(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP1()));
    	if(sourceType.getP2() != null)
    		destType.setP2(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP2()));
    	if(sourceType.getP3() != null)
    		destType.setP3(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP3()));
    	// valueOf on the udm1 constant name needs a udm2 constant with exactly the same name,
    	// otherwise it throws IllegalArgumentException.
    	if(sourceType.getPlane() != null)
    		destType.setPlane(COSPlaneSType.valueOf(sourceType.getPlane().name()));
    	
    	return destType;
    	
    }
    
    /**
     * Builds a new angle definition from an optional offset, an optional origin slot and an
     * optional list of angle and axis pairs.
     */
    private static COSAngleCType translateAngle(com.lanveto.udm.schema.udm1.COSAngleCType sourceType)
    {
    	COSAngleCType destType = new COSAngleCType();
    	
    	if(sourceType.getOffset() != null)
    		destType.setOffset(translateCOSXYZCoordinatesCType(sourceType.getOffset()));
    	if(sourceType.getOrigin() != null)
    		destType.setOrigin(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getOrigin()));
       	// The translated pairs are appended to the target's own angle list, keeping the source
       	// order.
       	if(sourceType.getAngle() != null)
    		destType.getAngle().addAll(translateAnngleList(sourceType.getAngle()));
    	
    	return destType;   	
    }

    /**
     * Produces one new udm2 pair for each source pair, in the same order. The angle value is
     * copied as it is, and the axis always goes through translateAxis. An empty source list gives
     * an empty result.
     */
    private static List<com.lanveto.udm.schema.udm2.COSAngleAxisAnglePairCType> translateAnngleList(List<COSAngleAxisAnglePairCType> sourceList)
    {
    	List<com.lanveto.udm.schema.udm2.COSAngleAxisAnglePairCType> destList = new ArrayList<com.lanveto.udm.schema.udm2.COSAngleAxisAnglePairCType>();
    	com.lanveto.udm.schema.udm2.COSAngleAxisAnglePairCType destType = null;
    	
    	for(COSAngleAxisAnglePairCType sourceAngle : sourceList)
    	{
    		// A fresh object is needed on each pass; reusing the one held in destType would make
    		// every list entry the same instance.
    		destType = new com.lanveto.udm.schema.udm2.COSAngleAxisAnglePairCType();
    		destType.setAngle(sourceAngle.getAngle());
    		destType.setAxis(translateAxis(sourceAngle.getAxis()));
    		destList.add(destType);    		
    	}
    	
    	return destList;
    }
 
    /**
     * Same pattern as the three-point plane, plus an offset, a fourth point P4 and two direction
     * vectors V1 and V2, each copied only when non-null.
     */
    private static COSAxisPlane4CType translateAxisPlane4(com.lanveto.udm.schema.udm1.COSAxisPlane4CType sourceType)
    {
    	COSAxisPlane4CType destType = new COSAxisPlane4CType();
    	
    	if(sourceType.getAxis() != null)
    		destType.setAxis(translateAxis(sourceType.getAxis()));
    	if(sourceType.getOffset() != null)
    		destType.setOffset(translateCOSXYZCoordinatesCType(sourceType.getOffset()));
    	if(sourceType.getOrigin() != null)
    		destType.setOrigin(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getOrigin()));
    	if(sourceType.getP1() != null)
    		destType.setP1(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP1()));
    	if(sourceType.getP2() != null)
    		destType.setP2(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP2()));
    	if(sourceType.getP3() != null)
    		destType.setP3(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP3()));
    	if(sourceType.getP4() != null)
    		destType.setP4(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP4()));
    	if(sourceType.getPlane() != null)
    		destType.setPlane(COSPlaneSType.valueOf(sourceType.getPlane().name()));
    	if(sourceType.getV1() != null)
    		destType.setV1(translateCOSVectorCType(sourceType.getV1()));
    	if(sourceType.getV2() != null)
    		destType.setV2(translateCOSVectorCType(sourceType.getV2()));
    	
    	return destType;
    }
    
    /**
     * Copies the I, J and K components unchanged into a new udm2 vector.
     */
    private static COSVectorCType translateCOSVectorCType(com.lanveto.udm.schema.udm1.COSVectorCType sourceType)
    {
    	COSVectorCType destType = new COSVectorCType();
    	
    	double i = sourceType.getI();
    	double j = sourceType.getJ();
    	double k = sourceType.getK();
    	destType.setI(i);
    	destType.setJ(j);
    	destType.setK(k);
    	
    	return destType;
    }
    
    /**
     * Builds a universal joint from four optional slot references (P1S1, P1S2, P2S1, P2S2) and an
     * optional primary axis.
     */
    private static COSUJointCType translateCOSUJointCType(com.lanveto.udm.schema.udm1.COSUJointCType sourceType)
    {
    	COSUJointCType destType = new COSUJointCType();
    	
    	if(sourceType.getP1S1() != null)
    		destType.setP1S1(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP1S1()));
    	if(sourceType.getP1S2() != null)
    		destType.setP1S2(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP1S2()));
    	if(sourceType.getP2S1() != null)
    		destType.setP2S1(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP2S1()));
    	if(sourceType.getP2S2() != null)
    		destType.setP2S2(TranslatorUtils.translateCOSSlotDefEntCType(sourceType.getP2S2()));
    	if(sourceType.getPrimaryAxis() != null)    	
    		destType.setPrimaryAxis(translateAxis(sourceType.getPrimaryAxis()));
    	
    	return destType;
    }
    
    /**
     * Copies the parent slot's display name and appends its content list after it passes through
     * TranslatorUtils.AddSerializableListToEntity.
     */
    private static COSSlotCOSCType translateParent(com.lanveto.udm.schema.udm1.COSSlotCOSCType sourceType)
    {
    	COSSlotCOSCType destType = new COSSlotCOSCType();
    	
    	if(sourceType.getDisplayName() != null)
    		destType.setDisplayName(sourceType.getDisplayName());
    	if(sourceType.getContent() != null)
    		destType.getContent().addAll(TranslatorUtils.AddSerializableListToEntity(sourceType.getContent()));
    	
    	return destType;
    }
    
    
    /**
     * Copies X, Y and Z as they are into a new udm2 coordinate triple; unlike the other helpers,
     * no field is checked for null.
     */
    private static COSXYZCoordinatesCType translateCOSXYZCoordinatesCType(com.lanveto.udm.schema.udm1.COSXYZCoordinatesCType sourceType)
    {
    	COSXYZCoordinatesCType destType = new COSXYZCoordinatesCType();
    	
    	destType.setX(sourceType.getX());
    	destType.setY(sourceType.getY());
    	destType.setZ(sourceType.getZ());
    	
    	return destType;
    }
    
}
