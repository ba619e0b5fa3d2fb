/*
 * Translates a UDM version 1 document tree into a UDM version 2 tree, writing schema version 12.0
 * on output. translateSpecific runs four steps in a fixed order: header attributes, entities,
 * relations, root entity IDs. The entity step translates each item through a factory and indexes
 * the results by ID. The relation step depends on that index: it finds each relation's left entity
 * and then either emits a version 2 relation or adds a child record to that entity. Name mapping
 * for content definitions and attributes comes from two mapper objects, loaded from config files
 * or replaced through SetMappingFile.
 */
package com.lanveto.udm;

import com.lanveto.udm.cfg.UDMAttributeNameMapper;
import com.lanveto.udm.cfg.UDMCDefNameMapper;
import com.lanveto.udm.entitytranslators.TranslatorUtils;
import com.lanveto.udm.schema.udm1.AttributeCType;
import com.lanveto.udm.schema.udm1.EntityCollectionCType;
import com.lanveto.udm.schema.udm1.RelationCType;
import com.lanveto.udm.schema.udm1.RootEntityCollectionCType;
import com.lanveto.udm.schema.udm1.UDMCType;
import com.lanveto.udm.schema.udm2.AbstractBaseEntity;
import com.lanveto.udm.schema.udm2.AttributeLiteCType;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.FilePathCType;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.PartCType;
import com.lanveto.udm.schema.udm2.RelationCollectionCType;
import com.lanveto.udm.schema.udm2.TransformationMatrixCType;
import com.lanveto.udm.util.NoNamespaceStreamWriterDelegate;
import com.lanveto.udm.util.StreamWriterDelegate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamWriter;

/**
 * Binds the generic translator to the version 1 root type as input and the version 2 root type as
 * output; contexts, marshaller, mapping keys and the group-name reader come from the superclass.
 */
