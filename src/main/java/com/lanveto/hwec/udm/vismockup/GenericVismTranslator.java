/*
 * Turns the UDM hierarchy held by a MapMgrVisMockup into a PLMXML ProductDef with one
 * InstanceGraph, which lists part instances and proto parts (components, assemblies, product
 * revision views) as JAXB elements. getProductDefInfo can first register an instance for the root
 * model occurrence. It then lets UtilsVism fill a PLMXMLDataHolder with the top-level ids, builds
 * the top occurrence, and then builds each remaining occurrence through buildProductDefTree. The
 * holder is shared across those calls. It records what has already been emitted, so a proto part
 * reused by several occurrences appears once, and its root flag lets only instances from the
 * top-occurrence build become graph roots.
 */
package com.lanveto.hwec.udm.vismockup;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.PLMXMLUDMConfigReader;
import com.lanveto.hwec.plmxml.bindings.AttribOwnerBase;
import com.lanveto.hwec.plmxml.bindings.InstanceBase;
import com.lanveto.hwec.plmxml.bindings.InstanceGraphType;
import com.lanveto.hwec.plmxml.bindings.ManagedBase;
import com.lanveto.hwec.plmxml.bindings.ObjectFactory;
import com.lanveto.hwec.plmxml.bindings.PartTypesType;
import com.lanveto.hwec.plmxml.bindings.ProductDefType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionViewType;
import com.lanveto.hwec.plmxml.bindings.ProductViewType;
import com.lanveto.hwec.plmxml.bindings.RepresentationType;
import com.lanveto.hwec.plmxml.bindings.StructureRevisionBase;
import com.lanveto.hwec.plmxml.bindings.StructureRevisionViewBase;
import com.lanveto.hwec.plmxml.bindings.TransformType;
import com.lanveto.hwec.plmxml.bindings.UserDataElementType;
import com.lanveto.hwec.plmxml.bindings.UserDataType;
import com.lanveto.hwec.plmxml.bindings.UserValueDataType;
import com.lanveto.hwec.udm.map.MapMgrVisMockup;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.ItemCType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.bind.JAXBElement;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is a generic provider translating the UDM hierarchy components into PLMXML tags. The PLMXML data
 * is stored inside a certain data structures, which is accessible for the further processing.
 *
 *
 */
public class GenericVismTranslator extends AbstractVismTranslator
{
    /**
     * Logger used by this translator.
     */
    static Logger logger = LogManager.getLogger("com.lanveto.hwec.udm");
    
    /**
     * Source of every map this translator reads: occurrences, part instances, proto parts,
     * children, transformations and attributes. It is assigned only in the constructor.
     */
    private MapMgrVisMockup m_mapMgr = null;

    /**
     * Creates the translator. All of the data handling will be done through the set managers.
     */
    public GenericVismTranslator()
    {
        super();
        setVisMockup( true );
        m_mapMgr = new MapMgrVisMockup();
    }
    
