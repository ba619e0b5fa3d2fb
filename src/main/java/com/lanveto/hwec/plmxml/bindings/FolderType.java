/*
 * Binds a managed element whose folderContentRefs attribute holds a whitespace-separated list of
 * plain string ids, not resolved IDREFs.
 */
package com.lanveto.hwec.plmxml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderType")
public class FolderType
        extends ManagedBase {

    @XmlAttribute(name = "folderContentRefs")
    protected List<String> folderContentRefs;

    /**
     * Creates the list on first call and returns the live instance; add entries to populate it.
     */
    public List<String> getFolderContentRefs() {
        if (folderContentRefs == null) {
            folderContentRefs = new ArrayList<String>();
        }
        return this.folderContentRefs;
    }
}
