// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub, not available): only the members the custom actions and rules call.
package com.zerog.ia.api.pub;

import java.io.PrintStream;

public class IASys {
    /** The installer's console. */
    public static PrintStream out = System.out;
}
