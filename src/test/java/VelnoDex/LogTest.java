/*
 * Checks that one file-flow run with both the input log and the decoded log enabled writes each
 * input line unchanged to the raw log. The same run writes the decoded log thinned by a 1:2 ratio,
 * after a two-line header. All log settings are made on the event thread before the connect, so
 * the run starts with them in place.
 */
package VelnoDex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogTest extends FrameTest {

    @ClassRule
    public static TemporaryFolder Folder = new TemporaryFolder();

    @Test
    public void WritesTheRawLogAndTheDecodedLogThinnedByItsRatio() throws Exception {
        OpenWindow();
        final List<String> Lines = new ArrayList<String>();
        // Headings run from 100.00 to 105.00, so each of the six lines differs and the decoded log
        // shows exactly which ones were kept.
        for (int i = 0; i < 6; i++) Lines.add(Nmea("HEHDT," + (100 + i) + ".00,T"));
        final File In = WriteLines(Folder.getRoot(), "hdt.txt", Lines.toArray(new String[0]));
        final File Raw = new File(Folder.getRoot(), "raw.log");
        final File Decoded = new File(Folder.getRoot(), "dec.txt");
        Select(LogInfo.FILE_FLOW, In.getPath(), "HEHDT");
        OnEdt(() -> {
            Frame.jCheckBox_LogEnable[LogInfo.INPUT_LOG_TYPE].setSelected(true);
            Frame.jTextField_LogFile[LogInfo.INPUT_LOG_TYPE].setText(Raw.getPath());
            Frame.jCheckBox_LogEnable[LogInfo.DECOD_LOG_TYPE].setSelected(true);
            Frame.jTextField_LogFile[LogInfo.DECOD_LOG_TYPE].setText(Decoded.getPath());
            Frame.jComboBox_DecimType[LogInfo.DECOD_LOG_TYPE].setSelectedIndex(LogInfo.DECIM_TYPE_RATIO);
            Frame.jComboBox_DecimRatio[LogInfo.DECOD_LOG_TYPE].setSelectedIndex(LogInfo.RATIO_1_2);
            Frame.jToggleButton_Log.setSelected(true);
        });
        ConnectAndWaitForStop();

        assertEquals(Lines, Files.readAllLines(Raw.toPath()));
        List<String> Expected = new ArrayList<String>();
        Expected.add("Protocol Logger/Decoder v1.115 - 03/03/2021");
        Expected.add("");
        // With six lines, a 1:2 ratio keeps the second, fourth and sixth (indexes 1, 3 and 5), not
        // the first.
        Expected.add(Lines.get(1));
        Expected.add(Lines.get(3));
        Expected.add(Lines.get(5));
        assertEquals(Expected, Files.readAllLines(Decoded.toPath()));
    }
}
