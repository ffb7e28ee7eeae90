/*
 * Declares an empty public class whose only member is a no-argument constructor.
 */
package com.selnedor;

public class Notice
{
	
	public Notice()
	{
		
	}

}