	@Override
	public ProductDefType getProductDefInfo() {
    	// Errors are recorded only in this local handler. Every early return below hands back
    	// aProdDefCtrl without an InstanceGraph, and the returns before setId also leave it
    	// without an id.
    	PDMConnErrorHandler iReturn = new PDMConnErrorHandler();
    	ProductDefType aProdDefCtrl = new ProductDefType();
    	
    	InstanceGraphType aInstanceGraphType = new InstanceGraphType();
    	
    	Map<String, ManagedBase> aOccurrMap = m_mapMgr.getOccurrenceMap();
    	String sUdmTopModelOccurrId = null;

    	if ( m_mapMgr.isRootOccurrenceUsed() ) {
    		sUdmTopModelOccurrId = m_mapMgr.getUDMTopModelOccurrId();
    		// Maps the root occurrence to a proto-instance key made by appending "_inst", so
    		// "occ7" becomes "occ7_inst". The same key is used for the PLMXML id mapping and the
    		// part instance map below, so buildProductDefTree can find this instance.
    		m_mapMgr.setOccId2ProtoInstIdMap( sUdmTopModelOccurrId, sUdmTopModelOccurrId+"_inst" );
    		
        	// Creating PLMXML InstanceBase instance for the main model occurrence
    		String plmxmlDataType = PLMXMLUDMConfigReader.getInstance().getPlmxmlTypeName( "UDMPartProtoInst" );
        	// Without a configured PLMXML class name no root instance can be created, so nothing
        	// is built.
        	if ( plmxmlDataType == null ) {
        		iReturn.SetError("Cannot get a proper PLMXML datatype. Most likely it was not mapped in plmxml_udm_config.xml file.");
        		return aProdDefCtrl;
        	}
            // The configured name is resolved as a class in the bindings package and instantiated
            // reflectively. Its id is the bare occurrence id, while its map key carries the
            // "_inst" suffix.
            InstanceBase aTopUdmInstanceType = (InstanceBase) UtilsVism.getInstance().
        			getClassInstance("com.lanveto.hwec.plmxml.bindings." + plmxmlDataType, iReturn);
            aTopUdmInstanceType.setId( sUdmTopModelOccurrId );
            m_mapMgr.setPartInstanceId2PlmxmlIdMap(sUdmTopModelOccurrId, sUdmTopModelOccurrId+"_inst");
            m_mapMgr.setPartInstanceMap( sUdmTopModelOccurrId+"_inst", aTopUdmInstanceType );

    	}
    	
        PLMXMLDataHolder aPlmxmlHolder = new PLMXMLDataHolder();
    	// The holder is new, so the product def id, graph name and top proto part, instance and
    	// occurrence ids read below can only come from this call. A false result returns the
    	// ProductDef empty.
    	if ( !UtilsVism.getInstance().updateTopLevelPLMXMLDataInstance( m_mapMgr, aPlmxmlHolder ) ) {
    		return aProdDefCtrl;
    	}
    	aProdDefCtrl.setId( aPlmxmlHolder.getProductDefId() );

    	aInstanceGraphType.setId( "instancegraph" );
    	aInstanceGraphType.setName( aPlmxmlHolder.getInstanceGraphName() );

    	// The top occurrence is built before the others so that the instance it creates, if any,
    	// becomes the graph root.
    	boolean bSuccess = this.buildProductDefTree( aPlmxmlHolder.getTopPartProtoId(), aPlmxmlHolder.getTopPartInstanceId(), aPlmxmlHolder.getTopOccurrenceId(),
    			aPlmxmlHolder, aInstanceGraphType, iReturn );
    	// Set even when the top build failed or added no instance, so no later instance can become
    	// a root.
    	aPlmxmlHolder.setRootRef( true );
    	if ( !bSuccess ) {
    		return aProdDefCtrl;
    	}
    	
    	// Now we need to iterate over all of the occurrences and build PLMXML structure for each of them.
    	if ( aOccurrMap != null ) {
    		// Occurrences missing either a proto part id or a proto instance id are skipped. If
    		// the top occurrence is also in this map, the holder's created lists keep its elements
    		// from being added again.
    		Iterator<String> strIter = aOccurrMap.keySet().iterator();
    		String sOccurrId;
    		while ( strIter.hasNext() ) {
    			sOccurrId = strIter.next();
    			String sProtoPartId = m_mapMgr.getProtoPartIdFromUDMOccurrence( sOccurrId );
    			String sProtoInstId = m_mapMgr.getProtoInstanceIdFromUDMOccurrence( sOccurrId );
    			if ( sProtoPartId != null && sProtoInstId != null ) {
        	        bSuccess = this.buildProductDefTree( sProtoPartId, sProtoInstId, sOccurrId,
        	        		aPlmxmlHolder, aInstanceGraphType, iReturn );
            		// A failure stops the loop, yet the graph built so far is still attached and
            		// returned.
            		if ( !bSuccess ) break;
    			}
    		}
    	}

        JAXBElement<InstanceGraphType> jaxbInstanceGraphType = (new ObjectFactory()).createInstanceGraph( aInstanceGraphType );
        aProdDefCtrl.getInstanceGraphOrStructureRevisionViewOrRepresentation().add( jaxbInstanceGraphType );

        return aProdDefCtrl;
    }
    
