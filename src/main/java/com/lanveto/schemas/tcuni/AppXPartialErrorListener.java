package com.lanveto.schemas.tcuni;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.teamcenter.soa.client.model.ErrorStack;
import com.teamcenter.soa.client.model.PartialErrorListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
* Listener for the partial errors the Teamcenter SOA server returns in a ServiceData.
* The messages are logged and handed to the error handler.
*/
public class AppXPartialErrorListener implements PartialErrorListener
{
	static Logger logger = LogManager.getLogger("com.lanveto.schemas");
	private PDMConnErrorHandler errHan;

	public AppXPartialErrorListener(PDMConnErrorHandler errHan)
	{
		this.errHan = errHan;
	}

	@Override
	public void handlePartialError( ErrorStack[] stacks )
	{
		if (stacks == null || stacks.length == 0)
			return;

		String msg = "The server returned partial errors:";
		for (ErrorStack stack : stacks)
		{
			for (String message : stack.getMessages())
			{
				msg += "\n    " + message;
			}
		}

		logger.error(msg);
		errHan.SetError(msg);
	}
}
