/*
 * Opens the window once for the class and decodes files through it: a five-line HEHDT file read
 * twice, and a path that does not exist.
 */
package VelnoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDecodeTest extends FrameTest {

    /**
     * Static, so the folder lasts for both tests, like the window opened in Open.
     */
    @ClassRule
    public static TemporaryFolder Folder = new TemporaryFolder();

    @BeforeClass
    public static void Open() throws Exception {
        OpenWindow();
    }

    @Test
    public void HehdtFileIsDecodedAndCountedEachTimeItIsRead() throws Exception {
        File In = WriteLines(Folder.getRoot(), "hdt.txt",
                Nmea("HEHDT,10.00,T"), "$HEHDT,11.50,T*00", Nmea("HEHDT,13.00,T"), "$HEHDT,14.50,T*FF", Nmea("HEHDT,16.00,T"));
        Select(LogInfo.FILE_FLOW, In.getPath(), "HEHDT");

        // Reading the same file twice must give 5 frames and 2 errors each time, so the counts
        // restart on each connection instead of adding up.
        for (int Run = 0; Run < 2; Run++) {
            ConnectAndWaitForStop();
            assertEquals(5, Frame.Manager.DecodedFrameNb);
            assertEquals(2, Frame.Manager.DecodedErrorNb);
        }
        String Shown = DisplayText();
        assertTrue(Shown, Shown.startsWith(Nmea("HEHDT,10.00,T") + "\r\n"));
        // The error text follows the line's number, hence the leading space in the text matched.
        assertTrue(Shown, Shown.contains(" NMEA checksum error:$HEHDT,11.50,T*00\r\n" + Nmea("HEHDT,13.00,T")));
        assertTrue(Shown, Shown.contains(Nmea("HEHDT,16.00,T")));
        // The protocol box must be enabled again once decoding has stopped.
        assertTrue(VelnoDexFrame.jComboBox_Protocol.isEnabled());
    }

    @Test
    public void MissingFileLeavesTheWindowStopped() throws Exception {
        Select(LogInfo.FILE_FLOW, new File(Folder.getRoot(), "none.txt").getPath(), "HEHDT");
        ConnectAndWaitForStop();
        // A missing file gives no frames and the window stays disconnected.
        assertEquals(0, Frame.Manager.DecodedFrameNb);
        assertFalse(VelnoDexFrame.IsConnected);
    }
}