    /**
     * This method is building up PLMXML structures (both StructureRevisionBase for the Part (ProtoInstance) and InstanceBase for the
     * Part Instances. 
     * 
     * @param sProtoPartId ProtoPart ID from PLMXML
     * @param sProtoInstId ProtoInstance ID from PLMXML
     * @param sOccurrId UDMOccurrence ID
     * @param aPlmxmlHolder holder of the already created PLMXML data
     * @param aInstanceGraphType instance graph receiving the created elements
     * @param iReturn object keeping track of potential error
     * @return false if an unknown PLMXML class was met, true otherwise
     */
    private boolean buildProductDefTree(final String sProtoPartId, final String sProtoInstId, final String sOccurrId,
    		PLMXMLDataHolder aPlmxmlHolder,
    		InstanceGraphType aInstanceGraphType,
    		PDMConnErrorHandler iReturn) {

    	// Instance pass: the instance stored under sProtoInstId is emitted once, pointed at
    	// sProtoPartId, and given its transform and attributes.
    	if ( m_mapMgr.getPartInstanceMap() != null ) {
    		if ( m_mapMgr.getPartInstanceMap().containsKey(sProtoInstId) ) {
    			InstanceBase plmxmlInstanceType = m_mapMgr.getPartInstanceMap().get(sProtoInstId);
    			if ( !aPlmxmlHolder.isInstancePartCreated( plmxmlInstanceType ) ) {
    				plmxmlInstanceType.setPartRef( sProtoPartId );
    				
    				// Transformations are looked up by the instance's PLMXML id, not by its map
    				// key.
    				String sTransformation = m_mapMgr.getProdInstTransformation(
    						m_mapMgr.getPartInstancePlmxmlId( sProtoInstId ) );
    				if ( sTransformation != null ) {
    					TransformType aTransformType = new TransformType();
    					// The transform id prefixes that PLMXML id, e.g. "trmx_occ7_inst". When
    					// the parsed list is null or empty, the Transform is still attached with
    					// no values.
    					String sTransformType = "trmx_" + m_mapMgr.getPartInstancePlmxmlId( sProtoInstId );
    					aTransformType.setId( sTransformType );
    					List<Double> lTransform = GenericUtils.convertStringToDoubleList( sTransformation );
    					if ( lTransform != null && lTransform.size() > 0 ) {
    						aTransformType.getValue().addAll( lTransform );
    					}
    					plmxmlInstanceType.setTransform( aTransformType );
        			}
    				
            		addAttributes(plmxmlInstanceType, iReturn);

                    JAXBElement<?> jaxbInstanceBaseType =
                    		m_mapMgr.getJAXBPlmxmlInstance(plmxmlInstanceType);

            		// On this path the instance is not recorded as created, and the proto part
            		// pass never runs.
            		if (jaxbInstanceBaseType == null) {
						logger.error("Skipping unknown class \""
								+ plmxmlInstanceType.getClass().getCanonicalName() + "\"");
            			return false;
            		}
            		aPlmxmlHolder.add2CreatedInstancePartsL( plmxmlInstanceType );
                    aInstanceGraphType.getInstanceOrGDEInstanceGroupOrStructureRevisionView().add( jaxbInstanceBaseType );
                    // The holder's root flag is false only during the top-occurrence build, so
                    // only an instance added then becomes the root reference.
                    if ( !aPlmxmlHolder.isRootRefSet() ) {
                    	aInstanceGraphType.setRootInstanceRef( plmxmlInstanceType );
                    	aInstanceGraphType.getRootRefs().add( plmxmlInstanceType );
                    }
    			}
    		}
    	}

        // Proto part pass: each proto part object is emitted once, even when several occurrences
        // share it.
        if ( m_mapMgr.getProtoPartMap() != null ) {
            if ( m_mapMgr.getProtoPartMap().containsKey(sProtoPartId) ) {
        		ManagedBase plmxmlProtoPartType = m_mapMgr.getProtoPartMap().get(sProtoPartId); 
            	if ( !aPlmxmlHolder.isProtoPartCreated( plmxmlProtoPartType ) ) {
        			/**
        			 * Example of the structure handling ... 
        			 *  <Component id='UD99:internal:occ000011'>
        					<InstanceRef ref='UD99:internal:occ000011_inst'/>
        				</Component>
        				<ProductRevisionView id='UD61:internal:occ000011'>
        					<Representation rep-type='view' format='U2' location='UD61:Bulgaria:REP/UD61_Bulgaria_Box_occ-000011.u2'/>
        				</ProductRevisionView>
        				<Assembly id='UD217:internal:asm-000003'>
        					<InstanceRef ref='UD218:internal:occ000018_inst'/>
        					<InstanceRef ref='UD208:internal:occ000017_inst'/>
        				</Assembly>
        				<ProductRevisionView id='UD228:internal:asm-000003'> ... </ProductRevisionView>
        			*/

        			CopyOnWriteArrayList<RepresentationType> lRepresentations = null;
        			ArrayList<String> lInstRef = null;
        			ArrayList<InstanceBase> lInstances = null;
                	ItemCType.Children aItemChildren = m_mapMgr.getChildren( sProtoPartId );
                	if ( aItemChildren != null && aItemChildren.getChild().size() > 0 ) {
                		lInstRef = new ArrayList<String>();
                		lInstances = new ArrayList<InstanceBase>();
                		for ( ChildCType aChildType : aItemChildren.getChild() ) {
                			// Only children whose content type is UDMPartProtoInst, in any case,
                			// become instance references. They are kept both as ids, for structure
                			// revisions, and as instance objects, for views.
                			if ( aChildType.getContentDefinitionType().equalsIgnoreCase( "UDMPartProtoInst" ) ) {
                				lInstRef.add( aChildType.getRefId() );
                				lInstances.add( m_mapMgr.getPLMXMLInstance( aChildType.getRefId() ) );
                			}
                			// Modifying PRV
                			CopyOnWriteArrayList<String> lRepresIds = UtilsVism.getInstance().getRepresentationIds( m_mapMgr, aChildType );
                			// Every child, not just instance children, may contribute
                			// representations. The list is passed into each call and the result is
                			// kept, so representations accumulate across all children.
                			if ( lRepresIds.size() > 0 ) {
                				lRepresentations = UtilsVism.getInstance().prepareRepresentationsForPart( m_mapMgr, lRepresIds, lRepresentations );
                			}
                		}
                		
                	}
            		addAttributes(plmxmlProtoPartType, iReturn);
            		
            		// Finds which of the two base classes the proto part extends, which decides
            		// below whether references are stored as objects or as ids.
            		Class<?> plmxmlSuperClass = UtilsVism.getInstance().getParentClassInstance(plmxmlProtoPartType.getClass().getName(),
            				new Class<?>[] {StructureRevisionViewBase.class, StructureRevisionBase.class}, null);
            		// Product revision views take instance objects. The part type ends as SOLID
            		// when at least one child supplied a representation and as ASSEMBLY otherwise,
            		// as with the leaf and assembly views in the example above.
            		if ( plmxmlProtoPartType.getClass().getSimpleName().equalsIgnoreCase("productrevisionviewtype") ||
            				plmxmlProtoPartType.getClass().getSimpleName().equalsIgnoreCase("productrevisionviewtype") ) {
                		if ( lInstances != null && lInstances.size() > 0 ) {
                			((ProductRevisionViewType) plmxmlProtoPartType).getInstanceRefs().addAll( lInstances );
                		}
                		((ProductRevisionViewType) plmxmlProtoPartType).setType( PartTypesType.SOLID );
                		if ( lRepresentations != null ) {
                			((ProductRevisionViewType) plmxmlProtoPartType).getRepresentation().addAll( lRepresentations );
                		} else {
                			((ProductRevisionViewType) plmxmlProtoPartType).setType( PartTypesType.ASSEMBLY );
                		}
            		} else if ( plmxmlSuperClass.getSimpleName().equalsIgnoreCase("StructureRevisionViewBase") &&
            				lInstances != null && lInstances.size() > 0) {
            			((StructureRevisionViewBase) plmxmlProtoPartType).getInstanceRefs().addAll( lInstances );
            		} else if ( plmxmlSuperClass.getSimpleName().equalsIgnoreCase("StructureRevisionBase") &&
            						lInstRef != null && lInstRef.size() > 0) {
            			((StructureRevisionBase) plmxmlProtoPartType).getInstanceRefs().addAll( lInstRef );
            		}
            		
                    JAXBElement<?> jaxbProtoPartType =
                    		m_mapMgr.getJAXBPlmxmlInstance(plmxmlProtoPartType);

            		if (jaxbProtoPartType == null) {
						logger.error("Skipping unknown class \""
								+ plmxmlProtoPartType.getClass().getCanonicalName() + "\"");
            			return false;
            		}
            		// Recorded only after wrapping succeeds, so a proto part that fails to wrap is
            		// not marked as created.
            		aPlmxmlHolder.add2CreatedProtoPartsL( plmxmlProtoPartType );
            		aInstanceGraphType.getInstanceOrGDEInstanceGroupOrStructureRevisionView().add( jaxbProtoPartType );
            	}
            }
    	}
    	return true;
    }
    
