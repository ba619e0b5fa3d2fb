package com.ibm.wizard.platform.aix;

import com.installshield.wizard.service.ServiceException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class AixFileUtils implements Serializable
{
	private static final String copyright = "(C) Copyright Example Vendor 2003.";
	/**
	 * Maps each mount point to "free:block:type:perms:vg" and each volume group name to its free
	 * bytes. It is static, so the data is shared by all callers and built once.
	 */
	public static Hashtable cachePartitionFreeSpace = new Hashtable();
	// Cache of the adjusted filesystem free space data.
	public static Hashtable adjustedFreeSpaceCache = new Hashtable();

	//	native method to get partition data with JNI calls
	private native static String getNativePartitionData();


	/**	
	 * Name:		setFileExecutable()
	 * @param 		file	String path name to file to be chmoded +x.
	 * @return		void
	 *
	 * Purpose: 	This method chmods the given file to +x.  It has no other 
	 *				meaning or power.
	 */
	public static void setFileExecutable(String file)
	{
		AixPlatformTools.aixDebugLog(
			128, "setFileExecutable(" + file + ") in AixFileUtils");
		String[] command = new String[3];
		command[0] = "/bin/chmod";	//the command that allows you to set permissions
		// Adds execute permission for user, group and others and leaves the other bits unchanged.
		// The absolute path avoids a PATH lookup, and the command result is not checked.
		command[1] = "ugo+x";
		command[2] = file;
		new AixExecCmd(command);
	}

	/**	
	 * Name:		getPartitionData()
	 * @param 		none
	 * @exception	ServiceException
	 * @return		boolean	true if the partition cache holds data after this call,
	 *							else false.
	 *
	 * Purpose: 	This method provides a mechanism to extract data about the filesystems.
	 *				The data is extracted either by running numerous execs against various
	 *				commands to isolate and extracting the needed data or by calling the
	 *				method to extract the data via JNI.
	 */
	public static boolean getPartitionData() throws ServiceException
	{
		AixPlatformTools.aixDebugLog(
			4, "getPartitionData() in AixFileUtils");

		//	method timing variables
		long startTime = new Date().getTime();
		long endTime;
		long elapseTime;
			
		//	create the cache (if needed)
		if (cachePartitionFreeSpace.isEmpty())
		{
			String partitionData = null;
			boolean jniSuccess = false;
			
			//	are we able to use JNI?
			if (AixPlatformTools.AixJNILoaded)
			{
				//	Yes, we were able to successfully load the library
				//	make the call to retrieve the partition data via JNI structs
				try 
				{ 
					partitionData = getNativePartitionData(); 
					AixPlatformTools.aixDebugLog(
						4, "Back from getNativePartitionData()");
					// An empty or blank JNI result counts as a failure and falls through to the
					// exec path, as any exception from the native call does.
					if(partitionData == null || partitionData.trim().length() == 0)
					{
						// JNI routine got nothing back.  Revert to older Runtime execs method
						AixPlatformTools.aixDebugLog(1, 
							"getPartitionData() received no data back from JNI.");
						jniSuccess = false;
					}
					else
					{
						 if (partitionData.trim().length() == -1)
						 {
							throw new ServiceException(2, "Failure getting partition data with JNI");
						 } else {
							 jniSuccess = true;
						 }
					}
				} 
				catch (ServiceException se) 
				{
					AixPlatformTools.aixDebugLog(
						1, 
						"getPartitionData() received an exception from JNI: " + se.getMessage());
					jniSuccess = false;
				}
				catch (Exception e) 
				{ 
					// Any other JNI failure falls back to the exec method
					jniSuccess = false;
				}
			}

			//	either not using JNI or there was an error
			if (!jniSuccess)
			{
				//	Either we weren't able to make the system call, or it was 
				//	good but we didn't receive anything back from JNI.
				//	Default to the original code of running lots of execs
				//	and parsing out the data from command results.
				AixPlatformTools.aixDebugLog(
					4, "getPartitionData() in AixFileUtils the old way");
				partitionData = getPartitionDataWithExecs();
			}

			//	did we get any data back from any of the hits so far?
			if (partitionData == null)
			{
				return(false);	
			}
			
			//	create the partition cache
			createPartitionDataCache(partitionData);
		}
			
		//	diagnostics for timing
		endTime = new Date().getTime();
		elapseTime = endTime - startTime;
		AixPlatformTools.aixDebugLog(
			4, "cachePartitionFreeSpace.size() b4 exiting getPartitionData: ");
		AixPlatformTools.aixDebugLog(
			4, "\t--\t" + cachePartitionFreeSpace.size());
		AixPlatformTools.aixDebugLog(
			32, "        -- elapse time in millsecs: " + elapseTime );

		//	return True if there is data in the cache
		return((cachePartitionFreeSpace.size() > 0) ? true : false);
	}


	/* 
	 * Method:      getPartitionDataWithExecs()
	 * @param       none
	 * @exception   ServiceException
	 * @return      String object containing the data for partitions
	 *
	 * Purpose:     This function get partition list and the free space available in them
	 */ 
	private static String getPartitionDataWithExecs() throws ServiceException
	{
		String partitionDataList = "";
		String fsData = "";
		String vfsData = "";		

		//---- get the list of all the mounted file systems ---------------
		Hashtable mountInfo = getMountInformation();

		//---- get the list of volume groups to extract fs data from ------
		String vgroups[] = getVolumeGroups();

		//---- get the file system data of all the file systems -----------
		Hashtable vg_filesystems = new Hashtable();
		//---- for each volume gorup get all mounted filesystems and their size
		for ( int i = 0; i < vgroups.length; ++i )
		{
			String vgroup = "";
			String vgFree = "";
			vgroup = vgroups[i];

			// ---- get all the vg free space using the vg name -----
			vgFree = getVgFreeSpace( vgroup );

			//---- Now We have the vg, it's free space, so do the fs list for this volume group ---
			String[] fsListData = getFileSystemList( vgroup );

			//---- get all file systems for this volume group by filing mountInfo tb --------
			for ( int k = 0; k < fsListData.length; ++k )
			{
				fsData = "";
				String val = fsListData[k].trim();
				if ( val.startsWith( "/" ) )
				{
					fsData = getFileSystemData( val, vg_filesystems );
					if ( fsData != null )
					{
						// Matched mounts are removed so that only mounts outside any volume group
						// are left for getNFSData.
						vfsData = ( String )mountInfo.get(val);  
						mountInfo.remove( val );
						// Each record ends with ':' so that appended records stay aligned as seven
						// fields each.
						partitionDataList += fsData
							+ ":" + AixPlatformTools.getFieldFromString( vfsData, ":", 1 )
							+ ":" + AixPlatformTools.getFieldFromString( vfsData, ":", 2 )
							+ ":" + vgroup + ":" + vgFree + ":";
					}
				}
			}
		}
				
		//---- if any elements if mountinfo tb then take mount type as nfs and fill the rest --
		String nfsData = getNFSData( mountInfo, vg_filesystems );
		partitionDataList += nfsData;

		//	diagnostics
		AixPlatformTools.aixDebugLog(64, "Partition Data List\t--");
		AixPlatformTools.aixDebugLog(64, partitionDataList);
		AixPlatformTools.aixDebugLog(64, "");

		//	return the data
		return partitionDataList;
	}

	
	private static Hashtable getMountInformation()
	{
		Hashtable info = new Hashtable();
		String vfs[];		
		String _info = "";		

		// ---- run the mount command and get all the mounted file systems -----
		AixExecCmd mount = new AixExecCmd("mount");
		_info = mount.getOutput().trim();
		vfs = AixPlatformTools.createStringArray( _info, "\n" );

		//----- skip the first two lines and process the rest ----
		for ( int i=2; i<vfs.length; i++ )
		{
			String thisVfs = vfs[i].trim();
			String vfsName;
			String vfsType;
			String permissions = "ro";  // default to readonly

			// ---- except for DFS/AFS lines, start the line at the first slash so
			// ---- any leading node info is dropped ----
			if ( !thisVfs.startsWith( "DFS" ) && !thisVfs.startsWith( "AFS" ) )
			{
				// Dropping everything before the first '/' removes the node column, so field 1 is
				// the mount point and field 2 is the type.
				thisVfs = thisVfs.substring( thisVfs.indexOf( '/' ) );
			}
			Vector _thisVfs = AixPlatformTools.convertStringToVector(thisVfs," ");
			vfsName = (String)_thisVfs.elementAt(1);
			vfsType = (String)_thisVfs.elementAt(2);

			if ( vfsType.startsWith( "dfs" ) ||
				  vfsType.startsWith( "afs" ) )
			{
				permissions = "rw";
			}
			else if ( !vfsType.startsWith( "nfs" ) )
			{  
				try  {
					// Field 6 holds the mount options. When there are fewer fields and field 1
					// starts with "auto", the fields are shifted one to the left.
					if ( _thisVfs.size() > 6 )
					{
					   permissions = (String)_thisVfs.elementAt(6);
				    }
					// if perms is "automatic" instead of "ro" or "rw" then shift things
					else if ( ((String)_thisVfs.elementAt(1)).startsWith( "auto" ) )
					{
						vfsType = (String)_thisVfs.elementAt(1);  // replace type with "automatic"
						vfsName = (String)_thisVfs.elementAt(0);  // vfs is the prior field
						if ( ((String)_thisVfs.elementAt(5)).startsWith( "r" ) )
						{
							permissions = (String)_thisVfs.elementAt(5);
						}
					}

					//---- options may carry more info like "rw,acctg" , "rw,flock" so
					//---- keep only the first option
					if ( permissions.indexOf( ',' ) != -1 ) {
						 permissions = permissions.substring( 0, permissions.indexOf( ',' ) );
					}
				} catch ( Exception e )  {
					// Malformed mount output line; log it and keep the defaults.
					AixPlatformTools.aixDebugLog(
						8, "Caught an exception in getMountInformation");
					int debugLogLevelVal = 0;
					try
					{
						// The log level is read from the first line of the command output. Any
						// failure leaves it at 0, so the stack trace is printed only when bit 8 is
						// set.
						String[] cmd = { "env", "ISJELOG" };
						Process process = Runtime.getRuntime().exec(cmd);
						BufferedReader reader = new BufferedReader(
							new InputStreamReader(process.getInputStream())); 
						// Gets the first line of output
						String s = reader.readLine();
						// make it an int if not null
						Integer x = new Integer(s);
						debugLogLevelVal = x.intValue();
					} catch (Exception cmdE) {}
					if ( (debugLogLevelVal & 8) != 0 )
					{
						e.printStackTrace();
					}
				}
			}
			else {
				//  NFS mounts are treated as read-only unless a test
				//  directory can be created on them.
				File vfsSubDir = new File( vfsName + "/" + "_____test__ismp__" );
				// Writability is tested by creating a probe directory. If that succeeds, the mount
				// is marked "rw" and the directory is removed again.
				if ( vfsSubDir.mkdir() )  {
					// the directory "_____test__ismp__" created, then
					// change permission to read-write
					permissions = "rw";
					vfsSubDir.delete();  // reserved the file system nice and clean
				}
			}
			info.put( vfsName, vfsType + ":" + permissions );
		} 
		return info;			
	}


	private static String getNFSData( Hashtable mountInfo, Hashtable tb )
	{
		String nfsData = "";

		if ( mountInfo != null && mountInfo.size() > 0 )
		{
			Enumeration e = mountInfo.keys();
			while( e.hasMoreElements() )
			{
				String vfsName = (String)e.nextElement();
				String vfsData = (String)mountInfo.get( vfsName );
				String vfsType = AixPlatformTools.getFieldFromString( vfsData, ":", 1 );
				String freespace = "0";
				String permissions = AixPlatformTools.getFieldFromString( vfsData, ":", 2 );
				if ( permissions.equals( "rw" ) )
				{
					// Free space is looked up only for writable mounts that df listed. Any
					// ":block" suffix is dropped, and all other mounts report 0.
					if ( tb.containsKey( vfsName ) )
					{
						String data = (String)tb.get( vfsName );
						if ( data.indexOf( ":" ) != -1 )
						{   
							freespace = data.substring( 0, data.indexOf( ":" ) );
						}
						else
						{
							freespace = data; // protect ourselves from future surprises 
						}
					}
				}
				// Records come out in Hashtable enumeration order, which is not fixed.
				nfsData += vfsName + ":" + freespace + ":" + "0" + ":" + vfsType + ":" +
						   permissions + ":" + "NONE" + ":" + "0" + ":";
			}
		}
		return nfsData;
	}


	private static String[] getVolumeGroups()
	{
		String vgrps = "";
		String[] vgroups;

		//---- first get all the volume groups -----------------
		String[] lsvgcmd = new String[2];
		// With -o, only the varied-on volume groups are listed, one name per whitespace-separated
		// field.
		lsvgcmd[0] = "lsvg";
		lsvgcmd[1] = "-o";
		AixExecCmd lsvg_o = new AixExecCmd(lsvgcmd);
		vgrps = lsvg_o.getOutput().trim();
		vgroups = AixPlatformTools.createStringArray( vgrps, null );

		return vgroups;
	}


	private static String getVgFreeSpace( String vgroup )
	{
		String vgFree = "";

		String[] vgfreecmd = new String[2];
		vgfreecmd[0] = "lsvg";
		vgfreecmd[1] = vgroup; 
		AixExecCmd lsvg = new AixExecCmd(vgfreecmd);
		String vgtmp = lsvg.getOutput().trim();
		// Takes field 9 of the lsvg output, then the first word after '('. That number is in MB
		// and is turned into bytes, so 512 becomes 536870912. Non-numeric text makes
		// Long.parseLong throw NumberFormatException, which is not caught here.
		String vgfreeData = AixPlatformTools.getFieldFromString(vgtmp, ":", 9);
		vgfreeData = AixPlatformTools.getFieldFromString(vgfreeData, "(", 2);
		vgfreeData = AixPlatformTools.getFieldFromString(vgfreeData, " ", 1).trim();
		// The free space reported here is in MB free, so change to byte equivalent for later use by others
		long space = Long.parseLong(vgfreeData);
		space = space * 1024 * 1024;
		vgFree = String.valueOf(space);

		return vgFree;
	}


	private static String[] getFileSystemList( String vgroup )
	{
		// ---- run the lsvg -l vgroup and list all the filesystems in the vg, then
		// ---- parse for only the filesystem names using the mount point as a criterion
		String[] lsvg_lcmd = new String[3];
		lsvg_lcmd[0] = "lsvg";
		lsvg_lcmd[1] = "-l";
		lsvg_lcmd[2] = vgroup;
		AixExecCmd lsvg_l = new AixExecCmd(lsvg_lcmd);
		String fstmp = lsvg_l.getOutput().trim();
		String[] list = AixPlatformTools.createStringArray(fstmp, "\n");
		Vector _list = new Vector();
		// The first two lines of lsvg -l output are headers. The last column is kept only when it
		// is a mount point starting with '/'.
		for(int i=2; i<list.length; i++) {
			String[] fsdata = AixPlatformTools.createStringArray( list[i], null );
			String fsname = fsdata[fsdata.length-1].trim();
			// Only include mount points, as opposed to entries whose last
			// field is something else such as a state or "N/A".
			if ( fsname.startsWith( "/" ) )
			{
				_list.addElement( fsname );
			}
		}
		String[] fsListData = new String[_list.size()];
		for (int j=0; j<_list.size(); j++)
			fsListData[j] = (String)_list.elementAt(j);

		return fsListData;
	}


	private static String getFileSystemData( String fsName, Hashtable tb )
	{
		String fsFree = "";
		String blockSize = "";

		// ---- run the df and get the free space for this fs -----
		// ---- for the whole vg only once, put them in a table ---	
		if ( tb.isEmpty() )
		{
			String[] cmdStr = new String[2];
			cmdStr[0] = "df";
			cmdStr[1] = "-Mk";
			AixExecCmd cmd = new AixExecCmd(cmdStr);
			String dftmp = cmd.getOutput().trim();
			String[] dfvals = AixPlatformTools.createStringArray( dftmp, "\n" );
			for (int i=1; i<dfvals.length; i++) {
				// With -M, field 2 is the mount point and field 4 is free KB, which is turned into
				// bytes. For example, 2048 becomes 2097152.
				fsFree = AixPlatformTools.getFieldFromString( dfvals[i], null, 4 );
				String name = AixPlatformTools.getFieldFromString( dfvals[i], null, 2 );
				if ( Character.isDigit( fsFree.charAt(0) ) )
				{
					long space = Long.parseLong( fsFree );
					space = space * 1024;
					fsFree = String.valueOf(space);
				}
				else { fsFree = "0"; }  // don't trust garbage
				AixPlatformTools.aixDebugLog(64, "Adding key: " + name + " data: " + fsFree);
				tb.put( name, fsFree );
			}

			// ---- Get Block Size for Jfs Filesystems -------------
			cmdStr = new String[2];
			cmdStr[0] = "lsfs";
			cmdStr[1] = "-q";
			cmd = new AixExecCmd(cmdStr);
			String lstmp = cmd.getOutput().trim();
			String[] lsvals = AixPlatformTools.createStringArray( lstmp, "\n" );			
			for ( int i = 1; i < lsvals.length; i++ )
			{
				String name = AixPlatformTools.getFieldFromString( lsvals[i], null, 3 ).trim();
				String fstype = AixPlatformTools.getFieldFromString( lsvals[i], null, 4 ).trim();
				String tmpStr = (String)tb.get( name );
				if ( tmpStr != null && tmpStr.length() > 0 ) // it is a local file system
				{
					if ( fstype.startsWith("jfs") )
					{
						// lsfs may show only one line with the fs name and no other info.
						// See if data field in next line... or
						// is it the head of next fs block?
						if ( i + 1 < lsvals.length )
						{
							// A line with commas holds the detail for the jfs entry above it, so
							// it is consumed here. Its third comma field, after the colon, is the
							// block size.
							if (lsvals[i+1].indexOf(',') != -1)
							{
								i++;
								if ( i < lsvals.length )
								{
									String blocktmp = AixPlatformTools.getFieldFromString( lsvals[i], ",", 3 );
									blockSize = AixPlatformTools.getFieldFromString( blocktmp, ":", 2 ).trim();
									tmpStr += ( ":" + blockSize );
									AixPlatformTools.aixDebugLog(64, "Changing key: " + name + " data: " + tmpStr);
									tb.put(name, tmpStr);
								}
							}
							else
							{
								// Next line is another file system header; use the default block size
								tmpStr += ":" + "4096";
								AixPlatformTools.aixDebugLog(64, "Changing key: " + name + " data: " + tmpStr);
								tb.put(name, tmpStr);
							}
						}
						else
						{
							// Last file system and it doesn't report properly;
							// use the default block size
							tmpStr += ":" + "4096";
							AixPlatformTools.aixDebugLog(64, "Changing key: " + name + " data: " + tmpStr);
							tb.put(name, tmpStr);
						}
					}
				}
			}
		}

		// Table values are "free" or "free:block". The result puts the mount point in front, and
		// null means df did not list this mount point.
		String fsData = (String)tb.get( fsName );
		if ( fsData != null && fsData.length() > 0 )
		{
			return fsName + ":" + fsData;
		}
		else
		{
			return null;
		}		
	}


	/**
	 * Parses records of seven colon-separated fields: mount point, free bytes, block size, type,
	 * permissions, volume group and volume group free bytes. Each filesystem record is keyed by
	 * its mount point, and each volume group gets one extra entry keyed by its name.
	 */
	private static void createPartitionDataCache(String data)
	{
		//	diagnostics
		AixPlatformTools.aixDebugLog(128, "Entering createPartitionDataCache with data: "+data);
		
		//	get rid of the trailing ':' (if it exists)
		data = data.trim();
		// Every record ends with ':', so the last one leaves a trailing separator. It is stripped
		// here so the token count divides by seven.
		if (data.endsWith(":"))
		{
			data = data.substring(0, data.length()-1);
		}
			
		//	parse the path and free space data
		while (true)
		{
			//	create a string tokenizer on the partition data
			StringTokenizer st = new StringTokenizer(data, ":");
			
			//	count the number of records we'll process
			int tokens = st.countTokens()/7;
			
			//	process the records
			for (int i=0; i<tokens; i++)
			{
				while (st.hasMoreTokens())
				{
					String fskey = st.nextToken();
					String fsspace = st.nextToken();
					String fsblock = st.nextToken();
					String fstype = st.nextToken();
					String perms = st.nextToken();
					// Both "1" and "rw" are stored as "rw". Any other value is stored as "ro".
					if ( (perms.equals("1")) || (perms.equals("rw")) )
					{
						perms = "rw";
					}
					else
					{
						perms = "ro";
					}
					String fsvg = st.nextToken();
					String vgspace = st.nextToken();
					
					//	add the data to the cache
					cachePartitionFreeSpace.put(fskey, fsspace+":"+fsblock+":"+fstype+":"+perms+":"+fsvg);
					// Only the first record seen for a volume group stores its free space. Records
					// tagged "NONE" add no group entry.
					if (!fsvg.equals("NONE") && !cachePartitionFreeSpace.containsKey(fsvg)) {
						cachePartitionFreeSpace.put(fsvg, vgspace);
					}
				}
			}
			
			//	leave
			break;
		}

		//	diagnostics
		AixPlatformTools.aixDebugLog(128, "Leaving createPartitionDataCache with values: ");
		String key = null, value = null;
		Enumeration e = cachePartitionFreeSpace.keys();
		while (true)
		{
			if (e.hasMoreElements())
			{
				key = (String)e.nextElement();
				value = (String)cachePartitionFreeSpace.get(key);
				AixPlatformTools.aixDebugLog(128, "Key: "+ key + " : "+ value);
			}
			else 
			{
				break;
			}
		}
	}
}
