package com.lanveto.schemas.pdmc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 ItemRev types
 *             
 * 
 * <p>itemRevsCType complex type의 Java 클래스입니다.
 * 
 * <p>다음 스키마 단편이 이 클래스에 포함되는 필요한 콘텐츠를 지정합니다.
 * 
 * <pre>
 * &lt;complexType name="itemRevsCType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.lanveto.com/pdmc}itemRev" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "itemRevsCType", propOrder = {
    "itemRev"
})
public class ItemRevsCType {

    // The schema needs at least one itemRev. An empty or untouched list marshals to no itemRev
    // elements, and nothing here stops that.
    @XmlElement(required = true)
    protected List<ItemRevCType> itemRev;

    /**
     * Gets the value of the itemRev property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the itemRev property.
     * 
     * <p>
     * 예를 들어 다음과 같이 합니다.
     * <pre>
     *    getItemRev().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * 다음 Java 형식의 오브젝트가 포함되었습니다.
     * {@link ItemRevCType }
     * 
     * 
     */
    public List<ItemRevCType> getItemRev() {
        // The list is created on first access, so this getter never returns null. That holds even
        // after unmarshalling a document without itemRev, when the field is still null.
        if (itemRev == null) {
            itemRev = new ArrayList<ItemRevCType>();
        }
        return this.itemRev;
    }

}