    private void updatePartInstanceIds() {
    	Map<String, InstanceBase> partInstMap = m_mapMgr.getPartInstanceMap();
    	if ( partInstMap != null ) {
    		Iterator<String> strIter = partInstMap.keySet().iterator();
    		String sInstId, sPlmxmlInstId;
    		while ( strIter.hasNext() ) {
    			sInstId = strIter.next();
    			sPlmxmlInstId = m_mapMgr.getPartInstancePlmxmlId( sInstId );
    			if ( sPlmxmlInstId == null ) continue;
    			partInstMap.get( sInstId ).setId( sPlmxmlInstId );
    		}
    	}
    }

	@Override
	public ProductViewType getProductViewInfo() {
		// Returns a new, empty ProductViewType; nothing is taken from the maps.
		return new ProductViewType();
	}

	@Override
	public <T extends AttribOwnerBase> void addAttributes(T plmxmlInstance, PDMConnErrorHandler iReturn) {
		
    	// Keys have the form "objectId,attributeName", and each value holds that attribute's
    	// value.
    	ConcurrentHashMap<String, String> mAttribs = m_mapMgr.getAttributesMap();
    	String oId;
    	String attrName;
    	String attrVal;
    	String[] sKeyComponents;
    	UserDataType aUserDataType = null;
    	UserDataElementType aUserDataElementType = null;
    	JAXBElement<UserDataType> jaxbANYType =  null;
    	int iValuesCount = 0;
    	
    	for ( Entry<String, String> s : mAttribs.entrySet() ) {
    		attrVal = s.getKey();
    		// String.split drops trailing empty parts, so "occ7," yields one part and is skipped,
    		// as is "a,b,c" with three parts.
    		sKeyComponents = attrVal.split(",");
    		if ( sKeyComponents.length != 2 ) {
    			logger.debug("Skipping the key "+attrVal+" while parsing Attribute map. The key is not consisted of 2 values, separated with comma.");
    			continue;
    		}
    		oId = sKeyComponents[0];
    		attrName = sKeyComponents[1];
    		if ( oId == null || attrName == null ) {
    			logger.debug("Skipping the key "+attrVal+" while parsing Attribute map. One of the parsed key values is null.");
    			continue;
    		}
    		// Object ids are matched against the instance id ignoring case, so the key "OCC7,Mass"
    		// applies to an instance with id "occ7".
    		if ( oId.equalsIgnoreCase( plmxmlInstance.getId() ) ) {
    			if ( iValuesCount == 0 ) aUserDataType = new UserDataType();
    			aUserDataElementType = null;
    			aUserDataElementType = new UserDataElementType();
    			aUserDataElementType.setValue( s.getValue() );
    			aUserDataElementType.setTitle( attrName );
    			// The attribute's UDM type is mapped through the config reader to a PLMXML user
    			// value type name.
    			aUserDataElementType.setType( UserValueDataType.fromValue(
    					PLMXMLUDMConfigReader.getInstance().GetPLMXMLDataType( m_mapMgr.getAttribType( attrName ) ) ) );
    			if ( aUserDataType != null ) {
    				aUserDataType.getUserValue().add( aUserDataElementType );
    			}
        		// The container is attached once, on the first match. Later values join the same
        		// container object already in the attribute list, so every matching attribute ends
        		// up in one UserData element.
        		if ( aUserDataType != null && iValuesCount == 0 ) {
        			jaxbANYType = (new ObjectFactory()).createUserData( aUserDataType );
        			plmxmlInstance.getAttribute().add( jaxbANYType );
        			iValuesCount = 1;
        		}
    		}
    	}

	}

}
