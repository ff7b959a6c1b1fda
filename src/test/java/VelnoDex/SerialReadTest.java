/*
 * Runs a serial-flow read end to end through a pseudo-terminal pair made by the external socat
 * tool. The window opens one end as its serial port while the test writes HEHDT sentences into the
 * other. The port path goes into the gnu.io.rxtx.SerialPorts property before the window opens, and
 * the port settings are chosen on the event thread before connecting. The test passes when two
 * such sentences appear back to back in the display.
 */
package VelnoDex;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SerialReadTest extends FrameTest {

    @ClassRule
    public static TemporaryFolder Folder = new TemporaryFolder();

    @Test
    public void ReadsHehdtLinesWrittenToASocatPty() throws Exception {
        final File Port = new File(Folder.getRoot(), "COM1");
        File Peer = new File(Folder.getRoot(), "peer");
        // With raw,echo=0 the terminal layer neither changes nor echoes the bytes, and link gives
        // the two ends fixed paths in the temporary folder.
        Process Socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + Port, "pty,raw,echo=0,link=" + Peer).inheritIO().start();
        try {
            // socat makes the links after it starts, so both must exist before the property is set
            // or the port is opened.
            WaitFor("the pty pair", () -> Port.exists() && Peer.exists());
            System.setProperty("gnu.io.rxtx.SerialPorts", Port.getPath());
            OpenWindow();
            OnEdt(() -> {
                Frame.jComboBox_SerialPort.setSelectedItem(Port.getPath());
                Frame.jComboBox_Baudrate.setSelectedIndex(LogInfo.BAUDRATE_9600);
                Frame.jComboBox_DataBits.setSelectedIndex(LogInfo.DATABITS_8);
                Frame.jComboBox_Parity.setSelectedIndex(LogInfo.Parity_NONE);
                Frame.jComboBox_StopBits.setSelectedIndex(LogInfo.StopBit_1);
            });
            Select(LogInfo.SERIAL_FLOW, "", "HEHDT");
            PressConnect();
            try (OutputStream Out = new FileOutputStream(Peer)) {
                // Written until read: bytes sent before the port is opened may be flushed.
                for (int i = 0; (i < 100) && (Frame.Manager.DecodedFrameNb < 3); i++) {
                    Out.write((Nmea("HEHDT,271.25,T") + "\r\n").getBytes());
                    Out.flush();
                    Thread.sleep(100);
                }
            }
            // A second press ends the read, and the display is checked only after the run has
            // stopped.
            PressConnect();
            WaitForStop();
            String Shown = DisplayText();
            assertTrue(Shown, Shown.contains(Nmea("HEHDT,271.25,T") + "\r\n" + Nmea("HEHDT,271.25,T")));
        } finally {
            // Destroying socat removes the pty pair even when an assertion above fails.
            Socat.destroy();
        }
    }
}
