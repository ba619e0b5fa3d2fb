package com.ibm.wizard.platform.aix;

import com.installshield.util.FileAttributes;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.platform.common.util.GenericUnixCommands;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileServiceImplementor;
import com.installshield.wizard.service.file.PureJavaFileServiceImpl;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Defines the default file service implementation for AIX.
 * 
 * This code implements FileServiceImplementor, a platform-specific service
 * implementor class. Service implementor classes are related to Services in a
 * one-to-many relationship. This means that one Service may be implemented on
 * any number of platforms, but each service implementor supports only one
 * platform. The Platform Service API is designed such that each implementor
 * contains only platform-specific code. Do not add code to this class that is
 * not specific to this implementor's platform.
 * 
 * This class uses jni calls to access partition freespace, read and set file
 * owner, change file modified and access times, and set UNIX permissions.
 * 
 * @see com.ibm.wizard.platform.aix.AixFileUtils
 */

public class AixFileServiceImpl extends PureJavaFileServiceImpl implements
        FileServiceImplementor {
    private static final String copyright = "(C) Copyright Example Vendor 2003.";

    /**
     * Attribute masks, ordered from the lowest mode bit (others execute) to
     * the highest (owner read).
     */
    private final int[] ATTRS = new int[]{256, 128, 64, 32, 16, 8, 4, 2, 1};

    /**
     * setMod for setModifiedTime (time of the last modification)
     */
    private static int SETMODIFIEDTIME = 0;
    /**
     * setMod for setAccessTime (time of the last access)
     */
    private static int SETACCESSTIME = 1;

    public static native int initializeJNI();

    /**
     * Callers treat -1 as failure and use ls instead.
     */
    private native int getNativeFileAttributes(String fileName);

    private native String getNativeFileOwner(String fileName);

    private native String getNativeFileOwnerGroup(String fileName);

    /**
     * setMode takes SETMODIFIEDTIME or SETACCESSTIME. Callers treat -1 as "use the command
     * fallback" and other nonzero values as failure.
     */
    private native int setNativeFileModified(String fileName, long date,
            int setMode);

    private native int setNativeFileAttributes(String fileName, int mode);

    private native int setNativeFileOwner(String fileName, String userId);

    private native int setNativeFileGroup(String fileName, String groupId);

    private native double getNativePartitionFreeSpace(String partitionName);

    public native void setSystemUMask(int value) throws ServiceException;

    public native int getSystemUMask() throws ServiceException;

    /**
     * Returns the mask that represents the current system compatibility loading
     * the file service implementation and therefore verifying the system
     * compatibility.
     * 
     * @return int mask.
     */
    public int getSystemCompatibility() {
        int result = 0;

        if (AixPlatformTools.isCompatible()) {
            result = 5;
        } else {
            result = 0;
        }

        AixPlatformTools.aixDebugLog(
                128,
                "getSystemCompatibility in FileService returning: "
                        + result);
        return result;
    }

    public void createSymbolicLink(String target, String linkName,
            boolean forceLink) throws ServiceException {
        GenericUnixCommands
                .createSymbolicLink(target, linkName, forceLink);
    }

//============================================================
//  FileServiceImplementor implementation
//============================================================

    /**
     * AixFileServiceImpl constructor.
     */
    public AixFileServiceImpl() {
    }

    /**
     * initialized() method.
     * 
     * This method is called by the framework and, platform-specific code
     * should never be called directly.
     * 
     * This method makes calls to AixPlatformTools to load the JNI library.
     * @see com.ibm.wizard.platform.aix.AixPlatformTools
     */
    protected void initialized() {
        super.initialized();

        // A load failure is only logged. Methods check AixPlatformTools.AixJNILoaded and fall back
        // to system commands.
        try {
            AixPlatformTools.loadJNILibrary(getServices());
        } catch (Exception e) {
            AixPlatformTools.aixDebugLog(
                    1,
                    "initialized: failed to call loadJNILibrary()" + e);
        }
    }

    /**
     * deleteDirectory method.
     * 
     * @param directory
     *            is the name of directory to remove
     * @param ifEmpty
     *            true or false
     * @param includeSubDirs
     *            true or false
     * @return 0 on success
     * @exception ServiceException
     *                could not delete
     */
    public int deleteDirectory(String directory, boolean ifEmpty,
            boolean includeSubDirs) throws ServiceException {
        AixPlatformTools.aixDebugLog(136, "deleteDirectory("
                + directory + "," + ifEmpty + "," + includeSubDirs
                + ") in AixFileServiceImpl");

        int result = 0;
        File destDir = new File(directory);
        // A path that does not exist counts as already deleted.
        if (!destDir.exists())
            return result;

        // With includeSubDirs false, any subdirectory throws before the directory is removed.
        // Entries listed before it may already have been deleted.
        if (destDir.isDirectory()) {
            String[] dirFiles = destDir.list();
            for (int ix = 0; ix < dirFiles.length; ix++) {
                File loc = new File(directory, dirFiles[ix]);
                if (loc.isFile() || includeSubDirs) {
                    result = deleteDirectory(loc.getAbsolutePath(), ifEmpty,
                            includeSubDirs);
                } else {
                    throw new ServiceException(399,
                            "Unable to remove file: "
                                    + destDir.getAbsolutePath()
                                    + ". It contains subdirectories");
                }
            }//end for
            // The directory is removed only when a fresh listing is empty. Otherwise it is left in
            // place without an error.
            if (new File(directory).list().length == 0) {
                if (destDir.delete() == false)
                    throw new ServiceException(399,
                            "Unable to remove directory: "
                                    + destDir.getAbsolutePath());
            }
        }//end if
        else {
            // Reached for plain files, including each file met during recursion. With ifEmpty set,
            // any file is refused, so only trees without files can be removed.
            if (ifEmpty) {
                throw new ServiceException(399,
                        "Unable to remove file: " + destDir.getAbsolutePath()
                                + ". It is not empty");
            } else if (!destDir.delete()) {
                throw new ServiceException(399,
                        "Unable to remove file: " + destDir.getAbsolutePath());
            }
        }
        return result;
    }

    /**
     * setFileTimes is a method that uses the following corresponding methods:
     * setFileCreated, setFileModified and modifyFileTime.
     * 
     * @param fileName
     *            is the name of file name to be modified
     * @param creationDate
     *            as a long value corresponding to the creation date
     * @param accessDate
     *            as a long value corresponding to the access date
     * @param writeDate
     *            as a long value corresponding to the modified date.
     * @exception ServiceException
     *                invalid fileName value.
     */
    public void setFileTimes(String fileName, long creationDate,
            long accessDate, long writeDate) throws ServiceException {
        AixPlatformTools.aixDebugLog(136, "setFileTimes("
                + fileName + ") in AixFileServiceImpl");

        boolean rc = true;

        // setFileCreated also sets the modification time, so writeDate is applied last and is the
        // value that remains. The result of the access-time call is not acted on.
        setFileCreated(fileName, creationDate);
        rc |= modifyFileTime(fileName, accessDate, SETACCESSTIME);
        setFileModified(fileName, writeDate);
    }

    /**
     * removeSymbolicLink method.
     * 
     * @param linkName
     *            is the name of symbolic link name
     * @exception ServiceException
     *                invalid linkName value.
     */
    public void removeSymbolicLink(String linkName) throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "removeSymbolicLink in AixFileServiceImpl");
        GenericUnixCommands
                .removeSymbolicLink(linkName);
    }

    /**
     * setFileCreated method.
     * 
     * @param fileName
     *            the name of file to modify
     * @param date
     *            the creation date
     * @exception ServiceException
     *                invalid fileName value.
     */
    public void setFileCreated(String fileName, long date)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(136, "setFileCreated("
                + fileName + "," + date + ") in AixFileServiceImpl");
        modifyFileTime(fileName, date, SETMODIFIEDTIME);
    }

    /**
     * setFileModified method.
     * 
     * @param fileName
     *            the name of file to modify
     * @param date
     *            the modified date
     * @exception ServiceException
     *                invalid fileName value or invalid date value.
     */
    public void setFileModified(String fileName, long date)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(136, "setFileModified("
                + fileName + "," + date + ") in AixFileServiceImpl");
        modifyFileTime(fileName, date, SETMODIFIEDTIME);
    }

    /**
     * Sets the modification or access time of a file, through jni or, failing
     * that, through the touch command.
     * 
     * @param fileName
     *            the name of file to be modified
     * @param date
     *            the date
     * @param type
     *            SETMODIFIEDTIME or SETACCESSTIME
     * @return true if the time was set
     * @exception ServiceException
     *                empty fileName value or empty date value.
     */
    private boolean modifyFileTime(String fileName, long date, int type)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(8, "modifyFileTime("
                + fileName + "," + date + "," + type
                + ") in AixFileServiceImpl");

        // Blank names and dates at or before the epoch are rejected before any native or command
        // call.
        if ((fileName == null) || (fileName.trim().length() <= 0))
            throw new ServiceException(314,
                    "Empty fileName value.");

        if (date <= 0)
            throw new ServiceException(314,
                    "Empty date value.");

        boolean returnCode = false;
        if (AixPlatformTools.AixJNILoaded) {
            // A native result of -1 means the call could not be made, and the command below is
            // tried. Any other nonzero value is a hard failure. The ServiceException catch
            // precedes the generic one so that failure propagates instead of falling back.
            try {
                int result = setNativeFileModified(fileName, date, type);
                if (result == -1) {
                    returnCode = false;
                } else if (result != 0) {
                    throw new ServiceException(
                            315,
                            "setFileModified failed: " + fileName);
                } else
                    returnCode = true;
            } catch (ServiceException se) {
                throw new ServiceException(se);
            } catch (Exception e) {
                returnCode = false;
            }
        }

        // Reached when JNI is not loaded, returns -1, or throws a non-ServiceException. touch -c
        // leaves a missing file uncreated, and a nonzero exit only makes the method return false.
        if (!returnCode) {
            AixPlatformTools.aixDebugLog(
                    8,
                    "set file modified old fashion way: "
                            + fileName);

            String _date = AixPlatformTools.toAixDate(date, true);
            String[] command = new String[6];

            int idx = 0;
            command[idx++] = "touch";
            command[idx++] = "-c";
            if (type == SETMODIFIEDTIME)
                command[idx++] = "-m";
            else if (type == SETACCESSTIME)
                command[idx++] = "-a";
            command[idx++] = "-t";
            command[idx++] = _date;
            command[idx++] = fileName;

            AixExecCmd cmd = new AixExecCmd(command);

            if (cmd.getResult() == 0) {
                returnCode = true;
            }
        }
        return returnCode;
    }

    /**
     * getLibraryDirectory method.
     * 
     * @return /usr/lib
     */
    protected String getLibraryDirectory() throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "getLibraryDirectory() in AixFileServiceImpl");
        return "/usr/lib";
    }

    /**
     * getLogFileDirectory method.
     * 
     * @return /var/adm/sw or /var/adm/ras or /tmp dependend on what the user
     *         can write into
     */
    protected String getLogFileDirectory() {
        String rootLogDir = "/var/adm/sw";
        String userLogDir = "/var/adm/ras";

        File rootDirectory = new File(rootLogDir);
        File userDirectory = new File(userLogDir);

        AixPlatformTools.aixDebugLog(136,
                "getLogFileDirectory() in AixFileServiceImpl");

        // Candidates are tried in order, and /tmp is used when neither log directory is writable.
        if (rootDirectory.canWrite()) {
            return rootLogDir;
        } else if (userDirectory.canWrite()) {
            return userLogDir;
        } else {
            return "/tmp";
        }

    }

    /**
     * getStandardInstallDirectory method.
     * 
     * @return /opt
     */
    protected String getStandardInstallDirectory() throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "getStandardInstallDirectory() in AixFileServiceImpl");
        return "/opt";
    }

    /**
     * getTempDirectory method.
     * 
     * @return /tmp
     */
    protected String getTempDirectory() throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "getTempDirectory() in AixFileServiceImpl");
        return "/tmp";
    }

    /**
     * getHomeDirectory method.
     */
    protected String getHomeDirectory() {
        AixPlatformTools.aixDebugLog(136,
                "getHomeDirectory() in AixFileServiceImpl");
        return System.getProperty("user.home");
    }

    /**
     * is a directory writtable
     * 
     * @param directory
     *            a String value name of directory to check
     * @return a boolean value that is true for writable or false for not
     *         writable.
     * @exception ServiceException
     *                empty directoryName value or directory does not exist.
     * 
     */
    public boolean isDirectoryWritable(String directory)
            throws ServiceException {
        // Blank names and missing directories raise ServiceException instead of returning false.
        if (directory != null && directory.trim().length() != 0) {
            File dir = new File(directory);

            if (dir.exists()) {
                return dir.canWrite();
            } else {
                throw new ServiceException(
                        314,
                        "Directory does not exist.");
            }
        } else {
            throw new ServiceException(
                    314,
                    "Empty directoryName value.");
        }
    }

    /**
     * Build an array of the names of the file systems on the system.
     * 
     * @return String[]
     * @exception ServiceException
     *                error running getPartitionNames method.
     * 
     */
    public String[] getPartitionNames() throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "getPartitionNames() in AixFileServiceImpl");

        String[] items;

        // Root reads the AixFileUtils partition cache. Other users parse df -M output.
        if (System.getProperty("user.name").equals("root")) {
            if (AixFileUtils.getPartitionData() == false) {
                throw new ServiceException(2,
                        "Failed to get data for getPartitionNames.");
            }

            int j = 0;
            Vector fsList = new Vector();
            Enumeration e = AixFileUtils.cachePartitionFreeSpace
                    .keys();
            while (e.hasMoreElements()) {
                String fileSystem = (String) e.nextElement();
                // Only keys starting with '/' are mount points. The cache also holds volume group
                // entries, which getAdjustedValueForPartition looks up by name.
                if (fileSystem.startsWith("/")) {
                    fsList.addElement(fileSystem);
                }
            }
            items = new String[fsList.size()];
            Enumeration ee = fsList.elements();
            while (ee.hasMoreElements()) {
                items[j++] = (String) ee.nextElement();
            }
        } else {
            String _info = "";
            String[] cmdStr = new String[2];
            cmdStr[0] = "df";
            cmdStr[1] = "-M";

            AixExecCmd cmd = new AixExecCmd(cmdStr);
            _info = cmd.getOutput().trim();

            String[] vfs = AixPlatformTools.createStringArray(_info, "\n");
            // The first df line is a header, so there is one name fewer than lines.
            items = new String[vfs.length - 1];

            String vfsName = "";
            for (int i = 1; i < vfs.length; i++) {
                String thisVfs = vfs[i];
                thisVfs = thisVfs.trim();
                AixPlatformTools.aixDebugLog(8,
                        "thisVfs from df -M command is " + thisVfs);
                Vector _thisVfs = AixPlatformTools.convertStringToVector(
                        thisVfs, " ");
                // The second whitespace-separated field of each df line is taken as the name.
                items[i - 1] = (String) _thisVfs.elementAt(1);
            }
        }
        AixPlatformTools.aixDebugLog(136,
                "   - returning partition names: ");
        for (int i = 0; i < items.length; i++) {
            AixPlatformTools.aixDebugLog(136, "items[" + i
                    + "] is: " + items[i]);
        }
        return items;
    }

    /**
     * Get the number of bytes free in the specified partition. For root, the
     * required space is used to compute how far the file system could be
     * expanded from the free space of its volume group.
     * 
     * @exception ServiceException
     *                error running getPartitionFreeSpace
     */
    public long getPartitionFreeSpace(String partitionName,
            long requiredSpace) throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "Entering AixFileServiceImpl.getPartitionFreeSpace("
                        + partitionName + "," + requiredSpace + ")");

        String fsData = "";
        long freespace = 0;

        String userName = System.getProperty("user.name");
        AixPlatformTools.aixDebugLog(8,
                "In getPartitionFreeSpace user name is: " + userName);

        //
        // If the user is not root, then use the following method
        // to get the freeSpace of the file system.
        //
        if (!userName.equals("root")) {
            double fspace = 0.0;

            AixPlatformTools.aixDebugLog(8,
                    "User is not root.  Checking freespace.");

            fspace = AixPlatformTools.AixJNILoaded
                    ? getNativePartitionFreeSpace(partitionName)
                    : super.getPartitionFreeSpace(partitionName);

            AixPlatformTools.aixDebugLog(8,
                    "User is not root.  Returning " + (long) fspace
                            + " from getNativePartitionFreeSpace");

            return (long) fspace;
        }

        // Root path: fsData is a ':'-separated record from AixFileUtils. Field 1 is free space, 2
        // block size, 3 vfs type, 4 mount mode and 5 volume group. An unknown partition throws
        // here, whereas the one-argument overload returns 0.
        if (AixFileUtils.getPartitionData() == true) {
            if (AixFileUtils.cachePartitionFreeSpace
                    .containsKey(partitionName)) {
                //
                // The partition is in the cache. Return the freespace
                // value from the appropriate field.
                //
                fsData = (String) AixFileUtils.cachePartitionFreeSpace
                        .get(partitionName);
                if (fsData != null) {

                    // Once the adjustment cache holds the "installing" key, the raw cached free
                    // space (field 1) is returned and no further expansion is reserved.
                    if ((AixFileUtils.adjustedFreeSpaceCache != null)
                            && (!AixFileUtils.adjustedFreeSpaceCache
                                    .isEmpty())
                            && AixFileUtils.adjustedFreeSpaceCache
                                    .containsKey("installing")) {
                        AixPlatformTools.aixDebugLog(
                                8,
                                "Calling getPartitionFreeSpace with installing flag in adjustedFreeSpaceCache");
                        freespace = Long
                                .parseLong(AixPlatformTools
                                        .getFieldFromString(
                                                fsData,
                                                ":",
                                                1));
                        AixPlatformTools.aixDebugLog(8,
                                "Free space available in "
                                        + partitionName + " is "
                                        + freespace);
                        return freespace;
                    }
                    // Each call may reserve volume group space and change the adjustment cache, so
                    // repeated calls are not side-effect free.
                    freespace = getAdjustedValueForPartition(
                            partitionName, requiredSpace);
                    AixPlatformTools.aixDebugLog(
                            8,
                            "New free space value for file system: "
                                    + partitionName);
                    AixPlatformTools.aixDebugLog(8, "\t--  is "
                            + freespace);
                    AixPlatformTools.aixDebugLog(136,
                            "Leaving AixFileServiceImpl.getPartitionFreeSpace("
                                    + partitionName + ","
                                    + requiredSpace + ")");
                    return freespace;
                } else {
                    throw new ServiceException(2,
                            "No partition data available for "
                                    + partitionName);
                }
            } else {
                //
                // The partition was not found in the cache.
                //
                throw new ServiceException(2,
                        "Could not get partition data for "
                                + partitionName);
            }
        } else {
            throw new ServiceException(2,
                    "Could not get partition data for "
                            + partitionName);
        }
    }

    /**
     * Reserves room to grow partitionName out of its volume group and records the reservation in
     * AixFileUtils.adjustedFreeSpaceCache. Partition entries are stored as "fsfree:extraSpace" and
     * volume group entries as the space still unreserved, so later calls see what earlier ones
     * took. Example: blockSize 4096, fsfree 10000, requiredSpace 20000, vgfree 100000. The
     * half-block buffer gives 22048, which rounds up to 24576, so extraSpace is 14576. The method
     * stores "24576:14576" for the partition and 85424 for the group, and returns 24576.
     */
    private long getAdjustedValueForPartition(String partitionName,
            long requiredSpace) {
        long freespace = 0;
        long fsfree = 0;
        long blockSize = 0;
        // -999 marks the volume group figure as not yet taken from the adjustment cache. In that
        // case it is read from cachePartitionFreeSpace below.
        long vgfree = -999L;
        long extraSpace = 0;

        String fsData = (String) AixFileUtils.cachePartitionFreeSpace
                .get(partitionName);
        String vgroup = AixPlatformTools.getFieldFromString(fsData,
                ":", 5);
        fsfree = Long.parseLong(AixPlatformTools.getFieldFromString(
                fsData, ":", 1));
        AixPlatformTools.aixDebugLog(8,
                "Before adjusting, fsfree is: " + fsfree);

        blockSize = Long.parseLong(AixPlatformTools.getFieldFromString(fsData,
                ":", 2));

        if (AixFileUtils.adjustedFreeSpaceCache != null
                && !AixFileUtils.adjustedFreeSpaceCache.isEmpty()) {
            if (AixFileUtils.adjustedFreeSpaceCache
                    .containsKey(vgroup)) {
                vgfree = Long
                        .parseLong((String) AixFileUtils.adjustedFreeSpaceCache
                                .get(vgroup));
            }

            // A partition seen before has its earlier entry replaced. The field-1 value of that
            // entry is added back to the group figure first, so a repeated request is not reserved
            // twice.
            if (AixFileUtils.adjustedFreeSpaceCache
                    .containsKey(partitionName)) {
                AixPlatformTools.aixDebugLog(2,
                        "File system expansion hit duplicate partition name.  Overriding and continuing.");
                String data = (String) AixFileUtils.adjustedFreeSpaceCache
                        .get(partitionName);
                // Entries written for AFS or DFS hold only the vfs type with no ':', so they have
                // nothing to give back.
                if (data.indexOf(':') != -1) {
                    long spaceAvail = Long.parseLong(AixPlatformTools
                            .getFieldFromString(data, ":", 1));
                    vgfree = vgfree + spaceAvail;
                }
                AixFileUtils.adjustedFreeSpaceCache
                        .remove(partitionName);
            }
        }

        // The volume group is not in the adjustment cache, so its unadjusted free space from the
        // partition cache is used.
        if (vgfree == -999L) {

            if (AixFileUtils.cachePartitionFreeSpace.containsKey(vgroup)) {
                vgfree = Long
                        .parseLong((String) AixFileUtils.cachePartitionFreeSpace
                                .get(vgroup));
            } else {
                // vg was not found, set freespace to 0
                // No free space is available in the volume group
                vgfree = 0;

                String vfsType = AixPlatformTools.getFieldFromString(fsData,
                        ":", 3).trim();

                //If the fs is readonly, no need to expand it. Simply return 0 to indicate no
                // expansion.
                String mount = AixPlatformTools.getFieldFromString(fsData,
                        ":", 4);
                // A read-only file system is never expanded. The method reports 0 after logging a
                // warning.
                if (mount.equals("ro")) {
                    this.log(
                            this,
                            "wrn",
                            LocalizedStringResolver
                                    .resolve(
                                            "com.ibm.wizard.platform.aix.i18n.AixResources",
                                            "writePermissionDenied",
                                            new String[]{partitionName,
                                                    AixPlatformTools
                                                            .getFieldFromString(
                                                                    fsData,
                                                                    ":",
                                                                    3)}));
                    return 0;
                }

                //If an AFS or DFS vfs returning requiredspace.
                if (vfsType.startsWith("afs") || vfsType.startsWith("dfs")) {
                    AixFileUtils.adjustedFreeSpaceCache.put(
                            partitionName, vfsType);
                    return requiredSpace;
                }
            }
        }

        //Adding a buffer of half blocksize.
        requiredSpace = requiredSpace + (blockSize / 2);

        AixPlatformTools.aixDebugLog(8,
                "In getPartitionFreeSpace, called prior to preInstallProduct. Values are: ");
        AixPlatformTools.aixDebugLog(8, "\t-- fsfree: " + fsfree
                + " blockSize: " + blockSize + " vgroup: " + vgroup
                + " vgfree: " + vgfree + " requiredSpace-with buffer-: "
                + requiredSpace);

        // Expansion is considered only when the buffered request exceeds current free space.
        // Otherwise extraSpace stays 0 and fsfree is returned unchanged.
        if (requiredSpace > fsfree) {
            if ((blockSize != 0) && ((requiredSpace % blockSize) != 0)) {
                //Rounding requiredSpace up to the next multiple of blocksize
                requiredSpace = requiredSpace + (blockSize)
                        - (requiredSpace % blockSize);
            }
            extraSpace = requiredSpace - fsfree;
            AixPlatformTools.aixDebugLog(8,
                    "Need extra space in " + partitionName + " extraSpace: "
                            + extraSpace);

            // The extra space must be strictly less than the group's free space. Otherwise nothing
            // is reserved, extraSpace is reset to 0 and the original fsfree is recorded.
            if (extraSpace < vgfree) {
                fsfree = fsfree + extraSpace;
            } else {
                //Not enough free space in file system nor in vgroup; Just
                // return existing fsfree
                extraSpace = 0;
            }
        }

        //fsfree could have been adjusted, saving it
        freespace = fsfree;

        //Adding partitionName and value of (total fs and amount of extra space requested) to
        //hashmap.
        AixFileUtils.adjustedFreeSpaceCache.put(partitionName,
                String.valueOf(fsfree) + ":"
                        + String.valueOf(extraSpace));
        AixPlatformTools.aixDebugLog(8,
                "Value in adjustedFreeSpaceCache for " + partitionName
                        + ": "
                        + ((String) AixFileUtils.adjustedFreeSpaceCache
                                .get(partitionName)));

        //Adding vg space to hashmap.
        if (!vgroup.equals("NONE")) {
            AixFileUtils.adjustedFreeSpaceCache.put(vgroup,
                    String.valueOf(vgfree - extraSpace));
            AixPlatformTools.aixDebugLog(8,
                    "Value in adjustedFreeSpaceCache for " + vgroup
                            + ": "
                            + ((String) AixFileUtils.adjustedFreeSpaceCache
                                    .get(vgroup)));
        }

        return freespace;
    }

    /**
     * Get the number of bytes free in the specified partition.
     * 
     * @exception ServiceException
     *                error running getPartitionFreeSpace
     */
    public long getPartitionFreeSpace(String partitionName)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "getPartitionFreeSpace(" + partitionName
                        + ") in AixFileServiceImpl");

        if ((partitionName == null) || (partitionName.trim().length() <= 0)) {
            throw new ServiceException(
                    314,
                    "Empty partitionName value.");
        }
        long freespace = 0;

        String userName = System.getProperty("user.name");
        AixPlatformTools.aixDebugLog(8,
                "In getPartitionFreeSpace user name is: " + userName);

        //
        // If the user is not root, then use the following method
        // to get the freeSpace of the file system.
        //
        if ((userName.equals("root") == false)) {
            double fspace = 0.0;

            AixPlatformTools.aixDebugLog(8,
                    "User is not root.  Checking freespace.");

            fspace = AixPlatformTools.AixJNILoaded
                    ? getNativePartitionFreeSpace(partitionName)
                    : super.getPartitionFreeSpace(partitionName);

            AixPlatformTools.aixDebugLog(8,
                    "User is not root.  Returning " + (long) fspace
                            + " from getNativePartitionFreeSpace");

            return (long) fspace;
        }

        // A partition missing from the cache, or with a null record, yields 0 instead of an
        // exception. Only a failure to load the partition data throws.
        if (AixFileUtils.getPartitionData() == true) {
            if (AixFileUtils.cachePartitionFreeSpace
                    .containsKey(partitionName)) {
                //
                // The partition is in the cache. Return the freespace
                // value from the appropriate field.
                //
                String fsData = (String) AixFileUtils.cachePartitionFreeSpace
                        .get(partitionName);
                if (fsData != null) {
                    freespace = Long.parseLong(AixPlatformTools
                            .getFieldFromString(fsData,
                                    ":",
                                    1));
                }
            }
        } else {
            throw new ServiceException(2,
                    "Failed to get data for getPartitionFreeSpace.");
        }

        AixPlatformTools.aixDebugLog(136, "  - size of "
                + partitionName + " is:" + freespace);
        return freespace;
    }

    /**
     * Gets the attributes for a file.
     * 
     * This AIXFileService implementation uses jni calls to get file
     * attributes, and failing that, uses the AixExecCmd class to execute the
     * "ls" Unix commands.
     * 
     * @param file
     *            The name of the file for which you want to get the
     *            attributes.
     * @return The attributes mask for the given file.
     * @exception ServiceException
     *                empty file value, missing file, error running ls.
     * @see #setFileAttributes(java.lang.String,
     *      com.installshield.util.FileAttributes)
     * @see com.ibm.wizard.platform.aix.AixExecCmd
     */
    public FileAttributes getFileAttributes(String file)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(136, "getFileAttributes("
                + file + ") in AixFileServiceImpl");

        if ((file == null) || (file.trim().length() <= 0))
            throw new ServiceException(
                    314,
                    "Empty file value.");

        boolean returnCode = false;
        FileAttributes file_attrs = new FileAttributes();

        if (AixPlatformTools.AixJNILoaded) {
            int mode = getNativeFileAttributes(file);
            if (mode == -1) {
                AixPlatformTools.aixDebugLog(
                        8,
                        "Returned -1 from jni in getFileAttributes");
                returnCode = false;
            } else
                returnCode = true;

            if (returnCode) {
                file_attrs = convertAixNumbersToISJEAttrs(mode);
            }
        }

        if (!returnCode) {
            String[] command = new String[3];
            command[0] = new String("/usr/bin/ls");
            if (!new File(file).exists())
                throw new ServiceException(
                        314,
                        "File does not exists: " + file);
            // -d makes ls describe the directory itself rather than its contents. -go drops the
            // owner and group columns, so the permission string starts the line.
            if (new File(file).isDirectory())
                command[1] = "-dgo";
            else
                command[1] = "-go";
            command[2] = file;

            AixExecCmd cmd = new AixExecCmd(command);

            if (cmd.getResult() != 0) {
                throw new ServiceException(399,
                        "Command failed: '" + cmd.getCmdString()
                                + "'  rc = " + cmd.getResult()
                                + " Error message: "
                                + cmd.getErrors());
            }

            file_attrs = convertAixlsToISJEAttrs(cmd.getOutput());
        }
        return file_attrs;
    }

    /**
     * Sets the attributes for a file.
     * 
     * This AIXFileService implementation uses jni calls to set file
     * attributes, and failing that, convert the FileAttributes object to a
     * chmod command and uses the AixExecCmd class to execute the command.
     * 
     * @param file
     *            The name of the file for which you want to set the
     *            attributes.
     * @param attributes
     *            The FileAttributes object containing attributes for the file.
     * @exception ServiceException
     *                empty file value, empty attributes, error running chmod
     *                command.
     * @see #getFileAttributes(java.lang.String)
     * @see com.ibm.wizard.platform.aix.AixExecCmd
     */
    public void setFileAttributes(String file, FileAttributes attributes)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "setFileAttributes("
                        + file + "," + attributes
                        + ") in AixFileServiceImpl");

        boolean returnCode = false;
        if ((file == null) || (file.trim().length() <= 0))
            throw new ServiceException(
                    314,
                    "Empty file value.");

        if (attributes == null) {
            throw new ServiceException(
                    314,
                    "Empty attributes value.");
        }
        int numValue = convertISJEAttrsToAixNumbers(attributes);

        if (AixPlatformTools.AixJNILoaded) {
            try {
                // Same result convention as modifyFileTime. On fallback, chmod receives the mode
                // in octal, for example 493 as "755".
                int result = setNativeFileAttributes(file, numValue);
                if (result == -1) {
                    returnCode = false;
                } else if (result != 0) {
                    throw new ServiceException(
                            315,
                            "setFileAttributes failed: " + file
                                    + " attributes: " + numValue);
                } else
                    returnCode = true;
            } catch (ServiceException se) {
                throw new ServiceException(se);
            } catch (Exception e) {
                returnCode = false;
            }
        }

        if (!returnCode) {
            AixPlatformTools.aixDebugLog(8,
                    "set file attributes old fashion way: "
                            + file);
            String numAttributes = Integer.toOctalString(numValue);

            String[] command = new String[3];
            command[0] = new String("/bin/chmod");
            command[1] = numAttributes;
            command[2] = file;

            AixExecCmd cmd = new AixExecCmd(command);

            if (cmd.getResult() != 0) {
                throw new ServiceException(399,
                        "Command failed: '" + cmd.getCmdString()
                                + "'  rc = " + cmd.getResult()
                                + " Error message: "
                                + cmd.getErrors());
            }
        }
    }

    /**
     * setFileExecutable method.
     * 
     * @param file
     *            The name of the file you want to make executable for owner,
     *            group and others.
     * @exception ServiceException
     *                empty file value, error running chmod command.
     * @see #getFileAttributes(java.lang.String)
     * @see #setFileAttributes(java.lang.String,
     *      com.installshield.util.FileAttributes)
     * @see com.ibm.wizard.platform.aix.AixFileUtils
     */
    public void setFileExecutable(String file) throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "setFileExecutable(" + file
                        + ") in AixFileServiceImpl");

        if ((file == null) || (file.trim().length() <= 0))
            throw new ServiceException(
                    314,
                    "Empty file value.");

        boolean jniSuccess = false;
        if (AixPlatformTools.AixJNILoaded) {
            int mode = getNativeFileAttributes(file);
            if (mode == -1) {
                AixPlatformTools.aixDebugLog(8,
                        "Returned -1 from jni in getFileAttributes");
                jniSuccess = false;
            } else
                jniSuccess = true;

            if (jniSuccess) {
                // set to executable
                FileAttributes file_attrs = convertAixNumbersToISJEAttrs(mode);
                // Turns on execute for owner (4), others (256) and group (32) on top of the
                // existing mode, leaving read and write as they were.
                file_attrs.setAttributeState(4, true);
                file_attrs.setAttributeState(256, true);
                file_attrs.setAttributeState(32, true);

                // set these attributes back to the file
                mode = convertISJEAttrsToAixNumbers(file_attrs);
                // Reset so that a -1 from the native set sends the file to
                // AixFileUtils.setFileExecutable as well.
                jniSuccess = false;

                int returnCode = setNativeFileAttributes(file, mode);
                if (returnCode == -1) {
                    AixPlatformTools.aixDebugLog(
                            8,
                            "Returned -1 from jni in getFileAttributes");
                    jniSuccess = false;
                } else
                    jniSuccess = true;
            }
        }

        if (!jniSuccess) {
            AixPlatformTools.aixDebugLog(8,
                    "JNI failed -- setFileExecutable the old way");
            AixFileUtils.setFileExecutable(file);
        }
    }

    /**
     * getFileOwner method.
     * 
     * This AIXFileService implementation uses jni calls to get file owner, and
     * failing that, uses the AixExecCmd class to execute the "ls" Unix
     * commands.
     * 
     * @param file
     *            is the name of file
     * @return a String value of user id
     * @exception ServiceException
     *                empty file value, error running ls command.
     * @see com.ibm.wizard.platform.aix.AixExecCmd
     */
    public String getFileOwner(String file) throws ServiceException {
        AixPlatformTools.aixDebugLog(136, "getFileOwner("
                + file + ") in AixFileServiceImpl");

        String owner = null;
        boolean returnCode = false;

        if (AixPlatformTools.AixJNILoaded) {
            owner = getNativeFileOwner(file);
            // A null or blank native result is treated as failure and sends the call to the ls
            // path.
            if (owner == null || owner.trim().length() == 0) {
                returnCode = false;
            } else
                returnCode = true;
        }

        if (!returnCode) {
            AixPlatformTools.aixDebugLog(8,
                    "get file owner old fashion way: "
                            + file);

            if ((file == null) || (file.trim().length() <= 0))
                throw new ServiceException(
                        314,
                        "Empty file value.");

            String[] command = new String[3];
            command[0] = new String("/usr/bin/ls");
            if (!new File(file).exists())
                throw new ServiceException(
                        314,
                        "File does not exists: " + file);
            if (new File(file).isDirectory())
                command[1] = "-dl";
            else
                command[1] = "-l";
            command[2] = file;

            AixExecCmd cmd = new AixExecCmd(command);

            if (cmd.getResult() != 0) {
                throw new ServiceException(399,
                        "Command failed: '" + cmd.getCmdString()
                                + "'  rc = " + cmd.getResult()
                                + " Error message: "
                                + cmd.getErrors());
            }
            // In ls -l output the owner follows the mode and link count. The blank-name check on
            // this method runs only when JNI is unavailable or returns an empty name.
            owner = AixPlatformTools.getFieldFromString(cmd.getOutput(), 3);
        }
        return owner;
    }

    /**
     * setFileOwner method.
     * 
     * This AIXFileService implementation uses jni calls to set file owner, and
     * failing that, uses the AixExecCmd class to execute the "chown" Unix
     * commands.
     * 
     * @param file
     *            is the name of file
     * @param userId
     *            is the userId
     * @exception ServiceException
     *                if there is an empty file value, an error in running the
     *                chown command, or invalid user ID.
     * @see com.ibm.wizard.platform.aix.AixExecCmd
     */
    public void setFileOwner(String file, String userId)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "setFileOwner(" + file + "," + userId
                        + ") in AixFileServiceImpl");

        boolean returnCode = false;
        if ((file == null) || (file.trim().length() <= 0))
            throw new ServiceException(
                    314,
                    "Empty file value.");
        if ((userId == null) || (userId.trim().length() <= 0))
            throw new ServiceException(
                    314,
                    "Empty userId value.");

        if (AixPlatformTools.AixJNILoaded) {
            try {
                // Same result convention as modifyFileTime. On fallback, chown runs only if the
                // file exists.
                int result = setNativeFileOwner(file, userId);
                if (result == -1) {
                    returnCode = false;
                } else if (result != 0) {
                    throw new ServiceException(
                            315,
                            "setFileOwner failed: " + file
                                    + " Owner: " + userId);
                } else
                    returnCode = true;
            } catch (ServiceException se) {
                throw new ServiceException(se);
            } catch (Exception e) {
                returnCode = false;
            }
        }

        if (!returnCode) {
            AixPlatformTools.aixDebugLog(8,
                    "set file owner old fashion way: "
                            + file);

            if (!new File(file).exists())
                throw new ServiceException(
                        314,
                        "File does not exists: " + file);

            String[] command = new String[3];
            command[0] = new String("/bin/chown");
            command[1] = userId;
            command[2] = file;

            AixExecCmd cmd = new AixExecCmd(command);

            if (cmd.getResult() != 0) {
                throw new ServiceException(399,
                        "Command failed: '" + cmd.getCmdString()
                                + "'  rc = " + cmd.getResult()
                                + " Error message: "
                                + cmd.getErrors());
            }
        }
    }

    /**
     * getFileOwnerGroup method.
     * 
     * This AIXFileService implementation uses jni calls to get file owner
     * group, and failing that, uses the AixExecCmd class to execute the "ls"
     * Unix commands.
     * 
     * @param file
     *            is the name of file
     * @return a String value ownerGroup
     * @exception ServiceException
     *                empty file value, error running ls command.
     * @see com.ibm.wizard.platform.aix.AixExecCmd
     */
    public String getFileOwnerGroup(String file) throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "getFileOwnerGroup(" + file
                        + ") in AixFileServiceImpl");
        String owner = null;

        if ((file == null) || (file.trim().length() <= 0))
            throw new ServiceException(
                    314,
                    "Empty file value.");

        boolean returnCode = false;
        if (AixPlatformTools.AixJNILoaded) {
            owner = getNativeFileOwnerGroup(file);
            if (owner == null || owner.trim().length() == 0) {
                returnCode = false;
            } else
                returnCode = true;
        }

        if (!returnCode) {
            AixPlatformTools.aixDebugLog(8,
                    "get file owner group old fashion way: "
                            + file);

            String[] command = new String[3];
            command[0] = new String("/usr/bin/ls");
            if (!new File(file).exists())
                throw new ServiceException(
                        314,
                        "File does not exists: " + file);
            if (new File(file).isDirectory())
                command[1] = "-dl";
            else
                command[1] = "-l";
            command[2] = file;

            AixExecCmd cmd = new AixExecCmd(command);

            if (cmd.getResult() != 0) {
                throw new ServiceException(399,
                        "Command failed: '" + cmd.getCmdString()
                                + "'  rc = " + cmd.getResult()
                                + " Error message: "
                                + cmd.getErrors());
            }

            // The group column follows the owner in ls -l output.
            owner = AixPlatformTools.getFieldFromString(cmd.getOutput(), 4);
        }
        return owner;
    }

    /**
     * setFileOwnerGroup method.
     * 
     * This AIXFileService implementation uses jni calls to set file owner
     * group, and failing that, uses the AixExecCmd class to execute the
     * "chgrp" Unix commands.
     * 
     * @param file
     *            is the name of file
     * @param groupId
     *            is the groupId
     * @exception ServiceException
     *                empty file value, empty groupId value, error running the
     *                chgrp command.
     * @see com.ibm.wizard.platform.aix.AixExecCmd
     */
    public void setFileOwnerGroup(String file, String groupId)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "setFileOwnerGroup(" + file + "," + groupId
                        + ") in AixFileServiceImpl");

        boolean returnCode = false;
        if ((file == null) || (file.trim().length() <= 0)) {
            throw new ServiceException(
                    314,
                    "Empty file value.");
        }
        if ((groupId == null) || (groupId.trim().length() <= 0)) {
            throw new ServiceException(
                    314,
                    "Empty groupId value.");
        }

        if (AixPlatformTools.AixJNILoaded) {
            try {
                // Same result convention as modifyFileTime. On fallback, chgrp runs only if the
                // file exists.
                int result = setNativeFileGroup(file, groupId);
                if (result == -1) {
                    returnCode = false;
                } else if (result != 0) {
                    throw new ServiceException(
                            315,
                            "setFileGroup failed: " + file
                                    + " GroupId: " + groupId);
                } else
                    returnCode = true;
            } catch (ServiceException se) {
                throw new ServiceException(se);
            } catch (Exception e) {
                returnCode = false;
            }
        }

        if (!returnCode) {
            AixPlatformTools.aixDebugLog(8,
                    "set file group owner old fashion way: "
                            + file);

            if (!new File(file).exists())
                throw new ServiceException(
                        314,
                        "File does not exists: " + file);

            String[] command = new String[3];
            command[0] = new String("/bin/chgrp");
            command[1] = groupId;
            command[2] = file;

            AixExecCmd cmd = new AixExecCmd(command);

            if (cmd.getResult() != 0) {
                throw new ServiceException(399,
                        "Command failed: '" + cmd.getCmdString()
                                + "'  rc = " + cmd.getResult()
                                + " Error message: "
                                + cmd.getErrors());
            }
        }
    }

    /**
     * is the supports LongFileNames method for AIX.
     * 
     * @return a boolean value that is always true.
     */
    public boolean supportsLongFileNames(String partitionName) {
        AixPlatformTools.aixDebugLog(136,
                "supportsLongFileNames("
                        + partitionName + ") in AixFileServiceImpl");
        return true;
    }

    /**
     * is getPartitionType method.
     * 
     * @param partition
     *            is the name of partition
     * @return 2 for tape, CD and diskette devices, 1 otherwise
     */
    public int getPartitionType(String partition) throws ServiceException {
        AixPlatformTools.aixDebugLog(
                136,
                "getPartitionType("
                        + partition + ") in AixFileServiceImpl");

        partition = partition.trim();
        // substring(5) drops the "/dev/" prefix before matching the device name.
        if (partition.startsWith("/dev/")) {
            if ((partition.substring(5).startsWith("rmt"))
                    || (partition.substring(5).startsWith("cd"))
                    || (partition.substring(5).startsWith("fd"))) {
                return 2;
            }
        }

        return 1;
    }

    /**
     * is getPartitionFormat method.
     * 
     * @param partition
     *            is the name of partition
     * @return a String value for format
     */
    public String getPartitionFormat(String partition)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(136,
                "getPartitionFormat("
                        + partition + ") in AixFileServiceImpl");

        String[] command = new String[3];

        command[0] = "lsfs";
        command[1] = "-c";
        command[2] = partition;

        AixExecCmd lsfsCommand = new AixExecCmd(command);

        String result = lsfsCommand.getOutput().trim();

        // lsfs -c prints ':'-separated records, and the format is taken from field 11 of the
        // trimmed output.
        String format = AixPlatformTools.getFieldFromString(result, ":", 11);

        return format;
    }

    /**
     * convertAixlsToISJEAttrs method.
     * 
     * @param lsOutput
     *            output string from ls command
     * 
     * @return FileAttributes with the owner, group and world read, write and
     *         execute states set
     */
    private FileAttributes convertAixlsToISJEAttrs(String lsOutput)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(8,
                "convertAixlsToISJEAttrs() in AixFileServiceImpl");

        FileAttributes file_attrs = new FileAttributes();

        int lsOutputLength = lsOutput.length();
        // At least the type character and nine permission characters are needed. Shorter output is
        // rejected.
        if (lsOutputLength < 10) {
            throw new ServiceException(399,
                    "Output of ls command is invalid: " + lsOutput);
        }

        // Character 0 of the ls line is the file type and is skipped. Characters 1 to 9 are owner,
        // group and others rwx. An 's' in the owner execute slot and a 't' in the group execute
        // slot are counted as execute.
        for (int i = 1; i < 10; i++) {
            char cur_char = lsOutput.charAt(i);
            if (cur_char != '-') {
                switch (i) {
                case 1:
                    if (cur_char == 'r')
                        file_attrs.setAttributeState(1,
                                true);
                    break;
                case 2:
                    if (cur_char == 'w')
                        file_attrs.setAttributeState(2,
                                true);
                    break;
                case 3:
                    if ((cur_char == 'x') || (cur_char == 's'))
                        file_attrs.setAttributeState(4,
                                true);
                    break;
                case 4:
                    if (cur_char == 'r')
                        file_attrs.setAttributeState(8,
                                true);
                    break;
                case 5:
                    if (cur_char == 'w')
                        file_attrs.setAttributeState(16,
                                true);
                    break;
                case 6:
                    if ((cur_char == 'x') || (cur_char == 't'))
                        file_attrs.setAttributeState(32,
                                true);
                    break;
                case 7:
                    if (cur_char == 'r')
                        file_attrs.setAttributeState(64,
                                true);
                    break;
                case 8:
                    if (cur_char == 'w')
                        file_attrs.setAttributeState(128,
                                true);
                    break;
                case 9:
                    if (cur_char == 'x')
                        file_attrs.setAttributeState(256,
                                true);
                    break;
                }
            }
        }
        return file_attrs;
    }

    /**
     * convertISJEAttrsToAixNumbers method.
     * 
     * InstallShield Java Edition
     * FileAttributes::FileAttributes.UR|FileAttributes.uw|etc. value
     *         FileAttributes::User, ::Group, and ::World
     * @see FileAttributes
     * 
     * @return int which contains the equivalent system AIX numeral value for the
     *         FileAttributes
     */
    private int convertISJEAttrsToAixNumbers(FileAttributes attrs)
            throws ServiceException {
        AixPlatformTools.aixDebugLog(8,
                "convertISJEAttrsToAixNumbers() in AixFileServiceImpl");
        int value = 0;
        // Walks ATTRS from owner read (index 8) down to others execute (index 0). Each step adds
        // one bit and shifts left, except after the last entry, so ATTRS[idx] ends up at mode bit
        // idx. Example: owner rwx, group r-x, others r-x (attributes 1,2,4,8,32,64,256) give
        // 256+128+64+32+8+4+1 = 493, which is octal 755.
        for (int idx = 8; idx >= 0; idx--) {
            if (attrs.getAttributeState(ATTRS[idx]) == true)
                value++;
            if (idx != 0)
                value = value << 1;
        }
        AixPlatformTools.aixDebugLog(8,
                "  ATTRS: " + attrs + " converts to: " + value);
        return value;
    }

    /**
     * convertAixNumbersToISJEAttrs method.
     * 
     * @param mode
     *            which contains the equivalent system AIX numeral value for the
     *            FileAttributes
     * 
     * InstallShield Java Edition
     * FileAttributes::FileAttributes.UR|FileAttributes.uw|etc. value
     *         FileAttributes::User, ::Group, and ::World
     * @see FileAttributes
     */
    private FileAttributes convertAixNumbersToISJEAttrs(int mode) {
        FileAttributes attrs = new FileAttributes();
        AixPlatformTools.aixDebugLog(8,
                "convertAixNumbersToISJEAttrs() in AixFileServiceImpl");
        int idx = 0;
        // Each set bit of mode, lowest first, selects ATTRS[idx]. ATTRS has nine entries, so mode
        // must lie within the permission bits 0..0777. A mode of 0 or a negative mode leaves every
        // attribute clear. Example: 0644 (420) has bits 2, 5, 7 and 8 set, which give others read
        // (64), group read (8), owner write (2) and owner read (1).
        for (int _mode = mode; _mode > 0; _mode = _mode >> 1) {
            if ((_mode & 1) == 1) {
                attrs.setAttributeState((int) ATTRS[idx], true);
            }
            idx++;
        }
        AixPlatformTools.aixDebugLog(8, "file mode: " + mode
                + " converts to: " + attrs);
        return attrs;
    }

    /**
     * Move a file to this location within this partition.
     * 
     * @param sourceFileName
     *            the file to move
     * @param destFileName
     *            the destination for the file
     * @param overwrite
     *            indicates if the destination file should be overwritten if
     *            already exists
     * @exception ServiceException
     *                thrown if the file cannot be moved to the specified
     *                location or the destination file already exists
     * @return 0 on success.
     */
    public int moveFile(String sourceFileName, String destFileName,
            boolean overwrite) throws ServiceException {

        File source = new File(sourceFileName);
        File destination = new File(destFileName);

        try {
            // Canonical paths catch the same file reached through a relative path or a symbolic
            // link. Without this, deleting the destination would delete the source. If
            // canonicalisation fails, the move goes ahead.
            if (source.getCanonicalPath().equals(
                    destination.getCanonicalPath())) {
                log(this, "wrn",
                        "Attempting to move source file " + sourceFileName
                                + " to destination " + destFileName
                                + " when they are the same.");
                return 0;
            }
        } catch (IOException ioe) {
        }

        // An existing destination is deleted before the rename, and only with overwrite set.
        if (destination.exists()) {
            if (overwrite) {
                boolean success = destination.delete();
                if (!success) {
                    throw new ServiceException(
                            315,
                            "unable to delete file " + destFileName
                                    + ", therefore the move of file "
                                    + sourceFileName + " failed");
                }
            } else {
                throw new ServiceException(315,
                        destFileName + " already exists. Cannot overwrite.");
            }
        }
        boolean success = false;

        try {
            success = source.renameTo(destination);
            // renameTo can fail, for example across file systems. The file is then copied and the
            // source deleted. Any exception there is reported as a failed move.
            if (!success) {
                copyFile(sourceFileName, destFileName, overwrite);
                deleteFile(sourceFileName);
            }
        } catch (Exception e) {
            throw new ServiceException(315,
                    "Could not move file " + source.getAbsolutePath()
                            + " to " + destination.getAbsolutePath());
        }
        return 0;
    }

    /**
     * cleanup method override.
     */
    public void cleanup() throws ServiceException {
        AixPlatformTools.aixDebugLog(128, "cleanup() in AixFileServiceImpl");
        if (AixPlatformTools.itemsToInventory.size() > 0) {
            String dirName = "";
            Enumeration components = AixPlatformTools.itemsToInventory
                    .keys();
            while (components.hasMoreElements()) {
                String fileName = (String) AixPlatformTools.itemsToInventory
                        .get(components.nextElement());

                AixPlatformTools.aixDebugLog(4,
                        "Removing inventory file: " + fileName);
                File file = new File(fileName);
                // Only the parent of the first inventory file is kept for removal.
                if (dirName == null || dirName.trim().length() == 0) {
                    dirName = file.getParent();
                }
                if (file.exists()) {
                    if (!file.delete()) {
                        log(this, "wrn",
                                "Could not remove inventory file: " + fileName);
                    }
                }
            }

            if (dirName != null && dirName.trim().length() > 0) {
                // With ifEmpty set, any file left in that directory makes deleteDirectory throw,
                // and super.cleanup() is then not reached.
                deleteDirectory(dirName, true, false);
            }
        }
        super.cleanup();
    }

    public void validateFileName(String fileName) throws ServiceException {
        // The first listed character found ends the check with an error. A name without them,
        // including an empty one, passes.
        String invalidChars = "`'\"^()\\|{}[]<>";
        for (int i = 0; i < fileName.length(); i++) {
            if (invalidChars.indexOf(fileName.charAt(i)) != -1) {
                throw new ServiceException(
                        315,
                        LocalizedStringResolver
                                .resolve(
                                        "com.installshield.wizard.i18n.WizardResources",
                                        "FileServiceImpl.invalidCharacters",
                                        new String[]{invalidChars}));
            }
        }//end for
    }
}
