/*
 * Checks that the window's protocol list maps id 0 to None and names to the expected decoder
 * types. It also checks that two names share one decoder object and that a protocol's id indexes
 * its own name in the protocol combo box.
 */
package VelnoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Protocols.HEHDT_Decoder;
import Protocols.INS_STD_NMEA_Decoder;
import Protocols.PROTOCOL_NONE_Decoder;
import Protocols.Protocols_List;

import org.junit.Test;

public class VelnoDexFrameTest extends FrameTest {

    @Test
    public void WindowListsEveryDecoderUnderItsProtocolNames() throws Exception {
        OpenWindow();
        Protocols_List List = Frame.ProtocolsList;

        assertEquals("None", List.GetProtocolNameById(0));
        assertTrue(List.GetDecoderById(0) instanceof PROTOCOL_NONE_Decoder);
        assertTrue(List.GetDecoderByName("HEHDT") instanceof HEHDT_Decoder);
        assertTrue(List.GetDecoderByName("GYROCOMPASS") instanceof INS_STD_NMEA_Decoder);
        // assertSame requires both names to return the very same instance.
        assertSame(List.GetDecoderByName("INS_STD_NMEA"), List.GetDecoderByName("PHINS_STANDARD"));
        assertEquals("IXBLUE_STD_BIN", VelnoDexFrame.jComboBox_Protocol.getItemAt(List.GetDecoderIdByName("IXBLUE_STD_BIN")));
    }
}
