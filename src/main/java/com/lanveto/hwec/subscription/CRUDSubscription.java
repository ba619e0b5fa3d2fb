package com.lanveto.hwec.subscription;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.SubscriptionCfgReader;
import com.lanveto.schemas.interfaces.ISubscription;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.threads.CommonPollerService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Create, update and delete operations on the part subscription file.
 * 
 */
public class CRUDSubscription extends ConfigReader
{
	// logger
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	/**
	 * Holds the comma-separated names of parts rejected during one addUpdateSubscriptionFile call.
	 */
	private static String m_errMsg;
	/**
	 * @enum SubscribedPartAttributes
	 * 
	 *       The list of attributes for an object of the class Subscription <p>
	 * @see Subscription
	 */
	public enum SubscribedPartAttributes
	{
		/**
		 * These strings serve both as XML attribute names and as request property names.
		 * validateProperties rejects any property not listed here.
		 */
		PDM_NAME("pdmName"), ID("id"), NAME("name"), REVISION("revision"), UID("uid"), LATEST_UID("latestUid"), LATEST_REVISION("latestRevision"), MODIFIED_DATE("modifiedDate"),OWNER("owner"),
		TYPE("type"), REPOSITORY("repository"),PARTREV_STATE("state"), CHECK_INTERVAL("checkInterval"), PART_PROPERITIES("partProperties"), SPECIAL_IDENTIFIER("Altair_id");
		private final String m_attr;

		/**
		 * Constructor.
		 * 
		 * @param attr
		 *            Subscribed Part Attribute.
		 */
		private SubscribedPartAttributes(String attr)
		{
			this.m_attr = attr;
		}

		/**
		 * Retrieve the name of the parameter in the XML file.
		 * 
		 * @return The name of the parameter in the XML file.
		 */
		public final String getName()
		{
			return this.m_attr;
		}
	}

