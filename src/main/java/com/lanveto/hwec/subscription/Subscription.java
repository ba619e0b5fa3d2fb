/*
 * Mutable holder for one subscribed part's details: identifiers, current and latest revision
 * values, owner, type, repository, check interval, revision state and a properties string, all
 * kept as plain strings. Every getter and setter is synchronized on the instance, so a value
 * written by one thread is seen by a later read on another. A read and a following write still
 * take the lock separately, so any read-modify-write sequence needs locking by the caller.
 */
package com.lanveto.hwec.subscription;

/**
 * This class holds details about subscriptions.
 */
public class Subscription {
    private String m_partId;
    private String m_partName;
    private String m_partRevision;
    private String m_partUid;
    /**
     * Uid of the newest revision, kept in its own field apart from m_partUid so both can be held
     * at once.
     */
    private String m_partLatestUid;
    private String m_partLatestRev;
    /**
     * Stored as given, with no date format enforced by this class.
     */
    private String m_partModifiedDate;
    private String m_partOwner;
    private String m_partType;
    private String m_partRepository;
    /**
     * Held as text; nothing here parses or range-checks it, so a caller needing a number must
     * convert and validate it.
     */
    private String m_checkInterval;
    /**
     * A string flag rather than a boolean; its values are whatever callers store.
     */
    private String m_partRevState;
    private String m_partProperties;

    /**
     * Setters store the reference unchanged and accept null, which the matching getter then
     * returns.
     */
    public synchronized void setPartId(String partId) {
        this.m_partId = partId;
    }

    public synchronized String getPartId() {
        return m_partId;
    }

    public synchronized void setPartName(String partName) {
        this.m_partName = partName;
    }

    public synchronized String getPartName() {
        return m_partName;
    }

    public synchronized void setPartRevision(String partRevision) {
        this.m_partRevision = partRevision;
    }

    public synchronized String getPartRevision() {
        return m_partRevision;
    }

    public synchronized void setPartUid(String partUid) {
        this.m_partUid = partUid;
    }

    public synchronized String getPartUid() {
        return m_partUid;
    }

    public synchronized void setPartLatestUid(String puid) {
        this.m_partLatestUid = puid;
    }

    public synchronized String getPartLatestUid() {
        return this.m_partLatestUid;
    }

    public synchronized void setPartType(String partType) {
        this.m_partType = partType;
    }

    public synchronized String getPartType() {
        return m_partType;
    }

    public synchronized void setPartRepository(String partRepository) {
        this.m_partRepository = partRepository;
    }

    public synchronized String getPartRepository() {
        return m_partRepository;
    }

    public synchronized void setCheckInterval(String checkInterval) {
        this.m_checkInterval = checkInterval;
    }

    public synchronized String getCheckInterval() {
        return this.m_checkInterval;
    }


    public synchronized String getPartLatestRev() {
        return this.m_partLatestRev;
    }

    public synchronized void setPartLatestRev(String latestRev) {
        this.m_partLatestRev = latestRev;
    }

    public synchronized String getPartModifiedDate() {
        return this.m_partModifiedDate;
    }

    public synchronized void setPartModifiedDate(String modifiedDate) {
        this.m_partModifiedDate = modifiedDate;
    }

    public synchronized String getPartOwner() {
        return this.m_partOwner;
    }

    public synchronized void setPartOwner(String partOwner) {
        this.m_partOwner = partOwner;
    }

    public synchronized String getPartRevState() {
        return m_partRevState;
    }

    public synchronized void setPartRevState(String partRevState) {
        this.m_partRevState = partRevState;
    }

    public synchronized String getPartProperities() {
        return this.m_partProperties;
    }

    public synchronized void setPartProperities(String partProperties) {
        this.m_partProperties = partProperties;
    }
}
