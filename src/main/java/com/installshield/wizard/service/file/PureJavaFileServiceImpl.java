package com.installshield.wizard.service.file;

import com.installshield.boot.CoreFileUtils;
import com.installshield.util.FileAttributes;
import com.installshield.wizard.service.AbstractServiceImplementor;
import com.installshield.wizard.service.ServiceException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Stack;
import java.util.Vector;

/**
 * The <code>PureJavaFileServiceImpl</code> class implements the
 * file operations in pure Java. Operations that require native
 * support throw a <code>ServiceException</code>.
 *
 * @see com.installshield.wizard.service.file.FileService
 */
public class PureJavaFileServiceImpl
	extends AbstractServiceImplementor
	implements FileServiceImplementor
{
	private boolean copyWithAttributes = true;
	
	/**
	 * Get this service's level of compatibility with the current system.
	 */
	public int getSystemCompatibility() {
	    return 1;    
	}

	/**
	 * Delete the specified file from the system. If the file cannot be
	 * deleted, an exception is thrown.
	 *
	 * @param fileName
	 *            the name of the file to delete
	 */
	public int deleteFile(String fileName) throws ServiceException {
		// File.delete also returns false for a missing file, so a missing file throws 315 too.
		if (new File(fileName).delete()) {
			return 0;
		}
		else {
			throw new ServiceException( 315, "could not delete file "+ fileName );
		}
	}

	/**
	 * Delete the specified directory from the system. If the directory cannot be
	 * deleted, an exception is thrown. Only an empty directory may be deleted.
	 *
	 * @param directory
	 * 		the name of the directory to delete
	 */
	public int deleteDirectory(String directory) throws ServiceException {
		return deleteDirectory(directory, true, false);
	}

	/**
	 * Delete the specified directory from the system. If the directory cannot be
	 * deleted, an exception is thrown. 
	 *
	 * @param directory
	 * 		the name of the directory to delete
	 * @param ifEmpty
	 *      specify 'true' to delete an empty diretory, or specify 'false' to always delete the directory
	 * @param includeSubDirs
	 *      only applied if 'ifEmtpy' is 'false'; specify 'true' to "delete the directory" by deleting all
	 *      files under the directory, and then delete this directory and all subdirectories
	 */
	public int deleteDirectory(String directory, boolean ifEmpty, boolean includeSubDirs)
		throws ServiceException 
	{
		String dirName = createFileName(getCurrentDirectory(), directory);
		// Relative names are resolved against user.dir. A null parent is taken to mean a root,
		// which is refused.
		if (fileExists(dirName) && isDirectory(dirName)
			&& getParent(dirName) == null)
		{
			throw new ServiceException(305, "deleteDirectory cannot be used to delete the root directory");
		}
		
		// A name that is not a directory, including one that does not exist, falls through and
		// returns 0 without error.
		if (isDirectory(dirName)) {
			// Only readable entries are listed, so unreadable ones are never deleted and make the
			// final delete fail.
			String[] list = getDirectoryList(dirName, 2);
			if (list == null) {
				throw new ServiceException( 315, "directory "+ dirName + " contents could not be read");
			}
			else if (ifEmpty && (list.length > 0)) {
				throw new ServiceException(315,
										"directory "+ dirName +
											" is not empty");
			}
			else {
				// Entries that are neither files nor directories are skipped. With includeSubDirs
				// false, subdirectories are left in place, so deleteDirectoryImpl then fails with
				// 315. Recursive calls pass ifEmpty on, and it is false on this path.
				for (int i=0; i<list.length; i++ ) {
					String fileName = createFileName(dirName, list[i]);
					if ( isFile(fileName) )
						deleteFile(fileName);
					else if ( isDirectory(fileName) && includeSubDirs )
						deleteDirectory( fileName, ifEmpty, includeSubDirs );
				}
				
				if (!deleteDirectoryImpl(dirName)) {
					throw new ServiceException(315, "could not delete directory "+ dirName );
				}	
			}
		}

		return 0;
	}

	/**
	 * Called by the deleteDirectory method to delete the directory.
	 */
	protected boolean deleteDirectoryImpl(String directoryName)
		throws ServiceException
	{
		return new File(directoryName).delete();
	}

	/**
	 * Create the named directory. All parent directories specified in
	 * <code>directoryName</code> are created as well if they do not already
	 * exist.
	 *
	 * @param directoryName
	 * 		the name of the directory to create
	 */
	public void createDirectory(String directoryName) throws ServiceException {
		// The list of newly created directories is discarded.
		createDirectoryReturnNew(directoryName);
	}

	/**
	 * Create the named directory. All parent directories specified in
	 * <code>directoryName</code> are created as well if they do not already
	 * exist. Return all directories which were created.
	 *
	 * @param directoryName
	 * 		the name of the directory to create
	 * 
	 * @return an array containing the full paths of all directories created by this method.
	 */
	public String[] createDirectoryReturnNew(String directoryName) throws ServiceException {
		directoryName = removeTrailingSlash(createFileName(getCurrentDirectory(), directoryName));
		
		// Ancestors are pushed child first and popped parent first, so each mkdir finds its parent
		// already in place. Example: creating /a/b/c with only /a present pushes the path and
		// every ancestor up to the root. Popping skips /a and those above it, and the method
		// returns {"/a/b", "/a/b/c"}.
		Stack parents = new Stack();
		String parent = directoryName;
		while( parent != null ) {
			// If the target already exists, nothing is pushed and an empty array is returned.
			if( fileExists(directoryName) )
				break;
			
			parents.push(parent);
			parent = getParent(parent);
			if( parent != null )
				parent = parent;
			else
				parent = null;
		}
		Vector created = new Vector();
		while( !parents.isEmpty() ) {
			parent = (String)parents.pop();
			if( fileExists(parent) ) 
				continue;
			
			File newDirectory = new File(parent);
			if( newDirectory.mkdir() ) 
				created.addElement(parent);
			else {
				// Directories made before the failure are left in place.
				throw new ServiceException( 315, "could not create directory "+ parent );
			}
		}
		
		String[] ret = new String[created.size()];
		created.copyInto(ret);
		return ret;
	}

	/**
	 * Sets the created, accessed, and modified times for a file.
	 * @param fileName The name of the file to modify.
	 * @param creationDate The long value representing when to set the file's creation time.
	 * @param accessDate The long value representing when to set the file's access time.
	 * @param writeDate The long value representing when to set the file's modified time.
	 */
	public void setFileTimes(String fileName, long creationDate, long accessDate, long writeDate) throws ServiceException {
		throw ( new ServiceException(305, "setFileTimes requires native support. ") );
	}

	/**
	 * Sets the created time on a file.
	 * @param fileName The name of the file whose time is to be modified.
	 * @param date Teh long value representing the new creation time.
	 */
	public void setFileCreated(String fileName, long date) throws ServiceException {
		throw ( new ServiceException(305, "setFileCreated requires native support. ") );
	}
	
	/**
	 * Sets the modified time on a file.
	 * @param fileName The name of the file whose time is to be modified.
	 * @param date Teh long value representing the new modification time.
	 */
	public void setFileModified(String fileName, long date) throws ServiceException {
		throw ( new ServiceException(305, "setFileModified requires native support. ") );
	}
	
		
	/**
	 * Determine whether a file exists in the system.
	 * 
	 * @param fileName
	 * the path name of the file.
	 * 
	 * @return true if the file exists; false if the file does not exist
	 */
	public boolean fileExists(String fileName) throws ServiceException {
		return (new File(fileName)).exists();
	}
	
	/**
	 * Provide a byte-count string in KB or MB.
	 * @param bytes
	 *		bytes
	 */
	public String formatSizeAsBytes(long bytes)
		throws ServiceException
	{
		double sizeDouble = bytes;
	
		double megabyte = 1024*1024;
		String baseString = null;
		double base = (double) 0;
	
		String unitString = null;	
	
		// The test is strictly greater, so exactly 1048576 bytes prints as "1024KB".
		if (bytes > megabyte) {
			base = sizeDouble / megabyte;
			unitString = "MB";

		} else {
			base = (sizeDouble / 1024);
			// A nonzero size under 1 KB is raised to 1 KB; zero stays "0KB".
			if (base < 1 && base > 0)
				base = 1;
			unitString = "KB";
		}
	
		baseString = Double.toString(base);
	
		// Digits are cut off, not rounded: KB keeps only the whole part and MB keeps one decimal.
		// Example: 3000000 bytes is 2.861 MB and prints "2.8MB"; 1500 bytes is 1.46 KB and prints
		// "1KB".
		int index = baseString.indexOf(".");
		if (index >= 0) {
			int max = baseString.length();
			int extend = 0;
			if (unitString.equals("MB")) {
				extend = 2;
			}
			if (max > index + extend) {
				max = index + extend;
			}
		
			baseString = baseString.substring(0, max);
		}
	
		return baseString + unitString;
	}

	/**
	 * Copy a file on the system from one path to another.
	 * 
	 * @param sourceFileName
	 *            the path name of the file to copy
	 * @param destinationFileName
	 *            the path name of the file to copy to
	 * @param overwrite
	 *            true if the file should be overwritten; false if an
	 *            exception should be thrown if the file exists
	 */
	public int copyFile(
		String sourceFileName,
		String destinationFileName,
		boolean overwrite) throws ServiceException 
	{
		FileInputStream fileIn = null;
		FileOutputStream fileOut = null;

		// Both checks are needed because opening the destination for writing truncates it, which
		// would empty the source before it is read if both name the same file. isSameFile catches
		// different spellings of one path.
		if (sourceFileName.equals(destinationFileName)
			|| isSameFile(sourceFileName, destinationFileName)) {
			throw( new ServiceException(
				399,
				"source and destination cannot be the same"));
		}

		try {
			// Checked here because FileOutputStream would replace an existing file without
			// complaint. The IOException becomes a ServiceException in the catch below.
			if (!overwrite && new File(destinationFileName).exists()) {
				throw( new IOException(destinationFileName + " exists"));
			}

			fileIn = new FileInputStream(sourceFileName);
			fileOut = new FileOutputStream(destinationFileName);

			byte buffer[] = new byte[1024];
			int bytesRead;
			bytesRead = fileIn.read(buffer);
			while (bytesRead != -1) {
				fileOut.write(buffer, 0, bytesRead);
				bytesRead = fileIn.read(buffer);
			}
			// Runs only after all data is written, so a non-305 failure here fails the copy even
			// though the destination is complete.
			copyAttributes( sourceFileName, destinationFileName );
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}
		finally {
			if (fileIn != null) {
				try { fileIn.close(); }
				catch (IOException ioe) { throw new ServiceException(ioe); }
			}		
			if (fileOut != null) {
				try { fileOut.close(); }
				catch (IOException ioe) { throw new ServiceException(ioe); }
			}		
		}
		
		return 0;
	}

	/**
	 * Canonical form resolves relative parts and links, so "a/../b" and "b" compare equal. If
	 * either path cannot be made canonical, the files are treated as different and the copy goes
	 * ahead.
	 */
	private boolean isSameFile(String first, String second) {
		try {
			return new File(first).getCanonicalFile().equals(new File(second).getCanonicalFile());
		} catch (IOException e) {
			return false;
		}
	}

	private void copyAttributes( String sourceFileName, String destinationFileName)
		throws ServiceException 
	{
		// copyWithAttributes latches false on the first ServiceException, so one failed attribute
		// copy turns attribute copying off for every later copy made through this instance. Only
		// code 305, which this class uses for operations that need native support, is downgraded
		// to a warning; any other code is rethrown after the flag is cleared. In this class
		// getFileAttributes always throws 305, so the first copy logs one warning and later copies
		// skip attributes without a message.
		if ( copyWithAttributes == true ) {
			try {
				FileAttributes attribs = getFileAttributes( sourceFileName );
				setFileAttributes( destinationFileName, attribs );
			} catch( ServiceException e ) {
				copyWithAttributes = false;
				if ( e.getErrorCode() != 305 ) {
					throw e;
				} else {
					logEvent( this, "wrn", "Unable to duplicate file attributes when copying file(s): " + e.toString() );
				}
			}
		}
	}

	
	/**
	 * Move a file on the system from one path to another.
	 * 
	 * @param sourceFileName
	 *            the current path name of the file
	 * @param destFileName
	 *            the path name to move the file to
	 * @param overwrite
	 *            true if the file should be overwritten; false if an
	 *            exception should be thrown if the file exists
	 * 
	 */
	public int moveFile(
		String sourceFileName,
		String destFileName,
		boolean overwrite)
		throws ServiceException
	{
		int result = 0;
		File destFile = new File(destFileName);

		// check to see if file needs to be overwritten first.
		if (overwrite && destFile.exists()) {
			// With overwrite, the existing destination is removed before the rename. If it cannot
			// be deleted, the move stops before the source is touched.
			if (!destFile.delete()) {
				throw( new ServiceException(
					315,
					"could not move file from "
						+ sourceFileName
						+ " to "
						+ destFileName
						+ " because "
						+ destFileName
						+ " could not be deleted"));
			}
		}

		// renameTo will move the file if possible.
		// if not possible it returns false, and then
		// a manual copy-delete is done.
		if ((!overwrite && destFile.exists())
			|| !(new File(sourceFileName)).renameTo(destFile)) {
			// Reached when renameTo fails, which File allows for reasons such as crossing file
			// systems, or when the destination exists and overwrite is false. In the second case
			// copyFile refuses the existing destination and the error comes back as code 315. The
			// source is deleted only after the copy has succeeded.
			try {
				int copyResult =
					copyFile(sourceFileName, destFileName, overwrite);

				int delResult = deleteFile(sourceFileName);

				// copyFile and deleteFile in this class only return 0, so result is 1 only when an
				// override returns 1.
				if (copyResult == 1
					|| delResult == 1) {
					result = 1;
				} else {
					result = 0;
				}
			} catch (ServiceException ex) {
				throw( new ServiceException(
					315,
					"could not move file from "
						+ sourceFileName
						+ " to "
						+ destFileName
						+ ": "
						+ ex.getMessage()));
			}
		}

		return result;
	}

	/**
	 * Get the specified named directory for this system.
	 */
	public String getNamedDirectory(String directoryName)
		throws ServiceException 
	{
		String result = "";

		if (directoryName.equals("home")) {
			result = getHomeDirectory();
		}
		else if (directoryName.equals("install")) {
			result = getStandardInstallDirectory();
		}
		else if (directoryName.equals("lib")) {
			result = getLibraryDirectory();
		}
		else if (directoryName.equals("log")) {
			result = getLogFileDirectory();
		}
		else if (directoryName.equals("temp")) {
			result = getTempDirectory();
		}
		else if (directoryName.equals("timestamp")) {
			// This is not a directory: it is the current time in milliseconds as a decimal string.
			result = createTimeStamp();
		}
		else {
			throw( new ServiceException(
				399,
				"unknown named directory ("
					+ directoryName
					+ ")"));
		}
		
		// A trailing separator is trimmed except on roots, where getParent is null. So "/" or
		// "C:\" keep it, while "/home/user/" becomes "/home/user".
		if ( getParent(result) != null && (result.endsWith("/")||result.endsWith("\\")||result.endsWith(File.separator)) )
			result = result.substring(0, result.length()-1);

		return result;
	}

	private String createTimeStamp() {
		return ""+(new Date()).getTime();
	}
	
	/**
	 * Return the library directory.
	 * this is system-dependent.
	 */
	protected String getLibraryDirectory() throws ServiceException {
		throw ( new ServiceException(305, "getLibraryDirectory requires native support. ") );
	}
	
	/**
	 * Return the path for where log files are stored.
	 * this is system-dependent.
	 */
	protected String getLogFileDirectory() {
		return ( System.getProperty("user.home") );
	}
	
	/**
	 * Return the path for the standard install directory.
	 * this is system-dependent.
	 */
	protected String getStandardInstallDirectory() throws ServiceException {
		throw ( new ServiceException(305, "getStandardInstallDirectory requires native support. ") );
	}
	
	/**
	 * Return the current working directory.
	 */
	protected String getCurrentDirectory() {
		return ( System.getProperty("user.dir") );
	}	
	
	/**
	 * Return the path for where temporary files are stored,
	 * this is system-dependent.
	 */
	protected String getTempDirectory() throws ServiceException {
		throw ( new ServiceException(305, "getTempDirectory requires native support. ") );
	}	
	
	/**
	 * Return the path for the user's home directory.
	 * this is system-dependent.
	 */
	protected String getHomeDirectory() {
		// determine the location of the user's home.directory
		// if it is null, set it to the absolute path where we're loading from

		String userDir = System.getProperty("user.home");
		if ( userDir == null )
			userDir = (new File(".")).getAbsolutePath();

		return userDir;
	}

	/**
	 * Get a listing of the files in the specified directory.
	 * 
	 * @param dir
	 * the name of the directory to list contents of
	 * 
	 * @param fileType
	 * the type of files to include; 0 for files only, 1 for directories
	 * only, 2 for all files.
	 * 
	 * @return a string array of items found in the directory, or null if
	 * the directory cannot be read
	 */
	public String[] getDirectoryList(String dir, int fileType)
		throws ServiceException
	{
		String dirName = createFileName(getCurrentDirectory(), dir);
		Vector entries = new Vector();
		// Returns null, not an empty array, when the directory is missing, unreadable or not a
		// directory; callers treat null as unreadable.
		if (fileExists(dirName)
			&& canRead(dirName)
			&& isDirectory(dirName))
		{
			File dirFile = new File(dir);
			String[] possibleEntries = dirFile.list();
			for (int index = 0; index < possibleEntries.length; index++) {
				if (acceptDirectoryListEntry(
					dirName,
					possibleEntries[index],
					fileType)) 
				{
					entries.addElement(possibleEntries[index]);
				}
			}

			int size = entries.size();
			String[] result = new String[size];
			for (int index = 0; index < size; index++) {
				result[index] = (String) entries.elementAt(index);
			}

			return result;
		} else {
			return null;
		}
	}

	/**
	 * check to see if the newly found directory list entry should
	 * be included. entries are included if the type of file is
	 * correct (file or directory, both), and the file
	 * exists and is readable.
	 */
	protected boolean acceptDirectoryListEntry(
		String dirName,
		String fileName,
		int acceptedType)
		throws ServiceException
	{
		String possibleEntry = createFileName(dirName, fileName);
		boolean isPossibleEntry = false;
		// Unreadable entries are excluded for every type, including 2. A type other than 0, 1 or 2
		// matches nothing, which gives an empty array.
		if (fileExists(possibleEntry)
			&& canRead(possibleEntry)) {
			switch (acceptedType) {
				case 0 :
					if (isFile(possibleEntry)) {
						isPossibleEntry = true;
					}
					break;
				case 1 :
					if (isDirectory(possibleEntry)) {			
						isPossibleEntry = true;
					}
					break;
				case 2:
					if (fileExists(possibleEntry)) {
						isPossibleEntry = true;
					}
					break;
			}
		}

		return isPossibleEntry;
	}
	
	
	/**
	 * Determine whether the specified file is a directory.
	 * 
	 * @param file
	 * 		the name of the file to check
	 * 
	 * @return true if the file is a directory; false if file does not exit or is not a directory
	 */
	public boolean isDirectory(String file) {
		return (new java.io.File(file)).isDirectory();
	}

	/**
	 * Determine whether the specified file is a file.
	 * 
	 * @param file
	 *            the name of the file to check
	 * 
	 * @return true if the file is a file; false if file does not exit or
	 *         is not a file
	 */
	public boolean isFile(String file) throws ServiceException {
		return (new File(file)).isFile();
	}

	/**
	 * Determine whether the specified file is readable
	 * 
	 * @param file
	 *            the name of the file to check
	 * 
	 * @return true if the file is readable, otherwise false
	 */
	public boolean canRead(String file) {
		return (new File(file)).canRead();
	}

	/**
	 * Determine what the file separator path character is.
	 * 
	 * @return the file separator character
	 */
	public String getSeparator() throws ServiceException {
		return File.separator;
	}

	/**
	 * Determine what the file separator path character is.
	 * 
	 * @return the file separator character
	 */
	public char getSeparatorChar() throws ServiceException {
		return File.separatorChar;
	}

	/**
	 * Determine what the path separator character is.
	 * 
	 * @return the path separator character
	 */
	public String getPathSeparator() throws ServiceException {
		return File.pathSeparator;
	}

	/**
	 * Determine what the path separator character is.
	 * 
	 * @return the path separator character
	 */
	public char getPathSeparatorChar() throws ServiceException {
		return File.pathSeparatorChar;
	}

	/**
	 * Get the parent directory of the specified file.
	 * 
	 * @param child
	 *            the file to get the parent directory of
	 * 
	 * @return the name of the parent directory of the specified file
	 */
	public String getParent(String child) {
		return CoreFileUtils.getParent(child);
	}
	
	/**
	 * Get the name in the specified path. This is the portion after the
	 * last separator character.
	 * 
	 * @param pathName path
	 * 
	 * @return the name in the specified path
	 */
	public String getName(String pathName) throws ServiceException {		
		// The name is resolved against user.dir and normalized first, so either separator style
		// splits correctly: "a\b/c" yields "c".
		String fullPathName = createFileName(getCurrentDirectory(), pathName);
		fullPathName = normalizeFileName(fullPathName);

		return (new File(fullPathName)).getName();
	}
	
	/**
	 * Get the all partitions present on the file system
	 */
	public String[] getPartitionNames() throws ServiceException {
		throw ( new ServiceException(305, "getPartitionNames requires native support. ") );
	}

	
	/**
	 * Determine which partition stores a given fileName
	 * @param absolutePath
	 * 		absolute path for which the partition association will be determined
	 * @param partitionNames
	 * 		names of the partitions as previously obtained via a call to getPartitionNames()
	 */
	public String getPartitionName(String absolutePath, String[] partitionNames) throws ServiceException {
		return getPartitionName(absolutePath, partitionNames, "");
	}
	
	/**
	 * Determine which partition stores a given fileName
	 * @param absolutePath
	 * 		absolute path for which the partition association will be determined
	 * @param partitionNames
	 * 		names of the partitions as previously obtained via a call to getPartitionNames()
	 * @param defaultPartition
	 * 		partition to fall back to if absolutePath can't be matched to a partition (i.e. "c:" for windows)
	 */
	public String getPartitionName(String absolutePath, String[] partitionNames, String defaultPartition) throws ServiceException {
		//convert the file as passed in to canonical path format
		String convertedPath = absolutePath;
		try{
			// If the path cannot be made canonical, the raw path is used instead; the message is
			// printed only when the is.debug property is set.
			convertedPath = (new File(absolutePath)).getCanonicalPath();
		}catch(Exception e){
			//this can throw an exception for weird file names; fall back to the path as passed in
			if( System.getProperty("is.debug")!=null )
				System.out.println("FileService.getPartitionName(): Problem converting path ("+absolutePath+") to canonical form: " + e.getMessage());
		}
		
		// Cloned so the normalization below leaves the caller's array as it was; the original
		// entries are still needed for the return value.
		String[] partitions = (String[])partitionNames.clone();
		
		//convert the known partition names and the file as passed in to UNIX style
		for ( int j=0; j<partitions.length; j++ ) {
			// A trailing separator makes the prefix test match only at a component boundary:
			// "/usr/" does not prefix "/usr2/x".
			partitions[j] = CoreFileUtils.appendSeparator(partitions[j]);
			//this will change all file separators to "/".
			partitions[j] = partitions[j].replace(File.separatorChar, '/');
		}
		String path = convertedPath.replace(File.separatorChar, '/');
		
		//begin looking for matches for the converted path to partition names.
		Vector matches = new Vector();
		getPartitionMatches(path, partitions, matches);
	
		//try again with the "/" appended at the end.
		path = CoreFileUtils.appendSeparator(path);
		path = path.replace(File.separatorChar, '/');
		
		getPartitionMatches(path, partitions, matches);
		
		String bestMatch = null;
		// With no match and an empty defaultPartition, the loop below runs zero times and the
		// canonical path itself is returned. The result comes from the caller's partitionNames,
		// not the converted copies, so it keeps the caller's spelling.
		if ( matches.size() > 0 || defaultPartition.equals("") == true )
		{
			bestMatch = convertedPath;
			//we have to look through to find the longest match in case we have
			//matching "/usr" and "/" partitions.  The longer match is the one we want.
			int matchMax = 0;
			for (int i=0; i<matches.size(); i++ ){
				String vol = partitionNames[((Integer)matches.elementAt(i)).intValue()];
				if ( vol.length() > matchMax ) {
					bestMatch = vol;
					matchMax = vol.length();
				}
			}
        }
		else
		{
            //return the defaultPartition if no partition matched.
            bestMatch = defaultPartition;
        }
		return bestMatch;
	}

	
	private void getPartitionMatches(String path, String[] partitions, Vector matches) {
		boolean evaluateCase = CoreFileUtils.isFileSystemCaseSensitive();
		//loop through the partition names, finding the partitions that match the given path
		for (int i=0; i<partitions.length; i++) {	
			// When the file system is not case sensitive, both sides are upper-cased before the
			// prefix test.
			if ( (evaluateCase && path.startsWith(partitions[i])) ||
				 (evaluateCase == false && path.toUpperCase().startsWith(partitions[i].toUpperCase()))
			   )
				matches.addElement( new Integer(i) );
		}
		
	}
	
	/**
	 * Determine the amount of free space on a given partition.
	 * @param partitionName The partition on which the value is to be obtained.
	 * @return long The number of bytes available in the specified partition.
	 */
	public long getPartitionFreeSpace( String partitionName ) throws ServiceException {
		throw ( new ServiceException(305, "getPartitionFreeSpace requires native support. ") );
	}
	
	/**
	 * Determine the amount of free space on a given partition.
	 * @param partitionName The partition on which the value is to be obtained.
	 * @param requiredBytes  ignored in this implementation
	 * @return long The number of bytes available in the specified partition.
	 */
	public long getPartitionFreeSpace( String partitionName, long requiredBytes) throws ServiceException {
		// requiredBytes is not used; the call gives the same result as the one-argument form.
		return getPartitionFreeSpace(partitionName);
	}	
	
	/**
	 * Get the file attributes for the file.
	 * @param file
	 * 		the file to get attributes for
	 * @return a FileAttributes object that encapsulates all the attributes of the file
	 */
	public FileAttributes getFileAttributes(String file) throws ServiceException {
		throw ( new ServiceException(305, "getFileAttributes requires native support. ") );
	}
	
	/**
	 * Set the file attributes on a file.
	 * @param file
	 * 		the file to set attributes on
	 * @param attribs
	 * 		A FileAttributes object that encapsulates all the attributes of the file.
	 */
	public void setFileAttributes(String file, FileAttributes attribs) throws ServiceException {
		throw ( new ServiceException(305, "setFileAttributes requires native support. ") );
	}
	
	/**
	 * Set the executable flag on the file.
	 * This implementation does nothing.
	 * @param file
	 * 		The file to change the mode of.
	 */
	public void setFileExecutable(String file) throws ServiceException {
		// Placeholder function, there's nothing to do here
	}
	
	/**
	 * Get the owner of a file.
	 * @param file
	 * 		the file to get the owner of.
	 * @return the owner of the file.
	 */
	public String getFileOwner(String file) throws ServiceException {
		throw ( new ServiceException(305, "getFileOwner requires native support. ") );
	}
	
	/**
	 * Set the owner of a file.
	 * @param file
	 * 	the file to set the owner of.
	 * @param userid
	 * 	the userid of the new owner.
	 */
	public void setFileOwner(String file, String userid) throws ServiceException {
		throw ( new ServiceException(305, "setFileOwner requires native support. ") );
	}
	
	/**
	 * Get the group of a file.
	 * @param file
	 * 	the file to get the group of.
	 * @return the group of the file.
	 */
	public String getFileOwnerGroup(String file) throws ServiceException {
		throw ( new ServiceException(305, "getFileOwnerGroup requires native support. ") );
	}
	
	/**
	 * Set the group of a file.
	 * @param file
	 * 	the file to set the group of.
	 * @param groupid
	 * 	the groupid of the new group.
	 */
	public void setFileOwnerGroup(String file, String groupid) throws ServiceException {
		throw ( new ServiceException(305, "setFileOwnerGroup requires native support. ") );
	}
	
	/**
	 * This method will return true if the indicated partition supports files with names longer than 8.3
	 */
	public boolean supportsLongFileNames(String partitionName) throws ServiceException {
		throw ( new ServiceException(305, "supportsLongFileNames requires native support. ") );
	}
	
	/**
	 * This method will return true if the indicated directory is writable.
	 * @param directory indicates the directory for which we need to know writability.
	 */
	public boolean isDirectoryWritable(String directory) throws ServiceException {
		// A missing directory is an error (315), not a false result.
		if ( !fileExists(directory) )
			throw ( new ServiceException(315, directory+" does not exist") );
		
		String tempFile = CoreFileUtils.createFileName(directory, CoreFileUtils.createTempFileName());
		// New names are drawn until an unused one is found, so the probe never opens an existing
		// file.
		while( fileExists(tempFile) ) {
			tempFile = CoreFileUtils.createFileName(directory, CoreFileUtils.createTempFileName());
		}
		
		boolean canWrite = false;
		try {
			FileOutputStream out = new FileOutputStream(tempFile);
			out.close();
			canWrite = true;
		} catch(IOException e) {
			//do nothing, returning false
		} finally {
			// The probe file is removed whether or not the write succeeded. A failed delete is
			// only logged, so it cannot change the answer.
			if ( fileExists(tempFile) ) {
				try {
					deleteFile(tempFile);
				} catch(ServiceException e1) {
					logEvent( this, "err", e1 );
				}
			}
		}
		
		return canWrite;
	}
	
	/**
	 * This method will return the PartitionType of the indicated partition.
	 * @param directory indicates the partition from which this method shall obtain its metrics.
	 */
	public int getPartitionType(String directory) throws ServiceException {
		throw ( new ServiceException(305, "getPartitionType requires native support. ") );
	}
	
	/**
	 * This method will return the format of the drive specified.
	 * @param partition indicates the partition from which this method shall obtain the format.
	 */
	public String getPartitionFormat(String partition) throws ServiceException {
		throw ( new ServiceException(305, "getPartitionFormat requires native support. ") );
	}

	/**
	 * Create an ASCII file on the system containing a series of lines read from
	 * the <code>data</code> array. The encoding for this file will be the
	 * encoding set by file.encoding value in system properties.
	 *
	 * @param fileName
	 *            the path name of the file to create
	 * @param data
	 *            the data that will be contained in the new file, where
	 *            each element corresponds to a single line in the resulting
	 *            file
	 */
	public void createAsciiFile(String fileName, String[] data)
		throws ServiceException 
	{
		writeAsciiFile(fileName, data, false);
	}
	
	/**
	 * Create an ASCII file on the system containing a series of lines read from
	 * the <code>data</code> array. The system will encode the data using
	 * the encoding specified by the <code>fileEncoding</code> parameter.
	 *
	 * @param fileName
	 *            the path name of the file to create
	 * @param data
	 *            the data that will be contained in the new file, where
	 *            each element corresponds to a single line in the resulting
	 *            file
	 * @param fileEncoding
	 *            the encoding to use when writing data to the file.
	 */
	public void createAsciiFile(String fileName, String[] data, String fileEncoding)
		throws ServiceException 
	{
		writeAsciiFile(fileName, data, false, fileEncoding);
	}

	/**
	 * Create a file on the system containing a series of bytes read from the
	 * <code>data</code> array.
	 *
	 * @param fileName
	 *            the path name of the file to create
	 * @param data
	 *            the data that will be contained in the new file
	 */
	public void createBinaryFile(String fileName, byte[] data)
		throws ServiceException 
	{
		writeBinaryFile(fileName, data, false);
	}

	/**
	 * Append a series of lines read from the <code>data</code>
	 * array into an ASCII file.
	 *
	 * @param fileName
	 *            the path name of the file to append to
	 * @param data
	 *            the data that will be appended to the file, where each
	 *            element in the <code>data</code> array corresponds to a
	 *            line in the ASCII file
	 */
	public void appendToAsciiFile(String fileName, String[] data)
		throws ServiceException {
		writeAsciiFile(fileName, data, true);
	}

	/**
	 * Append a series of bytes read from the <code>data</code> array into a
	 * file.
	 *
	 * @param fileName
	 *            the path name of the file to append to
	 * @param data
	 *            the data that will be appended to the file
	 */
	public void appendBinaryFile(String fileName, byte[] data)
		throws ServiceException {
		writeBinaryFile(fileName, data, true);
	}

	private void writeAsciiFile(
		String fileName,
		String[] data,
		boolean append)
		throws ServiceException
	{
		PrintWriter pw;
		try {
			// Append keeps existing content; otherwise the file is truncated. The platform default
			// encoding and println's line separator are used. PrintWriter reports write errors
			// only through checkError, so only a failure to open reaches the catch.
			pw = new PrintWriter(new FileWriter(fileName, append));
			for (int i = 0; i < data.length; i++) {
				pw.println(data[i]);
			}
			pw.flush();
			pw.close();
		} catch (IOException e) {
			throw new ServiceException(e);
		}
	}

	private void writeAsciiFile(
		String fileName,
		String[] data,
		boolean append,
		String fileEncoding)
		throws ServiceException 
	{
		PrintWriter pw;
		try {
			FileOutputStream fs = new FileOutputStream(fileName,append);
			// An unknown fileEncoding makes this constructor throw UnsupportedEncodingException,
			// an IOException. By then the file is already opened and, unless appending, truncated.
			pw =
				new PrintWriter(
					new OutputStreamWriter(fs, fileEncoding));
			for (int i = 0; i < data.length; i++) {
				pw.println(data[i]);
			}
			pw.flush();
			pw.close();
		} catch (IOException e) {
			e.printStackTrace();
			throw new ServiceException(e);
		}
	}

	private void writeBinaryFile(String fileName, byte[] data, boolean append)
		throws ServiceException 
	{
		try {
			FileOutputStream fileOut = new FileOutputStream(fileName, append);
			int size = data.length;
			int start = 0;

			while(start < size){
				// At most 1024 bytes are written per call. Example: 2500 bytes go out as 1024,
				// 1024 and 452. Empty data still creates an empty file, or leaves the file
				// unchanged when appending.
				int chunk = Math.min(1024, size - start);
				fileOut.write(data, start, chunk);
				start += chunk;
			}
			fileOut.close();
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}
	}

	/**
	 * Read the contents of an ASCII file into an array of lines,
	 * one line per element. The ASCII file must be encoded according
	 * to the file.encoding system property.
	 *
	 * @param fileName
	 *            the path name of the file to read from
	 *
	 * @return an array of strings representing the file contents
	 */
	public String[] readAsciiFile(String fileName) throws ServiceException {
		Vector v = new Vector();

		try {
			String line;
			BufferedReader br = new BufferedReader(new FileReader(fileName));
			// Line terminators are stripped, and an empty file yields a zero-length array. The
			// platform default encoding is used.
			while ((line = br.readLine()) != null) {
				v.addElement(line);
			}
			br.close();
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}

		String[] lines = new String[v.size()];
		v.copyInto(lines);

		return lines;
	}

	/**
	 * Read the contents of an ASCII file into an array of lines,
	 * one line per element. The ASCII file must be encoded according
	 * to the encoding specified by the parameter <code>fileEncoding</code>.
	 *
	 * @param fileName
	 *            the path name of the file to read from
	 * @param fileEncoding
	 *            the encoding to use when reading data from the file.
	 *
	 * @return an array of strings representing the file contents
	 */
	public String[] readAsciiFile(String fileName,String fileEncoding) throws ServiceException
	{
		Vector v = new Vector();

		try {
			String line;				
			InputStreamReader inr =
				new InputStreamReader( new FileInputStream(fileName), fileEncoding);
			BufferedReader br = new BufferedReader(inr);
			while ((line = br.readLine()) != null) {
				v.addElement(line);
			}
			br.close();
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}

		String[] lines = new String[v.size()];
		v.copyInto(lines);

		return lines;
	}

	/**
	 * Read the contents of an ASCII file.  This method
	 * allows the user to read a portion of a file and specify a starting line
	 * number from which to read.
	 *
	 * @param fileName
	 *            the path name of the file to read from
	 * @param linesRead
	 *            the string array in which to put the lines that were read.	 
	 * @param start
	 *            the starting line number to start reading from. The file is 0-based
	 * @param number
	 *            the number of lines to read from the file. This cannot be greater
	 *            than the size of the linesRead array.
	 * @return numLinesRead
	 *            the number of lines actually read from the file. This will be 
	 *            less than the number specified by the caller if there are not enough 
	 *            lines left in the file.
	 */
	public int readAsciiFile(String fileName, String[] linesRead, int start, int number) throws ServiceException {
		Vector v = new Vector();
		int numLinesRead = 0;

		// The null check must come before the length check. number may not exceed the buffer
		// length.
		if (linesRead == null)
			throw new ServiceException(315,
					"Buffer cannot be null");
		if (linesRead.length < number)
			throw new ServiceException(315,
					"Buffer is smaller than size indicated.");
			
		try {
			String line;
			int lineNum = 0;
			BufferedReader br = new BufferedReader(new FileReader(fileName));
			// If the file has fewer than start lines, skipping stops at end of file and the read
			// loop finds nothing, so 0 is returned.
			while (start > lineNum) {
				//skip the first 'start' number of lines
				if ((line = br.readLine()) != null)
					lineNum++;
				else
					break;
			}
			while (numLinesRead < number) {
				//get the lines to be returned
				if ((line = br.readLine()) != null) {
					v.addElement(line); 
					numLinesRead++;
				}
				else
					break;
			}
			br.close();
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}

		v.copyInto(linesRead);
		return numLinesRead;
	}

		/**
	 * Read the contents of a binary file.  This method allows the user 
	 * to read a specified number of bytes from the file and specify a 
	 * starting byte index from which to start reading.
	 *
	 * @param fileName
	 *            the path name of the file to read from
	 * @param bytesRead
	 *            the byte array in which to put the bytes that were read.	 
	 * @param start
	 *            the starting byte number to start reading from. The file is 0-based.
	 * @param number
	 *            the number of bytes to read from the file. This cannot be greater
	 *            than the size of the 'bytesRead' array.
	 * @return numBytesRead
	 *            the number of bytes actually read from the file. This will be 
	 *            less than the number specified by the caller if the starting index
	 *            is outside the file length or there are not enough bytes from that 
	 *            index until the end of the file.
	 */
	public int readBinaryFile(String fileName, byte[] bytesRead, int start, int number)
			throws ServiceException 
	{
		int	numBytesRead = 0;
		
		if (bytesRead == null) {
			throw new ServiceException(315,
					"Buffer cannot be null");
		}
		if (bytesRead.length < number) {
			throw new ServiceException(315,
					"Buffer is smaller than size indicated.");
		}
		
		try {
			//read the file
			RandomAccessFile raf = new RandomAccessFile(fileName, "r");
			
			//skip the first 'start' number of bytes
			int skipped = raf.skipBytes(start);
			// skipBytes stops at end of file, so a start past the end skips fewer bytes, nothing
			// is read, and 0 is returned. When start equals the file length, read returns -1 and
			// that value is returned as is. Example: a 100-byte file with start 90 and number 20
			// returns 10.
			if (skipped >= start) {
				byte[] myBytesRead = new byte[number];
				//read bytes into the local array
				numBytesRead = raf.read(myBytesRead);
				
				//copy back to the user array (we can't replace the
				//array in the parameter list!)
				for (int i=0; i<numBytesRead; i++) {
					bytesRead[i] = myBytesRead[i];
				}
			}
			
			raf.close();
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}

		return numBytesRead;
	}
	
	/**
	 * Update a section of an ASCII file, starting at the specified
	 * line numner. For example, if the lines array contains 5 elements
	 * and the start parameter is 0, then the first 5 lines of the file
	 * are replaced by those in the lines array. If the lines array contains
	 * 5 elements and the start parameter is 3, then lines 3,4,5,6,7 of the
	 * file will be replaced by the lines already in the lines array.
	 *
	 * @param fileName
	 *            the path name of the file to replace data in
	 * @param lines
	 *            the data that replaces lines in the file
	 * @param start
	 *            the file line number at which to replace data; the
	 *            file is 0-based, so 0 replaces starting at the first line
	 */
	public void updateAsciiFile(String fileName, String[] lines, int start)
		throws ServiceException
	{
		Vector v = new Vector();
		int lineNum, i;

		//read the file
		try {
			String line;
			BufferedReader br = new BufferedReader(new FileReader(fileName));
			while ((line = br.readLine()) != null) {
				v.addElement(line);
			}
			br.close();
			
			//add/replace the lines
			lineNum = start;
			// Lines replace existing ones from start onward and extend the file past its end. A
			// start beyond the last line appends with no blank lines in between. Example: a 3-line
			// file with start 5 and two new lines ends up with 5 lines.
			for (i=0; i < lines.length; i++) {
				if (lineNum < v.size())
					v.setElementAt(lines[i],lineNum);
				else
					v.addElement(lines[i]);
				lineNum++;
			}
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}

		//write the file out
		String[] newLines = new String[v.size()];
		v.copyInto(newLines);
		// The whole file is rewritten through createAsciiFile, so it gets the default encoding and
		// every line, including the last, gets a terminator.
		createAsciiFile(fileName, newLines);
	}

	/**
	 * Update the contents of a binary file.
	 *
	 * @param fileName the path name of the file to update data in
	 * @param bytes the data that replaces bytes in the file
	 * @param start the byte number at which to replace data; the
	 * file is 0-based.
	 */
	public void updateBinaryFile(String fileName, byte[] bytes, int start)
		throws ServiceException
	{
		try {
			RandomAccessFile rwFile = new RandomAccessFile(fileName, "rw");
			// Seeking past the end is allowed. The write then lengthens the file, and
			// RandomAccessFile leaves the bytes in the gap undefined. Mode "rw" creates the file
			// if it is missing.
			rwFile.seek(start);
			rwFile.write(bytes);
			rwFile.close();
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}
	}
	
	/**
	 * Trim off any trailing file separator char.
	 */
	private String removeTrailingSlash(String path) {
		String newPath = CoreFileUtils.normalizeFileName(path);
		if ( newPath.endsWith(File.separator) )
			newPath = newPath.substring(0, newPath.length()-1);
		
		return newPath;
	}
	
	/**
	 * Returns the size of a File
	 */
	public int getFileSize(String fileName)
		throws ServiceException
	{
		int numBytes=0;
			
		try {
			//get the number of bytes in the file
			FileInputStream fileIn = new FileInputStream(fileName);
			// available() on a freshly opened stream is taken as the file length, so the size is
			// an int.
			numBytes = fileIn.available();
			fileIn.close();
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}
	
		return numBytes;
	}
	
	/**
	 * Returns an estimate of the size of a directory (and any subdirectories).
	 * The returned information represents purely the amount of data in the files,
	 * not necessarily the amount that will be consumed on disk. (This is because
	 * different file systems have a minimum block size that will be consumed
	 * during file creation).
	 * 
	 * @param dirName
	 *            the root directory to recursively iterate through
	 * @return the cumulative length of all files in the directory (and sub directories)
	 */
	public long calculateDirectorySize(String dirName) throws ServiceException {
		 // calculateDirectorySizeImpl adds a per-directory amount, 0 in this class. Files are
		 // summed through getFileSize and subdirectories by recursion. Unreadable entries are not
		 // counted because getDirectoryList drops them.
		 if ( isDirectory(dirName) == true ) {
	    	//get the "directory" node size if it is implemented
	    	long totalSize = calculateDirectorySizeImpl(dirName);
	    	//then we need to add the size of all the files in this directory
	    	String fileList[] = getDirectoryList(dirName, 2);
	    	if (fileList == null) {
	    		throw new ServiceException( 315, "directory "+ dirName + " contents could not be read");
	    	}
	    	for (int ii = 0; ii<fileList.length; ii++) {
	    		String currPath = CoreFileUtils.appendSeparator(dirName);
	    		currPath += fileList[ii];
	    		if ( isDirectory(currPath) == true ) {
	    			//since this is a directory, calculate it's size by a recursive call
	    			totalSize += calculateDirectorySize(currPath);
	    		} else { 
	    			totalSize += getFileSize(currPath);
	    		}    		
	       	}
	
	    	return totalSize;
		} else {
			throw ( new ServiceException( 315, "Indicated source is not a directory: "+dirName ) );
		}		
	}
	
	protected long calculateDirectorySizeImpl(String dirName) throws ServiceException {
	    return 0;
	}
	
	/**
	 * Returns the number of lines in an ASCII file
	 */
	public int getAsciiFileLineCount(String fileName)
		throws ServiceException
	{
		int numLines = 0;

		try {
			//get the number of lines by reading the lines
			BufferedReader br = new BufferedReader(new FileReader(fileName));
			while (br.readLine() != null) {
				numLines++;
			}
			br.close();
		} catch (IOException ioe) {
			throw new ServiceException(ioe);
		}
	
		return numLines;
	}
	
	/**
	 * Copy a directory from one location to another. This implementation uses
	 * a Java copy operation which could be slow.
	 *
	 * @param source
	 *            the source directory
	 * @param target
	 *            the target directory
	 * @param includeSubDirs
	 *            if this is set to <BR>
	 *            true =Include files from subdirectories <BR>
	 *            false =Do not recurse down subdirectories
	 * @param overwrite
	 *            if this is set to <BR>
	 *            true = Overwrite the file if it exists <BR>
	 *            false = Do not overwrite the file
	 */
	public void copyDirectory(
		String source,
		String target,
		boolean includeSubDirs,
		boolean overwrite)
		throws ServiceException 
	{
		String fileList[] = getDirectoryList(source, 2);
		if (fileList == null) {
			throw new ServiceException( 315, "directory "+ source + " contents could not be read");
		}
		int ii;
		// If the target is not present then create it.
		File tFile = new File(target);
		// The target and any missing parents are created. Source attributes are applied only when
		// the target is new, so an existing target keeps its own attributes.
		if (!tFile.exists()) {
			createDirectory(target);
			//This is not exactly right, but it is as close as can be expected.
			copyAttributes( source, target );
		}

		for (ii = 0; ii < fileList.length; ++ii) {
			String currPath = CoreFileUtils.appendSeparator(source);
			currPath += fileList[ii];

			String copyToPath = CoreFileUtils.appendSeparator(target);
			copyToPath += fileList[ii];

			if (new File(currPath).isDirectory()) {
				// Without includeSubDirs, subdirectories are not even created in the target.
				if (includeSubDirs) {
					copyDirectory(
						currPath,
						copyToPath,
						includeSubDirs,
						overwrite);
				}
			} else {
				// With overwrite false, an existing destination file makes copyFile throw. That
				// stops the copy with the earlier entries already copied.
				copyFile(currPath, copyToPath, overwrite);
			}
		}
	}
	
	/**
	 * Compare two paths.
	 */
	public boolean comparePaths(String path1, String path2) throws ServiceException {
        return CoreFileUtils.comparePaths(path1, path2);
	}
	
	/**
	 * Method to set the current UMask for the system.
	 * @param mode the new umask.
	 */
	public void setSystemUMask(int mode) throws ServiceException {
		throw ( new ServiceException(305, "setSystemUMask requires native support. ") );
	}
	
	/**
	 * Method to get the current UMask for the system.
	 */
	public int getSystemUMask() throws ServiceException {
		throw ( new ServiceException(305, "getSystemUMask requires native support. ") );
	}
	
	/**
	 * Method to help validate the fileName.
	 * @param fileName Full path of the fileName in which we need to validate.
	 * @exception ServiceException Thrown if the file is not valid.
	 */
	public void validateFileName(String fileName) throws ServiceException {
		
		File f = new File(fileName);
		// An existing path is accepted without being touched. Otherwise the path is valid if it
		// can be created as a file or as a directory, and the probe is deleted again.
		if (f.exists()) {
			return;
		}
		//Note: createNewFile returns false if the file already exists.
		//      while mkdirs returns false if the directory already exists.
		try {
			// If createNewFile throws, that is treated like a false result, so mkdirs still gets a
			// try.
			if( f.createNewFile() ) {
				f.delete();
				return;	//Is a valid path!
			}
		} catch (IOException e) {
			// Do nothing
		}
		// mkdirs may also create missing parent directories; only the last one is deleted.
		if( f.mkdirs() ) {
			f.delete();
			return;	//Is a valid path!
		}
		// Neither creation worked, so code 2 marks the name as invalid.
		throw new ServiceException(2);
	}
	
	/**
	 * @return the platform id
	 */
	public final String getPlatformId() throws ServiceException {
		return getPlatformIdImpl();
	}

	/**
	 * Create a file name given a specific context. For example, the context <code>C:\</code> and
	 * the file name <code>test</code> creates <code>C:\test</code> on the Windows platform.
	 * @param context the parent to use for creating the file name.
	 * @param fileName the name of the file
	 * @return a valid file path
	 */
	public String createFileName(String context, String fileName) throws ServiceException {
		// A null context counts as empty, and a null fileName returns only the normalized context.
		if (context == null)
			context = "";
			
		context = context.trim();

		if (fileName == null)
			return normalizeFileName(context);
		
		fileName = fileName.trim();
		fileName = normalizeFileName(fileName);

		
		// An absolute fileName ignores the context. Example on Windows: context "C:\dir" with
		// "a/b" gives "C:\dir\a\b", and context "C:\" gives "C:\a\b" with no doubled separator.
		if (isAbsolute(fileName))
			return fileName;
		else {
			context = normalizeFileName(context);

			if (context.endsWith(getSeparator()))
				return context + fileName;
			else
				return context + getSeparator() + fileName;
		}
	}
	
	/**
	 * Determine whether the file name is an absolute file name
	 * @param fileName the fileName to test.
	 * @return true if the file name is absolute.
	 */
	public boolean isAbsolute(String fileName) throws ServiceException { 
		fileName = normalizeFileName(fileName);
		File f = new File(fileName);
		// The startsWith test also counts "\dir" as absolute on Windows, where File.isAbsolute
		// rejects a path with no drive.
		return f.isAbsolute() || fileName.startsWith(File.separator);
	}
	
	/**
	 * Change all file separators to the specified file separator
	 * @param fileName the file name to normalize.
	 * @param normalSeparator the character to be used as the file separator.
	 * @return the file name using the character specified as the normal separator char.
	 */
	public String normalizeFileName(String fileName, char normalSeparator) throws ServiceException { 
		if (fileName == null)
			throw new NullPointerException("fileName cannot be null");
				
		// Both '/' and '\\' are mapped, so on Unix a backslash inside a name also becomes a
		// separator.
		return fileName.replace('/', normalSeparator).replace('\\', normalSeparator);
	}
	

	/**
	 * Change all file separators to the normal separator
	 * @param fileName the file name to normalize.
	 * @return the file name using the character specified as the normal separator char.
	 */
	public String normalizeFileName(String fileName) throws ServiceException { 
		return normalizeFileName(fileName, getSeparatorChar());
	}

	/**
	 * Subclasses may override this to supply the platform id.
	 * @return the platform id; empty in this implementation
	 */
	protected String getPlatformIdImpl() {
		return "";
	}
	
	/**
	 * Create a symbolic link.
	 * @param target The directory that is the target of the symbolic lnk.
	 * @param linkName The name of the symlink.
	 * @param forceLink true to blow away an existing target.
	 * @throws ServiceException
	 */
	public void createSymbolicLink( String target, String linkName, boolean forceLink ) throws ServiceException {
		throw ( new ServiceException(305, "createSymbolicLink requires native support. ") );
	}
	
	/**
	 * Remove a symbolic link.
	 * @param linkName The name of the symlink
	 * @throws ServiceException
	 */
	public void removeSymbolicLink( String linkName ) throws ServiceException {
		throw ( new ServiceException(305, "removeSymbolicLink requires native support. ") );
	}

}
