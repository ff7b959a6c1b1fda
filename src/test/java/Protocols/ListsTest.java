/*
 * Checks lookups in the two list types: parameters found by id, and protocols found by name or by
 * index, where an unknown name falls back to index 0 and its decoder.
 */
package Protocols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import VelnoDex.Decoder;

import org.junit.Test;

public class ListsTest {

    @Test
    public void ParameterIdLookupMatchesTheFirstEntry() {
        Parameters_List List = new Parameters_List();
        List.addParam(new Parameters<Float>("FIRST", 7, 1, true));
        List.addParam(new Parameters<Float>("SECOND", 8, 1, true));
        assertEquals("SECOND", List.getParamById(8).getName());
        assertEquals("FIRST", List.getParamById(7).getName());
    }

    @Test
    public void UnknownProtocolNameGivesTheFirstEntry() {
        Protocols_List List = new Protocols_List(2);
        Decoder None = new Decoder();
        Decoder Other = new Decoder();
        List.Add_Protocol("None", None);
        List.Add_Protocol("HEHDT", Other);
        assertEquals(1, List.GetDecoderIdByName("HEHDT"));
        // NO_SUCH is not listed, so both name lookups give index 0, the decoder added first.
        assertEquals(0, List.GetDecoderIdByName("NO_SUCH"));
        assertSame(None, List.GetDecoderByName("NO_SUCH"));
        assertSame(Other, List.GetDecoderById(1));
    }
}
