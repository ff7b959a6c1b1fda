package VelnoDex;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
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

    static VelnoDexFrame Frame;

    /** Adds the link named C:\ to / in the working folder, as the README asks. */
    static void LinkDriveC(Path Folder) throws IOException {
        Path Link = Folder.resolve("C:\\");
        if (!Files.exists(Link, LinkOption.NOFOLLOW_LINKS)) Files.createSymbolicLink(Link, Paths.get("/"));
    }

    /** Builds and shows the window as Main does with no argument. */
    static VelnoDexFrame OpenWindow() throws Exception {
        LinkDriveC(Paths.get("").toAbsolutePath());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Frame = new VelnoDexFrame("1.115", "03/03/2021");
                Frame.setVisible(true);
            }
        });
        return Frame;
    }

    static void OnEdt(Runnable Action) throws Exception {
        SwingUtilities.invokeAndWait(Action);
    }

    static void WaitFor(String What, Callable<Boolean> Condition) throws Exception {
        long End = System.currentTimeMillis() + 20000;
        while (!Condition.call()) {
            if (System.currentTimeMillis() > End) fail("Timed out waiting for " + What);
            Thread.sleep(50);
        }
    }

    /** Presses Connect, then waits until the manager has put the window back in its stopped state. */
    static void ConnectAndWaitForStop() throws Exception {
        OnEdt(new Runnable() {
            public void run() {
                Frame.jToggleButton_Connect.doClick();
            }
        });
        WaitForStop();
    }

    static void WaitForStop() throws Exception {
        WaitFor("the stopped state", new Callable<Boolean>() {
            public Boolean call() {
                return !VelnoDexFrame.IsConnected && !Frame.jToggleButton_Connect.isSelected();
            }
        });
    }

    /** The display text as the manager's timer shows it. */
    static String DisplayText() throws Exception {
        OnEdt(new Runnable() {
            public void run() {
                Frame.Display.DisplayUpdate();
            }
        });
        return Frame.jTextArea_Display.getText();
    }

    /** An NMEA sentence with its checksum. */
    static String Nmea(String Body) {
        int Chk = 0;
        for (char c : Body.toCharArray()) Chk ^= c;
        return String.format("$%s*%02X", Body, Chk);
    }

    static File WriteLines(File Folder, String Name, String... Lines) throws IOException {
        File f = new File(Folder, Name);
        Files.write(f.toPath(), (String.join("\r\n", Lines) + "\r\n").getBytes(StandardCharsets.US_ASCII));
        return f;
    }
}