	   //Verifies that every property name in the list is a known subscribed part attribute
	   public static synchronized  boolean validateProperties(List<Property> list,PDMConnErrorHandler errorHandler)
	   {
		   boolean success = false;
		   SubscribedPartAttributes[] enumconst = SubscribedPartAttributes.values();

		   for (Property p:list) { 
		       success = false;
		       String name = p.getName();
		       for (SubscribedPartAttributes  e: enumconst)
		       	if(e.getName().compareToIgnoreCase(name) == 0)
		       		{
		       		success = true;
		       		}
		       if (success == false)
		       {
		    	   errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_PROPERTY,": " + name);
		    	   return success;
		    	   }
		   }
		   return true;
	   }
	   
	   
	/**
	 * Modifies the subscription to part to XML file including attributes.
	 * @param errCode 
	 * 
	 * @param part The part to add to XML file.
	 * @throws Exception 
	 */
	public static synchronized boolean   addUpdatePartSubscription(String pdmName, Subscription part, String origUid, String origName, boolean update, PDMConnErrorHandler errCode) throws Exception
	{
		if (!validateXml(pdmName,errCode))
			return false;
		
			// The map is changed before the file is written. If writing fails, the map and the
			// file disagree until the next parse reloads the file.
			if (!addUpdateSubscriptionToMap(pdmName, part,  origUid, origName, update,errCode))
			{
				return false;
			}
			else
			{
				// Write the subscriptions to the XML file
				writeXmlFile();
				// This is logged for both add and update. On the add path errCode is not set to
				// OK, so the caller's earlier status stands.
				String msg = "You are now subscribed to a part " + part.getPartId() + ".";
				logger.info(msg);
				return true;
			}
	}

	/**
	 * Deletes the subscription to part from XML file including attributes.
	 * 
	 * @param idPart
	 *            UID of the part to remove from XML file.
	 * @throws Exception 
	 */
	public static synchronized boolean   deletePartFromSubscriptionFile(String pdmName, String idPart, PDMConnErrorHandler errCode) throws Exception
	{
		if (!validateXml(pdmName,errCode))
			return false;
		
		if(!deleteSubscriptionFromMap(pdmName, idPart,errCode))
		{
			return false;
		}
		else
		{
			// Write the subscriptions to the XML file
			writeXmlFile();
			String msg = "Subscription to Part UId \"" + idPart  + "\" was deleted.";
			logger.info(msg);
			// Return true to indicate success.
			errCode.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK, msg);
			return true;
		}
	}

	/**
	 * Updates a subscription to part.
	 * 
	 * @param part
	 *            The new values for the part in the XML file.
	 * @throws Exception
	 */
	public static synchronized boolean   updatePartInSubscriptionFile(String pdmName, Subscription part, PDMConnErrorHandler errCode) throws Exception
	{
		if (!validateXml(pdmName, errCode))
			return false;
		
		
		// Update subscription in map
		if(!updateSubscriptionToMap(pdmName, part,errCode))
		{
			return false;
		}
		else
		{
			// Write the subscriptions to the XML file
			writeXmlFile();
			String msg = "Subscription to part \"" + part.getPartId()  + "\" was updated.";
			logger.info(msg);
			errCode.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK, msg);
			// Return true to indicate success.
			return true;
		}
	}

	/**
	 * Adds the subscription to the map if not exists.
	 * 
	 * @param pdmName
	 *            The name of the PDMSystem node
	 * @param part
	 *            The part to add
	 * @return False if the PDM System Name is not included in the subscriptions 
	 *            file OR if another subscription with same part Uid exist.
	 */
	private static synchronized boolean addUpdateSubscriptionToMap(String pdmName, Subscription part, String origUid, String origName, boolean update, PDMConnErrorHandler errCode)
	{
		// If there is not already a pdmName node in the file.
		if (!SubscriptionCfgReader.getInstance().getSubscriptionMap().containsKey(pdmName))
		{
			String strError = "Cannot add part. Subscription file does not contain PDM system \"" + pdmName + "\".";
			logger.debug(strError);
			errCode.SetError(strError);
			return false;
		}

		String partUid = part.getPartUid();
		String partName = part.getPartName();
		// If the system is not an update operation - check that the part UId
		// is not already in the map - since Uid must be unique !
		if(!update)
		{
			Subscription s1 = SubscriptionCfgReader.getInstance().getSubscribedPartByUid(pdmName, partUid);
		    // check also or part name is unique.
			Subscription s2 = SubscriptionCfgReader.getInstance().getSubscribedPartByPartName(pdmName, partName);
			// A part is rejected as a duplicate only when both its UID and its name already match
			// existing entries, which may be two different entries. A part whose name matches but
			// whose UID is new passes this check.
			if (s1 != null && s2 != null)
			{
				// Names of rejected parts collect in m_errMsg, newest first. Starting from "", a
				// rejected "A" gives "A," after trim, and a later "B" gives "B, A,". The trailing
				// comma is removed once the batch ends.
				m_errMsg = s2.getPartName() + ", " + m_errMsg;
				m_errMsg = m_errMsg.trim();
		    	errCode.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_INFO_SUBSCRIBE2);
				return false;
			}

			// A null UID, or a UID already present, falls to the else branch with
			// PDMCONN_INFO_SUBSCRIBE1. The successful add path leaves errCode untouched, so an
			// earlier code from the same batch survives it.
			if (partUid != null && s1 == null)
			{
				SubscriptionCfgReader.getInstance().getSubscriptionMap().get(pdmName).add(part);
				return true;
			}
			else
			{
				m_errMsg = part.getPartName() + ", " + m_errMsg;
				m_errMsg = m_errMsg.trim();
		    	errCode.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_INFO_SUBSCRIBE1);
			}
		}
		else
		{
			// The entry to replace is found by origUid, the UID sent in the request, while the
			// replacement carries the UID resolved for the part, so the two may differ. The
			// replacement is appended, which moves the part to the end of its list.
			Subscription updatePart = SubscriptionCfgReader.getInstance().getSubscribedPartByUid(pdmName, origUid);
			// Check that part already exist.
			if (partUid != null && updatePart != null)
			{
				// Remove the old part
				SubscriptionCfgReader.getInstance().getSubscriptionMap().get(pdmName).remove(updatePart);
				// Add the new part
				SubscriptionCfgReader.getInstance().getSubscriptionMap().get(pdmName).add(part);
				errCode.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
				return true;
			}
			String strError = "Cannot update subscription. Part with UId \"" + origUid + "\" does not exist.";
			logger.debug(strError);
			errCode.SetError(strError);
		}
		
		return false;
	}

	/**
	 * Replaces an existing subscription in the map.
	 * 
	 * @param pdmName
	 *            The name of the PDMSystem node
	 * @param part
	 *            The new values for the part
	 * @return False if the PDM System Name is not included in the subscriptions
	 *         file OR if no subscription with the part Uid exists.
	 */
	private static synchronized boolean updateSubscriptionToMap(String pdmName, Subscription part, PDMConnErrorHandler errCode)
	{
		// If there is not already a pdmName node in the file.
		if (!SubscriptionCfgReader.getInstance().getSubscriptionMap().containsKey(pdmName))
		{
			String strError = "Cannot update part. Subscription file does not contain PDM system \"" + pdmName + "\".";
			logger.debug(strError);
			errCode.SetError(strError);
			return false;
		}

		String partUid = part.getPartUid();

		// Check that part already exist.
		if (partUid != null && SubscriptionCfgReader.getInstance().getSubscribedPartByUid(pdmName, partUid) != null)
		{
			// Removing every entry with the UID before appending leaves exactly one entry for it,
			// placed at the end of the list.
			deleteEntryInList(pdmName, partUid);
			
			SubscriptionCfgReader.getInstance().getSubscriptionMap().get(pdmName).add(part);
			return true;
		}
		else
		{
			String strError = "Cannot update subscription. Part \"" + part.getPartId() + "\" does not exist.";
			logger.debug(strError);
			errCode.SetError(strError);
			return false;
		}
	}
	
	/**
	 * Removes the subscription from the map.
	 * 
	 * @param pdmName
	 * The name of the PDMSystem node
	 * @param uid
	 *            The part id to remove
	 * @return False if the PDM System Name is not included in the subscriptions
	 *         file or the part is not subscribed
	 */
	private static synchronized boolean deleteSubscriptionFromMap(String pdmName, String uid, PDMConnErrorHandler errCode)
	{
		// If there is not already a pdmName node in the file.
		if (!SubscriptionCfgReader.getInstance().getSubscriptionMap().containsKey(pdmName))
		{
			String strError = "Cannot remove part with UId \"" + uid + "\". Subscription file does not contain PDM system \"" + pdmName + "\".";
			logger.debug(strError);
			errCode.SetError(strError);
			return false;
		}

        // get the actual entry
		Subscription s = SubscriptionCfgReader.getInstance().getSubscribedPartByUid(pdmName, uid);
		if (s == null) // not subscribed !
		{
			String strError = "Cannot remove part with UId \"" + uid + "\". User is not subscribed to a part.";
			logger.debug(strError);
			errCode.SetError(strError);
			return false;
		}
		deleteEntryInList(pdmName, uid);
		return true;
	}
	
	 /**
     * Delete entry with specific part UId
     * 
     * @param pdmName
     *            The name of the PDMSystem node
     * @param partUid
     *            UId value to compare
     */
    private static synchronized void deleteEntryInList(String pdmName, String partUid) 
    {
        List<Subscription> subList = SubscriptionCfgReader.getInstance().getSubscriptionMap().get(pdmName);
        Iterator<Subscription> iter = subList.iterator();
        while (iter.hasNext()) 
        {
            Subscription part = iter.next();
            // Matching ignores case and removes every entry with this UID, not just the first.
            // iter.remove keeps the loop valid while the list shrinks.
            if (part.getPartUid().equalsIgnoreCase(partUid)) 
            {
                iter.remove();                        
            }
        }     
    }

	/**
	 * Checks the validity of the XML file before any operation is executed.
	 * 
	 * @return true if m_subscriptionFile is not empty and the PDM system name is valid.
	 */
	private static synchronized boolean validateXml(String pdmName, PDMConnErrorHandler errCode)
	{
		// A null or empty subscription file path fails every operation before the map is touched.
		if (m_subscriptionFile != null && !(m_subscriptionFile.length() == 0) )
		{	
			
	    	 //check that pdm name is valid
			boolean pdmNameValid = CRUDSubscription.validatePDMSystemName(pdmName);
			 if (!pdmNameValid)
			 {
				 errCode.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_UNSUPPORTED_PDM_SYSTEM, "Name=\"" + pdmName + "\".");
				return false;
			 }	
			
			return true;
		}

		errCode.ThrowError("The required file " + m_subscriptionFile + " does not exist. Please restart the application.");
		return false;
	}

	/**
	 * Writes the changes that were added to the XML file with the appropriate
	 * attributes.
	 */
	private static synchronized void writeXmlFile() throws IOException
	{
		// JDOM Document
		Document doc = new Document();
		// PDMSystem root element
		Element root = new Element("PDMSystem");
		// Add PDMSystem root element to the JDOM Document
		doc.setRootElement(root);
		// Get all the PDM system names in sorted order
		Set<String> pdmSystems = new TreeSet<String>(SubscriptionCfgReader.getInstance().getSubscriptionMap().keySet());
		// TreeSet sorts the system names, so the file lists them alphabetically whatever the map
		// order. Each name becomes an element name, so it must be a legal XML name or JDOM throws
		// when the element is created.
		for (String pdmSystemName : pdmSystems)
		{
			//create pdm node element
			Element pdmSystem = new Element(pdmSystemName);
			//get subscription list
            List<Subscription> subList= SubscriptionCfgReader.getInstance().getSubscriptionMap().get(pdmSystemName);
            if (subList != null)
            	for (Subscription part: subList )
            	{
            		//create part node element
					Element item = new Element("Part");
					// Write the part attributes for each Part element
					writeElementAttributes(item, part);
					pdmSystem.addContent(item);
				}
			root.addContent(pdmSystem);
		}
			
		// Opening the stream truncates the file. It is rebuilt entirely from the map, so any
		// content not held in the map is dropped.
		FileOutputStream fileOutputStream = new FileOutputStream(m_subscriptionFile);
		XMLOutputter xmlOutputter = new XMLOutputter();
		xmlOutputter.setFormat(Format.getPrettyFormat());
		// Write the JDOM Document to the XML file
		xmlOutputter.output(doc, fileOutputStream);
		fileOutputStream.close();
	}

	/**
	 * Re-writes the attributes when the file is modified.
	 * 
	 * @param elem
	 *            JDOM element associated with a part.
	 * @param part
	 *            The new values for the part in the file.
	 */
	private static synchronized void writeElementAttributes(Element elem, Subscription part)
	{
		elem.setAttribute(SubscribedPartAttributes.ID.getName(), part.getPartId());
		elem.setAttribute(SubscribedPartAttributes.NAME.getName(), part.getPartName());
		elem.setAttribute(SubscribedPartAttributes.REVISION.getName(), part.getPartRevision());
		elem.setAttribute(SubscribedPartAttributes.UID.getName(), part.getPartUid());
		elem.setAttribute(SubscribedPartAttributes.LATEST_UID.getName(), part.getPartLatestUid());
		elem.setAttribute(SubscribedPartAttributes.TYPE.getName(), part.getPartType());
		elem.setAttribute(SubscribedPartAttributes.REPOSITORY.getName(), part.getPartRepository());
		elem.setAttribute(SubscribedPartAttributes.CHECK_INTERVAL.getName(), part.getCheckInterval());
		elem.setAttribute(SubscribedPartAttributes.LATEST_REVISION.getName(), part.getPartLatestRev());
		elem.setAttribute(SubscribedPartAttributes.MODIFIED_DATE.getName(), part.getPartModifiedDate());
		elem.setAttribute(SubscribedPartAttributes.OWNER.getName(), part.getPartOwner());
		elem.setAttribute(SubscribedPartAttributes.PARTREV_STATE.getName(), part.getPartRevState());
		// Only this attribute is skipped when null; the others are written exactly as the getters
		// return them.
		if (part.getPartProperities() != null)
			elem.setAttribute("partProperities", part.getPartProperities());
	}

	/**
	 * Helper method for the operations in the <b>Modify Subscription to Parts
	 * File</b> application.
	 * 
	 * @param args
	 *            <br>
	 *            <b>args[0]</b>: Operation. <br>
	 *            <b>args[1]</b>: PDM System Name. <br>
	 *            <b>args[2]</b>: Attribute Id. <br>
	 *            <b>args[3]</b>: Attribute Name. <br>
	 *            <b>args[4]</b>: Attribute Revision. <br>
	 *            <b>args[5]</b>: Attribute Uid <br>
	 *            <b>args[6]</b>: Attribute Latest Uid <br>
	 *            <b>args[7]</b>: Attribute Type. <br>
	 *            <b>args[8]</b>: Attribute Repository. <br>
	 *            <b>args[9]</b>: Attribute Part Revision State. <br>
	 *            <b>args[10]</b>: Attribute checkInterval. <br>
	 *            <b>args[11]</b>: Attribute modifiedDate. <br>
	 *            <b>args[12]</b>: Attribute owner. <br>
	 *            <b>args[13]</b>: Attribute latestRevision.
	 * @throws Exception
	 */
	public synchronized static GenericResponse addUpdateSubscriptionFile(GenericRequest request) throws Exception
	{	    
		
		GenericResponse cmds_response = new GenericResponse();
		PDMConnErrorHandler errCode = new  PDMConnErrorHandler();
		cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
		errCode.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		List<String> uids = new ArrayList<String>();
		boolean isUpdate = false;
	
		List<Property> properties = request.getMoreParameters();
		// The optional second parameter selects update mode. Boolean.valueOf gives true only for
		// "true" in any case; a missing or other value means add.
		if (properties.size() > 1)
			isUpdate= Boolean.valueOf(properties.get(1).getValue());
		
		boolean valid = validateProperties(request.getMoreParameters().get(0).getProperties(), errCode);
		if (!valid)
		{
			cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			return cmds_response;
		}
		
		// The map is reloaded from the file before each request, so the changes below apply to the
		// current file contents, and writeXmlFile writes the whole map back.
		try {SubscriptionCfgReader.getInstance().parseSubscriptionFile(errCode);}
		catch (Exception s)
		{
			cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			return cmds_response;
		}

    	
    	// Reset once per request so the name list covers only this batch. The field is static and
    	// shared with every caller; all methods lock the class, so calls run one at a time.
    	m_errMsg = "";
        //added this to support more then one property name/value. Create struct of Subscription and loop thru all RO UIDs
    	for (ListIterator<Property> itr = request.getMoreParameters().get(0).getProperties().listIterator();itr.hasNext();)    	
    	{
    		//just get pdm name and uid property
    		List<Property> singleProp = itr.next().getProperties();
    		// Each entry of the first parameter holds its own nested property list with one part,
    		// so parts in one request may name different PDM systems.
    		String pdmName = GenericUtils.GetValueFromPropertyList(singleProp, CRUDSubscription.SubscribedPartAttributes.PDM_NAME.getName());
    		//check the subscription file and that pdm name is valid
			 if (!validateXml(pdmName, errCode))
			 {
				 cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
				return cmds_response;
			 }
			 String uid  = GenericUtils.GetValueFromPropertyList(singleProp, CRUDSubscription.SubscribedPartAttributes.UID.getName());
			 String uidNameOrig = GenericUtils.GetValueFromPropertyList(singleProp, CRUDSubscription.SubscribedPartAttributes.NAME.getName());
			 
			 //retrieve localdetails for PDM
			 List<Property> localProps = new Utils().getRequiredProperties(request.getHwecSessionId(), pdmName, uid,errCode);
			Subscription newPart = new Subscription();
			//get other opitonals
            newPart.setCheckInterval(GenericUtils.GetValueFromPropertyList(singleProp, CRUDSubscription.SubscribedPartAttributes.CHECK_INTERVAL.getName()));
            newPart.setPartRepository(GenericUtils.GetValueFromPropertyList(singleProp, CRUDSubscription.SubscribedPartAttributes.REPOSITORY.getName()));

            newPart.setPartUid(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.UID.getName()));
            newPart.setPartLatestUid(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.LATEST_UID.getName()));
            
            newPart.setPartId(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.ID.getName()));
            newPart.setPartName(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.NAME.getName()));
            newPart.setPartRevision(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.REVISION.getName()));
            newPart.setPartLatestRev(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.LATEST_REVISION.getName()));
            newPart.setPartModifiedDate(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.MODIFIED_DATE.getName()));
            newPart.setPartOwner(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.OWNER.getName()));
            newPart.setPartType(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.TYPE.getName()));
            newPart.setPartRevState(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.PARTREV_STATE.getName()));
            newPart.setPartProperities(GenericUtils.GetValueFromPropertyList(localProps, CRUDSubscription.SubscribedPartAttributes.PART_PROPERITIES.getName()));
            
            Property addToReturn = new Property();
            addToReturn.setName("uid");
            addToReturn.setValue(newPart.getPartUid());
            //add element to list
            cmds_response.getMoreParameters().add(addToReturn);

            // uids holds the resolved UIDs already processed in this request, so a part listed
            // twice is added only once. Its "uid" return property is still added above once per
            // entry, even when the UID is null.
            if (!uids.contains(newPart.getPartUid()) && newPart.getPartUid() != null)
    		{
	    		try
	    		{					
					addUpdatePartSubscription(pdmName, newPart, uid, uidNameOrig, isUpdate, errCode);
					uids.add(newPart.getPartUid());		
				}
				catch (Exception e)
				{
					// A failure on one part does not stop the loop. errCode keeps only the most
					// recent status, so a later part can overwrite this message.
					errCode.SetError(e.getMessage());
				}
    		}
    	}

		//if some parts were already subscribed, report their names in the error message
		if (errCode.GetErrorCode() == PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_INFO_SUBSCRIBE1.GetErrCode()
				|| errCode.GetErrorCode() == PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_INFO_SUBSCRIBE2.GetErrCode())
		{
			// Strips the trailing comma left by the trim in addUpdateSubscriptionToMap, so "B, A,"
			// becomes "B, A". This runs only when the last status of the batch is one of the two
			// subscribe codes.
			if ((m_errMsg.endsWith(",")))
				m_errMsg = m_errMsg.substring(0, m_errMsg.length() - 1);
			if (errCode.GetErrorCode() == PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_INFO_SUBSCRIBE1.GetErrCode())
				errCode.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_INFO_SUBSCRIBE1, m_errMsg);
			else
				errCode.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_INFO_SUBSCRIBE2, m_errMsg);
		}
		cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
		return cmds_response;
		
  	}
	
	 /**
     * Updates a subscribed part with the values given in the request.
     * 
     * @param request
     *            The request holding the PDM system name and the part attributes
     * @return The response with the fault information
     */
	public synchronized static GenericResponse updatePartInSubscriptionFile(com.lanveto.schemas.pdmc.GenericRequest request) 
	{
		GenericResponse cmds_response = new GenericResponse();
		PDMConnErrorHandler errCode = new  PDMConnErrorHandler();
		cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
		
		boolean valid = validateProperties(request.getMoreParameters().get(0).getProperties(), errCode);
		if (!valid)
		{
			cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			return cmds_response;
		}
		
		try {SubscriptionCfgReader.getInstance().parseSubscriptionFile(errCode);}
		catch (Exception s)
		{
			s.printStackTrace();
			errCode.SetError("Failed to parse subscription.xml. " + s.getMessage());
			cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			return cmds_response;
		}

		// Unlike the add path, every attribute here is taken straight from the request.
		// partProperities is not read, so the replacement entry carries no value for it from the
		// request.
		List<Property> prop = ((Property) request.getMoreParameters().get(0)).getProperties();
 		String pdmName = GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.PDM_NAME.getName());
		 if (!validateXml(pdmName, errCode))
		 {
			 cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			 return cmds_response;
		 }
		Subscription s = new Subscription();
		s.setPartId(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.ID.getName()));
		s.setPartName(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.NAME.getName()));
		s.setPartRepository(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.REPOSITORY.getName()));
		s.setPartRevision(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.REVISION.getName()));
		s.setPartType(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.TYPE.getName()));
		s.setPartUid(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.UID.getName()));
		s.setPartLatestUid(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.LATEST_UID.getName()));
		s.setCheckInterval(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.CHECK_INTERVAL.getName()));
		s.setPartLatestRev(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.LATEST_REVISION.getName()));
		s.setPartModifiedDate(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.MODIFIED_DATE.getName()));
		s.setPartOwner(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.OWNER.getName()));
		s.setPartRevState(GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.PARTREV_STATE.getName()));
		
		
		try
		{
			updatePartInSubscriptionFile(pdmName, s, errCode);
		}
		catch (Exception e)
		{
			errCode.SetError(e.getMessage());
			e.printStackTrace();
		}
		
		cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
		return cmds_response;
		
	}
    
  //Delete Subscription 
	public synchronized static GenericResponse deletePartFromSubscriptionFile(com.lanveto.schemas.pdmc.GenericRequest request) 
	{
		GenericResponse cmds_response = new GenericResponse();
		PDMConnErrorHandler errCode = new  PDMConnErrorHandler();
		cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));

		boolean valid = validateProperties(request.getMoreParameters().get(0).getProperties(), errCode);
		if (!valid)
		{
			cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			return cmds_response;
		}
		
		try {SubscriptionCfgReader.getInstance().parseSubscriptionFile(errCode);}
		catch (Exception s)
		{
			s.printStackTrace();
			errCode.SetError("Failed to parse subscription.xml. " + s.getMessage());
			cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			return cmds_response;
		}

		List<Property> prop = ((Property) request.getMoreParameters().get(0)).getProperties();
 		String pdmName = GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.PDM_NAME.getName());
 		String partUid = GenericUtils.GetValueFromPropertyList(prop, CRUDSubscription.SubscribedPartAttributes.UID.getName());
 		
 		//check the subscription file and that pdm name is valid
		 if (!validateXml(pdmName, errCode))
		 {
			 cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			 return cmds_response;
		 }

		// Checked after validateXml, so a bad system name is reported before a missing UID.
		if (partUid == null)
		{
			errCode.SetError("Part Unique Id is null.");
			cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			return cmds_response;
    	}
		try
		{
			//remove the part and return the remaining subscriptions
			if (deletePartFromSubscriptionFile(pdmName, partUid, errCode))
			{
				// On success the response lists the remaining subscriptions of every PDM system,
				// not only the one named.
				cmds_response = updateGenericResponseWithPropertyList(cmds_response, null);
			}
		}
		catch (Exception e)
		{
			errCode.SetError(e.getMessage());
			e.printStackTrace();
		}
		
		cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
		return cmds_response;
		
		
	}

	/**
	 * Both add calls run with update set to true, so they succeed only if P1 is already subscribed
	 * under that system. p1 then replaces P1 with check interval 2 and no latest UID.
	 */
	public synchronized static boolean testReadWriteSubscription() throws Exception
	{
		 Subscription p = new Subscription();
		 p.setPartId("PartId1");		
		 p.setPartName("PartName1");	
		 p.setCheckInterval("1");
		 p.setPartRepository("adm");
		 p.setPartType("CAEItemRevision");
		 p.setPartRevision("A");
		 p.setPartUid("P1");
		 p.setPartLatestUid("P1");
		PDMConnErrorHandler errCode = new  PDMConnErrorHandler();

		 CRUDSubscription.addUpdatePartSubscription("Teamcenter", p, p.getPartUid(), p.getPartName(), true, errCode);
		 CRUDSubscription.deletePartFromSubscriptionFile("Teamcenter","P2", errCode);
		 
		 CRUDSubscription.addUpdatePartSubscription("Teamcenter", p, p.getPartUid(), p.getPartName(), true,  errCode);
		 
		 Subscription p1 = new Subscription();
		 p1.setPartId("PartId1");		
		 p1.setPartName("PartName1");	
		 p1.setCheckInterval("2");
		 p1.setPartRepository("adm");
		 p1.setPartType("CAEItemRevision");
		 p1.setPartRevision("A");
		 p1.setPartUid("P1");
		 
		 CRUDSubscription.updatePartInSubscriptionFile("Teamcenter", p1, errCode);
		 
		return true;
	}
	
	/**
	 * 	 
	 * @param pdm_request  
	 *            
	 * @return GenericResponse
	 */
	public synchronized static GenericResponse checkParts(com.lanveto.schemas.pdmc.GenericRequest pdm_request) 
	{
		GenericResponse cmds_response1 = new GenericResponse();
		PDMConnErrorHandler errCode = new  PDMConnErrorHandler();
		cmds_response1.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
		errCode.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		//the pdm name is taken from the first property list that has one
		String pdmName = null;
		// Every parameter's nested list is validated. The first PDM system name found is used for
		// the whole request, and the name property is removed from each list before delegating,
		// which alters the request itself.
		for (Property p : pdm_request.getMoreParameters())
		{
			List<Property> list =  p.getProperties();
			
			boolean valid = validateProperties(list, errCode);
			if (!valid)
			{
				cmds_response1.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
				return cmds_response1;
			}
			
			//get PDM Name
			if (pdmName == null)
				pdmName = GenericUtils.GetValueFromPropertyList(list, SubscribedPartAttributes.PDM_NAME.getName());
			
			//delete from list object tagged with pdm name
			GenericUtils.deleteElementFromList(list,  SubscribedPartAttributes.PDM_NAME.getName());
		}
		
		// A parse failure here is only printed, and the check goes on with whatever map is already
		// loaded.
		try {SubscriptionCfgReader.getInstance().parseSubscriptionFile(errCode);}
		catch (Exception s){s.printStackTrace();}
		
		try
		{
			//call implmentation and load class
		    Class<?> subscriptionImpl = Utils.loadSubscriptionClass(CommonPollerService.class, pdmName, errCode);
			// A null class returns the response built above, with no part results.
			if (subscriptionImpl != null)
			{
				cmds_response1 = ((ISubscription) subscriptionImpl.getDeclaredConstructor().newInstance()).checkParts(pdm_request);
			}
			return cmds_response1;
		}
		catch (Exception e)
		{
			if (errCode.GetErrorCode() != 0)
				errCode.ThrowError(errCode.GetErrorMessage());
			cmds_response1.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			return cmds_response1;
		}
		
	}

    public synchronized static GenericResponse getSubscribedParts(com.lanveto.schemas.pdmc.GenericRequest pdm_request) 
    {
    	GenericResponse cmds_response = new GenericResponse();
    	PDMConnErrorHandler errCode = new  PDMConnErrorHandler();
    	cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
		    	
    	GenericResponse cmds_response1 = null;
    	
		boolean valid = validateProperties(pdm_request.getMoreParameters().get(0).getProperties(), errCode);
		if (!valid)
		{
			cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			return cmds_response;
		}
		
		try {SubscriptionCfgReader.getInstance().parseSubscriptionFile(errCode);}
		catch (Exception s)
		{
			s.printStackTrace();
			errCode.SetError("Failed to parse subscription.xml. " + s.getMessage());
			cmds_response.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
			return cmds_response;
		}
		
		//if pdm name is null - get all parts otherwise only parts subscribed to pdm name system
		String pdmName = GenericUtils.GetValueFromPropertyList(((Property) pdm_request.getMoreParameters().get(0)).getProperties(), SubscribedPartAttributes.PDM_NAME.getName());
 		//check that pdm name is valid
 		if (pdmName != null)
 		{
 			boolean pdmNameValid = CRUDSubscription.validatePDMSystemName(pdmName);
	 		 if (!pdmNameValid)
	 		 {
	 			 errCode.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_UNSUPPORTED_PDM_SYSTEM, "Name=\"" + pdmName + "\".");
	 			 return cmds_response;
	 		 }
 		}
 		
 		//construct the return list of properties  
 	    cmds_response1 = updateGenericResponseWithPropertyList(cmds_response, pdmName);
 	    
 		cmds_response1.setFault(errCode.PopulateFaultInfo(new FaultInfo()));
		return cmds_response1;
	}  
 
   private synchronized static GenericResponse updateGenericResponseWithPropertyList(GenericResponse cmds_response, String pdmName) 
   { 
	        List<Property> topProperties = cmds_response.getMoreParameters();

	   		// k is the index of the entry appended on each pass. It matches only while the
	   		// response has no parameters on entry; any earlier parameter would put the part
	   		// attributes on the wrong entry.
	   		int k = 0;
	   		Map<String, List<Subscription>> allParts = SubscriptionCfgReader.getInstance().getSubscriptionMap();
	 		for (String s :  allParts.keySet())
	 		{
	 			// This filter ignores case, but the map lookups elsewhere use pdmName exactly as
	 			// given. A null pdmName takes every system, in the map's own iteration order.
	 			if (pdmName != null && !pdmName.equalsIgnoreCase(s))
	 				continue;
	 			List<Subscription> p = allParts.get(s);	
	 			for (Subscription p2: p)
	 			{
	 			    Property t = new Property();
	 			    t.setName(CRUDSubscription.SubscribedPartAttributes.PDM_NAME.getName());
	 			    t.setValue(s);
	 			    topProperties.add(t);
	 			    //add the part attributes to the properties of the pdm name entry
				    List<Property> prop = topProperties.get(k).getProperties();
				    
				    GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.NAME.getName(), p2.getPartName(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.ID.getName(), p2.getPartId(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.REPOSITORY.getName(), p2.getPartRepository(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.REVISION.getName(), p2.getPartRevision(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.TYPE.getName(), p2.getPartType(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.UID.getName(), p2.getPartUid(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.LATEST_UID.getName(), p2.getPartLatestUid(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.CHECK_INTERVAL.getName(), p2.getCheckInterval(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.LATEST_REVISION.getName(), p2.getPartLatestRev(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.MODIFIED_DATE.getName(), p2.getPartModifiedDate(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.OWNER.getName(), p2.getPartOwner(),prop, true);
		            GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.PARTREV_STATE.getName(), p2.getPartRevState(),prop, true);
		            if (p2.getPartProperities() != null)
		              GenericUtils.addPropertyToPropertyList(SubscribedPartAttributes.PART_PROPERITIES.getName(), p2.getPartProperities(),prop, true);
				    k++;
				}
			}
	   
	    return cmds_response;
    }
  
}