public class UDMV1ToUDMV12TranslatorCore
    extends TranslatorCore<UDMCType, com.lanveto.udm.schema.udm2.UDMCType>
{
    /**
     * Stays null when its config file is absent at construction and SetMappingFile has not been
     * called for its key; getNewAttribName reads it.
     */
    private UDMAttributeNameMapper _attribNameMapper;
    /**
     * Used by getNewCDefName for every content-definition rename during relation mapping, so it
     * needs a value before relations are mapped.
     */
    private UDMCDefNameMapper _cdefNameMapper;
    /**
     * Index from output item ID to translated item, filled in mapEntityCollection and read during
     * relation mapping to find left entities, right parts and right occurrences; it belongs to
     * this instance and is not cleared between translations.
     */
    private Map<String, ItemCType> idMapedItemCType = null;

    /**
     * Field initializers run before this body, so the two key strings below already hold their
     * values when they are used to build the config paths.
     */
    public UDMV1ToUDMV12TranslatorCore()
    {
        idMapedItemCType = new HashMap<>();
        try {
            // One JAXB context per schema version: the version 1 context serves input
            // unmarshalling, and the version 2 context serves the output marshaller and output
            // unmarshalling.
            this.contextV1 = JAXBContext.newInstance(UDMCType.class);
            this.contextV2 = JAXBContext.newInstance(com.lanveto.udm.schema.udm2.UDMCType.class);
            marshallerV2 = contextV2.createMarshaller();
            marshallerV2.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            marshallerV2.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, "http://schemas.lanveto.com/AltairUDM ../../schema/udm2/UDM_2.0.xsd");
            marshallerV2.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");

            // The file name is the key plus ".xml" under the config folder of the base directory,
            // for example config/attribname_mapping.xml; a missing file is not an error here.
            File attribNameMapperConfigFile = new File(Utils.getBaseDevDirectory(),"config/"+attribname_mapping+".xml");
                if(attribNameMapperConfigFile.exists()){
                    _attribNameMapper   = UDMAttributeNameMapper.create(attribNameMapperConfigFile);
                }
                File cdefNameMapConfigFile = new File(Utils.getBaseDevDirectory(),"config/"+cdefname_mapping+".xml");

                if(cdefNameMapConfigFile.exists()){
                    _cdefNameMapper   = UDMCDefNameMapper.create(cdefNameMapConfigFile);
                }
                // Registering both keys is what lets SetMappingFile accept them; any other key is
                // rejected there.
                _mapKeyList.add(attribname_mapping);
                _mapKeyList.add(cdefname_mapping);
        }
        catch (JAXBException e) {
                    // Checked JAXB setup failures are wrapped, so construction fails with an
                    // unchecked exception.
                    throw new RuntimeException(e);
        }
    }

    /**
     * Static and public, so every instance and thread shares this list; mapEntityCollection clears
     * it before and after each item, and anything put into it during a factory translate call is
     * emitted right after that item.
     */
    public static ArrayList<ItemCType> _aggregatedItemList = new ArrayList<ItemCType>();    

    /**
     * Key names double as config file base names and as the keys accepted by SetMappingFile.
     */
    public final String attribname_mapping = new String("attribname_mapping");
    public final String cdefname_mapping = new String("cdefname_mapping");

    @Override
    public void SetMappingFile(String key,String filepath) throws UnsupportedOperationException{
        if(!_mapKeyList.contains(key)){
            throw new UnsupportedOperationException("Unsupported key "+key);
        }
        File configFile = new File(filepath);
        if(attribname_mapping.equals(key)){
            _attribNameMapper   = UDMAttributeNameMapper.create(configFile);
        } else if (cdefname_mapping.equals(key)) {
            _cdefNameMapper   = UDMCDefNameMapper.create(configFile);
        }
    }

    @Override
    protected com.lanveto.udm.schema.udm2.UDMCType translateSpecific(UDMCType inputObject) throws Exception {
        com.lanveto.udm.schema.udm2.UDMCType outputObject = new com.lanveto.udm.schema.udm2.UDMCType();
        
        outputObject = mapHeaderAttributes(inputObject, outputObject);
        outputObject = mapEntityCollection(inputObject, outputObject);
        outputObject = mapRelationalCollections(inputObject, outputObject);
        outputObject = mapRootEntites(inputObject, outputObject);

        return outputObject;
    }

    /**
     * Copies the root item ID strings one by one into a new version 2 root collection; the IDs are
     * not renamed or checked against the entity index.
     */
    private com.lanveto.udm.schema.udm2.UDMCType mapRootEntites(UDMCType inputObject, com.lanveto.udm.schema.udm2.UDMCType outputOjb) {
        RootEntityCollectionCType v1rec = inputObject.getRootEntities();
        com.lanveto.udm.schema.udm2.RootEntityCollectionCType v12rec = new com.lanveto.udm.schema.udm2.RootEntityCollectionCType();
        List<String> s82ItemId = v1rec.getItemId();
        List<String> s86ItemId = new ArrayList<String>();
        for (String v : s82ItemId) {
            s86ItemId.add(v);
        }
        v12rec.getItemId().addAll(s86ItemId);
        outputOjb.setRootEntities(v12rec);
        return outputOjb;
    }

    /**
     * Translates each version 1 item with the factory for the version 1 to version 2 package,
     * keeping the input order, and records every produced item in the ID index.
     */
    private com.lanveto.udm.schema.udm2.UDMCType mapEntityCollection(UDMCType inputObject, com.lanveto.udm.schema.udm2.UDMCType outputObject) throws Exception {
        EntityCollectionCType inputEntityCollection = inputObject.getEntityCollection();
        
        if(inputEntityCollection == null){
            return outputObject;
        }
        
        // An empty or absent entity list leaves the output without an entity collection.
        if (inputEntityCollection.getEntity() == null || inputEntityCollection.getEntity().isEmpty()) {
            return outputObject;
        }
        
        com.lanveto.udm.schema.udm2.EntityCollectionCType outputEntityCollection = new com.lanveto.udm.schema.udm2.EntityCollectionCType();
        
        TranslatorFactory factory = null;
        
        factory = TranslatorFactory.getInstance(Utils.UDMV1ToV12TranslatorPackageName);
        
        for (com.lanveto.udm.schema.udm1.ItemCType inputItem: inputEntityCollection.getEntity()) {
            if(inputItem !=null){
                // Clearing here drops anything left in the shared list, so only items added during
                // this item's translate call are kept.
                _aggregatedItemList.clear();
                ItemCType outItemCType = (ItemCType)factory.translate(inputItem);
                // Putting the main item at index 0 makes it come before any extra items the
                // translate call added; for input A whose translation added B and C, the output
                // order is A, B, C.
                _aggregatedItemList.add(0,outItemCType);
                for(ItemCType item : _aggregatedItemList){
                    idMapedItemCType.put(item.getId(),item);
                }
                // Inserting at the current size is a plain append, so items from later inputs
                // follow earlier ones.
                outputEntityCollection.getEntity().addAll(outputEntityCollection.getEntity().size(),_aggregatedItemList);
                _aggregatedItemList.clear();
            } 
            else {
                // A null entry aborts the whole translation rather than being skipped.
                throw new NullPointerException("Entity collection contains null item");
            }
        }

        outputObject.setEntityCollection(outputEntityCollection);
        return outputObject;
    }

    /**
     * Walks the input relations in order and routes each one: logical relations that are not
     * current representations become version 2 relations; every other relation becomes a child
     * record on its left entity, sometimes with extra items or matrix changes on the right side.
     */
    private com.lanveto.udm.schema.udm2.UDMCType mapRelationalCollections(UDMCType inputObject, com.lanveto.udm.schema.udm2.UDMCType outputObject) {
        RelationCollectionCType outputRelationCollection = new RelationCollectionCType();

        List<RelationCType> inputRelationList = inputObject.getRelationCollection().getRelation();        
        String currentType = "";
        ItemCType itemCType = null;
        // A set, so a URL shared by several relations becomes a single header include; the include
        // order then follows set iteration, not input order.
        Set<String> unresolvedURLs = new HashSet<String>();
        List<com.lanveto.udm.schema.udm2.RelationCType> convertedRelations = new ArrayList<com.lanveto.udm.schema.udm2.RelationCType>();
        boolean isLogical = false;
        boolean isCurrentRep = false;
        boolean isPartProtoPair = false;
        boolean isConnectorCoord = false;
        // The flags are reset for each relation, so nothing carries over from the previous one.
        for (RelationCType inputRelation : inputRelationList) {
            if (inputRelation.getUnresolvedRightEntityInfo() != null) {
                String resolveURL = inputRelation.getUnresolvedRightEntityInfo().getResolveRelationFromURL();
                if (!Utils.isEmpty(resolveURL)) {
                    unresolvedURLs.add(resolveURL);
                }
            }
            // A null logical flag counts as false.
            isLogical = false;
            if((inputRelation.isIsLogicalRelation() != null) && inputRelation.isIsLogicalRelation())
                isLogical = true;
            String leftId = inputRelation.getLeftRefId();
            Utils.throwIfNullMsg(leftId, "Left ID of relation with ID '" + inputRelation.getId() +
                    "' and relation name '" + inputRelation.getDisplayName()
                    + "' is empty");
            String rightId = inputRelation.getRightRefId();
            Utils.throwIfNullMsg(rightId, "Right ID of relation with ID '" + inputRelation.getId() +
                    "' and relation name '" + inputRelation.getDisplayName()
                    + "' is empty");
            Utils.throwIfNullMsg(inputRelation.getLeftRefType(), "Left content def type of relation with ID '" +
                    inputRelation.getId() + "' and relation name '" + inputRelation.getDisplayName()
                    + "' is empty");
            Utils.throwIfNullMsg(inputRelation.getRightRefType(), "Right content def type of relation with ID '" +
                    inputRelation.getId() + "' and relation name '" + inputRelation.getDisplayName()
                    + "' is empty");
            // The left entity must be one of the translated entities; the right side is looked up
            // only when a matrix or prototype reference has to be written onto it.
            ItemCType leftEntity = idMapedItemCType.get(leftId);
            if (leftEntity == null) {
                throw new RuntimeException("Could not find left entity for " +
                        "relation with ID '" + inputRelation.getId()
                        + " and relation name '" + inputRelation.getDisplayName()
                        + "'  ");
            }
            // A fresh Children object is attached to the left entity further down, and only after
            // the new child has been added, so entities without children are not given empty
            // containers.
            ItemCType.Children children = null;
            if(leftEntity.getChildren() != null)
                children = leftEntity.getChildren();
            else
                children = new ItemCType.Children();
            List<ChildCType> listOfChildRecords = children.getChild();
            String rightRefType = inputRelation.getRightRefType();
            String parentCDefType = leftEntity.getContentDefinitionType();
            // The right type is renamed once here and reused for both the relation path and the
            // child path.
            String rightContentDefName = getNewCDefName(rightRefType);
            isCurrentRep = false;
            // A current representation needs three things: a logical current-representation
            // relation, a left PartProtoOcc entity, and a right side that is either a CAD or a
            // mesh representation part. Such relations become weak leaf children instead of
            // relations.
            if(Utils.CDEFV1_UDMLogicalRelationCurrentRepresentation.equals(inputRelation.getContentDefinitionType())
                && Utils.CDEFV1_UDMPartProtoOcc.equals(parentCDefType)
                && (Utils.CDEFV1_UDMRepresentationPartCad.equals(rightRefType)
                    || Utils.CDEFV1_UDMRepresentationPartMesh.equals(rightRefType)))
                isCurrentRep = true;

            // both sides of the relation are PartProtoOcc
            isPartProtoPair = false;
            if(Utils.CDEFV1_UDMPartProtoOcc.equals(inputRelation.getRightRefType())
              && Utils.CDEFV1_UDMPartProtoOcc.equals(inputRelation.getLeftRefType()))
                isPartProtoPair = true;
            // coordinate systems are mapped as leaf children
            isConnectorCoord = false;
            // The right type is matched by substring, so any right type containing the
            // coordinate-system name qualifies once the left type matches.
            if((Utils.CDEFV1_UDMConnector.equals(inputRelation.getLeftRefType())
              && inputRelation.getRightRefType().contains(Utils.CDEFV1_UDMCoordinateSystem))
              || (
                  (Utils.CDEFV12_UDMPartProtoOcc.equals(inputRelation.getLeftRefType())
                && inputRelation.getRightRefType().contains(Utils.CDEFV1_UDMCoordinateSystem)))
            )
                isConnectorCoord = true;

            // For example, a logical relation of some other kind with IDs L and R becomes a
            // version 2 relation L to R with renamed types and the same ID; its attributes are
            // moved across and it adds no child.
            if(isLogical && (!isCurrentRep)) {
                // create a new UDM2 Relation
                com.lanveto.udm.schema.udm2.RelationCType convertedRelation = new com.lanveto.udm.schema.udm2.RelationCType();
                convertedRelation.setLeftRefId(leftId);
                convertedRelation.setLeftRefType(parentCDefType);
                convertedRelation.setRightRefId(rightId);
                convertedRelation.setRightRefType(rightContentDefName);
                String relationType = getNewCDefName(inputRelation.getContentDefinitionType());
                convertedRelation.setContentDefinitionType(relationType);
                convertedRelation.setId(inputRelation.getId());
                if (inputRelation.getAttributes() != null) {
                    // The right entity may be null here; translateRelAttr fails only if the
                    // relation carries matrix attributes.
                    convertedRelation.setAttributes(translateRelAttr(inputRelation, idMapedItemCType.get(rightId)));
                }
                convertedRelations.add(convertedRelation);
                // Skips the child-record logic below, which applies only to non-logical relations
                // and current representations.
                continue;
            }

            ChildCType child = new ChildCType();
            int childFlagValue = Utils.CHILDFLAG_default;
            currentType = "";
            String activeGroupName = "";
            TransformationMatrixCType v12matrix = null;
            // Copies the matrix values and the relative flag into a new version 2 matrix; this is
            // used only by the instance branch and the PartProto pair branch.
            if(inputRelation.getTransformationMatrix().size() > 0){
                // the input keeps the matrix on the relation, the output keeps it on the part
                v12matrix = new TransformationMatrixCType();
                v12matrix.getTransformationMatrix().addAll(inputRelation.getTransformationMatrix());
                v12matrix.setTransformationMatrixIsRelative(inputRelation.isTransformationMatrixIsRelative());
            }
            // UDMPartProto-UDMPartProto is a PartProtoInst; right is elevated to a UDMPartProtoInst 
            if(parentCDefType.equals(Utils.CDEFV12_UDMPartProto) && rightContentDefName.equals(Utils.CDEFV12_UDMPartProto)) {
                PartCType childPart = new PartCType();
                childPart.setId(inputRelation.getId());
                // the matrix goes on the instance, not on the right part proto
                childPart.setContentDefinitionType("UDMPartProtoInst");
                if(v12matrix != null) {
                    childPart.setTransformationMatrix(v12matrix);
                }
                // The new instance part is not put into the ID index, so later relations cannot
                // find it as a left entity.
                outputObject.getEntityCollection().getEntity().add(childPart);
                // connect the instance to the right PartProto
                ItemCType.Children instChildren = new ItemCType.Children();
                List<ChildCType> instChildRecords = instChildren.getChild();
                ChildCType protoChild = new ChildCType();
                protoChild.setRefId(rightId);
                protoChild.setContentDefinitionType(rightContentDefName);
                protoChild.setGroupName("partprotos");
                protoChild.setChildFlags(childFlagValue);
                instChildRecords.add(protoChild);
                childPart.setChildren(instChildren);
                // Redirects the child record written below from R to the new instance.
                rightId = childPart.getId();
                rightContentDefName = childPart.getContentDefinitionType();
                activeGroupName = "partprotoinst";
            } else if(isCurrentRep){
                // leaf child
                childFlagValue = Utils.CHILDFLAG_weakAssociation;
                // The "last one wins" rule applies: if several attributes match the current-type
                // name, the last one's content becomes the child timestamp.
                activeGroupName = Utils.GROUPV12_currentrep;
                if(inputRelation.getAttributes() != null) {
                    // get current on timestamp attribute data
                    for (AttributeCType inputAttrib : inputRelation.getAttributes().getAttribute()) {
                        if (inputAttrib.getName().equals(Utils.ATTRIB_currentType)) {
                            currentType = inputAttrib.getContent();
                        }
                    }
                }
            } else {
                // For a pair of PartProtoOcc entities, the matrix is stored on the right part
                // itself.
                if(isPartProtoPair) {
                    if(v12matrix != null) {
                        // add matrix to the right part
                        PartCType partProto = (PartCType)idMapedItemCType.get(inputRelation.getRightRefId());
                        // A right ID that was not among the translated entities cannot take the
                        // matrix, so the translation stops.
                        if(partProto == null) {
                            throw unresolvedRelationMatrix(inputRelation);
                        }
                        partProto.setTransformationMatrix(v12matrix);
                    }
                }
                // Connector or PartProtoOcc children that are coordinate systems get the
                // weak-association flag, but their group still comes from the config reader below.
                if(isConnectorCoord) {
                    // leaf child
                    childFlagValue = Utils.CHILDFLAG_weakAssociation;
                }
                // Takes the first group configured for the parent and child type pair; an empty
                // result means the pair has no child group, and the translation stops.
                activeGroupName = _cfgReader.getFirstGroupName(parentCDefType, rightContentDefName);
                if (Utils.isEmpty(activeGroupName)) {
                    throw new RuntimeException("Could not find child group for " +
                            "parent CDef '" + parentCDefType + "' and " +
                            "child CDef '" + rightContentDefName + "'");
                }
                // Copies the relation's prototype reference ID onto the right occurrence when that
                // occurrence was translated; a missing occurrence is skipped silently.
                if(isPartProtoPair) {
                    // add protoinstance ref to the right PartProtoOcc
                    ItemCType rightPPOccurrence = idMapedItemCType.get(inputRelation.getRightRefId());
                    if(rightPPOccurrence != null) {
                        rightPPOccurrence.setProtoInstanceRefId(inputRelation.getPrototypeRefId());
                    }
                }
            }
            // rightId and rightContentDefName point to the instance part when the PartProto branch
            // ran, and to the original right entity otherwise.
            child.setRefId(rightId);
            child.setContentDefinitionType(rightContentDefName);
            child.setGroupName(activeGroupName);
            child.setChildFlags(childFlagValue);
            // An empty timestamp is never written, so non-current-representation children have
            // none.
            if(!currentType.isEmpty()) {
                child.setTimestamp(currentType);
            }
            // The order index is copied only when the input has one.
            Integer idx = inputRelation.getOrderIndex();
            if (idx != null) {
                child.setOrderIndex(idx);
            }
            listOfChildRecords.add(child);
            // Attaches the Children container created above to entities that had none.
            if(leftEntity.getChildren() == null)
                leftEntity.setChildren(children);
        }
        // The relation collection is set even when it is empty, so the output always has one.
        outputRelationCollection.getRelation().addAll(convertedRelations);
        outputObject.setRelationCollection(outputRelationCollection);
        // Resolve URLs from unresolved right entities become file-path includes in the header,
        // which is created if mapHeaderAttributes did not already make it.
        if(!unresolvedURLs.isEmpty()) {
            // list the unresolved URLs as header includes
            com.lanveto.udm.schema.udm2.UDMCType.Header header = getOrCreateHeader(outputObject);
            com.lanveto.udm.schema.udm2.UDMCType.Header.Includes includes = new com.lanveto.udm.schema.udm2.UDMCType.Header.Includes();
            List<FilePathCType> includedFilesList = includes.getInclude();
            FilePathCType fPath = null;
            for(String value : unresolvedURLs)
            {
                fPath = new FilePathCType();
                fPath.setFilePath(value);
                includedFilesList.add(fPath);
            }
            // Replaces any includes the header already held.
            header.setIncludes(includes);
        }
        return outputObject;
    }

    /**
     * Returns the output unchanged when the header, its attribute block or its attribute list is
     * absent, so a header is created only when there are attributes to copy.
     */
    private com.lanveto.udm.schema.udm2.UDMCType mapHeaderAttributes(UDMCType inputObject, com.lanveto.udm.schema.udm2.UDMCType outputObject) {
        if(inputObject.getHeader() == null) {
            return outputObject;
        }
        if(inputObject.getHeader().getAttributes() == null) {
            return outputObject;
        }
        if(inputObject.getHeader().getAttributes().getAttribute() == null) {
            return outputObject;
        }
        // Reuses the header if one exists, so relation mapping adds its includes to the same
        // header object.
        com.lanveto.udm.schema.udm2.UDMCType.Header header = getOrCreateHeader(outputObject);
        com.lanveto.udm.schema.udm2.UDMCType.Header.Attributes attributes = null;
        attributes = new com.lanveto.udm.schema.udm2.UDMCType.Header.Attributes();
        List<AttributeLiteCType> outputAttributeList = attributes.getAttribute();
        AttributeLiteCType outputAttribute = null;
        for (AttributeCType inputAttribute : inputObject.getHeader().getAttributes().getAttribute()) {
            outputAttribute = new AttributeLiteCType();
            outputAttribute.setName(inputAttribute.getName());
            // Name and content are copied as they are; only the type goes through the version 2
            // type mapping.
            outputAttribute.setType(TranslatorUtils.getAttribSTypeV2(inputAttribute.getType()));
            outputAttribute.setContent(inputAttribute.getContent());
            outputAttributeList.add(outputAttribute);
        }
        header.setAttributes(attributes);
        return outputObject;
    }

    /**
     * Builds the exception rather than throwing it, so callers write "throw" and the compiler sees
     * the branch end.
     */
    private static IllegalStateException unresolvedRelationMatrix(RelationCType inputRelation) {
        return new IllegalStateException("Cannot set transformation matrix on unresolved relation " +
                                         "with ID '" + inputRelation.getId()+
                                         " and relation name '" + inputRelation.getDisplayName()
                                         + "'  ");
    }

    /**
     * Moves relation attributes to version 2 form, except the two matrix attributes. Those are
     * written onto the right part's transformation matrix and left out of the returned list, so
     * the result can be empty.
     */
    private static AbstractBaseEntity.Attributes translateRelAttr(
            RelationCType inputRelation, ItemCType itemCType
    ) {
        com.lanveto.udm.schema.udm1.AbstractBaseEntity.Attributes inputAttributes =
                inputRelation.getAttributes();
        final AbstractBaseEntity.Attributes outputAttributes = new AbstractBaseEntity.Attributes();
        final List<com.lanveto.udm.schema.udm2.AttributeCType> outputAttributeChildList = new ArrayList<>();

        if (inputAttributes != null) {
            for (AttributeCType inputAttribute : inputAttributes.getAttribute()) {
                // Attribute names are compared exactly, so differently cased names are translated
                // as ordinary attributes.
                if ("transformationmatrix".equals(inputAttribute.getName()) ||
                    "transformationmatrixisrelative".equals(inputAttribute.getName())) {
                    if (itemCType == null) {
                        throw unresolvedRelationMatrix(inputRelation);
                    }
                    if(!(itemCType instanceof PartCType)) {
                        throw new IllegalStateException(
                                "Cannot set transformation matrix on right entity which is not a part; " +
                                        "obtained from relation with ID '" + inputRelation.getId() +
                                        " and relation name '" + inputRelation.getDisplayName()
                                        + "'; " +
                                        "right type: '" + itemCType.getContentDefinitionType() + "'"
                        );
                    }
                    PartCType partCType = (PartCType) itemCType;
                    TransformationMatrixCType matrix =
                            partCType.getTransformationMatrix();
                    // A part with no matrix gets a new one; either way the matrix is set back on
                    // the part below.
                    if (matrix == null) {
                        matrix = new TransformationMatrixCType();
                    }
                    if ("transformationmatrix".equals(inputAttribute.getName())) {
                        List<Double> matrixList = matrix.getTransformationMatrix();
                        matrixList.clear();
                        // The content is split on single spaces and each token parsed, so "1 0 0
                        // 1" gives four doubles. Any earlier values are cleared first, and a
                        // doubled space yields an empty token that makes parsing throw.
                        String[] numberStrs = inputAttribute.getContent().split(" ");
                        for (String numberStr : numberStrs) {
                            Double numberDouble = Double.parseDouble(numberStr);
                            matrixList.add(numberDouble);
                        }
                    } else {
                        // Boolean.parseBoolean gives true only for "true" in any case; every other
                        // value, including null, gives false.
                        matrix.setTransformationMatrixIsRelative(Boolean.parseBoolean(inputAttribute.getContent()));
                    }
                    partCType.setTransformationMatrix(matrix);
                }
                else {
                    // Ordinary attributes keep their input order in the result.
                    com.lanveto.udm.schema.udm2.AttributeCType translatedAttrib = TranslatorUtils.translateAttrib(inputAttribute);
                    outputAttributeChildList.add(translatedAttrib);
                }
            }
            // Attributes stay an empty container when the input had no attribute block.
            outputAttributes.getAttribute().addAll(outputAttributeChildList);
        }
        return outputAttributes;
    }

    /**
     * Lazily creates the output header so that several steps can share one instance.
     */
    protected com.lanveto.udm.schema.udm2.UDMCType.Header getOrCreateHeader(
            com.lanveto.udm.schema.udm2.UDMCType outputObject) {
        if(outputObject.getHeader() == null) {
            outputObject.setHeader(new com.lanveto.udm.schema.udm2.UDMCType.Header());
        }
        return outputObject.getHeader();
    }

    @Override
    protected JAXBElement<com.lanveto.udm.schema.udm2.UDMCType> GetJaxbElement(com.lanveto.udm.schema.udm2.UDMCType inputObject) {
        // Namespace URI, local name "UDM" and prefix "UDM" form the output root element's name.
        QName qn = new QName("http://schemas.lanveto.com/AltairUDM", "UDM", "UDM");
        // Stamps the schema version on the given object itself before it is wrapped.
        inputObject.setSchemaVersion(12.0);
        return new JAXBElement<>(qn ,com.lanveto.udm.schema.udm2.UDMCType.class,inputObject);
    }

    @Override
    protected Unmarshaller CreateUnmarshaller(Class<UDMCType> inputClass)throws JAXBException {
        Utils.throwIfNull(inputClass, "clazz");
        // The class argument must be non-null, but the unmarshaller always comes from the version
        // 1 context.
        return contextV1.createUnmarshaller();
    }

    @Override
    protected Unmarshaller CreateOutputUnmarshaller(Class<com.lanveto.udm.schema.udm2.UDMCType> outputClass)throws JAXBException {
        Utils.throwIfNull(outputClass, "clazz");
        return  contextV2.createUnmarshaller();
    }

    @Override
    protected Class<UDMCType> GetInputClassObject() {
        return UDMCType.class;
    }

    @Override
    protected Class<com.lanveto.udm.schema.udm2.UDMCType> GetOutputClassObject() {
        return com.lanveto.udm.schema.udm2.UDMCType.class;
    }

    @Override
    protected StreamWriterDelegate GetStreamWriterDelegate(XMLStreamWriter writer) {
        // Wraps each output writer in the NoNamespaceStreamWriterDelegate.
        return (new NoNamespaceStreamWriterDelegate(writer));
    }

    @Override
    protected File GetInputSchema() {
            // Both schema paths are resolved against the same base directory used for the mapping
            // config files.
            return new File(Utils.getBaseDevDirectory(),"schema/udm1/UDM.xsd");
    }

    @Override
    protected File GetOutputSchema() {
        return new File(Utils.getBaseDevDirectory(),"schema/udm2/UDM_2.0.xsd");
    }

    /**
     * Delegates to the content-definition mapper loaded at construction or through SetMappingFile.
     */
    public String getNewCDefName(String oldCDef){
        return _cdefNameMapper.getNewName(oldCDef);
    }

    @Override
    public String getNewAttribName(String oldAttribName){
        // Delegates to the attribute mapper, which has no value if its config file was absent and
        // no mapping file was set.
        return _attribNameMapper.getNewName(oldAttribName);
    }


}
