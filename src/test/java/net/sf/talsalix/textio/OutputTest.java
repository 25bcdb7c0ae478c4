/*
 * Tests the output pipeline. TransformerDataMapBuilder turns an object into a data map, a mapping
 * orders the map into a record, and a StringArrayOutput or DataMapOutput writes it.
 * TextOutputUtils.writeObjects joins these steps in five forms. The last test writes people and
 * reads them back through the input side. PEOPLE holds Bob with an empty age, so empty fields are
 * checked throughout.
 */
package net.sf.talsalix.textio;

import static org.junit.Assert.*;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.talsalix.textio.impl.ColumnIndexMapping;
import net.sf.talsalix.textio.impl.MappedRecordBuilder;
import net.sf.talsalix.textio.impl.NullOutput;
import net.sf.talsalix.textio.impl.SimpleDelimitedInput;
import net.sf.talsalix.textio.impl.SimpleDelimitedOutput;
import net.sf.talsalix.textio.impl.SimpleMapping;
import net.sf.talsalix.textio.impl.SimpleRecordBuilder;
import net.sf.talsalix.textio.impl.TransformerDataMapBuilder;

import org.apache.commons.collections.Transformer;
import org.junit.Test;

/**
 * Tests of the output side: data maps, records and delimited text, and the round trip.
 */
public class OutputTest
{
	/** The objects written are people held as {name, age} arrays. */
	static final List<String[]> PEOPLE = Arrays.asList(new String[] { "Ann", "30" }, new String[] { "Bob", "" });

	static final String[] NAME_AGE = InputTest.NAME_AGE;

	/**
	 * The index is final so the anonymous transformer can capture it; the result reads that
	 * element of the String[] object.
	 */
	static Transformer field(final int index)
	{
		return new Transformer()
		{
			public Object transform(Object o)
			{
				return ((String[]) o)[index];
			}
		};
	}

	static final Transformer LENGTH = new Transformer()
	{
		public Object transform(Object o)
		{
			// Returns an Integer rather than a String, to check that builders convert non-string
			// results.
			return Integer.valueOf(((String[]) o)[0].length());
		}
	};

	static TransformerDataMapBuilder<String[]> personBuilder()
	{
		// The keys match NAME_AGE, so SimpleMapping(NAME_AGE) finds a value for each column.
		Map<String, Transformer> transformers = new HashMap<String, Transformer>();
		transformers.put("name", field(0));
		transformers.put("age", field(1));
		return new TransformerDataMapBuilder<String[]>(transformers);
	}

	static Map<String, Transformer> upperName()
	{
		Map<String, Transformer> transforms = new HashMap<String, Transformer>();
		transforms.put("name", InputTest.UPPER);
		return transforms;
	}

	@Test
	public void transformDataMapAppliesTransformsByKey()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", "Ann");
		map.put("age", "30");
		// transformDataMap returns a map with only name uppercased. With null transforms the same
		// map instance comes back, and transformDataMaps behaves the same way for the collection.
		assertEquals("{age=30, name=ANN}", InputTest.sorted(TextIOUtils.transformDataMap(map, upperName())));
		assertSame(map, TextIOUtils.transformDataMap(map, null));

