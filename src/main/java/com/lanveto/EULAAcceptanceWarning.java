package com.lanveto;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Shows why the install cannot continue, then always aborts, on every platform.
 */
public class EULAAcceptanceWarning extends CustomCodeAction {
    public void install(InstallerProxy ip)
            throws InstallException {
        try {
            if (OnWindows()) {
                String cmdString = "cmd.exe /c start cmd.exe /k \""; //open a new command window that stays open
                cmdString += "echo EULA Acceptance Warning"; //Headline
                cmdString += " && "; //Chain the next command
                cmdString += "echo. && echo."; //Double return
                // Text inside an echo must not contain unescaped & | < >, or cmd splits or
                // redirects the chain.
                cmdString += " && echo Warning: You have not set ACCEPT_EULA to 'YES' (all CAPS) in your properties/response file, or at the command line.";//First paragraph
                cmdString += " && echo. && echo."; //Double return
                cmdString += " && echo Please set this variable to proceed with installation.";//Second paragraph
                cmdString += " && echo. && echo."; //Double return
                // No angle brackets here, unlike the Linux text, because cmd would read them as
                // redirection.
                cmdString += " && echo Usage: installer_name -i silent -DACCEPT_EULA=YES";//Third paragraph
                cmdString += " && echo. && echo."; //Double return
                cmdString += " && echo Installer will now exit.";//Fourth paragraph
                cmdString += " && echo.";//Blank line
                cmdString += " && pause";//Wait for user to read the paragraphs in the command window
                cmdString += " && exit";//Close the command window
                cmdString += "\"";//Closing quote - keeps the && chain for the new command window, not the cmd.exe starting it
                // exec returns once the window starts; the installer does not wait for the user's
                // keypress before aborting.
                Runtime.getRuntime().exec(cmdString); //Open the warning window
            } else if (OnLinux()) {
                String cmdString = "";
                cmdString += "\nEULA Acceptance Warning\n\nWarning: You have not set ACCEPT_EULA to 'YES' (all CAPS) in your properties/response file, or at the command line.\n\nPlease set this variable to proceed with installation.\n\nUsage: <installer_name> -i silent -DACCEPT_EULA=YES\n\nInstaller will now exit.\n"; //Text for output to the shell
                IASys.out.println(cmdString);
            }
        }
        catch (Throwable e) {
            //Puts all errors to IASys.out
            IASys.out.println(e.getMessage());
        }
        // Runs even if showing the message failed, so the install ends in every case.
        ip.abortInstallation(0);
    }

    /**
     * Case-insensitive substring test on os.name. Other systems match neither branch, print
     * nothing, yet still abort.
     */
    public static boolean OnWindows() {
        return (System.getProperty("os.name").toLowerCase().contains("windows"));
    }

    public static boolean OnLinux() {
        return (System.getProperty("os.name").toLowerCase().contains("linux"));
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
