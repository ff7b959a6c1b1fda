/*
 * Runs VelnoDex.Main as a separate java process with the test's class path, inside a temporary
 * folder holding the C:\ link, and checks its exit status and the files it writes. Main turns each
 * output name into C:\name, which on this file system is one file name in the run folder, so Lines
 * reads it back under that name. Input paths such as /tmp/... become C:\/tmp/... and reach the
 * real file through the link. The cases cover decoding a file, built-in column output, a binary
 * protocol, logging a TCP flow and a pty serial pair fed by a thread, and a malformed command.
 */
package VelnoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Protocols.DecodersTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs Main in a JVM of its own (it ends with System.exit), from a folder holding the C:\ link.
 */
public class CommandLineTest extends FrameTest {

    @Rule
    public TemporaryFolder Folder = new TemporaryFolder();

    /**
     * Both sentences carry the checksum Nmea computes, so they decode without error.
     */
    static final String HDT_1 = Nmea("HEHDT,45.50,T");
    static final String HDT_2 = Nmea("HEHDT,46.25,T");
    File Output;

    @Before
    public void Link() throws IOException {
        LinkDriveC(Folder.getRoot().toPath());
        Output = new File(Folder.getRoot(), "console.txt");
    }

    /**
     * Passes the outer preferences root and one extra JVM option before the main class, merges
     * standard error into console.txt, and returns Main's exit status once the process ends.
     */
    int RunMain(String JvmOption, String... Args) throws Exception {
        List<String> Command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.util.prefs.userRoot=" + System.getProperty("java.util.prefs.userRoot"), JvmOption,
                "-cp", System.getProperty("java.class.path"), "VelnoDex.Main"));
        Command.addAll(Arrays.asList(Args));
        Process Main = new ProcessBuilder(Command).directory(Folder.getRoot()).redirectErrorStream(true).redirectOutput(Output).start();
        return Main.waitFor();
    }

    /** A file named name in the run folder, as LogInfo.ModifyFileName makes it ("C:\" prefix). */
    List<String> Lines(String Name) throws IOException {
        return Files.readAllLines(new File(Folder.getRoot(), "C:\\" + Name).toPath());
    }

    File HehdtFile() throws IOException {
        // The middle line's checksum is not the computed one, so it should come out as an error
        // line.
        return WriteLines(Folder.getRoot(), "hdt.txt", HDT_1, "$HEHDT,1.00,T*00", HDT_2);
    }

    @Test
    public void DecodesAFileIntoTheDecodedLog() throws Exception {
        assertEquals(0, RunMain("-Dunused", "HEHDT", HehdtFile().getPath(), "out.log"));
        assertEquals(Arrays.asList("Protocol Logger/Decoder v1.115 - 03/03/2021", "", HDT_1, "2 NMEA checksum error:$HEHDT,1.00,T*00", HDT_2), Lines("out.log"));
    }

    @Test
    public void BuiltinDecodingWritesColumnsOfValues() throws Exception {
        assertEquals(0, RunMain("-Dunused", "-d", "HEHDT", "std.log", "-f", HehdtFile().getPath(), "-n"));
        // With -d and -n the log holds a header of parameter name and unit, then one tab-ended
        // value per decoded line; 45.50 prints as 45.5 and the bad line gives no row.
        assertEquals(Arrays.asList("HEADING_deg\t", "45.5\t", "46.25\t"), Lines("std.log"));
    }

    @Test
    public void DecodedLogOfABinaryProtocolKeepsTheDecodersSeparatorFromTheFirstFrame() throws Exception {
        ByteArrayOutputStream Telegrams = new ByteArrayOutputStream();
        for (int Counter = 1; Counter <= 3; Counter++) Telegrams.write(DecodersTest.IxblueV2(10.5f + Counter, Counter));
        File Bin = new File(Folder.getRoot(), "ix.bin");
        Files.write(Bin.toPath(), Telegrams.toByteArray());
        // This JVM option points the preferences at a folder belonging to this run only.
        assertEquals(0, RunMain("-Djava.util.prefs.userRoot=" + new File(Folder.getRoot(), "prefs"), "IXBLUE_STD_BIN", Bin.getPath(), "ix.log"));
        List<String> Logged = Lines("ix.log");
        // Frame 1 was built from 10.5 + 1, so 11.5 is expected in its row; the decoded log must
        // use tabs from the first frame on, so no line may hold a comma.
        assertTrue(Logged.toString(), Logged.contains("1\t0\t11.5\t1.25\t-2.5\t"));
        for (String Line : Logged) assertFalse(Line, Line.contains(","));
    }

    /** Writes HDT_1 lines to Out until the reader goes away. */
    static void Feed(OutputStream Out) {
        try {
            for (int i = 0; i < 400; i++) {
                Out.write((HDT_1 + "\r\n").getBytes());
                Out.flush();
                Thread.sleep(50);
            }
        } catch (Exception e) {
        }
    }

    /** The first line may be cut: the flow can be joined in the middle of a line. */
    static void AssertAllFeedLines(List<String> Logged) {
        // More than five lines are required, and every line after the first must be the fed
        // sentence.
        assertTrue(Logged.toString(), Logged.size() > 5);
        for (String Line : Logged.subList(1, Logged.size())) assertEquals(HDT_1, Line);
    }

    @Test
    public void LogsAnEthernetFlowForTheDurationGiven() throws Exception {
        ServerSocket Found = null;
        // Tries ports from 8600 upward on the loopback address until one binds.
        for (int Port = 8600; Found == null; Port++) {
            try {
                Found = new ServerSocket(Port, 1, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
            }
        }
        try (final ServerSocket Server = Found) {
            // The server thread accepts one client and feeds it until the socket breaks.
            new Thread() {
                public void run() {
                    try (Socket Peer = Server.accept()) {
                        Feed(Peer.getOutputStream());
                    } catch (IOException e) {
                    }
                }
            }.start();
            long Start = System.currentTimeMillis();
            // The 2 is the run's duration: the check below expects Main to run at least 2000 ms
            // before exiting with status 0.
            assertEquals(0, RunMain("-Dunused", "-l", "HEHDT", "2", "raw.log", "-e", Integer.toString(Server.getLocalPort()), "0", "127.0.0.1"));
            assertTrue(System.currentTimeMillis() - Start >= 2000);
        }
        AssertAllFeedLines(Lines("raw.log"));
    }

    @Test
    public void LogsASerialPortForTheDurationGiven() throws Exception {
        final File Peer = new File(Folder.getRoot(), "peer");
        final File Port = new File(Folder.getRoot(), "COM1");
        // socat makes a linked pty pair; COM1 is the end Main opens and peer is the end the thread
        // writes to.
        Process Socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + Port, "pty,raw,echo=0,link=" + Peer).start();
        try {
            // Both links must exist before the writer thread opens peer.
            WaitFor("the pty pair", () -> Port.exists() && Peer.exists());
            new Thread() {
                public void run() {
                    try (OutputStream Out = new FileOutputStream(Peer)) {
                        Feed(Out);
                    } catch (IOException e) {
                    }
                }
            }.start();
            // The RXTX property gnu.io.rxtx.SerialPorts lists COM1 as a port name the library will
            // open.
            assertEquals(0, RunMain("-Dgnu.io.rxtx.SerialPorts=COM1", "-l", "HEHDT", "2", "raw.log", "-s", "COM1", "4", "1", "0", "2"));
        } finally {
            // Stops socat even when the run fails, so the ptys go away.
            Socat.destroy();
        }
        AssertAllFeedLines(Lines("raw.log"));
    }

    @Test
    public void WrongFormEndsWithStatus1() throws Exception {
        // -d HEHDT without its remaining arguments is a wrong form: Main prints its usage text and
        // exits with status 1.
        assertEquals(1, RunMain("-Dunused", "-d", "HEHDT"));
        assertTrue(new String(Files.readAllBytes(Output.toPath())).contains("USAGE"));
    }
}
