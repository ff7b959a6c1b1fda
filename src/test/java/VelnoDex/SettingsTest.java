/*
 * Checks that the field separator and the HRP precision set in the window shape the decoded
 * SEAPATH line. A fresh LogInfo must also read both values back. One binary frame with a chosen
 * time and heading is built, written to a file and decoded through the file flow.
 */
package VelnoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SettingsTest extends FrameTest {

    @ClassRule
    public static TemporaryFolder Folder = new TemporaryFolder();

    /** A 42-byte SEAPATH frame: 'q', fields big endian, CRC over bytes 1 to 39 at 40-41. */
    static byte[] SeapathFrame(int Time_s, int RawHeading) {
        ByteBuffer Frame = ByteBuffer.allocate(42);
        Frame.put((byte) 'q').putInt(Time_s).put((byte) 0);
        // Bytes 1 to 4 hold the time, byte 5 is zero and the raw heading sits at offsets 30 and
        // 31. Every other byte stays zero apart from byte 39.
        Frame.putShort(30, (short) RawHeading);
        Frame.put(39, (byte) 0x41);
        // The CRC is computed after all field writes, so it covers their final values.
        Frame.putShort(40, (short) new Decoder().Compute_CRC16_CCITT_R(Frame.array(), 1, 39, 0xFFFF));
        return Frame.array();
    }

    @Test
    public void SeparatorAndPrecisionShowInTheDecodedLinesAndAreKept() throws Exception {
        OpenWindow();
        final File In = new File(Folder.getRoot(), "seapath.bin");
        // 22474 * 90 / 2^14 = 123.4533 degrees
        Files.write(In.toPath(), SeapathFrame(1000, 22474));
        OnEdt(() -> {
            Frame.jTextField_Separator.setText(";");
            Frame.jSpinner_Precision[LogInfo.DATA_TYPE_HRP].setValue(2);
        });
        Select(LogInfo.FILE_FLOW, In.getPath(), "SEAPATH");
        ConnectAndWaitForStop();

        String Shown = DisplayText();
        // The time 1000 shows as 1000.0, and the fields are joined by the chosen separator.
        assertTrue(Shown, Shown.startsWith("SEAPATH;1000.0;0.0;"));
        // 123.4533 cut to two decimals gives 123.45, while the zero fields around it still show
        // 0.0.
        assertTrue(Shown, Shown.contains(";0.0;0.0;123.45;0.0;"));
        LogInfo Kept = new LogInfo();
        assertEquals(";", Kept.GetSeparator());
        assertEquals(2, Kept.GetPrecisionWithDataType(LogInfo.DATA_TYPE_HRP));
    }
}
