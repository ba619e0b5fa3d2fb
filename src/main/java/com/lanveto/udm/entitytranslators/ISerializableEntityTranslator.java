/*
 * Contract mapping one Serializable value to another, with no checked exceptions declared.
 */
package com.lanveto.udm.entitytranslators;

import java.io.Serializable;

public interface ISerializableEntityTranslator {
	public Serializable translate(Serializable source);
}
