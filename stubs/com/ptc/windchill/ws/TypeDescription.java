// Stand-in for the PTC Windchill web-service object model (com.ptc.windchill.ws, not available): only the members the PDM Connector calls.
package com.ptc.windchill.ws;

/**
 * Description of a Windchill type (result type of the DescribeTypes task only).
 */
public class TypeDescription {
}
