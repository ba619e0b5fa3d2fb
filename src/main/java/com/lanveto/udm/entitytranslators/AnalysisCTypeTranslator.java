/*
 * Translates a udm1 analysis into a udm2 AnalysisCType. The public translate creates a fresh
 * target, the parent translator fills the common item fields, and then the nested analysis items
 * are rebuilt entry by entry. Each source entry becomes one new target entry, with its item id,
 * parent id and state copied when present.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.AnalysisCType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnalysisCTypeTranslator extends ItemCtypeTranslator
		implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {
	final static Logger logger = LoggerFactory.getLogger(PartCTypeTranslator.class);

	@Override
	protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType sourceBase,
			com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
		// This cast succeeds when the parent returns the same AnalysisCType it was given.
		// sourceBase must likewise be a udm1 AnalysisCType, or the next cast throws
		// ClassCastException.
		AnalysisCType analysisTarget = (AnalysisCType) super.translate(sourceBase, target);

		com.lanveto.udm.schema.udm1.AnalysisCType source = (com.lanveto.udm.schema.udm1.AnalysisCType) sourceBase;
		// A missing analysis-items container leaves the target's container unset rather than
		// empty.
		if (source.getAnalysisItems() != null) {
			analysisTarget.setAnalysisItems(translateAnalysisItem(source.getAnalysisItems()));
		}

		return analysisTarget;
	}

	@Override
	public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
		return translate(source, new AnalysisCType());
	}

	private static AnalysisCType.AnalysisItems translateAnalysisItem(
			com.lanveto.udm.schema.udm1.AnalysisCType.AnalysisItems analysisItems) {
		AnalysisCType.AnalysisItems items = new AnalysisCType.AnalysisItems();

		List<com.lanveto.udm.schema.udm2.AnalysisSeqAItemAttribCType> list = new ArrayList<com.lanveto.udm.schema.udm2.AnalysisSeqAItemAttribCType>();
		com.lanveto.udm.schema.udm2.AnalysisSeqAItemAttribCType itemType = null;

		// Entries are never skipped. Two source items yield two target items in the same order,
		// even if every field of an entry is null.
		for (com.lanveto.udm.schema.udm1.AnalysisSeqAItemAttribCType analysisItem : analysisItems.getAnalysisItem()) {

			itemType = new com.lanveto.udm.schema.udm2.AnalysisSeqAItemAttribCType();
			if (analysisItem.getAnalysisItemId() != null) {
				itemType.setAnalysisItemId(analysisItem.getAnalysisItemId());
			}
			if (analysisItem.getParentId() != null) {
				itemType.setParentId(analysisItem.getParentId());
			}
			if (analysisItem.getState() != null) {
				itemType.setState(analysisItem.getState());
			}
			list.add(itemType);

		}
		items.getAnalysisItem().addAll(list);
		return items;
	}

}
