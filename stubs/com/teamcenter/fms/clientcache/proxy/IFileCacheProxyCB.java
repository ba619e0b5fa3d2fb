// Stand-in for the Siemens Teamcenter SOA client (not available): only the members the PDM Connector calls.
package com.teamcenter.fms.clientcache.proxy;

public interface IFileCacheProxyCB {
    boolean ReportProgress(String ticket, Object stateObject, long uploadedSize, long totalSize);
}
