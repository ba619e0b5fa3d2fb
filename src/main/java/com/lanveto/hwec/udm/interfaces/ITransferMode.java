/*
 * Gives read access to the PLMXML binding objects of one transfer: list getters return product
 * revisions, datasets, external files, forms, products and occurrences, while single getters
 * return the product definition, product view and revision rule. Every method declares Exception,
 * so callers must handle a failure from any lookup.
 */
package com.lanveto.hwec.udm.interfaces;

import com.lanveto.hwec.plmxml.bindings.DataSetType;
import com.lanveto.hwec.plmxml.bindings.ExternalFileType;
import com.lanveto.hwec.plmxml.bindings.FormType;
import com.lanveto.hwec.plmxml.bindings.OccurrenceType;
import com.lanveto.hwec.plmxml.bindings.ProductDefType;
import com.lanveto.hwec.plmxml.bindings.ProductRevisionType;
import com.lanveto.hwec.plmxml.bindings.ProductType;
import com.lanveto.hwec.plmxml.bindings.ProductViewType;
import com.lanveto.hwec.plmxml.bindings.RevisionRuleType;

import java.util.List;

public interface ITransferMode
{
	public List<ProductRevisionType> GetProductRevisionRefs() throws Exception;
	public List<DataSetType> GetDataSetRefs() throws Exception;
	public List<ExternalFileType> GetExternalFileRefs() throws Exception;
	public List<FormType> GetFormRefs() throws Exception;
	public List<ProductType> GetProductRefs() throws Exception;
	public ProductDefType GetProductDefRef() throws Exception;
	public ProductViewType GetProductViewRef() throws Exception;
	public List<OccurrenceType> GetOccurrenceRefs() throws Exception;
	public RevisionRuleType GetRevisionRuleRef() throws Exception;
}
