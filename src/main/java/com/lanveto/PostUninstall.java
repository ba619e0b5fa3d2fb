/*
 * At uninstall, scans the direct children of $USER_INSTALL_DIR$ and deletes its security directory
 * only when uninstalls holds nothing besides jreIA and entries with the expected uninstaller
 * prefix. Any other entry there is taken as a sign that another installer shares the directory, so
 * it is left in place.
 */
package com.lanveto;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class PostUninstall extends CustomCodeAction {

    public void install(InstallerProxy ip)
            throws InstallException {
    }

    public void uninstall(UninstallerProxy up)
            throws InstallException {
        String adrCad = up.substitute("$USER_INSTALL_DIR$");
        File installDirectory = new File(adrCad);
        boolean otherUninstall = false;
        File jre = null;
        File securityDir = null;
        // Only direct children are examined, and the two folders are recognised by their exact
        // names.
        for (File child : installDirectory.listFiles()) {
            if (child.isDirectory()) {
                if (child.getName().equals("uninstalls")) {
                    for (File uninst : child.listFiles()) {
                        String name = uninst.getName();
                        if (name.equals("jreIA")) {
                            jre = uninst;
                        } else if (!name.startsWith("Uninstall_SimSolid")) {
                            // 'uninstalls' contains some other installers
                            otherUninstall = true;
                            // A single foreign entry is enough to keep the security directory, so
                            // the scan stops there.
                            break;
                        }
                    }
                } else if (child.getName().equals("security")) {
                    securityDir = child;
                } // other directories are ignored
            }
        }
        // Nothing is deleted if the security directory was not found or another uninstaller is
        // present.
        if (!otherUninstall && securityDir != null) {
            deleteDirectory(securityDir);
        }
    }

    /**
     * This overload wraps a path string in a File and uses the recursive version.
     */
    void deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        deleteDirectory(dir);
    }

    /**
     * The delete is depth-first, so each directory is already emptied before File.delete is called
     * on it, since File.delete fails on a non-empty directory. Delete results are ignored, so
     * anything that cannot be removed is skipped silently.
     */
    void deleteDirectory(File dir) {
        for (File child : dir.listFiles()) {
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
