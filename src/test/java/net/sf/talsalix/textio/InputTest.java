/*
 * Tests the input pipeline with text from a StringReader. A StringArrayInput splits lines into
 * records, and an InputMapping names the fields of each record as a data map. A DataMapInput joins
 * these two steps, and TextInputUtils.readObjects and InputIterator turn each data map into an
 * object through an ObjectBuilder. The fixtures PERSON, NAME_AGE and UPPER, and the helper sorted,
 * are also used by OutputTest.
 */
package net.sf.talsalix.textio;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import net.sf.talsalix.textio.impl.ColumnIndexMapping;
import net.sf.talsalix.textio.impl.CommentedDelimitedInput;
import net.sf.talsalix.textio.impl.SimpleDataMapInput;
import net.sf.talsalix.textio.impl.SimpleDelimitedInput;
import net.sf.talsalix.textio.impl.SimpleMapping;

import org.apache.commons.collections.Transformer;
import org.junit.Test;

/**
 * Tests of the input side: records, mappings, data maps and objects.
 */
public class InputTest
{
	/** A caller's builder: the object is the name and the age of a person. */
	static final ObjectBuilder<String> PERSON = new ObjectBuilder<String>()
	{
		public String buildObject(Map<String, String> dataMap)
		{
			// A key missing from the map shows as "null", because string concatenation prints null
			// that way.
			return dataMap.get("name") + " " + dataMap.get("age");
		}
	};

	static final String[] NAME_AGE = { "name", "age" };

	static final Transformer UPPER = new Transformer()
	{
		public Object transform(Object o)
		{
			// Throws ClassCastException for any non-String value; the read tests apply it only to
			// the name field.
			return ((String) o).toUpperCase();
		}
	};

	/** The map's text with its keys in order, so that assertions do not rest on hash order. */
	static String sorted(Map<String, String> map)
	{
		// TreeMap orders the keys, so a name/age map always prints as {age=..., name=...}.
		return new TreeMap<String, String>(map).toString();
	}

	static StringArrayInput input(StringArrayInput in, String text)
	{
		// Returns the same input, so a test can set the reader and start reading in one
		// expression.
		in.setReader(new StringReader(text));
		return in;
	}

	static void assertRefused(InputMapping mapping, String[] record, String message)
	{
		try
		{
			// The AssertionError from fail is not a TextIOException, so an accepted record escapes
			// the catch and fails the test.
			mapping.createMapForRecord(record);
			fail("accepted " + Arrays.asList(record));
		}
		catch(TextIOException e)
		{
			assertTrue(e.getMessage(), e.getMessage().startsWith(message));
		}
	}

	@Test
	public void delimitedInputSplitsOnPatternSkipsBlankLinesAndKeepsEmptyFields() throws Exception
	{
		// The pattern takes in the spaces around ';', so "a ; b;c" gives a, b, c. The empty line
		// and the spaces-only line yield no record. In "1,Bob;" the comma is plain text, and the
		// empty field after the trailing ';' is kept.
		StringArrayInput in = input(new SimpleDelimitedInput("\\s*;\\s*"), "a ; b;c\n\n   \n1,Bob;\n");
		assertArrayEquals(new String[] { "a", "b", "c" }, in.getNextRecord());
		assertArrayEquals(new String[] { "1,Bob", "" }, in.getNextRecord());
		assertNull(in.getNextRecord());
	}

	@Test
	public void commentedInputDropsCommentAndBlankLines() throws Exception
	{
		// Both comment lines are dropped, even the indented one, but a '#' inside a field, as in
		// "y#z", stays.
		StringArrayInput in = input(new CommentedDelimitedInput(",", "#"), "# head\n\n  # indented\nx,y#z\n");
		assertArrayEquals(new String[] { "x", "y#z" }, in.getNextRecord());
		assertNull(in.getNextRecord());
	}

	@Test
	public void simpleMappingNamesFieldsByOrderAndSkipsNullNames()
	{
		// A null name drops its column, so "x" at index 1 leaves no entry.
		assertEquals("{age=30, name=Ann}", sorted(new SimpleMapping(new String[] { "name", null, "age" }).createMapForRecord(new String[] { "Ann", "x", "30" })));
	}

