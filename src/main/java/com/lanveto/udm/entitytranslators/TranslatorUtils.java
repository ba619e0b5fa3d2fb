/*
 * Static helpers that turn udm1 schema fragments into their udm2 counterparts for the entity
 * translators. Attributes, any-data blocks and coordinate-system slot definitions are rebuilt
 * field by field. The slot definition's mixed content is walked entry by entry, and each
 * recognised JAXB element is rewrapped around a fresh udm2 object. Entity selections and JAXB
 * entries of serializable lists go instead to the TranslatorFactory instance for the translator
 * package. AddEntityToCompositionList links a separately stored entity to its owner by reference.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.TranslatorFactory;
import com.lanveto.udm.Utils;
import com.lanveto.udm.schema.udm1.COSXYZCoordinatesCType;
import com.lanveto.udm.schema.udm1.EntitySelectionCType;
import com.lanveto.udm.schema.udm2.AnyDataCType;
import com.lanveto.udm.schema.udm2.AttribSType;
import com.lanveto.udm.schema.udm2.AttributeCType;
import com.lanveto.udm.schema.udm2.COSSlotDefEntCType;
import com.lanveto.udm.schema.udm2.COSSlotDefEntCType.Entity;
import com.lanveto.udm.schema.udm2.COSSlotDefEntCType.Node;
import com.lanveto.udm.schema.udm2.COSSlotDefEntCType.Point;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.ItemCType.Compositions;
import com.lanveto.udm.schema.udm2.RefIdGrpCDefCType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class TranslatorUtils {

	/**
	 * The two special cases are matched on value() case-insensitively; every other type falls back
	 * to its udm1 constant name. Such a type therefore needs a udm2 constant with exactly that
	 * name, or valueOf throws IllegalArgumentException. Example: a password attribute becomes
	 * STRING.
	 */
	public static AttribSType getAttribSTypeV2(com.lanveto.udm.schema.udm1.AttribSType inputType) {
		AttribSType result = null;

		if ("passwordSType".equalsIgnoreCase(inputType.value())) {
			result = AttribSType.valueOf("STRING");
		} else if ("trfMatrixSType".equalsIgnoreCase(inputType.value())) {
			// Transformation-matrix attributes are rejected outright, so translateAttrib also
			// throws for them.
			throw new IllegalArgumentException("Cannot convert transformation matrix attribute directly - need to move it to child part");
		} else
			result = AttribSType.valueOf(inputType.name());
		return result;
	}

	public static AttributeCType translateAttrib(com.lanveto.udm.schema.udm1.AttributeCType attrib) {
		AttributeCType result = new AttributeCType();

		result.setContent(attrib.getContent());
		result.setDescription(attrib.getDescription());
		result.setDisplayName(attrib.getDisplayName());
		result.setId(attrib.getId());
		result.setModifiedSinceImport(attrib.isModifiedSinceImport());

		// the attribute name "uniqueName" is written in lower case
		String n = attrib.getName();
		// The match is exact and case-sensitive, so "uniqueName" becomes "uniquename" while
		// "UniqueName" is left alone. A null name throws NullPointerException here.
		if (n.equals("uniqueName")) {
			n = n.toLowerCase();
		}
		result.setName(n);

		result.setOrderIndex(attrib.getOrderIndex());
		result.setParameterName(attrib.getParameterName());
		result.setType(getAttribSTypeV2(attrib.getType()));

		return result;

	}

	protected static AnyDataCType translateAnyDataCType(com.lanveto.udm.schema.udm1.AnyDataCType in) {
		AnyDataCType out = new AnyDataCType();
		if (in.getSchemaURL() != null)
			out.setSchemaURL(in.getSchemaURL());
		if (in.getAny() != null) {
			// Any
			Element e, newElem;

			for (Object basE : in.getAny()) {
				// Each any entry must be a DOM Element, or the cast throws ClassCastException. The
				// deep clone keeps the output from sharing nodes with the input document.
				e = (Element) basE;
				newElem = (Element) e.cloneNode(true);
				out.getAny().add(newElem);
			}
		}
		if (in.getOtherAttributes() != null)
			out.getOtherAttributes().putAll(in.getOtherAttributes());
		return out;
	}

	protected static COSSlotDefEntCType translateCOSSlotDefEntCType(com.lanveto.udm.schema.udm1.COSSlotDefEntCType in) {
		COSSlotDefEntCType out = new COSSlotDefEntCType();

		// Display name and content are copied only when present. Content goes through
		// translateContent so that nested entities are rebuilt as udm2 types.
		if (in.getDisplayName() != null)
			out.setDisplayName(in.getDisplayName());
		if (in.getContent() != null)
			out.getContent().addAll(translateContent(in.getContent()));
		return out;
	}

	/**
	 * Does the actual translation for entities, through the translator factory.
	 */
	protected static ItemCType translateEntitySel(EntitySelectionCType in) throws Exception {

		// The factory chooses the translator for the selection. The result must be a udm2
		// ItemCType, or the cast throws.
		TranslatorFactory factory = TranslatorFactory.getInstance(Utils.UDMV1ToV12TranslatorPackageName);
		ItemCType entity = (ItemCType) factory.translate(in);

		return entity;
	}

	// Helpers
	/**
	 * Does the actual translation for the COSSlotDefEntCType content property.
	 */
	private static List<Serializable> translateContent(List<Serializable> in) {

		// Walks the mixed content in order. Plain entries such as text are kept unchanged, and
		// JAXB elements holding an entity, node, point or coordinates are translated and rewrapped
		// under a matching element name. JAXB elements holding any other value are dropped.
		// Example: text, Entity, text becomes text, translated Entity, text.
		List<Serializable> out = new ArrayList<>();
		JAXBElement jElement = null;
		// find nodes with entity ids
		for (Serializable entry : in) {
			// Reset for every entry so that an element built in an earlier iteration is not added
			// a second time.
			jElement = null;
			if (entry instanceof JAXBElement<?>) {
				JAXBElement<?> jEntry = (JAXBElement<?>) entry;

				com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Entity inEntity;
				if (jEntry.getValue() instanceof com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Entity) {
					inEntity = (com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Entity) jEntry.getValue();

					COSSlotDefEntCType.Entity translatedEntity = translateEntity(inEntity);
					QName qname = new QName("http://schemas.lanveto.com/AltairUDM", "Entity", "Entity");

					jElement = new JAXBElement(qname, COSSlotDefEntCType.Entity.class, translatedEntity);
					jElement.setNil(false);
					jElement.setValue(translatedEntity);
				} else if (jEntry.getValue() instanceof com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Node) {
					com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Node inNode = (com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Node) jEntry.getValue();

					COSSlotDefEntCType.Node translatedNode = translateNode(inNode);
					QName qname = new QName("http://schemas.lanveto.com/AltairUDM", "Node", "Node");

					jElement = new JAXBElement(qname, COSSlotDefEntCType.Node.class, translatedNode);
					jElement.setNil(false);
					jElement.setValue(translatedNode);
				} else if (jEntry.getValue() instanceof com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Point) {
					com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Point inPoint = (com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Point) jEntry.getValue();
					COSSlotDefEntCType.Point transEntity = translatePoint(inPoint);

					QName qName = new QName("http://schemas.lanveto.com/AltairUDM", "Point", "Point");
					jElement = new JAXBElement(qName, COSSlotDefEntCType.Point.class, transEntity);
					jElement.setNil(false);
					jElement.setValue(transEntity);
				} else if (jEntry.getValue() instanceof COSXYZCoordinatesCType) {
					COSXYZCoordinatesCType inPointCoords = (COSXYZCoordinatesCType) jEntry.getValue();
					com.lanveto.udm.schema.udm2.COSXYZCoordinatesCType transPointCoords = translateCOSXYZCoordinatesCType(inPointCoords);

					QName qName = new QName("http://schemas.lanveto.com/AltairUDM", "Coordinates", "Coordinates");
					jElement = new JAXBElement(qName, com.lanveto.udm.schema.udm2.COSXYZCoordinatesCType.class, transPointCoords);
					jElement.setNil(false);
					jElement.setValue(transPointCoords);
				}
			} else {
				// not a JAXBElement!
				out.add(entry);
			}
			// add node if not null
			if (jElement != null) {
				out.add(jElement);
			}
		}

		return out;
	}

	private static Entity translateEntity(com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Entity in) {
		Entity outEntity = new Entity();

		// A missing id or fallback stays unset; a present fallback is rebuilt as udm2 coordinates.
		if (in.getId() != null)
			outEntity.setId(in.getId());
		if (in.getFallback() != null)
			outEntity.setFallback(translateCOSXYZCoordinatesCType(in.getFallback()));

		return outEntity;
	}

	/**
	 * Nodes, like points below, carry over only their id.
	 */
	private static Node translateNode(com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Node in) {
		Node outNode = new Node();

		if (in.getId() != null)
			outNode.setId(in.getId());

		return outNode;
	}

	private static Point translatePoint(com.lanveto.udm.schema.udm1.COSSlotDefEntCType.Point in) {
		Point outPoint = new Point();

		if (in.getId() != null)
			outPoint.setId(in.getId());

		return outPoint;
	}

	private static com.lanveto.udm.schema.udm2.COSXYZCoordinatesCType translateCOSXYZCoordinatesCType(com.lanveto.udm.schema.udm1.COSXYZCoordinatesCType in) {
		com.lanveto.udm.schema.udm2.COSXYZCoordinatesCType out = new com.lanveto.udm.schema.udm2.COSXYZCoordinatesCType();

		// The three coordinates are copied unconditionally, without checking for missing values.
		out.setX(in.getX());
		out.setY(in.getY());
		out.setZ(in.getZ());

		return out;
	}
	
	/**
	 * Replaces the target's compositions with a single reference to the given entity.
	 */
	static public void AddEntityToCompositionList(ItemCType target, ItemCType entity, String groupName) {
		// The reference holds only the entity's content definition type, the group name and its
		// id, so the entity itself must be stored elsewhere, as the callers do through the
		// aggregated item list. Calling this twice on one target keeps only the last reference.
		RefIdGrpCDefCType compositionComponent = new RefIdGrpCDefCType();
		compositionComponent.setContentDefinitionType(entity.getContentDefinitionType());
		compositionComponent.setGroupName(groupName);
		compositionComponent.setRefId(entity.getId());

		// add composition component to list
		List<RefIdGrpCDefCType> compositionList = new ArrayList<RefIdGrpCDefCType>();
		compositionList.add(compositionComponent);

		Compositions compositions = new Compositions();
		compositions.getComposition().addAll(compositionList);

		target.setCompositions(compositions);
	}
	
	static public List<Serializable> AddSerializableListToEntity(List<Serializable> inputList){
		List<Serializable> outputList = new ArrayList<Serializable>();
		for(Serializable each:inputList) {
			// The exact class comparison sends only entries whose runtime class is JAXBElement
			// itself to the factory. Subclasses and all other entries are copied unchanged, and
			// the order is kept.
			if(each.getClass()==JAXBElement.class) {
				// translate
				outputList.add(TranslatorFactory.getInstance(Utils.UDMV1ToV12TranslatorPackageName).translate(each));
			}
			else {
				outputList.add(each);
			}
		}
		return outputList;
	}

}
