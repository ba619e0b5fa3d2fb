package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Inherits the elements of GenericRequest; itemList is written after them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uploadFile", propOrder = {
    "itemList"
})
public class UploadFile
    extends GenericRequest
{

    // Optional element; null when the request carries no item list.
    protected ItemRevsCType itemList;

    /**
     * Gets the value of the itemList property.
     * 
     * @return
     *         possible object is
     *         {@link ItemRevsCType }
     *         
     */
    public ItemRevsCType getItemList() {
        return itemList;
    }

    /**
     * Sets the value of the itemList property.
     * 
     * @param value
     *            allowed object is
     *            {@link ItemRevsCType }
     *            
     */
    public void setItemList(ItemRevsCType value) {
        this.itemList = value;
    }

}
