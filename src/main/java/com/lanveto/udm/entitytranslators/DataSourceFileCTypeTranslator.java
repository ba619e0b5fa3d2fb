/*
 * Turns a udm1 data-source file item into a udm2 item carrying a Files container with exactly one
 * file entry. That entry takes the path, type, base file name, modification time, size and a
 * workspace folder path derived from the item id. Paths wrapped in a CDATA marker are unwrapped to
 * find the file name, and the marker is then put back around the name.
 */
package com.lanveto.udm.entitytranslators;

import com.lanveto.udm.schema.udm1.ItemCType;
import com.lanveto.udm.schema.udm2.DataSourceFileCType;
import com.lanveto.udm.schema.udm2.FileCType;

import java.io.File;

public final class DataSourceFileCTypeTranslator extends ItemCtypeTranslator implements IEntityTranslator<ItemCType, com.lanveto.udm.schema.udm2.ItemCType> {

    @Override
    protected com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source, com.lanveto.udm.schema.udm2.ItemCType target) throws Exception {
        DataSourceFileCType dest = (DataSourceFileCType)super.translate(source, target);
       
        com.lanveto.udm.schema.udm1.DataSourceFileCType sourceType =  (com.lanveto.udm.schema.udm1.DataSourceFileCType)source;
        
        // Any files set on the destination by the base translation are replaced by this new
        // single-entry container.
        com.lanveto.udm.schema.udm2.ItemCType.Files files = new com.lanveto.udm.schema.udm2.ItemCType.Files();
        files.getFile().add(createFileCtypeChild(sourceType));
        
        dest.setFiles(files);

        return dest;
    }

    @Override
    public com.lanveto.udm.schema.udm2.ItemCType translate(ItemCType source) throws Exception {
    	return translate(source, new DataSourceFileCType());
    }    

    /**
     * Returns the file type unchanged; it is protected, so subclasses can override it.
     */
    protected String GetV2FileType(String fileType)
    {
    	return fileType;
    }
    
    /**
     * Builds the single udm2 file entry. It is always marked as not external, and a missing date
     * or size becomes 0.
     */
    private FileCType createFileCtypeChild(com.lanveto.udm.schema.udm1.DataSourceFileCType sourceType)
    {
    	  FileCType  destFileChild = new FileCType();  	
    	  
          destFileChild.setFilePath(sourceType.getFilePath());
          destFileChild.setFileType(sourceType.getFileType());        
          destFileChild.setIsExternal(false);  
          
          String filePath = sourceType.getFilePath(); 
          boolean found = false;       
          
	      // Example: "<![CDATA[/data/model.xml]]>" has "CDATA[" at index 3, so startIndex becomes
	      // 9; the last "]]" is at 24, and substring(9, 24) gives "/data/model.xml".
	      if(filePath.contains("CDATA["))
	      {
	    	  String identifier = "CDATA[";
	    	  
	    	  int startIndex = filePath.indexOf(identifier);
	    	  
	    	  if(startIndex != -1)
	    	  {	    	  
	    		  startIndex = startIndex+identifier.length();
		    	  
		    	  int lastIndexOfCloseTag = filePath.lastIndexOf("]]");
		    	  
		    	  // A path with "CDATA[" but no closing "]]" after it throws a RuntimeException
		    	  // rather than producing a partial name.
		    	  if(lastIndexOfCloseTag == -1 || startIndex > lastIndexOfCloseTag)
		    		  throw new RuntimeException("Mismatched cdata tag for entity");
		    	  else
		    		  filePath = filePath.substring(startIndex, lastIndexOfCloseTag);
		    	  
		          found = true;    
	    	  }	    	 
	    }      
	    	  
        File file = new File(filePath);
        
        String bfn = file.getName();
        
        // Continuing the example, the base name "model.xml" is stored as "<![CDATA[model.xml]]>"
        // so the wrapping survives the conversion.
        if(found)
        	bfn = "<![CDATA["+bfn+"]]>";
        	
        // Keep only the file name, without any directory info
        destFileChild.setBaseFileName(bfn);
        
        
         
          if(sourceType.getModificationDate() != null)
          {
        	  // The XML calendar date is turned into epoch milliseconds through its
        	  // GregorianCalendar form.
        	  long lastModifiedTimeAsLong =  sourceType.getModificationDate().toGregorianCalendar().getTimeInMillis();
        	  destFileChild.setLastModifiedTime(lastModifiedTimeAsLong);        	  
          }
          else
        	  destFileChild.setLastModifiedTime(0L);
 
          if(sourceType.getFileSize() != null)
          {
        	  // The size is converted through its decimal string form, so a value outside the long
        	  // range makes parseLong throw NumberFormatException.
        	  long fileSizeAsLong = Long.parseLong(String.valueOf(sourceType.getFileSize())) ;
        	  destFileChild.setFileSize(fileSizeAsLong);  
          }
          else
        	  destFileChild.setFileSize(0L);
          
          String absoluteWorkSpaceFolderPath;
    	   	  
    	  String id = sourceType.getId();

    	  // The folder id is the part of the item id before the first ':'
    	  int x = id.indexOf(':');
    	  if(x != -1)
    	     id = id.substring(0, x);

    	  // Example: id "42:7" gives the folder path "/42"; an id with no ':' is used whole, for
    	  // example "42" also gives "/42".
    	  absoluteWorkSpaceFolderPath = "/" + id;
          destFileChild.setAbsoluteWorkSpaceFolderPath(absoluteWorkSpaceFolderPath);
    	
    	return destFileChild;
    }
}
