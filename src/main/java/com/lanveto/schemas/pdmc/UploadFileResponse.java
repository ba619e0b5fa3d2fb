/*
 * JAXB binding for the uploadFileResponse schema type, carrying only the fields inherited from
 * FaultInfo.
 */
package com.lanveto.schemas.pdmc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uploadFileResponse")
public class UploadFileResponse
    extends FaultInfo
{


}
