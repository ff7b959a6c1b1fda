package VelnoDex;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

/**
 * Helpers shared by the tests that drive the real window under Xvfb. Each test class runs in a
 * JVM of its own (Surefire reuseForks=false), since the window's members are static.
 */
abstract class FrameTest {

    /**
     * Static, like the window members the tests reach through it.
     */
    static VelnoDexFrame Frame;

    /** Adds the link named C:\ to / in the working folder, as the README asks. */
    static void LinkDriveC(Path Folder) throws IOException {
        // ModifyFileName puts C:\ before a path with no drive; on Linux "C:\" is one file name, so
        // a link to / lets "C:\/tmp/x" open /tmp/x.
        Path Link = Folder.resolve("C:\\");
        // NOFOLLOW_LINKS checks the link itself, so a later test does not try to create it twice.
        if (!Files.exists(Link, LinkOption.NOFOLLOW_LINKS)) Files.createSymbolicLink(Link, Paths.get("/"));
    }

    /** Builds and shows the window as Main does with no argument. */
    static VelnoDexFrame OpenWindow() throws Exception {
        LinkDriveC(Paths.get("").toAbsolutePath());
        OnEdt(() -> {
            // This version string is written into the decoded log's header line.
            Frame = new VelnoDexFrame("1.115", "03/03/2021");
            Frame.setVisible(true);
        });
        return Frame;
    }

    static void OnEdt(Runnable Action) throws Exception {
        // Blocks until Action has run; invokeAndWait throws if called from the event thread
        // itself.
        SwingUtilities.invokeAndWait(Action);
    }

    static void WaitFor(String What, Callable<Boolean> Condition) throws Exception {
        // Polls every 50 ms for at most 20 s; an exception from Condition ends the wait at once.
        long End = System.currentTimeMillis() + 20000;
        while (!Condition.call()) {
            if (System.currentTimeMillis() > End) fail("Timed out waiting for " + What);
            Thread.sleep(50);
        }
    }

    /** Chooses the flow type, the input file, the protocol and the Interpreted view. */
    static void Select(final int FlowType, final String InputFile, final String Protocol) throws Exception {
        OnEdt(() -> {
            // Flow type indices must follow the order of the LogInfo flow constants.
            Frame.jComboBox_FlowType.setSelectedIndex(FlowType);
            Frame.jTextField_InputFile.setText(InputFile);
            VelnoDexFrame.jComboBox_Protocol.setSelectedItem(Protocol);
            VelnoDexFrame.jComboBox_SelectView.setSelectedIndex(1);
        });
    }

    /** Presses Connect (or Disconnect). */
    static void PressConnect() throws Exception {
        OnEdt(() -> Frame.jToggleButton_Connect.doClick());
    }

    /** Connects in TCP client mode to a server of the test at 127.0.0.1, protocol HEHDT. */
    static void ConnectTcpClient(final ServerSocket Server) throws Exception {
        OnEdt(() -> {
            Frame.jTextField_IPAddress.setText("127.0.0.1");
            // Fields are filled before Connect is pressed, which is when they are taken.
            Frame.jTextField_IPPort.setText(Integer.toString(Server.getLocalPort()));
            Frame.jComboBox_EthConnType.setSelectedIndex(LogInfo.TCP_CLIENT);
        });
        Select(LogInfo.ETHERNET_FLOW, "", "HEHDT");
        PressConnect();
    }

    /** Presses Connect, then waits until the manager has put the window back in its stopped state. */
    static void ConnectAndWaitForStop() throws Exception {
        PressConnect();
        WaitForStop();
    }

    static void WaitForStop() throws Exception {
        // Both the flag and the toggle button have to be off; either alone can show a stop still
        // in progress.
        WaitFor("the stopped state", () -> !VelnoDexFrame.IsConnected && !Frame.jToggleButton_Connect.isSelected());
    }

    /** The display text as the manager's timer shows it. */
    static String DisplayText() throws Exception {
        // Refreshes on the event thread so the text is current without waiting for the timer.
        OnEdt(() -> Frame.Display.DisplayUpdate());
        return Frame.jTextArea_Display.getText();
    }

    /** An NMEA sentence with its checksum. */
    static String Nmea(String Body) {
        int Chk = 0;
        for (char c : Body.toCharArray()) Chk ^= c;
        // Two upper-case hex digits, e.g. "HEHDT,10.00,T" gives "$HEHDT,10.00,T*2E".
        return String.format("$%s*%02X", Body, Chk);
    }

    static File WriteLines(File Folder, String Name, String... Lines) throws IOException {
        File f = new File(Folder, Name);
        // Every line, the last included, ends in CR LF.
        Files.write(f.toPath(), (String.join("\r\n", Lines) + "\r\n").getBytes(StandardCharsets.US_ASCII));
        return f;
    }
}
