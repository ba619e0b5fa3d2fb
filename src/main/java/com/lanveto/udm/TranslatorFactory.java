/*
 * Turns input objects into translated ones by choosing an entity translator, with one factory
 * cached per package name. The generic translate path loads a translator class by reflection,
 * naming it from the factory's package and the input's simple class name. The Serializable path
 * reads a JAXBElement's declared type and picks one of two fixed translators. Each call creates a
 * new translator instance.
 */
package com.lanveto.udm;

import com.lanveto.udm.entitytranslators.COSSlotCOSCOSCTypeTranslator;
import com.lanveto.udm.entitytranslators.COSSlotCOSEntityCTypeTranslator;
import com.lanveto.udm.entitytranslators.IEntityTranslator;
import com.lanveto.udm.entitytranslators.ISerializableEntityTranslator;
import com.lanveto.udm.schema.udm1.COSSlotCOSCType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TranslatorFactory {
	/**
	 * Keyed by package name; getInstance adds entries and nothing here removes them.
	 */
	protected static Map<String, TranslatorFactory> factoryList;
	static final Logger logger = LoggerFactory.getLogger(TranslatorFactory.class);
	static {
		factoryList = new HashMap<String, TranslatorFactory>();
	}
	
	protected TranslatorFactory() {
		
	}
	
	String packageName = null;
	
	public static TranslatorFactory getInstance(String packageName) {
		if (factoryList.containsKey(packageName))
			return factoryList.get(packageName);
		
		TranslatorFactory instance = new TranslatorFactory();
		instance.packageName = packageName;
		factoryList.put(packageName, instance);
		return instance;
	}
	
	/*
	 * Loads the translator named "<simple class name>Translator" from packageName.
	 */
	protected <A,T,U> IEntityTranslator<T,U> getTranslator(final A inputObj) throws Exception {
		// For package p and an input whose simple class name is Foo, this loads p.FooTranslator
		// through its no-argument constructor.
		return (IEntityTranslator<T,U>) Class
				.forName(packageName + new String(".") + inputObj.getClass().getSimpleName() + "Translator")
				.getDeclaredConstructor().newInstance();
	}
	
	/*
	 * Picks the translator from the declared type of the JAXBElement; null if none matches.
	 */
	protected ISerializableEntityTranslator getTranslator(final Serializable inputObj) {
		ISerializableEntityTranslator translator = null;
		// The input is cast to JAXBElement, and its declared type is compared by identity against
		// COSSlotCOSCType.Entity and COSSlotCOSCType.COS.
		if (((JAXBElement<? extends Object>) inputObj).getDeclaredType() == COSSlotCOSCType.Entity.class) {
			translator = new COSSlotCOSEntityCTypeTranslator();
		} else if (((JAXBElement<? extends Object>) inputObj).getDeclaredType() == COSSlotCOSCType.COS.class) {
			translator = new COSSlotCOSCOSCTypeTranslator();

		}
		return translator;
	}
	

	/**
	 * Java picks between this overload and the Serializable one from the argument's static type,
	 * so a Serializable value typed as Object still goes through the reflection path.
	 */
	public <A,B> B translate(final A inputObj) throws Exception {
		IEntityTranslator<A,B> translator = getTranslator( inputObj);
		return translator.translate(inputObj);
	}
	
	public Serializable translate(final Serializable inputObj) {
		ISerializableEntityTranslator translator = getTranslator(inputObj);
		return (translator.translate( inputObj));
	}
}
