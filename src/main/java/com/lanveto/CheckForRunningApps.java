/*
 * Runs the Windows task list and stores in $RUNNING_APP_NAME$ a display name for the first listed
 * process whose name matches one of four executable names. If nothing matches, or tasklist cannot
 * be run, the variable stays empty.
 */
package com.lanveto;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Scanner;

public class CheckForRunningApps extends CustomCodeAction {
    public void install(InstallerProxy ip) 
	    throws InstallException {
        // This is cleared first, so an empty value is what later steps see when no match is found
        // or the command fails.
        ip.setVariable("$RUNNING_APP_NAME$", "");
        
        try {
            Process p = Runtime.getRuntime().exec("tasklist.exe");
            Scanner s = new Scanner(p.getInputStream());
            while (s.hasNextLine()) {
                String line = s.nextLine();
                // The match is a case-insensitive prefix test on each output line. Because of the
                // break, the first matching line wins, so with two watched programs running the
                // result depends on tasklist's output order.
                if (line.toLowerCase().startsWith("simsolid.exe")) {
                    ip.setVariable("$RUNNING_APP_NAME$", "SimSolid");
                    break;
                }
                else if (line.toLowerCase().startsWith("sldworks.exe")) {
                    ip.setVariable("$RUNNING_APP_NAME$", "SOLIDWORKS");
                    break;
                }
                else if (line.toLowerCase().startsWith("fusion360.exe")) {
                    ip.setVariable("$RUNNING_APP_NAME$", "Fusion 360");
                    break;
                }
                else if (line.toLowerCase().startsWith("execmaininsp.exe")) {
                    ip.setVariable("$RUNNING_APP_NAME$", "Altair Inspire");
                    break;
                }
            }
            // The rest of the output is drained after a break so the child process is not left
            // blocked on a full pipe while waitFor waits on it.
            while (s.hasNextLine()) {
                s.nextLine();
            }
            p.waitFor();
        }
        catch (Exception e) {
            // Failures are only logged, so the installation continues with the variable left
            // empty.
            System.err.println("Problems running tasklist.exe:\n\t" + e.getMessage());
        }
    }
	
    public void uninstall(UninstallerProxy up) 
	    throws InstallException {
    }
	
    public String getInstallStatusMessage() {
        return "My Action";
    }
	
    public String getUninstallStatusMessage() {
        return "My Action";
    }
}
