package com.lanveto.schemas.tcuni;

import com.teamcenter.schemas.soa._2006_03.exceptions.InvalidCredentialsException;
import com.teamcenter.schemas.soa._2006_03.exceptions.InvalidUserException;
import com.teamcenter.soa.client.CredentialManager;
import com.teamcenter.soa.exceptions.CanceledOperationException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

/**
* This is class is an implementation of the com.teamcenter.soa.client.CredentialManager
* interface. It prompts the user on the console for their credentials to login,
* unless a user name was set beforehand via setUserPassword().
*/
public class AppXCredentialManager implements CredentialManager
{
	/**
	 * Starts null so the InvalidUserException path prompts until setUserPassword() or a prompt has
	 * stored a name.
	 */
	private String      name           = null;
	private String      password       = null;
	private String      group          = "";
	private String      role           = "";
	/**
	 * The prompt never asks for the discriminator, so it keeps this default or the value last
	 * given to setUserPassword().
	 */
	private String      discriminator  = "SoaAppX";

	/**
	 * Returns the user password credential type.
	 *
	 * @see com.teamcenter.soa.client.CredentialManager
	 *
     */
	public int getCredentialType()
	{
		return 2;
	}

	/**
	 * User has specified an invalid user name or password.
	 * Allow the user to re-enter their credentials.
	 *
	 * @param ice  Exception object needed to determine the required credentials.
	 *
	 * @return  User credentials saved in the following order:<br>
	 *          - User identifier<br>
	 *          - Password<br>
	 *          - Group name<br>
	 *          - Role name<br>
	 *          - Discriminator<br>
	 *
	 */
    public String[] getCredentials( InvalidCredentialsException ice )
        throws CanceledOperationException
    {
        // Always prompts, even when credentials were set beforehand, because the stored ones were
        // rejected.
        return promptForCredentials();
    }

	/**
	 * User has specified an invalid user name, group, or role.
	 * Prompts for credentials if no user name is known yet, otherwise
	 * returns the stored ones.
	 *
	 * @param iue  Exception object needed to determine the required credentials.
	 *
	 * @return  User credentials saved in the following order:<br>
	 *          - User identifier<br>
	 *          - Password<br>
	 *          - Group name<br>
	 *          - Role name<br>
	 *          - Discriminator<br>
	 *
	 */
    public String[] getCredentials( InvalidUserException iue )
        throws CanceledOperationException
    {
        if (name == null)
            return promptForCredentials();
        // The order must match the other credential arrays: name, password, group, role,
        // discriminator.
        return new String[]{name, password, group, role, discriminator};
    }

	/**
	 * Sets the user's login group and role.
	 *
	 * @param group Group name.
	 * @param role  Role name.
	 *
	 */
    public void setGroupRole( String group, String role )
    {
    	this.group = group;
    	this.role  = role;
    }

	/**
	 * Sets the user's login name, password and discriminator.
	 *
	 * @param name  User name.
	 * @param password User password.
	 * @param discriminator  Session discriminator.
	 *
	 */
    public void setUserPassword( String name, String password, String discriminator )
    {
    	// A null name here makes the next invalid-user callback fall back to the console prompt.
    	this.name          = name;
    	this.password      = password;
    	this.discriminator = discriminator;
    }


	/**
	 * Method to prompt the user for their login credentials.
	 *
	 * @return User credentials saved in the following order:<br>
	 *          - User identifier<br>
	 *          - Password<br>
	 *          - Group name<br>
	 *          - Role name<br>
	 *          - Discriminator<br>
	 */
    public String[] promptForCredentials()
        throws CanceledOperationException
    {
    	try
    	{
	    	// The reader is created on each call and reads from System.in.
	    	LineNumberReader reader = new LineNumberReader(new InputStreamReader(System.in));

			System.out.println("Please enter user credentials (return to quit):");
			System.out.print("User Name: ");
			// Fields are overwritten as they are read, so later invalid-user callbacks reuse what
			// was typed here.
			name = reader.readLine();

			// End of input (null) and an empty line both cancel the login.
			if (name == null || name.length() == 0)
				throw new CanceledOperationException("");
			System.out.print("Password:  ");
			password = reader.readLine();
			// Role is asked before group, but the array still puts group before role.
			System.out.print("Role:  ");
			role = reader.readLine();
			System.out.print("Group:  ");
			this.group = reader.readLine();
    	}
    	catch( IOException ioe )
    	{
    		String message = "Failed to get user credentials.\n"+ioe.getMessage();
    		System.out.println(message);
    		// Read errors are also reported as a cancellation, so callers handle both cases alike.
    		throw new CanceledOperationException( message );
    	}
    	return new String[]{name, password, group, role, discriminator};
    }
}
