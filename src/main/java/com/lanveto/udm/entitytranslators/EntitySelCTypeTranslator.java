/*
 * Declares an empty class with no fields or methods.
 */
package com.lanveto.udm.entitytranslators;

public class EntitySelCTypeTranslator {
}
