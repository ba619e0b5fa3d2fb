/*
 * Contract for converting a source object of type T into a U.
 */
package com.lanveto.udm.entitytranslators;

public interface IEntityTranslator<T, U> {
    U translate(T source) throws Exception;
}
