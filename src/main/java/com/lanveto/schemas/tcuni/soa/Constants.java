/*
 * Reads the "pdmconn.tc.soa.version" system property once, when the class loads, and compares it
 * with the two TC SOA version strings. It also maps a server's major version number onto one of
 * those two strings.
 */
package com.lanveto.schemas.tcuni.soa;

/**
 * class holds TC SOA constant
 */
public class Constants {
    public static final String TCSOAVERSION_9_1 = "tcsoa9.1";
    public static final String TCSOAVERSION_11_2 = "tcsoa11.2";
    private static final boolean tc_soa_version_9_1= TCSOAVERSION_9_1.equals(System.getProperty("pdmconn.tc.soa.version"));
    private static final boolean tc_soa_version_11_2= TCSOAVERSION_11_2.equals(System.getProperty("pdmconn.tc.soa.version"));
    private static final int tc_soa_major_11_2_version= 11000;
        
    public static boolean isTcSoaVersion91(){
    	return tc_soa_version_9_1;
    }
    
    public static boolean isTcSoaVersion112(){
    	return tc_soa_version_11_2;
    }
    
    /**
     * Any value below 11000 gives TCSOAVERSION_9_1, e.g. 10000 gives "tcsoa9.1", while 11000 and
     * above give "tcsoa11.2".
     */
    public static String getTcSoaVersion(int major_soa_version){
    	return (major_soa_version < tc_soa_major_11_2_version)? TCSOAVERSION_9_1 : TCSOAVERSION_11_2;
    } 
    
    
}
