/*
 * Gathers the attributes needed to subscribe to a part in Teamcenter or Windchill, and loads the
 * subscription class configured for a PDM system. getRequiredProperties picks a branch by system
 * type. The Teamcenter branch loads the object by uid, walks to its Item and last revision through
 * getTCProductPart and getTCLatestProdRev, and fills the list through
 * getPropsFromTCObjAndSetPropList. The Windchill branch resolves a session and utils instance,
 * fetches the part, queries the latest version and iteration of its master, and keeps the result
 * with the highest branch id. Most failures are recorded on the passed PDMConnErrorHandler and the
 * partial list is returned.
 */
package com.lanveto.hwec.subscription;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.hwec.config.PdmSysConfigReader;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;
import com.lanveto.schemas.tcuni.Session;
import com.lanveto.schemas.threads.CommonPollerService;
import com.lanveto.schemas.ws.WindchillUtils;
import com.lanveto.schemas.ws.dao.AltairDAO;
import com.ptc.windchill.ws.GenericBusinessObject;
import com.teamcenter.services.strong.core.DataManagementService;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.Dataset;
import com.teamcenter.soa.client.model.strong.Item;
import com.teamcenter.soa.client.model.strong.ItemRevision;
import com.teamcenter.soa.exceptions.NotLoadedException;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Utils {

    static Logger  logger = LogManager.getLogger("com.lanveto.schemas");


    /**
     * This function returns the subscription class for
     * this PDM System.
     *
     * @param serviceClass The Service operation class
     * @param pdmSystem The <PDM System>
     * @return subscription class
     */
    public static synchronized Class<?> loadSubscriptionClass(final Class<CommonPollerService> serviceClass, final String pdmSystem, final PDMConnErrorHandler errorHandler) throws Exception
    {
        // The class name comes from config keyed by PDM system name; null or empty means nothing
        // is configured, so the error is logged and recorded and null is returned.
        String      subClassName = ConfigReader.getSubscribedClassName(pdmSystem);
        Object      subClassInstance = null;


        /* Validate the input name */
        if (subClassName == null || subClassName.length() == 0) {
            logger.error("PDM Connector class is not found for PDM System \"" + pdmSystem + "\".");
            errorHandler.SetError("PDM Connector class is not found for PDM System \"" + pdmSystem + "\".");
            return null;
        }

        /* Load Subscription Class. */
        Class subscriptionClass;
        try
        {
            // The service class's own loader is tried first, so a class visible only to it is
            // found; Class.forName then falls back to the loader that defined Utils.
            subscriptionClass = serviceClass.getClassLoader().loadClass(subClassName);
        }
        catch (ClassNotFoundException e)
        {
            try {
                subscriptionClass = Class.forName(subClassName);
            }
            catch (ClassNotFoundException e2) {
                errorHandler.SetError("Unable to load PDM Subscription class. Class not found \"" + subClassName + "\".");
                // The message is set before ThrowError; the return below runs only if ThrowError
                // comes back normally.
                errorHandler.ThrowError();
                return null;
            }
        }
        return subscriptionClass;
    }




    /**
     * Get Properties from Design Object OBID. This will be calling Windchill Utils Methods
     *
     * @return List of Properties object consisting properties' key and value pairs.
     * @throws NotLoadedException
     */
    public synchronized List<Property> getRequiredProperties(final String pdmSystemId, final String pdmSystemType, final String id, final PDMConnErrorHandler errorHandler)
            throws NotLoadedException, Exception {
        final ArrayList<Property> listProperties = new ArrayList<Property>();


        // Teamcenter matching ignores case, while the Windchill test below uses exact equals, so a
        // Windchill type string must match that name's case exactly.
        if (pdmSystemType.toLowerCase().equals(ConfigReader.SupportedPDMSystems.TEAMCENTER.getName().toLowerCase()))
        {
            Connection          tcconnection = null;
            ModelObject         mobjPart;
            DataManagementService dmService;
            ServiceData         serviceData;

            // With no connection for this system id the method returns null, not the empty list
            // the Windchill failure paths return.
            tcconnection = Session.getConnectonToken(pdmSystemId);
            if (tcconnection == null)
                return null;


            dmService = DataManagementService.getService(tcconnection);

            String[] obids = { id };
            serviceData = dmService.loadObjects(obids);

            mobjPart = null;
            // For each plain object loaded, a TYPE entry is appended and then its attributes, so
            // with several objects the later entries come after the earlier ones in the list.
            for (int iCount = 0; iCount < serviceData.sizeOfPlainObjects(); ++iCount)
            {
                mobjPart = serviceData.getPlainObject(iCount);
                String type = mobjPart.getTypeObject().getName();
                GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.TYPE.getName(), type, listProperties, true);
                getPropsFromTCObjAndSetPropList(dmService, mobjPart, listProperties);

                // Null for any object that is neither an ItemRevision nor a Dataset, which skips
                // the latest-revision check.
                Item part = getTCProductPart(dmService, mobjPart);
                ItemRevision latestRev = null;
                if (part != null)
                {
                    latestRev = getTCLatestProdRev(dmService, part);

                    // When the item's last revision is a different object from the one subscribed,
                    // its attributes are added after the subscribed object's and a not-latest
                    // warning is recorded.
                    if (latestRev != null && !latestRev.getUid().equals(mobjPart.getUid())) {
                        getPropsFromTCObjAndSetPropList(dmService, latestRev, listProperties);
                        errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_SUBSCRIBE_NOT_LATEST_PARTREV);
                    }
                }
            } // for loop
        }


        /************************************************
         *** Windchill **********************************
         ************************************************/
        if (pdmSystemType.equals(ConfigReader.SupportedPDMSystems.WINDCHILL.getName()) ) {
            /* Get a handle to sessionManager */
            HWECSessionManager appSessionManager = HWECBaseContextListener.GetAppSessionManager();

            // A missing session manager and a missing session below record the same error code;
            // both return the still-empty list.
            if(appSessionManager == null) {
                errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
                return listProperties;
            }

            HWECSession appSession = appSessionManager.HWECSessionLookup(pdmSystemId);

            if(appSession == null) {
                errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_MANAGER_IS_NULL);
                return listProperties;
            }

            /* Get current session */
            Object pdmSession = null;
            AltairDAO windchillDao = null;

            // When no PDM session id exists, the whole Windchill section is skipped and the empty
            // list is returned at the end.
            pdmSession = appSessionManager.GetPDMSessionId(appSession);



            if(pdmSession != null) {
                Object pdmSessionConnection =
                        appSessionManager.GetPDMConnectionId(pdmSession);

                // windchillDao stays null for any other connection type, and that null later sends
                // the latest-version query over REST instead of HWQuery.
                if(pdmSessionConnection instanceof AltairDAO) {
                    /* You have DAO connection here */
                    windchillDao = (AltairDAO) pdmSessionConnection;
                }

                WindchillUtils pdmConnUtilsInstance = (WindchillUtils) appSessionManager.getPdmConnUtilsInstance(pdmSystemId);

                // The list is returned here only if ThrowError returns instead of throwing.
                if (pdmConnUtilsInstance == null)
                {
                    /* Throw error */
                    errorHandler.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_CANNOT_GET_WCUTILS_OBJ_INSTANCE);
                    return listProperties;
                }


                String classname = pdmConnUtilsInstance.getClassNameFromOBID(windchillDao, appSession,
                        id, errorHandler);

                // This class name from the OBID is only a starting point; a configured supported
                // class found in masterReference replaces it below.
                if (classname == null) {
                    errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.WCCONN_ERROR_NO_PART_OBJECT_CLASSNAME);
                    return listProperties;
                }


                GenericBusinessObject[] partInfo = pdmConnUtilsInstance.callFetch(windchillDao, appSession, id, new String[]{"*"}, errorHandler);
                String matchingString = null;
                Map<String, String> props = new HashMap<String, String>();
                String currentRevision = "";

                CopyOnWriteArrayList<String> listClasses = PdmSysConfigReader.getInstance().getWindchillClassSupported();

                if (partInfo != null && partInfo.length > 0)
                {
                    /* Check for super class */
                    for (String cls : listClasses)
                    {
                        // The first configured class whose name occurs anywhere in masterReference
                        // wins, so the order of the configured list decides between several
                        // matches.
                        if (partInfo[0].getPropertyValue("masterReference") != null &&
                                partInfo[0].getPropertyValue("masterReference").contains(cls))
                        {
                            classname = cls;
                            break;
                        }
                    }

                    if (partInfo[0].getPropertyValue("versionInfo.identifier.versionId") != null &&
                            partInfo[0].getPropertyValue("iterationInfo.identifier.iterationId") != null) {
                        // For versionId "B" and iterationId "3" this gives "B.3"; if either is
                        // missing it stays "", which never equals the latest revision built below,
                        // so the not-latest warning is then always set.
                        currentRevision = partInfo[0].getPropertyValue("versionInfo.identifier.versionId") + "." +
                                partInfo[0].getPropertyValue("iterationInfo.identifier.iterationId");
                    }


                    if (partInfo[0].getPropertyValue("masterReference") != null)
                    {
                        // For a masterReference value X the criteria string is
                        // (masterReference='X').
                        matchingString = "(masterReference=\'" + partInfo[0].getPropertyValue("masterReference") + "\')";
                        GenericBusinessObject[] gbosQuery = null;
                        try
                        {
                            if (windchillDao != null)
                            {
                                // The DAO path asks directly for the LATEST version and LATEST
                                // iteration with all properties.
                                gbosQuery = windchillDao.HWQuery(classname, matchingString, null, new String[] {"*"}, "LATEST", "LATEST");
                            }
                            else
                            {
                                /* Query the latest version and iteration over REST */
                                String pdmHostUrl = PDMConnConfigReader.getInstance().GetPDMHostURL(appSession.getPdmRepositoryName());
                                // A missing suffix ends the method with null after ThrowError,
                                // unlike the other failures here, which return the list.
                                String pdmQueryUrlSuffix = PdmSysConfigReader.getInstance().getRestSuffixValue(PdmSysConfigReader.getInstance().getQueryURLSuffix());

                                if (pdmQueryUrlSuffix == null) {
                                    errorHandler.ThrowError("\"QueryURLSuffix\" element is not defined in pdmsyscfg.xml.");
                                    return null;
                                }

                                pdmHostUrl = pdmHostUrl + pdmQueryUrlSuffix;
                                // The URL takes the form host + suffix +
                                // ?typeIdentifier=classname&criteria=(masterReference='X')&version=LATEST&iteration=LATEST&propertyNames=*,
                                // with the values joined as they are.
                                String hwQueryURL = pdmHostUrl + "?typeIdentifier=" + classname + "&criteria=" + matchingString
                                        + "&version=LATEST"
                                        + "&iteration=LATEST"
                                        + "&propertyNames=*";

                                logger.info("IE HWQuery URL: " + hwQueryURL);
                                gbosQuery = pdmConnUtilsInstance.callRestReturnGBOArray(appSession, hwQueryURL, errorHandler);
                            }
                        }
                        catch (UnknownHostException e)
                        {
                            // UnknownHostException must be caught before the general Exception,
                            // because Java rejects a subclass catch after its superclass.
                            errorHandler.SetError("Error: Unknown Windchill host. Suggestion: Update your Windchill host URL in \"Edit Repository\" dialog.");
                            return listProperties;
                        }
                        catch(Exception e)
                        {
                            errorHandler.SetError(e.getMessage());
                            return listProperties;
                        }

                        // No query results leave the list empty, since nothing has been added in
                        // this branch yet.
                        if (gbosQuery == null || gbosQuery.length == 0)
                            return listProperties;


                        // The result with the largest iterationInfo.branchId is kept. Commas are
                        // removed first, so "1,234" parses as 1234. For ids 5, 12 and 9 the loop
                        // ends with latestIndex 1. Results without a branch id are skipped and
                        // keep 0. If the first result lacks one, the comparison starts from 0 and
                        // index 0. A non-numeric id throws NumberFormatException out of the
                        // method, since this loop is outside the try.
                        int[] branchId = new int[gbosQuery.length];
                        int latestBranchId = 0;
                        int latestIndex = 0;


                        for (int count = 0; count < gbosQuery.length; ++count)
                        {
                            if (gbosQuery[count].getPropertyValue("iterationInfo.branchId") == null)
                            {
                                logger.warn("Property \"" + "iterationInfo.branchId" + "\" is not set in return part: " + gbosQuery[count]);
                            }
                            else
                            {
                                String strBranchId = gbosQuery[count].getPropertyValue("iterationInfo.branchId");
                                if (count == 0)
                                {
                                    latestBranchId = Integer.parseInt(strBranchId.replaceAll(",", "")); //strip comma grouping before parsing
                                    latestIndex = 0;
                                }
                                branchId[count] = Integer.parseInt(strBranchId.replaceAll(",", ""));    //strip comma grouping before parsing

                                if (latestBranchId < branchId[count])
                                {
                                    latestBranchId = branchId[count];
                                    latestIndex = count;
                                }
                            }
                        }

                        /* Get the higest branch id's index */
                        GenericBusinessObject latestPart = gbosQuery[latestIndex];

                        // Properties are copied into a name-to-value map; a repeated name keeps
                        // its last value.
                        for (final com.ptc.windchill.ws.Property prop : latestPart.getProperties())
                        {
                            props.put(prop.getName(), prop.getValue());
                        }


                        // Built like currentRevision; a missing value becomes the text "null", for
                        // example "null.3".
                        String latestRevision = props.get("versionInfo.identifier.versionId") + "." + props.get("iterationInfo.identifier.iterationId");



                        if (!latestRevision.equals(currentRevision))
                            errorHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_WARNING_SUBSCRIBE_NOT_LATEST_PARTREV);


                        // The owner is the text between "uid=" and the next comma, so
                        // "uid=abc,ou=x" gives "abc". A null creator throws NullPointerException.
                        // No comma after the start makes substring throw. Without "uid=", indexOf
                        // gives -1, so the scan begins at index 3.
                        String subOwner = props.get("iterationInfo.creator");
                        String ownerStartString = "uid=";
                        int startAt = subOwner.indexOf(ownerStartString) + ownerStartString.length();
                        String restString = subOwner.substring(startAt);
                        int endAt = restString.indexOf(",");
                        String owner = restString.substring(0, endAt);



                        // UID and LATEST_UID both get the latest part's ufid, and REVISION and
                        // LATEST_REVISION both get latestRevision, so the subscription records the
                        // latest iteration rather than the one fetched by id.
                        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.TYPE.getName(), classname, listProperties, true);
                        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.UID.getName(), latestPart.getUfid(), listProperties, true);
                        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.LATEST_UID.getName(), latestPart.getUfid(), listProperties, true);
                        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.ID.getName(), props.get("number"), listProperties, true);
                        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.REVISION.getName(), latestRevision, listProperties, true);
                        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.LATEST_REVISION.getName(), latestRevision, listProperties, true);
                        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.OWNER.getName(), owner, listProperties, true);
                        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.NAME.getName(), props.get("name"), listProperties, true);
                        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.MODIFIED_DATE.getName(), props.get("thePersistInfo.modifyStamp"), listProperties, true);
                        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.PARTREV_STATE.getName(), "true", listProperties, true);
                    }
                    else
                    {   // throw error
                        // Without masterReference no latest-version query is possible, so the
                        // error is recorded and the empty list returned.
                        errorHandler.SetError("Error throw in getRequiredProperties: cannot get Part Master instance.");
                        return listProperties;
                    }
                }

            } //if(pdmSession != null)
        }

        // Reached for an unrecognised system type or a Windchill system with no PDM session, both
        // with an empty list, and after a finished Teamcenter or Windchill pass.
        return listProperties;
    }




    /**
     * Gets the product part from a Dataset or a Product Part Revision.
     *
     * @param dmService The DataManagement Service
     * @param mobject The Model Object
     * @throws NotLoadedException
     */
    public synchronized Item getTCProductPart(final DataManagementService dmService, final ModelObject mobject)
            throws NotLoadedException {
        // A Dataset leads to its revision through item_revision, and a revision leads to its Item
        // through items_tag. Each getProperties call loads the attribute before its getter reads
        // it. Without that load the getter throws NotLoadedException.
        Item part = null;
        ItemRevision partRev = null;
        Dataset document = null;

        if (mobject instanceof ItemRevision) {
            partRev = (ItemRevision) mobject;
        } else if (mobject instanceof Dataset) {
            document = (Dataset) mobject;
        } else {
            return null;
        }

        if (document != null) {
            String[] attributes = { "item_revision" };
            dmService.getProperties(new ModelObject[] { document }, attributes);
            // If the Dataset has no revision, partRev is null and the method returns null.
            partRev = (ItemRevision) document.get_item_revision();
        }

        if (partRev != null) {
            String[] attributes = { "items_tag" };
            dmService.getProperties(new ModelObject[] { partRev }, attributes);
            part = partRev.get_items_tag();
        }

        return part;
    }




    /**
     * Get the Latest Product Part Revision
     *
     * @param dmService The data management service
     * @param part The Product Part Object
     * @throws NotLoadedException
     */
    public synchronized ItemRevision getTCLatestProdRev(final DataManagementService dmService, final Item part)
            throws NotLoadedException {
        // The last entry of revision_list is taken as the latest, relying on that list's order; an
        // empty list returns null.
        ItemRevision selectedRev = null;
        String[] attributes = { "revision_list" };
        dmService.getProperties(new ModelObject[] { part }, attributes);
        final ModelObject[] rowRev = part.get_revision_list();
        if (rowRev.length > 0) {
            selectedRev = (ItemRevision) rowRev[rowRev.length - 1];
        }
        return selectedRev;
    }


    /**
     * This function populate properties from Design Object.
     *
     * @param dmService The Data Management Service
     * @param mobject The Design Object
     * @param listProperties The properties of this object will be added against this list.
     * @throws NotLoadedException
     */
    public static synchronized void getPropsFromTCObjAndSetPropList(final DataManagementService dmService, final ModelObject mobject, List<Property> listProperties)
            throws NotLoadedException {

        // All needed attributes are loaded in one getProperties call before the getPropertyObject
        // reads below.
        String[] rowObjs = { "current_revision_id", "current_name", "current_id", "owning_user", "object_string", "last_mod_date", "current_name"};
        dmService.getProperties(new ModelObject[] { mobject }, rowObjs);

        // capture properties
        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.UID.getName(), mobject.getUid(), listProperties, true);
        // UID and LATEST_UID both get this object's own uid, and REVISION and LATEST_REVISION both
        // get its revision id. A second call with the latest revision adds entries under the same
        // keys, handled by addPropertyToPropertyList.
        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.LATEST_UID.getName(), mobject.getUid(), listProperties, true);
        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.ID.getName(), mobject.getPropertyObject("current_id").getDisplayableValue(), listProperties, true);
        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.REVISION.getName(), mobject.getPropertyObject("current_revision_id").getDisplayableValue(), listProperties, true);
        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.LATEST_REVISION.getName(), mobject.getPropertyObject("current_revision_id").getDisplayableValue(), listProperties, true);
        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.OWNER.getName(), mobject.getPropertyObject("owning_user").getDisplayableValue(), listProperties, true);
        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.NAME.getName(), mobject.getPropertyObject("current_name").getDisplayableValue(), listProperties, true);
        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.MODIFIED_DATE.getName(), mobject.getPropertyObject("last_mod_date").getDisplayableValue(), listProperties, true);
        // PARTREV_STATE is always set to the literal "true" here, as in the Windchill branch.
        GenericUtils.addPropertyToPropertyList(CRUDSubscription.SubscribedPartAttributes.PARTREV_STATE.getName(), "true", listProperties, true);
    }

}
