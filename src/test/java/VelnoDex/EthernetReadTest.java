/*
 * Connects the window as a TCP client to a loopback server, sends two HEHDT sentences, waits until
 * both are counted, then closes the socket and expects both lines in the display text, in order
 * and separated by CR LF.
 */
package VelnoDex;

import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class EthernetReadTest extends FrameTest {

    @Test
    public void TcpClientReadsTheLinesOfALoopbackServer() throws Exception {
        OpenWindow();
        try (ServerSocket Server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ConnectTcpClient(Server);
            try (Socket Peer = Server.accept()) {
                OutputStream Out = Peer.getOutputStream();
                Out.write((Nmea("HEHDT,45.50,T") + "\r\n" + Nmea("HEHDT,46.00,T") + "\r\n").getBytes());
                Out.flush();
                // Waiting on the count means the socket closes only after both frames are decoded.
                WaitFor("two frames", () -> Frame.Manager.DecodedFrameNb == 2);
            }
        }
        WaitForStop();
        String Shown = DisplayText();
        assertTrue(Shown, Shown.contains(Nmea("HEHDT,45.50,T") + "\r\n" + Nmea("HEHDT,46.00,T")));
    }
}
