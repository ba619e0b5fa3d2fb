// Stand-in for the PTC Windchill web-service object model (com.ptc.windchill.ws, not available): only the members the PDM Connector calls.
package com.ptc.windchill.ws;

/**
 * Handle of a content file for download or upload; the PDM Connector passes it on without reading it.
 */
public class ContentHandle {
}
