package net.sf.talsalix.textio;

/**
 * Exception thrown by resources in this library.
 * 
 */
public class TextIOException extends RuntimeException
{
	/**
	 * Unchecked, so mapping code can throw it through interfaces that declare no exceptions.
	 */
	public TextIOException(String s, Throwable t)
	{
		super(s, t);
	}
	
	public TextIOException(String s)
	{
		super(s);
	}
}
