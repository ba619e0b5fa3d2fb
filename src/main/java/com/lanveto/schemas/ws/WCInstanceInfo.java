/*
 * Holds what is known about one part instance: its own obid, the element and family-table business
 * objects fetched for it, the obid of the generic part found among those objects, and
 * transform-matrix state for each link. Callers construct it with the instance obid and an error
 * handler, then call setWindchillUtils before setProtoPartInfo, getGBOAttribute or
 * getOccurrenceDisplayName, because all three read attributes through that helper.
 * Transform-matrix links are registered with setTrmMtxLinkObid, which also creates the matrix
 * record that the set, get and applied-flag methods look up by the same obid.
 */
package com.lanveto.schemas.ws;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.infoengine.connector.Element;
import com.ptc.windchill.ws.GenericBusinessObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WCInstanceInfo 
{

	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	/**
	 * Obid of the generic part; setPartObid sets it directly, setProtoPartInfo can overwrite it,
	 * and getProtoPartObid returns it.
	 */
	private String m_partObid		= null;
	private String m_partInstanceObid = null;
	/**
	 * Family-table objects stored by setProtoPartInfo; getGBOAttribute reads only index 0.
	 */
	private GenericBusinessObject[] m_famTblGBO = null;
	private Element m_partInstanceElement = null;
	private Element m_protoPartElement = null;
	private PDMConnErrorHandler m_errHand = null;
	private WindchillUtils m_utils = null;
	/**
	 * Link obids kept in first-registration order without duplicates; this list and
	 * m_memObidTrxMtx are created lazily, and both are set up on the first setTrmMtxLinkObid.
	 */
	private ArrayList<String>m_trmMtxLinkObidL = null;
	private HashMap<String,InstanceTransfomMtxInfo> m_memObidTrxMtx = null;
	

	/**
	 * Only the instance obid and error handler are set here, so m_utils stays null until
	 * setWindchillUtils is called.
	 */
	WCInstanceInfo( String obid, PDMConnErrorHandler errHand )
	{
		m_partInstanceObid = obid;
		m_errHand=errHand;
		
	}
	
	public String getProtoPartObid()
	{
		return m_partObid;
	}
	
	public void setPartObid( String obid )
	{
		m_partObid = obid;
	}
	
	public String getPartInstanceObid()
	{
		return m_partInstanceObid;
	}
	
	public void setPartInstanceObid( String obid )
	{
		m_partInstanceObid = obid;
	}
	
	public void setWindchillUtils( WindchillUtils util )
	{
		m_utils = util;
	}
	
	public void setPartInstanceElement( Element element )
	{
		m_partInstanceElement = element;
	}
	
	public void setProtoPartElement( Element element )
	{
		m_protoPartElement = element;
	}
	
	public Element getProtoPartElement()
	{
		return m_protoPartElement;
	}
	
	public GenericBusinessObject[] getProtoPartGBO()
	{
		return m_famTblGBO;
	}
	
	/**
	 * Returns the first link, in registration order, whose record is not flagged as applied. It
	 * returns null when no link is registered or every link is applied. Example: with links L1 and
	 * L2, and L1 marked applied, the result is L2.
	 */
	public String getUnusedTrmMtxLinkObid()
	{
		String retObid = null;
		if( m_trmMtxLinkObidL == null )
		{
			m_trmMtxLinkObidL = new ArrayList<>();
		}
		
		for( String mObid : m_trmMtxLinkObidL )
		{
			if( !isMatrixAppliedInOutput( mObid ) )
			{
				retObid = mObid;
				break;
			}
		}
		
		return retObid;
	}
	
	/**
	 * Registering an obid that is already known changes nothing: an existing matrix record keeps
	 * its values and its applied flag.
	 */
	public void setTrmMtxLinkObid( String mObid )
	{
		if( m_trmMtxLinkObidL == null )
		{
			m_trmMtxLinkObidL = new ArrayList<>();
		}
		
		if( !m_trmMtxLinkObidL.contains( mObid ) )
		{
			m_trmMtxLinkObidL.add( mObid );
		}
		
		if( m_memObidTrxMtx == null )
		{
			m_memObidTrxMtx = new HashMap<>();
		}
		
		if( !m_memObidTrxMtx.containsKey( mObid ) )
		{
			InstanceTransfomMtxInfo mInfo = new InstanceTransfomMtxInfo();
			m_memObidTrxMtx.put( mObid, mInfo );
		}
	}
	
	/**
	 * Walks every entry, skips those with a null ufid, and takes the ufid of each entry whose
	 * generic attribute is exactly the string true. If several match, the last one wins. If none
	 * match, m_partObid keeps its earlier value.
	 */
	public void setProtoPartInfo( GenericBusinessObject[] famTblGBO )
	{
		m_famTblGBO = famTblGBO;
		
		if( m_famTblGBO != null && m_famTblGBO.length > 0 )
		{
			for( int gi=0; gi<m_famTblGBO.length; gi++ )
			{
				String mUfid = m_famTblGBO[gi].getUfid();
				
				if( mUfid == null )
				{
					continue;
				}
				
				String value = m_utils.getWindchillInstanceAttributeValue(m_famTblGBO[gi], "generic");
				if( value != null && value.equals( "true" ) )
				{
					m_partObid = m_famTblGBO[gi].getUfid();
				}
			}
		}
		else
		{
			// A null or empty array is reported to both the log and the error handler instead of
			// throwing, and the array is still stored.
			String msg = "Cannot get the generic EPMDocument part from its instance.";
			logger.error( msg );
			m_errHand.SetError(msg);
		}
	}
	
	/**
	 * Reads from the first family-table object only, so setProtoPartInfo must already have stored
	 * a non-empty array. Returns null when the property fails validation.
	 */
	public String getGBOAttribute( String attr )
	{
		String value = null;
		if( m_utils.validateGBOProperty( m_famTblGBO[0], attr ) )
		{
			value = m_famTblGBO[0].getPropertyValue( attr );
			logger.debug( "\""+attr+"\" attribute value is "+value );
		}
		return value;
	}
	
	/**
	 * Builds "number, name, version". The version is the version id followed by a dot and the
	 * iteration id; the version level is used only when there is no iteration. Example: id A with
	 * iteration 3 gives "P1, Bracket, A.3", and id A with no iteration and level 2 gives "P1,
	 * Bracket, A.2".
	 */
	public String getOccurrenceDisplayName()
	{
		String number = m_utils.getWindchillInstanceAttributeValue(m_partInstanceElement, "number");
		String name = m_utils.getWindchillInstanceAttributeValue(m_partInstanceElement, "name");

		String version = "";
		String versionval = m_utils.getWindchillInstanceAttributeValue(m_partInstanceElement, "versionInfo.identifier.versionId");
		if( versionval != null )
		{
			version = versionval;
		}
		
		String iteration = m_utils.getWindchillInstanceAttributeValue(m_partInstanceElement, "iterationInfo.identifier.iterationId");
		if( iteration != null )
		{
			version += "."+iteration;
		}
		else
		{
			String versionLvl = m_utils.getWindchillInstanceAttributeValue(m_partInstanceElement, "versionInfo.identifier.versionLevel");
			if( versionLvl != null )
			{
				version +="."+versionLvl;
			}
		}
		
		return number+", "+name+", "+version;
	}
	
	/**
	 * Values for an obid that was never registered are dropped. The map must exist, which means
	 * setTrmMtxLinkObid has run at least once.
	 */
	public void setTrmMtxValues( String mObid, String[] trxMtx )
	{
		InstanceTransfomMtxInfo mInfo = m_memObidTrxMtx.get( mObid );
		if( mInfo != null )
		{
			mInfo.setMatrixValues(trxMtx);
		}
	}
	
	/**
	 * Returns null for an unregistered obid or for a link whose values were never set; the same
	 * map precondition applies.
	 */
	public String[] getTrmMtxValues( String mObid )
	{
		String[] trMatrix = null;
		InstanceTransfomMtxInfo mInfo = m_memObidTrxMtx.get( mObid );
		if( mInfo != null )
		{
			trMatrix = mInfo.getMatrixValues();
		}
		
		return trMatrix;
	}
	
	/**
	 * This flag is what getUnusedTrmMtxLinkObid tests when it picks a link.
	 */
	public void setMatrixAppliedInOutput( String mObid, boolean isApplied )
	{
		InstanceTransfomMtxInfo mInfo = m_memObidTrxMtx.get( mObid );
		if( mInfo != null )
		{
			mInfo.setMatrixAppliedInOutput( isApplied );
		}
	}
	
	public boolean isMatrixAppliedInOutput( String mObid )
	{
		boolean isApplied = false;
		InstanceTransfomMtxInfo mInfo = m_memObidTrxMtx.get( mObid );
		if( mInfo != null )
		{
			isApplied = mInfo.isMatrixAppliedInOutput();
		}
		
		return isApplied;
	}
	
	/**
	 * State for one link: the matrix array, held by reference as given, and the applied flag. A
	 * new record has no values and is not applied.
	 */
	private static class InstanceTransfomMtxInfo
	{
		private String[] m_trMtx = null;
		private boolean b_matrixApplied = false;
		
		InstanceTransfomMtxInfo()
		{
			
		}
		
		public void setMatrixValues( String[] mtxVal )
		{
			m_trMtx = mtxVal;
		}
		
		public String[] getMatrixValues()
		{
			return m_trMtx;
		}
		
		public void setMatrixAppliedInOutput( boolean isApplied )
		{
			b_matrixApplied = isApplied;
		}
		
		public boolean isMatrixAppliedInOutput()
		{
			return b_matrixApplied;
		}
	}
	
}