		Collection<Map<String, String>> maps = new ArrayList<Map<String, String>>();
		maps.add(map);
		Collection<Map<String, String>> transformed = TextIOUtils.transformDataMaps(maps, upperName());
		assertEquals(1, transformed.size());
		assertEquals("{age=30, name=ANN}", InputTest.sorted(transformed.iterator().next()));
		assertSame(maps, TextIOUtils.transformDataMaps(maps, null));
	}

	@Test
	public void dataMapBuilderConvertsNonStringResults()
	{
		Map<String, Transformer> transformers = new HashMap<String, Transformer>();
		transformers.put("name", field(0));
		transformers.put("length", LENGTH);
		// LENGTH gives Integer 3 for "Ann", and the map holds it as the string "3".
		assertEquals("{length=3, name=Ann}", InputTest.sorted(new TransformerDataMapBuilder<String[]>(transformers).createDataMap(PEOPLE.get(0))));
	}

	@Test
	public void simpleRecordBuilderMakesOneFieldPerTransformer()
	{
		SimpleRecordBuilder<String[]> builder = new SimpleRecordBuilder<String[]>(new Transformer[] { field(1), LENGTH });
		// Fields come in transformer order: field(1) gives "30", then LENGTH gives "3".
		assertArrayEquals(new String[] { "30", "3" }, builder.getRecord(PEOPLE.get(0)));
	}

	@Test
	public void mappingsOrderDataMapIntoRecord()
	{
		Map<String, String> map = personBuilder().createDataMap(PEOPLE.get(0));
		// The record follows the mapping's name order, age then name, not the map's order.
		assertArrayEquals(new String[] { "30", "Ann" }, new SimpleMapping(new String[] { "age", "name" }).createRecord(map));
		Map<Integer, String> columns = new HashMap<Integer, String>();
		columns.put(0, "name");
		columns.put(2, "age");
		// Index 1 has no name, so the record gets a null there, and its length is 3.
		assertArrayEquals(new String[] { "Ann", null, "30" }, new ColumnIndexMapping(columns).createRecord(map));
	}

	@Test
	public void delimitedOutputWritesOneLinePerRecord()
	{
		StringWriter out = new StringWriter();
		SimpleDelimitedOutput output = new SimpleDelimitedOutput("|");
		output.setWriter(out);
		output.writeRecord(new String[] { "a", "", "c" });
		output.writeRecord(new String[] { "d" });
		// The empty middle field gives adjacent delimiters, and each record ends its own line.
		assertEquals("a||c\nd\n", out.toString());
	}

	@Test
	public void writeObjectsInAllFiveForms()
	{
		SimpleMapping mapping = new SimpleMapping(NAME_AGE);
		DataMapOutput equalsOutput = new DataMapOutput()
		{
			public void writeDataMap(PrintWriter writer, Map<String, String> dataMap)
			{
				writer.println("name=" + dataMap.get("name"));
			}
		};
		StringWriter out = new StringWriter();
		// All five calls append to one writer, so the expected text shows them in order. Bob's
		// empty age is written as "Bob,", and the age-first mapping in the last form gives ";Bob".
		TextOutputUtils.writeObjects(PEOPLE, out, new SimpleDelimitedOutput(","), mapping, personBuilder());
		TextOutputUtils.writeObjects(PEOPLE, out, new SimpleDelimitedOutput(","), mapping, upperName(), personBuilder());
		// This output writes only the name, so the age never appears in these lines.
		TextOutputUtils.writeObjects(PEOPLE, out, equalsOutput, personBuilder());
		TextOutputUtils.writeObjects(PEOPLE, out, equalsOutput, upperName(), personBuilder());
		TextOutputUtils.writeObjects(PEOPLE, out, new SimpleDelimitedOutput(";"), new MappedRecordBuilder<String[]>(personBuilder(), new SimpleMapping(new String[] { "age", "name" })));
		assertEquals("Ann,30\nBob,\nANN,30\nBOB,\nname=Ann\nname=Bob\nname=ANN\nname=BOB\n30;Ann\n;Bob\n", out.toString());
	}

	@Test
	public void nullOutputDiscardsRecords()
	{
		final List<Object> built = new ArrayList<Object>();
		Transformer recording = new Transformer()
		{
			public Object transform(Object o)
			{
				built.add(o);
				return "x";
			}
		};
		StringWriter out = new StringWriter();
		// NullOutput still has each record built, so the transformer sees every person in order,
		// yet nothing reaches the writer.
		TextOutputUtils.writeObjects(PEOPLE, out, new NullOutput(), new SimpleRecordBuilder<String[]>(new Transformer[] { recording }));
		assertEquals(PEOPLE, built);
		assertEquals("", out.toString());
	}

	@Test
	public void writtenObjectsReadBackWithSameValues() throws Exception
	{
		SimpleMapping mapping = new SimpleMapping(NAME_AGE);
		StringWriter out = new StringWriter();
		TextOutputUtils.writeObjects(PEOPLE, out, new SimpleDelimitedOutput(","), mapping, personBuilder());
		// Bob's trailing empty age survives because the delimited input keeps trailing empty
		// fields.
		List<String[]> read = TextInputUtils.readObjects(new StringReader(out.toString()), new SimpleDelimitedInput(","), mapping, new ObjectBuilder<String[]>()
		{
			public String[] buildObject(Map<String, String> dataMap)
			{
				return new String[] { dataMap.get("name"), dataMap.get("age") };
			}
		});
		assertEquals(PEOPLE.size(), read.size());
		// Arrays are compared one pair at a time, since List.equals would compare the arrays by
		// identity.
		for(int i = 0; i < read.size(); i++) assertArrayEquals(PEOPLE.get(i), read.get(i));
	}
}
