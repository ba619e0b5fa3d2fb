/*
 * Connects generic request and response objects to an SDM web service client. Each public entry
 * point gets the service client from a session id through getConnectonToken, calls the service,
 * and packs the results as nested Property lists in a GenericResponse, with a FaultInfo built from
 * the error handler. Static state is shared across calls: getAllDisciplines fills m_disciplines
 * and m_discProjectMap, and getProjectsForDiscipline(GenericRequest) can only resolve a discipline
 * id after that has run. Whenever getConnectonToken finds a session, the static errHand is
 * replaced by that session's own handler, so later error state lands there.
 * collectObjectRecursively records file type display names per folder id in the SDMFileTypes
 * singleton, and getProcessedUid4ExtFiles reads them back.
 */
package com.lanveto.schemas.pdtec;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.schemas.context.HWECBaseContextListener;
import com.lanveto.schemas.locale.PDMConnLocale;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.schemas.pdmc.GenericRequest;
import com.lanveto.schemas.pdmc.GenericResponse;
import com.lanveto.schemas.pdmc.Property;
import com.lanveto.schemas.session.HWECSession;
import com.lanveto.schemas.session.HWECSessionManager;

import de.pdtec.ws.sdmpublic.SDMPublicWebServiceClient;
import de.pdtec.ws.sdmpublic.structures.FindFieldType;
import de.pdtec.ws.sdmpublic.structures.FolderGetChildrenResults;
import de.pdtec.ws.sdmpublic.structures.InitializationException;
import de.pdtec.ws.sdmpublic.structures.PortalFolderInfo;
import de.pdtec.ws.sdmpublic.structures.PortalObjectInfo;
import de.pdtec.ws.sdmpublic.structures.RemoteException;
import de.pdtec.ws.sdmpublic.structures.SearchConstraint;
import de.pdtec.ws.sdmpublic.structures.SearchConstraintType;
import de.pdtec.ws.sdmpublic.structures.SearchResults;
import de.pdtec.ws.sdmpublic.structures.ServiceResultException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SDMConnectorUtils {
	
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	
	/**
	 * Disciplines from the most recent getAllDisciplines call; findPortalFolderInfo searches only
	 * this array, so discipline lookups fail until that call has filled it.
	 */
	private static PortalFolderInfo[] m_disciplines = null;
	/**
	 * Maps each discipline object to its project folders; getAllDisciplines overwrites entries on
	 * each call and nothing in this class removes them.
	 */
	private static Map<PortalFolderInfo, PortalFolderInfo[]> m_discProjectMap = null;
	/**
	 * Singleton holding file type display names keyed by folder id; collectObjectRecursively
	 * writes it and getProcessedUid4ExtFiles reads it.
	 */
	private static SDMFileTypes m_fTypesObj = SDMFileTypes.getInstance();
	
	/**
	 * Shared by every static method here. It is created lazily, reset to OK by the request-level
	 * methods, and replaced with the session's handler in getConnectonToken.
	 */
	private static PDMConnErrorHandler errHand = null;
	
	/**
	 * Fetches all disciplines, caches them and their project lists, and returns one Property per
	 * discipline holding two child properties, "Discipline Id" and "Discipline Name". A null or
	 * empty discipline list gives a response whose only content is the fault.
	 */
	public static GenericResponse getAllDisciplines(GenericRequest request) {
		
		GenericResponse response = null;
		response = new GenericResponse();
		
		if(errHand == null) {
		  errHand = new PDMConnErrorHandler();
		}
		// Clears error state left by an earlier call, since errHand is static and outlives each
		// request.
		errHand.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		
		if(m_discProjectMap == null) {
			m_discProjectMap = new HashMap<PortalFolderInfo, PortalFolderInfo[]>();
		}
		
		// get session object
		
		SDMPublicWebServiceClient connectonToken = getConnectonToken(request.getHwecSessionId());
		try {
			 m_disciplines = connectonToken.disciplineGetAll("").getDisciplines();
			 
		} catch (ServiceResultException e) {
			errHand.ThrowError(e.getLocalizedMessage());
		} catch (RemoteException e) {
			errHand.ThrowError(e.getLocalizedMessage());
		} catch (InitializationException e) {
			errHand.ThrowError(e.getLocalizedMessage());
		}
		
		// Null and zero-length arrays both end here with a fault, so the loop below only runs on a
		// non-empty array.
		if(m_disciplines == null || (m_disciplines!=null && m_disciplines.length == 0)) {
			errHand.SetError("No disciplines are available.");
			response.setFault(errHand.PopulateFaultInfo(new FaultInfo()));
			return response;
		}
		Property disciplineNameProperty = null;
        Property disciplineIdProperty = null;
        Property disciplineProperty = null;
		PortalFolderInfo[] projectList = null;
		
		for(int i = 0; i < m_disciplines.length; i++) {
			// Makes one service round trip per discipline through the two-argument
			// getProjectsForDiscipline, and caches the project array keyed by the discipline
			// object.
			projectList = getProjectsForDiscipline(connectonToken, m_disciplines[i]);
			m_discProjectMap.put(m_disciplines[i], projectList);
			
			disciplineProperty = new Property();
			disciplineIdProperty = new Property();
            disciplineIdProperty.setName("Discipline Id");
            disciplineIdProperty.setValue(m_disciplines[i].id());
            disciplineProperty.getProperties().add(disciplineIdProperty);

            disciplineNameProperty = new Property();
            disciplineNameProperty.setName("Discipline Name");
            disciplineNameProperty.setValue(m_disciplines[i].name());
            disciplineProperty.getProperties().add(disciplineNameProperty);
	      
            // Example: two disciplines give two entries in getMoreParameters, each with exactly
            // two nested properties, the id first and the name second.
            response.getMoreParameters().add(disciplineProperty);
		}

		// The fault is attached on success too, carrying whatever state errHand holds at this
		// point.
		response.setFault(errHand.PopulateFaultInfo(new FaultInfo()));
		
		return response;
	}
	
	/**
	 * Finds a cached discipline by id, then searches below its project folders for folders of type
	 * PDTec.SDM.CaeAssemblyVariant. It returns one Property per match with five children:
	 * projectId, projectName, projectDisplayName, projectType and projectPath.
	 */
	public static GenericResponse getProjectsForDiscipline(GenericRequest request) throws ServiceResultException, RemoteException, InitializationException {
		GenericResponse response = new GenericResponse();
		
		if(errHand == null) {
		  errHand = new PDMConnErrorHandler();
		}
		errHand.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_OK);
		
		if(m_discProjectMap == null) {
			m_discProjectMap = new HashMap<PortalFolderInfo, PortalFolderInfo[]>();
		}
		
		SDMPublicWebServiceClient connectonToken = getConnectonToken(request.getHwecSessionId());
		
		String disciplineId = "";

		  // Only the first property of the first parameter is read, and only a name equal to
		  // "disciplineId" (ignoring case) sets the id. The request needs at least one parameter
		  // with at least one property, or get(0) throws IndexOutOfBoundsException.
		  if( request.getMoreParameters().get(0).getProperties().get(0).getName().equalsIgnoreCase("disciplineId"))
		  {
			  disciplineId = request.getMoreParameters().get(0).getProperties().get(0).getValue();
		  }
		  
		  // Works only after getAllDisciplines has filled m_disciplines; the id is matched
		  // ignoring case.
		  PortalFolderInfo disc = findPortalFolderInfo(disciplineId);
		  
		  if(disc == null) {
			  String message = "Cannot find Portal Folder Info for discipline Id " + disciplineId + ".\n";
			  message = message + "Call \"getAllDisciplines\" first.";
			  errHand.SetError(message);
			  response.setFault(errHand.PopulateFaultInfo(new FaultInfo()));
			  return response;
		  }
		  
		  // Fetches the projects from the service again instead of reading m_discProjectMap.
		  PortalFolderInfo[] projectList = getProjectsForDiscipline(connectonToken, disc);
		  
		  if(projectList == null || (projectList!=null && projectList.length == 0)) {
			  errHand.SetError("No Projects were found for Discipline Id "+disciplineId);
			  response.setFault(errHand.PopulateFaultInfo(new FaultInfo()));
			  return response;
		  }
	
		  List<Property> projectsPropList = new ArrayList<Property>();
		  
		  String sProjectType = "PDTec.SDM.CaeAssemblyVariant";
		  try {
			  // Null criteria make checkQueryResults match on folder type alone; the project
			  // folders themselves are not tested, only their descendants.
			  ArrayList<PortalFolderInfo> foundFolders = findFolderOfTypeRecursively(connectonToken, projectList, sProjectType, null, new ArrayList<PortalFolderInfo>());
		  
			  // Zero matches record an error but do not return early, so the response carries an
			  // empty list plus that fault.
			  if (foundFolders.size() == 0) {
				  errHand.SetError("No Projects of type " + sProjectType + " were found.");
			  }
		  
		  
		  
			  Property projectProperty = null;
			  Property projectIdProperty = null;
			  Property projectNameProperty = null;
			  Property projectDisplayNameProperty = null;
			  Property projectTypeProperty = null;	  
			  Property projectPathProperty = null;
			  for(PortalFolderInfo folder : foundFolders) {
				  logger.debug("Details of found projects:");
				  String log = "    Folder Id:" + folder.getId() + "; ";
				  log = log + "Folder name: " + folder.getName()+ "; ";
				  log = log + "Folder Type Display Name: " + folder.getFolderTypeDisplayName()+ "; ";
				  log = log + "Folder type: " + folder.getFolderTypeName()+ "; ";
				  log = log + "Folder Path: " + folder.getFolderPath() + "; ";
				  logger.debug(log);
				  
				  projectProperty = new Property();
				  List<Property> properties = new ArrayList<Property>(); 
				  projectIdProperty = new Property();
				  projectIdProperty.setName("projectId");
				  projectIdProperty.setValue(folder.getId());
				  properties.add(projectIdProperty);
				  projectNameProperty = new Property();
				  projectNameProperty.setName("projectName");
				  projectNameProperty.setValue(folder.getName());
				  properties.add(projectNameProperty);
				  projectDisplayNameProperty = new Property();
				  projectDisplayNameProperty.setName("projectDisplayName");
				  projectDisplayNameProperty.setValue(folder.getFolderTypeDisplayName());
				  properties.add(projectDisplayNameProperty);
				  projectTypeProperty = new Property();
				  projectTypeProperty.setName("projectType");
				  projectTypeProperty.setValue(folder.getFolderTypeName());
				  properties.add(projectTypeProperty);
				  projectPathProperty = new Property();
				  projectPathProperty.setName("projectPath");
				  projectPathProperty.setValue(folder.getFolderPath());
				  properties.add(projectPathProperty);
				  projectProperty.getProperties().addAll(properties);
				  projectsPropList.add(projectProperty);
			  }
		  } catch (Exception e) {
			  // Any failure in the search or the loop becomes an error message on errHand;
			  // properties built before the failure are still added to the response below.
			  e.printStackTrace();
			  errHand.SetError(e.getLocalizedMessage());
		  }
		  response.getMoreParameters().addAll(projectsPropList);
		  response.setFault(errHand.PopulateFaultInfo(new FaultInfo()));
		return response;
	}
	
	/**
	 * Returns the discipline's project folders from the service. If the call raises one of the
	 * three exceptions, the message is set on errHand before ThrowError, and retVal stays null if
	 * control comes back here.
	 */
	public static PortalFolderInfo[] getProjectsForDiscipline (SDMPublicWebServiceClient connectonToken, PortalFolderInfo disc) {
		PortalFolderInfo[] retVal = null;
		if(errHand == null) {
			errHand = new PDMConnErrorHandler();
		}
		
		try {
			retVal = connectonToken.disciplineGetProjects(disc.getId()).getProjects();
		} catch (ServiceResultException e) {
			errHand.SetError(e.getLocalizedMessage());
			errHand.ThrowError();
		} catch (RemoteException e) {
			errHand.SetError(e.getLocalizedMessage());
			errHand.ThrowError();
		} catch (InitializationException e) {
			errHand.SetError(e.getLocalizedMessage());
			errHand.ThrowError();
		}
		
		return retVal;
	}
	
	/**
	 * Linear search of the cached disciplines by id, ignoring case; returns null when the cache is
	 * unset or nothing matches.
	 */
	private static PortalFolderInfo findPortalFolderInfo(String discID) {
		  
		  if(m_disciplines == null) {
			  return null;
		  }
		  
		  for(int i = 0; i < m_disciplines.length; i++) {
			  if(m_disciplines[i].getId().equalsIgnoreCase(discID)) {
				  return m_disciplines[i];
			  }
		  }
		  
		  return null;
	  }
	
	
	/**
	 * Resolves the SDM client in three steps: the application session manager, the user session
	 * for the id, and the PDM session object stored on that session. Returns null whenever a step
	 * finds nothing, after reporting that step's error code.
	 */
	public static SDMPublicWebServiceClient getConnectonToken(String hwecSessionId) {
		SDMPublicWebServiceClient retObj = null;
		
		// Step 1: get HWECSessionManager
		HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
		
		if(sessionManager == null) {
			// A fresh handler is used here because no session handler is available yet.
			new PDMConnErrorHandler().ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			return retObj;
		}
		
		// Step 2: with hwecSessionId get hwec User Session object
		
		HWECSession hwecSession = sessionManager.HWECSessionLookup(hwecSessionId);
		
		if(hwecSession == null) {
			new PDMConnErrorHandler().ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.SDM_ERROR_INVALID_CONNECTION_TOKEN);
			return retObj;
		}
		else {
		  // From here errHand is the session's handler, so later errors from any method of this
		  // class go to it until another lookup replaces it.
		  errHand = hwecSession.getErrHandler();
		}
		
		// Step 3: get PDM system user session id out of hwecSession
		retObj = (SDMPublicWebServiceClient) sessionManager.GetPDMSessionId(hwecSession);

		if(retObj == null) {
			errHand.ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_CONNECTION_TOKEN);
			return retObj;
		}
		return retObj;
	}
	
	/**
	 * Returns every child object of the folder whose type name is exactly
	 * PDTec.SDM.SimulationModel, and prints each child's name and type to standard output. Returns
	 * an empty array when nothing matches or the folder has no objects.
	 */
	public static PortalObjectInfo[] getModelsForProject(SDMPublicWebServiceClient sdmWebService, PortalFolderInfo projectFolder) throws Exception{
	    FolderGetChildrenResults projectChildren = sdmWebService.folderGetChildren(projectFolder.id, true, true);
	    List<PortalObjectInfo> foundModels = new ArrayList<PortalObjectInfo>();
	    System.out.println("Found documents:");
	    if (projectChildren.objects != null) {
	      for (int o = 0; o < projectChildren.objects.length; o++) {
	        System.out.println("- " + projectChildren.objects[o].name + " ["
	            + projectChildren.objects[o].typeName);
	        if ("PDTec.SDM.SimulationModel".equals(projectChildren.objects[o].typeName)) {
		         foundModels.add(projectChildren.objects[o]);
	        }
	      }
	    }
	    return foundModels.toArray(new PortalObjectInfo[foundModels.size()]); 
	  }
	
	/**
	 * Same listing as getModelsForProject, but returns only the first SimulationModel child, or
	 * null if there is none; the loop still runs to the end so that every child is printed.
	 */
	public static PortalObjectInfo getModelsForProject2(SDMPublicWebServiceClient sdmWebService, PortalFolderInfo projectFolder) throws Exception{
	    FolderGetChildrenResults projectChildren = sdmWebService.folderGetChildren(projectFolder.id, true, true);
	    PortalObjectInfo modelObject = null;
        System.out.println("Found documents:");
	    if (projectChildren.objects != null) {
	      for (int o = 0; o < projectChildren.objects.length; o++) {
	        System.out.println("- " + projectChildren.objects[o].name + " ["
	            + projectChildren.objects[o].typeName);
	        if(modelObject == null) {
	  	      if ("PDTec.SDM.SimulationModel".equals(projectChildren.objects[o].typeName)) {
		           modelObject = projectChildren.objects[o];
		        }
	        }
	      }
	    }	   
	    return modelObject; 
	  }
	
	/**
	 * Depth-first search that accumulates matches into retList and returns it. For each folder,
	 * its direct child folders are tested and matches appended, then the search descends into
	 * those children before moving to the next sibling. Example: project P with a matching child A
	 * whose child B also matches gives [A, B]; P itself is never tested.
	 */
	private static ArrayList<PortalFolderInfo> findFolderOfTypeRecursively(SDMPublicWebServiceClient sdmWebService, PortalFolderInfo[] folders, String folderType, List<Property> qParams, ArrayList<PortalFolderInfo> retList) throws Exception {
	    if((folders == null) || (folders!=null && folders.length == 0)) {
	      return retList;
	    }
	    for (int i = 0; i < folders.length; i++) {
	      FolderGetChildrenResults projectChildren = sdmWebService.folderGetChildren(folders[i].getId(), false, false);
	      if (projectChildren.folders != null) {
	        for (int j = 0; j < projectChildren.folders.length; j++) {
	        	if(checkQueryResults(projectChildren.folders[j], folderType, qParams)) {
	        		retList.add(projectChildren.folders[j]);
	        		logger.debug("Found folder " + projectChildren.folders[j].getFolderPath());
	        	}
	        }
	        // Recursion depth equals the depth of the folder tree below the given folders.
	        retList = findFolderOfTypeRecursively(sdmWebService, projectChildren.folders, folderType, qParams, retList);
	      }
	    }
	    return retList;
	  }
	
	  /**
	   * True only when the type name matches ignoring case and either qParams is null or at least
	   * one "name" or "description" criterion matches. Criteria with other names are ignored, and
	   * a non-null empty list gives false. Example: [name="Wing"] matches a folder named
	   * "WingLeft", and a criterion with an empty value matches any folder.
	   */
	  private static boolean checkQueryResults(PortalFolderInfo projectChildren, String folderType, List<Property> qParams) {
		   boolean retVal = false;
		   if(projectChildren.getFolderTypeName().equalsIgnoreCase(folderType) == true) {
			   // without criteria the folder type alone decides
			   if(qParams == null) {
				   return true;
			   }
			   for(Property aProp: qParams) {
				   if(aProp.getName().equalsIgnoreCase("name") == true) {
					   if(projectChildren.getName().contains(aProp.getValue()) == true
						   || aProp.getValue().length() == 0) {
						   retVal = true;
						   break;
					   }
				   }
				   else if(aProp.getName().equalsIgnoreCase("description") == true) {
					   if(projectChildren.getDescription().contains(aProp.getValue()) == true
						   || aProp.getValue().length() == 0) {
						   retVal = true;
						   break;
					   }
				   }
			   }
		   }

		   return retVal;
	  }
	
	/**
	 * Returns the other array unchanged when one is null, null when both are, and otherwise a new
	 * array holding a's elements followed by b's.
	 */
	public static PortalFolderInfo[] concatArrays (PortalFolderInfo[] a, PortalFolderInfo[] b) {
	    if(a==null && b==null) {
	      return null;
	    }
	    else if(a==null && b!=null) { 
	      return b;
	    }
	    else if(a != null && b==null) {
	      return a;
	    }
	    int aLen = a.length;
	    int bLen = b.length;
	    PortalFolderInfo[] c= new PortalFolderInfo[aLen+bLen];
	    System.arraycopy(a, 0, c, 0, aLen);
	    System.arraycopy(b, 0, c, aLen, bLen);
	    return c;
	  }
	  
	  /**
	   * Translates each incoming property name through PDMConnLocale and keeps only properties
	   * that have both a translation and a non-null value. Whitespace-only values become empty
	   * strings, which checkQueryResults treats as matching anything. Untranslated names log a
	   * warning, except query.Name and sdm.query.Type, which are skipped with a debug message.
	   */
	  public static List<Property> getQueryParameters(List<Property> inParams) {
	      List<Property> retObjs = new ArrayList<Property>();
	      Property aQueryParam = new Property();
	      for (Property aprop : inParams) {
	    	logger.debug("Checking property name/value: " + aprop.getName() + "/" + aprop.getValue() );
	    	String value = aprop.getValue();
	        String lName = PDMConnLocale.getLocalizedString(aprop.getName());
	        if (value!=null && lName!=null ) {
	        	if(value.trim().isEmpty()) {
			      value = "";
	        	}
			      aQueryParam.setName(lName);
			      aQueryParam.setValue(value);	
			      logger.debug("Found valid property name/value: " + aprop.getName() + "/" + aprop.getValue() );
			      retObjs.add(aQueryParam);
			      // A new Property is created after each add, so no object appears twice in the
			      // list.
			      aQueryParam = new Property();
	        }
	        else if (!aprop.getName().equals("query.Name") && !aprop.getName().equals("sdm.query.Type") ) {
	    	   String myMsg = "Cannot identify a localized property for \""+aprop.getName()+"\"" + " in resource property file " + PDMConnLocale.getLocalFileName(null) + ".";
	    	   logger.warn(myMsg);
	    	   logger.warn("Please update a corresponding attribute value in QueryContext element in pdmsyscfg.xml file.");
	        }
	        else {
	    	   logger.debug("Skipping property name/value: " + aprop.getName() + "/" + aprop.getValue() );	
	        }
	      }  
	      return retObjs;
	}
	  
	/**
	 * Builds one Like constraint per criterion and runs the search. Returns null when the service
	 * call fails, leaving the message on errHand.
	 */
	public static SearchResults query(SDMPublicWebServiceClient sdmConn, String qName, String qType, List<Property> qParams) {

		SearchResults retVal = null;
		if(errHand == null) {
		  errHand = new PDMConnErrorHandler();
		}

		boolean inRootFolderOnly = false;
		
		SearchConstraint[] theSearchConstraints = new SearchConstraint[qParams.size()];
		
		int idx = 0;
		SearchConstraint aConstraint = null;
		for (Property aprop : qParams) {
			aConstraint = new SearchConstraint();
			// Each property name must equal a FindFieldType constant name exactly, including case,
			// or valueOf throws IllegalArgumentException.
			aConstraint.setFieldType(FindFieldType.valueOf(aprop.getName()));
			aConstraint.setConstraintType(SearchConstraintType.Like);
			aConstraint.setParameter0Value(aprop.getValue());
		  theSearchConstraints[idx] = aConstraint;
		  idx++;
	  }
	  
	  try {
		 retVal = sdmConn.search(qName, true, theSearchConstraints, qType, inRootFolderOnly, -1, 0);
	  } catch (ServiceResultException e) {
		errHand.SetError(e.getLocalizedMessage());
	  } catch (RemoteException e) {
		errHand.SetError(e.getLocalizedMessage());
	  } catch (InitializationException e) {
		errHand.SetError(e.getLocalizedMessage());
	  }
	  
	  return retVal;
	}
	
	// check if criteria are a subset of supported criteria values.
	public static boolean validateQueryCriteria(List<Property> qCriteria) {
		FindFieldType[] critValues = FindFieldType.values();
		
		for(Property aProp: qCriteria ) {
			logger.debug("Checking query criteria [" + aProp.getName() + "=" + aProp.getValue() + "]." );
			boolean match = false;
			String theValues = "";
			for(FindFieldType ffType: critValues) {
				theValues = theValues+ffType.toString()+", ";
				if(aProp.getName().equals(ffType.toString())) {
					match = true;
				}
			}
			// After trim the trailing ", " becomes ","; that comma is then cut, leaving a plain
			// comma-separated list for the log message.
			theValues = theValues.trim();
			if(theValues.endsWith(","))
				theValues = theValues.substring(0, theValues.length()-1);
			if(!match) {
				logger.error("Cannot match query criteria \""+aProp.getName() + "\" to SDM Criteria values ["+theValues+"]");
				return false;
			}
		}
		
		return true;
	}
	
	  
	  /**
	   * Walks the folder tree from projectId depth-first and appends every object found to
	   * retList. For each folder it records the distinct type display names of its file objects in
	   * m_fTypesObj. Returns only the direct child folders of projectId.
	   */
	  public static PortalFolderInfo[] collectObjectRecursively(SDMPublicWebServiceClient sdmWebService, 
			  String projectId, List<PortalObjectInfo> retList) throws ServiceResultException, RemoteException, InitializationException {
	    PortalFolderInfo[] projectChildren = null;
	    PortalObjectInfo[] fileObjs = null;
	    // Folders and objects come from two separate service calls with the same arguments.
	    projectChildren = sdmWebService.folderGetChildren(projectId, true, true).folders;
	    fileObjs = sdmWebService.folderGetChildren(projectId, true, true).objects;
	    List<String> typeDispNames = new ArrayList<String>();
	    
	    for(int i = 0; i < fileObjs.length; i++) {
	    	retList.add((fileObjs[i]));
	    	if(fileObjs[i].isFile == true) {
	    		String typeDisplayName = fileObjs[i].getTypeDispName();
	    		if(!typeDispNames.contains(typeDisplayName)) {
	    			typeDispNames.add(typeDisplayName);
	    		}
	    	}
	    }
	    // Folders with no file objects leave m_fTypesObj untouched, so getProcessedUid4ExtFiles
	    // later skips their ids.
	    if(typeDispNames.size() > 0) {
	    	m_fTypesObj.setFileTypes(projectId, typeDispNames);
	    }
	    for(int i = 0; i < projectChildren.length; i++) {
	      collectObjectRecursively(sdmWebService, projectChildren[i].getId(), retList);
	    }
	    
	    return projectChildren;
	  }
	  
	  /**
	   * True only if the entity's folder type name equals PDTec.SDM.CaeAssemblyVariant, ignoring
	   * case, as decided by SDMConstants.validateProperties(String).
	   */
	  public static boolean isEntityTypeSupported(SDMPublicWebServiceClient sdmWebService, String entityId) 
			  throws ServiceResultException, RemoteException, InitializationException {
		boolean retVal = false;
		String entityType = sdmWebService.folderGetDetails(entityId, false, false).folderInfo.getFolderTypeName();
		if(entityType != null) {
			boolean xferSupport = SDMConstants.validateProperties(entityType);
			if(xferSupport) {
				retVal = true;
			}
		}
		
		return retVal;
	  }
	  
	  /**
	   * For each processed UID known to the session manager, adds a Property named by the UID
	   * whose value is its recorded file type display names joined with commas. UIDs with no
	   * recorded types are left out. Uses its own error handler, whose fault is attached before
	   * any work is done.
	   */
	  public static GenericResponse getProcessedUid4ExtFiles(GenericRequest request) {
		  GenericResponse response = new GenericResponse();
		  PDMConnErrorHandler errorHandler = new PDMConnErrorHandler();
		  response.setFault(errorHandler.PopulateFaultInfo(new FaultInfo()));
		  HWECSessionManager sessionManager = HWECBaseContextListener.GetAppSessionManager();
			
		  if(sessionManager == null) {
              new PDMConnErrorHandler().ThrowError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_PDM_SESSION_IS_NULL);
			  return response;
		  }
		  List<String> uidList = sessionManager.getProcessedUIDList();
		  Property uidProperty;
		  if(uidList != null) {
			for(String id: uidList) {
				uidProperty = new Property();
				uidProperty.setName(id);
				List<String> dispTypeNames = m_fTypesObj.getFileTypes(id);
				if(dispTypeNames != null) {
		    	  String typeDispNames = GenericUtils.convertListToDelimitedString(dispTypeNames, ",");
		    	  uidProperty.setValue(typeDispNames);
		    	  response.getMoreParameters().add(uidProperty);
				}
			}
		  }
		  
		  return response;
	  }
}