	@Test
	public void simpleMappingRefusesOrAcceptsWrongColumnCounts()
	{
		String[] one = { "Ann" };
		String[] three = { "Ann", "30", "x" };
		assertRefused(new SimpleMapping(NAME_AGE), one, "Too few columns (1 in record starting with 'Ann'");
		assertRefused(new SimpleMapping(NAME_AGE), three, "Too many columns (3");
		// With both flags true, a short record maps only the fields it has, and the extra third
		// column is ignored.
		SimpleMapping accepting = new SimpleMapping(NAME_AGE, true, true);
		assertEquals("{name=Ann}", sorted(accepting.createMapForRecord(one)));
		assertEquals("{age=30, name=Ann}", sorted(accepting.createMapForRecord(three)));
	}

	@Test
	public void columnIndexMappingNamesFieldsByIndexAndRefusesOrAcceptsTooFew()
	{
		Map<Integer, String> columns = new HashMap<Integer, String>();
		columns.put(0, "name");
		columns.put(2, "age");
		// Only indices 0 and 2 are read, so the extra fourth column needs no flag.
		assertEquals("{age=30, name=Ann}", sorted(new ColumnIndexMapping(columns).createMapForRecord(new String[] { "Ann", "x", "30", "y" })));
		String[] tooShort = { "Ann", "x" };
		// A record of length 2 has no index 2, so it is refused unless the flag below is true;
		// with the flag, the missing field is left out.
		assertRefused(new ColumnIndexMapping(columns), tooShort, "Too few columns (2");
		assertEquals("{name=Ann}", sorted(new ColumnIndexMapping(columns, true).createMapForRecord(tooShort)));
	}

	@Test
	public void dataMapInputJoinsArrayInputAndMapping() throws Exception
	{
		DataMapInput in = dataMapInput();
		in.setReader(new StringReader("Ann,30\n"));
		assertEquals("{age=30, name=Ann}", sorted(in.getNextDataMap()));
		assertNull(in.getNextDataMap());
	}

	@Test
	public void readObjectsInAllFourForms() throws Exception
	{
		String text = "Ann,30\nBob,41\n";
		Map<String, Transformer> transforms = new HashMap<String, Transformer>();
		transforms.put("name", UPPER);
		List<String> expected = Arrays.asList("Ann 30", "Bob 41");
		List<String> upper = Arrays.asList("ANN 30", "BOB 41");

		// The four overloads take either a DataMapInput or an array input plus a mapping, each
		// with or without a transform map. The transform uppercases the name before the builder
		// sees it.
		assertEquals(expected, TextInputUtils.readObjects(new StringReader(text), dataMapInput(), PERSON));
		assertEquals(upper, TextInputUtils.readObjects(new StringReader(text), dataMapInput(), transforms, PERSON));
		assertEquals(expected, TextInputUtils.readObjects(new StringReader(text), new SimpleDelimitedInput(","), new SimpleMapping(NAME_AGE), PERSON));
		assertEquals(upper, TextInputUtils.readObjects(new StringReader(text), new SimpleDelimitedInput(","), new SimpleMapping(NAME_AGE), transforms, PERSON));
	}

	@Test(expected = TextIOException.class)
	public void readObjectsStopsAtBadRecord() throws Exception
	{
		// "Bob" has one column, so the whole read throws, and no partial list comes back.
		TextInputUtils.readObjects(new StringReader("Ann,30\nBob\n"), new SimpleDelimitedInput(","), new SimpleMapping(NAME_AGE), PERSON);
	}

	@Test
	public void inputIteratorReadsAheadAndEnds()
	{
		InputIterator<String> it = new InputIterator<String>(new StringReader("Ann,30\n"), dataMapInput(), PERSON);
		// After the single record the iterator reports false, and next then throws
		// NoSuchElementException.
		assertTrue(it.hasNext());
		assertEquals("Ann 30", it.next());
		assertFalse(it.hasNext());
		try
		{
			it.next();
			fail("next past the end");
		}
		catch(NoSuchElementException e)
		{
		}
		try
		{
			it.remove();
			fail("removed");
		}
		catch(UnsupportedOperationException e)
		{
		}
	}

	static DataMapInput dataMapInput()
	{
		// A new input is made for each use, because each holds its own reader.
		return new SimpleDataMapInput(new SimpleDelimitedInput(","), new SimpleMapping(NAME_AGE));
	}
}
