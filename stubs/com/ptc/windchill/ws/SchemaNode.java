// Stand-in for the PTC Windchill web-service object model (com.ptc.windchill.ws, not available): only the members the PDM Connector calls.
package com.ptc.windchill.ws;

/**
 * A node of the Windchill type tree (result type of the ListTypes task only).
 */
public class SchemaNode {
}
