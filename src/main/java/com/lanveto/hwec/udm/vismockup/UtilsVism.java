/*
 * Provides reflection helpers and builds PLMXML representation entries from UDM data held by a
 * MapMgrVisMockup, through one shared eagerly created instance. getRepresentationIds collects the
 * child reference ids whose content definition type starts with "udmds".
 * prepareRepresentationsForPart then looks up the files behind each id and turns them into either
 * one compound representation of grouped files or one single-file representation. Formats come
 * from the file's category when the map manager knows one, otherwise from the file's own type.
 * Representation ids join the file's base name with a number from a process-wide counter, so
 * repeated calls give distinct ids.
 */
package com.lanveto.hwec.udm.vismockup;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.plmxml.bindings.CompoundRepType;
import com.lanveto.hwec.plmxml.bindings.ManagedBase;
import com.lanveto.hwec.plmxml.bindings.RepresentationFormatType;
import com.lanveto.hwec.plmxml.bindings.RepresentationType;
import com.lanveto.hwec.udm.map.MapMgrVisMockup;
import com.lanveto.udm.schema.udm2.ChildCType;
import com.lanveto.udm.schema.udm2.FileCType;
import com.lanveto.udm.schema.udm2.ItemCType;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UtilsVism {
	/**
	 * Used for simple logging. Component names will be registered with "com.lanveto.hwec.udm".
	 */
	static Logger logger = LogManager.getLogger("com.lanveto.hwec.udm");
	
	/**
	 * Created eagerly when the class initializes; the constructor is protected rather than
	 * private, so subclasses can still be instantiated.
	 */
	private final static UtilsVism m_instance = new UtilsVism();

	protected UtilsVism() {}
	
	/**
	 * Gets instance of UtilsVism
	 * @return the shared instance
	 */
	public static UtilsVism getInstance()
	{
		return m_instance;
	}
	
	
	@SuppressWarnings("unchecked")
	public <T extends ManagedBase> T getClassInstance(String sClassName, PDMConnErrorHandler err)
	{
		//Make sure we incorporate an error handler
		if (err==null)
			err = new PDMConnErrorHandler();

		Class<T> klass = null;
				
		//Load class with default ClassLoader
		try {
			// This class's own loader is tried first and Class.forName is the fallback; any other
			// Throwable (for example a null name or a linkage error) is reported through err and
			// yields null.
			klass = (Class<T>)this.getClass().getClassLoader().loadClass(sClassName);
		}
		catch (ClassNotFoundException cnf) {
			try {
				klass = (Class<T>)Class.forName(sClassName);
			}
			catch (ClassNotFoundException cnf2) {
				err.ThrowError("Class not found: "+cnf2);
				return null;			
			}
		}
		catch (Throwable e) {
			err.ThrowError(e.getMessage());
			return null;
		}
		
		//Create the class instance
		try {
			// getDeclaredConstructor() needs a no-argument constructor; if it is not accessible,
			// newInstance throws IllegalAccessException. Each failure is reported through err and
			// the method falls through to return null. The unchecked cast means a class that is
			// not a ManagedBase is only noticed when the caller uses the result.
			return klass.getDeclaredConstructor().newInstance();
		} catch (InstantiationException e) {
			err.ThrowError(e.getMessage());
		} catch (IllegalAccessException e) {
			err.ThrowError(e.getMessage());
		} catch (IllegalArgumentException e) {
			err.ThrowError(e.getMessage());
		} catch (InvocationTargetException e) {
			err.ThrowError(e.getMessage());
		} catch (NoSuchMethodException e) {
			err.ThrowError(e.getMessage());
		} catch (SecurityException e) {
			err.ThrowError(e.getMessage());
		}
		return null;
	}
	
	
	/**
	 * Tries the candidates in array order and returns the named class typed as a subclass of the
	 * first one that fits. For example, with {A, B} and a class extending only B, the A check logs
	 * an error and the B check returns. An empty array goes straight to the error.
	 */
	public Class<?> castDynamic(String sClassName, Class<?> klasses[], PDMConnErrorHandler err)
	{
		Class<?> clazz = null;

		for (Class<?> iK: klasses)
		{
			try {
				clazz = Class.forName(sClassName).asSubclass(iK);
				return clazz;
			}
			catch (ClassCastException e) { logger.error(sClassName+" is not a subclass of "+iK.getName());} //not subclass
			catch (ClassNotFoundException e1) { logger.error(sClassName+" is not a subclass of "+iK.getName());} //class not found
		}

		// Every success returns from inside the loop, so clazz is still null here and the error is
		// set whenever the loop finishes.
		if (clazz == null)
			err.SetError(sClassName+" is not a subclass of any of the listed above classes.");

		return null;
	}
	
	
	/**
	 * Runs the same search as castDynamic but returns the matching candidate from klasses instead
	 * of the named class, and logs misses at debug level.
	 */
	public Class<?> getParentClassInstance(String sClassName, Class<?> klasses[], PDMConnErrorHandler err)
	{
		Class<?> clazz = null;

		for (Class<?> iK: klasses)
		{
			try {
				clazz = Class.forName(sClassName).asSubclass(iK);
				return iK;
			}
			catch (ClassCastException e) { logger.debug(sClassName+" is not a subclass of "+iK.getName());} //not subclass
			catch (ClassNotFoundException e1) { logger.debug(sClassName+" is not a subclass of "+iK.getName());} //class not found
		}

		if (clazz == null)
			err.SetError(sClassName+" is not a subclass of any of the listed above classes.");

		return null;
	}
	
	/**
	 * Two lookups: file id to category, then category to format string. A null result makes
	 * callers fall back to the file's own type.
	 */
	private String getReprFileFormat(MapMgrVisMockup mapMgr, String sFileId)
	{
		return mapMgr.getRepresentationFileFormat(mapMgr.getFileTypeCategory(sFileId));
	}

	/**
	 * Tries the exact value first, then the upper-cased value, and finally falls back to
	 * "Unregistered", so an unknown format string still produces a format.
	 */
	private RepresentationFormatType getPLMXMLReprFormat(final String sFormat)
	{
		RepresentationFormatType repFormat = null;
		try {
			repFormat = RepresentationFormatType.fromValue(sFormat);
		} catch(IllegalArgumentException uEx) {
			try {
				repFormat = RepresentationFormatType.fromValue(sFormat.toUpperCase());
			} catch(IllegalArgumentException uEx1) {
				logger.error("File format type \"" + sFormat + "\" is not a registered representation format type. Using \"Unregistered\".");
				repFormat = RepresentationFormatType.fromValue("Unregistered");
			}
		}

		return repFormat;
	}

	/**
	 * Proposes a file name as id.
	 * 
	 * @param sName file path
	 * @param bStripFileExt whether to strip the file extension
	 */
	private String getRepresentationIdOrName(String sName, boolean bStripFileExt)
	{
		// Example: "/data/wheel.v1.jt" gives "wheel.v1". A name whose only dot is at index 0, such
		// as ".cfg", is kept whole.
		if(bStripFileExt) {
			String sExName = new File(sName).getName();
			int indexOfDot = sExName.lastIndexOf(".");
			if (indexOfDot > 0)
				return sExName.substring(0, indexOfDot);
			else
				return sExName;
		}
		
		return new File(sName).getName();
	}

	/**
	 * Fills the holder from the top model occurrence and returns false, leaving the holder
	 * untouched, when either id is null.
	 */
	protected boolean updateTopLevelPLMXMLDataInstance(MapMgrVisMockup mapMgr, PLMXMLDataHolder dataHolder)
	{
		String topCntId = mapMgr.getUDMTopModelOccurrId();
		String topInstId = mapMgr.getProtoInstanceIdFromUDMOccurrence(topCntId);
		
		if(topCntId == null || topInstId == null) {
			logger.error("Failed to generate PLMXML InstanceGraph structure. Either top Occurrence or Instance is NULL.");
			return false;
		}
		
		ManagedBase topOcc = mapMgr.getOccurrence(topCntId);
		dataHolder.setInstanceGraphId(topInstId);
		dataHolder.setInstanceGraphName(topOcc.getName());
		dataHolder.setTopPartProtoId(mapMgr.getProtoPartIdFromUDMOccurrence(topCntId));
		dataHolder.setTopPartInstanceId(topInstId);
		
		return true;
	}

	/**
	 * The prefix test lowercases the type first, so it ignores case; with no children the result
	 * is an empty list.
	 */
	protected CopyOnWriteArrayList<String> getRepresentationIds(MapMgrVisMockup mapMgr, final ChildCType holder)
	{
		CopyOnWriteArrayList<String> result = new CopyOnWriteArrayList<String>();

		ItemCType.Children children = mapMgr.getChildren(holder.getRefId());
		
		if(children != null && children.getChild().size() > 0) {
			for(ChildCType file : children.getChild()) {
				// Most of the representations have the contentDefinitionType as "udmds*" ...
				if(file.getContentDefinitionType().toLowerCase().startsWith("udmds"))
					result.add(file.getRefId());
			}
		}
		
		return result;
	}

	/**
	 * Package file type cc representation info into second level grouped representation object
	 * Works for both single file or multiple file representation 
	 * Adds representation to the representations list
	 */
	protected CopyOnWriteArrayList<RepresentationType> prepareRepresentationsForPart(MapMgrVisMockup mapMgr,
															final CopyOnWriteArrayList<String> reprFileIdsList,
															CopyOnWriteArrayList<RepresentationType> representations)
	{ 
		if (representations == null)
			representations = new CopyOnWriteArrayList<RepresentationType>();
		
		// Grouping rule: more than one file id, or one id with several files, gives a grouped
		// representation. For example, ["f1"] with three files is grouped, and ["f1","f2"] with
		// one file each is grouped with two compound entries.
		final int repCount = reprFileIdsList.size();
		
		// A single RepresentationType is shared by every file id in the loop, so grouped files all
		// go into the same compound list.
		RepresentationType rep = new RepresentationType();

		for(String fileId : reprFileIdsList) {
			ItemCType.Files files = mapMgr.getFiles(fileId);
			if (repCount > 1 || (files != null && files.getFile().size() > 1)) {//group light
				if (files != null) {
					ListIterator<FileCType> it = files.getFile().listIterator();
					while(it.hasNext()) {
						CompoundRepType inGroupRep = new CompoundRepType();
						FileCType repGroupFile = it.next();
						if(repGroupFile.getFilePath() != null) {
							inGroupRep.setLocation(repGroupFile.getFilePath());
							inGroupRep.setId(getRepresentationIdOrName(repGroupFile.getFilePath(), true)
												+ IdGenerator.getInstance().getNewId());
							inGroupRep.setName(getRepresentationIdOrName(repGroupFile.getFilePath(), false));
						}
						// The category format is looked up by the file id, not by the individual
						// file, so every file under one id gets the same format whenever a
						// category format exists.
						String repFileCatFormat = getReprFileFormat(mapMgr, fileId);
						if(repFileCatFormat != null)
							inGroupRep.setFormat(getPLMXMLReprFormat(repFileCatFormat));
						else
							inGroupRep.setFormat(getPLMXMLReprFormat(repGroupFile.getFileType()));

						rep.getCompoundRep().add(inGroupRep);
						// The id of the whole representation ends up based on the last file of the group.
						rep.setId(getRepresentationIdOrName(repGroupFile.getFilePath(), true)
										+ IdGenerator.getInstance().getNewId());
					}
					// The representation is marked not to load by default.
					rep.setLoad(false);
					// rep is the same object on every pass, so this check stops it from being
					// added again for each further file id.
					if (!representations.contains(rep))
						representations.add(rep);
				}
			} else {//simple rep
				if (files != null) {
					FileCType repfile = files.getFile().get(0);//one file
					if(repfile.getFilePath()  != null) {
						rep.setLocation(repfile.getFilePath());
						rep.setName(getRepresentationIdOrName(repfile.getFilePath(), false));
					}
					String repFileCatFormat = getReprFileFormat(mapMgr, fileId);
					if(repFileCatFormat != null)
						rep.setFormat(getPLMXMLReprFormat(repFileCatFormat));
					else
						rep.setFormat(getPLMXMLReprFormat(repfile.getFileType()));
					// In the simple case the id uses the same base name plus a fresh counter
					// value, and the whole rep is added as one entry.
					rep.setId(getRepresentationIdOrName(repfile.getFilePath(), true)
								+ IdGenerator.getInstance().getNewId());
					rep.setLoad(false);
					representations.add(rep);
				}
			}
		}
		return representations;
	}

	/**
	 * Singleton class to get a new id.
	 */
	static class IdGenerator
	{
		/**
		 * The counter starts at 0 and is shared through the singleton, so successive calls
		 * anywhere in the process get 0, 1, 2, and so on.
		 */
		private int m_currentId = 0;
		
		private IdGenerator() { }
		
		public static IdGenerator getInstance()
		{
			return IdGeneratorWrapper.INSTANCE;
		}
		
		public String getNewId()
		{
			// Post-increment returns the current value, then advances the counter.
			return String.valueOf(m_currentId++);
		}
		
		/**
		 * Holder idiom: INSTANCE is created when this nested class first initializes, which
		 * happens on the first getInstance call, and JVM class initialization creates it only
		 * once.
		 */
		private static class IdGeneratorWrapper
		{
			static IdGenerator INSTANCE = new IdGenerator();
		}
	}
}
