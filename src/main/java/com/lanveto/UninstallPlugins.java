/*
 * At uninstall, looks up the product's registry subkey through WinRegistry. If it is found and the
 * user is an admin, the add-in DLL is unregistered with regsvr32. If no subkey is found, the
 * plug-in folders under APPDATA and the user's Documents are deleted instead. The hive is chosen
 * from $ADMIN_USER$, which IsCurrentUserAdmin must set first.
 */
package com.lanveto;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class UninstallPlugins extends CustomCodeAction {

    public void install(InstallerProxy ip)
            throws InstallException {
    }

    public void uninstall(UninstallerProxy up)
            throws InstallException {
        SimpleRegistryManager srm = (SimpleRegistryManager) up.getService(SimpleRegistryManager.class);
        // Unboxing requires $ADMIN_USER$ to hold a Boolean at this point.
        boolean OnAdmin = (Boolean) up.getVariable("$ADMIN_USER$");
        // Admins use the machine-wide hive, while other users use their own.
        String registry = OnAdmin ? "HKEY_LOCAL_MACHINE" : "HKEY_CURRENT_USER";
        String[] simsolids = WinRegistry.getSubKeys(registry + "\\Software\\Altair");
        String simsolid = null;

        // The loop does not break, so when several subkeys share the prefix, the last one listed
        // is used.
        for (String sim : simsolids) {
            if (sim.startsWith("SimSolid")) {
                simsolid = sim;
            }
        }

        if (simsolid != null) { // SimSolid registry key found
            String adrCad = null;
            String adrCadFull = null;
            try {
                // Both reads share one try block, so if the first throws, both values stay null
                // and the fallback cannot apply.
                adrCad = (String) srm.getRegistryKeyValue(registry + "\\Software\\Altair\\" + simsolid, "InstallDir");
                adrCadFull = (String) srm.getRegistryKeyValue(registry + "\\Software\\Altair\\" + simsolid,
                                                              "InstallDirFull");
            } catch (Exception ignore) {
                // nothing to do here - 'adrCad' and 'adrCadFull' are null already.
            }

            // For example, an InstallDir of C:\X becomes C:\X\simsolid.
            if ((adrCadFull == null) && (adrCad != null)) { // fall back to 'InstallDir'
                adrCadFull = adrCad + "\\simsolid";
            }
            
            // A non-admin user with a registry entry gets no unregistration and no folder removal.
            if ((adrCadFull != null) && OnAdmin) {
                try{
                    // /u unregisters the DLL and /s suppresses regsvr32's message boxes.
                    String[] cmd = {"regsvr32.exe", "/u", adrCadFull + "\\SwAddin.dll", "/s"};
                    
                    Process p = Runtime.getRuntime().exec(cmd);
                    p.waitFor();
                }
                catch(Exception e){
                    // Failures are only logged, so the uninstall goes on.
                    System.err.println("Problems running regsvr32.exe:\n\t" +
                                   e.getMessage());

                }
            }
        } else { // no SimSolid registry key
            // remove the plugin directories
            String fre = System.getenv().get("APPDATA") +
                         "\\Autodesk\\ApplicationPlugins\\SIMSOLID.bundle";
            // Missing folders are ignored, because deleteDirectory returns early when there is
            // nothing to list.
            this.deleteDirectory(fre);
            String inspire = up.substitute("$USER_HOME$") +
                             "\\Documents\\Altair\\extensions\\simsolid";
            this.deleteDirectory(inspire);
        }
    }

    /**
     * This overload wraps the path string in a File for the recursive delete.
     */
    void deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        deleteDirectory(dir);
    }

    void deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        // Because of this guard, a missing folder or a plain file is a no-op instead of an error.
        if (children == null) {
            // not a directory or missing
            return;
        }
        // Depth-first, so each subdirectory is emptied before it is deleted.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDirectory(child);
            }
            child.delete();
        }
        dir.delete();
    }

    public String getInstallStatusMessage() {
        return "My Action";
    }

    public String getUninstallStatusMessage() {
        return "My Action";
    }
}
