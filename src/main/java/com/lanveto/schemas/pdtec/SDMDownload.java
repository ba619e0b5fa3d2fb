/*
 * Downloads the latest content version of SDM objects into a local directory over HTTP and returns
 * one result entry for each file written. For item type "0" it collects every object below the
 * item and keeps only those whose type display name is in SDMConnector.m_externalFileTypeList, or
 * all of them when that list is empty. For types "1" and "2" it fetches the single named object.
 * Each file is read in parts: convertReadPartUrlstrPatternToUrlstr builds the URL for the next
 * offset and readChunk fetches it, until a part returns no bytes.
 */
package com.lanveto.schemas.pdtec;

import com.lanveto.hwec.common.GenericUtils;
import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.PDMConnConfigReader;
import com.lanveto.schemas.pdmc.ItemRevsCType;
import com.lanveto.schemas.pdmc.PdmFileResultCType;
import com.lanveto.schemas.pdmc.PdmFileResultsCType;
import com.lanveto.schemas.pdmc.Property;

import de.pdtec.ws.sdmpublic.SDMPublicWebServiceClient;
import de.pdtec.ws.sdmpublic.structures.ContentVersionInfo;
import de.pdtec.ws.sdmpublic.structures.PortalObjectInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SDMDownload 
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	
	public SDMDownload() {}

	/**
	 * Returns null when the operation mode is unset, when an item has no UId, or when an item
	 * yields no objects; any results gathered for earlier items are then dropped. Objects with no
	 * content, with no HTTP vault URL, or whose file name resolves outside targetDir are reported
	 * through ThrowError and, if that call returns, skipped.
	 */
	public static PdmFileResultsCType download(SDMPublicWebServiceClient client, 
											   ItemRevsCType itemRevs, 
											   List<Property> propList,
											   String targetDir,
				       						   PDMConnErrorHandler errHandler) throws Exception 
	{
		PdmFileResultCType pdmFileResult = null;
		PdmFileResultsCType pdmFileResults = new PdmFileResultsCType();
		System.out.println("size="+SDMConnector.m_externalFileTypeList.size());
		
		// The operation mode is needed later to turn each written path into the returned URL, so
		// it is checked before any download starts.
		String operationMode = PDMConnConfigReader.getInstance().GetPDMConnectorOperationMode();
        if(operationMode == null || operationMode.length() == 0)
           {
			errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.PDMCONN_ERROR_INVALID_OPERATION_MODE);
			return null;
           }

		for (int i = 0; i < itemRevs.getItemRev().size(); i++)
		{
			String itemUId = itemRevs.getItemRev().get(i).getItemUId();
			String itemType = itemRevs.getItemRev().get(i).getItemType();

			if(itemUId == null || itemUId.length() == 0)
			{
				errHandler.SetError(PDMConnErrorHandler.PDMConnErrorCodes.SDM_ERROR_UNIQUE_FOLDERID_NULL);
				return null;
			}

			PortalObjectInfo[] objInfos = null;

			File destination = new File(targetDir);

			if(itemType.equals("0"))
			{
				List<PortalObjectInfo> pOInfos = new ArrayList<PortalObjectInfo>();
				SDMConnectorUtils.collectObjectRecursively(client, itemUId, pOInfos);
				logger.info("Number of found objects is " + pOInfos.size());

				// keep only objects of the configured external file types, or all if none are configured
				List<PortalObjectInfo> objectsList = new ArrayList<PortalObjectInfo>();
				for(PortalObjectInfo pInfo : pOInfos)
				{
					if(SDMConnector.m_externalFileTypeList.size() > 0)
					{
						if(SDMConnector.m_externalFileTypeList.contains(pInfo.getTypeDispName()))
						{
							objectsList.add(pInfo);
						}
					}
					else
					{
						objectsList.add(pInfo);
					}
				}

				objInfos = objectsList.toArray(new PortalObjectInfo[objectsList.size()]);
			}
			else if(itemType.equals("1") || itemType.equals("2"))
			{
				objInfos = new PortalObjectInfo[1];
				objInfos[0] = client.objectGetDetails(itemUId, true).get_object();
			}

			if(objInfos.length == 0)
			{
				errHandler.SetError("No child objects found for Object [" + itemUId + "].");
				return null;
			}

			for (PortalObjectInfo objInfo : objInfos)
			{
				String cadDataName = objInfo.getName();
				String cadDataUid = objInfo.getId();
				ContentVersionInfo cvi = objInfo.getLastContentVersion();

				if(cvi == null)
				{
					errHandler.ThrowError("Object [" + cadDataName + "," + cadDataUid + "] has no file content.");
					continue;
				}

				int version = cvi.getVersion();
				// 2097152 is 2 MiB (2 × 1024 × 1024). It is both the size requested for each part
				// and the buffer length, so readChunk rejects any response longer than one part.
				final int chunkSize = 2097152;
				// The pattern is bound to this exact content version; an empty pattern means the
				// file cannot be read over HTTP.
				String urlPattern = client.fileGetVaultUrl("readpart", cadDataUid, version, null).getUrl();
				if(urlPattern == null || urlPattern.equals(""))
				{
					errHandler.ThrowError("Object [" + cadDataName + "," + cadDataUid + "] has file in database or built-in vault, not availabe via http.");
					continue;
				}

				long currOffset = 0;
				String urlstr = convertReadPartUrlstrPatternToUrlstr(urlPattern, currOffset, chunkSize);

				byte[] chunk = new byte[chunkSize];

				String fileName = cvi.getFileName();
				File outputFile = new File(destination, fileName);
				// Both paths are made canonical before they are compared, so "." and ".." segments
				// are resolved. A name such as "../x", or one that resolves to the directory
				// itself, fails the check.
				Path basePath = new File(destination, "").getCanonicalFile().toPath();
				Path outputPath = outputFile.getCanonicalFile().toPath();
				if(!outputPath.startsWith(basePath) || outputPath.equals(basePath))
				{
					errHandler.ThrowError("Object [" + cadDataName + "," + cadDataUid + "] has file name [" + fileName + "] outside of the target directory.");
					continue;
				}
				OutputStream out = new FileOutputStream(outputFile);

				// The offset advances by the bytes actually received, and the loop ends at the
				// first empty part. For example, a 5 MiB file is read at offsets 0, 2097152 and
				// 4194304 (the last part holds 1048576 bytes), and then a request at 5242880
				// returns 0.
				int bytesRead = readChunk(urlstr, chunk);

				while(bytesRead > 0)
				{
					out.write(chunk, 0, bytesRead);
					currOffset += bytesRead;

					urlstr = convertReadPartUrlstrPatternToUrlstr(urlPattern, currOffset, chunkSize);

					bytesRead = readChunk(urlstr, chunk);
				}
				out.close();

				pdmFileResult = new PdmFileResultCType();
				pdmFileResult.setFileName(fileName);
				pdmFileResult.setUrlPath(GenericUtils.GenerateValidURL(outputFile.getAbsolutePath(),operationMode));
				logger.info(fileName + " was downloaded successfully to " + targetDir);
				pdmFileResults.getPdmFileResults().add(pdmFileResult);
			}
		}

		return pdmFileResults;
	}

	/**
	 * Replaces the first "{offset}" and "{size}" in the pattern, or appends "&offset=" / "&size="
	 * when a placeholder is absent; a placeholder at index 0 counts as absent. Example with offset
	 * 2097152 and size 2097152: "u?o={offset}&s={size}" becomes "u?o=2097152&s=2097152", while
	 * "u?id=7" becomes "u?id=7&offset=2097152&size=2097152".
	 */
	public static String convertReadPartUrlstrPatternToUrlstr(String urlPattern, long offset, long size)
	{
		String urlstr = null;

		String offsetPattern = "{offset}";
		int offsetIdx = urlPattern.indexOf(offsetPattern);
		if(offsetIdx > 0)
		{
			urlstr = urlPattern.substring(0, offsetIdx) + offset + urlPattern.substring(offsetIdx + offsetPattern.length());
		}
		else
		{
			urlstr = urlPattern + "&offset=" + offset;
		}

		String sizePattern = "{size}";
		int sizeIdx = urlstr.indexOf(sizePattern);
		if(sizeIdx > 0)
		{
			urlstr = urlstr.substring(0, sizeIdx) + size + urlstr.substring(sizeIdx + sizePattern.length());
		}
		else
		{
			urlstr = urlstr + "&size=" + size;
		}

		return urlstr;
	}

	/**
	 * Sends one GET and copies the whole body into chunk starting at index 0, returning the number
	 * of bytes stored, where 0 means an empty body. A status other than 200, an ice_status header
	 * that is not "ok", or a body longer than chunk.length raises an exception.
	 */
	public static int readChunk(String url, byte[] chunk) throws Exception
	{
		URL cUrl = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) cUrl.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.setDoOutput(false);

		int rc = conn.getResponseCode();
		if(rc == HttpURLConnection.HTTP_OK)
		{
			testStatus(conn, "read part");
			conn.getResponseMessage();
			InputStream is = conn.getInputStream();
			int dataRead = 0, totalDataRead = 0;
			byte[] buffer = new byte[chunk.length];
			// bbuffer wraps the caller's array, so each put writes straight into chunk at a
			// position that advances with every read. The size check runs first, so overflow ends
			// in this method's own message.
			ByteBuffer bbuffer = ByteBuffer.wrap(chunk);
			int bytesRead = -1;

			while((dataRead = is.read(buffer)) > 0)
			{
				totalDataRead += dataRead;
				if(totalDataRead > chunk.length)
				{
					throw new Exception("Read too many bytes - expected " + chunk.length + ".");
				}

				// copy buffer[0] to buffer[dataRead] into chunk
				// at the current position of bbuffer
				bbuffer.put(buffer, 0, dataRead);
			}
			is.close();
			conn.disconnect();
			return totalDataRead;
		}
		else
		{
			String lMessage = conn.getResponseMessage();
			String msg = "Server returned [" + rc + " " + lMessage + "]. Getting file is not possible.";
			throw new Exception(msg);
		}
	}

	/**
	 * A missing header yields null and fails too; mode only names the request in the message.
	 */
	private static void testStatus(HttpURLConnection conn, String mode) throws Exception
	{
		String status = conn.getHeaderField("ice_status");
		if(!"ok".equals(status))
		{
			String msg = mode + " request returned wrong status [" + status + "], whlie expecting [ok].";
			throw new Exception(msg);
		}
	}
}
