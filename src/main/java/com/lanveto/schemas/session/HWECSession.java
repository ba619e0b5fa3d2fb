/*
 * Holds the state of one PDM connection: the login values from the constructor, plus data that
 * other code sets later, such as transfer modes, revision rules, variant configuration, user info,
 * SOA version and the SessionService. Most members are plain getters and setters. The error
 * handler is created on demand, and the two setObjectPolicy methods build a property policy and
 * push it through the stored SessionService. Two maps record, per operation name, whether site or
 * dataset info has been collected. Business object types live in a static field and are shared by
 * every session in the process.
 */
package com.lanveto.schemas.session;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.pdmc_tc.DatasetInfoCType;
import com.lanveto.schemas.tcuni.info.BOTypesInfo;
import com.lanveto.schemas.tcuni.info.RevisionRulesInfo;
import com.lanveto.schemas.tcuni.info.UserInfo;
import com.lanveto.schemas.tcuni.soa.TransferModesInfo;
import com.lanveto.schemas.tcuni.soa.v112.VariantConfiguration;
import com.teamcenter.services.strong.core.SessionService;
import com.teamcenter.soa.common.ObjectPropertyPolicy;
import com.teamcenter.soa.common.PolicyProperty;
import com.teamcenter.soa.common.PolicyType;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HWECSession {
    static Logger logger = LogManager.getLogger("com.lanveto.schemas");
    // PDM
    private String m_pdmSystem = null;
    private String m_username = null;
    private String m_password = null;

    /**
     * Null until setLicenseMgr is called; getLicenseMgr does not create one.
     */
    private PDMConnLicensing m_licMgr = null;
    private PDMConnErrorHandler m_errHandler = null;

    // Remote communication
    private TransferModesInfo m_transferModesInfo = null;

    private RevisionRulesInfo m_revisionRulesInfo = null;
    private VariantConfiguration m_variantCfgInfo = null;
    private UserInfo m_userInfo = null;

    // Service
    private String m_tcSoaVersion = null;

    // Business Types
    private static BOTypesInfo m_boTypesInfo;

    private String m_appliedBVRRevRuleName = null;
    /**
     * Set only through seEncodedUserCredentials and null until then.
     */
    private String m_encodedUserCredentials = null;
    private String m_pdmRepositoryName = null;
    /**
     * Starts false; it changes only through setUpdateRevisionRuleCache.
     */
    private boolean m_updateRevRuleCache;

    // Windchill class of the session's last query (query.Name)
    private String m_queryClassName = null;

    // SessionService
    private SessionService m_sessionService = null;

    // Site Info
    private ConcurrentHashMap<String, Boolean> m_doneCollectSiteInfo = null;

    // Dataset info
    private ConcurrentHashMap<String, Boolean> m_doneCollectDatasetInfo = null;
    /**
     * Null until setTcDatasetInfoList is called; the stored list is returned as it was given.
     */
    private List<DatasetInfoCType> m_tcDatasetInfoList = null;

    public HWECSession(String pdmSystem, String userName, String password) {
        m_pdmSystem = pdmSystem;
        m_username = userName;
        m_password = password;

        m_updateRevRuleCache = false;
    }

    public String GetPdmSystem() {
        return m_pdmSystem;
    }

    public String GetUsername() {
        return m_username;
    }

    public String GetPassword() {
        return m_password;
    }

    public void setLicenseMgr(PDMConnLicensing licMgr) {
        m_licMgr = licMgr;
    }

    public PDMConnLicensing getLicenseMgr() {
        return m_licMgr;
    }

    /**
     * Creates a default handler on the first call when none was set and keeps it, so later calls
     * return the same instance; after setErrHandler(null), the next call creates a new one.
     */
    public PDMConnErrorHandler getErrHandler() {
        if (this.m_errHandler == null) {
            this.m_errHandler = new PDMConnErrorHandler();
        }

        return this.m_errHandler;
    }

    public void setErrHandler(PDMConnErrorHandler arg) {
        this.m_errHandler = arg;
    }

    /**
     * The object holding a collection of TransferModeInfo objects. Each object in it represents the
     * properties
     * of a specific transfer mode. A transfer mode is some endpoint at FMS you can send or receive files.
     */
    public TransferModesInfo getTransferModesInfo() {
        return m_transferModesInfo;
    }

    public void setTransferModesInfo(TransferModesInfo transferModesInfo) {
        this.m_transferModesInfo = transferModesInfo;
    }

    public RevisionRulesInfo getRevisionRuleInfo() {
        return m_revisionRulesInfo;
    }

    public void setRevisionRuleInfo(RevisionRulesInfo revisionRulesInfo) {
        this.m_revisionRulesInfo = revisionRulesInfo;
    }

    public VariantConfiguration getVariantCfgInfo() {
        return m_variantCfgInfo;
    }

    public void setVariantCfgInfo(VariantConfiguration variantCfgInfo) {
        this.m_variantCfgInfo = variantCfgInfo;
    }

    public UserInfo getUserInfo() {
        return m_userInfo;
    }

    public void setUserInfo(UserInfo user) {
        this.m_userInfo = user;
    }

    public void setSessionService(SessionService sessionService) {
        this.m_sessionService = sessionService;
    }

    public SessionService getSessionService() {
        return this.m_sessionService;
    }

    public String getTcSoaVersion() {
        return m_tcSoaVersion;
    }

    public void setTcSoaVersion(String tcSoaVersion) {
        this.m_tcSoaVersion = tcSoaVersion;
    }

    public void setAvailableBOTypes(BOTypesInfo obj) {
        m_boTypesInfo = obj;
    }

    /**
     * A missing value is only logged at debug level, and null is returned to the caller.
     */
    public BOTypesInfo getAvailableBOTypes() {
        if (m_boTypesInfo == null) {
            logger.debug("Array of Teamcenter business types is empty; null value is returned.");
        }
        return m_boTypesInfo;
    }

    /** Name of the applied BVR revision rule **/
    public void setAppliedBVRRevisionRuleName(String revisionRuleName) {
        m_appliedBVRRevRuleName = revisionRuleName;
    }

    public String getAppliedBVRRevisionRuleName() {
        return m_appliedBVRRevRuleName;
    }

    public String getEncodedUserCredentials() {
        return m_encodedUserCredentials;
    }

    public void seEncodedUserCredentials(String encodedUserCredentials) {
        m_encodedUserCredentials = encodedUserCredentials;
    }

    public void setPdmRepositoryName(String repositoryName) {
        m_pdmRepositoryName = repositoryName;
    }

    public String getPdmRepositoryName() {
        return m_pdmRepositoryName;
    }

    public void setQueryClassName(String queryClassName) {
        m_queryClassName = queryClassName;
    }

    public String getQueryClassName() {
        return m_queryClassName;
    }

    public boolean isUpdateRevisionRuleCache() {
        return m_updateRevRuleCache;
    }

    public void setUpdateRevisionRuleCache(boolean updateRevRuleCache) {
        m_updateRevRuleCache = updateRevRuleCache;
    }

    /**
     * Builds a policy in which type propertyName gets property propertyOwningType with the
     * withProperties modifier, adds secondaryObjectType with its listed properties, and sends it
     * to the session service as the object property policy.
     */
    public void setObjectPolicy(String propertyName, String propertyOwningType, String secondaryObjectType,
            String[] secondaryProperties) {
        ObjectPropertyPolicy policy = new ObjectPropertyPolicy();
        PolicyType p1 = new PolicyType(propertyName);
        PolicyProperty p2 = new PolicyProperty(propertyOwningType);
        p2.setModifier("withProperties", true);
        p1.addProperty(p2);

        policy.addType(p1);
        policy.addType(secondaryObjectType, secondaryProperties);
        m_sessionService.setObjectPropertyPolicy(policy);
    }

    /**
     * Sends a policy that lists only the given properties for objType.
     */
    public void setObjectPolicy(String objType, String[] properties) {
        ObjectPropertyPolicy policy = new ObjectPropertyPolicy();
        policy.addType(objType, properties);
        m_sessionService.setObjectPropertyPolicy(policy);
    }

    /**
     * A later call with the same operation name overwrites the earlier flag; names must not be
     * null, because ConcurrentHashMap rejects null keys.
     */
    public void setDoneCollectingSiteInfo(String operationName, boolean isDone) {
        if (m_doneCollectSiteInfo == null) {
            m_doneCollectSiteInfo = new ConcurrentHashMap<String, Boolean>();
        }

        m_doneCollectSiteInfo.put(operationName, isDone);
    }

    /**
     * Returns false when the map does not exist yet, when the name is absent or when the stored
     * flag is false; after setDoneCollectingSiteInfo("x", true), "x" gives true and "y" gives
     * false.
     */
    public boolean isDoneCollectingSiteInfo(String operationName) {
        if (m_doneCollectSiteInfo == null) {
            m_doneCollectSiteInfo = new ConcurrentHashMap<String, Boolean>();
            return false;
        } else if (m_doneCollectSiteInfo.containsKey(operationName)) {
            return m_doneCollectSiteInfo.get(operationName);
        } else {
            return false;
        }
    }

    public void setTcDatasetInfoList(List<DatasetInfoCType> tcDsInfoList) {
        this.m_tcDatasetInfoList = tcDsInfoList;
    }

    public List<DatasetInfoCType> getTcDatasetInfoList() {
        return this.m_tcDatasetInfoList;
    }

    /**
     * Works like the site-info setter, but on its own map, so the same operation name can carry
     * separate site and dataset flags.
     */
    public void setDoneCollectingDatasetInfo(String operationName, boolean isDone) {
        if (m_doneCollectDatasetInfo == null) {
            m_doneCollectDatasetInfo = new ConcurrentHashMap<String, Boolean>();
        }

        m_doneCollectDatasetInfo.put(operationName, isDone);
    }

    /**
     * Reads the map written by setDoneCollectingDatasetInfo, with the same false defaults as the
     * site-info query.
     */
    public boolean isDoneCollectingDatasetTypeInfo(String operationName) {
        if (m_doneCollectDatasetInfo == null) {
            m_doneCollectDatasetInfo = new ConcurrentHashMap<String, Boolean>();
            return false;
        } else if (m_doneCollectDatasetInfo.containsKey(operationName)) {
            return m_doneCollectDatasetInfo.get(operationName);
        } else {
            return false;
        }
    }
}
