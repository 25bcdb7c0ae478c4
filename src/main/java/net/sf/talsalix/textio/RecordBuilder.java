package net.sf.talsalix.textio;

/**
 * A simple record builder interface.
 * 
 */
public interface RecordBuilder<T>
{
	/**
	 * Get a String array record from an object.
	 * @param object The object.
	 * @return The String array result which represents the object; the caller is responsible for
	 *   transmitting this somewhere, for example by sending it to a StringArrayOutput
	 *   object.
	 */
	public String[] getRecord(T object);
}
